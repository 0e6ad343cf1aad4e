/*
 * Request body that carries only the id of the order it refers to.
 */
package com.quavora.artisan.request;

public class GetOrderAdditionFeePayQrcodeRequest {

    public GetOrderAdditionFeePayQrcodeRequest(String orderId) {
        this.orderId = orderId;
    }

    public String orderId;
}
