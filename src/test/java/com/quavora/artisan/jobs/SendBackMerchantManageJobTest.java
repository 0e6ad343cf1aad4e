package com.quavora.artisan.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.quavora.artisan.sparepart.NeedSendBackOrderActivity;
import com.quavora.artisan.sparepart.SendBackMerchantManageActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

/** The merchant's half month picked on the management screen loads its parts, deadline and list. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SendBackMerchantManageJobTest extends JobSupport {

    @Test
    public void pickedMonthLoadsItsPartsAndList() {
        toLogin();
        logIn("13800017001", "170001");
        host.open(SendBackMerchantManageActivity.class.getName(), new Intent().putExtra("merchantId", "M1701").putExtra("title", "优家智能"));
        pickHalfMonth(11, 1);   // all of its parts are back
        host.tap("寄回11月回收旧件");
        assertEquals("当月需寄回旧件都已寄回，请核实月份再操作", ShadowToast.getTextOfLatestToast());
        pickHalfMonth(12, 0);
        String month = screen();
        assertTrue(month, month.contains("需寄回(2)个 未寄回(2)个")
                && month.contains("(寄回截止日期：" + new SimpleDateFormat("yyyy-MM-dd").format(new Date(1798732800000L)) + ")"));
        host.tap("工单寄回且库房盘点收货后，工单费用方可结算");   // the month's orders, by its list
        assertEquals(NeedSendBackOrderActivity.class, host.top().getClass());
        assertTrue(screen(), screen().contains("杨女士"));
    }

    /** The title's half-month picker set to month (2026) and half (0: first, 1: second), confirmed. */
    void pickHalfMonth(int month, int half) {
        host.tap("#tv_change_time");
        host.wheel("1", "2026");   // year, month, half of the month
        host.wheel("2", String.valueOf(month));
        host.wheel("3", half == 0 ? "上半月" : "下半月");
        host.tap("确定");
        host.waitFor(300);
    }
}
