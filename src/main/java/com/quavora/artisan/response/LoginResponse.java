/*
 * Response carrying one Account object, null until assigned.
 */
package com.quavora.artisan.response;

import com.quavora.artisan.response.vo.Account;
import com.quavora.network.library.BaseResponse;

public class LoginResponse extends BaseResponse {

    public Account account;
}
