/*
 * Carries one flag telling whether the customer must pay the extra charge.
 */
package com.quavora.artisan.response.extra;

import com.quavora.network.library.BaseResponse;

public class ExtraChargeApplyResponse extends BaseResponse {
    public boolean needCustomerPay;
}
