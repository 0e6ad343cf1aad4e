/*
 * Carries the product entries of a repair order, each with a choose flag.
 */
package com.quavora.artisan.response;

import com.quavora.artisan.response.bo.YunDingOrderProductBO;
import com.quavora.common.net.data.BaseResponse;

import java.util.List;

public class YunDingRepairOrderProductResponse extends BaseResponse {
    public List<YunDingOrderProductBO> products;
}
