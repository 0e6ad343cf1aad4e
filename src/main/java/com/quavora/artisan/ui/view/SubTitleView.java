package com.quavora.artisan.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Section heading: bold dark text on a light grey band.
 */
public class SubTitleView extends AppCompatTextView {

    public SubTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding / 2, padding, padding / 2);
        setTypeface(Typeface.DEFAULT_BOLD);
        setTextColor(Color.parseColor("#333333"));
        setBackgroundColor(Color.parseColor("#F2F2F2"));
    }
}
