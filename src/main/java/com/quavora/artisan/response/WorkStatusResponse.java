/*
 * Carries only a work status code string, on the network library's BaseResponse.
 */
package com.quavora.artisan.response;

import com.quavora.network.library.BaseResponse;

public class WorkStatusResponse extends BaseResponse {
    //工作状态
    public String workStatusCode;
}
