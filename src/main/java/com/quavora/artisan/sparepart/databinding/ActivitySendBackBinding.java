/*
 * Holds a form's views, together with the AddSendBackActivity that clicks are forwarded to. The
 * views are two setting rows, two picture views, a code field with its image, a fitting container
 * and a commit button. They are fixed at construction, while the activity is kept in mVm and
 * replaced only through the abstract setVm.
 */
package com.quavora.artisan.sparepart.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.quavora.artisan.sparepart.AddSendBackActivity;
import com.quavora.common.view.SettingItemView;
import com.quavora.common.view.SinglePicView;

public abstract class ActivitySendBackBinding extends ViewDataBinding {
  public final SettingItemView add;
  public final Button commit;
  public final FrameLayout fittingContainer;
  public final SinglePicView packagePicView;
  public final SinglePicView picView;
  public final EditText qrCode;
  public final ImageView qrCodeImg;
  public final SettingItemView selectExpress;
  /**
   * Click handlers read this at the moment of the click, so while it is null the clicks do
   * nothing.
   */
  @Bindable
  public AddSendBackActivity mVm;

  public ActivitySendBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SettingItemView add, Button commit, FrameLayout fittingContainer,
      SinglePicView packagePicView, SinglePicView picView, EditText qrCode, ImageView qrCodeImg,
      SettingItemView selectExpress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.commit = commit;
    this.fittingContainer = fittingContainer;
    this.packagePicView = packagePicView;
    this.picView = picView;
    this.qrCode = qrCode;
    this.qrCodeImg = qrCodeImg;
    this.selectExpress = selectExpress;
  }

  public abstract void setVm(@Nullable AddSendBackActivity vm);
}
