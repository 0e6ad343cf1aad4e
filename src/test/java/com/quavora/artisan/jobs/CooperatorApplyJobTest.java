package com.quavora.artisan.jobs;

import static com.quavora.artisan.jobs.PricesJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.quavora.artisan.ui.activity.price.CooperatorApplyActivity;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the tests share one backend: screenClosesWhenTheDepositInfoFails, which stops it, runs last
public class CooperatorApplyJobTest extends JobSupport {

    /** From the cooperation page's bridge call, the partner deposit is worked out and its payment ends unpaid. */
    @Test
    public void partnerDepositPaymentEndsUnpaid() throws Exception {
        home("13800025001", "250025");
        host.tap("成为合伙人");
        host.js("JsNative", "cooperatorApplyToPay", "PAY");
        host.find("后续可退");   // the deposits are in
        CooperatorApplyActivity apply = (CooperatorApplyActivity) host.top();
        host.tap("合伙人");
        assertEquals("保证金：2000.00元 合计：2200.00元 支付手续费：13.20元（0.600%） 实付金额：2213.20元", text(apply.mBinding.depositAmount) + " "
                + text(apply.mBinding.totalAmount) + " " + text(apply.mBinding.exchangeRate) + " " + text(apply.mBinding.actTotalAmount));
        host.tap("我已阅读并同意合作协议");
        host.tap("申请并支付");
        host.waitFor(2000);
        String toast = ShadowToast.getTextOfLatestToast();
        assertTrue(toast, toast.startsWith("支付失败:") && !toast.equals("支付失败:10001"));   // Alipay's unpaid status, not 10001: no recharge order
    }

    /** The deposit info can't be fetched (the network is down): its message shows and the apply screen closes, leaving no button that reads the missing info. */
    @Test
    public void screenClosesWhenTheDepositInfoFails() throws Exception {
        home("13800025001", "250025");
        host.tap("成为合伙人");
        backend.close();
        host.js("JsNative", "cooperatorApplyToPay", "PAY");
        host.waitFor(2000);
        assertFalse(host.top() instanceof CooperatorApplyActivity);
    }
}
