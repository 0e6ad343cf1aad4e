/*
 * Result of applying an extra order fee, saying whether the customer must pay.
 */
package com.quavora.artisan.response;

import com.quavora.network.library.BaseResponse;

public class ApplyOrderAdditionFeeResponse extends BaseResponse {
    public boolean needCustomerPay;
}
