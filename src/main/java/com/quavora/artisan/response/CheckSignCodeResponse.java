/*
 * Result of checking a sign code, with checkSuccess true when the check passed.
 */
package com.quavora.artisan.response;

import com.quavora.common.net.data.BaseResponse;

public class CheckSignCodeResponse extends BaseResponse {
    public boolean checkSuccess;
}
