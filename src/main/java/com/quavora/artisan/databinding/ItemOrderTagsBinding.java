/*
 * Declares a binding that holds a FlexboxLayout of order tags and a bindable Order, and leaves
 * setItem to a concrete subclass.
 */
package com.quavora.artisan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.quavora.artisan.response.vo.Order;

public abstract class ItemOrderTagsBinding extends ViewDataBinding {

  @NonNull
  public final FlexboxLayout orderTopTags;

  @Bindable
  public Order mItem;

  public ItemOrderTagsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FlexboxLayout orderTopTags) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderTopTags = orderTopTags;
  }

  /**
   * Implementations store the order, which may be null, and schedule a rebind.
   */
  public abstract void setItem(@Nullable Order item);
}
