/*
 * Response carrying a single phone number string from the server.
 */
package com.quavora.artisan.response;

import com.quavora.network.library.BaseResponse;

public class PhoneNumberResponse extends BaseResponse {
    public String phoneNumber;

}
