/*
 * Loads the image at a URL into an ImageView with Glide, scoped to that view.
 */
package com.quavora.artisan.base;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class BindingAdapterUtils {
    public static void imageLoader(ImageView imageView, String url) {
        Glide.with(imageView).load(url).into(imageView);
    }
}
