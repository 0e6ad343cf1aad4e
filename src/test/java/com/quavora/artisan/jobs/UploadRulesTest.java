package com.quavora.artisan.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.quavora.common.file.FileUpload;
import com.quavora.common.file.FileUploaderThread;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;

/** The file upload's rules: the STS answer's expiry is kept as epoch seconds; a file the store can't get fails the whole upload. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UploadRulesTest extends JobSupport {

    /** FileUpload.addTaskSync off the main thread, as the app's callers run it. */
    private List<String> upload(String path) throws Exception {
        return Executors.newSingleThreadExecutor().submit(() -> FileUpload.addTaskSync(Collections.singletonList(path))).get();
    }

    @Test
    public void stsExpiryIsKeptAndAFailedFileFailsTheUpload() throws Exception {
        toLogin();
        logIn("13800020001", "200020");
        File pic = new File("target/upload-rule.png");
        host.screenshot(pic);

        long now = System.currentTimeMillis() / 1000;
        List<String> urls = upload(pic.getAbsolutePath());
        assertEquals(1, urls.size());
        long expires = Long.parseLong(FileUploaderThread.sInfo.expiration);
        assertTrue(expires > now && expires <= now + 3600 + 5);
        assertTrue(urls.get(0).endsWith(backend.last("PUT content (\\S+) \\(\\d+ bytes\\) -> 200")));

        assertNull(upload(new File("target/no-such-picture.png").getAbsolutePath()));
    }
}
