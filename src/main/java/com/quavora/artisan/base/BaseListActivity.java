/*
 * Base screen for pull-to-refresh lists: it inflates a shared layout, wires a LoadMoreAdapter and
 * swipe refresh to itself, and loads the first page once setup ends. Subclasses supply the title,
 * the row layout, onRefresh and onLoadMore, and push their results into mAdapter.
 */
package com.quavora.artisan.base;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;

import com.quavora.artisan.R;
import com.quavora.artisan.ui.activity.BaseActivity;
import com.quavora.artisan.ui.view.TitleBar;
import com.quavora.artisan.ui.view.XRecyclerView;

public abstract class BaseListActivity<T> extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, LoadMoreAdapter.LoadListener {
    protected SwipeRefreshLayout mRefreshLayout;
    protected TitleBar mTitleBar;
    protected XRecyclerView mRecView;


    protected LoadMoreAdapter<T> mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
        mRecView = (XRecyclerView) findViewById(R.id.recycler_view);
        mRecView.setEmptyView(findViewById(R.id.empty_view));
        // convert is left empty, so rows get their data only through the adapter's data binding
        // variable.
        mAdapter = new LoadMoreAdapter<T>() {
            @Override
            public void convert(VH holder, T data, int position) {
            }

            @Override
            public int layoutId(int viewType) {
                return getRvItemLayoutId(viewType);
            }
        };
        mRecView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshListener(this);
        mAdapter.setLoadListener(this);

        mTitleBar.setTitle(getPageTitle());
        // Runs last so the adapter and listeners are in place before the first load reports
        // results.
        onRefresh();
    }

    public abstract String getPageTitle();

    protected abstract int getRvItemLayoutId(int viewType);

    @Override
    public abstract void onRefresh();
}
