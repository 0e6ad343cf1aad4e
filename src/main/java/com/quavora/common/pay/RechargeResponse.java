package com.quavora.common.pay;

import com.quavora.common.net.data.BaseResponse;

/**
 * A recharge order; paymentInfo is the order string handed to PayTask.payV2.
 */
public class RechargeResponse extends BaseResponse {
    public String paymentInfo;
}
