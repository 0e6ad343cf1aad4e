/*
 * Holds a polygon identified by id, with its list of vertex points.
 */
package com.quavora.artisan.response.vo;

import java.util.List;

public class ArtisanTeamAreaPolygonVO {
    public String id;
    public List<ArtisanTeamAreaPolygonPointVO> points;
}
