/*
 * Signing parameters for the worker: real name, bank card, identity card number and reserved
 * mobile.
 */
package com.quavora.artisan.response.wallet;

import com.quavora.common.net.data.BaseResponse;

public class JuLingAuthInfoResponse extends BaseResponse {
    // 请求新大陆签约参数
    public String name; // 真实姓名
    public String cardNo; // 银行卡
    public String identityCard; // 身份证
    public String mobile; // 预留手机号
}
