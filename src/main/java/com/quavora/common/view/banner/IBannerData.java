/*
 * Contract for banner items: NormalBannerView loads each item's image from this URL.
 */
package com.quavora.common.view.banner;

public interface IBannerData {
    String getImageUrl();
}
