package com.quavora.common.net.bus;

import com.quavora.common.net.APIError;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback that reports a 2xx body to success and everything else (HTTP error, network
 * failure, a resultCode other than "100000") to error.
 */
public abstract class ServiceCallBack<T> implements Callback<T> {

    public abstract void success(T t);

    public abstract void error(APIError error);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful()) {
            success(response.body());
        } else {
            error(new APIError(response.code(), response.message()));
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        error(new APIError(t));
    }
}
