package com.quavora.artisan.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.quavora.artisan.ui.activity.OrderDetailActivity;
import com.quavora.artisan.ui.activity.order.OrderSendBackListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The artisan adds a part to an order's send-back from the order detail; the list then counts it. */
public class OrderSendBackJobTest extends JobSupport {

    @Test
    public void partAddedToTheOrderIsDueOnTheSendBackList() throws Exception {
        home("13800017001", "170001");
        host.waitFor(300);
        host.tap("待施工");
        host.waitFor(300);
        host.tap("韩先生");
        host.waitFor(300);
        host.tap("编辑寄回旧件");
        assertSame(OrderSendBackListActivity.class, host.top().getClass());
        host.tap("选择配件");
        host.waitFor(300);
        host.tap("其它");
        host.tap("#btn_add:2");   // the mainboard, which goes back with its SN
        host.tap("提交");
        assertEquals("[主板]需要上传SN", ShadowToast.getTextOfLatestToast());
        host.tap("SN:待上传");
        host.scan("MB170001");
        host.find("SN:MB170001");
        host.tap("提交");
        assertSame(OrderDetailActivity.class, host.top().getClass());
        assertTrue(screen(), screen().contains("主板(SN尾号:01)*1    状态：未寄回"));
        host.back();
        host.tap("待寄回旧件");
        String list = screen();
        assertTrue(list, list.contains("需寄回6个  未寄回5个") && list.contains("共4个"));
    }
}
