// Stand-in for the Aliyun player SDK (not served by any registry here): a player state machine with
// no decoder. It keeps source, state and position, and calls the listeners synchronously on state
// changes (see IPlayer for the state numbers). The duration is unknown (0) as nothing is decoded.
package com.aliyun.player;

import android.content.Context;
import android.view.Surface;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.source.UrlSource;

public class AliPlayer implements IPlayer {
    private static final int IDLE = 0, INITIALIZED = 1, PREPARED = 2, STARTED = 3, PAUSED = 4, STOPPED = 5,
            COMPLETION = 6, ERROR = 7;

    private final Context context;
    private Surface surface;
    private UrlSource source;
    private int state = IDLE;
    private long position, duration;
    private float speed = 1f;
    private OnPreparedListener onPrepared;
    private OnErrorListener onError;
    private OnSeekCompleteListener onSeekComplete;
    private OnCompletionListener onCompletion;
    private OnStateChangedListener onStateChanged;
    private OnInfoListener onInfo;

    AliPlayer(Context context) {
        this.context = context;
    }

    public void setSurface(Surface surface) {
        this.surface = surface;
    }

    public void redraw() {
    }

    public void setDataSource(UrlSource source) {
        this.source = source;
        position = 0;
        setState(source == null ? IDLE : INITIALIZED);
    }

    public void prepare() {
        if (state != INITIALIZED && state != STOPPED) {
            if (onError != null) onError.onError(new ErrorInfo(-1, state == IDLE ? "no data source" : "illegal state " + state));
            return;
        }
        position = 0;
        setState(PREPARED);
        if (onPrepared != null) onPrepared.onPrepared();
    }

    public void start() {
        if (state == PREPARED || state == PAUSED || state == COMPLETION) {
            setState(STARTED);
            info(InfoCode.CurrentPosition, position);
        }
    }

    public void pause() {
        if (state == STARTED) setState(PAUSED);
    }

    public void stop() {
        if (state != IDLE && state != STOPPED) setState(STOPPED);
    }

    public void release() {
        source = null;
        surface = null;
        onPrepared = null;
        onError = null;
        onSeekComplete = null;
        onCompletion = null;
        onStateChanged = null;
        onInfo = null;
        state = IDLE;
    }

    public void seekTo(long positionMs) {
        if (state < PREPARED || state == STOPPED || state == ERROR) return;
        position = Math.max(0, duration > 0 ? Math.min(positionMs, duration) : positionMs);
        if (onSeekComplete != null) onSeekComplete.onSeekComplete();
        info(InfoCode.CurrentPosition, position);
    }

    public long getDuration() {
        return duration;
    }

    public void setSpeed(float speed) {
        if (speed > 0) this.speed = speed;
    }

    public void setOnPreparedListener(OnPreparedListener l) {
        onPrepared = l;
    }

    public void setOnErrorListener(OnErrorListener l) {
        onError = l;
    }

    public void setOnSeekCompleteListener(OnSeekCompleteListener l) {
        onSeekComplete = l;
    }

    public void setOnCompletionListener(OnCompletionListener l) {
        onCompletion = l;
    }

    public void setOnStateChangedListener(OnStateChangedListener l) {
        onStateChanged = l;
    }

    public void setOnInfoListener(OnInfoListener l) {
        onInfo = l;
    }

    private void setState(int newState) {
        if (newState == state) return;
        state = newState;
        if (onStateChanged != null) onStateChanged.onStateChanged(newState);
    }

    private void info(InfoCode code, long value) {
        if (onInfo != null) onInfo.onInfo(new InfoBean(code, value));
    }
}
