package com.quavora.artisan.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;


import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** K5: the changed visit time's SMS fails on the phone; the appointment message then goes out from the platform. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SmsFallbackJobTest extends JobSupport {

    @Test
    public void failedSmsIsSentByThePlatform() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.SEND_SMS);
        home("13800020001", "200020");
        host.tap("待上门");
        host.tap("许先生");
        host.tap("#changeOrderServingTime");
        host.tap("#check1");
        host.tap("#confirm");
        pickVisitTime(1, 2);
        host.tap("确认");

        assertNull(backend.last("platform message to 13900200053 for O2053: (.*)"));
        host.sms(1);
        assertEquals("短信发送失败!code:1", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.last("platform message to 13900200053 for O2053: (.*)").contains("JY2026122053"));
    }
}
