package com.quavora.artisan.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.quavora.artisan.ui.activity.Camera2Activity;
import com.quavora.artisan.ui.activity.CompleteOrderActivity;
import com.quavora.common.view.SinglePicView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

/** The completion form's forced photo is taken with the in-app camera, watermarked, returned and uploaded. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraJobTest extends JobSupport {

    @Test
    public void takenPhotoIsWatermarkedAndUploadedForTheForm() throws Exception {
        toLogin();
        logIn("13800020001", "200020");
        File scene = new File("target/camera-scene.png");
        host.screenshot(scene);
        host.tap("关闭");
        host.tap("待施工");
        host.waitFor(500);
        host.tap("确认完成");
        host.tap("知道了");
        CompleteOrderActivity form = (CompleteOrderActivity) host.top();
        View v = host.find("门锁正面照片");
        while (!(v instanceof SinglePicView)) v = (View) v.getParent();
        SinglePicView front = (SinglePicView) v;
        host.tap("#img:1");   // storage permission asked first
        host.tap("#img:1");
        assertSame(Camera2Activity.class, host.top().getClass());
        host.tap("关闭");   // no picture: nothing comes back
        assertSame(form, host.top());
        assertNull(front.getUrl());

        host.tap("#img:1");
        assertNotEquals("相机异常，请重试", ShadowToast.getTextOfLatestToast());   // the camera opens again
        host.camera(scene);
        host.tap("确定");
        assertSame(form, host.top());
        Bitmap taken = decode(new File(front.getPath())), source = decode(scene);
        assertEquals(source.getPixel(5, 5), taken.getPixel(5, 5));
        assertNotEquals(source.getPixel(20, taken.getHeight() - 20), taken.getPixel(20, taken.getHeight() - 20));   // the watermark
        try (InputStream in = new URL(front.getUrl()).openStream()) {
            assertEquals(new File(front.getPath()).length(), in.readAllBytes().length);
        }
    }

    private static Bitmap decode(File f) throws Exception {
        byte[] b = Files.readAllBytes(f.toPath());
        return BitmapFactory.decodeByteArray(b, 0, b.length);
    }
}
