/*
 * Declares the binding base for a month middle row; its only state beyond the base class is the
 * bindable MonthMiddle item.
 */
package com.quavora.artisan.sparepart.databinding;

import android.view.View;

import androidx.databinding.Bindable;

public abstract class ItemSendBackManageMonthMiddleBinding extends androidx.databinding.ViewDataBinding {

  public ItemSendBackManageMonthMiddleBinding(Object _bindingComponent, View _root,
      int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount
        );
  }

  @Bindable
  public com.quavora.artisan.sparepart.net.vo.MonthMiddle mItem;
}
