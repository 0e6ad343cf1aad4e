package com.quavora.artisan.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.quavora.artisan.host.LocalBackend;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

/** Pictures picked on the feedback screen go up through the OSS SDK to the backend, which serves them back. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UploadJobTest extends JobSupport {

    @Test
    public void pickedPicturesAreUploadedAndServedBack() throws Exception {
        home("13800020001", "200020");
        host.menu("#main_about");
        host.tap("#btn_feedback");
        File pic = File.createTempFile("door", ".png");
        host.screenshot(pic);
        host.put(pic);
        host.tap("#img");
        host.tap(pic.getName());
        host.tap("确定");
        host.type("#feedback_et", "门锁说明书缺页");
        host.tap("提交");
        host.waitFor(1000);
        String put = backend.last("PUT content (/artisan-oss/\\S+) \\(\\d+ bytes\\) -> 200");
        assertNotNull(put);
        try (InputStream in = new URL("http://" + LocalBackend.ip() + ":10501" + put).openStream()) {
            assertEquals(Integer.parseInt(backend.last("PUT content \\S+ \\((\\d+) bytes\\) -> 200")), in.readAllBytes().length);
        }
    }
}
