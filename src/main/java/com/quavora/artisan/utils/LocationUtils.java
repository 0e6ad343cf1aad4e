/*
 * Moves an AMap camera so that a list of coordinates fits on screen: it finds the latitude and
 * longitude extremes, centres on their midpoint and asks the map for a zoom level that spans them,
 * animating over 750 ms.
 */
package com.quavora.artisan.utils;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

import java.util.List;

public class LocationUtils {

    /**
     * 使地图自动缩放至经纬度展示
     * @param data 经纬度列表
     */
    public static void moveCameraShowPolygon(List<LatLng> data, AMap aMap){
        // Despite the names, South collects the largest latitude and North the smallest, East the
        // smallest longitude and West the largest. For points (30,120) and (31,121) they end as
        // 31, 30, 120 and 121, giving centre (30.5,120.5).
        double South = 0;//最大纬度
        double North = 100;//最小纬度
        double East = 180;//最小经度
        double West = 0;//最大经度

        //动态更改中心点和缩放级别
        for (LatLng item : data) {
            if (item.latitude > South) {
                South = item.latitude;
            }
            if (item.latitude < North) {
                North = item.latitude;
            }
            if (item.longitude < East) {
                East = item.longitude;
            }
            if (item.longitude > West) {
                West = item.longitude;
            }
        }
        // An empty list returns here, so the seed values are never used as a camera target.
        if (data.isEmpty() || (South < 0
                || North < 0
                || East < 0
                || West < 0)
                && North > South
                && East > West) {
            return;
        }
        LatLng center = new LatLng((South + North) / 2, (West + East) / 2);
        float distance = aMap.getZoomToSpanLevel(new LatLng(South, East),
                new LatLng(North, West));
        // Zooms out one level for margin around the points, but only if that stays at or above the
        // map's minimum zoom.
        if (distance - 1 >= aMap.getMinZoomLevel()) {
            distance -= 1;
        }
        aMap.animateCamera(
                CameraUpdateFactory.newCameraPosition(new CameraPosition(center, distance, 0, 0)),
                750, new AMap.CancelableCallback() {
                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }
}
