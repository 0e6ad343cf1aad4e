/*
 * Describes an order-receiving center: province and city names, a city id, an address, decimal
 * coordinates and a boxed service radius that may be null.
 */
package com.quavora.artisan.response.price;

import java.math.BigDecimal;

public class ReceiveOrderCenterResponse {

    /**
     * 省
     */
    public String provinceName;
    /**
     * 市
     */
    public String cityName;
    /**
     * 市ID
     */
    public String cityId;
    /**
     * 详细地址
     */
    public String address;
    /**
     * 经度
     */
    public BigDecimal longitude;
    /**
     * 纬度
     */
    public BigDecimal latitude;
    /**
     * 服务半径
     */
    public Integer serviceRadius;

}
