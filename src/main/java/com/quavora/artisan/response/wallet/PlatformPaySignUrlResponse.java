/*
 * Response carrying the URL of the platform payment signing page.
 */
package com.quavora.artisan.response.wallet;

import com.quavora.common.net.data.BaseResponse;

public class PlatformPaySignUrlResponse extends BaseResponse {
    public String signUrl;
}
