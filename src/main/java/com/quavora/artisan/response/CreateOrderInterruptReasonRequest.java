/*
 * Reports why an order's serving was interrupted: reason code and note, first- and second-level
 * channel ids with names, serial numbers, fault reason and resolution, and evidence as picture
 * URLs, a video, a serial-number picture and an approval document.
 */
package com.quavora.artisan.response;

import java.util.List;

public class CreateOrderInterruptReasonRequest {

    /** 订单Id */
    public String orderId;
    /** 原因code */
    public String reasonCode;
    /** 问题描述 */
    public String note;
    /** 一级渠道 */
    public String channelFirstCategoryId;
    public String channelFirstCategoryName;
    /** 二级渠道 */
    public String channelSecondCategoryId;
    public String channelSecondCategoryName;
    /** 序列号 */
    public String serialNumbers;
    /** 问题图片 */
    public List<String> pictureUrls;
    /** 故障原因 */
    public String faultReason;
    /** 解决方式 */
    public String resolveMethod;
    /** 故障视频 */
    public String videoUrl;
    /** 故障图 */
    public String serialNumberPicUrl;
    /** 维修服务费审批单 */
    public String confirmAuditUrl;


}
