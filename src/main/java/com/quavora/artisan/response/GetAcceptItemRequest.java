/*
 * Request body naming an order, customer, product and merchant, plus a list of serving IDs.
 */
package com.quavora.artisan.response;

import java.util.List;

public class GetAcceptItemRequest {
    public String orderId;
    public String customerId;
    public String orderProductId;
    public String merchantId;
    public List<String> productCategoryServingIds;

}
