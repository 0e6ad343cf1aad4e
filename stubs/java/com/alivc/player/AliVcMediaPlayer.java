// Stand-in for the old Aliyun player SDK (not served by any registry here): a player with no
// decoder. It keeps url, prepared/playing state and position and calls the listeners synchronously;
// the first play() after prepare reports a first frame. Duration and buffer are unknown (0).
package com.alivc.player;

import android.content.Context;
import android.view.Surface;
import android.view.SurfaceView;

public class AliVcMediaPlayer implements MediaPlayer {
    private static boolean initialized;

    private Surface surface;
    private String url;
    private boolean prepared, playing, firstFrameShown, destroyed;
    private int position, duration;
    private MediaPlayerPreparedListener preparedListener;
    private MediaPlayerErrorListener errorListener;
    private MediaPlayerSeekCompleteListener seekCompleteListener;
    private MediaPlayerCompletedListener completedListener;
    private MediaPlayerBufferingUpdateListener bufferingUpdateListener;
    private MediaPlayerFrameInfoListener frameInfoListener;

    public static void init(Context context, String businessId) {
        initialized = true;
    }

    public AliVcMediaPlayer(Context context, SurfaceView surfaceView) {
        if (surfaceView != null) surface = surfaceView.getHolder().getSurface();
    }

    public void setPreparedListener(MediaPlayerPreparedListener l) {
        preparedListener = l;
    }

    public void setErrorListener(MediaPlayerErrorListener l) {
        errorListener = l;
    }

    public void setSeekCompleteListener(MediaPlayerSeekCompleteListener l) {
        seekCompleteListener = l;
    }

    public void setCompletedListener(MediaPlayerCompletedListener l) {
        completedListener = l;
    }

    public void setBufferingUpdateListener(MediaPlayerBufferingUpdateListener l) {
        bufferingUpdateListener = l;
    }

    public void setFrameInfoListener(MediaPlayerFrameInfoListener l) {
        frameInfoListener = l;
    }

    public void setVideoSurface(Surface surface) {
        this.surface = surface;
    }

    public void setSurfaceChanged() {
    }

    public void releaseVideoSurface() {
        surface = null;
    }

    public void prepareToPlay(String url) {
        if (destroyed) return;
        if (url == null || url.isEmpty()) {
            if (errorListener != null) errorListener.onError(-1, "empty url");
            return;
        }
        this.url = url;
        prepared = true;
        playing = firstFrameShown = false;
        position = 0;
        if (preparedListener != null) preparedListener.onPrepared();
    }

    public void play() {
        if (!prepared || destroyed) return;
        playing = true;
        if (!firstFrameShown) {
            firstFrameShown = true;
            if (frameInfoListener != null) frameInfoListener.onFrameInfoListener();
        }
    }

    public void pause() {
        playing = false;
    }

    public void stop() {
        playing = prepared = false;
        position = 0;
    }

    public void destroy() {
        stop();
        destroyed = true;
    }

    public void seekTo(int positionMs) {
        if (!prepared) return;
        position = Math.max(0, duration > 0 ? Math.min(positionMs, duration) : positionMs);
        if (seekCompleteListener != null) seekCompleteListener.onSeekCompleted();
    }

    public boolean isPlaying() {
        return playing;
    }

    public int getDuration() {
        return duration;
    }

    public int getCurrentPosition() {
        return position;
    }

    public int getBufferPosition() {
        return 0;
    }
}
