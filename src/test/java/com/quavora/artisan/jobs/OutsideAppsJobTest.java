package com.quavora.artisan.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/** Home's jumps to other apps, the notification settings and WeChat (its customer-service chat too), as the intents the system gets. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OutsideAppsJobTest extends JobSupport {

    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    /** The host prints the intents that no app activity answers; the run's output is kept as well. */
    private String outside(Runnable step) {
        PrintStream was = System.out;
        out.reset();
        System.setOut(new PrintStream(out, true) {
            @Override
            public void write(byte[] b, int off, int len) {
                super.write(b, off, len);
                was.write(b, off, len);
            }
        });
        try {
            step.run();
        } finally {
            System.setOut(was);
        }
        return out.toString();
    }

    @Test
    public void notificationSettingsAndWechatAreOpenedOutside() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        host.launch();
        host.waitFor(2000);
        host.tap("同意");
        logIn("13800020001", "200020");
        host.tap("关闭");
        host.find("为了保证服务质量，需要您打开App推送权限");
        assertTrue(outside(() -> host.tap("确定")).contains("outside: android.settings.APP_NOTIFICATION_SETTINGS"));
        host.tap("联系客服");
        assertFalse(outside(() -> host.tap("取消")).contains("outside:"));
        host.tap("联系客服");
        assertTrue(outside(() -> host.tap("确定")).contains("outside: android.intent.action.MAIN com.tencent.mm.ui.LauncherUI"));
        assertEquals("请通过【蓝星服务】微信公众号联系客服", ShadowToast.getTextOfLatestToast());
        assertEquals("蓝星服务", app.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(outside(() -> host.menu("微信客服")).contains("outside: content://com.tencent.mm.sdk.comm.provider/openCustomerServiceChat"));
    }
}
