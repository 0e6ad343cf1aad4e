package com.quavora.artisan.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.quavora.artisan.R;
import com.quavora.artisan.manager.Downloader;
import com.quavora.artisan.ui.activity.CertificationActivity;
import com.quavora.artisan.ui.activity.CourseActivity;
import com.quavora.artisan.ui.activity.PDFViewActivity;
import com.quavora.common.utils.ImageTools;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;

/** An order that needs an exam prompts for it; with nothing left to take, the certification centre. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CertificationJobTest extends JobSupport {

    @Test
    public void examPromptOpensTheFirstUnpassedCourseOfTheMerchant() {
        home("13800020001", "200020");
        host.tap("去考试");
        host.tap("#negative_btn");
        assertEquals(null, host.dialog());
        host.tap("去考试");
        host.tap("#position_btn");
        assertSame(CourseActivity.class, host.top().getClass());
        assertEquals("智能门锁安装考试", ((TextView) host.top().findViewById(R.id.middle_text)).getText().toString());
    }

    @Test
    public void certificationCentreShowsIdentityContractAndCoursesAndOpensTheContract() throws Exception {
        home("13800020002", "200021");
        host.tap("去考试");
        host.tap("#position_btn");
        assertSame(CertificationActivity.class, host.top().getClass());
        assertEquals("已认证", ((TextView) host.find("已认证")).getText().toString());
        host.find("已签约");
        host.find("已完成");
        host.find("灯具安装");
        host.tap("签约成为匠云师傅");
        assertSame(PDFViewActivity.class, host.top().getClass());
        String url = host.top().getIntent().getStringExtra("pdf_url");
        File pdf = new File(Downloader.getDownloadPath(new Downloader.Config(url, Downloader.DIR_FILE_STR, ImageTools.md5(url))));
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), "ISO-8859-1").startsWith("%PDF"));
    }
}
