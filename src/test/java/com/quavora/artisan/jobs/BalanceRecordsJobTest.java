package com.quavora.artisan.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.quavora.artisan.wallet.BalanceRecord2Activity;
import com.quavora.artisan.wallet.WithdrawRecordActivity;
import com.quavora.artisan.wallet.WithdrawTransactionDetailActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/** Balance records, a withdrawal's result and its transaction detail. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BalanceRecordsJobTest extends JobSupport {

    @Test
    public void recordsLeadToAWithdrawalAndItsDetail() {
        home("13800018001", "180001");
        host.menu("我的钱包");
        host.tap("余额明细");
        assertEquals(5, ((BalanceRecord2Activity) host.top()).mAdapter.getDataSize());
        host.tap("提现(提现成功)");
        assertEquals("提现成功", ((WithdrawRecordActivity) host.top()).mBinding.resultTv.getText().toString());
        host.tap("查看详情");
        List<String> detail = host.texts(((WithdrawTransactionDetailActivity) host.top()).mBinding.getRoot());
        assertTrue(detail.toString(), detail.containsAll(List.of("300.00", "18.00", "276.36")));
    }
}
