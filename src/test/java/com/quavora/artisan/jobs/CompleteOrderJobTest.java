package com.quavora.artisan.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.widget.TextView;

import com.quavora.artisan.ui.activity.MainActivity;
import com.quavora.artisan.ui.activity.NewAcceptanceActivity;
import com.quavora.artisan.ui.activity.OrderDetailActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CompleteOrderJobTest extends JobSupport {

    @Test
    public void theFilledFormIsSubmittedAndTheOrderWaitsForTheCustomersAcceptance() throws Exception {
        File photo = File.createTempFile("photo", ".png");
        photo.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        completionForm();
        host.tap("知道了");

        host.tap("#friendly_prompt");             // the reissued lock body's SN, scanned
        host.scan("LT202612");
        host.waitFor(500);
        assertEquals("锁体  数量：1  sn：LT202612", text(host.find("#text")));
        host.tap("#fittings_sure:1");

        submit();
        assertEquals("请选择施工项", ShadowToast.getTextOfLatestToast());
        host.tap("门锁开关顺畅");
        host.tap("指纹录入成功");
        for (int i = 1; i <= 2; i++) {
            submit();
            assertEquals(i == 1 ? "请上传门锁正面照片" : "请上传门锁反面照片", ShadowToast.getTextOfLatestToast());
            if (i == 1) host.tap("#img:1");        // the storage permission is asked first
            host.tap("#img:" + i);
            host.camera(photo);
            host.tap("#iv_camera_photo_confirm");
            host.waitFor(500);
        }
        submit();
        assertEquals("请上传完工签名", ShadowToast.getTextOfLatestToast());
        host.tap("去签名");
        host.draw("#signature_pad");
        host.tap("确认");
        host.waitFor(500);
        submit();
        assertEquals("请填写门厚(mm)", ShadowToast.getTextOfLatestToast());
        assertNull(backend.last("(POST ops \\S+/serving/complete/V1p5) -> \\d+"));

        host.type("#value", "80");
        host.tap("左开");
        submit();
        assertEquals("POST ops /services/artisan/rs/order/current/serving/complete/V1p5",
                backend.last("(POST ops \\S+/serving/complete/V1p5) -> 100000"));
        assertSame(NewAcceptanceActivity.class, host.top().getClass());   // the customer's acceptance is next
        host.back();
        host.tap("好的");                                                  // the merchant's welfare notice
        assertSame(OrderDetailActivity.class, host.top().getClass());     // the order it was opened from, reloaded
        assertEquals("锁体(SN尾号: 12) * 1", text(host.find("#partsName")));
        assertEquals("客户验收", text(host.find("#item_order_action")));
        host.back();
        assertSame(MainActivity.class, host.top().getClass());
        host.tap("预约");
        host.tap("待施工");
        host.waitFor(500);
        assertEquals("O1407", text(host.find("#item_order_number")));
        assertEquals("客户验收", text(host.find("#item_order_action")));   // no longer 确认完成
    }

    private static String text(android.view.View view) {
        return ((TextView) view).getText().toString();
    }

    /** The submit button; a second tap within the double-click window would be dropped. */
    private void submit() {
        host.waitFor(1000);
        host.tap("#confirmDelayPayLimit");
        host.waitFor(500);
    }
}
