/*
 * Exposes typed handles to the eight id'd views of the order-price layout, so callers fill prices
 * and prompts directly. These are the install and other detail containers and their text views.
 * Nothing here binds data. The constructor stores the views supplied by the implementing subclass
 * and passes the binding component, root and observed-field count up to ViewDataBinding.
 */
package com.quavora.artisan.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityOrderPriceBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout installDetailContainer;

  @NonNull
  public final TextView installPrice;

  @NonNull
  public final TextView lowerPriceArtisanPrompt;

  @NonNull
  public final LinearLayout otherDetailContainer;

  @NonNull
  public final TextView priorityScorePrompt;

  @NonNull
  public final TextView selectDetailTv;

  @NonNull
  public final TextView uninstallServingPrice;

  @NonNull
  public final TextView uninstallServingType;

  /**
   * Parameters follow name order, not layout slot order. The subclass casts each slot to its
   * matching parameter; for example, slot 2 becomes selectDetailTv and slot 1 becomes
   * installDetailContainer.
   */
  public ActivityOrderPriceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout installDetailContainer, TextView installPrice, TextView lowerPriceArtisanPrompt,
      LinearLayout otherDetailContainer, TextView priorityScorePrompt, TextView selectDetailTv,
      TextView uninstallServingPrice, TextView uninstallServingType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.installDetailContainer = installDetailContainer;
    this.installPrice = installPrice;
    this.lowerPriceArtisanPrompt = lowerPriceArtisanPrompt;
    this.otherDetailContainer = otherDetailContainer;
    this.priorityScorePrompt = priorityScorePrompt;
    this.selectDetailTv = selectDetailTv;
    this.uninstallServingPrice = uninstallServingPrice;
    this.uninstallServingType = uninstallServingType;
  }
}
