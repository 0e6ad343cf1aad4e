// Stand-in for the Aliyun cloud push SDK's Huawei channel (not served by any registry here). There is
// no vendor channel here: the call is recorded and logged.
package com.alibaba.sdk.android.push.register;

import android.app.Application;
import android.util.Log;

public final class HuaWeiRegister {
    private static boolean requested;

    public static void register(Application application) {
        requested = true;
        Log.i("HuaWeiRegister", "Huawei push channel not available in this build");
    }
}
