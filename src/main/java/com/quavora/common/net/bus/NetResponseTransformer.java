package com.quavora.common.net.bus;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Unwraps a Retrofit Response: the body of a 2xx, else an HttpException. Threads stay as they
 * are, so the caller can keep working off the main thread.
 */
public class NetResponseTransformer<T> implements ObservableTransformer<Response<T>, T> {
    @Override
    public ObservableSource<T> apply(Observable<Response<T>> upstream) {
        return upstream.map(response -> {
            if (!response.isSuccessful()) {
                throw new HttpException(response);
            }
            return response.body();
        });
    }
}
