// Stand-in for the Aliyun cloud push SDK's Xiaomi channel (not served by any registry here). There is
// no vendor channel here: the ids are kept and the skip is logged.
package com.alibaba.sdk.android.push.register;

import android.content.Context;
import android.util.Log;

public final class MiPushRegister {
    private static String appId, appKey;

    public static void register(Context context, String appId, String appKey) {
        MiPushRegister.appId = appId;
        MiPushRegister.appKey = appKey;
        Log.i("MiPushRegister", "Xiaomi push channel not available in this build; app id " + appId + " kept");
    }
}
