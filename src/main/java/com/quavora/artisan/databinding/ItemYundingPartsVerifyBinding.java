/*
 * Declares the abstract binding for a spare-parts verify row, holding the @Bindable item that its
 * implementation reads and passing the local observable field count on to ViewDataBinding.
 */
package com.quavora.artisan.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.quavora.artisan.response.vo.YunDingOrderSparePartsVO;

public abstract class ItemYundingPartsVerifyBinding extends ViewDataBinding {
  @Bindable
  public YunDingOrderSparePartsVO mItem;

  public ItemYundingPartsVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
