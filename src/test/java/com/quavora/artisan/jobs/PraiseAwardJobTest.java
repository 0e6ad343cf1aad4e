package com.quavora.artisan.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import com.quavora.artisan.R;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PraiseAwardJobTest extends JobSupport {

    @Test
    public void applyingWithAProofPictureMovesTheOrderToUploadedAndTheHomeCountFollows() throws Exception {
        home("13800014001", "141401");
        assertEquals("待上传好评2单>", shortcut());
        host.tap("待上传好评");
        host.waitFor(500);
        host.tap("上传好评图片");   // the first order waiting: O1404
        host.tap("提交");
        assertEquals("请上传好评图片", ShadowToast.getTextOfLatestToast());
        assertNull(backend.last("(POST ops \\S+/praise/apply) -> \\d+"));

        File proof = new File("target/praise-proof.png");
        host.screenshot(proof);
        host.put(proof);
        host.tap("#img");
        host.tap("#img");
        host.tap("praise-proof.png");
        host.waitFor(500);
        host.tap("提交");
        assertEquals("上传成功。", ShadowToast.getTextOfLatestToast());
        host.back();
        assertEquals("待上传好评1单>", shortcut());
    }

    private String shortcut() {
        return ((TextView) host.top().findViewById(R.id.v_jump_praise)).getText().toString();
    }
}
