/*
 * Declares the five text views of a deposit-transaction row and the
 * StorageDepositAmountTransactionVO they display. ItemDepositFittingBindingImpl supplies the views
 * and writes the item's values into them after each setItem.
 */
package com.quavora.artisan.sparepart.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.quavora.artisan.sparepart.net.vo.StorageDepositAmountTransactionVO;

public abstract class ItemDepositFittingBinding extends ViewDataBinding {
  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView balance;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView type;

  /**
   * Set through setItem in the subclass, which also marks the binding dirty; assigning the field
   * directly requests no rebind.
   */
  @Bindable
  public StorageDepositAmountTransactionVO mItem;

  /**
   * The five TextViews arrive from the subclass already cast; _localFieldCount is the number of
   * observable fields watched, 0 here.
   */
  public ItemDepositFittingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView amount, TextView balance, TextView time, TextView title, TextView type) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amount = amount;
    this.balance = balance;
    this.time = time;
    this.title = title;
    this.type = type;
  }
}
