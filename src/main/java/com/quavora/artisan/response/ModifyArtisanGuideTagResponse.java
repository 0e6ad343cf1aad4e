/*
 * Response with a success flag, false by default, and an error message.
 */
package com.quavora.artisan.response;

import com.quavora.common.net.data.BaseResponse;

public class ModifyArtisanGuideTagResponse extends BaseResponse {
    public boolean success;
    public String errorMessage;
}
