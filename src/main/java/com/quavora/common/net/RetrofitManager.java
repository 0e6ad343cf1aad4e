/*
 * Builds one shared OkHttpClient in a static initializer and, on the first getInstance call, wraps
 * it in a single Retrofit instance. Each request passes through HostSelectionInterceptor and
 * LoginInterceptor as application interceptors, then the disk cache, then CacheControlInterceptor
 * as a network interceptor, whose response headers decide what the cache stores. Loading the class
 * needs CommonModule to already hold the application, because the cache directory comes from it.
 */
package com.quavora.common.net;

import com.quavora.common.CommonModule;

import java.io.File;
import java.net.Proxy;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class RetrofitManager {
    public static String URL_BASE = "https://" + "appservice.example";
    public static Retrofit sRetrofit;
    public static OkHttpClient sOkHttpClient;
    /**
     * 1024 * 1024 * 50 = 52,428,800 bytes.
     */
    public static final long CACHE_SIZE = 1024 * 1024 * 50;

    static {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(5, TimeUnit.MINUTES);
        builder.readTimeout(5, TimeUnit.MINUTES);
        builder.writeTimeout(5, TimeUnit.MINUTES);
        builder.cache(new Cache(new File(CommonModule.getInstance().getApplication().getCacheDir(), "net_work_cache"),
                CACHE_SIZE));

        // 使用系统默认的证书校验
        X509TrustManager trustManager = null;
        SSLContext sslContext = null;
        try {
            // Initializing with a null KeyStore loads the platform's default trusted certificates.
            TrustManagerFactory trustManagerFactory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            trustManager = (X509TrustManager) trustManagerFactory.getTrustManagers()[0];
            sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[]{trustManager}, null);
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        }
        SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
        builder.addNetworkInterceptor(new CacheControlInterceptor());
        // Application interceptors run in the order they are added, so the host is rewritten
        // before LoginInterceptor sees the request.
        builder.addInterceptor(new HostSelectionInterceptor());
        builder.addInterceptor(new LoginInterceptor());
        builder.cookieJar(new NetCookieJar());
        builder.sslSocketFactory(sslSocketFactory, trustManager);
        builder.proxy(Proxy.NO_PROXY);
        sOkHttpClient = builder.build();
    }

    public static OkHttpClient getOkHttpClient() {
        return sOkHttpClient;
    }

    public static Retrofit getInstance() {
        if (sRetrofit == null) {
            Retrofit.Builder builder = new Retrofit.Builder();
            // This host matches the default BASE_HOST, so HostSelectionInterceptor's label swap
            // leaves it unchanged until setBaseUri changes BASE_HOST.
            builder.baseUrl(URL_BASE);
            builder.client(sOkHttpClient);
            builder.addConverterFactory(ResponseConverterFactory.create());
            builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
            sRetrofit = builder.build();
        }
        return sRetrofit;
    }
}
