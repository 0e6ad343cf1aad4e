package com.quavora.artisan.request;

/**
 * desc   : 设置签收码时 签收码验证
 */
public class CheckSignCodeRequest {
    /**
     * Pairs the order with the code to check; both start null.
     */
    public String orderId;
    public String signCode;
}
