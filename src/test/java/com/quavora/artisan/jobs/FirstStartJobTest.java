package com.quavora.artisan.jobs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.quavora.artisan.ui.activity.LoginActivity;
import com.quavora.artisan.ui.activity.MainActivity;
import com.quavora.artisan.utils.DataUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FirstStartJobTest extends JobSupport {

    @Test
    public void acceptingStartsTheSdksAndOpensHome() {
        toLogin();
        assertFalse(DataUtils.GetPreference(RuntimeEnvironment.getApplication(), "FIRST_START", true));
        assertNotNull(PushServiceFactory.getCloudPushService().getDeviceId());
        assertTrue(host.history.contains(MainActivity.class));
        assertSame(LoginActivity.class, host.top().getClass());
    }

    @Test
    public void decliningClosesTheApp() {
        host.launch();
        host.waitFor(2000);
        host.tap("不同意");
        assertNull(host.top());
        assertTrue(DataUtils.GetPreference(RuntimeEnvironment.getApplication(), "FIRST_START", true));
        assertNull(PushServiceFactory.getCloudPushService().getDeviceId());
    }
}
