/*
 * Abstract data-binding base for the send-back merchant row; it declares the bindable
 * MerchantInfoVO that the generated subclass displays.
 */
package com.quavora.artisan.sparepart.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.quavora.artisan.sparepart.net.vo.MerchantInfoVO;

public abstract class ItemSendBackMerchantBinding extends ViewDataBinding {
  // variables
  @Bindable public MerchantInfoVO mItem;

  public ItemSendBackMerchantBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
