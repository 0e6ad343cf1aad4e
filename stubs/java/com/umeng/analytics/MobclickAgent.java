// Stand-in for the Umeng analytics SDK: its collection server can't be had here, and the served jar
// fails the JVM's bytecode verifier under Robolectric. Page resumes and pauses are only logged.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
    public static void onResume(Context context) {
        Log.d("MobclickAgent", "resume " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        Log.d("MobclickAgent", "pause " + context.getClass().getSimpleName());
    }
}
