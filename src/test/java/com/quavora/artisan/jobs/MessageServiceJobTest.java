package com.quavora.artisan.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The message service runs from the splash, from boot and from the daemon job that home schedules. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MessageServiceJobTest extends JobSupport {

    @Test
    public void messageServiceKeepsItsResidentNotificationAndTheDaemonJobIsScheduled() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        toLogin();
        assertNotNull(shadowOf(notifications).getNotification(1214));
        host.broadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        logIn("13800020001", "200020");
        assertEquals(30 * 60 * 1000L, app.getSystemService(JobScheduler.class).getPendingJob(1001).getIntervalMillis());
        host.jobs();
    }
}
