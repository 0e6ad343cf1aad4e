package com.quavora.common.net.bus;

import com.quavora.common.net.APIError;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer whose errors arrive as the APIError message.
 */
public abstract class RxNetSubcriber<T> implements Observer<T> {

    public abstract void onError(String errorMessage);

    @Override
    public void onError(Throwable e) {
        onError(new APIError(e).getMessage());
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onComplete() {
    }
}
