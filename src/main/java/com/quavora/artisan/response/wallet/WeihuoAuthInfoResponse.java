/*
 * Response that the authentication screen reads to prefill its form; the authCode values
 * "unupload" and "infoLack" enable resubmission there.
 */
package com.quavora.artisan.response.wallet;

import com.quavora.common.net.data.BaseResponse;

public class WeihuoAuthInfoResponse extends BaseResponse {
    public String name;
    public String mobile;
    public String identityCard;
    public String cardNo;
    public Integer id;
    public String authCode; //实名认证的状态
    public String authName; //实名认证的状态名称
}
