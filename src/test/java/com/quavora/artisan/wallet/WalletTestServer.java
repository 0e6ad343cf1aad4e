package com.quavora.artisan.wallet;

import com.quavora.common.CommonModule;
import com.quavora.common.net.ResponseConverterFactory;
import com.quavora.common.net.RetrofitManager;
import com.quavora.common.utils.ToastUtils;

import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.BiFunction;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Dispatcher;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Local stand-in for the backend of the wallet and order screens: every Retrofit call is answered
 * on the calling thread with the JSON the given function returns for (path, request body).
 */
public final class WalletTestServer {
    public static final String OK = "\"resultCode\":\"100000\"";

    public static void install(BiFunction<String, String, String> answer) {
        CommonModule.getInstance().mApplication = RuntimeEnvironment.getApplication();
        ToastUtils.init(RuntimeEnvironment.getApplication());
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        OkHttpClient client = new OkHttpClient.Builder().dispatcher(new Dispatcher(new AbstractExecutorService() {
            public void execute(Runnable r) { r.run(); }
            public void shutdown() { }
            public List<Runnable> shutdownNow() { return Collections.emptyList(); }
            public boolean isShutdown() { return false; }
            public boolean isTerminated() { return false; }
            public boolean awaitTermination(long t, TimeUnit u) { return true; }
        })).addInterceptor(chain -> {
            Buffer body = new Buffer();
            if (chain.request().body() != null) chain.request().body().writeTo(body);
            String json = answer.apply(chain.request().url().encodedPath(), body.readUtf8());
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(MediaType.get("application/json"), json)).build();
        }).build();
        RetrofitManager.sRetrofit = new Retrofit.Builder().baseUrl("https://appservice.example/").client(client)
                .addConverterFactory(ResponseConverterFactory.create()).addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .callbackExecutor(Runnable::run).build();
    }

    public static void uninstall() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
        RetrofitManager.sRetrofit = null;
    }
}
