// Stand-in for kolacbb ToastUtils' SystemUtils (not served by any registry here).
package io.github.kolacbb.library;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

public class SystemUtils {
    /** Asks NotificationManager on API 24+; below that there is no public query, so true. */
    public static boolean isNotificationEnabled(Context context) {
        if (Build.VERSION.SDK_INT < 24) return true;
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        return nm == null || nm.areNotificationsEnabled();
    }
}
