/*
 * Full-screen photo capture screen built on com.google.android.cameraview's CameraView. The live
 * preview takes a picture, which is turned upright, mirrored for the front camera and shown for
 * review. On confirm it draws the watermark view onto the photo, saves it and returns the path as
 * the activity result. mIsPreviewView, set by switchPreviewView, decides whether onResume and
 * onPause start or stop the camera. onPictureTaken stops the camera right away, and retake
 * restarts it directly.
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

import com.google.android.cameraview.CameraView;
import com.quavora.artisan.R;
import com.quavora.artisan.utils.BitmapUtils;
import com.quavora.artisan.utils.FileUtils;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.manager.ArtisanAccount;
import com.quavora.common.utils.GuestUtils;
import com.quavora.common.utils.SpUtil;
import com.quavora.common.utils.ToastUtils;
import com.quavora.common.view.CalendarUtils;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class CameraActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Result extra key holding the saved photo path.
     */
    public static String KEY_PICTURE_PATH = "key_picture_path";
    /**
     * Extra key for the watermark location text; null or empty hides the location line.
     */
    public static String KEY_LOCATION_STR = "KEY_LOCATION_STR";
    public TextView mTimeTv;
    public View mTakePicBtn;
    public View mWaterMakerView;
    public View mSwitchBtn;
    public TextView mFaceHint;
    public CameraView mCameraView;
    /**
     * Preset to width 1080 before getMetrics, so the watermark scale has a divisor if no window
     * service is returned.
     */
    public DisplayMetrics mDisplayMetrics;
    public ImageView mFlashBtn;
    public View mTopContainer;
    public View mBottomContainer;
    public View mBottomPreviewContainer;
    public ImageView mPreViewImg;
    /**
     * True in live preview, false while a capture is under review; it gates the camera start and
     * stop in onResume and onPause.
     */
    public boolean mIsPreviewView;
    public Disposable mDisposable;
    public View mConfirmBtn;
    /**
     * Formats the watermark timestamp as year, month, day, hour and minute with Chinese unit
     * characters.
     */
    public SimpleDateFormat mTimeFormator = new SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.CHINA);
    public Bitmap mPicture;
    /**
     * Save file name: "jy" plus the capture time in milliseconds, plus ".jpg".
     */
    public String mPicName;

    public CameraActivity() {
        CalendarUtils.getFixedSkewedTimeMillis();
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
    }

    @Override
    public int getLayoutId() {
        // Returns -1; the layout is set directly in onCreate.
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
        mDisplayMetrics.widthPixels = 1080;
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(mDisplayMetrics);
        }
        setContentView(R.layout.activity_camera_layout);
        mFaceHint = findViewById(R.id.text_camera_face_hint);
        mCameraView = findViewById(R.id.camera);
        mSwitchBtn = findViewById(R.id.iv_camera_switch);
        mTakePicBtn = findViewById(R.id.btn_shutter);
        mTopContainer = findViewById(R.id.rl_camera_top_container);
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
        // Restores the stored flash choice; setFlash stores it again under "FLASH".
        setFlash(SpUtil.findBoolean("FLASH"));
        // init camera default facing
        int defaultFacing = getIntent().getBooleanExtra("KEY_BACK", false)?
                CameraView.FACING_BACK: CameraView.FACING_FRONT;
        // KEY_BACK true picks FACING_BACK; an absent or false extra picks the front camera.
        mCameraView.setFacing(defaultFacing);
        String userStr = ArtisanAccount.getInstance().getAccount().name;
        String locationStr = getIntent().getStringExtra(KEY_LOCATION_STR);
        ((TextView) findViewById(R.id.tv_photo_self_name)).setText(userStr == null ? "未知" : userStr);
        ((TextView) findViewById(R.id.tv_photo_location)).setText(locationStr == null ? "未知" : locationStr);
        // The location line is hidden when the extra is null or empty, after its text has been
        // set.
        if (TextUtils.isEmpty(locationStr)) {
            findViewById(R.id.tv_photo_location).setVisibility(View.GONE);
        }
        mFlashBtn.setOnClickListener(this);
        findViewById(R.id.iv_camera_exit_without_confirm).setOnClickListener(this);
        findViewById(R.id.iv_close_camera).setOnClickListener(this);
        findViewById(R.id.iv_right_rotate).setOnClickListener(this);
        // Starts in preview mode so onResume starts the camera.
        switchPreviewView(true);
        mTimeTv.setText(mTimeFormator.format(CalendarUtils.getFixedSkewedTimeMillis()));

        // The opened and closed callbacks only defer to the base class; onPictureTaken does the
        // capture work.
        mCameraView.addCallback(new CameraView.Callback() {

            @Override
            public void onCameraOpened(CameraView cameraView) {
                super.onCameraOpened(cameraView);
            }

            @Override
            public void onCameraClosed(CameraView cameraView) {
                super.onCameraClosed(cameraView);
            }

            @Override
            public void onPictureTaken(CameraView cameraView, byte[] data) {
                super.onPictureTaken(cameraView, data);
                // Capture time, used for the file name.
                long current = CalendarUtils.getFixedSkewedTimeMillis();
                // Switches to review first, then runs the stop, so the camera stops while the
                // still is shown.
                switchPreviewView(false);
                runOnUiThread(mStopCameraRunnable);
                // Front facing decides both the rotation angle and the mirroring.
                boolean flip = cameraView.getFacing() == CameraView.FACING_FRONT;
                Bitmap bitmap = BitmapUtils.getBitmap(
                        data,
                        mCameraView.getWidth(),
                        mCameraView.getHeight(),
                        false);
                Matrix matrix = new Matrix();
                // Landscape-shaped captures are turned upright, 90 degrees for the back camera and
                // 270 for the front; e.g. 1920x1080 becomes 1080x1920.
                if (bitmap.getWidth() > bitmap.getHeight()) {
                    matrix.postRotate(flip? 270: 90);
                }
                if (flip) {
                    matrix.postScale(-1, 1); // 镜像水平翻转
                }
                // Applies the rotation and then the mirroring to the full bitmap, with filtering
                // on.
                mPicture = Bitmap.createBitmap(bitmap, 0, 0,
                            bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                mPicName = "jy" + current + ".jpg";
                BitmapUtils.setImage(CameraActivity.this, mPreViewImg, mPicture);
                // Re-enables the shutter that was disabled when the picture was requested.
                mTakePicBtn.setClickable(true);
            }
        });
    }

    /**
     * Shows either the live camera with its switch, flash and shutter controls or the captured
     * image with the review container, and records the mode for onResume and onPause.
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
     * Starts the camera; a RuntimeException is reported, a permission hint is shown and the screen
     * is closed.
     */
    public Runnable mOpenCameraRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                mCameraView.start();
            } catch (RuntimeException e) {
                CrashReport.postCatchedException(e);
                ToastUtils.toast("请检查相机权限是否开启");
                finish();
            }
        }
    };

    /**
     * Stops the camera; used by onPause and right after a capture.
     */
    public Runnable mStopCameraRunnable = new Runnable() {
        @Override
        public void run() {
            mCameraView.stop();
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Starts the camera only in preview mode; during review it stays stopped.
        if (mIsPreviewView) {
            runOnUiThread(mOpenCameraRunnable);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the camera only in preview mode, since capture has already stopped it in review
        // mode.
        if (mIsPreviewView) {
            runOnUiThread(mStopCameraRunnable);
        }
    }

    @Override
    public void onClick(View v) {
        CalendarUtils.getFixedSkewedTimeMillis();
        switch (v.getId()) {
            case R.id.iv_camera_photo_confirm:
                Intent intent = new Intent();
                // The watermark view is rendered to a bitmap and drawn onto the photo.
                Bitmap waterMarkBitmap = BitmapUtils.convertViewToBitmap(mWaterMakerView);
                // Photo width adjusted to screen density, divided by the screen width; e.g. 2160
                // pixels at matching density on a 1080-pixel screen gives 2.0.
                float scale = (float) mPicture.getScaledWidth(mDisplayMetrics) / mDisplayMetrics.widthPixels;
                mPicture = BitmapUtils.newBitmapToWatermark(mPicture, waterMarkBitmap, scale);
                String photoPath = FileUtils.savePicture(mPicture, mPicName);
                intent.putExtra(KEY_PICTURE_PATH, photoPath);
                // The saved path goes back to the caller under KEY_PICTURE_PATH.
                setResult(RESULT_OK, intent);
                if (mPicture != null && !mPicture.isRecycled()) {
                    mPicture.recycle();
                }
                finish();
                break;
            case R.id.iv_camera_exit_without_confirm:
                if (mDisposable != null) {
                    mDisposable.dispose();
                }
                // Returns to preview, frees the reviewed bitmap and restarts the camera directly,
                // since onResume will not run.
                switchPreviewView(true);
                mPicture.recycle();
                mCameraView.start();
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
                // Needs an opened camera, or the not-ready toast is shown.
                if (mCameraView == null || !mCameraView.isCameraOpened()) {
                    ToastUtils.toastMiddle("相机还未初始化完成");
                    return;
                }
                // The shutter stays disabled until onPictureTaken re-enables it.
                mTakePicBtn.setClickable(false);
                mCameraView.takePicture();
                break;
            case R.id.iv_camera_switch:
                if (mCameraView != null) {
                    mTakePicBtn.setClickable(true);
                    int facing = mCameraView.getFacing();
                    // Flips between front and back; any facing other than front becomes front...
                    // toggled from the current value.
                    mCameraView.setFacing(facing == CameraView.FACING_FRONT ?
                            CameraView.FACING_BACK : CameraView.FACING_FRONT);
                }
                break;
            case R.id.camera_shutter_flash:
                // A tap toggles flash: AUTO turns it off, and any other mode turns it to AUTO.
                boolean flashOpen = mCameraView.getFlash() != CameraView.FLASH_AUTO;
                setFlash(flashOpen);
                break;
        }
    }

    /**
     * On maps to FLASH_AUTO and off to FLASH_OFF; the icon follows, and the choice is stored under
     * "FLASH" for the next launch.
     */
    public final void setFlash(boolean isOpen) {
        if (isOpen) {
            mCameraView.setFlash(CameraView.FLASH_AUTO);
            mFlashBtn.setImageResource(R.drawable.ic_camera_shutter_flash_open);
        } else {
            mCameraView.setFlash(CameraView.FLASH_OFF);
            mFlashBtn.setImageResource(R.drawable.ic_camera_shutter_flash_close);
        }
        SpUtil.save("FLASH", isOpen);
    }
}
