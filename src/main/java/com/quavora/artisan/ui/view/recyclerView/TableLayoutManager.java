package com.quavora.artisan.ui.view.recyclerView;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays items out row by row as a table of equal cells that scrolls both ways. widgetCount cells
 * fill the width; the first fixColumnCount columns stay put when scrolling sideways and, with
 * fixHeader, the first row stays put when scrolling up and down. Cell height is the measured
 * height of the first item.
 */
public class TableLayoutManager extends RecyclerView.LayoutManager {

    public int mColumnCount, mFixColumnCount, mWidgetCount;
    public boolean mFixHeader;
    public int mScrollX, mScrollY, mCellWidth, mCellHeight;

    public TableLayoutManager(Build build) {
        mColumnCount = build.columnCount;
        mFixColumnCount = build.fixColumnCount;
        mWidgetCount = build.widgetCount;
        mFixHeader = build.fixHeader;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            return;
        }
        mCellWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / mWidgetCount;
        if (mCellHeight == 0) {
            View first = recycler.getViewForPosition(0);
            measureCell(first);
            mCellHeight = getDecoratedMeasuredHeight(first);
            recycler.recycleView(first);
        }
        scrollHorizontallyBy(0, recycler, state);
        scrollVerticallyBy(0, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int max = mColumnCount * mCellWidth - (getWidth() - getPaddingLeft() - getPaddingRight());
        int old = mScrollX;
        mScrollX = Math.max(0, Math.min(Math.max(0, max), mScrollX + dx));
        fill(recycler);
        return mScrollX - old;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int rows = (getItemCount() + mColumnCount - 1) / mColumnCount;
        int max = rows * mCellHeight - (getHeight() - getPaddingTop() - getPaddingBottom());
        int old = mScrollY;
        mScrollY = Math.max(0, Math.min(Math.max(0, max), mScrollY + dy));
        fill(recycler);
        return mScrollY - old;
    }

    /**
     * Adds the visible cells in four layers, so fixed columns cover scrolled cells, the fixed
     * header covers both and the corner cells lie on top.
     */
    public final void fill(RecyclerView.Recycler recycler) {
        detachAndScrapAttachedViews(recycler);
        List<List<Integer>> layers = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            layers.add(new ArrayList<Integer>());
        }
        for (int position = 0; position < getItemCount(); position++) {
            Rect cell = getCellRect(position);
            if (cell.right > 0 && cell.left < getWidth() && cell.bottom > 0 && cell.top < getHeight()) {
                int row = position / mColumnCount, column = position % mColumnCount;
                layers.get((column < mFixColumnCount ? 1 : 0) + (mFixHeader && row == 0 ? 2 : 0)).add(position);
            }
        }
        for (List<Integer> layer : layers) {
            for (int position : layer) {
                View view = recycler.getViewForPosition(position);
                addView(view);
                measureCell(view);
                Rect cell = getCellRect(position);
                layoutDecorated(view, cell.left, cell.top, cell.right, cell.bottom);
            }
        }
        for (RecyclerView.ViewHolder holder : new ArrayList<>(recycler.getScrapList())) {
            removeAndRecycleView(holder.itemView, recycler);
        }
    }

    public final Rect getCellRect(int position) {
        int row = position / mColumnCount, column = position % mColumnCount;
        int left = getPaddingLeft() + column * mCellWidth - (column < mFixColumnCount ? 0 : mScrollX);
        int top = getPaddingTop() + row * mCellHeight - (mFixHeader && row == 0 ? 0 : mScrollY);
        return new Rect(left, top, left + mCellWidth, top + mCellHeight);
    }

    public final void measureCell(View view) {
        Rect insets = new Rect();
        calculateItemDecorationsForChild(view, insets);
        int width = View.MeasureSpec.makeMeasureSpec(mCellWidth - insets.left - insets.right, View.MeasureSpec.EXACTLY);
        int height = mCellHeight == 0
                ? getChildMeasureSpec(getHeight(), getHeightMode(), insets.top + insets.bottom, view.getLayoutParams().height, true)
                : View.MeasureSpec.makeMeasureSpec(mCellHeight - insets.top - insets.bottom, View.MeasureSpec.EXACTLY);
        view.measure(width, height);
    }

    /**
     * Collects the table settings; build() makes the layout manager.
     */
    public static class Build {
        public int columnCount = 1, fixColumnCount, widgetCount = 1;
        public boolean fixHeader;

        public Build(Context context) {
        }

        public void setColumnCount(int columnCount) {
            this.columnCount = columnCount;
        }

        public void setFixColumnCount(int fixColumnCount) {
            this.fixColumnCount = fixColumnCount;
        }

        public void setFixHeader(boolean fixHeader) {
            this.fixHeader = fixHeader;
        }

        public void setWidgetCount(int widgetCount) {
            this.widgetCount = widgetCount;
        }

        public TableLayoutManager build() {
            return new TableLayoutManager(this);
        }
    }
}
