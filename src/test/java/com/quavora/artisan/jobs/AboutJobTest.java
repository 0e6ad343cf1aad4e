package com.quavora.artisan.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.quavora.artisan.host.LocalApp;
import com.quavora.artisan.ui.activity.AboutActivity;
import com.quavora.artisan.ui.activity.TestActivity;
import com.quavora.artisan.ui.activity.global.HotFixActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AboutJobTest extends JobSupport {

    @Test
    public void sevenTapsOnAboutRevealTheEnvironmentAndTheDebugTools() {
        home("13800019005", "190105");
        host.menu("#main_about");
        host.tap("#layout_about");
        AboutActivity about = (AboutActivity) host.top();
        assertEquals("V:1.0.0", about.versionTextView.getText().toString());
        for (int i = 0; i < 6; i++) host.tap("V:1.0.0");
        assertFalse(about.mDismissView.isShown());
        host.tap("V:1.0.0");
        assertTrue(about.mDismissView.isShown());
        assertEquals(LocalApp.LOCAL_BASE_URL, about.envUrlTV.getText().toString());
        host.tap("热修复");
        assertSame(HotFixActivity.class, host.top().getClass());
        host.back();
        host.tap("测试页");
        assertSame(TestActivity.class, host.top().getClass());
        assertTrue(((TestActivity) host.top()).mBinding.selectBtn.isShown());
    }
}
