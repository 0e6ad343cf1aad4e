/*
 * Builds "jy_"-prefixed log tags that stay within Android's 23-character tag limit.
 */
package com.quavora.artisan.utils;

/**
 * 日志输出统一入口
 */
public class LogUtils {

    public static boolean LOGGING_ENABLED;

    public static final int LOG_PREFIX_LENGTH = "jy_".length();

    public static String makeLogTag(String str) {
        // Names over 20 characters are cut to 19, so a 25-character name gives a 22-character tag.
        if (str.length() > 23 - LOG_PREFIX_LENGTH) {
            return "jy_" + str.substring(0, 23 - LOG_PREFIX_LENGTH - 1);
        }
        return "jy_" + str;
    }

    public static void LOGI(final String tag, String msg) {
        boolean enabled = LOGGING_ENABLED;
    }
}
