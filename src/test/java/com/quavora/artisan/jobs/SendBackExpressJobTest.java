package com.quavora.artisan.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.widget.TextView;

import com.quavora.artisan.R;
import com.quavora.artisan.sparepart.AddSendBackActivity;
import com.quavora.artisan.sparepart.SendBackPartsDetailActivity;
import com.quavora.artisan.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/** A parcel of old parts sent by express counts the parts as sent; the home shortcut drops. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SendBackExpressJobTest extends JobSupport {

    @Test
    public void partsSentByExpressLeaveTheDueCount() throws Exception {
        home("13800017001", "170001");
        host.waitFor(300);
        TextView shortcut = host.top().findViewById(R.id.v_jump_send_back_parts);
        assertTrue(shortcut.getText().toString().startsWith("待寄回旧件2个"));
        host.tap("待寄回旧件");
        host.waitFor(300);
        host.tap("去寄回");
        host.waitFor(300);
        host.tap("寄回");
        host.tap("下一步");
        assertSame(AddSendBackActivity.class, host.top().getClass());
        host.tap("提交");
        assertEquals("请上传快递照片", ShadowToast.getTextOfLatestToast());

        File photo = File.createTempFile("parcel", ".png");
        try (OutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        for (String view : new String[]{"#img:1", "#img:2"}) {
            host.put(photo);
            host.tap(view);
            if (host.top() instanceof AddSendBackActivity) host.tap(view);   // after the storage permission
            host.tap(photo.getName());
            host.waitFor(500);
        }
        host.tap("提交");
        assertEquals("请选择快递公司", ShadowToast.getTextOfLatestToast());
        host.tap("快递公司");
        host.tap("中通快递");
        host.tap("添加旧件");   // one more filter than the half-month still owes
        host.waitFor(300);
        host.tap("添加");
        host.type("#qr_code", "ZT1701000001");
        host.tap("提交");
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("[净水滤芯]旧件超过本周期需寄回数据"));
        host.tap("删除");
        host.type("#qr_code", "ZT17010000000000001");
        host.tap("提交");
        assertEquals("请输入正确的快递单号，长度不得超过16位", ShadowToast.getTextOfLatestToast());
        host.type("#qr_code", "ZT1701000001");
        host.tap("提交");
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        assertSame(SendBackPartsDetailActivity.class, host.top().getClass());

        host.back();
        host.back();
        host.waitFor(300);
        assertSame(MainActivity.class, host.top().getClass());
        assertTrue(shortcut.getText().toString().startsWith("待寄回旧件1个"));
    }
}
