package com.quavora.artisan.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.quavora.artisan.manager.OrderProcessor;
import com.quavora.artisan.response.vo.Order;
import com.quavora.artisan.ui.activity.order.SelectTimeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.GregorianCalendar;

/** The rules the detail and visit-time screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailRulesTest {

    @Test
    public void detailActionFollowsTheOrderStatus() {
        assertEquals("预约上门时间", OrderProcessor.getStatusName("WAITING_COMMUNICATE", null, false));
        assertEquals("去考试", OrderProcessor.getStatusName("WAITING_COMMUNICATE", null, true));
        assertEquals("签到拍照", OrderProcessor.getStatusName("WAITING_SERVE", null, false));
        assertEquals("安检拍照", OrderProcessor.getStatusName("WAITING_ENV_CHECK", null, false));
        assertEquals("点击输入核销码", OrderProcessor.getStatusName("WAITING_CUSTOMER_ACCEPT", "VERIFICATION_CODE", false));
        assertEquals("客户验收", OrderProcessor.getStatusName("WAITING_CUSTOMER_ACCEPT", null, false));
        assertEquals("", OrderProcessor.getStatusName("COMPLETED", null, false));
        Order order = new Order();
        order.statusCode = "WAITING_CONSTRUCT";
        order.needCustomerPayAdditionFee = true;
        assertEquals("客户支付", OrderProcessor.getStatusName(order));
    }

    @Test
    public void slotCountsAsTheCustomersOnlyWhenItOverlapsTheirWindowThatDay() {
        SelectTimeActivity select = new SelectTimeActivity();
        select.mOrder = new Order();
        assertTrue(select.inCustomerTimeRange(at(20, 8), at(20, 10)));   // no customer window: any slot
        select.mOrder.userExpectTime = "2026-12-20 09:00-12:00";
        assertTrue(select.inCustomerTimeRange(at(20, 10), at(20, 12)));
        assertFalse(select.inCustomerTimeRange(at(20, 12), at(20, 14)));   // only touches the window
        assertFalse(select.inCustomerTimeRange(at(21, 10), at(21, 12)));   // another day
    }

    private static Calendar at(int day, int hour) {
        return new GregorianCalendar(2026, Calendar.DECEMBER, day, hour, 0);
    }
}
