package com.quavora.artisan.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavora.artisan.R;
import com.quavora.artisan.ui.activity.OrderAdditionFeeApplyActivity;
import com.quavora.artisan.ui.activity.OrderAdditionFeeConfirmActivity;
import com.quavora.artisan.ui.activity.OrderAdditionFeeRecordActivity;
import com.quavora.artisan.ui.activity.order.CustomerPayActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdditionFeeApplyJobTest extends JobSupport {

    @Test
    public void customerPaidFeesPickedIntoTheCartAreAppliedWithPhotosAndListed() throws Exception {
        home("13800015051", "155101");
        host.tap("待施工");
        host.waitFor(500);
        host.tap("确认完成");   // O1551 has customer-paid fee types and no application yet
        assertSame(OrderAdditionFeeApplyActivity.class, host.top().getClass());
        host.tap("去提交");
        assertEquals("请先选择附加费类型", ShadowToast.getTextOfLatestToast());
        host.tap("#add:1");
        host.tap("#add:1");
        host.tap("#add:2");
        assertEquals("¥110", text(R.id.total_price));
        host.tap("去提交");
        assertSame(OrderAdditionFeeConfirmActivity.class, host.top().getClass());
        assertEquals("合计¥110", text(R.id.total_price));

        host.tap("#btn_confirm");
        assertEquals("请上传「墙体打孔」的申请图片", ((TextView) host.dialog().findViewById(android.R.id.message)).getText().toString());
        host.tap("知道了");
        assertNull(backend.last("(POST ops \\S+/addition/fee/order/apply) -> \\d+"));
        File photo = new File("target/fee-photo.png");
        host.screenshot(photo);
        host.put(photo);
        host.tap("#img:1");
        host.tap("#img:1");
        host.tap("fee-photo.png");
        host.tap("#img:2");
        host.tap("fee-photo.png");
        host.waitFor(500);
        host.tap("#btn_confirm");
        assertSame(CustomerPayActivity.class, host.top().getClass());
        assertEquals("墙体打孔*2   \t\t60元/个\n高空作业*1   \t\t50元/次\n", text(R.id.tv_addition_fee_detail));

        host.back();   // the order's detail now waits for the customer's payment
        host.find("待客户支付");
        assertEquals("待客户支付", text(R.id.to_apply_addition_fee));
        host.tap("待客户支付");
        host.tap("修改附加费");
        assertSame(OrderAdditionFeeRecordActivity.class, host.top().getClass());
        RecyclerView list = host.top().findViewById(R.id.record_rec);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("高空作业", text(list.getChildAt(1), R.id.type_name));
        assertEquals("申请状态：待客户支付", text(list.getChildAt(1), R.id.status));
    }

    private String text(int id) {
        return text(host.top().getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
