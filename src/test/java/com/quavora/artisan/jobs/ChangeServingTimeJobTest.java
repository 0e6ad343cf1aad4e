package com.quavora.artisan.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.quavora.artisan.ui.activity.OrderDetailActivity;
import com.quavora.artisan.utils.DataUtils;
import com.quavora.common.view.datepickerviews.view.QuantumTimePickerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Apply for a new visit time of a booked order; the customer's SMS code confirms it and the detail shows it. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChangeServingTimeJobTest extends JobSupport {

    @Test
    public void appliedTimeTakesEffectWithTheCustomersCode() {
        openChangeServingTime();
        host.tap("#confirm");   // the box not ticked: nothing opens
        assertEquals("请确认勾选项", ShadowToast.getTextOfLatestToast());
        host.tap("我已与客户协商一致新的上门时间");   // the box by its label
        host.tap("#confirm");
        QuantumTimePickerView picker = pickVisitTime(1, 3);
        String time = DataUtils.format(picker.getCalendar().getTimeInMillis(), picker.getEndCalendar().getTimeInMillis());
        host.tap("确认");

        host.tap("#okBtn");   // no code typed: nothing sent
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        customerCodeMakesItTheVisitTime(time);
    }

    /** The picked time, first held back at the warning, is sent with 提交申请 and its confirmation. */
    @Test
    public void submitButtonSendsThePickedTime() {
        openChangeServingTime();
        host.tap("我已与客户协商一致新的上门时间");
        host.tap("#confirm");
        QuantumTimePickerView picker = pickVisitTime(2, 1);
        String time = DataUtils.format(picker.getCalendar().getTimeInMillis(), picker.getEndCalendar().getTimeInMillis());
        host.tap("取消");   // not yet
        host.tap("已和客户电话协商");
        host.tap("提交申请");
        host.tap("确认");

        customerCodeMakesItTheVisitTime(time);
    }

    /** Logged in with SMS allowed, the booked order of 杨先生 opens its change-visit-time screen. */
    private void openChangeServingTime() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.SEND_SMS);
        home("13800012030", "120303");
        host.tap("待上门");
        host.waitFor(300);
        host.tap("杨先生");
        host.tap("#changeOrderServingTime");
    }

    /** The customer's SMS code is typed and confirmed: the order's detail shows TIME. */
    private void customerCodeMakesItTheVisitTime(String time) {
        host.tap("#send_code_btn");
        host.type("#hint_code", backend.sms());
        host.tap("#okBtn");
        host.waitFor(300);
        OrderDetailActivity detail = (OrderDetailActivity) host.top();
        assertEquals(time, detail.mBinding.orderDetailTime.getText().toString());
    }
}
