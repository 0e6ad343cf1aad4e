package com.quavora.common.net;

import com.google.gson.Gson;
import com.quavora.common.manager.ArtisanAccount;
import com.quavora.common.net.data.BaseResponse;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;

/**
 * Ends the local login when the server reports a lost session (result codes 200006, 900101,
 * 900102, as Volley's HandleNetworkException does); the response itself goes on unchanged.
 */
public class LoginInterceptor implements Interceptor {
    public static final Gson GSON = new Gson();

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        MediaType type = response.body() == null ? null : response.body().contentType();
        if (type != null && "json".equals(type.subtype())) {
            try {
                BaseResponse result = GSON.fromJson(response.peekBody(Long.MAX_VALUE).string(), BaseResponse.class);
                if (result != null && ("200006".equals(result.resultCode) || "900101".equals(result.resultCode)
                        || "900102".equals(result.resultCode))) {
                    ArtisanAccount.getInstance().clearAccountInfo();
                }
            } catch (RuntimeException e) {
                // Not a result object: nothing to check.
            }
        }
        return response;
    }
}
