/*
 * Wraps an AliVcMediaPlayer in a FrameLayout with a surface, seek bar, time labels and play/pause
 * buttons. The constructor inflates the layout and wires the surface and seek bar callbacks, then
 * builds the player in initPlayer, and setVideo hands the player a path. Once a frame shows, a
 * Handler calls showVideoProgressInfo about every second; each call refreshes the bar and labels,
 * then reschedules itself until completion or detach. The flags inSeek and isCompleted are shared
 * by the seek bar, the player listeners and the refresher, and they stop the refresher from
 * overwriting the bar while a seek is pending.
 */
package com.quavora.artisan.ui.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alivc.player.AliVcMediaPlayer;
import com.alivc.player.MediaPlayer;
import com.quavora.artisan.R;

import java.lang.ref.WeakReference;
import java.util.Formatter;
import java.util.Locale;

public class AliVideoView extends FrameLayout implements View.OnClickListener {
    private SurfaceView mSurfaceView;
    private View mControllerView;
    private TextView mCurrentTime, mEndTime;
    private SeekBar mProgress;
    private ImageButton mPauseButton;
    private ImageButton mFullScreenButton;
    private ImageButton mContinueCenterBtn;

    StringBuilder mFormatBuilder;
    Formatter mFormatter;

    /**
     * True from the moment the user releases the seek bar until the seek completes or a frame
     * shows. While it is true, the refresher leaves the bar and labels alone, so the thumb does
     * not jump back to the old position.
     */
    private boolean inSeek = false;
    /**
     * Set once playback finishes and never cleared here; after that, a seek no longer sets inSeek.
     */
    private boolean isCompleted = false;

    private AliVcMediaPlayer mPlayer;


