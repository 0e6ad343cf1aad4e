/*
 * Carries a single merchantName field for a send-back application.
 */
package com.quavora.artisan.sparepart.net.vo;

/**
 * 备件寄回申请信息类
 */

public class SparePartsSendBackInfoVO {
    public String merchantName;
}
