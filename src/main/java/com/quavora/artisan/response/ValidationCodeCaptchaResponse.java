package com.quavora.artisan.response;

import com.quavora.common.net.data.BaseResponse;

/**
 * 校验验证码并返回验证码令牌
 */
public class ValidationCodeCaptchaResponse extends BaseResponse {
    /**
     * 验证码令牌
     */
    public String captchaToken;
    /**
     * 验证码
     */
    public String captcha;
}
