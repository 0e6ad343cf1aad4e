/*
 * Request to return an order, with a cause code and a note.
 */
package com.quavora.artisan.response;

/**
 * 退单请求
 */
public class RejectOrderRequest {
    public String orderId;
    public String returnOrderCauseCode;
    public String note;
}
