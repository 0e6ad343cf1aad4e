package com.quavora.artisan.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavora.artisan.R;
import com.quavora.artisan.ui.activity.OrderAdditionFeeRecordActivity;
import com.quavora.artisan.ui.activity.order.CustomerPayActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdditionFeeRecordsJobTest extends JobSupport {

    @Test
    public void pendingRecordDeletedThenAppliedAgainAndItsPayCodeOpened() throws Exception {
        home("13800015051", "155101");
        host.tap("待施工");
        host.waitFor(500);
        host.scroll("");
        host.tap("O1552");
        host.waitFor(500);
        host.tap("待审核");   // an approved and an audited-pending record
        assertSame(OrderAdditionFeeRecordActivity.class, host.top().getClass());
        assertEquals(2, records().getAdapter().getItemCount());
        host.tap("#delete_btn");
        host.tap("确认删除");
        assertEquals(1, records().getAdapter().getItemCount());
        assertEquals("申请状态：已通过", text(records().getChildAt(0), R.id.status));

        host.tap("申请附加费");
        host.tap("#add:2");
        host.tap("去提交");
        File photo = new File("target/fee-again.png");
        host.screenshot(photo);
        host.put(photo);
        host.tap("#img");
        host.tap("#img");
        host.tap("fee-again.png");
        host.waitFor(500);
        host.tap("#btn_confirm");
        assertSame(CustomerPayActivity.class, host.top().getClass());
        assertEquals("高空作业*1   \t\t50元/次\n", text(host.top().getWindow().getDecorView(), R.id.tv_addition_fee_detail));

        host.back();   // the records again, with the new one waiting for the customer
        assertEquals(2, records().getAdapter().getItemCount());
        assertEquals("申请状态：待客户支付", text(records().getChildAt(1), R.id.status));
        host.tap("收款码");
        assertSame(CustomerPayActivity.class, host.top().getClass());
    }

    private RecyclerView records() {
        return host.top().findViewById(R.id.record_rec);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
