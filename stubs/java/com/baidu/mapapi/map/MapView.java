// Stand-in for the Baidu Map SDK (not served by any registry here): the map view. No tiles are
// rendered; the view owns a BaiduMap that keeps overlays and camera state in memory.
package com.baidu.mapapi.map;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);
    private boolean resumed = true;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void onResume() {
        resumed = true;
        invalidate();
    }

    public void onPause() {
        resumed = false;
    }

    public void onDestroy() {
        resumed = false;
        map.clear();
    }

    /** Saves the camera state (target and zoom) under "baidu_map_*" keys. */
    public void onSaveInstanceState(Bundle outState) {
        if (outState == null) return;
        MapStatus s = map.status;
        if (s.target != null) {
            outState.putDouble("baidu_map_lat", s.target.latitude);
            outState.putDouble("baidu_map_lng", s.target.longitude);
        }
        outState.putFloat("baidu_map_zoom", s.zoom);
    }
}
