/*
 * Holds typed handles to the four id'd views of the praise-apply layout: the amount text, picture
 * picker, sample image and submit button. No data flows through it. The constructor stores the
 * views the implementing subclass passes in and forwards the binding component, root and
 * observed-field count to ViewDataBinding.
 */
package com.quavora.artisan.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.quavora.common.view.SinglePicView;

public abstract class ActivityOrderPraiseApplyBinding extends ViewDataBinding {
  @NonNull
  public final TextView praiseAwardAmountTv;

  @NonNull
  public final SinglePicView praiseAwardPic;

  @NonNull
  public final ImageView praiseAwardSamplePic;

  @NonNull
  public final Button submit;

  /**
   * The implementing subclass passes 0 for _localFieldCount, because nothing is observed.
   */
  public ActivityOrderPraiseApplyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView praiseAwardAmountTv, SinglePicView praiseAwardPic,
      ImageView praiseAwardSamplePic, Button submit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.praiseAwardAmountTv = praiseAwardAmountTv;
    this.praiseAwardPic = praiseAwardPic;
    this.praiseAwardSamplePic = praiseAwardSamplePic;
    this.submit = submit;
  }
}
