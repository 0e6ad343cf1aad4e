package com.quavora.common.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideLoadUtils {

    /**
     * Loads url into view; skipped when the context is an activity already finishing or
     * destroyed (Glide would throw).
     */
    public static void glideLoad(Context context, String url, ImageView view) {
        Activity activity = ViewUtils.getActivityFromContext(context);
        if (activity != null && (activity.isFinishing() || activity.isDestroyed())) {
            return;
        }
        Glide.with(context).load(url).into(view);
    }
}
