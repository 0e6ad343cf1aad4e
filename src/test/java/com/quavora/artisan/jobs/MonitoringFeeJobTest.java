package com.quavora.artisan.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.widget.TextView;

import com.quavora.artisan.R;
import com.quavora.artisan.response.vo.HaiKangChargeItemInfo;
import com.quavora.artisan.ui.activity.CustomerMonitoringFeeApplyActivity;
import com.quavora.artisan.ui.activity.OrderDetailActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.math.BigDecimal;
import java.util.List;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MonitoringFeeJobTest extends JobSupport {

    @Test
    public void pickedChargeItemsAreKeptOnTheOrder() {
        home("13800015051", "155101");
        host.open(CustomerMonitoringFeeApplyActivity.class.getName(), new Intent().putExtra("orderId", "O1554"));
        host.tap("#add:1");   // 安装: 摄像头安装 60, 录像机调试 80; 布线: 网线布线 5
        host.tap("#add:1");
        host.tap("#add:3");
        host.tap("#add:2");
        host.tap("#add:2");
        assertEquals("¥285", text(R.id.total_price));
        host.tap("去提交");   // the first tap only opens the cart
        assertNull(backend.last("(POST ops \\S+/haikang/charge/item) -> \\d+"));
        host.tap("#sub:4");   // 摄像头安装 down to 1 in the cart
        assertEquals("4", text(R.id.text_red_dot));
        assertEquals("¥225", text(R.id.total_price));
        host.tap("去提交");
        assertNotNull(backend.last("(POST ops \\S+/haikang/charge/item) -> 100000"));

        host.tap("待施工");
        host.waitFor(500);
        for (int i = 0; i < 4 && !host.texts(host.top().getWindow().getDecorView()).toString().contains("O1554"); i++) host.scroll("");
        host.tap("O1554");
        host.waitFor(500);
        assertSame(OrderDetailActivity.class, host.top().getClass());
        List<HaiKangChargeItemInfo> kept = ((OrderDetailActivity) host.top()).mBinding.getVm().orderVO.haikangChargeItems;
        assertEquals(3, kept.size());
        assertEquals("HK02", kept.get(2).itemNo);
        assertEquals(2, kept.get(2).num);
        assertEquals(0, kept.get(2).amount.compareTo(new BigDecimal(160)));
    }

    private String text(int id) {
        return ((TextView) host.top().findViewById(id)).getText().toString();
    }
}
