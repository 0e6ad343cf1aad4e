package com.quavora.artisan.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.quavora.artisan.host.LocalBackend;
import com.quavora.artisan.ui.activity.CompleteOrderActivity;
import com.quavora.artisan.ui.activity.signature.ArtisanSignatureActivity;
import com.quavora.common.manager.ArtisanAccount;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ArtisanSignatureJobTest extends JobSupport {

    @Test
    public void aDrawnSignatureIsUploadedAndKeptOnTheAccount() {
        CompleteOrderActivity complete = completionForm();
        host.tap("知道了");
        host.tap("去签名");
        assertSame(ArtisanSignatureActivity.class, host.top().getClass());
        host.tap("确认");
        assertEquals("请先签名", ShadowToast.getTextOfLatestToast());
        assertNull(backend.last("(\\S+ content \\S+/ossStsAuthentic) -> \\d+"));

        host.draw("#signature_pad");
        host.tap("确认");
        host.waitFor(500);
        assertSame(complete, host.top());
        assertFalse(complete.needUploadArtisanSignature);
        String url = ArtisanAccount.getInstance().getAccount().signatureUrl;   // read back from the account info
        assertTrue(url, url.startsWith("http://" + LocalBackend.ip() + ":10501/"));
    }
}
