/*
 * Request body naming the order whose customer is not yet contacted.
 */
package com.quavora.artisan.request;

/**
 * desc   : 还未联系客户
 */
public class ContactCustomerRequest {
    public String orderId;
}
