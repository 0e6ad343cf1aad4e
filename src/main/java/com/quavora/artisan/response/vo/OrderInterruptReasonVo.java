/*
 * Submitted reason for an order interruption: the chosen reason code, serial numbers and their
 * picture, fault reason and fix, note, media, product channel categories, the agreed time range as
 * nullable Longs, and a confirm audit link.
 */
package com.quavora.artisan.response.vo;

import java.util.List;

public class OrderInterruptReasonVo {
    public int id;
    public String serialNumbers;// 所有填写的sn码
    public String serialNumberPicUrl;// 所有sn码图片
    public String reasonCode;// 外面选择的code
    public String faultReason;// 故障原因
    public String resolveMethod;// 解决方法
    public String note;// 备注
    public List<String> pictureUrls;
    public String videoUrl;
    // 产品渠道信息
    public String channelFirstCategoryId, channelFirstCategoryName;// 一级
    public String channelSecondCategoryId, channelSecondCategoryName;// 二级
    public Long finalAgreeTimeStart, finalAgreeTimeEnd;// 最终协商时间
    public String confirmAuditUrl;
}
