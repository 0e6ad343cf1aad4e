/*
 * Base binding for an inventory row: it holds only the bindable FittingInventoryInfo item,
 * declares no view fields and passes its arguments straight to ViewDataBinding.
 */
package com.quavora.artisan.sparepart.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.quavora.artisan.sparepart.net.vo.FittingInventoryInfo;

public abstract class ItemInventoryBinding extends ViewDataBinding {
  @Bindable
  public FittingInventoryInfo mItem;

  public ItemInventoryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
