package com.quavora.artisan.jobs;

import static org.junit.Assert.assertEquals;

import com.quavora.artisan.response.vo.Balance;
import com.quavora.artisan.wallet.BalanceRecord2Activity;
import com.quavora.artisan.wallet.WalletActivity;
import com.quavora.artisan.wallet.WithdrawActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** A withdrawal to the chosen card lowers the balance and is listed first in the records. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WithdrawJobTest extends JobSupport {

    @Test
    public void withdrawalLowersTheBalanceAndIsRecorded() {
        home("13800018001", "180001");
        host.menu("我的钱包");
        host.tap("余额明细");
        host.tap("提现");
        assertEquals("6222021801000011", ((WithdrawActivity) host.top()).mDefaultAccount.accountNumber);
        host.tap("#bankAccount");
        host.tap("6214831801000022");
        host.type("#amount", "200");
        host.tap("#btn_submit");
        Balance first = ((BalanceRecord2Activity) host.top()).mAdapter.getData().get(0);
        assertEquals("提现(申请中)", first.getType());
        assertEquals("6214831801000022", first.withdrawBankCardNumber);
        host.back();
        assertEquals("1050.00", ((WalletActivity) host.top()).balanceTextView.getText().toString());
    }
}
