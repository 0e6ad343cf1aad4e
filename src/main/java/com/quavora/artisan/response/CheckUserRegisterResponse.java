/*
 * Reports, through the registed flag, whether a user is registered.
 */
package com.quavora.artisan.response;

import com.quavora.network.library.BaseResponse;

public class CheckUserRegisterResponse extends BaseResponse {

    public boolean registed;
}
