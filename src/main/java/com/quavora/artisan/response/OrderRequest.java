/*
 * Request body naming an order and whether its customer address is modified.
 */
package com.quavora.artisan.response;

public class OrderRequest {
    public String orderId;

    public boolean modifyCustomerAddress;

}
