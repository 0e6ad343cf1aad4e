package com.quavora.artisan.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.quavora.artisan.R;
import com.quavora.artisan.ui.activity.OrderDetailActivity;
import com.quavora.artisan.ui.activity.order.CounterVaneUsedApplyActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CounterVaneUsedJobTest extends JobSupport {

    @Test
    public void vaneUseSentWithTypeAndPhotoShowsOnTheOrder() throws Exception {
        home("13800015051", "155101");
        host.tap("待施工");
        host.waitFor(500);
        File photo = new File("target/vane-photo.png");
        host.screenshot(photo);
        host.scroll("");
        host.tap("O1553");
        host.waitFor(500);
        host.tap("#applyCrossVaneRecord");
        assertSame(CounterVaneUsedApplyActivity.class, host.top().getClass());
        host.tap("提交申请");
        assertEquals("请选择其中一项", ShadowToast.getTextOfLatestToast());
        host.tap("加长导向片(需拍摄门边与导向片)");
        host.tap("提交申请");
        assertEquals("请上传至少一张图片", ShadowToast.getTextOfLatestToast());

        host.put(photo);
        host.tap("#img");
        host.tap("vane-photo.png");
        host.tap("提交申请");
        assertSame(OrderDetailActivity.class, host.top().getClass());
        assertTrue(host.describe(), host.describe().contains("加长导向片(审核中) | 查看详情#applyCrossVaneRecord"));

        host.tap("查看详情");
        assertTrue(host.describe(), host.describe().contains("申请状态：审核中"));
        RadioGroup types = host.top().findViewById(R.id.item_container);
        assertEquals("加长导向片(需拍摄门边与导向片)", ((RadioButton) types.findViewById(types.getCheckedRadioButtonId())).getText().toString());
    }
}
