/*
 * Holds service price figures, limits and a priority level, and formats the distance price and
 * install price as yuan text with two decimals.
 */
package com.quavora.artisan.response.price;

import com.quavora.common.net.data.BaseResponse;

import java.math.BigDecimal;

public class GetServicePriceDetailResponse extends BaseResponse {
    public BigDecimal distanceAreaPrice;
    public BigDecimal normalInstallPrice;
    public BigDecimal maxDistanceAreaPrice;
    public BigDecimal maxInstallPrice;
    public Integer priceModifyNumber;
    public String assignLevel;


    //距离区域价格(展示)
    public String getDistanceAreaPricePrompt(){
        // A null price shows as ¥0.00, and 30 becomes ¥30.00.
        return  "¥"+(this.distanceAreaPrice==null? BigDecimal.ZERO: this.distanceAreaPrice).setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    //安装费
    public String getNormalInstallPricePrompt(){
        return  "¥"+(this.normalInstallPrice==null? BigDecimal.ZERO: this.normalInstallPrice).setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    //可修改次数
    public Integer getPriceModifyNumber() {
        // A null count reads as 0.
        return priceModifyNumber==null?0:priceModifyNumber;
    }

    //优先等级
    public Float getAssignLevel() {
        // There is no null check here: a null level makes Float.valueOf throw
        // NullPointerException, and non-numeric text makes it throw NumberFormatException.
        return Float.valueOf(assignLevel);
    }
}
