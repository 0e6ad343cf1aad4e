package com.quavora.artisan.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.quavora.artisan.R;
import com.quavora.artisan.ui.activity.MainActivity;
import com.quavora.artisan.ui.activity.NewAcceptanceActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AcceptanceJobTest extends JobSupport {

    @Test
    public void theCustomersCodeOrQrCodeAcceptsTheOrderAndAWrongCodeShowsTheBackendsMessage() throws Exception {
        home("13800014001", "141401");
        host.tap("待施工");
        host.waitFor(500);
        host.tap("点击输入核销码");
        NewAcceptanceActivity screen = (NewAcceptanceActivity) host.top();
        assertEquals("本店已完工工单:2", screen.mMerchantWelfareFragment.getResponse().merchantWelfareVos.get(0).getRecordStr());

        host.type("#input_text", "   ");   // blanks only: the code is trimmed first, nothing is sent
        host.tap("确认验收");
        assertEquals("请输入核销码", ShadowToast.getTextOfLatestToast());
        assertNull(backend.last("(POST ops \\S+/verification/code/confirm) -> \\d+"));

        host.tap("获取核销码");
        host.type("#input_text", "000000");
        host.tap("确认验收");
        assertEquals("核销码错误，请核对后重新输入", text(host.dialog().findViewById(android.R.id.message)));
        host.tap("重试一下");

        host.type("#input_text", backend.sms());
        host.tap("确认验收");
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        host.tap("好的");
        assertSame(MainActivity.class, host.top().getClass());
        host.tap("预约");
        host.tap("待施工");
        host.waitFor(500);
        assertEquals("O1403", text(host.top().findViewById(R.id.item_order_number)));   // O1401 has left the tab

        host.tap("客户验收");   // O1409 is accepted by QR code: the customer's phone scans it and opens its link
        assertEquals("扫码验收 验收成功：工单JY2026140009已完成，感谢您的确认", host.scanQr("#acceptance_qrcode"));
        host.back();
        host.tap("好的");
        host.pull("");   // the list back to its top, then the pull reloads it
        host.pull("");
        host.waitFor(500);
        assertTrue(screen(), !screen().contains("O1409") && screen().contains("O1403"));
    }

    private static String text(Object view) {
        return ((TextView) view).getText().toString();
    }
}
