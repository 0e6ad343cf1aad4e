/*
 * Returns the payment QR code link for the customer.
 */
package com.quavora.artisan.response;

import com.quavora.common.net.data.BaseResponse;

public class CustomerPayInfoResponse extends BaseResponse {

    /**
     * 支付二维码的链接
     */
    public String codeUrl;


}
