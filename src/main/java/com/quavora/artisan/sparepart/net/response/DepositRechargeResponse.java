/*
 * Response holding the payment info string returned for a deposit recharge.
 */
package com.quavora.artisan.sparepart.net.response;

import com.quavora.common.net.data.BaseResponse;

public class DepositRechargeResponse extends BaseResponse {

    public String paymentInfo;
}
