/*
 * Subclasses Glide's AppGlideModule; applyOptions only calls the superclass, so Glide runs with
 * its default options.
 */
package com.quavora.artisan.utils;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.module.AppGlideModule;

public class FCGlideModule extends AppGlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        super.applyOptions(context, builder);
    }
}
