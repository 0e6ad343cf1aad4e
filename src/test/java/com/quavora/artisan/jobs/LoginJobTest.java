package com.quavora.artisan.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.quavora.artisan.ui.activity.LoginActivity;
import com.quavora.artisan.ui.activity.MainActivity;
import com.quavora.common.manager.ArtisanAccount;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoginJobTest extends JobSupport {

    @Test
    public void sampleAccountLogsInWithCaptchaAndSmsCode() {
        toLogin();
        logIn(SAMPLE_MOBILE, SAMPLE_SMS_CODE);
        assertSame(MainActivity.class, host.top().getClass());
        assertEquals("A1001", ArtisanAccount.getInstance().getArtisanId());
    }

    @Test
    public void unregisteredNumberSignsUpWithTheFixedPlace() {
        toLogin();
        logIn("13900000999", null);
        assertSame(MainActivity.class, host.top().getClass());
        assertEquals("13900000999", ArtisanAccount.getInstance().getAccount().mobile);
        assertEquals("110100", ArtisanAccount.getInstance().getAccount().cityId);
    }

    @Test
    public void wrongSmsCodeIsRefused() {
        toLogin();
        host.type("#mobile", SAMPLE_MOBILE);
        host.tap("#privacy");
        host.type("#code", "000000");
        host.tap("#submit");
        assertSame(LoginActivity.class, host.top().getClass());
        assertFalse(ArtisanAccount.getInstance().isLogin());
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("验证码错误"));
    }
}
