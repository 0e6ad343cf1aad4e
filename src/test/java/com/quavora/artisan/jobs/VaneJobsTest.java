package com.quavora.artisan.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quavora.artisan.R;
import com.quavora.artisan.ui.activity.vane.GeneralVaneApplyActivity;
import com.quavora.artisan.ui.activity.vane.VaneSaleDetailActivity;
import com.quavora.artisan.ui.activity.vane.VaneSaleRecordActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Vanes with the stock account A1601 of the sample data. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VaneJobsTest extends JobSupport {

    /** Two vanes into the cart, the receiver prefilled, paid from the wallet; the record lists it. */
    @Test
    public void buyVanesAndPayWithTheWallet() {
        home("13800016001", "160016");
        host.menu("导向片");
        host.tap("#applyBtn");
        host.tap("#llr_commit");
        assertEquals("您还没有选择商品！", ShadowToast.getTextOfLatestToast());

        RecyclerView list = host.top().findViewById(R.id.item_rec);
        for (int row : new int[]{0, 1, 1}) {
            list.getChildAt(row).findViewById(R.id.add).performClick();
            host.settle();
        }
        GeneralVaneApplyActivity apply = (GeneralVaneApplyActivity) host.top();
        assertEquals("3", apply.mBinding.textRedDot.getText().toString());
        assertEquals(View.VISIBLE, apply.mBinding.expressHint.getVisibility());   // 15.5 + 2 x 30 = 75.5, under 100
        host.tap("#llr_commit");
        host.tap("#llr_commit");
        assertTrue(screen(), screen().contains("[北京市 北京市 朝阳区]#edit_text"));
        host.tap("#commit");
        assertTrue(screen(), screen().contains("邮费：¥10#pay_express_amount | 总价：¥85.5#pay_total_amount"));
        host.tap("#commit");
        host.tap("确认");
        assertSame(VaneSaleRecordActivity.class, host.top().getClass());
        assertTrue(screen(), screen().contains("85.50元 | 待发货"));
        host.tap("85.50元");
        assertSame(VaneSaleDetailActivity.class, host.top().getClass());
        assertTrue(screen(), screen().contains("加长导向片#name | x2#num"));
    }

    /** The records list; a waiting order is cancelled, another is paid online and stays unpaid. */
    @Test
    public void saleRecordsCancelAndPay() {
        home("13800016001", "160016");
        host.menu("导向片");
        host.tap("申请记录");
        host.tap("订单编号：S1600002");
        host.tap("取消订单");
        host.tap("是，取消订单");
        assertSame(VaneSaleRecordActivity.class, host.top().getClass());
        assertTrue(screen(), screen().contains("订单编号：S1600002 | 2026-12-01 09:00:00 | 70.00元 | 已取消"));

        host.tap("订单编号：S1600003");
        host.tap("去支付");
        host.tap("#commit");
        host.tap("确认");
        host.waitFor(2000);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("支付失败"));
        host.back();
        assertTrue(screen(), screen().contains("订单编号：S1600003 | 2026-12-05 15:20:00 | 180.00元 | 待支付"));
    }

    /** The size of O1601 is filled in (a size is required), it leaves the list and the shortcut counts one less. */
    @Test
    public void confirmDoorAndVaneSize() {
        home("13800016001", "160016");
        assertTrue(screen(), screen().contains("待确认尺寸2单>"));
        host.tap("待确认尺寸");
        host.tap("确认尺寸");
        host.tap("填写导向片尺寸");
        host.tap("#confirmBtn2");
        assertEquals("请选择导向片尺寸", ShadowToast.getTextOfLatestToast());
        host.tap("#vaneSize");
        host.tap("30*240");
        host.tap("确定");
        host.tap("方头");
        host.tap("单孔");
        host.tap("#confirmBtn2");   // the first tap has the type judged, the next one confirms
        assertTrue(screen(), screen().contains("标准尺寸#vaneHintTitle | 请用产品包装箱中的转接框安装。"));
        host.tap("#confirmBtn2");
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(screen(), !screen().contains("O1601") && screen().contains("O1602"));
        host.back();
        assertTrue(screen(), screen().contains("待确认尺寸1单>"));
    }
}
