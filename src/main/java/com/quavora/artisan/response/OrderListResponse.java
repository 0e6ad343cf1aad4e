/*
 * Response with an int recordNumber and a list of Order entries; nothing here keeps the two in
 * step.
 */
package com.quavora.artisan.response;

import com.quavora.artisan.response.vo.Order;
import com.quavora.common.net.data.BaseResponse;

import java.util.List;

public class OrderListResponse extends BaseResponse {
    public int recordNumber;
    public List<Order> orders;
}
