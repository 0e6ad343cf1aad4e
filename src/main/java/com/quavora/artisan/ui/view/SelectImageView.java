/*
 * Shows a three-column grid of picked images with an add tile and per-image delete icons, and
 * fills it from the camera screen, the image library or given URLs. The constructor inflates the
 * layout, reads its options from XML attributes and hands the grid to the nested Adapter, passing
 * itself as the add tile's click listener. A tap on the add tile lands in onClick, which starts
 * the camera or the library for a result and feeds the returned path to addPath. addPath can
 * upload the file and appends an ImageData whose url is filled in once the upload succeeds.
 * Callers read the images back through getLocalPaths or getPUrls.
 */
package com.quavora.artisan.ui.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.quavora.artisan.R;
import com.quavora.artisan.App;
import com.quavora.artisan.ui.activity.Camera2Activity;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.file.FileUpload;
import com.quavora.common.utils.AvoidOnResult;
import com.quavora.common.utils.CollectionUtils;
import com.quavora.common.utils.GlideUtils;
import com.quavora.common.utils.ImageTools;
import com.quavora.common.utils.ToastUtils;
import com.quavora.common.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectImageView extends RelativeLayout implements View.OnClickListener {
    public RecyclerView mRecyclerView;
    public Adapter mAdapter;

    // 是否启动上传
    public boolean mIsAutoUpload;

    // 是否从拍照获取
    public boolean mIsFromCamera;
    /**
     * The camera launcher, intent and callback are built on the first camera tap and reused for
     * later ones, so they stay null until then.
     */
    public AvoidOnResult mOnTakeResult;
    public Intent mTakeIntent;
    public AvoidOnResult.Callback mTakeCallBack;

    // 拍照的请求码
    public int REQUEST_CODE;

    public SelectImageView(Context context) {
        this(context, null);
    }

    public SelectImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_select_image, this);
        mRecyclerView = view.findViewById(R.id.rec_view);
        mRecyclerView = findViewById(R.id.rec_view);
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        mRecyclerView.setNestedScrollingEnabled(false);

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
                com.quavora.artisan.R.styleable.SelectImageView);
        // Options are read by position in the SelectImageView styleable: index 1 turns on camera
        // mode (default off), index 3 uploads on add (default off), index 0 sets editability
        // (default on) and index 2 sets the image limit (default 3).
        mIsFromCamera = typedArray.getBoolean(1, false);
        mIsAutoUpload = typedArray.getBoolean(3, false);
        boolean editable = typedArray.getBoolean(0, true);
        int maxSize = typedArray.getInt(2, 3);
        // The adapter gets this view as the add tile's click listener, which is how a tap on the
        // add tile reaches onClick below.
        mAdapter = new Adapter(maxSize, editable, this);
        mRecyclerView.setAdapter(mAdapter);

        typedArray.recycle();
        // The request code is the remainder of this instance's hash code divided by 65536, so
        // separate instances on one screen get different codes unless their hashes share those low
        // bits.
        REQUEST_CODE = hashCode() % (1 << 16);
    }

    /**
     * Runs when the add tile is tapped. Camera mode reuses one launcher and callback. Library mode
     * builds a new launcher on each tap and uses request code 100.
     */
    @Override
    public void onClick(View view) {
        if (mIsFromCamera) {
            if (mTakeIntent == null) {
                mTakeIntent = new Intent(getContext(), Camera2Activity.class);
                mTakeIntent.putExtra("KEY_BACK", true);
                mOnTakeResult = new AvoidOnResult(ViewUtils.getActivityFromContext(getContext()));
                mTakeCallBack = new AvoidOnResult.Callback() {
                    @Override
                    public void onActivityResult(int requestCode, int resultCode, Intent data) {
                        // When the result carries no intent, nothing is added.
                        if (data != null) {
                            String imagePath = data.getStringExtra(Camera2Activity.KEY_PICTURE_PATH);
                            addPath(imagePath);
                        }
                    }
                };
            }
            mOnTakeResult.startForResult(mTakeIntent, REQUEST_CODE, mTakeCallBack);
        } else {
            Intent intent = ImageTools.getOpenLibraryIntent(getContext(), null, 1);
            AvoidOnResult avoidActivity = new AvoidOnResult(ViewUtils.getActivityFromContext(getContext()));
            avoidActivity.startForResult(intent, 100, new AvoidOnResult.Callback() {
                @Override
                public void onActivityResult(int requestCode, int resultCode, Intent data) {
                    List<String> imagePaths = ImageTools.handleActivityResultP(getContext(), requestCode, resultCode, data);
                    // Only the first returned path is added, even if the result holds several.
                    if (!CollectionUtils.isEmpty(imagePaths)) {
                        addPath(imagePaths.get(0));
                    }
                }
            });
        }
    }

    /**
     * Replaces the whole grid with server images that have a url but no local path. An empty or
     * null list leaves the current images in place.
     */
    public void setUrls(List<String> urls) {
        if (CollectionUtils.isEmpty(urls)) {
            return;
        }
        List<ImageData> imageData = new ArrayList<>();
        for (String url : urls) {
            ImageData data = new ImageData();
            data.url = url;
            imageData.add(data);
        }
        mAdapter.setImage(imageData);
    }

    /**
     * Same as setUrls for a single url: the grid ends up holding only this one image.
     */
    public void setUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        List<ImageData> imageData = new ArrayList<>();
        ImageData data = new ImageData();
        data.url = url;
        imageData.add(data);

        mAdapter.setImage(imageData);
    }

    /**
     * The adapter keeps this very list, so later adds and deletes change the caller's list too.
     */
    public void setImageData(List<ImageData> list) {
        if (list == null) {
            return;
        }
        mAdapter.setImage(list);
    }

    public void addPath(final String imgPath) {
        if (TextUtils.isEmpty(imgPath)) {
            return;
        }
        final ImageData imageData = new ImageData();
        imageData.path = imgPath;
        // With auto upload on, a loading indicator covers the activity until the upload ends. The
        // context must belong to a BaseActivity, or the cast fails.
        if (mIsAutoUpload) {
            final BaseActivity activity = (BaseActivity) ViewUtils.getActivityFromContext(getContext());
            activity.showLoading(null);
            FileUpload.addTask(imgPath, new FileUpload.SingleFileUploadCallBack() {
                @Override
                public void onSuccess(String url) {
                    // Only the url is filled in. The image is already in the grid, drawn from its
                    // local path, so nothing is redrawn.
                    activity.hideLoading();
                    imageData.url = url;
                }

                @Override
                public void onFailed() {
                    // On failure the image stays in the grid with a path but no url, so getPUrls
                    // reports its path.
                    activity.hideLoading();
                    ToastUtils.toast("图片选择失败，请重试");
                }
            });
        }
        // The image is appended at once, before any upload finishes.
        mAdapter.addImage(imageData);
    }

    public void setEditable(boolean editable) {
        mAdapter.setEditable(editable);
    }

    /**
     * 获取本地图片
     */
    public List<String> getLocalPaths() {
        // Images that came from setUrl or setUrls have no path, so they show up here as null.
        List<String> res = new ArrayList<>();
        for (ImageData data : mAdapter.getData()) {
            res.add(data.path);
        }
        return res;
    }

    /**
     * 获取服务器地址
     */
    @Deprecated
    public List<String> getPUrls() {
        List<String> res = new ArrayList<>();
        for (ImageData data : mAdapter.getData()) {
            // The server url is preferred and the local path is the fallback, so an image whose
            // upload is pending or failed reports its path.
            String url = TextUtils.isEmpty(data.url) ? data.path : data.url;
            res.add(url);
        }
        return res;
    }

    public void setImgNum(int maxSize) {
        // Only the limit changes here. The grid shows the new count after the adapter's next
        // notify, such as from setImage or addImage.
        mAdapter.mMaxSize = maxSize;
    }

    public static class ImageData {
        // 本地图片地址
        public String path;
        // 服务器图片地址
        public String url;
    }

    public static class Adapter extends RecyclerView.Adapter implements View.OnClickListener {
        public List<ImageData> mData = new ArrayList<>();
        public int mMaxSize;
        public boolean mEditable;
        /**
         * Listener for the add tile, supplied by the owning view.
         */
        public View.OnClickListener onAddClickedListener;

        public Adapter(int maxSize, boolean editable, View.OnClickListener onAddClickedListener) {
            mMaxSize = maxSize;
            mEditable = editable;
            this.onAddClickedListener = onAddClickedListener;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new VH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_img, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            VH vh = (VH) holder;
            // Any position past the images is the add tile. getItemCount allows at most one such
            // cell.
            if (CollectionUtils.isEmpty(mData) || position >= mData.size()) {
                // 加号
                Glide.with(App.getApp()).load(R.drawable.ic_add_pic).apply(GlideUtils.getRoundCornerOpt()).into(vh.img);
                vh.del.setVisibility(View.GONE);
                vh.img.setOnClickListener(onAddClickedListener);
            } else {
                ImageData imgData = mData.get(position);

                // 显示图片
                Glide.with(App.getApp())
                        .load(TextUtils.isEmpty(imgData.path) ? imgData.url : imgData.path)
                        .apply(GlideUtils.getRoundCornerOpt())
                        .into(vh.img);
                // The data is stored on both icons so that onClick can find it: under tag_first on
                // the picture and as the plain tag on the delete icon.
                vh.img.setTag(R.id.tag_first, imgData);
                vh.img.setOnClickListener(this);
                vh.del.setVisibility(mEditable ? View.VISIBLE : View.GONE);
                vh.del.setTag(imgData);
                vh.del.setOnClickListener(this);
            }
        }

        @Override
        public int getItemCount() {
            if (mData == null) {
                return mEditable ? 1 : 0;
            }
            // Example with a limit of 3: one image while editable gives 2 cells (the image and the
            // add tile); three images give 3 cells and no tile; five images are capped at 3; two
            // images while not editable give 2.
            return mData.size() < mMaxSize ? (mEditable ? mData.size() + 1 : mData.size()) : mMaxSize;
        }

        @Override
        public void onClick(View view) {
            // Delete icons are told apart by their id. Any other tap on a picture opens the
            // preview over every image, starting at the tapped one.
            if (view.getId() == R.id.del) {
                ImageData data = (ImageData) view.getTag();
                deleteImageData(data);
            } else {
                ImageData data = (ImageData) view.getTag(R.id.tag_first);
                if (data != null) {
                    List<String> paths = new ArrayList<>();
                    for (ImageData data1 : mData) {
                        String path = TextUtils.isEmpty(data1.path) ? data1.url : data1.path;
                        paths.add(path);
                    }

                    ImageTools.preview(view.getContext(), paths, mData.indexOf(data));
                }
            }
        }

        public final void deleteImageData(ImageData data) {
            if (data != null) {
                // Example with a limit of 3 and three images: count is 3; after the removal, two
                // images plus the add tile still make 3, so a cell is inserted at position 2.
                int index = mData.indexOf(data);
                int count = getItemCount();
                mData.remove(data);
                notifyItemRemoved(index);
                // A full grid keeps its count: the add tile comes back as the last cell.
                if (getItemCount() == count) {
                    notifyItemInserted(count - 1);
                }
            }
        }

        public void setEditable(boolean editable) {
            mEditable = editable;
            notifyDataSetChanged();
        }

        /**
         * A null list is ignored. Otherwise the list replaces the current one and every cell is
         * redrawn.
         */
        public void setImage(List<ImageData> data) {
            if (data != null) {
                mData = data;
                notifyDataSetChanged();
            }
        }

        /**
         * There is no limit check here. Images past the limit stay in the data but are not shown,
         * because getItemCount caps the cells.
         */
        public void addImage(ImageData imageData) {
            mData.add(imageData);
            notifyDataSetChanged();
        }

        public List<ImageData> getData() {
            return mData;
        }
    }

    public static class VH extends RecyclerView.ViewHolder {
        public ImageView img;
        public ImageView del;

        /**
         * Looks up the picture and delete icon of one grid cell.
         */
        public VH(@NonNull View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img);
            del = itemView.findViewById(R.id.del);
        }
    }
}
