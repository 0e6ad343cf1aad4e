/*
 * Carries spare-part data for an order: a send-back flag that defaults to false, a boxed
 * verification flag that may stay null, and the spare-part items.
 */
package com.quavora.artisan.response;

import com.quavora.artisan.response.vo.YunDingOrderSparePartsVO;
import com.quavora.common.net.data.BaseResponse;

import java.util.List;

public class YunDingOrderSparePartsResponse extends BaseResponse {
    /**
     * 是否要发回
     */
    public boolean sparePartsSendBack;
    /**
     * 是否需要验证
     */
    public Boolean needVerification;
    /**
     * 备件
     */
    public List<YunDingOrderSparePartsVO> sparePartsVOS;
}
