/*
 * Extends RecyclerView with load-more on scroll and an optional empty view. A scroll listener
 * calls ILoadMore.onLoadMore once the last item comes into view, and mIsLoading keeps it from
 * firing again until setLoadState or setLoading clears it. A data observer, attached in
 * setAdapter, shows the empty view when a LoadMoreAdapter reports no data.
 */
package com.quavora.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavora.common.base.LoadMoreAdapter;

public class XRecyclerView extends RecyclerView {

    /**
     * 1 allows load-more; any other value stops the scroll listener from calling it.
     */
    public int mLoadState = 1;
    public View mEmptyView;
    public ILoadMore mLoadMoreListener;
    public OnScrollListener mOnScrollchangeListener;
    /**
     * Set when onLoadMore is called; callers must reset it through setLoadState or
     * setLoading(false), or no further load starts.
     */
    public boolean mIsLoading = false;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mOnScrollchangeListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (mLoadState == 1 && mLoadMoreListener != null) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    int lastPosition = -1;
                    if (layoutManager instanceof LinearLayoutManager) {
                        lastPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();

                    }
                    // GridLayoutManager is a subclass of LinearLayoutManager, so this gives the
                    // same value as the branch above.
                    if (layoutManager instanceof GridLayoutManager) {
                        lastPosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
                    }
                    // Fires when the last item is visible: with 10 items the limit is 8, so
                    // position 9 triggers and 8 does not. Lists of two or fewer items never
                    // trigger, and without a linear or grid layout manager the position stays -1.
                    if (getAdapter() != null && getAdapter().getItemCount() > 2
                            && getAdapter().getItemCount() - 2 < (lastPosition)) {
                        if (mLoadMoreListener != null && !mIsLoading) {
                            mIsLoading = true;
                            mLoadMoreListener.onLoadMore();
                        }
                    }
                }
            }
        };
        addOnScrollListener(mOnScrollchangeListener);
    }

    /**
     * The empty view's visibility is first set on the next data change or setAdapter call.
     */
    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
    }

    public AdapterDataObserver mObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            if (mEmptyView == null) {
                return;
            }
            // Only a LoadMoreAdapter reports its data size; any other adapter counts as 0, so the
            // empty view is shown.
            Adapter adapter = getAdapter();
            int size = 0;
            if (adapter instanceof LoadMoreAdapter) {
                size = ((LoadMoreAdapter) adapter).getDataSize();
            }
            if (size == 0) {
                mEmptyView.setVisibility(VISIBLE);
            } else {
                mEmptyView.setVisibility(GONE);
            }
        }

        // Every range event is routed to onChanged, so the empty view also follows inserts,
        // removals and moves.
        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
            onChanged();
        }
    };

    @Override
    public void setAdapter(Adapter adapter) {
        // The observer is moved from the old adapter to the new one so it listens to one adapter
        // only, then run once to set the empty view for the new data.
        Adapter oldAdapter = getAdapter();
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(mObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(mObserver);
        }
        mObserver.onChanged();
    }

    public void setLoadMoreListener(ILoadMore loadMore) {
        mLoadMoreListener = loadMore;
    }

    public void setLoadState(int state) {
        mLoadState = state;
        mIsLoading = false;
    }

    public void setLoading(boolean isLoading) {
        this.mIsLoading = isLoading;
    }

}
