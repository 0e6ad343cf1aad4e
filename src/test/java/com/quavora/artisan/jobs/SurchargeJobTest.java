package com.quavora.artisan.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavora.artisan.R;
import com.quavora.artisan.ui.activity.OrderDetailActivity;
import com.quavora.artisan.ui.activity.SurchargeApplyActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SurchargeJobTest extends JobSupport {

    @Test
    public void surchargeSentWithTypeAndPhotosWaitsForTheAudit() throws Exception {
        home("13800015051", "155101");
        host.tap("待施工");
        host.waitFor(500);
        File photo = new File("target/site-photo.png");
        host.screenshot(photo);
        host.scroll("");
        host.tap("O1553");
        host.waitFor(500);
        host.tap("#surchargeApply");
        assertSame(SurchargeApplyActivity.class, host.top().getClass());
        host.tap("提交申请");
        host.tap("客户同意改动");
        assertEquals("请选择其中一项", ShadowToast.getTextOfLatestToast());
        host.tap("门体开孔改造");
        host.tap("提交申请");
        host.tap("客户同意改动");
        assertEquals("请至少上传一张图片", ShadowToast.getTextOfLatestToast());

        host.put(photo);
        host.tap("#img");
        host.tap("site-photo.png");
        host.tap("#img:2");
        host.tap("site-photo.png");
        host.tap("提交申请");
        host.tap("客户同意改动");
        assertSame(OrderDetailActivity.class, host.top().getClass());
        assertEquals("查看详情", ((TextView) host.top().findViewById(R.id.surchargeApply)).getText().toString());

        host.tap("查看详情");   // the application as sent, no longer editable
        assertTrue(host.describe(), host.describe().contains("申请状态：审核中"));
        RadioGroup types = host.top().findViewById(R.id.item_container);
        assertEquals("门体开孔改造", ((RadioButton) types.findViewById(types.getCheckedRadioButtonId())).getText().toString());
        assertEquals(2, ((RecyclerView) host.top().findViewById(R.id.rec_view)).getAdapter().getItemCount());
    }
}
