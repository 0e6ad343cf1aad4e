/*
 * Declares a binding that holds a LinearLayout container and a bindable SaleOrderSimpleVO. Unlike
 * ItemOrderTagsBinding, it declares no abstract setItem of its own.
 */
package com.quavora.artisan.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.quavora.artisan.response.vane.vo.SaleOrderSimpleVO;

public abstract class ItemVaneApplyRecordBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout container;

  @Bindable
  public SaleOrderSimpleVO mItem;

  public ItemVaneApplyRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }
}
