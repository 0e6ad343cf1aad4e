/*
 * Response carrying a single applyStatusCode string and nothing else.
 */
package com.quavora.artisan.response;

import com.quavora.common.net.data.BaseResponse;

public class SMSStatusResponse extends BaseResponse {
    public String applyStatusCode;
}
