package com.quavora.artisan.jobs;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.quavora.artisan.R;
import com.quavora.artisan.wallet.MonthlySettleActivity;
import com.quavora.artisan.wallet.WalletActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** Monthly bills; withdrawing a waiting bill moves it to "提现中" and takes its total (615.30, to the cent) from the balance. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MonthlyBillsJobTest extends JobSupport {

    @Test
    public void billsListAndAWaitingBillIsWithdrawn() {
        home("13800018001", "180001");
        host.menu("我的钱包");
        host.tap("月结账单");
        host.waitFor(500);   // the bills come through Volley, whose dispatcher may not have picked the request up yet
        MonthlySettleActivity bills = (MonthlySettleActivity) host.top();
        assertEquals(2, bills.mAdapter.getDataSize());
        host.tap("#withdraw");
        host.tap("#btn_submit");
        until(() -> host.top() == bills);
        assertEquals(bills, host.top());
        host.find("2026年11月账单(提现中)");   // the list reloads through Volley
        assertEquals("2026年11月账单(提现中)", host.texts(bills.mRecyclerView.getChildAt(0)).get(0).replace("#name", ""));
        assertEquals(View.GONE, bills.mRecyclerView.getChildAt(0).findViewById(R.id.withdraw).getVisibility());
        host.back();
        assertEquals("634.70", ((WalletActivity) host.top()).balanceTextView.getText().toString());
    }
}
