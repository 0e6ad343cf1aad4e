/*
 * Request body recording that the customer refused this order's quote.
 */
package com.quavora.artisan.request;

/**
 * desc   : 客户拒绝 报价
 */
public class CustomerRefuseAdditionFeeRequest {
    public String orderId;

    public CustomerRefuseAdditionFeeRequest(String orderId) {
        this.orderId = orderId;
    }
}
