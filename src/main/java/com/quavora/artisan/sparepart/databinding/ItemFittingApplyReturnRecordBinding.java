/*
 * Declares four TextViews of a record row and the PurchaseListVO it displays. The views are passed
 * in through the constructor and kept as final fields for direct access.
 */
package com.quavora.artisan.sparepart.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.quavora.artisan.sparepart.net.vo.PurchaseListVO;

public abstract class ItemFittingApplyReturnRecordBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  /**
   * Assigning this field directly marks nothing dirty and requests no rebind.
   */
  @Bindable
  public PurchaseListVO mItem;

  /**
   * _localFieldCount is the number of observable fields ViewDataBinding watches for this layout.
   */
  public ItemFittingApplyReturnRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView textView4, TextView textView6, TextView textView7,
      TextView textView8) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView4 = textView4;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
  }
}
