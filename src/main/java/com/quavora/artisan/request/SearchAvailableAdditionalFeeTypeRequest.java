/*
 * Request body asking which addition fee types can still be chosen for an order.
 */
package com.quavora.artisan.request;

/**
 * desc   : 则查询用户选择增项 可选择的列表
 */
public class SearchAvailableAdditionalFeeTypeRequest {
    public String orderId;

    public SearchAvailableAdditionalFeeTypeRequest(String orderId) {
        this.orderId = orderId;
    }
}
