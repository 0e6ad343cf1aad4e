/*
 * Response wrapping one OrderInterruptReasonVo for an order's interruption.
 */
package com.quavora.artisan.response;

import com.quavora.artisan.response.vo.OrderInterruptReasonVo;
import com.quavora.common.net.data.BaseResponse;

public class SearchOrderInterruptReasonResponse extends BaseResponse {
    public OrderInterruptReasonVo interruptReasonVo;
}
