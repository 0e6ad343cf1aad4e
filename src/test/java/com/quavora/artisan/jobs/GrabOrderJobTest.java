package com.quavora.artisan.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavora.artisan.R;
import com.quavora.artisan.ui.activity.AuthenticationActivity;
import com.quavora.artisan.ui.activity.MainActivity;
import com.quavora.artisan.ui.activity.OrderDetailActivity;
import com.quavora.artisan.wallet.PreSignWalletContractActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Grabbing an order and paying its deposit, with A1101 (no deposit), A1104 (not authenticated), A1105 (no contract). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GrabOrderJobTest extends JobSupport {

    void logInAs(String mobile, String sms) {
        toLogin();
        logIn(mobile, sms);
        host.waitFor(1500);   // the home screen's start-up calls
        host.tap("关闭");   // the daily vane notice
    }

    /** Alipay ends unpaid; the app says so. */
    void awaitUnpaid() {
        for (int i = 0; i < 60 && !String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("支付失败"); i++) host.waitFor(1000);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("支付失败: "));
    }

    @Test
    public void grabbedOrderWaitsForTheDepositThatAlipayLeavesUnpaid() {
        logInAs("13800011001", "110101");
        host.tap("去绑定");
        host.tap("马上抢单");   // O1101, the first row of 预约
        host.waitFor(5000);   // the button is locked for its countdown
        host.tap("确认抢单");
        assertEquals("抢单成功，请及时预约上门时间", ShadowToast.getTextOfLatestToast());
        host.tap("确定");       // pay the deposit now
        awaitUnpaid();
        assertSame(MainActivity.class, host.top().getClass());
        host.tap("预约");
        TextView status = host.top().findViewById(R.id.item_order_status);
        assertTrue(status.getText().toString(), status.getText().toString().startsWith("保证金不足 还有 "));
    }

    @Test
    public void depositButtonOfAnOrderStartsAnAlipayRecharge() {
        logInAs("13800011001", "110101");
        host.tap("去绑定");
        ((RecyclerView) host.top().findViewById(R.id.recycler_view)).scrollToPosition(1);   // O1102, WAITING_ARTISAN_PAY
        host.settle();
        host.tap("马上充值");
        awaitUnpaid();
    }

    @Test
    public void depositPaidFromTheOrderDetailLeavesTheScreenFree() {
        logInAs("13800011001", "110101");
        host.tap("去绑定");
        RuntimeEnvironment.getApplication().startActivity(new Intent("jy.intent.action.content_order_detail")
                .putExtra("orderId", "O1102").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));   // WAITING_ARTISAN_PAY
        host.settle();
        host.waitFor(500);
        OrderDetailActivity detail = (OrderDetailActivity) host.top();
        host.tap("#item_order_action");
        awaitUnpaid();
        assertFalse(detail.mLoadingDialog.isShowing());
    }

    /** Identity authentication is checked before the contract. */
    @Test
    public void grabSendsTheUnauthenticatedToAuthenticateAndTheUnsignedToSign() {
        logInAs("13800011004", "110104");
        host.tap("马上抢单");
        assertEquals("您还没有通过资质认证，认证通过后才能抢单", ((TextView) host.find("您还没有通过资质认证，认证通过后才能抢单")).getText().toString());
        host.tap("去认证");
        assertSame(AuthenticationActivity.class, host.top().getClass());
        host.back();
        host.menu("#main_about");
        host.tap("#layout_logout");
        host.tap("确定");
        logIn("13800011005", "110105");
        host.waitFor(1500);   // the home screen's start-up calls
        host.tap("取消");       // the home's own contract prompt
        host.tap("马上抢单");
        host.tap("去签约");
        assertSame(PreSignWalletContractActivity.class, host.top().getClass());
    }
}
