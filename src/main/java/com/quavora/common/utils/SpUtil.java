/*
 * A static wrapper around a single SharedPreferences instance. init must run before any other
 * call, or mSp is null and they throw. Writes use apply(), which saves asynchronously.
 */
package com.quavora.common.utils;

import android.content.SharedPreferences;

public class SpUtil {

    public static SharedPreferences mSp;

    public static void init(SharedPreferences sp) {
        SpUtil.mSp = sp;
    }

    public static void save(String key, String value) {
        mSp.edit().putString(key, value).apply();
    }

    public static void save(String key, Boolean value) {
        mSp.edit().putBoolean(key, value).apply();
    }

    public static String findString(String key) {
        return findString(key, null);
    }

    public static String findString(String key, String value) {
        return mSp.getString(key, value);
    }

    public static boolean findBoolean(String key) {
        // A missing key reads as false.
        return mSp.getBoolean(key, false);
    }

    public static void delete(String key) {
        mSp.edit().remove(key).apply();
    }


}
