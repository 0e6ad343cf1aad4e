/*
 * Response wrapping a single Order object, null until assigned.
 */
package com.quavora.artisan.response;

import com.quavora.artisan.response.vo.Order;
import com.quavora.common.net.data.BaseResponse;

public class OrderDetailV2Response extends BaseResponse {
    public Order orderVO;
}
