package com.quavora.artisan.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;


import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** C10 on the orders of A1302 under construction: an interrupt reason, and a repair that can't be done. */
public class OrderInterruptJobsTest extends JobSupport {

    private File home() throws Exception {
        toLogin();
        logIn("13800013002", "130022");
        host.tap("关闭");
        File photo = new File("target/interrupt-photo.png");
        host.screenshot(photo);
        host.put(photo);
        host.tap("待施工");
        host.waitFor(300);
        return photo;
    }

    private void toast(String text) {
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    /** C10 interrupt and its required fields: reason, its second level, note, the platform's screenshot; the saved reason shows locked. */
    @Test
    public void interruptReasonIsSavedAndShownAgain() throws Exception {
        File photo = home();
        host.tap("罗先生");
        host.waitFor(300);
        host.tap("无法完工反馈问题");
        host.tap("我已知晓");
        host.tap("提交");
        toast("请选择无法继续施工原因");
        host.tap("门不支持安装");
        host.tap("提交");
        toast("请选择第二类别");
        host.tap("门厚不符");
        host.tap("提交");
        toast("请输入详细描述");
        host.type("#edit_text", "门厚120毫米");
        host.tap("提交");
        toast("请上传平台确认截图");
        host.tap("#img");
        host.tap("#img");
        host.tap(photo.getName());
        host.tap("提交");
        toast("提交成功，客服会进行核实和处理。");
        assertEquals("O1306: 门厚不符 / 门厚120毫米", backend.last("interrupt reason for (.*)"));
        host.tap("无法完工反馈问题");
        TextView note = (TextView) host.find("#edit_text");
        assertEquals("门厚120毫米", note.getText().toString());
        assertFalse(note.isEnabled());
    }

    /** C10 can't repair: fault and method are picked from the lists (one must be checked), then note and video are required. */
    @Test
    public void cannotRepairTakesFaultAndMethod() throws Exception {
        home();
        host.scroll("");
        host.tap("冯女士");
        host.waitFor(300);
        host.tap("无法完工反馈问题");
        host.tap("我已知晓");
        host.tap("提交");
        toast("请上传故障原因");
        host.tap("故障原因");
        host.tap("提交");
        toast("请选择一项内容后提交");
        host.tap("锁体损坏");
        host.tap("提交");
        host.tap("提交");
        toast("请上传建议解决方法");
        host.tap("建议解决方法");
        host.tap("返厂维修");
        host.tap("提交");
        assertEquals("返厂维修", ((TextView) host.find("返厂维修")).getText().toString());
        host.type("#edit_text", "锁体变形");
        host.tap("提交");
        toast("请上传视频");
    }
}
