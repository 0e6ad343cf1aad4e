/*
 * Request body sending a list of modified HaiKangChargeItemInfo charge items for one order.
 */
package com.quavora.artisan.request;

import com.quavora.artisan.response.vo.HaiKangChargeItemInfo;

import java.util.List;

/**
 * desc   : 海康 请求入参
 */
public class HaiKangChargeItemModifyRequest {
    public String orderId;
    public List<HaiKangChargeItemInfo> chargeItems;
}
