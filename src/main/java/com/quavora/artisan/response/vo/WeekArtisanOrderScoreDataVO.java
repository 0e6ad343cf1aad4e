/*
 * Weekly worker totals: completed order count, which may be null, and order score.
 */
package com.quavora.artisan.response.vo;

public class WeekArtisanOrderScoreDataVO {
    public Integer orderCount;       //订单完成数
    public double  orderScore;      //订单得分数

}
