/*
 * A RecyclerView whose height follows its item count up to a cap. It measures the first child with
 * no height limit, adds padding and vertical margins, multiplies by the adapter's item count and
 * takes the smaller of that and max_height. With no children it measures normally.
 */
package com.quavora.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.quavora.common.utils.StyleUtils;

public class MaxHeightRecyclerView extends RecyclerView {

    public int max_height = 400; // 最大高度

    public MaxHeightRecyclerView(@NonNull Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor converts the cap with StyleUtils.dp2px; the one-argument
        // constructor keeps 400 unchanged.
        max_height = StyleUtils.dp2px(context, 400);
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        if (getChildCount() > 0) {
            View child = getChildAt(0);
            LayoutParams layoutParams = (LayoutParams) child.getLayoutParams();
            int childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            child.measure(widthSpec, childHeightSpec);
            int childHeight = child.getMeasuredHeight() + getPaddingTop() + getPaddingBottom()
                    + layoutParams.topMargin + layoutParams.bottomMargin;
            // For example, 48 px per row with 5 items gives 240; with 20 items it gives 960, which
            // is cut to max_height.
            int h = Math.min(getAdapter().getItemCount() * childHeight, max_height);
            setMeasuredDimension(widthSpec, h);
        } else {
            super.onMeasure(widthSpec, heightSpec);
        }
    }
}
