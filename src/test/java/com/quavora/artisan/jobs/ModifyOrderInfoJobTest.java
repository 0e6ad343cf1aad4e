package com.quavora.artisan.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.quavora.artisan.ui.activity.order.ModifyOrderInfoActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** From the order map, send the customer the SMS link to change the order info; then it is pending. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ModifyOrderInfoJobTest extends JobSupport {

    @Test
    public void smsGoesOutOnceAndTheApplyIsThenPending() {
        home("13800012001", "120012");
        host.tap("预约上门时间");
        host.tap("修改地址");
        host.denyNext = true;
        host.tap("#commit");   // no SMS permission yet: the system asks, the user denies, nothing sent
        host.tap("取消");       // the app's own hint to open the settings
        assertNull(backend.last("SMS to 13900120001: (.*)"));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.SEND_SMS);
        host.tap("#commit");
        host.tap("确认");
        assertEquals("已发送", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.last("SMS to 13900120001: (.*)").contains("信息可在此修改确认"));
        assertFalse(host.top() instanceof ModifyOrderInfoActivity);

        host.tap("修改地址");
        ModifyOrderInfoActivity info = (ModifyOrderInfoActivity) host.top();
        assertEquals("申请中", info.mCommitBtn.getText().toString());
        assertFalse(info.mCommitBtn.isEnabled());
    }
}
