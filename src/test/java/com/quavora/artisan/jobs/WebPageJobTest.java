package com.quavora.artisan.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.widget.TextView;

import com.quavora.artisan.R;
import com.quavora.artisan.ui.activity.MainActivity;
import com.quavora.artisan.ui.activity.WebActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** The help pages come from the backend; a page link stays in the page, a jy:// link goes to the app's router. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WebPageJobTest extends JobSupport {

    @Test
    public void helpPagesComeFromTheBackendAndTheirLinksGoThroughTheApp() {
        home("13800020001", "200020");
        host.menu("#main_about");
        host.tap("#layout_help");
        assertSame(WebActivity.class, host.top().getClass());
        assertEquals("帮助中心", ((TextView) host.top().findViewById(R.id.middle_text)).getText().toString());
        host.find("遇到问题请先查看下列说明。");
        host.tap("钱包使用说明");
        host.find("余额满 10 元可提现到已绑定的银行卡，1-3 个工作日到账。");
        host.back();
        host.tap("回到首页");
        assertSame(MainActivity.class, host.top().getClass());
    }
}
