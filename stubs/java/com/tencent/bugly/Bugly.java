// Stand-in for the Tencent Bugly crash-report SDK: its report server can't be had here (and the
// real SDK looks it up over the network at init). It keeps the app id and user id and logs.
package com.tencent.bugly;

import android.content.Context;
import android.util.Log;

public class Bugly {
    static String appId;
    static String userId;

    public static void init(Context context, String appId, boolean debug) {
        Bugly.appId = appId;
        Log.i("Bugly", "crash reports kept in the log (app " + appId + ")");
    }

    public static void setUserId(Context context, String userId) {
        Bugly.userId = userId;
    }
}
