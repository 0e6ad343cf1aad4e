/*
 * Network interceptor that forces cache-only reads while NetworkUtil reports no network. On every
 * response it overwrites the Cache-Control header, so the response cache stores the response under
 * the request's own policy instead of the server's.
 */
package com.quavora.common.net;

import com.quavora.common.CommonModule;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CacheControlInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        // 允许接口指定特殊的缓存策略
        /*
         * 没有网络时： 无论是什么接口，使用force_cache读取缓存，此时接口中指定的缓存策略无意义
         * 有网络时： 使用请求中指定的缓存策略
         */
        if (!NetworkUtil.isNetworkAvailable(CommonModule.getInstance().getApplication())) {
            Request.Builder builder = request.newBuilder();
            //若是API有设置特殊的缓存策略，此则无效。
            builder.cacheControl(CacheControl.FORCE_CACHE);
            request = builder.build();
        }

        Response originalResponse = chain.proceed(request);

        if (NetworkUtil.isNetworkAvailable(CommonModule.getInstance().getApplication())) {
            // A request sent with a JService header such as "public, max-age=300" yields that same
            // string here, so the cached copy stays fresh for 300 seconds.
            String cacheControl = request.cacheControl().toString();
            return originalResponse.newBuilder()
                    .header("Cache-Control", cacheControl)
                    .build();
        } else {
            return originalResponse.newBuilder()
                    .header("Cache-Control", CacheControl.FORCE_CACHE.toString())
                    .build();
        }
    }
}
