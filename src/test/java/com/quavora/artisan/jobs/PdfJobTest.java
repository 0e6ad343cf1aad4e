package com.quavora.artisan.jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.quavora.artisan.manager.Downloader;
import com.quavora.artisan.ui.activity.PDFViewActivity;
import com.quavora.common.utils.ImageTools;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

/** The help page's script opens a PDF of the backend, which the viewer downloads and shows. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PdfJobTest extends JobSupport {

    @Test
    public void pageOpensThePdfWhichIsDownloadedForTheViewer() throws Exception {
        home("13800020001", "200020");
        host.menu("#main_about");
        host.tap("#layout_help");
        host.tap("打开服务规范");
        assertSame(PDFViewActivity.class, host.top().getClass());
        String url = host.top().getIntent().getStringExtra("pdf_url");
        File file = new File(Downloader.getDownloadPath(new Downloader.Config(url, Downloader.DIR_FILE_STR, ImageTools.md5(url))));
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(in.readAllBytes(), Files.readAllBytes(file.toPath()));
        }
        until(() -> textDrawn() > 0.0005);
        assertTrue(textDrawn() > 0.0005 && textDrawn() < 0.1);   // black text on white paper
    }

    /** The share of dark pixels in the viewer: the page's text. */
    private double textDrawn() {
        View view = ((PDFViewActivity) host.top()).pdfView;
        int[] at = new int[2];
        view.getLocationInWindow(at);
        try {
            File shot = new File("target/pdf-page.png");
            host.screenshot(shot);
            byte[] png = Files.readAllBytes(shot.toPath());
            Bitmap screen = BitmapFactory.decodeByteArray(png, 0, png.length);
            int dark = 0, all = 0;
            for (int y = at[1]; y < at[1] + view.getHeight(); y += 2) for (int x = at[0]; x < at[0] + view.getWidth(); x += 2, all++) if ((screen.getPixel(x, y) & 0xff) < 0x60) dark++;
            return (double) dark / all;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
