/*
 * Declares the binding base for an order detail row; its only state beyond the base class is the
 * bindable OrderListVO item.
 */
package com.quavora.artisan.sparepart.databinding;

import android.view.View;

import androidx.databinding.Bindable;

public abstract class ItemSendBackOrderDetailBinding extends androidx.databinding.ViewDataBinding {

  public ItemSendBackOrderDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount
        );
  }

  @Bindable
  public com.quavora.artisan.sparepart.net.vo.OrderListVO mItem;
}
