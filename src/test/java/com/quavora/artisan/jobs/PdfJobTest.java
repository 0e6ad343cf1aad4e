package com.quavora.artisan.jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertSame;

import com.quavora.artisan.manager.Downloader;
import com.quavora.artisan.ui.activity.PDFViewActivity;
import com.quavora.common.utils.ImageTools;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

/** M2: the help page's script opens a PDF of the backend, which the viewer downloads. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PdfJobTest extends JobSupport {

    @Test
    public void pageOpensThePdfWhichIsDownloadedForTheViewer() throws Exception {
        toLogin();
        logIn("13800020001", "200020");
        host.tap("关闭");
        host.menu("#main_about");
        host.tap("#layout_help");
        host.tap("打开服务规范");
        assertSame(PDFViewActivity.class, host.top().getClass());
        String url = host.top().getIntent().getStringExtra("pdf_url");
        File file = new File(Downloader.getDownloadPath(new Downloader.Config(url, Downloader.DIR_FILE_STR, ImageTools.md5(url))));
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(in.readAllBytes(), Files.readAllBytes(file.toPath()));
        }
    }
}
