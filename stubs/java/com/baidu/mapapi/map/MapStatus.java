// Stand-in for the Baidu Map SDK (not served by any registry here): camera state (target, zoom,
// screen point of the target). In updates a null/NaN field means "leave unchanged".
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public final class MapStatus {
    final LatLng target;
    final float zoom;
    final Point targetScreen;

    MapStatus(LatLng target, float zoom, Point targetScreen) {
        this.target = target;
        this.zoom = zoom;
        this.targetScreen = targetScreen;
    }

    public static final class Builder {
        private Point targetScreen;

        public Builder targetScreen(Point point) {
            targetScreen = point;
            return this;
        }

        public MapStatus build() {
            return new MapStatus(null, Float.NaN, targetScreen);
        }
    }
}
