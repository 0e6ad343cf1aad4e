/*
 * Exposes typed handles to the eight id'd views of the install-price detail layout: buttons, area
 * containers, price and prompt texts, and an XRecyclerView. Callers drive these views directly
 * because nothing is bound. The constructor stores the views the implementing subclass supplies
 * and forwards the binding component, root and field count to ViewDataBinding.
 */
package com.quavora.artisan.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.quavora.common.view.XRecyclerView;

public abstract class ActivityOrderPriceInstallDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button addOtherArea;

  @NonNull
  public final TextView jumpToCooperationArea;

  @NonNull
  public final Button modifyInstallPrice;

  @NonNull
  public final LinearLayout primaryArea;

  @NonNull
  public final TextView prompt;

  @NonNull
  public final XRecyclerView recyclerView;

  @NonNull
  public final TextView servicePrice;

  @NonNull
  public final LinearLayout showAddOtherArea;

  /**
   * Parameters are in name order. The subclass maps layout slots onto them; for example, slot 8
   * becomes addOtherArea and slot 1 becomes jumpToCooperationArea.
   */
  public ActivityOrderPriceInstallDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button addOtherArea, TextView jumpToCooperationArea,
      Button modifyInstallPrice, LinearLayout primaryArea, TextView prompt,
      XRecyclerView recyclerView, TextView servicePrice, LinearLayout showAddOtherArea) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addOtherArea = addOtherArea;
    this.jumpToCooperationArea = jumpToCooperationArea;
    this.modifyInstallPrice = modifyInstallPrice;
    this.primaryArea = primaryArea;
    this.prompt = prompt;
    this.recyclerView = recyclerView;
    this.servicePrice = servicePrice;
    this.showAddOtherArea = showAddOtherArea;
  }
}
