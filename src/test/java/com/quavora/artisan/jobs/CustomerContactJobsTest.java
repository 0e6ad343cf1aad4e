package com.quavora.artisan.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.widget.TextView;

import com.quavora.artisan.ui.activity.order.ApplyRejectOrderActivity;
import com.quavora.artisan.ui.activity.order.SelectTimeActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** From the order map after calling the customer: the report is kept as the order's first contact. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CustomerContactJobsTest extends JobSupport {

    void callFromTheMap(String orderId, String mobile, long seconds) {
        home("13800012002", "120022");
        search(orderId);
        host.tap("预约上门时间");
        host.tap("联系客户");
        host.tap("我知道了");
        host.call(mobile, true, seconds);
    }

    void search(String orderId) {
        host.menu("#item_simple_search");
        host.type("#search_edit_text", orderId);
        host.tap("#search_btn");
    }

    @Test
    public void unansweredCallIsReportedWithANoteThenTheOrderGoesToTheReturnForm() {
        callFromTheMap("O1210", "13900120010", 30);
        host.tap("无人接听");
        host.tap("申请退单");
        assertEquals("请填写备注说明！", ShadowToast.getTextOfLatestToast());
        host.type("#note", "客户电话接通后无人应答");
        host.tap("申请退单");
        assertSame(ApplyRejectOrderActivity.class, host.top().getClass());
        host.back();
        host.back();
        host.back();
        search("O1210");
        host.find("已联系");   // the list reloads after the report
        assertEquals("已联系", ((TextView) host.find("#first_contact_line")).getText().toString());
    }

    @Test
    public void shortCallNeedsTheScreenshotAndTheConfirmedOrderGoesOnToItsVisitTime() throws Exception {
        File shot = File.createTempFile("call", ".png");
        callFromTheMap("O1211", "13900120011", 8);
        host.screenshot(shot);
        host.tap("已接通");
        host.tap("上传联系凭证");
        host.tap("需要安装");
        host.tap("预约上门时间");
        assertEquals("请选择客户地址是否正确", ShadowToast.getTextOfLatestToast());
        host.tap("地址正确");
        host.tap("预约上门时间");
        assertEquals("请上传联系凭证！", ShadowToast.getTextOfLatestToast());
        host.put(shot);
        host.tap("#img");
        host.tap("#img");
        host.tap(shot.getName());
        host.type("#note", "客户周末在家");
        host.tap("预约上门时间");
        assertSame(SelectTimeActivity.class, host.top().getClass());
        host.back();
        host.back();
        host.find("已联系");   // the list reloads after the report
        assertEquals("已联系", ((TextView) host.find("#first_contact_line")).getText().toString());
    }
}
