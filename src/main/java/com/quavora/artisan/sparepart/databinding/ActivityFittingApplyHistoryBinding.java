/*
 * Base binding for the fitting apply history screen, exposing the refresh layout and the
 * XRecyclerView as typed, non-null references; it declares no variables, so it only gives view
 * access.
 */
package com.quavora.artisan.sparepart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quavora.common.view.XRecyclerView;

public abstract class ActivityFittingApplyHistoryBinding extends ViewDataBinding {

    /**
     * Argument order, recycler then refresh layout, matches the Impl's slots 3 and 2.
     */
    public ActivityFittingApplyHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                 XRecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public final com.quavora.common.view.XRecyclerView recyclerView;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;
}
