package com.quavora.artisan.jobs;

import static org.junit.Assert.assertEquals;

import com.quavora.artisan.wallet.WalletActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** The drawer's wallet shows the account's balance and deposit from the data. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WalletOverviewJobTest extends JobSupport {

    @Test
    public void walletShowsBalanceAndDeposit() {
        home("13800018001", "180001");
        host.menu("我的钱包");
        WalletActivity wallet = (WalletActivity) host.top();
        assertEquals("1250.00", wallet.balanceTextView.getText().toString());
        assertEquals("¥300.00", wallet.depositTextView.getText().toString());
    }
}
