/*
 * Holds an address split into province, city, district and detail, plus BigDecimal coordinates and
 * an address string.
 */
package com.quavora.artisan.response.vo;

import java.io.Serializable;
import java.math.BigDecimal;

public class Address implements Serializable {
    public String provinceName;
    public String cityName;
    public String districtId;
    public String districtName;
    public String detailAddress;
    public BigDecimal longitude;
    public BigDecimal latitude;
    public String geoAddress;
}
