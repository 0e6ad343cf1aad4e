/*
 * Request updating an order's customer address: city and district ids with names, detailed
 * address, house number, contact phone and name, plus coordinates.
 */
package com.quavora.artisan.response;

import java.math.BigDecimal;

public class ConfirmAddressRequest {

    /**
     * 订单Id
     */
    public String orderId;

    /**
     * 客户城市ID
     */
    public String cityId;

    public String cityName;

    /**
     * 客户区域ID
     */
    public String districtId;
    public String districtName;

    /**
     * 客户详细地址
     */
    public String address;

    /**
     * 楼栋信息
     */
    public String houseNumber;

    /**
     * 客户联系人手机号码
     */
    public String phoneNumber;

    /**
     * 联系人名称
     */
    public String contactName;

    /**
     * BigDecimal coordinates, listed longitude first.
     */
    public BigDecimal longitude;
    public BigDecimal latitude;
}
