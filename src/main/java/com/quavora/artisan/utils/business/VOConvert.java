package com.quavora.artisan.utils.business;

import com.google.gson.Gson;
import com.quavora.artisan.response.OrderDetailResponse;
import com.quavora.artisan.response.vo.Order;

/**
 * Converts response objects to the view objects the screens bind.
 */
public class VOConvert {

    public static Gson sGson = new Gson();

    /**
     * Copies every field the two classes share by name; the extra-charge state is named
     * applyStatus in the response.
     */
    public static Order orderDetailToOrder(OrderDetailResponse response) {
        Order order = sGson.fromJson(sGson.toJson(response), Order.class);
        order.extraChargeApplyVO = response.applyStatus;
        return order;
    }
}
