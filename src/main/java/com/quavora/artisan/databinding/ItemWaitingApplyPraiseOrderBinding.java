/*
 * Declares the view and data this row binding exposes: the customer mobile TextView and the
 * bindable OrderPraiseVO that an implementing class reads when binding.
 */
package com.quavora.artisan.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.quavora.artisan.response.vo.OrderPraiseVO;

public abstract class ItemWaitingApplyPraiseOrderBinding extends ViewDataBinding {
  public final TextView orderDetailCustomerMobile;

  /**
   * Current item; it is null until one is assigned.
   */
  @Bindable
  public OrderPraiseVO mItem;

  public ItemWaitingApplyPraiseOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView orderDetailCustomerMobile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderDetailCustomerMobile = orderDetailCustomerMobile;
  }
}
