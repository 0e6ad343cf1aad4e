// Stand-in for the Baidu Map SDK (not served by any registry here): a marker overlay with mutable
// position, icon, visibility and z-index.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class Marker extends Overlay {
    private LatLng position;
    private BitmapDescriptor icon;
    private final String title;
    private boolean visible;
    private int zIndex;

    Marker(MarkerOptions o) {
        super(o);
        position = o.position;
        icon = o.icon;
        title = o.title;
        visible = o.visible;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setZIndex(int zIndex) {
        this.zIndex = zIndex;
    }
}
