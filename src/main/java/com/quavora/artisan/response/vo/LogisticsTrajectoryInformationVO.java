/*
 * One logistics tracking entry: a time string and the text describing that step.
 */
package com.quavora.artisan.response.vo;

// 物流轨迹信息
public class LogisticsTrajectoryInformationVO {
    public String time;
    public String context;
}
