package com.quavora.artisan.jobs;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** A part that needs an SN is added to an order; its code can't be read, so the SN is typed from the scanned picture. */
public class InputSnJobTest extends JobSupport {

    @Test
    public void snIsTypedFromTheScannedPicture() throws Exception {
        home("13800013002", "130022");
        host.tap("待施工");
        host.waitFor(300);
        row("沈先生");
        host.tap("修改备件");
        host.tap("添加");
        host.tap("其它");
        host.scroll("");
        host.tap("#item_btn:2");
        host.tap("确定");
        host.tap("提交");
        assertEquals("[主板(S12)]需要上传SN", ShadowToast.getTextOfLatestToast());
        host.tap("SN:待上传");
        host.scan("MB130001", false);
        host.tap("确定");
        assertEquals("请填写sn码", ShadowToast.getTextOfLatestToast());
        host.type("#sn_et", "MB130001");
        host.tap("确定");
        host.find("SN:MB130001");
        host.tap("提交");
        assertEquals("O1310: 2 line(s)", backend.last("parts of (.*)"));
        host.find("主板(S12)x1");
    }
}
