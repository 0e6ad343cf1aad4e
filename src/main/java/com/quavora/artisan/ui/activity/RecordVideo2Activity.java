/*
 * Records a short video with the CameraView library, plays the finished take back, and returns its
 * path to the caller as the "PATH" extra of the starting intent. One button both starts and stops
 * a take. Starting builds a timestamped file under FileUtils.getLocalVideoPath(), and the
 * CameraListener's onVideoTaken then plays that file in the AliPlayerView and reveals confirm.
 * Confirm compresses the take on a worker thread and passes back the compressed path, or the raw
 * one when compression gives null. currentVideoFilePath is the shared state: re-record and cancel
 * delete it, and confirm reads it.
 */
package com.quavora.artisan.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quavora.artisan.R;
import com.quavora.artisan.utils.FileUtils;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.utils.CompressionUtils;
import com.quavora.common.utils.GuestUtils;
import com.quavora.common.utils.ToastUtils;
import com.quavora.common.view.AliPlayerView;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.VideoResult;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.controls.Mode;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class RecordVideo2Activity extends BaseActivity implements View.OnClickListener {

    public CameraView mCameraView;
    public TextView mCancelBtn;
    public TextView mConfirmBtn;
    public View mReRecordBtn;
    /**
     * True between takeVideo and stopVideo; it decides whether the re-record button starts or
     * stops a take.
     */
    public boolean isRecording = false;
    public AliPlayerView videoView;
    /**
     * Path of the latest take. It is set when a take starts, deleted on re-record and cancel, and
     * read by confirm.
     */
    public String currentVideoFilePath;
    public long videoStartTime;
    public TextView recordName;
    /**
     * Set on the first accepted confirm and not cleared in this class, because the activity
     * finishes once compression returns; it keeps a second compression from starting.
     */
    public boolean isUploading = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_record_video2);
        videoView = findViewById(R.id.videoView);
        findViewById(R.id.btn_flash).setOnClickListener(this);
        findViewById(R.id.btn_facing).setOnClickListener(this);
        mCameraView = findViewById(R.id.cameraView);
        mCancelBtn = findViewById(R.id.btn_cancel);
        mConfirmBtn = findViewById(R.id.btn_confirm);
        mReRecordBtn = findViewById(R.id.mbtn_re_record);
        recordName = findViewById(R.id.name);
        recordName.setText("开始");
        // Confirm stays hidden until onVideoTaken has a finished file to hand back.
        mConfirmBtn.setVisibility(View.GONE);
        initCamera();

        mCancelBtn.setOnClickListener(this);
        mConfirmBtn.setOnClickListener(this);
        mReRecordBtn.setOnClickListener(this);

    }

    /**
     * Binds the camera to this activity's lifecycle, switches it to video mode and hooks the
     * listener that drives playback. If the view was not found, it only shows a toast.
     */
    public void initCamera() {
        if (null == mCameraView) {
            ToastUtils.toast("未能获取到相机！");
            return;
        }
        mCameraView.setLifecycleOwner(this);
        mCameraView.setMode(Mode.VIDEO);//设置为视频模式
        mCameraView.addCameraListener(new CameraListener() {


            @Override
            public void onVideoTaken(@NonNull VideoResult result) {
                super.onVideoTaken(result);
                // The result carries the file given to takeVideo, so playback shows the take that
                // was just stopped.
                playVideo(result.getFile());
                // Confirm appears here, once the file is written, and not at the moment stop is
                // tapped.
                mConfirmBtn.setVisibility(View.VISIBLE);
            }

            @Override
            public void onVideoRecordingStart() {
                super.onVideoRecordingStart();
                videoStartTime = System.currentTimeMillis();
            }

            @Override
            public void onVideoRecordingEnd() {
                super.onVideoRecordingEnd();

            }
        });
    }

    /**
     * Shows the player over the camera preview and hands it the file path.
     */
    public final void playVideo(File file) {
        videoView.setVisibility(View.VISIBLE);
        videoView.setVideo(file.getPath(), true);
    }

    @Override
    public int getLayoutId() {
        return -1;
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {

    }

    /**
     * The name holds the date and time to the second, so two takes started within one second get
     * the same name.
     */
    public final String getVideoName() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String name = "VID_" + sdf.format(new Date()) + ".mp4";
        return name;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_flash:
                if (null == mCameraView) {
                    return;
                }
                // Any mode other than ON, such as OFF or AUTO, switches to ON; ON switches to OFF.
                mCameraView.setFlash(mCameraView.getFlash() == Flash.ON ? Flash.OFF : Flash.ON);
                break;
            case R.id.btn_facing:
                if (null == mCameraView) {
                    return;
                }
                mCameraView.setFacing(mCameraView.getFacing() == Facing.FRONT ? Facing.BACK : Facing.FRONT);
                break;
            case R.id.btn_cancel:
                // Deletes the latest take and leaves without setResult, so the caller gets
                // RESULT_CANCELED.
                FileUtils.delFile(currentVideoFilePath);
                finish();
                break;
            case R.id.btn_confirm:
                // Double taps, and taps while compression runs, are dropped. isUploading is set
                // before the thread starts, so a tap in between is also refused.
                if (GuestUtils.doubleClicked()) {
                    return;
                }
                if (isUploading) {
                    return;
                }
                isUploading = true;
                long s  = System.currentTimeMillis();
                // Compression runs off the UI thread, under the loading dialog, before finish(). A
                // null result falls back to the uncompressed recording.
                showLoading(null);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        final String path = CompressionUtils.compressVideo(currentVideoFilePath);
                        long e = System.currentTimeMillis();
                        // setResult and finish must run on the UI thread. Reusing the starting
                        // intent also returns the caller's own extras.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Intent intent = getIntent();

                                if (null == path) {
                                    intent.putExtra("PATH", currentVideoFilePath);
                                } else {
                                    intent.putExtra("PATH", path);
                                }
                                setResult(Activity.RESULT_OK, intent);
                                finish();
                            }
                        });
                    }
                }).start();
                break;
            case R.id.mbtn_re_record:
                // One button toggles the state. While recording it stops the take, and confirm
                // shows once onVideoTaken has the finished file; otherwise it discards the last
                // file and starts a new one.
                if (isRecording) {
                    // Stopping is asynchronous; the finished file arrives later in onVideoTaken.
                    mCameraView.stopVideo();
                    isRecording = false;
                    recordName.setText("重拍");
                } else {
                    videoView.pause();
                    videoView.setVisibility(View.GONE);
                    FileUtils.delFile(currentVideoFilePath);
                    // A separator is put between the folder and the timestamped name.
                    currentVideoFilePath = FileUtils.getLocalVideoPath() + File.separator + getVideoName();
                    File f = new File(currentVideoFilePath);

                    mCameraView.takeVideo(f);
                    isRecording = true;
                    // INVISIBLE hides confirm but keeps its layout space while a new take runs.
                    mConfirmBtn.setVisibility(View.INVISIBLE);
                    recordName.setText("停止");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The camera is opened and closed with the activity's foreground state, and destroyed with
        // the activity itself.
        mCameraView.open();
    }

    @Override
    public void onPause() {
        super.onPause();
        mCameraView.close();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mCameraView.destroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for request 1 that carries a Uri returns that Uri, not a path string, as PATH
        // and closes the activity.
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

}
