/*
 * Full-screen photo capture screen built on the otaliastudios CameraView. It shows a live preview
 * and takes a snapshot. The snapshot is turned upright, mirrored for the front camera and shown
 * for review. On confirm it draws the watermark view onto the photo, saves it and returns the file
 * path as the activity result. mIsPreviewView, set by switchPreviewView, decides whether onResume
 * and onPause open or close the camera. mTakingPicture blocks new shots and facing switches while
 * a capture is in flight, and after a capture the camera is closed 300 ms later by
 * mStopCameraRunnable.
 */
package com.quavora.artisan.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavora.artisan.R;
import com.quavora.artisan.utils.BitmapUtils;
import com.quavora.artisan.utils.FileUtils;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.manager.ArtisanAccount;
import com.quavora.common.utils.GuestUtils;
import com.quavora.common.utils.SpUtil;
import com.quavora.common.utils.ToastUtils;
import com.quavora.common.view.CalendarUtils;
import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class Camera2Activity extends BaseActivity implements View.OnClickListener {
    /**
     * Intent extra key under which the saved photo path is returned with RESULT_OK.
     */
    public static String KEY_PICTURE_PATH = "key_picture_path";
    public static String KEY_USER_STR = "KEY_USER_STR";
    /**
     * Intent extra key for the location text shown in the watermark; null or empty hides the
     * location line.
     */
    public static String KEY_LOCATION_STR = "KEY_LOCATION_STR";
    public TextView mTimeTv;
    public View mTakePicBtn;
    public View mWaterMakerView;
    public View mSwitchBtn;
    public TextView mFaceHint;
    public CameraView mCameraView;
    /**
     * True from a shutter press until onPictureTaken or onCameraError; while set, the shutter
     * shows the not-ready toast and the switch button does nothing.
     */
    public boolean mTakingPicture;
    /**
     * Screen metrics used to scale the watermark on confirm; widthPixels is preset so the ratio
     * still has a divisor if no WindowManager is returned.
     */
    public DisplayMetrics mDisplayMetrics;
    public ImageView mFlashBtn;
    public View mBottomContainer;
    public View mBottomPreviewContainer;
    public ImageView mPreViewImg;
    /**
     * True while the live preview is shown, false while a captured photo is under review; onResume
     * and onPause touch the camera only when true.
     */
    public boolean mIsPreviewView;
    public Disposable mDisposable;
    public View mConfirmBtn;
    /**
     * Formats the watermark timestamp as year, month, day, hour and minute with Chinese unit
     * characters.
     */
    public SimpleDateFormat mTimeFormator = new SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.CHINA);
    /**
     * The upright, possibly mirrored capture awaiting confirmation; it is recycled after saving on
     * confirm, and recycled and cleared on retake.
     */
    public Bitmap mPicture;
    /**
     * Save file name, built as "jy" plus the capture time in milliseconds, e.g. 123456789 gives
     * jy123456789.jpg.
     */
    public String mPicName;

    public Camera2Activity() {
        CalendarUtils.getFixedSkewedTimeMillis();
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
    }

    @Override
    public int getLayoutId() {
        // Returns -1; the content view is set directly in onCreate with setContentView.
        return -1;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        mDisplayMetrics = new DisplayMetrics();
        // Fallback width for a null window service; getMetrics overwrites it otherwise.
        mDisplayMetrics.widthPixels = 1080;
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(mDisplayMetrics);
        }
        setContentView(R.layout.activity_camera_2_layout);
        mFaceHint = findViewById(R.id.text_camera_face_hint);
        mCameraView = findViewById(R.id.camera);
        mSwitchBtn = findViewById(R.id.iv_camera_switch);
        mTakePicBtn = findViewById(R.id.btn_shutter);
        mBottomContainer = findViewById(R.id.rl_shutter_container);
        mBottomPreviewContainer = findViewById(R.id.ll_camera_op_container);
        mPreViewImg = findViewById(R.id.iv_vertical_photo);
        mTimeTv = findViewById(R.id.time);
        mConfirmBtn = findViewById(R.id.iv_camera_photo_confirm);
        mWaterMakerView = findViewById(R.id.camera_water_mark);
        mTakePicBtn.setOnClickListener(this);
        mSwitchBtn.setOnClickListener(this);
        mConfirmBtn.setOnClickListener(this);
        mFlashBtn = findViewById(R.id.camera_shutter_flash);
        // Restores the stored flash choice; setFlash writes it back under the same "FLASH" key.
        setFlash(SpUtil.findBoolean("FLASH"));
        // init camera default facing
        Facing defaultFacing = getIntent().getBooleanExtra("KEY_BACK", false)? Facing.BACK: Facing.FRONT;
        // KEY_BACK true selects the back camera; an absent or false extra opens the front camera.
        mCameraView.setFacing(defaultFacing);
        // Account name for the watermark; a null name shows the unknown placeholder instead.
        String userStr = ArtisanAccount.getInstance().getAccount().name;
        String locationStr = getIntent().getStringExtra(KEY_LOCATION_STR);
        ((TextView) findViewById(R.id.tv_photo_self_name)).setText(userStr == null ? "未知" : userStr);
        ((TextView) findViewById(R.id.tv_photo_location)).setText(locationStr == null ? "未知" : locationStr);
        // The location line is hidden after its text is set when the extra is null or empty.
        if (TextUtils.isEmpty(locationStr)) {
            findViewById(R.id.tv_photo_location).setVisibility(View.GONE);
        }
        mFlashBtn.setOnClickListener(this);
        findViewById(R.id.iv_camera_exit_without_confirm).setOnClickListener(this);
        findViewById(R.id.iv_close_camera).setOnClickListener(this);
        findViewById(R.id.iv_right_rotate).setOnClickListener(this);
        // Starts in preview mode so the following onResume opens the camera.
        switchPreviewView(true);
        // Fills the watermark time before the first shot; onPictureTaken refreshes it on each
        // capture.
        mTimeTv.setText(mTimeFormator.format(CalendarUtils.getFixedSkewedTimeMillis()));

        mCameraView.addCameraListener(new CameraListener() {
            @Override
            public void onPictureTaken(PictureResult result) {
                super.onPictureTaken(result);
                // Cleared first so every exit below, including the early failure returns, allows
                // another shot.
                mTakingPicture = false;
                long current = CalendarUtils.getFixedSkewedTimeMillis();
                mTimeTv.setText(mTimeFormator.format(current));
                byte[] picByte = result.getData();
                // Missing or empty snapshot data re-enables the shutter, shows a failure toast and
                // stays in preview.
                if (picByte == null || picByte.length == 0) {
                    mTakePicBtn.setClickable(true);
                    ToastUtils.toastMiddle("拍照失败，请重试");
                    return;
                }
                // Decodes the snapshot bytes, passing the camera view's current width and height;
                // a null bitmap is handled like empty data.
                Bitmap bitmap = BitmapUtils.getBitmap(
                        picByte,
                        mCameraView.getWidth(),
                        mCameraView.getHeight(),
                        false);
                if (bitmap == null) {
                    mTakePicBtn.setClickable(true);
                    ToastUtils.toastMiddle("拍照失败，请重试");
                    return;
                }
                try {
                    // Switches to review mode before the picture is built, so from here onPause no
                    // longer closes the camera itself.
                    switchPreviewView(false);
                    boolean flip = mCameraView.getFacing() == Facing.FRONT;
                    Matrix matrix = new Matrix();
                    // Landscape-shaped captures are turned upright, 90 degrees for the back camera
                    // and 270 for the front; e.g. a 1920x1080 front shot becomes 1080x1920.
                    // Portrait-shaped captures are not rotated.
                    if (bitmap.getWidth() > bitmap.getHeight()) {
                        matrix.postRotate(flip? 270: 90);
                    }
                    // Mirroring is post-concatenated, so it applies after the rotation.
                    if (flip) {
                        matrix.postScale(-1, 1); // 镜像水平翻转
                    }
                    // Builds the final bitmap from the full source with the matrix applied and
                    // filtering on.
                    mPicture = Bitmap.createBitmap(bitmap, 0, 0,
                            bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                    mPicName = "jy" + current + ".jpg";
                    BitmapUtils.setImage(Camera2Activity.this, mPreViewImg, mPicture);
                    mTakePicBtn.setClickable(true);
                    // Removes any pending close so only one is queued, then closes the camera 300
                    // ms later while the photo is under review.
                    mCameraView.removeCallbacks(mStopCameraRunnable);
                    mCameraView.postDelayed(mStopCameraRunnable, 300);
                } catch (RuntimeException e) {
                    // Reports the exception to the crash reporter, re-enables the shutter and
                    // shows the failure toast instead of crashing.
                    CrashReport.postCatchedException(e);
                    mTakePicBtn.setClickable(true);
                    ToastUtils.toastMiddle("拍照失败，请重试");
                }
            }

            @Override
            public void onCameraError(CameraException exception) {
                super.onCameraError(exception);
                // A camera error ends any capture in flight so the shutter works again.
                mTakingPicture = false;
                mTakePicBtn.setClickable(true);
                CrashReport.postCatchedException(exception);
                ToastUtils.toastMiddle("相机异常，请重试");
            }
        });
    }

    /**
     * Shows either the live camera with its switch, flash and shutter controls or the captured
     * image with the review container, and records the mode in mIsPreviewView for the lifecycle
     * callbacks.
     */
    public final void switchPreviewView(boolean preview) {
        mIsPreviewView = preview;
        mSwitchBtn.setVisibility(preview? View.VISIBLE: View.INVISIBLE);
        mFlashBtn.setVisibility(preview? View.VISIBLE: View.INVISIBLE);
        mBottomContainer.setVisibility(preview? View.VISIBLE: View.INVISIBLE);
        mBottomPreviewContainer.setVisibility(preview? View.INVISIBLE: View.VISIBLE);
        mCameraView.setVisibility(preview? View.VISIBLE: View.INVISIBLE);
        mPreViewImg.setVisibility(preview? View.INVISIBLE: View.VISIBLE);
    }

    /**
     * Kept as fields so the same instance can be posted and later cancelled with removeCallbacks.
     */
    public Runnable mOpenCameraRunnable = new Runnable() {
        @Override
        public void run() {
            safeOpenCamera();
        }
    };

    public Runnable mStopCameraRunnable = new Runnable() {
        @Override
        public void run() {
            safeCloseCamera();
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Reopens only in preview mode; in review mode the camera stays closed until retake.
        if (mIsPreviewView) {
            runOnUiThread(mOpenCameraRunnable);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes only in preview mode; in review mode the close is the delayed one posted after
        // capture.
        if (mIsPreviewView) {
            runOnUiThread(mStopCameraRunnable);
        }
    }

    @Override
    public void onDestroy() {
        // Drops a still-pending delayed close before the camera view is destroyed.
        mCameraView.removeCallbacks(mStopCameraRunnable);
        mCameraView.destroy();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        CalendarUtils.getFixedSkewedTimeMillis();
        switch (v.getId()) {
            case R.id.iv_camera_photo_confirm:
                // Confirm needs a picture that is not recycled; otherwise a toast asks for a photo
                // first.
                if (mPicture != null && !mPicture.isRecycled()) {
                    Intent intent = new Intent();
                    // The watermark view is rendered to a bitmap and drawn onto the photo.
                    Bitmap waterMarkBitmap = BitmapUtils.convertViewToBitmap(mWaterMakerView);
                    // Scale is the photo's density-adjusted width over the screen width; e.g. a
                    // 2160-pixel-wide photo at the screen's density on a 1080-pixel screen gives
                    // 2.0.
                    float scale = (float) mPicture.getScaledWidth(mDisplayMetrics) / mDisplayMetrics.widthPixels;
                    mPicture = BitmapUtils.newBitmapToWatermark(mPicture, waterMarkBitmap, scale);
                    String photoPath = FileUtils.savePicture(mPicture, mPicName);
                    intent.putExtra(KEY_PICTURE_PATH, photoPath);
                    setResult(RESULT_OK, intent);
                    // The saved photo is recycled before finishing, after the path has been put in
                    // the result.
                    if (mPicture != null && !mPicture.isRecycled()) {
                        mPicture.recycle();
                    }
                    finish();
                } else {
                    ToastUtils.toastMiddle("请先拍照");
                }
                break;
            case R.id.iv_camera_exit_without_confirm:
                // Disposes any held subscription before returning to preview.
                if (mDisposable != null) {
                    mDisposable.dispose();
                }
                mCameraView.removeCallbacks(mStopCameraRunnable); // 取消关闭相机回调
                // Back to preview mode, so onPause and onResume manage the camera again.
                switchPreviewView(true);
                if (mPicture != null && !mPicture.isRecycled()) {
                    mPicture.recycle();
                }
                mPicture = null;
                mTakingPicture = false;
                mTakePicBtn.setClickable(true);
                // Reopens directly, since the activity is already resumed and onResume will not
                // run.
                safeOpenCamera();
                mFaceHint.setText("");
                break;
            case R.id.iv_close_camera:
            case R.id.iv_right_rotate:
                finish();
                break;
            case R.id.btn_shutter:
                // Returns when doubleClicked reports a repeat tap.
                if (GuestUtils.doubleClicked()) {
                    return;
                }
                // A shot needs an opened camera and no capture in flight; both failures show the
                // not-ready toast.
                if (mCameraView == null || !mCameraView.isOpened() || mTakingPicture) {
                    ToastUtils.toastMiddle("相机还未初始化完成");
                    return;
                }
                // The busy flag is set and the shutter disabled before the call; onPictureTaken or
                // onCameraError clear both.
                mTakingPicture = true;
                mTakePicBtn.setClickable(false);
                try {
                    // Takes a snapshot of the preview; the result arrives asynchronously in
                    // onPictureTaken.
                    mCameraView.takePictureSnapshot();
                } catch (RuntimeException e) {
                    mTakingPicture = false;
                    mTakePicBtn.setClickable(true);
                    CrashReport.postCatchedException(e);
                    ToastUtils.toastMiddle("拍照失败，请重试");
                }
                break;
            case R.id.iv_camera_switch:
                // Facing cannot change while a capture is in flight; otherwise it flips between
                // front and back.
                if (mCameraView != null && !mTakingPicture) {
                    mTakePicBtn.setClickable(true);
                    Facing facing = mCameraView.getFacing();
                    if (facing == Facing.FRONT) {
                        mCameraView.setFacing(Facing.BACK);
                    } else {
                        mCameraView.setFacing(Facing.FRONT);
                    }
                }
                break;
            case R.id.camera_shutter_flash:
                // A tap toggles flash: AUTO turns it off, and any other mode turns it to AUTO.
                boolean flashOpen = mCameraView.getFlash() != Flash.AUTO;
                setFlash(flashOpen);
                break;
        }
    }

    /**
     * Opens only when closed; a RuntimeException is reported, a permission hint is shown and the
     * activity finishes.
     */
    public final void safeOpenCamera() {
        try {
            if (mCameraView != null && !mCameraView.isOpened()) {
                mCameraView.open();
            }
        } catch (RuntimeException e) {
            CrashReport.postCatchedException(e);
            ToastUtils.toast("请检查相机权限是否开启");
            finish();
        }
    }

    /**
     * Closes only when opened; a RuntimeException is reported and otherwise ignored.
     */
    public final void safeCloseCamera() {
        try {
            if (mCameraView != null && mCameraView.isOpened()) {
                mCameraView.close();
            }
        } catch (RuntimeException e) {
            CrashReport.postCatchedException(e);
        }
    }

    /**
     * On maps to Flash.AUTO and off to Flash.OFF; the icon follows, and the choice is stored under
     * "FLASH" for the next launch.
     */
    public final void setFlash(boolean isOpen) {
        if (isOpen) {
            mCameraView.setFlash(Flash.AUTO);
            mFlashBtn.setImageResource(R.drawable.ic_camera_shutter_flash_open);
        } else {
            mCameraView.setFlash(Flash.OFF);
            mFlashBtn.setImageResource(R.drawable.ic_camera_shutter_flash_close);
        }
        SpUtil.save("FLASH", isOpen);
    }
}
