package com.quavora.artisan.sparepart.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quavora.common.base.LoadMoreAdapter;

import com.quavora.artisan.sparepart.ui.listener.GroupListener;

/**
 * Group headers for a vertical list. The listener names each position's group; the first row of
 * a group gets a header band above it, other rows a divider gap. The top header sticks to the
 * top edge and is pushed up by the next group's header.
 */
public class StickyDecoration extends RecyclerView.ItemDecoration {

    public GroupListener mListener;
    public int mGroupHeight, mDivideHeight;
    public Paint mGroupPaint = new Paint();
    public Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StickyDecoration(Builder builder) {
        mListener = builder.listener;
        mGroupHeight = builder.groupHeight;
        mDivideHeight = builder.divideHeight;
        mGroupPaint.setColor(builder.groupBackground);
        mTextPaint.setColor(builder.groupTextColor);
        mTextPaint.setTextSize(builder.groupTextSize);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && isRow(parent, position)) {
            outRect.top = isFirstInGroup(position) ? mGroupHeight : mDivideHeight;
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft(), right = parent.getWidth() - parent.getPaddingRight();
        int itemCount = state.getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || !isRow(parent, position) || (i != 0 && !isFirstInGroup(position))) {
                continue;
            }
            String name = mListener.getGroupName(position);
            if (TextUtils.isEmpty(name)) {
                continue;
            }
            int bottom = child.getTop();
            if (i == 0) {
                // The top row's header sticks; when this group's last row leaves, it slides up.
                bottom = Math.max(mGroupHeight, bottom);
                if (position + 1 < itemCount && isRow(parent, position + 1) && !TextUtils.equals(name, mListener.getGroupName(position + 1))) {
                    bottom = Math.min(bottom, child.getBottom());
                }
            }
            c.drawRect(left, bottom - mGroupHeight, right, bottom, mGroupPaint);
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            c.drawText(name, left + mGroupHeight / 2f, bottom - mGroupHeight / 2f - (fm.ascent + fm.descent) / 2, mTextPaint);
        }
    }

    /** A data row, not the list's load-more footer. */
    public static boolean isRow(RecyclerView parent, int position) {
        return !(parent.getAdapter() instanceof LoadMoreAdapter) || position < ((LoadMoreAdapter<?>) parent.getAdapter()).getDataSize();
    }

    public final boolean isFirstInGroup(int position) {
        return position == 0 || !TextUtils.equals(mListener.getGroupName(position - 1), mListener.getGroupName(position));
    }

    /**
     * Collects the header style; sizes are pixels.
     */
    public static class Builder {
        public GroupListener listener;
        public int groupBackground, groupHeight, groupTextColor, groupTextSize, divideHeight;

        public static Builder init(GroupListener listener) {
            Builder builder = new Builder();
            builder.listener = listener;
            return builder;
        }

        public Builder setGroupBackground(int color) {
            groupBackground = color;
            return this;
        }

        public Builder setGroupHeight(int height) {
            groupHeight = height;
            return this;
        }

        public Builder setGroupTextColor(int color) {
            groupTextColor = color;
            return this;
        }

        public Builder setGroupTextSize(int size) {
            groupTextSize = size;
            return this;
        }

        public Builder setDivideHeight(int height) {
            divideHeight = height;
            return this;
        }

        public StickyDecoration build() {
            return new StickyDecoration(this);
        }
    }
}
