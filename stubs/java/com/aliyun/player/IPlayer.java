// Stand-in for the Aliyun player SDK (not served by any registry here): player listener types.
// States passed to OnStateChangedListener: 0 idle, 1 initialized, 2 prepared, 3 started, 4 paused,
// 5 stopped, 6 completion, 7 error.
package com.aliyun.player;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;

public interface IPlayer {
    interface OnPreparedListener {
        void onPrepared();
    }

    interface OnErrorListener {
        void onError(ErrorInfo errorInfo);
    }

    interface OnSeekCompleteListener {
        void onSeekComplete();
    }

    interface OnCompletionListener {
        void onCompletion();
    }

    interface OnStateChangedListener {
        void onStateChanged(int newState);
    }

    interface OnInfoListener {
        void onInfo(InfoBean info);
    }
}
