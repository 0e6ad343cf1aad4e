/*
 * Declares a binding that holds a bindable PayPlatformStatusVO item and no view fields, passing
 * its component, root and local field count to ViewDataBinding.
 */
package com.quavora.artisan.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.quavora.artisan.response.vo.PayPlatformStatusVO;

public abstract class ItemWithdrawPayPlatformBinding extends ViewDataBinding {
  @Bindable
  public PayPlatformStatusVO mItem;

  public ItemWithdrawPayPlatformBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
