/*
 * Holds global settings: the service phone number, a hint text and an install caution duration
 * kept as a string.
 */
package com.quavora.artisan.response.vo;

import java.io.Serializable;

public class GlobalDataVO implements Serializable {
    /**
     * 客服电话
     */
    public String servicePhoneNumber;

    /**
     * 公众号提示文字
     */
    public String wechatHint;

    public String installCautionDurationSecond;


}
