package com.quavora.artisan.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.quavora.artisan.ui.activity.OrderDetailActivity;
import com.quavora.artisan.ui.activity.order.ContactServiceActivity;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/**
 * On the orders of A1301, in the tests' name order: each job takes the order at the
 * top of the 预约 tab, and the earlier jobs take their orders off it.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class OrderExceptionsJobsTest extends JobSupport {

    private void home() {
        home("13800013001", "130013");
        host.waitFor(300);
    }

    /** The row's note dialog saves the note, the row shows it; an unchanged note sends nothing. */
    @Test
    public void a_c19_noteIsSavedAndShownOnTheRow() {
        home();
        host.tap("修改备注");
        host.type("#et_content", "下午带梯子");
        host.tap("提交");
        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());
        host.find("下午带梯子");
        ShadowToast.reset();
        host.tap("修改备注");
        host.tap("提交");
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }

    /** The return and its rules: a reason must be picked, "其他" needs its text; the customer gets the SMS (the tab count: next test). */
    @Test
    public void b_c11_returnWithAReasonTellsTheCustomer() throws Exception {
        home();
        host.tap("许女士");
        host.waitFor(300);
        host.tap("问题反馈");
        host.tap("无法完工");
        host.tap("提交");
        assertEquals("请勾选原因", ShadowToast.getTextOfLatestToast());
        host.tap("其他");
        host.tap("提交");
        assertEquals("请输入退单原因", ShadowToast.getTextOfLatestToast());
        host.type("#check_env_note", "客户已搬家");
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.SEND_SMS");
        host.tap("提交");
        host.tap("确定");
        host.waitFor(300);
        host.find("退单申请已提交，平台将尽快审核");
        assertTrue(backend.last("POST ops (.*) -> 100000").endsWith("return/order"));
        host.sms(android.app.Activity.RESULT_OK);
        assertEquals("短信发送成功", ShadowToast.getTextOfLatestToast());
    }

    /** Cancelled from the detail, then the next one by the row's payment countdown. */
    @Test
    public void c_c14_cancelFromTheDetailAndByTheRowCountdown() {
        home();
        assertEquals("4", ((android.widget.TextView) host.find("#artisan_count")).getText().toString());   // O1302 returned
        host.tap("彭女士");
        host.waitFor(300);
        host.tap("取消工单");
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        host.waitFor(300);
        host.find("保证金不足 还有 00:05 取消");
        host.waitFor(6000);
        host.find("曹先生");
        assertEquals("2", ((android.widget.TextView) host.find("#artisan_count")).getText().toString());
    }

    /** Receipt confirmed, the order goes on to booking the visit. */
    @Test
    public void d_c15_confirmReceiptMovesTheOrderOn() {
        home();
        host.tap("曹先生");
        host.waitFor(300);
        OrderDetailActivity detail = (OrderDetailActivity) host.top();
        assertEquals("确认收货", detail.mBinding.itemOrderAction.getText().toString());
        host.tap("#item_order_action");
        assertEquals("确认收货成功", ShadowToast.getTextOfLatestToast());
        host.waitFor(300);
        assertEquals("预约上门时间", detail.mBinding.itemOrderAction.getText().toString());
    }

    /** Asking for assistance from the order's feedback page. */
    @Test
    public void e_c12_askThePlatformToAssist() {
        home();
        host.tap("曹先生");
        host.waitFor(300);
        host.tap("问题反馈");
        host.tap("联系客服");
        assertTrue(host.top() instanceof ContactServiceActivity);
        host.find("已通知客服，客服将尽快联系您协助处理工单");
        assertEquals("O1303", backend.last("assist requested for (.*)"));
    }
}
