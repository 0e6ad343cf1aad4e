package com.quavora.common.utils;

import android.os.SystemClock;

public class GuestUtils {
    public static final long INTERVAL = 800;
    public static long sLastClickTime;

    /**
     * True when the previous click was less than INTERVAL ms ago, so the caller ignores this one.
     */
    public static boolean doubleClicked() {
        long now = SystemClock.elapsedRealtime();
        boolean doubled = now - sLastClickTime < INTERVAL;
        sLastClickTime = now;
        return doubled;
    }
}
