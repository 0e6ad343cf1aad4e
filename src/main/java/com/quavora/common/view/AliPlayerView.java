/*
 * Wraps an Aliyun AliPlayer in a frame layout with a video surface, a seek bar, time labels and
 * pause and continue buttons. The constructor inflates the layout, wires the surface callback and
 * seek bar, then creates the player. Callers then pass a URL to setVideo, which prepares the
 * player and can start it. Player info events reach showVideoProgressInfo through a weakly held
 * listener, and each position update queues a one-second Handler message that runs the update
 * again while the state is 3. The inSeek flag is shared by the seek bar, the seek-complete
 * callback and the progress path, and keeps position updates from moving the bar during a drag or
 * a pending seek.
 */
package com.quavora.common.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.source.UrlSource;
import com.quavora.common.R;

import java.lang.ref.WeakReference;
import java.util.Formatter;
import java.util.Locale;

public class AliPlayerView extends FrameLayout implements View.OnClickListener {

    /**
     * Surface the player draws into; it is given to the player when created and cleared when
     * destroyed.
     */
    public SurfaceView mSurfaceView;
    public AliPlayer mAliPlayer;
    public SeekBar mProgress;
    /**
     * mFormatter writes into this builder, so stringForTime clears it before each call or the new
     * text would be appended to the old.
     */
    public StringBuilder mFormatBuilder;
    public Formatter mFormatter;
    public TextView mEndTime;
    public TextView mCurrentTime;
    /**
     * Set when a drag starts or ends and cleared in onSeekComplete; while true, progress updates
     * are skipped so the thumb is not pulled back to the old position.
     */
    public boolean inSeek = false;

    // 点击暂停的按钮
    public ImageButton mPauseButton;
    // 全屏按钮
    public ImageButton mFullScreenButton;
    // 中间继续按钮
    public ImageButton mContinueCenterBtn;


    public AliPlayerView(@NonNull Context context) {
        this(context, null);
    }

    public AliPlayerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AliPlayerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // attachToRoot is true so the inflated children belong to this layout and the findViewById
        // calls below can reach them.
        LayoutInflater.from(context).inflate(R.layout.view_video, this, true);

        mSurfaceView = findViewById(R.id.surface);
        mProgress = findViewById(R.id.mediacontroller_progress);
        mEndTime = findViewById(R.id.time);
        mCurrentTime = findViewById(R.id.time_current);
        mPauseButton = findViewById(R.id.pause);
        mFullScreenButton = findViewById(R.id.fullscreen);
        mContinueCenterBtn = findViewById(R.id.continue_center);


        mFormatBuilder = new StringBuilder();
        // Both buttons share onClick, which decides between start and pause.
        mPauseButton.setOnClickListener(this);
        mContinueCenterBtn.setOnClickListener(this);

        mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());

        // The player is created at the end of the constructor and set to null on detach, so these
        // callbacks check it before use.
        mSurfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {// 必须要播放的组件
            @Override
            public void surfaceCreated(SurfaceHolder surfaceHolder) {
                surfaceHolder.setKeepScreenOn(true); // 防止播放的时候息屏
                if (mAliPlayer != null) {
                    mAliPlayer.setSurface(surfaceHolder.getSurface());
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {
                if (mAliPlayer != null) {
                    // Asks the player to redraw after the surface changes format or size.
                    mAliPlayer.redraw();
                }
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
                mAliPlayer.setSurface(null);
            }
        });

        mProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Pausing during the drag, with inSeek set, keeps position events from fighting
                // the thumb.
                inSeek = true;
                mAliPlayer.pause();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mAliPlayer != null) {
                    // The seek bar max is the duration in milliseconds, so the progress is a
                    // position in milliseconds; a thumb at 90500 seeks to 90500. inSeek stays true
                    // until onSeekComplete.
                    inSeek = true;
                    mAliPlayer.start();
                    mAliPlayer.seekTo(seekBar.getProgress());
                }
            }
        });

        initPlayer(context);
    }


    /**
     * 阿里云播放
     */
    public void setVideo(String uri) {
        // Prepares the source without starting playback.
        setVideo(uri, false);
    }

    /**
     * Does nothing once the player has been released on detach; with isAutoPlay, start follows
     * prepare at once rather than waiting for onPrepared.
     */
    public void setVideo(String uri, boolean isAutoPlay) {
        if (mAliPlayer != null) {
            UrlSource urlSource = new UrlSource();
            urlSource.setUri(uri);
            mAliPlayer.setDataSource(urlSource);
            mAliPlayer.prepare();
            if (isAutoPlay) {
                mAliPlayer.start();
            }
        }
    }

    public void initPlayer(Context context) {
        // Replaces the player field with a new instance; the constructor calls this once.
        mAliPlayer = AliPlayerFactory.createAliPlayer(context);
        mAliPlayer.setSpeed(1);
        // The listener holds this view only weakly, so the player's callback does not keep the
        // view alive.
        mAliPlayer.setOnInfoListener(new MyFrameInfoListener(this));
        mAliPlayer.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                // A duration of 125000 ms shows the labels as "00:00" and "02:05".
                mCurrentTime.setText(stringForTime(0));
                mEndTime.setText(stringForTime((int) mAliPlayer.getDuration()));
            }
        });
        mAliPlayer.setOnErrorListener(new IPlayer.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {
                int code = errorInfo.getCode();
                String msg = errorInfo.getMsg();
                // Any reported error stops playback.
                mAliPlayer.stop();
            }
        });

        mAliPlayer.setOnSeekCompleteListener(new IPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete() {
                // Clearing the flag lets progress updates move the seek bar again.
                inSeek = false;
            }
        });

        mAliPlayer.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                // Ends the per-second refresh and clears the tag that onClick sets when it starts
                // playback.
                stopUpdateTimer();
                mPauseButton.setTag(null);
            }
        });

        mAliPlayer.setOnStateChangedListener(new IPlayer.OnStateChangedListener() {
            @Override
            public void onStateChanged(int i) {
                // The stored state drives isPlaying, which counts only 3 as playing.
                mPlayerState = i;
                // State 5 forces a pause and shows the centre continue button; state 3 starts the
                // player and hides it; any other state only updates mPlayerState.
                if (i == 5) {
                    mAliPlayer.pause();
                    mContinueCenterBtn.setVisibility(View.VISIBLE);
                } else if (i == 3) {
                    mAliPlayer.start();
                    mContinueCenterBtn.setVisibility(View.GONE);
                }
            }
        });


    }

    public void setFullScreenBtnVisibility(int visibility) {
        mFullScreenButton.setVisibility(visibility);
    }

    public final String stringForTime(int timeMs) {
        // 3725000 ms gives 3725 s, so 1 hour, 62 % 60 = 2 minutes and 5 seconds, shown as
        // "1:02:05"; 65000 ms has no hours and shows "01:05".
        int totalSeconds = timeMs / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        mFormatBuilder.setLength(0);
        return hours > 0 ? mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString() : mFormatter.format("%02d:%02d", minutes, seconds).toString();
    }

    /**
     * Runs only while the state is 3 and no seek is pending. The max is reset from the duration on
     * each call, so progress and secondary progress share the millisecond scale.
     */
    public final void showVideoProgressInfo(InfoBean info) {
        if (!isPlaying()) {
            return;
        }

        if (inSeek) {
            return;
        }

        int duration = (int) mAliPlayer.getDuration();
        mEndTime.setText(stringForTime(duration));
        mProgress.setMax(duration);

        if (info.getCode() == InfoCode.CurrentPosition ) {
            int position = (int) info.getExtraValue();
            mCurrentTime.setText(stringForTime(position));
            mProgress.setProgress(position);
            // Queues the same bean again, so the refresh repeats each second until stopped or
            // until playback leaves state 3.
            startUpdateTimer(info);
        } else if (info.getCode() == InfoCode.BufferedPosition) {
            int position = (int) info.getExtraValue();
            // The buffered position is drawn as the seek bar's secondary progress.
            mProgress.setSecondaryProgress(position);
        }
    }

    /**
     * Runs messages queued by startUpdateTimer; only CurrentPosition beans go back into
     * showVideoProgressInfo.
     */
    public Handler progressUpdateTimer = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            InfoBean uiInfoBean = (InfoBean) msg.obj;
            if (uiInfoBean.getCode() == InfoCode.CurrentPosition) {
                showVideoProgressInfo(uiInfoBean);
            }
        }
    };



    public final void startUpdateTimer(InfoBean obj) {
        // The handler is set to null on detach, after which no refresh is queued.
        if (progressUpdateTimer != null) {
            // Dropping the pending message first keeps at most one refresh queued; a newer
            // position event replaces the older one.
            progressUpdateTimer.removeMessages(0);
            Message message = Message.obtain(progressUpdateTimer, 0);
            message.obj = obj;
            progressUpdateTimer.sendMessageDelayed(message, 1000);
        }
    }

    public final void stopUpdateTimer() {
        if (progressUpdateTimer != null) {
            progressUpdateTimer.removeMessages(0);
        }
    }


    /**
     * Receives every info event from MyFrameInfoListener and ignores them while a seek is in
     * progress.
     */
    public final void onFrameShow(InfoBean infoBean) {
        if (!inSeek) {
            inSeek = false;
            showVideoProgressInfo(infoBean);
        }
    }


    /**
     * Forwards player info events to the view through a WeakReference; once the view is collected,
     * events are dropped.
     */
    public static class MyFrameInfoListener implements IPlayer.OnInfoListener {
        public WeakReference<AliPlayerView> vodModeActivityWeakReference;

        public MyFrameInfoListener(AliPlayerView vodModeActivity) {
            vodModeActivityWeakReference = new WeakReference<>(vodModeActivity);
        }

        @Override
        public void onInfo(InfoBean infoBean) {
            AliPlayerView vodModeActivity = vodModeActivityWeakReference.get();
            if (vodModeActivity != null) {
                vodModeActivity.onFrameShow(infoBean);
            }
        }


    };

    /**
     * Last state reported by onStateChanged, starting at 0.
     */
    public int mPlayerState = 0;
    public boolean isPlaying() {
        return mPlayerState == 3;
    }

    public void pause() {
        if (mAliPlayer != null) {
            mAliPlayer.pause();
        }
    }



    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The player is stopped, released and nulled so later null-checked paths do nothing; the
        // handler is cleared so startUpdateTimer does nothing afterwards.
        if (mAliPlayer != null) {
            mAliPlayer.stop();
            mAliPlayer.release();
            mAliPlayer = null;
        }

        stopUpdateTimer();
        progressUpdateTimer = null;
    }

    @Override
    public void onClick(View v) {
        // The continue button always starts playback; the pause button starts it when the state is
        // not 3 and pauses it otherwise. The "obj" tag marks playback started by a click.
        if (v == mContinueCenterBtn || !isPlaying()) {
            mPauseButton.setTag("obj");
            mAliPlayer.start();
            mContinueCenterBtn.setVisibility(View.GONE);
        } else {
            mPauseButton.setTag(null);
            mAliPlayer.pause();
            mContinueCenterBtn.setVisibility(View.VISIBLE);
        }
    }
}
