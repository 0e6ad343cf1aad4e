/*
 * Request body querying the addition fee applications already made for one order.
 */
package com.quavora.artisan.request;

/**
 * desc   : 查询工单的增项申请
 */
public class SearchOrderAdditionFeeApplyRequest {
    public String orderId;

    public SearchOrderAdditionFeeApplyRequest(String orderId) {
        this.orderId = orderId;
    }
}
