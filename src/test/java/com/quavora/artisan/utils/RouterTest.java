package com.quavora.artisan.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.quavora.artisan.ui.activity.PDFViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/** Router's links: http pages to the in-app web screen, jy:// routes to their actions with the query as extras, PDFs to the viewer. */
@RunWith(RobolectricTestRunner.class)
public class RouterTest {

    @Test
    public void httpAndJyLinksOpenInsideTheAppOthersAreRefused() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        assertTrue(Router.open("http://127.0.0.1/artisan/help/index.html"));
        Intent web = app.getNextStartedActivity();
        assertEquals("jy.intent.action.content_web", web.getAction());
        assertEquals("http://127.0.0.1/artisan/help/index.html", web.getStringExtra("url"));
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), web.getPackage());

        assertTrue(Router.open("jy://content/order/detail?KEY_ORDER_ID=O2001", Collections.singletonMap("KEY_ORDER_ID", "O1")));
        Intent route = app.getNextStartedActivity();
        assertEquals("jy.intent.action.content_order_detail", route.getAction());
        assertEquals("O2001", route.getStringExtra("KEY_ORDER_ID"));   // the query wins over the data

        assertFalse(Router.open("ftp://127.0.0.1/a.pdf"));
        assertFalse(Router.open(""));
        assertNull(app.getNextStartedActivity());

        app.checkActivities(true);
        assertFalse(Router.open("jy://content/unknown"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("当前App版本可能过低，如已升级App到最新版，请联系客服处理", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pdfLinksGoToTheViewerOtherLinksToTheirScreens() {
        Intent pdf = Router.getLinkIntent("http://127.0.0.1/artisan/course/lock-manual.pdf", "门锁安装手册");
        assertEquals(PDFViewActivity.class.getName(), pdf.getComponent().getClassName());
        assertEquals("http://127.0.0.1/artisan/course/lock-manual.pdf", pdf.getStringExtra("pdf_url"));
        assertEquals("门锁安装手册.pdf", pdf.getStringExtra("pdf_name"));
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, pdf.getFlags());

        assertEquals("jy.intent.action.content_web", Router.getLinkIntent("http://127.0.0.1/artisan/course/lock-1.html").getAction());
        assertEquals("jy.intent.action.main", Router.getLinkIntent("jy://main").getAction());
        assertNull(Router.getLinkIntent(""));
    }
}
