/*
 * Holds the views of the fitting list screen: an apply button, category tabs, a hint text, a
 * refresh layout, a recycler view and a toolbar. Callers reach them as fields instead of looking
 * them up. There is no bindable variable, and every field is set once in the constructor.
 */
package com.quavora.artisan.sparepart.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.quavora.common.view.XRecyclerView;

public abstract class ActivityMyFittingBinding extends ViewDataBinding {
  public final Button applyFittingBtn;
  public final TabLayout cateTab;
  public final XRecyclerView recyclerView;
  public final SwipeRefreshLayout refreshLayout;
  public final Toolbar toolBar;
  public final TextView topHint;

  public ActivityMyFittingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button applyFittingBtn, TabLayout cateTab, XRecyclerView recyclerView,
      SwipeRefreshLayout refreshLayout, Toolbar toolBar, TextView topHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyFittingBtn = applyFittingBtn;
    this.cateTab = cateTab;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.toolBar = toolBar;
    this.topHint = topHint;
  }
}
