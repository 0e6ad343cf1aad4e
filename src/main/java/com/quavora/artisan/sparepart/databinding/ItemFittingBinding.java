/*
 * Declares the six views of a fitting row (icon, itemBtn, nameTv, notSelectView, numberTv,
 * priceTv) and the bindable FittingInfo item. The constructor only stores the views that its
 * subclass casts from the mapped bindings array, and mItem is written by the subclass's setItem.
 */
package com.quavora.artisan.sparepart.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.quavora.artisan.sparepart.net.vo.FittingInfo;

public abstract class ItemFittingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView itemBtn;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView notSelectView;

  @NonNull
  public final TextView numberTv;

  @NonNull
  public final TextView priceTv;

  /**
   * Stays null until setItem or setVariable is called.
   */
  @Bindable
  public FittingInfo mItem;

  public ItemFittingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView itemBtn, TextView nameTv, TextView notSelectView,
      TextView numberTv, TextView priceTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.itemBtn = itemBtn;
    this.nameTv = nameTv;
    this.notSelectView = notSelectView;
    this.numberTv = numberTv;
    this.priceTv = priceTv;
  }
}
