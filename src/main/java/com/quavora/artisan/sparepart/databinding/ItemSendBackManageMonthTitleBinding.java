/*
 * Declares the title row binding: four text views handed in through the constructor and stored in
 * final fields, plus a bindable MonthTitle item.
 */
package com.quavora.artisan.sparepart.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

public abstract class ItemSendBackManageMonthTitleBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final TextView tvChangeTime;
  @NonNull
  public final TextView tvMonthExpirationDate;
  /**
   * ItemSendBackManageMonthTitleBindingImpl finds this view through its id map and puts no item
   * data into it.
   */
  @NonNull
  public final TextView tvMonthHint;
  @NonNull
  public final TextView tvMonthTitle;

  public ItemSendBackManageMonthTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount
      , TextView tvChangeTime
      , TextView tvMonthExpirationDate
      , TextView tvMonthHint
      , TextView tvMonthTitle
      ) {
    super(_bindingComponent, _root, _localFieldCount
        );
    // The assignment order follows the parameter list; a subclass must pass the views in exactly
    // this order.
    this.tvChangeTime = tvChangeTime;
    this.tvMonthExpirationDate = tvMonthExpirationDate;
    this.tvMonthHint = tvMonthHint;
    this.tvMonthTitle = tvMonthTitle;
  }

  @Bindable
  public com.quavora.artisan.sparepart.net.vo.MonthTitle mItem;
}
