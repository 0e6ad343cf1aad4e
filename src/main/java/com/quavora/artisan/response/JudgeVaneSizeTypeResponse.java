/*
 * Response describing a size judgement by code and name, plus a special-merchant flag that
 * defaults to false.
 */
package com.quavora.artisan.response;

import com.quavora.common.net.data.BaseResponse;

public class JudgeVaneSizeTypeResponse extends BaseResponse {
    /**
     * 尺寸判断
     */
    public String typeCode;
    /**
     * 如：大风车50cm
     */
    public String typeName;

    /**
     * 是否特殊商户商品
     */
    public boolean specialMerchantProduct;

}
