package com.quavora.artisan.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.quavora.artisan.ui.activity.order.OldProductPostActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** An order's old parts go back to its merchant by express, with a photo; the parcel then lists and opens. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OldPartsBackJobTest extends JobSupport {

    @Test
    public void parcelIsSentWithItsPhotoAndListed() throws Exception {
        home("13800013002", "130022");
        host.menu("#item_simple_search");
        host.type("#search_edit_text", "O1311");
        host.tap("#search_btn");
        host.tap("旧件回寄");
        host.find("当前有2个旧件需要寄回给商户");
        host.tap("添加寄回信息");
        host.tap("提交");
        assertEquals("请上传旧件图片", ShadowToast.getTextOfLatestToast());
        host.tap("#part_company");
        host.tap("顺丰速运");
        host.type("#edit_text", "SF1311000001");
        File photo = new File("target/old-part.png");
        host.screenshot(photo);
        host.put(photo);
        host.tap("#img:2");   // the storage permission is asked first
        host.tap("#img:2");
        host.tap("old-part.png");
        host.waitFor(2000);   // the upload
        host.tap("提交");
        host.tap("我知道了");
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        host.tap("SF1311000001");
        String screen = host.texts(host.top().getWindow().getDecorView()).toString();
        assertTrue(screen, screen.contains("师傅已寄出，顺丰速运 SF1311000001"));
    }
}
