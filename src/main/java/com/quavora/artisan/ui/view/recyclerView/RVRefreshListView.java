/*
 * Extends the list with pull-to-refresh and load-more by delegating to an external
 * PtrClassicFrameLayout that the caller supplies. setRefreshLayout installs handlers on that
 * layout which forward its events to the listeners held here; every other control method does
 * nothing until a layout is set. Because the handlers read the listener fields when an event
 * fires, listeners may be set before or after the layout.
 */
package com.quavora.artisan.ui.view.recyclerView;

import android.content.Context;
import android.util.AttributeSet;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;

public class RVRefreshListView extends RVListView {

    private PtrClassicFrameLayout refreshLayout;
    private RefreshListener refreshListener;
    private LoadMoreListener loadMoreListener;

    public RVRefreshListView(Context context) {
        super(context);
    }

    public RVRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public RVRefreshListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Overwrites any handler and load-more listener already on the layout, so only one list should
     * own a given layout.
     */
    public void setRefreshLayout(PtrClassicFrameLayout refreshLayout){
        this.refreshLayout = refreshLayout;
        this.refreshLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh started with no listener set does nothing here, and the layout stays
                // in its refreshing state until setRefreshComplete is called.
                if(refreshListener != null){
                    refreshListener.onRefresh();
                }
            }
        });
        this.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                if(loadMoreListener != null){
                    loadMoreListener.onLoadMore();
                }
            }
        });
    }

    public void setRefreshListener(RefreshListener refreshListener){
        this.refreshListener = refreshListener;
    }


    public void setLoadMoreListener(LoadMoreListener loadMoreListener){
        this.loadMoreListener = loadMoreListener;
    }


    public void setRefreshEnable(boolean enable){
        if (refreshLayout != null) {
            refreshLayout.setEnabled(enable);
        }
    }

    public void setLoadMoreEnable(boolean enable){
        if (refreshLayout != null) {
            refreshLayout.setLoadMoreEnable(enable);
        }
    }



    public void startRefresh(){
        if (refreshLayout != null) {
            // Delays the automatic refresh by 50 ms, posted on the layout, so a call made during
            // setup runs after the current message has finished.
            refreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshLayout.autoRefresh(true);
                }
            }, 50);
        }
    }

    public void setRefreshComplete(){
        if (refreshLayout != null) {
            refreshLayout.refreshComplete();
        }
    }

    /**
     * Passes hasMore through, letting the layout decide whether further load-more events should
     * fire.
     */
    public void setLoadMoreComplete(boolean hasMore){
        if (refreshLayout != null) {
            refreshLayout.loadMoreComplete(hasMore);
        }
    }


    public interface RefreshListener{
        void onRefresh();
    }
    public interface LoadMoreListener{
        void onLoadMore();
    }
}
