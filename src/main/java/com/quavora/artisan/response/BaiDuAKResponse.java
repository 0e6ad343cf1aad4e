/*
 * Holds one appKey string and, unlike most responses here, extends no BaseResponse.
 */
package com.quavora.artisan.response;

public class BaiDuAKResponse {
    public String appKey;
}
