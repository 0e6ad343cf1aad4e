package com.quavora.artisan.jobs;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.quavora.artisan.adapter.AdditionFeeCartAdapter;
import com.quavora.artisan.adapter.AdditionFeeTypeAdapter;
import com.quavora.artisan.adapter.event.AdditionFeeNumChangeEvent;
import com.quavora.artisan.response.vo.AdditionalFeeTypeVO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;
import java.util.Arrays;

/** The addition-fee cart: counts and totals as the type list's and the cart's steppers change them. */
@RunWith(RobolectricTestRunner.class)
public class AdditionFeeCartRulesTest {

    @Test
    public void cartCountsAndTotalsFollowBothSteppers() {
        AdditionFeeNumChangeEvent event = new AdditionFeeNumChangeEvent();
        AdditionFeeCartAdapter cart = new AdditionFeeCartAdapter(event);
        AdditionFeeTypeAdapter types = new AdditionFeeTypeAdapter(event);
        AdditionalFeeTypeVO drill = type(1L, "12.50"), high = type(2L, "8");
        types.setData(Arrays.asList(drill, high));

        types.onValueChanged(stepper(drill), 3);   // a new type goes into the cart
        assertEquals(1, cart.getItemCount());
        assertEquals(3, cart.getTotalNum());
        assertEquals(0, new BigDecimal("37.50").compareTo(cart.getTotalPrice()));
        types.onValueChanged(stepper(high), 1);
        assertEquals(4, cart.getTotalNum());
        assertEquals(0, new BigDecimal("45.50").compareTo(cart.getTotalPrice()));

        AdditionalFeeTypeVO inCart = cart.getData().get(0);
        cart.onValueChanged(stepper(inCart), 0);   // down to 0 in the cart: out of it, and 0 in the list
        assertEquals(1, cart.getItemCount());
        assertEquals(1, cart.getTotalNum());
        assertEquals(0, new BigDecimal("8").compareTo(cart.getTotalPrice()));
        assertEquals(Integer.valueOf(0), drill.selectedNum);
    }

    @Test
    public void aTypeWithoutBasePriceCountsAsZeroInTheCart() {
        AdditionFeeNumChangeEvent event = new AdditionFeeNumChangeEvent();
        AdditionFeeCartAdapter cart = new AdditionFeeCartAdapter(event);
        AdditionFeeTypeAdapter types = new AdditionFeeTypeAdapter(event);
        AdditionalFeeTypeVO drill = type(1L, "12.50"), onSite = type(2L, null);
        types.setData(Arrays.asList(drill, onSite));

        types.onValueChanged(stepper(drill), 2);
        types.onValueChanged(stepper(onSite), 1);   // priced on site: no base price
        assertEquals(3, cart.getTotalNum());
        assertEquals(0, new BigDecimal("25.00").compareTo(cart.getTotalPrice()));
    }

    private static AdditionalFeeTypeVO type(Long id, String price) {
        AdditionalFeeTypeVO t = new AdditionalFeeTypeVO();
        t.id = id;
        t.basePrice = price == null ? null : new BigDecimal(price);
        return t;
    }

    private static View stepper(AdditionalFeeTypeVO item) {
        View v = new View(RuntimeEnvironment.getApplication());
        v.setTag(item);
        return v;
    }
}
