/*
 * Holds the artisan's position and the area polygons assigned to an artisan or team, and turns the
 * polygons into Baidu map coordinate lists for drawing.
 */
package com.quavora.artisan.response;

import com.baidu.mapapi.model.LatLng;
import com.quavora.artisan.response.vo.ArtisanPositionVO;
import com.quavora.artisan.response.vo.ArtisanTeamAreaPolygonPointVO;
import com.quavora.artisan.response.vo.ArtisanTeamAreaPolygonVO;
import com.quavora.network.library.BaseResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 获取师傅，团队负责的区域多边形
 */
public class ArtisanTeamAreaPolygonResponse extends BaseResponse implements Serializable {

    public ArtisanPositionVO artisanPosition;
    public List<ArtisanTeamAreaPolygonVO> polygons;

    /**
     * 获取地图需要的多边形的坐标集合
     */
    public List<List<LatLng>> toAmapPoints() {
        // Keeps polygon order and adds one inner list per polygon, empty when its points are null;
        // null polygons give an empty outer list. For example, two polygons where the second has
        // no points give [[p1, p2, p3], []].
        List<List<LatLng>> points = new ArrayList<>();
        if (polygons != null) {
            for (ArtisanTeamAreaPolygonVO polygon : polygons) {
                List<LatLng> amapPoints = new ArrayList<>();
                if (polygon.points != null) {
                    for (ArtisanTeamAreaPolygonPointVO point : polygon.points) {
                        // LatLng takes latitude first; each BigDecimal is narrowed to a double.
                        amapPoints.add(new LatLng(point.latitude.doubleValue(), point.longitude.doubleValue()));
                    }
                }
                points.add(amapPoints);
            }
        }
        return points;
    }
}
