package com.quavora.artisan.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.quavora.artisan.sparepart.activity.ApplyReturnRecordDetailActivity;
import com.quavora.artisan.sparepart.activity.DepositListActivity;
import com.quavora.artisan.sparepart.activity.RechargeActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Parts storage and parts with the stock account A1601, manager of two storages. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PartsJobsTest extends JobSupport {

    /** Storages with the deposit summary, a storage's deposit transactions and purchase record, recharge unpaid. */
    @Test
    public void storageDepositRecordsAndRecharge() {
        home("13800016001", "160016");
        host.menu("库存管理");
        host.waitFor(1000);
        assertTrue(screen(), screen().contains("3500.00元#deposit_total_amount") && screen().contains("朝阳备件仓#text | 通州备件仓#text"));
        host.tap("朝阳备件仓");
        host.tap("可用保证金");
        assertSame(DepositListActivity.class, host.top().getClass());
        assertTrue(screen(), screen().contains("退货单号：TH1600001#title | 100#amount"));
        host.back();
        host.tap("进退货单");
        host.waitFor(1000);
        host.tap("进货工单：JH1600001");
        assertSame(ApplyReturnRecordDetailActivity.class, host.top().getClass());
        assertTrue(screen(), screen().contains("总价：1900 | 锁体#name | x5#num"));
        host.back();
        host.back();
        host.tap("充值保证金");
        host.tap("#recharge_btn");
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
        host.type("#amount", "200");
        host.tap("#recharge_btn");
        for (int i = 0; i < 10 && !ShadowToast.getTextOfLatestToast().startsWith("充值失败"); i++) host.waitFor(1000);
        assertTrue(screen() + ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("充值失败"));
    }

    /** An amount of only a decimal point is refused with the amount toast. */
    @Test
    public void rechargeRefusesAnAmountOfOnlyADecimalPoint() {
        toLogin();
        logIn("13800016001", "160016");
        host.open(RechargeActivity.class.getName(), new Intent().putExtra("KEY_STORAGEID", "ST1601"));
        host.type("#amount", ".");
        host.tap("#recharge_btn");
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
        assertSame(RechargeActivity.class, host.top().getClass());
    }

    /** The leader's purchase (the recommended parts in the cart) is paid from the deposit; a return from the other storage lists its parts. */
    @Test
    public void leaderAppliesAndReturnsParts() {
        home("13800016001", "160016");
        host.menu("库存管理");
        host.waitFor(1000);
        host.tap("朝阳备件仓");
        host.tap("申领备件");
        host.waitFor(1000);   // the recommended parts come after the stock list
        assertTrue(screen(), screen().contains("12#text_red_dot | ¥260#total_price | 保证金可用额度：¥1200#deposit_amount"));
        host.tap("#llr_commit");
        host.tap("#llr_commit");
        host.tap("提交申请");
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());
        assertTrue(screen(), screen().contains("可用保证金#text | 940元#desc"));
        host.tap("进退货单");
        host.waitFor(1000);
        assertTrue(screen(), screen().contains("260元#text_view8 | 待发货#text_view6"));
        host.back();
        host.back();
        host.waitFor(1000);
        host.tap("通州备件仓");
        host.tap("退还备件");
        host.tap("#llr_commit");
        assertEquals("还没有选择备件", ShadowToast.getTextOfLatestToast());
        host.tap("#add");
        host.tap("#llr_commit");
        host.tap("#llr_commit");
        assertSame(ApplyReturnRecordDetailActivity.class, host.top().getClass());
        host.waitFor(1000);
        assertTrue(screen(), screen().contains("退货单详情#middle_text") && screen().contains("总价：5 | 螺丝包#name | x1#num"));
    }

    /** My parts, one given back to its storage; then taken from the storage (picked in the storage list); the storage's parts. */
    @Test
    public void myPartsGiveBackAndTake() {
        home("13800016001", "160016");
        host.menu("我的配件");
        host.waitFor(1000);
        assertTrue(screen(), screen().contains("锁体#name_tv | 仓库：朝阳备件仓") && screen().contains("数量：2#number_tv"));
        host.tap("退还");
        host.tap("确定");
        host.tap("#apply_fitting_btn");
        host.tap("朝阳备件仓");
        host.waitFor(1000);
        assertTrue(screen(), screen().startsWith("申领") && screen().contains("锁体#name_tv | 编号：HS-LB01 | 规格：标准锁体 | 单价：80.00元#price_tv | 数量：4"));
        host.tap("#item_btn");
        host.tap("确定");
        host.back();
        host.back();
        host.menu("我的配件");
        host.waitFor(1000);
        assertTrue(screen(), screen().contains("数量：2#number_tv"));
        host.menu("库存记录");
        assertTrue(screen(), screen().contains("类型：师傅申领 | 变动：1 | 剩余：3") && screen().contains("类型：师傅退还 | 变动：1 | 剩余：4"));
    }
}
