// Stand-in for the Baidu Map SDK (not served by any registry here): an item added to a BaiduMap.
package com.baidu.mapapi.map;

public class Overlay {
    final OverlayOptions options;

    Overlay(OverlayOptions options) {
        this.options = options;
    }
}
