package com.quavora.artisan.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.quavora.artisan.host.LocalBackend;
import com.quavora.artisan.manager.GlobalConfigUtils;
import com.quavora.artisan.ui.activity.SplashActivity;
import com.quavora.artisan.ui.activity.start.FirstStartActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.util.Collections;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SplashJobTest extends JobSupport {

    @Test
    public void skippingTheCountdownOpensTheNextScreenOnce() {
        host.launch();
        host.waitFor(2000);
        host.back();

        host.launch();
        int started = host.history.size();
        host.tap("#countdownView");
        assertEquals(Collections.singletonList(FirstStartActivity.class), host.history.subList(started, host.history.size()));
    }

    @Test
    public void fetchedLaunchImageIsShownOnTheNextStartAndSkipped() {
        SplashActivity first = (SplashActivity) host.launch();
        assertEquals("http://" + LocalBackend.ip() + ":10501/files/splash.png", GlobalConfigUtils.getInstance().getSplash().url);
        assertNull(first.mImage.getDrawable());
        host.waitFor(2000);
        assertSame(FirstStartActivity.class, host.top().getClass());
        host.back();

        SplashActivity next = (SplashActivity) host.launch();
        assertNotNull(next.mImage.getDrawable());
        host.tap("#countdownView");
        assertSame(FirstStartActivity.class, host.top().getClass());
    }
}
