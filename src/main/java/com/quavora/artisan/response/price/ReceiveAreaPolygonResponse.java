/*
 * Response holding a list of team area polygons; it is a plain class and does not extend any
 * BaseResponse.
 */
package com.quavora.artisan.response.price;

import com.quavora.artisan.response.vo.ArtisanTeamAreaPolygonVO;

import java.util.List;

public class ReceiveAreaPolygonResponse {
    public List<ArtisanTeamAreaPolygonVO> areaPolygonVOS;
}
