package com.quavora.artisan.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Opaque full-screen cover with a centred spinner. It swallows touches while it is shown.
 */
public class FullScreenLoadingView extends FrameLayout {

    public FullScreenLoadingView(Context context) {
        super(context);
        setBackgroundColor(Color.WHITE);
        setClickable(true);
        addView(new ProgressBar(context), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
