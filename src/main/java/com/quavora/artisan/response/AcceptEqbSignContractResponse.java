package com.quavora.artisan.response;

import com.quavora.common.net.data.BaseResponse;

/**
 * 电子签章授权签约状态
 */

public class AcceptEqbSignContractResponse extends BaseResponse {

    /**
     * 是否已存在合同
     */
    public boolean existContract;
    /**
     * 第三方授权链接
     */
    public String authLink;
    /**
     * 签约链接
     */
    public String signContractUrl;
    /**
     * 是否认证过
     */
    public boolean authenticated;
}
