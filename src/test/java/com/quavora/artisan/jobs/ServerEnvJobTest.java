package com.quavora.artisan.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.content.Intent;

import com.quavora.artisan.consts.NetworkConsts;
import com.quavora.artisan.host.LocalApp;
import com.quavora.artisan.host.LocalBackend;
import com.quavora.artisan.ui.activity.MainActivity;
import com.quavora.artisan.ui.activity.global.ResetServerEnvActivity;
import com.quavora.common.utils.SpUtil;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ServerEnvJobTest extends JobSupport {

    @Test
    public void localEntryWithAnIpPointsVolleyAndRetrofitAtTheBackend() {
        toLogin();
        host.open(ResetServerEnvActivity.class.getName(), new Intent());
        host.tap(LocalApp.LOCAL_BASE_URL);
        host.tap("确定");
        assertEquals("没有ip，不行", ShadowToast.getTextOfLatestToast());
        assertSame(ResetServerEnvActivity.class, host.top().getClass());
        host.type("#edit_text", LocalBackend.ip());
        host.tap("确定");
        assertEquals(LocalApp.LOCAL_BASE_URL, SpUtil.findString("pref_base_url"));
        assertEquals("http://" + LocalBackend.ip() + ":12301/app", NetworkConsts.URL_CBS_BASE);
        logIn("13800019005", "190105");
        assertSame(MainActivity.class, host.top().getClass());
        assertNotNull(backend.last("(POST cas /v1/login/artisan) -> 100000"));                 // Volley
        assertNotNull(backend.last("(GET cbs /services/artisan/rs/account/tip/bar/info) -> 100000"));   // Retrofit
    }
}
