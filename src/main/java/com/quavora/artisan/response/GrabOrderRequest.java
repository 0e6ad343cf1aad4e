/*
 * Request naming an order and a grab timestamp; the boxed Long may be null.
 */
package com.quavora.artisan.response;

public class GrabOrderRequest {
    public String orderId;
    public Long grabOrderTimeStamp;
}
