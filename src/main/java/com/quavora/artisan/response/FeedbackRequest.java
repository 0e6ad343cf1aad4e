package com.quavora.artisan.response;

import java.util.List;

/**
 * Fields noted as defaulting to null stay null unless set. androidVersion is an int, so it is 0
 * unless set.
 */
public class FeedbackRequest {
    /**
     * 手机品牌
     */
    public String mobileBrand;
    /**
     * 手机版本
     */
    public String mobileVersion;

    /**
     * Android 版本号
     */
    public int androidVersion;
    /**
     * App版本号
     */
    public String appVersion;
    /**
     * 设备ID 默认null
     */
    public String deviceId;
    /**
     * 用户ID 默认null
     */
    public String userId;
    /**
     * 手机号	默认null
     */
    public String mobile;
    /**
     * 来源类型 默认null
     */
    public String sourceType;
    /**
     * 标签 默认null	本次修改的id
     */
    public String tinkerId;
    /**
     * 反馈的问题描述 默认null
     */
    public String msg;

    /**
     * 图片
     */
    public List<String> imgs;

}
