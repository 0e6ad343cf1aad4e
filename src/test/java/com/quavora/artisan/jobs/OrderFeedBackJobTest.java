package com.quavora.artisan.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.telephony.SmsManager;
import android.view.View;

import com.quavora.artisan.R;
import com.quavora.artisan.ui.activity.MainActivity;
import com.quavora.artisan.ui.activity.order.ApplyRejectOrderActivity;
import com.quavora.artisan.ui.activity.order.ContactServiceActivity;
import com.quavora.artisan.ui.activity.order.OrderInterruptActivity;
import com.quavora.artisan.ui.activity.order.process.OrderComplainActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSmsManager;

/** The detail's feedback hub offers the entries the order's status allows, each opening its screen. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OrderFeedBackJobTest extends JobSupport {

    @Test
    public void entriesFollowTheStatusAndLeadToTheirScreens() {
        home("13800012001", "120012");
        host.tap("待上门");
        host.waitFor(300);
        host.tap("沈女士");
        host.tap("问题反馈");
        assertEquals(View.GONE, host.top().findViewById(R.id.interrupt_order).getVisibility());
        host.tap("联系客服");
        assertEquals(ContactServiceActivity.class, host.top().getClass());
        host.back();
        host.tap("投诉");
        assertEquals(OrderComplainActivity.class, host.top().getClass());
        host.back();
        host.tap("无法完工");
        assertEquals(ApplyRejectOrderActivity.class, host.top().getClass());
        while (!(host.top() instanceof MainActivity)) host.back();

        host.tap("待施工");
        host.waitFor(300);
        host.tap("卫女士");
        host.tap("问题反馈");
        assertEquals(View.GONE, host.top().findViewById(R.id.can_complete_btn).getVisibility());
        host.tap("中止工单");
        assertEquals(OrderInterruptActivity.class, host.history.get(host.history.size() - 1));
    }

    @Test
    public void returnedOrderTextsTheCustomerAfterTheSystemAsksForTheSmsPermission() {
        home("13800012001", "120012");
        host.tap("待上门");
        host.waitFor(300);
        host.tap("沈女士");
        host.tap("问题反馈");
        host.tap("无法完工");
        host.tap("客户取消服务");
        host.tap("提交");
        host.tap("确定");   // no SMS permission yet: the system asks, the user allows it, the text goes out
        ShadowSmsManager.TextMultipartParams sms = shadowOf(SmsManager.getDefault()).getLastSentMultipartTextMessageParams();
        assertNotNull(sms);
        assertEquals("13900120006", sms.getDestinationAddress());
        assertTrue(String.join("", sms.getParts()).contains("已退回平台"));
    }
}
