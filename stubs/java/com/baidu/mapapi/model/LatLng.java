// Stand-in for the Baidu Map SDK (not served by any registry here): a latitude/longitude pair.
package com.baidu.mapapi.model;

import java.math.BigDecimal;

public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /** The app also passes BigDecimal coordinates (CooperationRangeActivity); null throws. */
    public LatLng(BigDecimal latitude, BigDecimal longitude) {
        this(latitude.doubleValue(), longitude.doubleValue());
    }
}