    /**
     * Runs on the UI thread: message 0 triggers a refresh, and that refresh posts the next message
     * 0, giving a loop of roughly one tick per second.
     */
    private Handler progressUpdateTimer = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            showVideoProgressInfo();
        }
    };


    public AliVideoView(Context context) {
        this(context, null);
    }

    public AliVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AliVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // 初始化SDK
        AliVcMediaPlayer.init(this.getContext(), "");

        LayoutInflater.from(context).inflate(R.layout.view_video, this, true);
        mSurfaceView = (SurfaceView) findViewById(R.id.surface);
        mProgress = (SeekBar) findViewById(R.id.mediacontroller_progress);
        mEndTime = (TextView) findViewById(R.id.time);
        mCurrentTime = (TextView) findViewById(R.id.time_current);
        mPauseButton = (ImageButton) findViewById(R.id.pause);
        mFullScreenButton = (ImageButton) findViewById(R.id.fullscreen);
        mContinueCenterBtn = (ImageButton) findViewById(R.id.continue_center);
        mControllerView = findViewById(R.id.controller);
        mFormatBuilder = new StringBuilder();
        mPauseButton.setOnClickListener(this);
        mContinueCenterBtn.setOnClickListener(this);
        mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());
        mSurfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder surfaceHolder) {
                surfaceHolder.setKeepScreenOn(true);
                if (mPlayer != null) {
                    mPlayer.setVideoSurface(surfaceHolder.getSurface());
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
                if (mPlayer != null) {
                    mPlayer.setSurfaceChanged();
                }

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
            }
        });


        mProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mPlayer != null) {
                    // The thumb's value is in milliseconds, because showVideoProgressInfo sets the
                    // bar's max to the duration.
                    mPlayer.seekTo(seekBar.getProgress());
                    // A seek after completion leaves inSeek false; otherwise inSeek stays set
                    // until onSeekCompleted or onFrameShow clears it.
                    if(isCompleted) inSeek = false;
                    else inSeek = true;
                    Log.d("AliVideoView","onStopTrackingTouch , inSeek= " + inSeek);

                }
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }
        });
        // The player is built here, so the first onAttachedToWindow finds it and does not build a
        // second one.
        initPlayer();
    }


    public void setVideo(String videoPath) {
        if (mPlayer != null)
            mPlayer.prepareToPlay(videoPath);
    }

    public void initPlayer() {

        mPlayer = new AliVcMediaPlayer(getContext(), mSurfaceView);
        mPlayer.setFrameInfoListener(new MyFrameInfoListener(this));


        mPlayer.setPreparedListener(new MediaPlayer.MediaPlayerPreparedListener() {
            @Override
            public void onPrepared() {
                mCurrentTime.setText(stringForTime(0));
                mEndTime.setText(stringForTime(mPlayer.getDuration()));
            }
        });
        mPlayer.setErrorListener(new MediaPlayer.MediaPlayerErrorListener() {
            @Override
            public void onError(int i, String s) {

            }
        });
        mPlayer.setSeekCompleteListener(new MediaPlayer.MediaPlayerSeekCompleteListener() {
            @Override
            public void onSeekCompleted() {
                inSeek = false;
            }
        });
        mPlayer.setCompletedListener(new MediaPlayer.MediaPlayerCompletedListener() {
            @Override
            public void onCompleted() {
                isCompleted = true;
                // Refresh once to show the final position, then cancel the timer; in the reverse
                // order, showVideoProgressInfo would queue a new tick after the stop.
                showVideoProgressInfo();
                stopUpdateTimer();
            }
        });
        mPlayer.setBufferingUpdateListener(new MediaPlayer.MediaPlayerBufferingUpdateListener() {
            @Override
            public void onBufferingUpdateListener(int percent) {
                // Converts the buffered percent to milliseconds on the bar's scale using floats: a
                // duration of 200,000 ms at 30% gives 60,000.
                int when = (int) (((mPlayer.getDuration() * percent * 1.0f) / 100.0f));
                mProgress.setSecondaryProgress(when);
            }
        });
    }

    /**
     * Turns milliseconds into mm:ss, adding an hours field only when there is at least one hour:
     * 3,725,000 ms is 3725 s, i.e. 1 h 2 min 5 s, giving "1:02:05"; 65,000 ms gives "01:05".
     */
    private String stringForTime(int timeMs) {
        int totalSeconds = timeMs / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        // The Formatter appends to this shared builder, so the builder is emptied before each
        // format.
        mFormatBuilder.setLength(0);
        return hours > 0 ? mFormatter.format("%d:%02d:%02d", hours, minutes, seconds)
                .toString() : mFormatter.format("%02d:%02d", minutes, seconds).toString();
    }

    /**
     * Timer定时刷新视频播放进度
     */
    private void showVideoProgressInfo() {
        if (mPlayer == null) return;
        int curPosition = mPlayer.getCurrentPosition();
        int duration = mPlayer.getDuration();
        int loadPosition = mPlayer.getBufferPosition();
        Log.d("AliVideoView", "curPosition = " + curPosition + " , duration = " + duration +
            " ，" + " inSeek = " + inSeek);

        // The bar and labels update only while playing and not mid-seek, but the next tick is
        // scheduled either way, so the loop keeps running while paused.
        if (mPlayer.isPlaying() && !inSeek) {
            mCurrentTime.setText(stringForTime(curPosition));
            mEndTime.setText(stringForTime(duration));

            mProgress.setMax(duration);
            mProgress.setSecondaryProgress(loadPosition);
            mProgress.setProgress(curPosition);
        }
        startUpdateTimer();
    }

    private void startUpdateTimer() {
        // Removing pending ticks first keeps at most one tick queued, however often refreshes are
        // triggered.
        progressUpdateTimer.removeMessages(0);
        progressUpdateTimer.sendEmptyMessageDelayed(0, 1000);
    }

    private void stopUpdateTimer() {
        progressUpdateTimer.removeMessages(0);
    }

    /**
     * 帧显示回调：结束跳转状态并开始刷新视频进度
     */
    private void onFrameShow() {
        inSeek = false; //跳转完成
        showVideoProgressInfo();
    }

    public void pause() {
        if (mPlayer != null) mPlayer.pause();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // initPlayer sets no source, so a player rebuilt here needs setVideo again before it can
        // play.
        if (mPlayer == null) initPlayer();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (mPlayer != null) {
            // The surface is released before stop and destroy. The reference is then nulled, so
            // setVideo and pause do nothing and the next attach builds a fresh player.
            mPlayer.releaseVideoSurface();
            mPlayer.stop();
            mPlayer.destroy();
        }
        stopUpdateTimer();
        mPlayer = null;

    }

    @Override
    public void onClick(View v) {
        // The pause button's tag holds the state for both buttons: null means this click plays and
        // hides the center button, and non-null means it pauses and shows the center button.
        if (mPauseButton.getTag() == null) {
            mPauseButton.setTag("obj");
            mPlayer.play();
            mContinueCenterBtn.setVisibility(GONE);
        } else {
            mPauseButton.setTag(null);
            mPlayer.pause();
            mContinueCenterBtn.setVisibility(VISIBLE);
        }
    }


    /**
     * Holds the view through a WeakReference so the player's listener does not keep the view
     * alive; once the reference is cleared, the callback is simply dropped.
     */
    private static class MyFrameInfoListener implements
            MediaPlayer.MediaPlayerFrameInfoListener {

        private WeakReference<AliVideoView> vodModeActivityWeakReference;

        public MyFrameInfoListener(AliVideoView vodModeActivity) {
            vodModeActivityWeakReference = new WeakReference<>(vodModeActivity);
        }

        @Override
        public void onFrameInfoListener() {
            AliVideoView vodModeActivity = vodModeActivityWeakReference.get();
            if (vodModeActivity != null) {
                vodModeActivity.onFrameShow();
            }
        }
    }
}
