package com.quavora.artisan.ui.activity.vane.adapter;

import static org.junit.Assert.assertEquals;

import com.quavora.artisan.response.vane.vo.VaneInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The vane cart's totals follow the counts sent on the shared event; a count of 0 drops the row.
 */
@RunWith(RobolectricTestRunner.class)
public class VaneCartAdapterTest {

    static VaneInfo vane(String id, double price, int num) {
        VaneInfo info = new VaneInfo();
        info.id = id;
        info.price = price;
        info.selectNum = num;
        return info;
    }

    @Test
    public void totalsFollowCountsAndZeroRemovesRow() {
        VaneNumChangeEvent event = new VaneNumChangeEvent();
        VaneCartAdapter cart = new VaneCartAdapter(event);
        VaneInfo a = vane("a", 9.9, 2);
        event.sendEvent(a);
        event.sendEvent(vane("b", 5, 1));
        assertEquals(3, cart.getTotalNum());
        assertEquals(24.8, cart.getTotalPrice(), 1e-9);

        a.selectNum = 0;
        event.sendEvent(a);
        assertEquals(1, cart.getItemCount());
        assertEquals(5.0, cart.getTotalPrice(), 1e-9);
    }
}
