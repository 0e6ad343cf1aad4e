package com.quavora.artisan.jobs;

import static org.junit.Assert.assertEquals;

import com.quavora.artisan.response.vo.Balance;
import com.quavora.artisan.wallet.BalanceWithdrawStatusActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/** The withdrawal status list holds only the account's withdrawals, with their states. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WithdrawStatusJobTest extends JobSupport {

    @Test
    public void statusListShowsTheWithdrawals() {
        home("13800018001", "180001");
        host.menu("我的钱包");
        host.tap("提现状态");
        List<String> states = new ArrayList<>();
        for (Balance b : ((BalanceWithdrawStatusActivity) host.top()).mAdapter.getData()) states.add(b.transactionNumber + " " + b.statusName);
        assertEquals("[T18004 提现成功, T18002 转账失败]", states.toString());
    }
}
