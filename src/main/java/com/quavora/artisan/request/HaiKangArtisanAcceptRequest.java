package com.quavora.artisan.request;

/**
 * The codes are Strings holding the listed numbers; installNumber is an int defaulting to 0.
 */
public class HaiKangArtisanAcceptRequest {
    public String orderId; // 工单id

    /**
     * 监控类型
     * （1、枪机，2、球机，3、红外交瞄）
     */
    public String monitoringType;

    /**
     * 安装环境
     * （1、室外，2、半露天，3、室内）
     */
    public String installEnvironment;

    /**
     * 安装数量
     */
    public int installNumber;

    /**
     * 布线方式
     * （1、明装，2、暗装）
     */
    public String wiringMethod;
}
