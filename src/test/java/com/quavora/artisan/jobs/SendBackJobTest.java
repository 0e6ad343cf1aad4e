package com.quavora.artisan.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.quavora.artisan.sparepart.NeedSendBackDetailActivity;
import com.quavora.artisan.sparepart.SendBackDetailActivity;
import com.quavora.artisan.sparepart.SendBackGuideDetailActivity;
import com.quavora.artisan.sparepart.SendBackMemberActivity;
import com.quavora.artisan.sparepart.SendBackMerchantManageActivity;
import com.quavora.artisan.sparepart.SendBackOrderActivity;
import com.quavora.artisan.sparepart.SendBackPartsDetailActivity;
import com.quavora.artisan.sparepart.SendBackReceiveRecordActivity;
import com.quavora.artisan.ui.activity.OrderDetailActivity;

import org.junit.Test;

/** Old parts going back, read from the send-back state of account A1701. */
public class SendBackJobTest extends JobSupport {
    static final String MOBILE = "13800017001";

    void toOverview() {
        home(MOBILE, "170001");
        host.tap("待寄回旧件");
    }

    @Test
    public void overviewListsEachHalfMonthWithItsCountsAndParcels() {
        toOverview();
        String open = screen();
        assertTrue(open, open.contains("编号：SB1701") && open.contains("需寄回5个  未寄回4个") && open.contains("共3个"));
        assertTrue(open, open.contains("快递单号：SF1701000001") && open.contains("滤芯：待盘点（1个） 平台实收（0)"));
        host.tap("已寄回");
        String sent = screen();
        assertTrue(sent, sent.contains("编号：SB1702") && sent.contains("需寄回1个  未寄回0个"));
    }

    @Test
    public void monthPartsByCategoryAndTheOrdersBehindThem() {
        toOverview();
        host.waitFor(300);
        host.tap("需寄回5个  未寄回4个");
        assertSame(SendBackPartsDetailActivity.class, host.top().getClass());
        String parts = screen();
        assertTrue(parts, parts.contains("备件信息：指纹锁锁体-S12(SN:LB17030001)") && parts.contains("需寄回(2)个 未寄回(2)个"));
        host.open(NeedSendBackDetailActivity.class.getName(), new Intent().putExtra("listId", "SB1701").putExtra("secondCategoryCode", "FILTER"));
        String filters = screen();
        assertTrue(filters, filters.contains("需寄回(2)个 已寄回(0)个 未寄回(2)个") && filters.contains("需寄回(1)个 已寄回(1)个 未寄回(0)个"));
        assertFalse(filters, filters.contains("锁体"));
        host.back();
        host.back();
        host.tap("共3个");
        String orders = screen();
        assertTrue(orders, orders.contains("工单号：O1702") && orders.contains("工单号：O1703") && !orders.contains("工单号：O1704"));
        host.tap("工单号：O1703");
        assertSame(OrderDetailActivity.class, host.history.get(host.history.size() - 1));
    }

    @Test
    public void parcelDetailItsOrdersAndTheGuide() {
        toOverview();
        host.waitFor(300);
        host.tap("快递单号：SF1701000001");
        assertSame(SendBackDetailActivity.class, host.top().getClass());
        String parcel = screen();
        assertTrue(parcel, parcel.contains("顺丰速运") && parcel.contains("待盘点（1个） 平台实收（0）"));
        host.tap("寄回工单");
        assertSame(SendBackOrderActivity.class, host.top().getClass());
        host.tap("历史");
        assertTrue(screen().contains("工单号：O1704"));
        host.back();
        host.back();
        host.tap("寄回要求");
        host.waitFor(300);
        host.tap("寄回须知");
        assertSame(SendBackGuideDetailActivity.class, host.top().getClass());
    }

    @Test
    public void merchantManagementShowsItsAddressAndTheMembersParts() {
        toLogin();
        logIn(MOBILE, "170001");
        host.open(SendBackMerchantManageActivity.class.getName(), new Intent().putExtra("merchantId", "M1701").putExtra("title", "优家智能"));
        host.tap("收件信息");
        host.find("收件人：仓库刘");
        String info = String.join(" | ", host.texts(host.dialog().getWindow().getDecorView()));
        assertTrue(info, info.contains("收件人：仓库刘") && info.contains("地址：北京市大兴区旧件仓库1号库"));
        host.back();
        host.open(SendBackMemberActivity.class.getName(), new Intent().putExtra("listId", "SB1701"));
        String members = screen();
        assertTrue(members, members.contains("锁面板") && members.contains("需寄回(2)个 未寄回(2)个"));
    }

    @Test
    public void receiptRecordsScrolledToTheEndLoadTheNextPageBelowTheFirst() {
        toLogin();
        logIn(MOBILE, "170001");
        host.open(SendBackReceiveRecordActivity.class.getName(), new Intent().putExtra("listId", "SB1704"));
        host.find("快递单号：SF1704000011");
        SendBackReceiveRecordActivity records = (SendBackReceiveRecordActivity) host.top();
        for (int i = 0; i < 10 && records.mRecView.canScrollVertically(1); i++) host.scroll("");
        String end = screen();
        assertTrue(end, end.contains("快递单号：SF1704000001"));
        assertEquals(11, records.mAdapter.getDataSize());
        assertEquals("SF1704000011", records.mAdapter.getData(0).expressNumber);
    }

    @Test
    public void membersPartsPulledToRefreshShowOnce() {
        toLogin();
        logIn(MOBILE, "170001");
        host.open(SendBackMemberActivity.class.getName(), new Intent().putExtra("listId", "SB1701"));
        String before = screen();
        host.pull("");
        String after = screen();
        assertEquals(before, after);
        assertEquals(4, ((SendBackMemberActivity) host.top()).mAdapter.getDataSize());
    }
}
