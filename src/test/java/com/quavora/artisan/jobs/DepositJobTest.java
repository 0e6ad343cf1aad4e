package com.quavora.artisan.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.quavora.artisan.response.wallet.Deposit;
import com.quavora.artisan.wallet.DepositActivity;
import com.quavora.artisan.wallet.DepositTransactionActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The deposit; a recharge ends unpaid, a refund empties it and is listed in its transactions, which load a page at a time. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DepositJobTest extends JobSupport {

    @Test
    public void rechargeEndsUnpaidAndRefundIsRecorded() {
        home("13800018001", "180001");
        host.menu("我的钱包");
        host.tap("保证金详情");
        DepositActivity deposit = (DepositActivity) host.top();
        assertEquals("¥300.00", deposit.amountTextView.getText().toString());
        host.tap("#deposit_recharge");
        host.type("#recharge_amount", "300");
        host.tap("#deposit_recharge");
        host.waitFor(5000);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("支付失败:"));
        host.back();
        host.tap("#deposit_refund");
        host.tap("确定");
        assertEquals("¥0.00", deposit.amountTextView.getText().toString());
        assertFalse(deposit.refundButton.isEnabled());
        host.tap("保证金明细");
        DepositTransactionActivity transactions = (DepositTransactionActivity) host.top();
        Deposit last = transactions.mAdapter.getData().get(0);
        assertEquals("退款申请 -300.00", last.transactionTypeName + " " + last.depositTransactionAmount);
        assertEquals(10, transactions.mAdapter.getDataSize());
        host.scroll("");   // page 2 is added below page 1
        until(() -> transactions.mAdapter.getDataSize() == 11);
        assertEquals("2025-03-01 10:00:00", transactions.mAdapter.getData().get(10).createTime);
        assertEquals(last, transactions.mAdapter.getData().get(0));
    }
}
