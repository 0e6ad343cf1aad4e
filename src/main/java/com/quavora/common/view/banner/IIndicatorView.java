/*
 * Callback through which the banner reports its current real page index and real page count.
 */
package com.quavora.common.view.banner;

public interface IIndicatorView {
    void setPosition(int curPosition, int totalPositionCount);
}
