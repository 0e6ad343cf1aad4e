package com.quavora.common.net;

import static org.junit.Assert.assertFalse;

import android.preference.PreferenceManager;

import com.quavora.common.manager.ArtisanAccount;
import com.quavora.common.utils.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * A Retrofit response saying the session is gone logs the artisan out.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginInterceptorTest {

    @Test
    public void lostSessionCodeClearsTheAccount() throws Exception {
        SpUtil.init(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()));
        ArtisanAccount.sArtisanAccount = null;
        com.quavora.common.net.AccountDetail account = new com.quavora.common.net.AccountDetail();
        account.id = "A1";
        ArtisanAccount.getInstance().saveAccount(account);

        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new LoginInterceptor())
                .addInterceptor(chain -> new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                        .code(200).message("OK").body(ResponseBody.create(MediaType.get("application/json"),
                                "{\"resultCode\":\"900101\",\"resultMessage\":\"no session\"}")).build())
                .build();
        client.newCall(new Request.Builder().url("https://cbs-artisan.appservice.example/x").build()).execute().close();

        assertFalse(ArtisanAccount.getInstance().isLogin());
    }
}
