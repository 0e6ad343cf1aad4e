package com.quavora.artisan.sparepart.apply.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.quavora.artisan.sparepart.net.vo.FittingInfo;
import com.quavora.common.utils.ToastUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The apply cart counts what was picked, refuses more than the available stock unless the limit is
 * switched off.
 */
@RunWith(RobolectricTestRunner.class)
public class CartAdapterTest {

    @Test
    public void countsStayWithinStockUntilLimitIsOff() {
        ToastUtils.init(RuntimeEnvironment.getApplication());
        FittingNumChangeEvent event = new FittingNumChangeEvent();
        CartAdapter cart = new CartAdapter(event);
        FittingInfo info = new FittingInfo();
        info.inventoryId = "inv1";
        info.amount = 3;
        info.outboundPrice = 2.5;
        info.selectNum = 1;
        event.sendEvent(info);
        View picker = new View(RuntimeEnvironment.getApplication());
        picker.setTag(info);

        cart.onValueChanged(picker, 4);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("可用库存不足", ShadowToast.getTextOfLatestToast());
        assertEquals(1, cart.getTotalNum());

        cart.onValueChanged(picker, 3);
        assertEquals(3, cart.getTotalNum());
        assertEquals(7.5, cart.getTotalPrice(), 1e-9);

        cart.notLimitNum();
        cart.onValueChanged(picker, 5);
        assertEquals(5, cart.getTotalNum());
    }
}
