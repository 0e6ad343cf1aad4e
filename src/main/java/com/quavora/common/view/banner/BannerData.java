/*
 * Holds a single banner image URL, set once at construction and returned through the IBannerData
 * accessor.
 */
package com.quavora.common.view.banner;

public class BannerData implements IBannerData{

    public String imageUrl;

    @Override
    public String getImageUrl() {
        return imageUrl;
    }

    public BannerData(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
