/*
 * Holds a static handleException whose body performs no action.
 */
package com.quavora.common.net;

public class NetUtils {
    public static void handleException() {
    }
}
