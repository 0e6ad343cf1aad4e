/*
 * Declares the icon and three text views of a spare-parts inventory row and the bindable
 * SparePartsInventoryVO item. The constructor only keeps the views its subclass casts from the
 * mapped array, and mItem stays null until the subclass's setItem runs.
 */
package com.quavora.artisan.sparepart.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.quavora.artisan.sparepart.net.vo.SparePartsInventoryVO;

public abstract class ItemFittingStorageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView numberTv;

  @NonNull
  public final TextView priceTv;

  @Bindable
  public SparePartsInventoryVO mItem;

  public ItemFittingStorageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView nameTv, TextView numberTv, TextView priceTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.nameTv = nameTv;
    this.numberTv = numberTv;
    this.priceTv = priceTv;
  }
}
