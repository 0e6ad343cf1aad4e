/*
 * Holds the seven views of a fitting row that pairs item details with a SelectNumView, plus the
 * bindable FittingInfo item. The constructor stores the views its subclass casts from the mapped
 * bindings array. That subclass writes text, image or visibility into five of them and does not
 * write price or snvNumber.
 */
package com.quavora.artisan.sparepart.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.quavora.artisan.sparepart.net.vo.FittingInfo;
import com.quavora.common.widget.SelectNumView;

public abstract class ItemFittingSelectNumRvBinding extends ViewDataBinding {
  @NonNull
  public final TextView borrowTv;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView price;

  @NonNull
  public final SelectNumView snvNumber;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView totalNum;

  /**
   * Null until the subclass's setItem runs.
   */
  @Bindable
  public FittingInfo mItem;

  public ItemFittingSelectNumRvBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView borrowTv, TextView desc, ImageView img, TextView price,
      SelectNumView snvNumber, TextView title, TextView totalNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.borrowTv = borrowTv;
    this.desc = desc;
    this.img = img;
    this.price = price;
    this.snvNumber = snvNumber;
    this.title = title;
    this.totalNum = totalNum;
  }
}
