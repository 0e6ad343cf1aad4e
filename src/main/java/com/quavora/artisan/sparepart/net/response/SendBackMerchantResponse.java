/*
 * Response body that carries the send-back merchant entries alongside the base response fields.
 */
package com.quavora.artisan.sparepart.net.response;

import com.quavora.artisan.sparepart.net.vo.MerchantInfoVO;
import com.quavora.common.net.data.BaseResponse;

import java.util.List;

public class SendBackMerchantResponse extends BaseResponse {
    public List<MerchantInfoVO> merchantInfos;
}
