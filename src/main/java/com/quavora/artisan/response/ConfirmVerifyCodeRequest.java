/*
 * Sends an order's service verification code for checking.
 */
package com.quavora.artisan.response;

public class ConfirmVerifyCodeRequest {

    /**
     * 服务核销码
     */
    public String verifyCode;

    /**
     * 订单Id
     */
    public String orderId;
}
