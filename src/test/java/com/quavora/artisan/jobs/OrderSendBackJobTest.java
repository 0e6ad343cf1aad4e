package com.quavora.artisan.jobs;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.quavora.artisan.ui.activity.OrderDetailActivity;
import com.quavora.artisan.ui.activity.order.OrderSendBackListActivity;

import org.junit.Test;

/** G7: the artisan adds a part to an order's send-back from the order detail; the list then counts it. */
public class OrderSendBackJobTest extends JobSupport {

    @Test
    public void partAddedToTheOrderIsDueOnTheSendBackList() {
        toLogin();
        logIn("13800017001", "170001");
        host.waitFor(300);
        host.tap("待施工");
        host.waitFor(300);
        host.tap("韩先生");
        host.waitFor(300);
        host.tap("编辑寄回旧件");
        assertSame(OrderSendBackListActivity.class, host.top().getClass());
        host.tap("选择配件");
        host.waitFor(300);
        host.tap("添加");
        host.tap("提交");
        assertSame(OrderDetailActivity.class, host.top().getClass());
        assertTrue(screen().contains("锁体*1    状态：未寄回"));
        host.back();
        host.tap("待寄回旧件");
        String list = screen();
        assertTrue(list, list.contains("需寄回6个  未寄回5个") && list.contains("共4个"));
    }
}
