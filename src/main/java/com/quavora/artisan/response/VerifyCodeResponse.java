/*
 * Response carrying one verification code string under verifyCode.
 */
package com.quavora.artisan.response;

import com.quavora.common.net.data.BaseResponse;

/**
 * 查询验证码
 *
 */
public class VerifyCodeResponse extends BaseResponse {
    public String verifyCode;
}
