/*
 * Restyles the text field inside a NumberPicker and blocks all touch input. Each addView overload
 * hands the new child to updateView, so the internal EditText gets its colour, size and padding as
 * the picker builds its children. dispatchTouchEvent consumes every event before the picker or its
 * children see it.
 */
package com.quavora.common.view.datepickerviews.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

public class CustomStyleNumberPicker extends NumberPicker {

    public CustomStyleNumberPicker(Context context) {
        super(context);
    }

    public CustomStyleNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomStyleNumberPicker(Context context, AttributeSet attrs,
                                   int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void addView(View child) {
        super.addView(child);
        // ViewGroup's addView overloads call one another, so one child may pass through updateView
        // more than once; applying the same style again changes nothing.
        updateView(child);
    }

    @Override
    public void addView(View child, int index,
                        ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        updateView(child);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        super.addView(child, params);
        updateView(child);
    }

    /**
     * Update the style of the text of the NumberPicker
     */
    public void updateView(View view) {
        if (view instanceof EditText) {
            EditText t = (EditText) view;
            t.setTextColor(Color.parseColor("#999999"));
            // The size is in sp, the padding in pixels, and only the top padding is set.
            t.setTextSize(12);
            t.setPadding(0, 10, 0, 0);
        }
    }

    /**
     * NumberPicker disable the drag event
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        // Returning true without calling super marks every event as handled, so the picker never
        // scrolls, flings or starts editing its field.
        return true;
    }
}
