/*
 * Response whose only payload is a payment info string returned by a recharge call.
 */
package com.quavora.artisan.response;

import com.quavora.network.library.BaseResponse;

public class RechargeResponse extends BaseResponse {
    public String paymentInfo;
}
