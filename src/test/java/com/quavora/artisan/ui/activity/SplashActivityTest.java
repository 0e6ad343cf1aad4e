package com.quavora.artisan.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.quavora.artisan.utils.DataUtils;
import com.quavora.common.CommonModule;
import com.quavora.common.net.ResponseConverterFactory;
import com.quavora.common.net.RetrofitManager;
import com.quavora.common.utils.SpUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;

/**
 * Without a server splash the start screen waits two seconds, then opens the home screen once the
 * first launch is past (the first launch itself is SplashJobTest's).
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        CommonModule.getInstance().mApplication = app;
        SpUtil.init(PreferenceManager.getDefaultSharedPreferences(app));
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> new Response.Builder()
                .request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(MediaType.get("application/json"), "{\"resultCode\":\"900000\"}")).build()).build();
        RetrofitManager.sRetrofit = new Retrofit.Builder().baseUrl("https://appservice.example/").client(client)
                .addConverterFactory(ResponseConverterFactory.create()).callbackExecutor(Runnable::run).build();
    }

    @After
    public void tearDown() {
        RetrofitManager.sRetrofit = null;
    }

    String nextAfterSplash() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        SplashActivity activity = controller.setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertTrue(activity.isFinishing());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next.getComponent().getClassName();
    }

    @Test
    public void laterLaunchOpensHome() {
        DataUtils.SetPreference(RuntimeEnvironment.getApplication(), "FIRST_START", false);
        assertEquals(MainActivity.class.getName(), nextAfterSplash());
    }
}
