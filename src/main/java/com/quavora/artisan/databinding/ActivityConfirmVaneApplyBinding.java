/*
 * Gives typed, final access to seven views of one layout: four InputTextView inputs, a Button, a
 * LinearLayout and a TextView. The constructor passes the base arguments on to ViewDataBinding and
 * stores each view. There is no bindable variable, so the class has no setter or getter beyond the
 * fields.
 */
package com.quavora.artisan.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.quavora.common.view.InputTextView;

public abstract class ActivityConfirmVaneApplyBinding extends ViewDataBinding {
  @NonNull
  public final InputTextView address;

  @NonNull
  public final InputTextView cityPicker;

  @NonNull
  public final Button commit;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final InputTextView mobile;

  @NonNull
  public final InputTextView name;

  @NonNull
  public final TextView totalPrice;

  /**
   * Parameters follow the field order, sorted by name; ActivityConfirmVaneApplyBindingImpl passes
   * each one from a fixed slot of its bindings array.
   */
  public ActivityConfirmVaneApplyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, InputTextView address, InputTextView cityPicker, Button commit,
      LinearLayout containerLayout, InputTextView mobile, InputTextView name, TextView totalPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.cityPicker = cityPicker;
    this.commit = commit;
    this.containerLayout = containerLayout;
    this.mobile = mobile;
    this.name = name;
    this.totalPrice = totalPrice;
  }
}
