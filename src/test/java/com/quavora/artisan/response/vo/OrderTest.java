package com.quavora.artisan.response.vo;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class OrderTest {

    private static long at(int day, int hour, int minute) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(2024, Calendar.APRIL, day, hour, minute);
        return c.getTimeInMillis();
    }

    @Test
    public void assignTimeMovesNightGrabsToEightOClock() {
        Order order = new Order();
        order.grabingOrderTime = at(12, 21, 30);
        assertEquals(at(13, 8, 0), order.getFinalAssignOrderTime().getTimeInMillis());

        order.grabingOrderTime = at(12, 6, 15);
        assertEquals(at(12, 8, 0), order.getFinalAssignOrderTime().getTimeInMillis());

        order.grabingOrderTime = at(12, 14, 0);
        assertEquals(at(12, 14, 0), order.getFinalAssignOrderTime().getTimeInMillis());

        order.urgentMaintainOrder = true;
        order.grabingOrderTime = at(12, 21, 30);
        assertEquals(at(12, 21, 30), order.getFinalAssignOrderTime().getTimeInMillis());
    }

    @Test
    public void awardAmountAddsBatteryOnlyForValidPraiseOrders() {
        Order order = new Order();
        order.artisanPraiseAmountConfig = new BigDecimal("10");
        order.batteryAwardAmountConfig = new BigDecimal("5");
        assertEquals("0", order.getAwardAmount());

        order.praiseAwardOrder = true;
        assertEquals("15", order.getAwardAmount());
        assertEquals("10", order.getAwardAmount(false));
    }
}
