/*
 * Response carrying a single sign URL string.
 */
package com.quavora.artisan.response;

import com.quavora.common.net.data.BaseResponse;

public class JuLingAuthenticationInfoResponse extends BaseResponse {
    public String signUrl;
}
