package com.quavora.artisan.response;

import java.io.Serializable;

/**
 * Which time fields are filled depends on whether a slot code or a custom period is chosen. See
 * the field notes.
 */
public class ModifyOrderServingTimeRequest implements Serializable {

    /**
     * 申请类型 0 申请计划安装时间 1 申请预约时间
     */
    public Integer applyId;
    /**
     * choose_freely(自拟时间段) 或者 预约时间段的数字码
     */
    public String finalAgreeDate;
    /**
     * 1.预约：finalAgreeTimeStart = null , 2 自写时间段 时间戳有值
     */
    public Long finalAgreeTimeStart;
    /**
     * 1.预约：finalAgreeTimeEnd = null , 2 自写时间段 时间戳有值
     */
    public Long finalAgreeTimeEnd;
    /**
     * 1.预约：finalAgreeTimeSoltId = null , 2 自写时间段 描述有值
     */
    public Integer finalAgreeTimeSoltId;
    /**
     * 申请原因
     */
    public String applyNote;
    /**
     * 订单ID
     */
    public String orderId;
    /**
     * 手机号
     */
    public String mobile;
    /**
     * 订单关闭工单判断 true：直接关闭。false：不关闭
     */
    public boolean confirmCloseTime;

    /**
     * Primitive booleans, so confirmCloseTime and bindWechat are false unless set.
     */
    public boolean bindWechat;

}
