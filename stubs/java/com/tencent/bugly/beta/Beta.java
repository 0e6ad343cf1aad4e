// Stand-in for Bugly's Beta upgrade/hot-fix service (no upgrade server here): there is never an
// upgrade or a patch to fetch, and cleaning removes nothing.
package com.tencent.bugly.beta;

import android.util.Log;

public class Beta {
    public static void checkUpgrade() {
        Log.i("Beta", "no upgrade server: nothing to check");
    }

    public static void downloadPatch() {
        Log.i("Beta", "no upgrade server: no patch");
    }

    public static void cleanTinkerPatch(boolean isForce) {
        Log.i("Beta", "no patch applied");
    }
}
