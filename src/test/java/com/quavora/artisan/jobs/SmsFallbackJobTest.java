package com.quavora.artisan.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.quavora.artisan.receiver.SMSBroadcastReceiver;
import com.quavora.common.view.datepickerviews.view.QuantumTimePickerView;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The changed visit time's SMS fails on the phone; the appointment message then goes out from the platform. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the tests share one backend: failedSmsIsSentByThePlatform runs first, while O2053 has no platform message
public class SmsFallbackJobTest extends JobSupport {

    @Test
    public void theFailedSmsIsResentForItsOwnOrderNotAnEarlierOne() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.SEND_SMS);
        home("13800020001", "200020");
        SMSBroadcastReceiver.getSendPendingIntent(1, 200, "O2052");   // an earlier order's SMS went out
        host.tap("待上门");
        host.tap("许先生");
        host.tap("#changeOrderServingTime");
        host.tap("#check1");
        host.tap("#confirm");
        QuantumTimePickerView picker = pickVisitTime(1, 3);
        host.tap("确认");

        host.sms(1);
        assertTrue(backend.last("platform message to 13900200053 for O2053: (.*)")
                .contains(String.format("%tm月%<td日 %<tR", picker.getCalendar())));
    }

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
