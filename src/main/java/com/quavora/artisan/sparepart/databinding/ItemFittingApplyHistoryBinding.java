/*
 * Declares the FittingApplyHistory record that an application-history row displays. The row's
 * views are held only in the subclass, so this base class keeps only mItem.
 */
package com.quavora.artisan.sparepart.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.quavora.artisan.sparepart.net.vo.FittingApplyHistory;

public abstract class ItemFittingApplyHistoryBinding extends ViewDataBinding {
  @Bindable
  public FittingApplyHistory mItem;

  public ItemFittingApplyHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
