package com.quavora.artisan.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quavora.common.view.SettingItemView;
import com.quavora.common.view.XRecyclerView;

/**
 * Views of the order history list: the filter summary, the filter panel (member, time range, clear and
 * confirm), the refreshable list and its empty view. No bindable variable.
 */
public abstract class FragmentOrderHistoryBinding extends ViewDataBinding {

    @NonNull
    public final Button clearBtn;

    @NonNull
    public final Button confirmBtn;

    @NonNull
    public final TextView confirmName;

    @NonNull
    public final TextView confirmTime;

    @NonNull
    public final TextView emptyView;

    @NonNull
    public final LinearLayout filterResult;

    @NonNull
    public final LinearLayout filterView;

    @NonNull
    public final XRecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final SettingItemView selectNumber;

    @NonNull
    public final SettingItemView selectTimeBegin;

    @NonNull
    public final SettingItemView selectTimeEnd;

    public FragmentOrderHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button clearBtn
        , Button confirmBtn
        , TextView confirmName
        , TextView confirmTime
        , TextView emptyView
        , LinearLayout filterResult
        , LinearLayout filterView
        , XRecyclerView recyclerView
        , SwipeRefreshLayout refreshLayout
        , SettingItemView selectNumber
        , SettingItemView selectTimeBegin
        , SettingItemView selectTimeEnd
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clearBtn = clearBtn;
        this.confirmBtn = confirmBtn;
        this.confirmName = confirmName;
        this.confirmTime = confirmTime;
        this.emptyView = emptyView;
        this.filterResult = filterResult;
        this.filterView = filterView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.selectNumber = selectNumber;
        this.selectTimeBegin = selectTimeBegin;
        this.selectTimeEnd = selectTimeEnd;
    }
}
