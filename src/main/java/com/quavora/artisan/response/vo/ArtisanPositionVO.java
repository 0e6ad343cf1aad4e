/*
 * Holds a BigDecimal position and converts it to the map library's LatLng, latitude first.
 */
package com.quavora.artisan.response.vo;

import com.baidu.mapapi.model.LatLng;

import java.math.BigDecimal;

public class ArtisanPositionVO {
    public BigDecimal longitude;
    public BigDecimal latitude;

    public LatLng getAmapPosion() {
        return new LatLng(this.latitude.doubleValue(), this.longitude.doubleValue());
    }
}
