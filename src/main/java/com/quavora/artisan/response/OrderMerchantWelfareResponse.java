/*
 * Response carrying merchant welfare entries as a list of OrderMerchantWelfareVO, null until
 * assigned.
 */
package com.quavora.artisan.response;

import com.quavora.artisan.response.vo.OrderMerchantWelfareVO;
import com.quavora.common.net.data.BaseResponse;

import java.util.List;

public class OrderMerchantWelfareResponse extends BaseResponse {

    public List<OrderMerchantWelfareVO> merchantWelfareVos;
}
