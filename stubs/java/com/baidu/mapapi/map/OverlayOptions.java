// Stand-in for the Baidu Map SDK (not served by any registry here): base of the overlay builders.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    abstract Overlay newOverlay();
}
