/*
 * Write-off request pairing an order id with its verification code.
 */
package com.quavora.artisan.response;

/**
 * 核销请求
 *
 */
public class VerifyOrderRequest {
    public String orderId;
    public String verificationCode;
}
