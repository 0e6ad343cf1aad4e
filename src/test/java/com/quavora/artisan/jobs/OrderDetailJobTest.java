package com.quavora.artisan.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.quavora.artisan.ui.activity.OrderDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** A row opens the current order's detail; an order link opens a finished order's history detail. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OrderDetailJobTest extends JobSupport {

    @Test
    public void rowOpensTheDetailWithItsActionAndALinkOpensTheHistoryDetail() {
        home("13800012001", "120012");
        host.tap("钱先生");
        host.waitFor(500);
        OrderDetailActivity detail = (OrderDetailActivity) host.top();
        assertEquals("O1201", detail.mBinding.orderDetailOrderNumber.getText().toString());
        assertEquals("预约上门时间", detail.mBinding.itemOrderAction.getText().toString());
        assertEquals(2, detail.mBinding.orderDetailProducts.getChildCount() / 2);
        host.find("型号：L60");

        host.tap("邀请客户上传房门信息");
        host.tap("确认");
        assertEquals("已发送", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.last("SMS to 13900120001: (.*)").contains("JY2026121201"));
        host.tap("邀请客户上传房门信息");
        host.tap("确认");
        assertEquals("已向客户发送过短信，请等待客户确认", ShadowToast.getTextOfLatestToast());
        host.back();

        RuntimeEnvironment.getApplication().startActivity(new Intent("jy.intent.action.content_order_detail")
                .putExtra("orderId", "O1205").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        host.settle();
        host.waitFor(500);
        detail = (OrderDetailActivity) host.top();
        assertEquals("O1205", detail.mBinding.orderDetailOrderNumber.getText().toString());
        assertTrue(detail.mIsHistory);
        assertEquals(View.GONE, detail.mBinding.itemOrderAction.getVisibility());
        host.find("总收入：¥95.00");
    }
}
