package com.quavora.artisan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quavora.common.view.TitleBar;
import com.quavora.common.view.XRecyclerView;

/**
 * Views of the balance record list: title, pull-to-refresh and the list. No bindable variable.
 */
public abstract class ActivityBalanceRecord2Binding extends ViewDataBinding {

    @NonNull
    public final XRecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final TitleBar titleBar;

    public ActivityBalanceRecord2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , XRecyclerView recyclerView
        , SwipeRefreshLayout refreshLayout
        , TitleBar titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleBar = titleBar;
    }
}
