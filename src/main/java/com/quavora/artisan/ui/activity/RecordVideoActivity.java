/*
 * Records up to 15.4 seconds of video with the legacy Camera and MediaRecorder APIs onto one
 * SurfaceView, then loops the take on the same surface and returns its path as the "PATH" extra.
 * The SurfaceHolder callbacks own the camera: surfaceCreated opens it through the permission
 * dispatcher, and surfaceDestroyed stops any take and releases it. RecordButton events drive each
 * take. Start unlocks the camera and starts a MediaRecorder. Stop tears the recorder down,
 * releases the camera and prepares the MediaPlayer on the file. A hold that is too short stops the
 * recorder and shows a toast. The album button returns a picked video's Uri instead.
 */
package com.quavora.artisan.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.quavora.artisan.R;
import com.quavora.artisan.ui.view.RecordButton;
import com.quavora.artisan.utils.BitmapUtils;
import com.quavora.artisan.utils.FileUtils;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.utils.CollectionUtils;
import com.quavora.common.utils.ToastUtils;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class RecordVideoActivity extends BaseActivity implements SurfaceHolder.Callback, MediaRecorder.OnErrorListener, View.OnClickListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {

    public SurfaceView surfaceView;
    public TextView mCameraInfoTv;
    public SurfaceHolder mSurfaceHolder;
    public Camera mCamera;
    public Camera.Parameters mParameters;
    public MediaRecorder mediaRecorder;
    public MediaPlayer mMediaPlayer;
    public RecordButton mRecordBtn;
    /**
     * Path of the take being recorded. It is rebuilt on each start and copied to saveVideoPath
     * once that take stops.
     */
    public String currentVideoFilePath;
    public TextView mCancelBtn;
    public TextView mConfirmBtn;
    public View mReRecordBtn;
    /**
     * The finished take: confirm returns it and cancel deletes it. It is empty until the first
     * take stops.
     */
    public String saveVideoPath = "";
    /**
     * Set only around stopRecord in onCancelListener. While it is true, the start and stop
     * handlers return at once.
     */
    public boolean mIsStopping;//是否在停止录制

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_record_video);
        mCameraInfoTv = findViewById(R.id.cameraInfo);
        surfaceView = findViewById(R.id.surface);
        mSurfaceHolder = surfaceView.getHolder();
        mSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        // Keeps the display awake while this surface is shown.
        mSurfaceHolder.setKeepScreenOn(true);
        mSurfaceHolder.addCallback(this);

        findViewById(R.id.btn_flash).setOnClickListener(this);
        findViewById(R.id.btn_facing).setOnClickListener(this);

        // One player serves every take; it is reset between takes and released in onDestroy.
        mMediaPlayer = new MediaPlayer();
        mCancelBtn = findViewById(R.id.btn_cancel);
        mConfirmBtn = findViewById(R.id.btn_confirm);
        mRecordBtn = findViewById(R.id.btn_record);
        mReRecordBtn = findViewById(R.id.mbtn_re_record);
        // Re-record and confirm stay hidden until a take has stopped and its playback has been
        // prepared.
        mReRecordBtn.setVisibility(View.GONE);
        mConfirmBtn.setVisibility(View.GONE);

        findViewById(R.id.iv_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                // Request code 1 is the one onActivityResult accepts.
                startActivityForResult(i, 1);
            }
        });
        mCancelBtn.setOnClickListener(this);
        mConfirmBtn.setOnClickListener(this);
        mReRecordBtn.setOnClickListener(this);

        // 15400 ms, or 15.4 s, matches the recorder's own setMaxDuration in configMediaRecorder.
        mRecordBtn.setMaxRecordDuration(15400L);
        mRecordBtn.setOnRecordStatusListener(new RecordButton.OnRecordStatusListener() {

            @Override
            public void onStartListener() {
                // No take starts when there is no video folder or while a cancel is stopping the
                // recorder.
                if (null == FileUtils.getLocalVideoPath() || mIsStopping) {
                    return;
                }
                // Deletes the previous take, which was never confirmed, before a new one replaces
                // it.
                FileUtils.delFile(currentVideoFilePath);
                // Folder and name are joined with no separator, so getLocalVideoPath must end with
                // one for the file to land inside it.
                currentVideoFilePath = FileUtils.getLocalVideoPath() + getVideoName();
                startRecord();

            }

            @Override
            public void onStopListener() {
                // Does nothing when no recorder is running, for example when startRecord failed
                // and cleared it, or when a cancel is in progress.
                if (mIsStopping || null == mediaRecorder) {
                    return;
                }
                stopRecord();
                if (null != mCamera) {
                    // startRecord unlocked the camera for MediaRecorder, so it is locked again
                    // before release.
                    mCamera.lock();
                }
                // Playback draws on the same SurfaceHolder as the preview, so the camera is freed
                // before the player takes the display.
                releaseCamera();
                saveVideoPath = currentVideoFilePath;
                try {
                    if (null != mMediaPlayer) {
                        mMediaPlayer.setDataSource(saveVideoPath);
                        mMediaPlayer.setOnPreparedListener(RecordVideoActivity.this);
                        mMediaPlayer.setDisplay(mSurfaceHolder);
                        mMediaPlayer.prepare();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // The take cannot be played, so the camera is reopened for a new one.
                    mMediaPlayer.reset();
                    initCamera();
                    mRecordBtn.setEnabled(true);
                    return;
                }
                // Reached only when prepare succeeded; the take can now be kept or redone.
                mReRecordBtn.setVisibility(View.VISIBLE);
                mConfirmBtn.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCancelListener() {
                if (mIsStopping) {
                    return;
                }
                // The flag makes the start and stop handlers ignore events during this stop.
                // stopRecord disables the button, so it is enabled again here.
                mIsStopping = true;
                stopRecord();
                mRecordBtn.setEnabled(true);
                mIsStopping = false;
                ToastUtils.toastMiddle("录制时间太短啦，请按住拍摄按钮不要松开~");
            }
        });
    }

    @Override
    public int getLayoutId() {
        return -1;
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {

    }

    // 此处调用了initCamera 方法，注意保证initCamera 在Surface 创建之后再调用
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // If any of the three permissions is missing, this requests them instead of opening the
        // camera.
        RecordVideoActivityPermissionsDispatcher.initCameraWithPermissionCheck(RecordVideoActivity.this);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The camera is released whenever the surface goes away; surfaceCreated opens it again
        // through the permission check. A running take is stopped first.
        if (null != mediaRecorder) {
            stopRecord();
            mRecordBtn.setEnabled(true);
            if (null != mCamera) {
                mCamera.lock();
            }
        }
        releaseCamera();
    }

    /**
     * Opens a camera only when none is held, so repeated calls from surfaceCreated, startRecord
     * and re-record reuse it but reapply the preview display, the parameters and the preview
     * start. Exceptions from those steps are caught and ignored.
     */
    public void initCamera() {
        if (null == mCamera) {
            // 获取首个后置摄像头
            mCamera = Camera.open();
        }
        // Camera.open() returns null on a device without a back-facing camera.
        if (null == mCamera) {
            ToastUtils.toast("未能获取到相机！");
            return;
        }
        try {
            mCamera.setPreviewDisplay(mSurfaceHolder);
            configCameraParams();
            mCamera.startPreview(); // 开始预览
        } catch (Exception e) {
        }
    }

    /**
     * Does nothing once mCamera is null. Clearing it lets the next initCamera open a fresh camera.
     */
    public final void releaseCamera() {
        if (null != mCamera) {
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    /**
     * 配置camera 的属性
     */
    public final void configCameraParams() {
        mParameters = mCamera.getParameters();
        // 根据屏幕方向配置相机的显示方向
        if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
            mParameters.set("orientation", "portrait");
            mCamera.setDisplayOrientation(90);
        } else {
            mParameters.set("orientation", "landscape");
            mCamera.setDisplayOrientation(0);
        }

        // 聚焦模式设置为连续对焦
        mParameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
        // Tells the camera driver that this preview is for video recording.
        mParameters.setRecordingHint(true);

        // 用于显示的预览图像尺寸
        int[] previewSize = BitmapUtils.getBestVideoSize(mParameters.getSupportedPreviewSizes(), 720, 480);
        int[] pictureSize = BitmapUtils.getBestVideoSize(mParameters.getSupportedPictureSizes(), 720, 480);
        int[] videoSize = BitmapUtils.getBestVideoSize(mParameters.getSupportedVideoSizes() == null ? mParameters.getSupportedPreviewSizes() : mParameters.getSupportedVideoSizes(),
                720, 480);
        // Only the preview size is applied here; picture and video sizes are logged, and
        // configMediaRecorder picks the video size again.
        mParameters.setPreviewSize(previewSize[0], previewSize[1]);

        Log.e("RecordVideo", "preview: " + Arrays.toString(previewSize) + "\n" +
                "picture: " + Arrays.toString(pictureSize) + "\n" +
                "video: " + Arrays.toString(videoSize));
        mCamera.setParameters(mParameters);
    }

    /**
     * Opens the camera through the permission check and unlocks it so MediaRecorder can use it,
     * then prepares and starts. On IOException the recorder is reset, released and cleared, the
     * camera is relocked, and false is returned.
     */
    public boolean startRecord() {
        RecordVideoActivityPermissionsDispatcher.initCameraWithPermissionCheck(this);
        if (null != mCamera) {
            mCamera.unlock();
        }
        configMediaRecorder();
        try {
            mediaRecorder.prepare();
            mediaRecorder.start();
            long startTimeMillis = System.currentTimeMillis();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            mediaRecorder.reset();
            mediaRecorder.release();
            mediaRecorder = null;
            if (null != mCamera) {
                mCamera.lock();
            }
        }
        return false;
    }

    /**
     * Returns at once when no recorder exists. Otherwise it disables the record button until a
     * caller enables it again. The error listener and preview are detached before stop so no
     * callbacks arrive during teardown.
     */
    public void stopRecord() {
        if (null == mediaRecorder) {
            return;
        }
        mRecordBtn.setEnabled(false);
        mediaRecorder.setOnErrorListener(null);
        mediaRecorder.setPreviewDisplay(null);
        try {
            // stop() throws when too little data was recorded, such as on a very short hold. The
            // exception is ignored, and the recorder is released anyway.
            mediaRecorder.stop();
        } catch (Exception e) {
        }
        mediaRecorder.reset();
        mediaRecorder.release();
        mediaRecorder = null;
    }

    /**
     * MediaRecorder needs this order: camera and sources first, then the output format, then
     * encoders and sizes, with the output file set before prepare.
     */
    @SuppressWarnings("deprecation")
    public final void configMediaRecorder() {
        mediaRecorder = new MediaRecorder();
        mediaRecorder.reset();
        mediaRecorder.setCamera(mCamera);
        mediaRecorder.setOnErrorListener(this);
        mediaRecorder.setPreviewDisplay(mSurfaceHolder.getSurface());
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        CamcorderProfile mProfile = CamcorderProfile.get(CamcorderProfile.QUALITY_480P);
        mediaRecorder.setAudioEncodingBitRate(44100);
        // The 480P profile supplies the frame rate. Video bitrate is 2 MiB/s (2097152) when the
        // profile's rate is higher, else 1048576; for example, a profile rate of 2500000 gives
        // 2097152.
        if (mProfile.videoBitRate > 2 * 1024 * 1024) {
            mediaRecorder.setVideoEncodingBitRate(2 * 1024 * 1024);
        } else {
            mediaRecorder.setVideoEncodingBitRate(1024 * 1024);
        }
        mediaRecorder.setVideoFrameRate(mProfile.videoFrameRate);

        // Tags every file with a 90 degree rotation for players, whatever the screen orientation.
        mediaRecorder.setOrientationHint(90);
        List<Camera.Size> videoSizes = mParameters.getSupportedVideoSizes();
        // Uses the same pick and null fallback as configCameraParams, so the recorded size matches
        // the logged video size.
        int[] bestVideoSize = BitmapUtils.getBestVideoSize(videoSizes == null ? mParameters.getSupportedPreviewSizes() : videoSizes, 720, 480);

        mediaRecorder.setVideoSize(bestVideoSize[0], bestVideoSize[1]);
        mediaRecorder.setMaxDuration(15400);
        mediaRecorder.setOutputFile(currentVideoFilePath);
    }

    /**
     * The name holds the date and time to the second, so takes started within one second share a
     * name.
     */
    public final String getVideoName() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
        return "VID_" + sdf.format(new Date()) + ".mp4";
    }


    /**
     * Resets the recorder but leaves the field set, so a later stopRecord still runs stop, catches
     * its exception, and releases it.
     */
    @Override
    public void onError(MediaRecorder mr, int what, int extra) {
        try {
            if (mediaRecorder != null) {
                mediaRecorder.reset();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_flash:
                if (null == mCamera) {
                    return;
                }
                Camera.Parameters param = mCamera.getParameters();
                // A camera without flash modes ignores the tap.
                if (CollectionUtils.isEmpty(param.getSupportedFlashModes())) {
                    return;
                }
                // Any flash mode other than torch, including off or auto, switches the torch on.
                if (Camera.Parameters.FLASH_MODE_TORCH.equals(mCamera.getParameters().getFlashMode())) {
                    param.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                } else {
                    param.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                }
                mCamera.setParameters(param);
                break;
            case R.id.btn_cancel:
                // Deletes the stopped take, if any, and leaves without a result.
                FileUtils.delFile(saveVideoPath);
                finish();
                break;
            case R.id.btn_confirm:
                Intent intent = getIntent();
                // PATH holds a String here, but the album route puts a Uri under the same key, so
                // callers must accept both.
                intent.putExtra("PATH", saveVideoPath);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            case R.id.mbtn_re_record:
                // Acts only while the looping playback is running.
                if (null != mMediaPlayer && mMediaPlayer.isPlaying()) {
                    mMediaPlayer.stop();
                    mMediaPlayer.setDisplay(null);
                    mMediaPlayer.reset();
                    FileUtils.delFile(currentVideoFilePath);
                    // onStopListener released the camera, so it is reopened for the next take.
                    initCamera();
                    mRecordBtn.setEnabled(true);
                    mReRecordBtn.setVisibility(View.INVISIBLE);
                    mConfirmBtn.setVisibility(View.INVISIBLE);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The camera is handled by surfaceDestroyed; here only playback is paused.
        mMediaPlayer.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops and frees the single player made in onCreate.
        mMediaPlayer.stop();
        mMediaPlayer.release();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Answers the album pick started with code 1. The chosen Uri itself, not a path string,
        // goes back as PATH.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && null != data) {
            Uri uri = data.getData();
            if (uri != null) {
                Intent i = getIntent();
                i.putExtra("PATH", uri);
                setResult(Activity.RESULT_OK, i);
                finish();
            }
        }
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
    }

    /**
     * Playback starts once the player is ready and repeats until re-record or exit.
     */
    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.start();
        mediaPlayer.setLooping(true);
    }
}
