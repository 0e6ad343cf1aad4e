/*
 * Request body naming the order whose appointment SMS should be sent.
 */
package com.quavora.artisan.request;

/**
 * desc   : 发送预约短信
 */
public class SendAppointMessageRequest {
    public String orderId;
}
