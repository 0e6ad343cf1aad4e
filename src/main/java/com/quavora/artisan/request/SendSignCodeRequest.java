package com.quavora.artisan.request;

/**
 * desc   : 发送 设置签收码 的 入参
 */
public class SendSignCodeRequest {
    public String orderId;

    /**
     * The order id is required at construction; no other fields exist.
     */
    public SendSignCodeRequest(String orderId) {
        this.orderId = orderId;
    }
}
