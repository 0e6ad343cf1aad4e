/*
 * Response carrying the signing contract URL on top of BaseResponse's fields.
 */
package com.quavora.artisan.response.wallet;

import com.quavora.common.net.data.BaseResponse;

public class HuiShuiContractUrlResponse extends BaseResponse {
    /**
     * 签名网址
     */
    public String contractUrl;
}
