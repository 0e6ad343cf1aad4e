package com.quavora.artisan.jobs;

import static org.junit.Assert.assertEquals;

import com.quavora.artisan.response.vo.Balance;
import com.quavora.artisan.wallet.BalanceRecord2Activity;
import com.quavora.artisan.wallet.BankCardActivity;
import com.quavora.artisan.wallet.WalletActivity;
import com.quavora.artisan.wallet.WithdrawActivity;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.robolectric.annotation.GraphicsMode;

/** A withdrawal to the chosen card lowers the balance and is listed first in the records. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the tests share one backend: withdrawalLowersTheBalanceAndIsRecorded runs first, while both cards are there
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

    /** Both cards are deleted and a new one added on the way: the withdrawal goes to the new card that the screen shows. */
    @Test
    public void withdrawalToACardAddedOnTheWayGoesToTheShownCard() {
        home("13800018001", "180001");
        host.menu("我的钱包");
        host.tap("余额明细");
        host.tap("提现");
        host.tap("#bankAccount");
        host.hold("6222021801000011");
        host.tap("删除账户");
        host.tap("确定");
        BankCardActivity cards = (BankCardActivity) host.top();
        until(() -> cards.mAdapter.getItemCount() == 1);   // the list reloaded, its rows bound anew
        host.waitFor(300);
        host.hold("6214831801000022");
        host.tap("删除账户");
        host.tap("确定");
        host.tap("添加");
        host.type("#cardNumber", "6217001801000044");
        host.tap("#bank");
        host.tap("中国建设银行");
        host.tap("#withdraw_bank_submit");
        host.find("6217001801000044");
        host.back();
        host.find("6217001801000044");
        host.type("#amount", "200");
        host.tap("#btn_submit");
        assertEquals(BalanceRecord2Activity.class, host.top().getClass());
        assertEquals("6217001801000044", ((BalanceRecord2Activity) host.top()).mAdapter.getData().get(0).withdrawBankCardNumber);
    }
}
