/*
 * Holds the logistics detail screen's fitting container and refresh layout, plus the
 * LogisticsDetailVO kept in mVm. The two views are set once by the constructor, and mVm changes
 * through the abstract setVm.
 */
package com.quavora.artisan.sparepart.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quavora.artisan.sparepart.net.vo.LogisticsDetailVO;

public abstract class ActivitySendBackDetailBinding extends ViewDataBinding {
  public final LinearLayout fittingContainer;
  public final SwipeRefreshLayout refreshLayout;
  /**
   * Starts as null; no getter for it is declared here.
   */
  @Bindable
  public LogisticsDetailVO mVm;

  public ActivitySendBackDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout fittingContainer, SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fittingContainer = fittingContainer;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setVm(@Nullable LogisticsDetailVO vm);
}
