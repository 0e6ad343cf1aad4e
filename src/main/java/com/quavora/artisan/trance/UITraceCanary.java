/*
 * Detects long gaps between main-thread frames and keeps main-thread stack samples that fall
 * inside them. Each Choreographer frame callback measures the time since the previous frame. When
 * that gap exceeds 80 ms, it posts the report runnable and a BlockInfo message to a background
 * HandlerThread; otherwise it posts a clear of the sample map. On that same background thread, a
 * self-rescheduling runnable snapshots the main thread's stack every 52 ms. start() arms both
 * loops and stop() tears them down, so calls must alternate.
 */
package com.quavora.artisan.trance;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.view.Choreographer;

import java.util.LinkedHashMap;
import java.util.concurrent.TimeUnit;

public class UITraceCanary {

    /**
     * The background looper named "UITrance"; every sample, clear, report and BlockInfo message
     * runs on it.
     */
    public HandlerThread mHandlerThread;

    public Handler mThreadHandler;

    /**
     * Keyed by the wall-clock millis of each sample, so iteration order is time order. Both put
     * and clear run on mThreadHandler's thread, so its looper serializes them. The map holds the
     * samples taken since the last short frame.
     */
    public LinkedHashMap<Long , StackTraceElement[]> mStackMap = new LinkedHashMap<>();

    public boolean mRecording;

    /**
     * Set by start() so the first frame after a restart measures from itself rather than from a
     * frame time left over from an earlier run.
     */
    private boolean mFrameTimeReset;

    public Runnable mSampleRunnable = new Runnable() {
        @Override
        public void run() {
            // Reads the main thread's stack from the background thread, so the UI is not paused to
            // take the sample.
            StackTraceElement[] stackTraceElements = Looper.getMainLooper().getThread().getStackTrace();

            long now = System.currentTimeMillis();

            mStackMap.put(now, stackTraceElements);

            // Reschedules itself, so sampling runs until stop() removes the handler's callbacks.
            // Because 52 < 80, any stall long enough to report spans at least one sample tick,
            // provided the background looper is not delayed.
            mThreadHandler.postDelayed(this, 52L);
        }
    };

    public Runnable mReportRunnable = new Runnable() {
        @Override
        public void run() {

        }
    };

    public Runnable mClearRunnable = new Runnable() {
        @Override
        public void run() {
            mStackMap.clear();
        }
    };

    public Choreographer.FrameCallback mFrameCallback = new Choreographer.FrameCallback() {

        public long lastFrameTimeNanos = 0;
        public long currentFrameTimeNanos = 0;

        @Override
        public void doFrame(long frameTimeNanos) {
            // On the first frame or right after start(), the gap becomes zero, so that frame
            // always takes the clear branch.
            if (lastFrameTimeNanos == 0 || mFrameTimeReset) {
                lastFrameTimeNanos = frameTimeNanos;
                mFrameTimeReset = false;
            }

            currentFrameTimeNanos = frameTimeNanos;
            long diffTimeUnit = frameTimeNanos - lastFrameTimeNanos;
            // Worked example: frame times 0 and 100,000,000 ns give 100 ms, which is reported; a
            // 16,600,000 ns gap gives 16 ms and clears. The conversion truncates, so an 80.9 ms
            // gap counts as 80 and is not reported.
            if (TimeUnit.MILLISECONDS.convert(diffTimeUnit, TimeUnit.NANOSECONDS) > 80) {
                mThreadHandler.post(mReportRunnable);

                Message message = mThreadHandler.obtainMessage();
                message.obj = new BlockInfo(lastFrameTimeNanos, currentFrameTimeNanos);
                mThreadHandler.sendMessage(message);
            } else {
                // A short frame discards samples taken so far, so a later long gap finds only
                // stacks from the stalled stretch.
                mThreadHandler.post(mClearRunnable);
            }

            if (mRecording) {
                // Frame callbacks fire once per post, so re-posting is what keeps measurement
                // going frame after frame.
                lastFrameTimeNanos = currentFrameTimeNanos;
                Choreographer.getInstance().postFrameCallback(this);
            } else {
                // Resetting to 0 starts the next gap afresh. stop() removes this callback, so this
                // branch rarely runs, and start() sets mFrameTimeReset for the same purpose.
                lastFrameTimeNanos = 0;
            }
        }
    };

    public UITraceCanary() {
        mHandlerThread = new HandlerThread("UITrance");
        mHandlerThread.start();
        // Bound to the background looper; handleMessage receives the BlockInfo messages that
        // doFrame sends.
        mThreadHandler = new Handler(mHandlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                BlockInfo info = (BlockInfo) msg.obj;
            }
        };
    }

    public static UITraceCanary sInstance;

    /**
     * Lazily creates the shared instance; its HandlerThread starts at that first call.
     */
    public static UITraceCanary getInstance() {
        if (sInstance == null) {
            sInstance = new UITraceCanary();
        }
        return sInstance;
    }

    /**
     * The flags are set before the callback is posted so the first doFrame sees them. Each call
     * posts another self-rescheduling sampler, so a second start() without stop() doubles the
     * sampling rate.
     */
    public void start() {
        mRecording = true;
        mFrameTimeReset = true;
        Choreographer.getInstance().postFrameCallback(mFrameCallback);
        mThreadHandler.post(mSampleRunnable);
    }

    /**
     * Passing null drops every pending sample, clear, report and BlockInfo message; mStackMap
     * keeps whatever it already held.
     */
    public void stop() {
        mRecording = false;
        Choreographer.getInstance().removeFrameCallback(mFrameCallback);
        mThreadHandler.removeCallbacksAndMessages(null);
    }


}
