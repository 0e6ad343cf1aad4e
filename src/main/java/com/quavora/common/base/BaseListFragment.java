/*
 * The fragment version of the list screen base. It reuses activity_list, looks up views in
 * mRootView, and builds a LoadMoreAdapter that takes item layouts from getRvItemLayoutId and binds
 * rows through convertItem. Unlike the activity version, it doesn't refresh in afterCreate.
 * onRefresh runs from onVisibleToUser instead, so the list reloads each time the fragment becomes
 * visible to the user.
 */
package com.quavora.common.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quavora.common.R;
import com.quavora.common.view.TitleBar;
import com.quavora.common.view.XRecyclerView;

public abstract class BaseListFragment<T> extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        LoadMoreAdapter.LoadListener {

    public TitleBar mTitleBar;

    public XRecyclerView mRecView;

    public SwipeRefreshLayout mRefreshLayout;

    public LoadMoreAdapter<T> mAdapter;

    public TextView hintText;

    @Override
    public int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    public void afterCreate(Bundle bundle) {
        // afterCreate runs inside onCreateView after mRootView is set, while getView still returns
        // null, so every lookup goes through mRootView.
        mTitleBar = (TitleBar) mRootView.findViewById(R.id.title_bar);

        mRefreshLayout = (SwipeRefreshLayout) mRootView.findViewById(R.id.refresh_layout);
        mRecView = (XRecyclerView) mRootView.findViewById(R.id.recycler_view);
        mRecView.setEmptyView(mRootView.findViewById(R.id.empty_view));

        hintText = (TextView) mRootView.findViewById(R.id.hint);

        mAdapter = new LoadMoreAdapter<T>() {

            @Override
            public int layoutId(int position) {
                return getRvItemLayoutId(position);
            }

            @Override
            public void convert(LoadMoreAdapter.VH holder, T vo, int position) {
                convertItem(holder, vo, position);
            }

        };

        mRecView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshListener(this);
        mAdapter.setLoadListener(this);

        // A null or empty title hides the title bar completely.
        if (TextUtils.isEmpty(getPageTitle())) {
            mTitleBar.setVisibility(View.GONE);
        } else {
            mTitleBar.setTitle(getPageTitle());
        }

        // The hint appears only when a subclass returns non-empty text from getHintText. The click
        // listener from getHintTextListner is attached at the same time and may be null.
        if (hintText != null && !TextUtils.isEmpty(getHintText())) {
            hintText.setText(getHintText());
            hintText.setVisibility(View.VISIBLE);
            hintText.setOnClickListener(getHintTextListner());
        }

    }

    /**
     * Does nothing by default; a subclass overrides it to bind one row from vo.
     */
    public void convertItem(LoadMoreAdapter.VH holder, T vo, int position) {

    }

    public String getHintText() {
        return null;
    }

    public View.OnClickListener getHintTextListner() {
        return null;
    }


    @Override
    public void onVisibleToUser() {
        super.onVisibleToUser();
        // Every visible transition calls onRefresh, including the first one reported from
        // onCreateView.
        onRefresh();
    }

    @Override
    public abstract void onRefresh();

    public abstract int getRvItemLayoutId(int rvItemPosition);

    public abstract String getPageTitle();
}
