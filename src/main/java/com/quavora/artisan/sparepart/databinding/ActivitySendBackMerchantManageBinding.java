/*
 * Holds the views of a screen with two buttons, an XRecyclerView, a SwipeRefreshLayout and a
 * TitleBar as final fields, so callers reach them directly.
 * ActivitySendBackMerchantManageBindingImpl resolves these views from the layout and passes them
 * in through the constructor.
 */
package com.quavora.artisan.sparepart.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quavora.common.view.TitleBar;
import com.quavora.common.view.XRecyclerView;

public abstract class ActivitySendBackMerchantManageBinding extends ViewDataBinding {
  @NonNull
  public final Button receiveInfoBtn;

  @NonNull
  public final XRecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final Button sendBackBtn;

  @NonNull
  public final TitleBar titleBar;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to watch; the subclass
   * passes 0.
   */
  public ActivitySendBackMerchantManageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button receiveInfoBtn, XRecyclerView recyclerView,
      SwipeRefreshLayout refreshLayout, Button sendBackBtn, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.receiveInfoBtn = receiveInfoBtn;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.sendBackBtn = sendBackBtn;
    this.titleBar = titleBar;
  }
}
