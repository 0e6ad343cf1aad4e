package com.quavora.common.utils;

import android.os.Build;

public class BuildSdkTool {

    /**
     * True from Android 10 (API 29, scoped storage) on.
     */
    public static boolean isLevelMoreThan29() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
}
