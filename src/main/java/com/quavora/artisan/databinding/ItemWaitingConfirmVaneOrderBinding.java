/*
 * Declares what a confirm-order row binding exposes: the modifyPrice Button, the customer mobile
 * TextView and a bindable NeedConfirmDoorInfoOrderVO item. The two views are supplied through the
 * constructor; the item is set separately.
 */
package com.quavora.artisan.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.quavora.artisan.response.vane.vo.NeedConfirmDoorInfoOrderVO;

public abstract class ItemWaitingConfirmVaneOrderBinding extends ViewDataBinding {
  public final Button modifyPrice;

  public final TextView orderDetailCustomerMobile;

  @Bindable
  public NeedConfirmDoorInfoOrderVO mItem;

  /**
   * The views arrive already located, so this constructor only stores them after the base class is
   * set up.
   */
  public ItemWaitingConfirmVaneOrderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button modifyPrice, TextView orderDetailCustomerMobile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.modifyPrice = modifyPrice;
    this.orderDetailCustomerMobile = orderDetailCustomerMobile;
  }
}
