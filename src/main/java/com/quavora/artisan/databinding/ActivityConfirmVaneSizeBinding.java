/*
 * Gives typed, final access to the eighteen views of one layout: inputs, radio choices, picture
 * pickers, hint text and a confirm button. The constructor passes the base arguments on to
 * ViewDataBinding and stores each view in a final public field. ActivityConfirmVaneSizeBindingImpl
 * supplies the views from its bindings array. There is no bindable variable, so screen code only
 * reads these fields.
 */
package com.quavora.artisan.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.quavora.artisan.ui.view.RadioInputView;
import com.quavora.common.view.SettingItemView;
import com.quavora.common.widget.SelectPicView;

public abstract class ActivityConfirmVaneSizeBinding extends ViewDataBinding {
  @NonNull
  public final Button confirmBtn2;

  /**
   * getText() returns the raw, untrimmed Editable, which may be empty, so any numeric reading of
   * this field must trim it, check it and parse it itself.
   */
  @NonNull
  public final EditText doorThickness;

  @NonNull
  public final LinearLayout envInfoContainer;

  @NonNull
  public final SelectPicView envInfoPics;

  @NonNull
  public final RadioButton fillEnvInfo;

  @NonNull
  public final TextView inviteFillEnvInfo;

  /**
   * getCheckedRadioButtonId() gives the id of the checked child RadioButton, or -1 when none is
   * checked.
   */
  @NonNull
  public final RadioGroup operateType;

  @NonNull
  public final LinearLayout operateTypeContainer;

  @NonNull
  public final RadioButton toVisit;

  @NonNull
  public final RadioInputView vaneHeader;

  @NonNull
  public final TextView vaneHintContent;

  @NonNull
  public final TextView vaneHintTitle;

  @NonNull
  public final RadioInputView vaneHole;

  @NonNull
  public final SettingItemView vaneSize;

  /**
   * vaneSizeLength and vaneSizeWidth are both EditText; if their constructor arguments are
   * swapped, the code still compiles and each field gets the other's view.
   */
  @NonNull
  public final EditText vaneSizeLength;

  @NonNull
  public final LinearLayout vaneSizeOtherContainer;

  @NonNull
  public final EditText vaneSizeWidth;

  @NonNull
  public final RadioButton waitingCustomerFillEnvInfo;

  /**
   * Parameters follow the field order, sorted by name, which differs from the slot order in the
   * Impl; for example, confirmBtn2 comes first here but is taken from slot 19.
   */
  public ActivityConfirmVaneSizeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button confirmBtn2, EditText doorThickness,
      LinearLayout envInfoContainer, SelectPicView envInfoPics, RadioButton fillEnvInfo,
      TextView inviteFillEnvInfo, RadioGroup operateType, LinearLayout operateTypeContainer,
      RadioButton toVisit, RadioInputView vaneHeader, TextView vaneHintContent,
      TextView vaneHintTitle, RadioInputView vaneHole, SettingItemView vaneSize,
      EditText vaneSizeLength, LinearLayout vaneSizeOtherContainer, EditText vaneSizeWidth,
      RadioButton waitingCustomerFillEnvInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmBtn2 = confirmBtn2;
    this.doorThickness = doorThickness;
    this.envInfoContainer = envInfoContainer;
    this.envInfoPics = envInfoPics;
    this.fillEnvInfo = fillEnvInfo;
    this.inviteFillEnvInfo = inviteFillEnvInfo;
    this.operateType = operateType;
    this.operateTypeContainer = operateTypeContainer;
    this.toVisit = toVisit;
    this.vaneHeader = vaneHeader;
    this.vaneHintContent = vaneHintContent;
    this.vaneHintTitle = vaneHintTitle;
    this.vaneHole = vaneHole;
    this.vaneSize = vaneSize;
    this.vaneSizeLength = vaneSizeLength;
    this.vaneSizeOtherContainer = vaneSizeOtherContainer;
    this.vaneSizeWidth = vaneSizeWidth;
    this.waitingCustomerFillEnvInfo = waitingCustomerFillEnvInfo;
  }
}
