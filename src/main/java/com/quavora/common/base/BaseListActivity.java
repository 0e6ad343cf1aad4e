/*
 * A base activity for a pull-to-refresh list screen built on the shared activity_list layout.
 * afterCreate binds the title bar, hint, refresh layout, recycler view with its empty view, and
 * the header and footer frames. It then creates a LoadMoreAdapter whose item layouts come from
 * getRvItemLayoutId, and routes the refresh and load-more callbacks back to this activity. It ends
 * by calling onRefresh once, so data loads as soon as the screen opens.
 */
package com.quavora.common.base;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quavora.common.R;
import com.quavora.common.view.TitleBar;
import com.quavora.common.view.XRecyclerView;

public abstract class BaseListActivity<T> extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        LoadMoreAdapter.LoadListener {

    public TitleBar mTitleBar;

    public XRecyclerView mRecView;

    public SwipeRefreshLayout mRefreshLayout;

    public LoadMoreAdapter<T> mAdapter;

    public FrameLayout mHeader;

    public FrameLayout mFooter;

    public TextView mHintTV;

    @Override
    public int getLayoutId() {
        return R.layout.activity_list;
    }


    @Override
    public void afterCreate(Bundle bundle) {
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mHintTV = (TextView) findViewById(R.id.hint);
        mRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
        mRecView = (XRecyclerView) findViewById(R.id.recycler_view);
        // The empty_view from the same layout is handed to the recycler view, which decides when
        // to show it.
        mRecView.setEmptyView(findViewById(R.id.empty_view));

        mHeader = (FrameLayout) findViewById(R.id.page_header);
        mFooter = (FrameLayout) findViewById(R.id.page_footer);

        mAdapter = new LoadMoreAdapter<T>() {

            @Override
            public int layoutId(int position) {
                // Asked per position, so a subclass can return different row layouts for different
                // positions.
                return getRvItemLayoutId(position);
            }

            @Override
            public void convert(LoadMoreAdapter.VH holder, T vo, int position) {
            }
        };

        mRecView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshListener(this);
        mAdapter.setLoadListener(this);

        mTitleBar.setTitle(getPageTitle());
        // The back arrow in the title bar simply finishes the activity.
        mTitleBar.setLeftBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        onRefresh();    // 首次进入页面，主动触发刷新
    }

    /**
     * Makes the hint visible and sets its text; nothing in this class hides it again.
     */
    public void setHintTV(String hintMessage) {
        mHintTV.setVisibility(View.VISIBLE);
        mHintTV.setText(hintMessage);
    }

    @Override
    public abstract void onRefresh();

    public abstract int getRvItemLayoutId(int rvItemPosition);

    public abstract String getPageTitle();
}
