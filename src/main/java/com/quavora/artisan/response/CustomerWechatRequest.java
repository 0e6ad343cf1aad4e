/*
 * Request carrying only the order id for a customer WeChat lookup.
 */
package com.quavora.artisan.response;

public class CustomerWechatRequest {

    /**
     * 订单Id
     */
    public String orderId;
}
