package com.quavora.artisan.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.quavora.artisan.ui.activity.OrderDetailActivity;
import com.quavora.artisan.ui.activity.order.SelectTimeActivity;
import com.quavora.artisan.utils.DataUtils;
import com.quavora.common.view.datepickerviews.view.QuantumTimePickerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Agree a new visit time for a re-appointable order from its detail. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VisitTimeJobTest extends JobSupport {

    @Test
    public void pickedSlotIsBookedAndTheDetailShowsIt() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.SEND_SMS);
        home("13800012001", "120012");
        host.tap("待上门");
        host.tap("沈女士");
        host.tap("#changeOrderServingTime");
        SelectTimeActivity select = (SelectTimeActivity) host.top();

        host.tap("#commit");   // no slot picked yet: the picker opens, nothing is sent
        assertNotNull(host.dialog());
        QuantumTimePickerView picker = (QuantumTimePickerView) select.mTimePicker.mTimePicker;
        host.wheel("#date", picker.mDateDisplayString[1]);   // the second day, the last slot
        host.wheel("#minute", "19:00-21:00");
        host.tap("确定");
        host.tap("#commit");
        host.tap("我知道了");

        assertEquals("预约成功，请按时上门服务", ShadowToast.getTextOfLatestToast());
        OrderDetailActivity detail = (OrderDetailActivity) host.top();
        assertEquals(DataUtils.format(picker.getCalendar().getTimeInMillis(), picker.getEndCalendar().getTimeInMillis()),
                detail.mBinding.orderDetailTime.getText().toString());
        assertEquals("19:00", String.format("%tR", picker.getCalendar()));
    }
}
