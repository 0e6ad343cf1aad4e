/*
 * Publishes a sale order by its id, with the pay type as a plain int.
 */
package com.quavora.artisan.request.vane;

public class PublishVaneOrderRequest {

    public String saleOrderId;
    public int payType;

}
