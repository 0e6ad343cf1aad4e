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

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SplashJobTest extends JobSupport {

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
