package com.quavora.artisan.jobs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.quavora.artisan.ui.activity.LoginActivity;
import com.quavora.artisan.ui.activity.SettingActivity;
import com.quavora.common.manager.ArtisanAccount;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LogoutJobTest extends JobSupport {

    @Test
    public void logOutFromSettingsGoesBackToLogin() {
        home(SAMPLE_MOBILE, SAMPLE_SMS_CODE);
        host.menu("#main_about");
        assertSame(SettingActivity.class, host.top().getClass());
        host.tap("#layout_logout");
        host.tap("确定");
        assertNotNull(backend.last("(GET cas /v1/logout) -> 100000"));
        assertFalse(ArtisanAccount.getInstance().isLogin());
        assertSame(LoginActivity.class, host.top().getClass());
    }
}
