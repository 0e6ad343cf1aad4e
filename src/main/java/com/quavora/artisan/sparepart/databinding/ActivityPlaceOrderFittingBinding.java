/*
 * Holds the order screen's views: two plain recycler views, a height-limited cart list with its
 * backdrop and cart button, a red-dot text, price and deposit texts, and the commit row with its
 * hint, under a title bar. All thirteen fields are assigned once by the constructor, and there is
 * no bindable variable.
 */
package com.quavora.artisan.sparepart.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quavora.common.view.TitleBar;
import com.quavora.common.widget.MaxHeightRecyclerView;

public abstract class ActivityPlaceOrderFittingBinding extends ViewDataBinding {
  public final View cartBg;
  public final ImageView cartBtn;
  /**
   * Unlike menuRec and itemRec, the cart list is a MaxHeightRecyclerView rather than a plain
   * RecyclerView.
   */
  public final MaxHeightRecyclerView cartRec;
  public final TextView commit;
  public final TextView depositAmount;
  public final RecyclerView itemRec;
  /**
   * One specific container in the layout, taken from slot 1 of the bindings array.
   */
  public final LinearLayout linearLayout;
  public final LinearLayout llrCommit;
  public final RecyclerView menuRec;
  public final TextView textRedDot;
  public final TitleBar titleBar;
  public final TextView totalPrice;
  public final TextView tvCommitHint;

  public ActivityPlaceOrderFittingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View cartBg, ImageView cartBtn, MaxHeightRecyclerView cartRec,
      TextView commit, TextView depositAmount, RecyclerView itemRec, LinearLayout linearLayout,
      LinearLayout llrCommit, RecyclerView menuRec, TextView textRedDot, TitleBar titleBar,
      TextView totalPrice, TextView tvCommitHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cartBg = cartBg;
    this.cartBtn = cartBtn;
    this.cartRec = cartRec;
    this.commit = commit;
    this.depositAmount = depositAmount;
    this.itemRec = itemRec;
    this.linearLayout = linearLayout;
    this.llrCommit = llrCommit;
    this.menuRec = menuRec;
    this.textRedDot = textRedDot;
    this.titleBar = titleBar;
    this.totalPrice = totalPrice;
    this.tvCommitHint = tvCommitHint;
  }
}
