package com.quavora.common.utils;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Short toasts from any thread (they are shown on the main thread). init must run first.
 */
public class ToastUtils {
    public static Application sApplication;
    public static Handler sHandler = new Handler(Looper.getMainLooper());

    public static void init(Application application) {
        sApplication = application;
    }

    public static void toast(String message) {
        show(message, false);
    }

    public static void toast(String format, Object... args) {
        show(String.format(format, args), false);
    }

    /**
     * Shown in the middle of the screen.
     */
    public static void toastMiddle(String message) {
        show(message, true);
    }

    public static void show(final String message, final boolean middle) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        sHandler.post(() -> {
            Toast toast = Toast.makeText(sApplication, message, Toast.LENGTH_SHORT);
            if (middle) {
                toast.setGravity(Gravity.CENTER, 0, 0);
            }
            toast.show();
        });
    }
}
