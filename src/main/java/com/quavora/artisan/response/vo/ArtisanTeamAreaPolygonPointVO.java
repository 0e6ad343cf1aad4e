/*
 * Holds one polygon vertex with its polygon id and coordinates.
 */
package com.quavora.artisan.response.vo;

import java.math.BigDecimal;

public class ArtisanTeamAreaPolygonPointVO {

    public String polygonId;
    public BigDecimal longitude;
    public BigDecimal latitude;
}
