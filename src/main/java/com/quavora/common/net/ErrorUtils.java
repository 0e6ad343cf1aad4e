/*
 * Static parseError helper for Retrofit responses; it returns null for any response.
 */
package com.quavora.common.net;

import retrofit2.Response;

/**
 * 转换错误
 *
 */
public class ErrorUtils {
    public static APIError parseError(Response<?> response) {
        return null;
    }
}
