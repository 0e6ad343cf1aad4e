package com.quavora.common.utils;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class GlideUtils {

    /**
     * Centre-cropped with rounded corners.
     */
    public static RequestOptions getRoundCornerOpt() {
        return new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(8));
    }
}
