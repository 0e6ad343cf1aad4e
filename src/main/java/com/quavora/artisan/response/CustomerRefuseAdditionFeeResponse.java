/*
 * Returns a link the customer uses after declining to pay the price difference.
 */
package com.quavora.artisan.response;

import com.quavora.common.net.data.BaseResponse;

public class CustomerRefuseAdditionFeeResponse extends BaseResponse {

    /**
     * 不支付补差价，客户同意创建工单点击埋单链接
     */
    public String codeUrl;

}
