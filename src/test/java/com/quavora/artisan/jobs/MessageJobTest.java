package com.quavora.artisan.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.view.View;

import com.quavora.artisan.App;
import com.quavora.artisan.ui.activity.MainActivity;
import com.quavora.artisan.ui.activity.OrderDetailActivity;
import com.quavora.artisan.ui.activity.global.MessageActivity;
import com.quavora.common.manager.ArtisanAccount;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.util.LinkedHashMap;
import java.util.Map;

/** The message centre; a push is stored, listed and opens its action; a forced-read message on home. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MessageJobTest extends JobSupport {

    private void logInAsServices() {
        home("13800020001", "200020");
    }

    @Test
    public void systemMessagesComeFromTheBackendAndReadingThePushedOneClearsTheCount() {
        logInAsServices();
        Map<String, String> push = new LinkedHashMap<>();
        push.put("messageId", "PM1");
        push.put("content", "{\"id\":\"MSG3\",\"title\":\"结算提醒\",\"summary\":\"您有 1 笔收入已到账\"}");
        host.push("message", push);
        host.menu("#item_notify");
        MessageActivity messages = (MessageActivity) host.top();
        assertEquals("1", messages.mMessageRedDot.getText().toString());
        host.waitFor(500);
        host.find("平台公告");
        host.tap("新课程上线");
        assertSame(MainActivity.class, host.top().getClass());
        host.menu("#item_notify");
        host.waitFor(500);
        host.tap("结算提醒");
        host.back();
        host.menu("#item_notify");
        assertEquals(View.GONE, ((MessageActivity) host.top()).mMessageRedDot.getVisibility());
    }

    @Test
    public void pushedNotificationIsStoredListedAndOpensItsOrder() {
        logInAsServices();
        Map<String, String> push = new LinkedHashMap<>();
        push.put("title", "新工单");
        push.put("summary", "您有一个新的门锁安装工单");
        push.put("_ALIYUN_NOTIFICATION_ID_", "N2001");
        push.put("ACTION", "jy://content/order/detail?KEY_ORDER_ID=O2050");
        push.put("ORDER_ID", "O2050");
        host.push("notification", push);
        assertEquals(1, App.getAppLike().getAppDatabase().notificationDao().countUnReadNotificationNum(ArtisanAccount.getInstance().getArtisanId()));
        host.menu("#item_notify");
        host.tap("应用通知");
        host.waitFor(500);
        host.find("您有一个新的门锁安装工单");
        push.remove("ORDER_ID");
        host.push("notification_opened", push);
        assertSame(OrderDetailActivity.class, host.top().getClass());
        assertEquals(0, App.getAppLike().getAppDatabase().notificationDao().countUnReadNotificationNum(ArtisanAccount.getInstance().getArtisanId()));
    }

    /** A forced-read platform message is pushed; back on home, it shows. */
    private void forcedReadNotificationShownOnHome() {
        logInAsServices();
        Map<String, String> push = new LinkedHashMap<>();
        push.put("title", "平台通知");
        push.put("summary", "本周六系统升级，请提前处理工单");
        push.put("_ALIYUN_NOTIFICATION_ID_", "N2003");
        push.put("forceRead", "true");
        host.push("notification", push);
        host.menu("#item_notify");
        host.back();
        host.find("本周六系统升级，请提前处理工单");
    }

    @Test
    public void forcedReadNotificationIsShownOnHomeUntilAcknowledged() {
        forcedReadNotificationShownOnHome();
        host.tap("知道了");
        host.menu("#item_notify");
        host.back();
        assertNull(host.dialog());
    }

    @Test
    public void forcedReadNotificationIsShownAgainWhenHomeIsOpenedAnew() {
        forcedReadNotificationShownOnHome();
        host.top().finish();   // the home screen goes while the message shows, then the app is opened again
        host.settle();
        host.launch();
        host.waitFor(2000);   // the splash
        host.tap("知道了");
        assertNull(host.dialog());
    }
}
