/*
 * Shows a three-column grid of photos that the user fills by taking pictures, removes after a
 * confirmation, and taps to preview, and uploads each new photo so that its local path is replaced
 * by the returned URL. It works in one of two modes: when image labels are set, the grid holds a
 * fixed number of slots, one per label and capped at mMaxCount, with empty slots kept as null
 * entries in the adapter's media list; otherwise the list holds only photos, and edit mode appends
 * an add tile. Tapping an empty tile records its slot, checks permissions and starts the camera
 * through AvoidOnResult. The returned photo is compressed, stripped of EXIF data, placed by
 * addMedia and passed to uploadPhotos, whose success callback rewrites paths through
 * updateMediaUrls. The listener receives getPaths after each add, upload and delete.
 */
package com.quavora.common.widget;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bilibili.boxing.model.entity.impl.ImageMedia;
import com.bilibili.boxing.utils.CompressTask;
import com.bilibili.boxing.utils.ImageCompressor;
import com.bumptech.glide.Glide;
import com.quavora.common.R;
import com.quavora.common.utils.AvoidOnResult;
import com.quavora.common.utils.ImageTools;
import com.quavora.common.utils.ViewUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Description: 图片选择列表
 */
public class CameraPicView extends LinearLayout {
    /**
     * Caps both the number of photos and the number of labeled slots. setMaxCount only stores the
     * value, so existing items are neither trimmed nor redrawn.
     */
    public int mMaxCount = 9;//最多显示图片数量
    public RecyclerView mRecyclerView;
    public Adapter mAdapter;
    public OnItemChangedListener mOnItemChangedListener;
    /**
     * When this list is non-null and non-empty, the adapter switches to fixed labeled slots.
     * Position i of the grid shows label i.
     */
    public List<String> mImageLabels;

    public CameraPicView(Context context) {
        this(context, null);
    }

