// Stand-in for the Baidu Map SDK (not served by any registry here): a text label overlay.
package com.baidu.mapapi.map;

public class Text extends Overlay {
    Text(TextOptions options) {
        super(options);
    }
}
