/*
 * Response mapping status keys to counts; get on a missing key yields null.
 */
package com.quavora.artisan.response;

import com.quavora.common.net.data.BaseResponse;

import java.util.Map;

public class GetOrderCountResponse extends BaseResponse {
    public Map<String, Integer> orderStatusCount;
}
