/*
 * Holds final references to the views of a screen with photo slots, an SN entry view, radio
 * groups, a note box and prompts, together with the CheckEnvVm bound to them. The views are passed
 * in once through the constructor and never reassigned. getVm returns the stored vm, and storing
 * it is left to a concrete subclass through the abstract setVm.
 */
package com.quavora.artisan.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.quavora.artisan.ui.vm.CheckEnvVm;
import com.quavora.common.view.AddSnView;
import com.quavora.common.view.SinglePicView;

/**
 *  装机环境检测
 */
public abstract class ActivityCheckEnvBinding extends ViewDataBinding {

  public final LinearLayout checkEnvItem;
  public final EditText checkEnvNote;
  public final TextView checkEnvPrompt;
  public final Button checkEnvSubmit;
  public final LinearLayout envCheckContainer;
  public final RadioGroup installConditionStatus;
  public final FrameLayout interruptFragment;
  public final RadioGroup orderInterruptRadioGroup;
  public final LinearLayout orderInterruptSelector;
  public final SinglePicView pic1;
  public final AddSnView pic10;
  public final SinglePicView pic2;
  public final SinglePicView pic3;
  public final SinglePicView pic4;
  public final SinglePicView pic5;
  public final SinglePicView pic6;
  public final SinglePicView pic7;
  public final SinglePicView pic8;
  public final SinglePicView pic9;
  public final LinearLayout qrContainer;
  public final LinearLayout snCardContainer;
  public final TextView snPrompt;
  @Bindable
  public CheckEnvVm mVm;

  /**
   * _localFieldCount tells the base class how many observable fields will be registered; each view
   * is stored exactly as given, with no null checks.
   */
  public ActivityCheckEnvBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout checkEnvItem, EditText checkEnvNote, TextView checkEnvPrompt,
      Button checkEnvSubmit, LinearLayout envCheckContainer, RadioGroup installConditionStatus,
      FrameLayout interruptFragment, RadioGroup orderInterruptRadioGroup,
      LinearLayout orderInterruptSelector, SinglePicView pic1, AddSnView pic10, SinglePicView pic2,
      SinglePicView pic3, SinglePicView pic4, SinglePicView pic5, SinglePicView pic6,
      SinglePicView pic7, SinglePicView pic8, SinglePicView pic9, LinearLayout qrContainer,
      LinearLayout snCardContainer, TextView snPrompt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkEnvItem = checkEnvItem;
    this.checkEnvNote = checkEnvNote;
    this.checkEnvPrompt = checkEnvPrompt;
    this.checkEnvSubmit = checkEnvSubmit;
    this.envCheckContainer = envCheckContainer;
    this.installConditionStatus = installConditionStatus;
    this.interruptFragment = interruptFragment;
    this.orderInterruptRadioGroup = orderInterruptRadioGroup;
    this.orderInterruptSelector = orderInterruptSelector;
    this.pic1 = pic1;
    this.pic10 = pic10;
    this.pic2 = pic2;
    this.pic3 = pic3;
    this.pic4 = pic4;
    this.pic5 = pic5;
    this.pic6 = pic6;
    this.pic7 = pic7;
    this.pic8 = pic8;
    this.pic9 = pic9;
    this.qrContainer = qrContainer;
    this.snCardContainer = snCardContainer;
    this.snPrompt = snPrompt;
  }

  /**
   * Implemented by a concrete subclass; getVm only returns whatever ended up in mVm.
   */
  public abstract void setVm(CheckEnvVm vm);

  public CheckEnvVm getVm() {
    return mVm;
  }
}
