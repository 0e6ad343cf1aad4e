/*
 * Defines the url binding attribute for ImageView, which loads the image once with Glide directly
 * and then again through GlideLoadUtils.
 */
package com.quavora.common.base;

import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.quavora.common.utils.GlideLoadUtils;

public class BindingAdapterUtils {
    @BindingAdapter({"url"})
    public static void imageLoader(ImageView view,String url) {
        Glide.with(view).load(url).into(view);
        GlideLoadUtils.glideLoad(view.getContext(),url,view);
    }
}
