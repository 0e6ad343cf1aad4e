/*
 * Shows a single picture slot that the user fills by picking from the gallery or taking a photo,
 * then optionally uploads the file and shows it with rounded corners. A tap on the main image goes
 * through onClick, which asks for storage permission and then previews a remote path, starts the
 * camera or starts the gallery. Both screens reply through AvoidOnResult with the shared
 * REQUEST_CODE and end in uploadPic. uploadPic sets path, shows the delete button and, after an
 * upload, stores the returned address in mUrl; the delete button clears both. A second, optional
 * sample picture with its own caption opens in a preview when tapped.
 */
package com.quavora.common.view;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.quavora.common.R;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.file.FileUpload;
import com.quavora.common.utils.AvoidOnResult;
import com.quavora.common.utils.CollectionUtils;
import com.quavora.common.utils.GlideLoadUtils;
import com.quavora.common.utils.GlideUtils;
import com.quavora.common.utils.ImageTools;
import com.quavora.common.utils.PermissionUtils;
import com.quavora.common.utils.ToastUtils;
import com.quavora.common.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class SinglePicView extends ConstraintLayout implements View.OnClickListener {

    public ImageView mImg;
    public TextView mHintText;
    public View mDelBtn;
    public ImageView mPicImg;
    public TextView mPicText;
    /**
     * Read from the upload attribute, default true; when false uploadPic only shows the local file
     * and leaves mUrl as it was.
     */
    public boolean mNeedUpload;
    /**
     * When true, a tap on an empty slot opens the camera instead of the gallery; read from
     * forceTakePic, default false.
     */
    public boolean mForceTakePic;
    /**
     * Passed to FileUpload.addTask with each upload; read from yunMiPic, default false.
     */
    public boolean mYunMiPic;

    /**
     * Local or remote path of the picture now shown, null after delete; a value beginning with
     * http makes the main image open a preview instead of a new pick.
     */
    public String path;
    /**
     * Address returned by a successful upload, or the address given to setShowImg; null before
     * either of these and after delete.
     */
    public String mUrl;

    //处理图片选择
    public Intent mSelectIntent;
    /**
     * Built on the first selectPic call and reused afterwards, so it stays bound to the activity
     * found at that time.
     */
    public AvoidOnResult mOnSelectResult;
    public AvoidOnResult.Callback mSelectCallBack;

    public int REQUEST_CODE;

    /**
     * Path of the sample picture opened by a tap on mPicImg; null when no sample is set.
     */
    public String mPicPath;

    public SinglePicView(Context context) {
        this(context, null);
    }

    public SinglePicView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SinglePicView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with attachToRoot true makes this view the parent, so the findViewById calls
        // below search the inflated children.
        LayoutInflater.from(context).inflate(R.layout.view_single_pic_view, this, true);
        mImg = findViewById(R.id.img);
        mHintText = findViewById(R.id.hint);
        mDelBtn = findViewById(R.id.del);
        mPicImg = findViewById(R.id.pic_img);
        mPicText = findViewById(R.id.pic_text);
        mDelBtn.setOnClickListener(this);
        mImg.setOnClickListener(this);
        mPicImg.setOnClickListener(this);

        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.SinglePicView);
        String title = a.getString(R.styleable.SinglePicView_title);
        // An absent title attribute gives null, which setTitle treats as empty and so hides the
        // hint.
        setTitle(title);
        String picImg = a.getString(R.styleable.SinglePicView_picImg);
        setPicImg(picImg);
        String picText = a.getString(R.styleable.SinglePicView_picText);
        if (picText != null) {
            mPicText.setText(picText);
        }
        mForceTakePic = a.getBoolean(R.styleable.SinglePicView_forceTakePic, false);
        mNeedUpload = a.getBoolean(R.styleable.SinglePicView_upload, true);
        mYunMiPic = a.getBoolean(R.styleable.SinglePicView_yunMiPic, false);
        a.recycle();

        // Gallery and camera share this code. The remainder keeps it below 65536; for example,
        // hashCode 70000 gives 4464. A negative code would start the screen without a result.
        REQUEST_CODE = Math.abs(hashCode() % 65536);
    }

    /**
     * Only replies carrying this view's REQUEST_CODE are handled, and of the pictures ImageTools
     * extracts only the first is used; a null or empty list leaves the view unchanged.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE) {
            ArrayList<String> result = ImageTools.handleActivityResultP(getContext(), requestCode, resultCode, data);
            if (!CollectionUtils.isEmpty(result)) {
                uploadPic(result.get(0));
            }
        }
    }

    public void setForceTakePic(boolean forceTakePic) {
        mForceTakePic = forceTakePic;
    }

    /**
     * The context must lead to a BaseActivity, since the cast is used for the loading dialog. With
     * upload on, path and the image change only after FileUpload reports success; on failure a
     * toast is shown and path, mUrl and the image stay as before.
     */
    public void uploadPic(final String path) {
        if (mNeedUpload) {
            final BaseActivity activity = (BaseActivity) ViewUtils.getActivityFromContext(getContext());
            activity.showLoading(null);
            FileUpload.addTask(path, mYunMiPic, new FileUpload.SingleFileUploadCallBack() {
                @Override
                public void onSuccess(String url) {
                    SinglePicView.this.path = path;
                    activity.hideLoading();
                    if (!isInEditMode()) {
                        // Activity.isDestroyed exists only from API 17, so older versions load
                        // without the check; on newer ones a destroyed activity skips the Glide
                        // load.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                            Glide.with(getContext()).load(path).apply(GlideUtils.getRoundCornerOpt()).into(mImg);
                        } else {
                            if (!ViewUtils.getActivityFromContext(getContext()).isDestroyed()) {
                                Glide.with(getContext()).load(path).apply(GlideUtils.getRoundCornerOpt()).into(mImg);
                            }
                        }
                    }
                    mDelBtn.setVisibility(View.VISIBLE);
                    mUrl = url;
                }

                @Override
                public void onFailed() {
                    activity.hideLoading();
                    ToastUtils.toast("图片选择失败，请重试");
                }
            });
        } else {
            // Without upload the picture is shown at once and mUrl keeps its earlier value.
            SinglePicView.this.path = path;
            if (!isInEditMode()) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    Glide.with(getContext()).load(path).apply(GlideUtils.getRoundCornerOpt()).into(mImg);

                } else {
                    if (!ViewUtils.getActivityFromContext(getContext()).isDestroyed()) {
                        Glide.with(getContext()).load(path).apply(GlideUtils.getRoundCornerOpt()).into(mImg);
                    }
                }
            }
            mDelBtn.setVisibility(View.VISIBLE);
        }
    }

    public String getPath() {
        return path;
    }

    public String getUrl(){
        return mUrl;
    }

    public View getMDelBtn() {
        return mDelBtn;
    }

    public void setTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            mHintText.setVisibility(GONE);
        } else {
            mHintText.setText(title);
            mHintText.setVisibility(VISIBLE);
        }
    }

    /**
     * An empty or null path hides both the sample image and its caption and clears mPicPath, so a
     * later tap has no picture to preview.
     */
    public void setPicImg(String picImg) {
        if (TextUtils.isEmpty(picImg)) {
            mPicText.setVisibility(GONE);
            mPicImg.setVisibility(GONE);
            this.mPicPath = null;
        } else {
            mPicText.setVisibility(VISIBLE);
            mPicImg.setVisibility(VISIBLE);
            if (!isInEditMode()) {
                GlideLoadUtils.glideLoad(mPicImg.getContext(),picImg,mPicImg);
            }
            this.mPicPath = picImg;
        }
    }

    /**
     * Works like setPicImg but loads with rounded corners and also sets the caption; with an empty
     * image the caption text is left as it was.
     */
    public void setPicImgAndText(String picText, String picImg) {
        if (TextUtils.isEmpty(picImg)) {
            mPicText.setVisibility(GONE);
            mPicImg.setVisibility(GONE);
            this.mPicPath = null;
        } else {
            mPicText.setVisibility(VISIBLE);
            mPicImg.setVisibility(VISIBLE);
            if (!isInEditMode()) {
                Glide.with(mPicImg).load(picImg).apply(GlideUtils.getRoundCornerOpt()).into(mPicImg);
            }
            this.mPicPath = picImg;
            mPicText.setText(picText);
        }
    }

    /**
     * 图片是否可以被编辑
     */
    public void setEditable(boolean editable) {
        mDelBtn.setVisibility(editable ? VISIBLE : GONE);
    }

    /**
     * Shows a remote picture for display only: path and mUrl both take the address, so a later tap
     * previews it, and the delete button is hidden. The fail drawable stays until Glide replaces
     * it; an empty value changes nothing.
     */
    public void setShowImg(String picUrl) {
        if(!TextUtils.isEmpty(picUrl)){
            mImg.setImageResource(R.drawable.bg_photo_fail);

            path = picUrl;
            mUrl = picUrl;
            Glide.with(mImg).load(picUrl).apply(GlideUtils.getRoundCornerOpt()).into(mImg);
            mDelBtn.setVisibility(GONE);
        }
    }

    /**
     * 图片是否可以点击
     */
    public void imgEnable(boolean enable) {
        mImg.setEnabled(enable);
    }

    public void setYunMiPic(boolean yunMiPic) {
        mYunMiPic = yunMiPic;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img) {
            // Storage permission is required for every branch below, the preview included; if it
            // is not granted the tap does nothing.
            if (!obtainPermission("STORAGE")) {
                return;
            }
            // A local path set by uploadPic does not start with http, so tapping an image picked
            // this way starts a new pick rather than a preview.
            if (!TextUtils.isEmpty(path) && path.startsWith("http")) {
                //已经上传了，点击查看图片
                ImageTools.preview(getContext(), path);
            } else if (mForceTakePic) {
                if(obtainPermission("CAMERA")){
                    takePic();
                }
            } else {
                selectPic();
            }
        } else if (id == R.id.del) {
            // Resets the slot to the add icon; path and mUrl both become null, so getPath and
            // getUrl report no picture.
            mImg.setImageResource(R.drawable.ic_add_pic);
            mDelBtn.setVisibility(GONE);
            path = null;
            mUrl = null;
        } else if (id == R.id.pic_img) {
            ImageTools.preview(getContext(), mPicPath);
        }
    }

    /**
     * STORAGE maps to the write and read storage permissions and CAMERA to the camera permission;
     * any other value passes an empty list to PermissionUtils.
     */
    public final boolean obtainPermission(String permissionType) {
        List<String> mPermissionList = new ArrayList<>();
        if("STORAGE".equals(permissionType)){
            mPermissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            mPermissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }else if("CAMERA".equals(permissionType)){
            mPermissionList.add(Manifest.permission.CAMERA);
        }
        return PermissionUtils.obtainPermission(getContext(),mPermissionList);
    }

    public void setImgResource(int resource) {
        mImg.setImageResource(resource);
    }


    /**
     * 调用ImageTools进行图片选择
     */
    public final void selectPic() {
        // The intent, AvoidOnResult and callback are created on the first call only and reused for
        // later picks; the reply goes to handleActivityResult, which checks REQUEST_CODE.
        if (mSelectIntent == null) {
            mSelectIntent = ImageTools.getOpenLibraryIntent(getContext(), null, 1);
            mOnSelectResult = new AvoidOnResult(ViewUtils.getActivityFromContext(getContext()));
            mSelectCallBack = new AvoidOnResult.Callback() {
                @Override
                public void onActivityResult(int requestCode, int resultCode, Intent data) {
                    handleActivityResult(requestCode, resultCode, data);
                }
            };
        }
        mOnSelectResult.startForResult(mSelectIntent, REQUEST_CODE, mSelectCallBack);
    }


    public Intent mTakeIntent;
    public AvoidOnResult mOnTakeResult;
    public AvoidOnResult.Callback mTakeCallBack;

    /**
     * Opens a camera screen by action on the same REQUEST_CODE as the gallery. Its callback
     * ignores the request and result codes and uploads the path from the key_picture_path extra
     * when one is present; like selectPic, the objects are built once and reused.
     */
    public final void takePic() {
        if (mTakeIntent == null) {
            mTakeIntent = new Intent();
            // Setting the package limits the implicit action to activities of this app.
            mTakeIntent.setPackage(getContext().getPackageName());
            mTakeIntent.setAction("jy.intent.action.content_camera");
            mTakeIntent.putExtra("KEY_BACK", true);
            mOnTakeResult = new AvoidOnResult(ViewUtils.getActivityFromContext(getContext()));
            mTakeCallBack = new AvoidOnResult.Callback() {
                @Override
                public void onActivityResult(int requestCode, int resultCode, Intent data) {
                    if (data != null) {
                        String path = data.getStringExtra("key_picture_path");
                        if (!TextUtils.isEmpty(path)) {
                            uploadPic(path);
                        }
                    }
                }
            };
        }
        mOnTakeResult.startForResult(mTakeIntent, REQUEST_CODE, mTakeCallBack);
    }


}
