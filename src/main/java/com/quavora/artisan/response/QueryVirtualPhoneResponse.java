/*
 * Response giving a number to dial plus an extension number.
 */
package com.quavora.artisan.response;

import com.quavora.common.net.data.BaseResponse;

public class QueryVirtualPhoneResponse extends BaseResponse {
    public String dialNumber;
    public String extensionNumber;
}
