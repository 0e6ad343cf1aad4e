// Stand-in for chanven CommonPullToRefresh (not served by any registry here): refresh container. No
// pull gesture or header: autoRefresh() starts a refresh (handler.onRefreshBegin) unless one is
// running, refreshComplete() ends it. Load more: when enabled, more is expected and none is running,
// scrolling the first child (API 23+) to its bottom calls the listener; loadMoreComplete(hasMore)
// ends it and says whether more may follow.
package com.chanven.lib.cptr;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;

public class PtrFrameLayout extends FrameLayout {
    private PtrHandler handler;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshing, loadMoreEnable, loadingMore, hasMore = true;

    public PtrFrameLayout(Context context) {
        super(context);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setPtrHandler(PtrHandler handler) {
        this.handler = handler;
    }

    public void autoRefresh(boolean atOnce) {
        if (refreshing || handler == null) return;
        refreshing = true;
        handler.onRefreshBegin(this);
    }

    public void refreshComplete() {
        refreshing = false;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        watchContent();
    }

    public void setLoadMoreEnable(boolean enable) {
        loadMoreEnable = enable;
        watchContent();
    }

    public void loadMoreComplete(boolean hasMore) {
        loadingMore = false;
        this.hasMore = hasMore;
    }

    private void watchContent() {
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        if (content == null || Build.VERSION.SDK_INT < 23) return;
        content.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int x, int y, int oldX, int oldY) {
                if (loadMoreEnable && hasMore && !loadingMore && !refreshing && loadMoreListener != null
                        && !v.canScrollVertically(1)) {
                    loadingMore = true;
                    loadMoreListener.loadMore();
                }
            }
        });
    }
}
