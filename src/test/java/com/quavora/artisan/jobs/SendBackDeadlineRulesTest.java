package com.quavora.artisan.jobs;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

/** MainActivity's send-back deadline reminder: asked for on days 1–5 and 16–20 only (the device's date). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SendBackDeadlineRulesTest extends JobSupport {

    @Test
    public void reminderIsCheckedAndShownOnlyOnTheDeadlineDays() {
        toLogin();
        logIn("13800017002", "170002");   // a part list past its deadline, a part not sent
        host.waitFor(1000);
        int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        boolean deadlineDays = day <= 5 || day >= 16 && day <= 20;
        assertEquals("day " + day, deadlineDays, backend.last("(GET ops .*/send/back/time/out/check) -> .*") != null);
        boolean shown = false;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            shown |= d.isShowing() && host.texts(d.getWindow().getDecorView()).toString().contains("旧件寄回截止日期将近");
        }
        assertEquals("day " + day, deadlineDays, shown);
    }
}