    public CameraPicView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraPicView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_select_pic, this, true);
        mAdapter = new Adapter();
        mRecyclerView = findViewById(R.id.rec_view);
        // Three columns, filled top to bottom. Nested scrolling is turned off so the grid moves
        // with an enclosing scroll container instead of scrolling on its own.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);
    }

    public void setMaxCount(int maxCount) {
        mMaxCount = maxCount;
    }

    public int getMaxCount() {
        return mMaxCount;
    }

    public void setImageLabels(List<String> imageLabels) {
        // A copy is stored, so later changes to the caller's list do not change the slots.
        mImageLabels = imageLabels == null ? null : new ArrayList<>(imageLabels);
        if (mAdapter != null) {
            // Re-running setMedia on the current list pads it with null placeholders up to the new
            // slot count and refreshes the grid.
            mAdapter.setMedia(mAdapter.mMedia);
        }
    }

    public final boolean hasImageLabels() {
        return mImageLabels != null && !mImageLabels.isEmpty();
    }

    public void setShowImags(@Nullable List<String> urls) {
        if (urls == null) {
            return;
        }
        // Extra URLs are dropped. For example, 12 URLs with mMaxCount 9 keep the first 9.
        if (urls.size() > mMaxCount) {
            urls = urls.subList(0, mMaxCount);
        }
        ArrayList<ImageMedia> medialist = new ArrayList<>();
        for (String url : urls) {
            if (!TextUtils.isEmpty(url)) {
                // 将URL作为路径传递
                medialist.add(new ImageMedia(ImageTools.md5(url), url));
            } else if (hasImageLabels()) {
                // An empty URL keeps its position as an empty slot only in labeled mode; otherwise
                // it is skipped, so later photos shift forward.
                medialist.add(null);
            }
        }
        // Displayed images are view-only: edit mode is turned off, which removes the add tile and
        // the delete buttons.
        mAdapter.setMedia(medialist);
        mAdapter.setEditMode(false);
    }

    public void setEditable(boolean editable) {
        // setEditMode only stores the flag, so the explicit refresh is what redraws the tiles.
        mAdapter.setEditMode(editable);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 获取选择的图片路径
     */
    public List<String> getSelectedPaths() {
        return mAdapter.getPaths();
    }

    public void setSelectByCallback(boolean should) {
        // 空实现
    }

    /**
     * 接收拍照结果
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // 请求码不一致时按相机请求码处理
        int expectedRequestCode = 753;
        // Any request code is replaced with 753, the code launchCameraApp uses, so
        // ImageTools.handleCameraResult handles this result as a camera result.
        if (requestCode != expectedRequestCode) {
            requestCode = expectedRequestCode;
        }

        ArrayList<ImageMedia> imageMedia = ImageTools.handleCameraResult(getContext(), requestCode, resultCode, data);
        // When the new photos would exceed the cap, only the free slots are filled. With 8 photos,
        // a cap of 9 and 2 new photos, one is added; with 9 photos, none are added, and the list
        // then becomes empty, so uploadPhotos returns at once.
        if (imageMedia != null) {
            // 检查是否超过最大数量限制
            if (mAdapter.getPicCount() + imageMedia.size() > mMaxCount) {
                int availableSlots = mMaxCount - mAdapter.getPicCount();
                if (availableSlots > 0) {
                    imageMedia = new ArrayList<>(imageMedia.subList(0, availableSlots));
                    mAdapter.addMedia(imageMedia);
                }
            } else {
                mAdapter.addMedia(imageMedia);
            }
            // Only media that actually landed in the grid is uploaded.
            imageMedia.retainAll(mAdapter.mMedia);

            // 处理图片上传
            uploadPhotos(imageMedia);

            // 通知数据变化
            if (mOnItemChangedListener != null) {
                mOnItemChangedListener.onItemChanged(mAdapter.getPaths());
            }
        }
    }

    /**
     * 处理图片上传
     * 
     * @param imageList 选择的图片列表
     */
    public final void uploadPhotos(ArrayList<ImageMedia> imageList) {
        // Uploads only the given media, not the whole grid. The same list is later matched by
        // index against the returned URLs.
        if (imageList == null || imageList.isEmpty()) {
            return;
        }

        // 获取需要上传的路径列表
        List<String> imagePaths = new ArrayList<>();
        for (ImageMedia media : imageList) {
            // The compressed file is preferred, and the original path is used only when no
            // compressed path exists. Media with neither path are skipped.
            String path = TextUtils.isEmpty(media.getCompressPath()) ? media.getPath()
                    : media.getCompressPath();
            if (!TextUtils.isEmpty(path)) {
                imagePaths.add(path);
            }
        }

        if (imagePaths.isEmpty()) {
            return;
        }

        // 显示上传进度
        ProgressDialog progressDialog = new ProgressDialog(getContext());
        // A horizontal bar scaled 0–100 that cannot be cancelled, so the user waits until one of
        // the callbacks dismisses it.
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setTitle("上传图片");
        progressDialog.setMessage("正在上传图片，请稍候...");
        progressDialog.setCancelable(false);
        progressDialog.setMax(100);
        progressDialog.setProgress(0);
        progressDialog.show();

        // 开始上传
        com.quavora.common.file.FileUpload.addTask(imagePaths, new com.quavora.common.file.FileUpload.FileUploadCallBack() {
            @Override
            public void onSuccess(List<String> urls) {
                progressDialog.dismiss();
                // The dialog is closed before the paths are rewritten, so the grid refresh and the
                // success toast appear without it.
                updateMediaUrls(imageList, urls);
            }

            @Override
            public void onStepSuccess(int now, int total) {
                // 更新进度
                float progress = (float) now / total * 100;
                // Converts the step count to a percentage; 2 of 4 uploads gives 50.
                progressDialog.setProgress((int) progress);
                progressDialog.setMessage("正在上传图片(" + now + "/" + total + ")，请稍候...");
            }

            @Override
            public void onFailed() {
                // On failure, the media keep their local paths, and the listener is not told
                // anything.
                Log.e("CameraPicView", "图片上传失败");
                progressDialog.dismiss();
                showToast("图片上传失败，请重试");
            }
        });
    }

    /**
     * 更新媒体对象的URL
     * 
     * @param mediaList 媒体对象列表
     * @param urls      上传成功的URL列表
     */
    public final void updateMediaUrls(ArrayList<ImageMedia> mediaList, List<String> urls) {
        // Nothing is rewritten when either list is null or empty.
        if (mediaList == null || mediaList.isEmpty() ||
                urls == null || urls.isEmpty()) {
             return;
        }

        // 确保mediaList和urls的顺序一致
        if (mediaList.size() != urls.size()) {
            // URLs are matched to media by position, so differing sizes leave every path
            // unchanged. This happens when uploadPhotos skipped a media item that had no path.
            Log.e("CameraPicView", "媒体列表和 URL 列表大小不一致");
            showToast("图片上传异常，请重试");
            return;
        }

        // 更新URL
        for (int i = 0; i < mediaList.size(); i++) {
            ImageMedia media = mediaList.get(i);
            String url = urls.get(i);
            if (!TextUtils.isEmpty(url)) {
                // The path is replaced with the URL and the compressed path is cleared. Both
                // getPaths and the image binding prefer the compressed path, so both now use the
                // URL.
                media.setPath(url);
                media.setCompressPath(null);
            }
        }

        // 检查是否还有本地路径
        List<String> currentPaths = mAdapter.getPaths();
        // This scan only logs. Paths containing "/data/" or "/storage/" are treated as local
        // files, and nothing is changed here.
        boolean hasLocalPath = false;
        for (String path : currentPaths) {
            if (path.contains("/data/") || path.contains("/storage/")) {
                Log.e("CameraPicView", "发现本地路径: " + path);
                hasLocalPath = true;
            }
        }

        if (hasLocalPath) {
            Log.e("CameraPicView", "更新后仍有本地路径，可能存在问题");
        }

        // 通知数据变化
        mAdapter.notifyDataSetChanged();
        // The grid is redrawn from the rewritten media before the listener is called, so the
        // listener receives the URLs.
        showToast("图片上传成功");

        // 通知外部数据变化
        if (mOnItemChangedListener != null) {
            mOnItemChangedListener.onItemChanged(mAdapter.getPaths());
        }
    }

    /**
     * 显示Toast消息
     * 
     * @param message 消息内容
     */
    public final void showToast(String message) {
        android.widget.Toast.makeText(getContext(), message, android.widget.Toast.LENGTH_SHORT).show();
    }

    /**
     * Holds one tile's views. caption is null when the inflated layout has no caption view.
     */
    public class VH extends RecyclerView.ViewHolder {
        public ImageView img;
        public ImageView del;
        public TextView caption;

        public VH(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img);
            del = itemView.findViewById(R.id.del);
            caption = itemView.findViewById(R.id.caption);
        }
    }

    /**
     * Receives one path per element of the media list, with an empty string for each empty labeled
     * slot.
     */
    public interface OnItemChangedListener {
        public void onItemChanged(List<String> pathList);
    }

    /**
     * Adapter for the grid and click handler for both tiles and delete buttons. A tile's tag is
     * its ImageMedia, or null for an empty or add tile, and onClick uses that tag to tell the two
     * kinds apart.
     */
    public class Adapter extends RecyclerView.Adapter<VH> implements View.OnClickListener {
        /**
         * In labeled mode, null entries mark empty slots. Otherwise the list holds only photos,
         * and the add tile lies past its end.
         */
        public ArrayList<ImageMedia> mMedia = new ArrayList<>();
        /**
         * The empty labeled slot the user tapped. addMedia fills it first and then resets it.
         */
        public int pendingPhotoPosition = RecyclerView.NO_POSITION;

        // 编辑模式
        public boolean mEditMode = true;

        public Adapter() {
        }

        @Override
        public int getItemViewType(int position) {
            // The layout resource id doubles as the view type, so onCreateViewHolder inflates it
            // directly.
            return hasImageLabels() ? R.layout.item_camera_pic : R.layout.item_pic;
        }

        @NonNull
        @Override
        public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new VH(
                    LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull VH holder, int position) {
            // Holders are recycled, so the delete button is hidden first and shown again only for
            // a photo in edit mode.
            holder.del.setVisibility(GONE);
            bindImageLabel(holder, position);
            // Positions past the end of the list, such as the add tile, are treated as empty.
            ImageMedia img = position < mMedia.size() ? mMedia.get(position) : null;
            if (img == null) {
                holder.itemView.setTag(null);
                holder.itemView.setOnClickListener(mEditMode ? this : null);
                // Clearing Glide stops a load left over from the holder's previous photo from
                // overwriting this tile.
                Glide.with(holder.img).clear(holder.img);
                // An empty tile shows the add icon only in edit mode; resource 0 leaves it blank.
                holder.img.setImageResource(mEditMode ? R.drawable.ic_add_pic : 0);
            } else {
                // The media is stored as the tag so onClick can find its index and open the
                // preview.
                holder.itemView.setTag(img);
                holder.itemView.setOnClickListener(this);
                if (mEditMode) {
                    holder.del.setVisibility(VISIBLE);
                    holder.del.setTag(img);
                    holder.del.setOnClickListener(this);
                }

                Glide.with(holder.img)
                        .load(TextUtils.isEmpty(img.getCompressPath()) ? img.getPath() : img.getCompressPath())
                        .into(holder.img);
            }
        }

        public final void bindImageLabel(@NonNull VH holder, int position) {
            // Plain tiles have no caption view, so there is nothing to label.
            if (holder.caption == null) {
                return;
            }
            // A missing or empty label hides the caption, so slots beyond the label list show no
            // text.
            if (mImageLabels != null && position < mImageLabels.size() && !TextUtils.isEmpty(mImageLabels.get(position))) {
                holder.caption.setText(mImageLabels.get(position));
                holder.caption.setVisibility(VISIBLE);
            } else {
                holder.caption.setVisibility(GONE);
            }
        }

        public int getPicCount() {
            // Counts only real photos and ignores the null placeholders of labeled mode.
            int picCount = 0;
            for (ImageMedia img : mMedia) {
                if (img != null) {
                    picCount++;
                }
            }
            return picCount;
        }

        @Override
        public int getItemCount() {
            if (hasImageLabels()) {
                // Labeled mode always shows every slot, whether filled or not. For example, 4
                // labels and a cap of 9 give 4 tiles.
                return Math.min(mImageLabels.size(), mMaxCount);
            }
            int count = getPicCount();
            // Edit mode adds one add tile until the cap is reached. For example, 3 photos and a
            // cap of 9 give 4 tiles, and 9 photos give 9.
            return mEditMode && count != mMaxCount ? count + 1 : count;
        }

        /**
         * 获取路径列表
         */
        public List<String> getPaths() {
            ArrayList<String> paths = new ArrayList<>();
            for (ImageMedia media : mMedia) {
                if (media == null) {
                    // The empty string keeps each path at its slot's index, so the paths stay
                    // aligned with the labels.
                    paths.add("");
                } else {
                    String path = TextUtils.isEmpty(media.getCompressPath()) ? media.getPath()
                            : media.getCompressPath();

                    // 检查是否为本地路径，无需上传时改用原路径
                    if (!TextUtils.isEmpty(path) && (path.contains("/data/") || path.contains("/storage/"))) {
                        Log.w("CameraPicView", "发现本地路径，尝试替换: " + path);

                        // 检查是否有需要上传的路径
                        List<String> needUploadPaths = new ArrayList<>();
                        needUploadPaths.add(path);
                        // A local path is checked with UploadUtils. When that returns nothing, the
                        // original path is used instead of the compressed one.
                        List<String> uploadedPaths = com.quavora.common.file.UploadUtils.getNeedUploadPaths(needUploadPaths);

                        if (uploadedPaths == null || uploadedPaths.isEmpty()) {
                            path = media.getPath();
                        }
                    }

                    paths.add(path);
                }
            }
            return paths;
        }

        /**
         * 数据源设置为 ImageMedia 链表
         * <p>
         * 因为和 {@link #getItemCount()} 有冲突，所以不提供设置 List的接口
         */
        public void setMedia(ArrayList<ImageMedia> media) {
            // The list is adopted, not copied, so padding below also changes the caller's list.
            mMedia = media;
            if (hasImageLabels()) {
                int holderCount = Math.min(mImageLabels.size(), mMaxCount);
                // Pads to one entry per visible slot, so set() in addMedia and the delete handler
                // stay within bounds.
                while (mMedia.size() < holderCount) {
                    mMedia.add(null);
                }
            }
            notifyDataSetChanged();
        }

        public void addMedia(ArrayList<ImageMedia> media) {
            // A null or empty list changes nothing and does not refresh.
            if (media != null && !media.isEmpty()) {
                if (hasImageLabels()) {
                    for (ImageMedia item : media) {
                        int position = pendingPhotoPosition;
                        // The tapped slot is used only if it is valid and still empty; otherwise
                        // the first empty slot is used. With slots [A, null, null] and pending
                        // slot 2, a first photo goes to 2 and a second goes to 1.
                        if (position < 0 || position >= mMedia.size() || mMedia.get(position) != null) {
                            position = mMedia.indexOf(null);
                        }
                        // When no empty slot is left, the remaining items are dropped. Callers
                        // keep only the placed items with retainAll.
                        if (position < 0) {
                            break;
                        }
                        mMedia.set(position, item);
                        // Only the first placed item goes to the tapped slot; the rest fill the
                        // first empty slots.
                        pendingPhotoPosition = RecyclerView.NO_POSITION;
                    }
                } else {
                    // In unlabeled mode, photos are appended without a cap check. The callers trim
                    // the list to the free slots first.
                    mMedia.addAll(media);
                }
                notifyDataSetChanged();
            }
        }

        public void setEditMode(boolean mode) {
            // Only stores the flag. Callers must refresh the list, as setEditable does.
            mEditMode = mode;
        }

        public void takePicture() {
            try {
                // 检查相机权限
                if (!hasBasicPermissions()) {
                    Log.e("CameraPicView", "缺少相机权限，尝试请求权限");
                    // After a permission request, the camera is not started. The user has to tap
                    // the tile again once permission has been granted.
                    requestCameraPermissions();
                    return;
                }

                // 直接启动内置相机
                launchCameraApp();

            } catch (Exception e) {
                Log.e("CameraPicView", "takePicture方法发生异常: " + e.getMessage(), e);
                showToast("启动相机时出错: " + e.getMessage());
            }
        }

        /**
         * 检查基本权限
         */
        public final boolean hasBasicPermissions() {
            // Without a context, permission counts as missing, and takePicture then tries to
            // request it.
            Context context = getContext();
            if (context == null)
                return false;

            int cameraPermission = context.checkCallingOrSelfPermission(android.Manifest.permission.CAMERA);
            int storagePermission = context
                    .checkCallingOrSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int readPermission = context
                    .checkCallingOrSelfPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE);

            // Below Android 13 all three permissions must be granted; from Android 13 on, the
            // storage permissions are never granted, so only the camera permission is required.
            boolean storageNotGranted = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU;
            // The camera permission is always required.
            return cameraPermission == android.content.pm.PackageManager.PERMISSION_GRANTED &&
                    (storageNotGranted ||
                    (storagePermission == android.content.pm.PackageManager.PERMISSION_GRANTED &&
                    readPermission == android.content.pm.PackageManager.PERMISSION_GRANTED));
        }

        /**
         * 启动内置相机
         */
        public final void launchCameraApp() {
            try {
                // An Activity is needed to host the result callback, so a context without one gets
                // a toast instead.
                android.app.Activity activity = ViewUtils.getActivityFromContext(getContext());
                if (activity == null) {
                    Log.e("CameraPicView", "无法获取Activity实例");
                    showToast("无法启动相机，请稍后重试");
                    return;
                }

                // 尝试启动内置相机
                android.content.Intent fileIntent = new android.content.Intent();
                // Limiting the intent to this app's own package means only a camera screen
                // declared in this app can handle the custom action.
                fileIntent.setPackage(getContext().getPackageName());
                fileIntent.setAction("jy.intent.action.content_camera");
                fileIntent.putExtra("KEY_BACK", true);

                AvoidOnResult avoidOnResult = new AvoidOnResult(activity);
                // The result comes back to this callback rather than to the host Activity's
                // onActivityResult.
                avoidOnResult.startForResult(fileIntent, 753, new AvoidOnResult.Callback() {
                    @Override
                    public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
                        try {
                            if (data != null) {
                                // The camera screen returns the saved file's path in this extra.
                                String path = data.getStringExtra("key_picture_path");

                                if (!android.text.TextUtils.isEmpty(path)) {
                                    // 创建ImageMedia对象
                                    ImageMedia photoMedia = new ImageMedia(new File(path));

                                    // 添加到列表
                                    ArrayList<ImageMedia> medias = new ArrayList<>();
                                    // The photo is placed in a one-item list because addMedia and
                                    // uploadPhotos take lists.
                                    medias.add(photoMedia);

                                    // 压缩图片
                                    CompressTask.compress(new ImageCompressor(getContext()), photoMedia, 1 << 18);

                                    // 清除EXIF数据
                                    photoMedia.removeExif();

                                    // 检查是否超过最大数量限制
                                    if (mAdapter.getPicCount() + medias.size() > mMaxCount) {
                                        // Same cap logic as handleActivityResult: a full grid
                                        // drops the photo, and it is neither placed nor uploaded.
                                        int availableSlots = mMaxCount - mAdapter.getPicCount();
                                        if (availableSlots > 0) {
                                            medias = new ArrayList<>(medias.subList(0, availableSlots));
                                            mAdapter.addMedia(medias);
                                        }
                                    } else {
                                        mAdapter.addMedia(medias);
                                    }
                                    // Only media that actually landed in the grid is uploaded.
                                    medias.retainAll(mAdapter.mMedia);

                                    // 处理图片上传
                                    uploadPhotos(medias);

                                    // 通知数据变化
                                    if (mOnItemChangedListener != null) {
                                        mOnItemChangedListener.onItemChanged(mAdapter.getPaths());
                                    }
                                    // Returning here skips the fallback below, which passes the
                                    // raw result to handleActivityResult when no path came back.
                                    return;
                                }
                            }

                            // 如果没有获取到图片，尝试从Intent中获取
                            handleActivityResult(requestCode, resultCode, data);
                        } catch (Exception e) {
                            Log.e("CameraPicView", "处理相机结果时发生异常: " + e.getMessage(), e);
                            showToast("处理拍照结果时出错，请重试");
                        }
                    }
                });

            } catch (Exception e) {
                Log.e("CameraPicView", "启动内置相机失败: " + e.getMessage(), e);
                showToast("启动相机时出错: " + e.getMessage());

                // 如果内置相机失败，尝试使用系统相机
                try {
                    // If the app's own camera screen fails to start, the system camera is tried
                    // through ImageTools. Its result does not come back through the callback
                    // above.
                    ImageTools.openCamera(getContext());
                } catch (Exception ex) {
                    Log.e("CameraPicView", "系统相机也启动失败: " + ex.getMessage(), ex);
                    showToast("启动相机失败，请检查相机权限");
                }
            }
        }

        /**
         * 请求相机权限
         */
        public final void requestCameraPermissions() {
            try {
                android.app.Activity activity = ViewUtils.getActivityFromContext(getContext());
                if (activity == null) {
                    Log.e("CameraPicView", "无法获取Activity实例，无法请求权限");
                    showToast("无法请求权限，请在设置中手动授予相机和存储权限");
                    return;
                }

                // Only the permissions that are still missing are collected and requested.
                String[] permissions = {
                        android.Manifest.permission.CAMERA,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        android.Manifest.permission.READ_EXTERNAL_STORAGE
                };

                java.util.List<String> permissionsToRequest = new java.util.ArrayList<>();
                for (String permission : permissions) {
                    if (activity.checkSelfPermission(permission) != android.content.pm.PackageManager.PERMISSION_GRANTED) {
                        permissionsToRequest.add(permission);
                    }
                }

                // When every permission is already granted, no dialog is shown.
                if (!permissionsToRequest.isEmpty()) {
                    new android.app.AlertDialog.Builder(activity)
                            .setTitle("需要权限")
                            .setMessage("拍照需要相机和存储权限，请在接下来的对话框中点击\"允许\"")
                            .setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(android.content.DialogInterface dialog, int which) {
                                    // The request uses code 1001 on the Activity, and its result
                                    // is not handled in this class.
                                    activity.requestPermissions(
                                            permissionsToRequest.toArray(new String[0]),
                                            1001);
                                }
                            })
                            .setNegativeButton("取消", null)
                            .show();
                }

            } catch (Exception e) {
                Log.e("CameraPicView", "请求权限时发生异常: " + e.getMessage(), e);
                showToast("无法请求权限，请在设置中手动授予相机和存储权限");
            }
        }

        public void onPicClicked(int position) {
            ImageMedia img = mMedia.get(position);
            // The preview gets only real photos, so the index is recomputed in the compacted list.
            // For example, in [A, null, B], a tap on B at position 2 opens the preview at index 1.
            ArrayList<ImageMedia> imgs = new ArrayList<>();
            for (ImageMedia m : mMedia) {
                if (m != null) {
                    imgs.add(m);
                }
            }
            ImageTools.preview(ViewUtils.getActivityFromContext(getContext()), null,
                    imgs, imgs.indexOf(img));
        }

        public final int getMediaIndex(ImageMedia media) {
            // Looks up the media by indexOf rather than holder position, because deletions shift
            // positions.
            return mMedia != null ? mMedia.indexOf(media) : -1;
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.del) {
                ImageMedia img = (ImageMedia) v.getTag();
                // The index is taken now, when the button is tapped, and used later by the
                // confirmation dialog.
                int index = getMediaIndex(img);

                // A media item no longer in the list gets -1 and is ignored.
                if (index < 0 || index >= mMedia.size()) {
                    Log.e("CameraPicView", "无效的图片索引: " + index);
                    return;
                }

                new AlertDialog.Builder(getContext())
                        .setTitle("删除确认")
                        .setMessage("确定要删除这张图片吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (hasImageLabels()) {
                                    // In labeled mode, the slot is emptied rather than removed, so
                                    // later photos keep their labels.
                                    mMedia.set(index, null);
                                    notifyItemChanged(index);
                                } else {
                                    // Unlabeled mode removes the photo, shifting later photos
                                    // forward. The full refresh also brings back the add tile.
                                    mMedia.remove(index);
                                    notifyDataSetChanged();
                                }

                                // 通知外部数据变化
                                if (mOnItemChangedListener != null) {
                                    mOnItemChangedListener.onItemChanged(getPaths());
                                }

                                // 显示删除成功提示
                                showToast("图片已删除");
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
            } else {
                // Empty tiles have no tag, so their slot comes from the RecyclerView. Photo tiles
                // are found by their media.
                int position = v.getTag() == null
                        ? mRecyclerView.getChildAdapterPosition(v)
                        : getMediaIndex((ImageMedia) v.getTag());

                if (v.getTag() == null) {
                    // The tapped slot is remembered so that addMedia places the new photo there.
                    pendingPhotoPosition = position;
                    takePicture();
                } else {
                    onPicClicked(position);
                }
            }
        }
    }

    /**
     * Replaces any previous listener; null stops notifications.
     */
    public void setOnItemChangedListener(OnItemChangedListener onItemChangedListener) {
        mOnItemChangedListener = onItemChangedListener;
    }
}
