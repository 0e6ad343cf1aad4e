/*
 * Holds typed references to the views of one layout plus one bindable CompleteOrderVm slot, built
 * on ViewDataBinding. A concrete subclass finds the views and passes them to the single
 * constructor, which stores each one in a final public field, so screen code reads views as fields
 * instead of looking them up by id. The vm goes the other way: setVm is left abstract, and getVm
 * reads back whatever mVm holds. Fields and constructor parameters share one name-sorted order,
 * and a subclass must pass views in that order.
 */
package com.quavora.artisan.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.quavora.artisan.ui.view.RadioInputView;
import com.quavora.artisan.ui.vm.CompleteOrderVm;
import com.quavora.common.view.AliPlayerView;
import com.quavora.common.view.SettingItemView;
import com.quavora.common.view.SinglePicView;
import com.quavora.common.widget.SelectPicView;

/**
 * Abstract because setVm has no body here; every view field is final and public, so the
 * constructor fixes it once and callers then read it directly.
 */
public abstract class ActivityCompleteOrderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout acceptContainer;

  @NonNull
  public final LinearLayout acceptContentContainer;

  @NonNull
  public final TextView addMeasureDataBtn;

  /**
   * A Button, while addMeasureDataBtn above is a TextView; both take click listeners through
   * View.setOnClickListener, so code that wires clicks does not depend on which of the two types a
   * field has.
   */
  @NonNull
  public final Button addSparePartsBtn;

  @NonNull
  public final TextView agentChargeCallMobileHint;

  @NonNull
  public final SinglePicView agentChargeCallMobilePic;

  @NonNull
  public final LinearLayout agentChargeFailureContainer;

  @NonNull
  public final EditText agentChargeFailureNote;

  @NonNull
  public final RadioButton agentChargePayFailure;

  /**
   * A RadioGroup keeps at most one checked RadioButton among its own children;
   * getCheckedRadioButtonId() returns View.NO_ID (-1) when none is checked, and any code reading
   * this group has to handle that case.
   */
  @NonNull
  public final RadioGroup agentChargePayRg;

  @NonNull
  public final RadioButton agentChargePaySuccess;

  @NonNull
  public final ImageView agentChargeQrCodePic;

  @NonNull
  public final LinearLayout agentChargeSuccessContainer;

  @NonNull
  public final SinglePicView agentChargeSuccessPic;

  @NonNull
  public final LinearLayout artisanPartsContainer;

  @NonNull
  public final TextView artisanSendBackPartsInfo;

  @NonNull
  public final SinglePicView artisanSignCodePic;

  @NonNull
  public final LinearLayout artisanSignatureContainer;

  @NonNull
  public final LinearLayout batteryAwardContainer;

  @NonNull
  public final LinearLayout batteryAwardSnContainer;

  /**
   * getText() on an EditText returns the raw Editable, untrimmed and possibly empty, so code
   * reading a value from here must trim it and check its length itself.
   */
  @NonNull
  public final EditText batterySnEt;

  @NonNull
  public final LinearLayout canInstallContainer;

  @NonNull
  public final EditText completeOrderNote;

  @NonNull
  public final TextView completeOrderPrompt;

  @NonNull
  public final Button completeSubmit;

  @NonNull
  public final FrameLayout contentJsonContainer;

  @NonNull
  public final TextView counterVaneApply;

  @NonNull
  public final SinglePicView customerBindSuccessPic1;

  @NonNull
  public final SinglePicView customerBindSuccessPic2;

  @NonNull
  public final SinglePicView customerBindSuccessPic3;

  @NonNull
  public final LinearLayout customerPartsContainer;

  @NonNull
  public final TextView delMeasureDataBtn;

  /**
   * RadioInputView comes from the artisan ui.view package, unlike SinglePicView, SettingItemView
   * and AliPlayerView from common.view; installMethod has the same type.
   */
  @NonNull
  public final RadioInputView faultRiv;

  @NonNull
  public final TextView getNetworkBindPicBtn;

  /**
   * Declared as CheckBox, so its state is read with isChecked() and each tap toggles it on its
   * own, without the one-of-many selection a RadioGroup imposes.
   */
  @NonNull
  public final CheckBox giveBatteryRb;

  @NonNull
  public final LinearLayout helpCustomerBindContainer;

  /**
   * The only SelectPicView here, from the common.widget package; every other field whose name ends
   * in Pic is a SinglePicView or a plain ImageView.
   */
  @NonNull
  public final SelectPicView helpCustomerBindPic;

  @NonNull
  public final AliPlayerView helpCustomerBindVideo;

  @NonNull
  public final RadioButton installFailure;

  @NonNull
  public final RadioInputView installMethod;

  @NonNull
  public final RadioButton installSuccess;

  @NonNull
  public final FrameLayout interruptFragment;

  @NonNull
  public final LinearLayout jvContainer;

  @NonNull
  public final LinearLayout measureContainer;

  @NonNull
  public final LinearLayout measureJsonContainer;

  @NonNull
  public final LinearLayout networkBindContainer;

  @NonNull
  public final TextView networkBindExplain;

  @NonNull
  public final LinearLayout networkBindFailContainer;

  @NonNull
  public final TextView networkBindFailExplain;

  @NonNull
  public final SinglePicView networkBindFailPic;

  @NonNull
  public final EditText networkBindFailReasonText;

  /**
   * Another RadioGroup, alongside agentChargePayRg and orderInterruptRadioGroup; its choice is
   * read as a checked view id, and -1 means nothing is selected.
   */
  @NonNull
  public final RadioGroup networkBindResultGroup;

  @NonNull
  public final EditText networkBindSignMobile;

  @NonNull
  public final LinearLayout networkBindSuccessContainer;

  @NonNull
  public final LinearLayout normalMerchantPictureContainer;

  @NonNull
  public final LinearLayout noteContainer;

  @NonNull
  public final RadioGroup orderInterruptRadioGroup;

  @NonNull
  public final LinearLayout orderInterruptSelector;

  @NonNull
  public final LinearLayout orderProcessContainer;

  @NonNull
  public final LinearLayout partsContainer;

  /**
   * The numbered picture fields sort as text, not as numbers: pic10 and pic11 sit between pic1 and
   * pic2 because '1' sorts before '2' at the fourth character. The constructor uses the same
   * order, so passing pic1 to pic11 in numeric order would store the wrong views, and it would
   * still compile because all of them are SinglePicView.
   */
  @NonNull
  public final SinglePicView pic1;

  @NonNull
  public final SinglePicView pic10;

  @NonNull
  public final SinglePicView pic11;

  @NonNull
  public final SinglePicView pic2;

  @NonNull
  public final SinglePicView pic3;

  @NonNull
  public final SinglePicView pic4;

  @NonNull
  public final SinglePicView pic5;

  @NonNull
  public final SinglePicView pic6;

  @NonNull
  public final SinglePicView pic7;

  @NonNull
  public final SinglePicView pic8;

  @NonNull
  public final SinglePicView pic9;

  /**
   * Sorts after pic9 and before pictureContainer because 'P' (0x50) is higher than any digit and
   * lower than 't'.
   */
  @NonNull
  public final SinglePicView picProductPraise;

  /**
   * A GridLayout places its children by row and column specs, whereas pictureContainer2 is a
   * LinearLayout that stacks them in one direction; children added to either one need layout
   * params of the matching kind.
   */
  @NonNull
  public final GridLayout pictureContainer;

  @NonNull
  public final LinearLayout pictureContainer2;

  /**
   * Also a GridLayout, so the same rule about row and column layout params holds for anything
   * placed inside it.
   */
  @NonNull
  public final GridLayout praiseAwardApplyContainer;

  @NonNull
  public final SinglePicView praiseAwardPic;

  @NonNull
  public final ImageView praiseAwardSamplePic;

  /**
   * The only SettingItemView in this binding.
   */
  @NonNull
  public final SettingItemView processMethod;

  @NonNull
  public final SinglePicView productCMEICodePic;

  @NonNull
  public final LinearLayout reissuePartsContainer;

  @NonNull
  public final LinearLayout sendBackContainer;

  @NonNull
  public final TextView sendBackMsg;

  @NonNull
  public final Button sendBackRiv;

  @NonNull
  public final Button sendSnSmsBtn;

  @NonNull
  public final LinearLayout sparePartsContainer;

  @NonNull
  public final LinearLayout specialMerchantPictureContainer;

  @NonNull
  public final LinearLayout specialMerchantPictureContainer2;

  @NonNull
  public final FrameLayout tmallContainer;

  @NonNull
  public final Button toSignature;

  @NonNull
  public final Button toYundingVerify;

  @NonNull
  public final TextView uploadMeasureDataBtn;

  @NonNull
  public final LinearLayout yundingVerifyContainer;

  @Bindable
  public CompleteOrderVm mVm;

  /**
   * Takes the three base-class arguments and then one view per field, in field order. Neighbouring
   * parameters of the same type, such as customerBindSuccessPic1 and customerBindSuccessPic2, can
   * be swapped by a caller without a compile error, so keeping the order right is the only guard.
   */
  public ActivityCompleteOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout acceptContainer, LinearLayout acceptContentContainer, TextView addMeasureDataBtn,
      Button addSparePartsBtn, TextView agentChargeCallMobileHint,
      SinglePicView agentChargeCallMobilePic, LinearLayout agentChargeFailureContainer,
      EditText agentChargeFailureNote, RadioButton agentChargePayFailure,
      RadioGroup agentChargePayRg, RadioButton agentChargePaySuccess, ImageView agentChargeQrCodePic,
      LinearLayout agentChargeSuccessContainer, SinglePicView agentChargeSuccessPic,
      LinearLayout artisanPartsContainer, TextView artisanSendBackPartsInfo,
      SinglePicView artisanSignCodePic, LinearLayout artisanSignatureContainer,
      LinearLayout batteryAwardContainer, LinearLayout batteryAwardSnContainer,
      EditText batterySnEt, LinearLayout canInstallContainer, EditText completeOrderNote,
      TextView completeOrderPrompt, Button completeSubmit, FrameLayout contentJsonContainer,
      TextView counterVaneApply, SinglePicView customerBindSuccessPic1,
      SinglePicView customerBindSuccessPic2, SinglePicView customerBindSuccessPic3,
      LinearLayout customerPartsContainer, TextView delMeasureDataBtn, RadioInputView faultRiv,
      TextView getNetworkBindPicBtn, CheckBox giveBatteryRb, LinearLayout helpCustomerBindContainer,
      SelectPicView helpCustomerBindPic, AliPlayerView helpCustomerBindVideo,
      RadioButton installFailure, RadioInputView installMethod, RadioButton installSuccess,
      FrameLayout interruptFragment, LinearLayout jvContainer, LinearLayout measureContainer,
      LinearLayout measureJsonContainer, LinearLayout networkBindContainer,
      TextView networkBindExplain, LinearLayout networkBindFailContainer,
      TextView networkBindFailExplain, SinglePicView networkBindFailPic,
      EditText networkBindFailReasonText, RadioGroup networkBindResultGroup,
      EditText networkBindSignMobile, LinearLayout networkBindSuccessContainer,
      LinearLayout normalMerchantPictureContainer, LinearLayout noteContainer,
      RadioGroup orderInterruptRadioGroup, LinearLayout orderInterruptSelector,
      LinearLayout orderProcessContainer, LinearLayout partsContainer, SinglePicView pic1,
      SinglePicView pic10, SinglePicView pic11, SinglePicView pic2, SinglePicView pic3,
      SinglePicView pic4, SinglePicView pic5, SinglePicView pic6, SinglePicView pic7,
      SinglePicView pic8, SinglePicView pic9, SinglePicView picProductPraise,
      GridLayout pictureContainer, LinearLayout pictureContainer2,
      GridLayout praiseAwardApplyContainer, SinglePicView praiseAwardPic,
      ImageView praiseAwardSamplePic, SettingItemView processMethod,
      SinglePicView productCMEICodePic, LinearLayout reissuePartsContainer,
      LinearLayout sendBackContainer, TextView sendBackMsg, Button sendBackRiv,
      Button sendSnSmsBtn, LinearLayout sparePartsContainer,
      LinearLayout specialMerchantPictureContainer, LinearLayout specialMerchantPictureContainer2,
      FrameLayout tmallContainer, Button toSignature, Button toYundingVerify,
      TextView uploadMeasureDataBtn, LinearLayout yundingVerifyContainer) {
    // Must run before any field is assigned, as Java requires; the base class keeps the binding
    // component and the root view, and sizes its per-field observer slots from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    // Each view reference is stored exactly as passed, without copying and without a null check,
    // so the field and the layout refer to the same View object.
    this.acceptContainer = acceptContainer;
    this.acceptContentContainer = acceptContentContainer;
    this.addMeasureDataBtn = addMeasureDataBtn;
    this.addSparePartsBtn = addSparePartsBtn;
    this.agentChargeCallMobileHint = agentChargeCallMobileHint;
    this.agentChargeCallMobilePic = agentChargeCallMobilePic;
    this.agentChargeFailureContainer = agentChargeFailureContainer;
    this.agentChargeFailureNote = agentChargeFailureNote;
    this.agentChargePayFailure = agentChargePayFailure;
    this.agentChargePayRg = agentChargePayRg;
    this.agentChargePaySuccess = agentChargePaySuccess;
    this.agentChargeQrCodePic = agentChargeQrCodePic;
    this.agentChargeSuccessContainer = agentChargeSuccessContainer;
    this.agentChargeSuccessPic = agentChargeSuccessPic;
    this.artisanPartsContainer = artisanPartsContainer;
    this.artisanSendBackPartsInfo = artisanSendBackPartsInfo;
    this.artisanSignCodePic = artisanSignCodePic;
    this.artisanSignatureContainer = artisanSignatureContainer;
    this.batteryAwardContainer = batteryAwardContainer;
    this.batteryAwardSnContainer = batteryAwardSnContainer;
    this.batterySnEt = batterySnEt;
    this.canInstallContainer = canInstallContainer;
    this.completeOrderNote = completeOrderNote;
    this.completeOrderPrompt = completeOrderPrompt;
    this.completeSubmit = completeSubmit;
    this.contentJsonContainer = contentJsonContainer;
    this.counterVaneApply = counterVaneApply;
    this.customerBindSuccessPic1 = customerBindSuccessPic1;
    this.customerBindSuccessPic2 = customerBindSuccessPic2;
    this.customerBindSuccessPic3 = customerBindSuccessPic3;
    this.customerPartsContainer = customerPartsContainer;
    this.delMeasureDataBtn = delMeasureDataBtn;
    this.faultRiv = faultRiv;
    this.getNetworkBindPicBtn = getNetworkBindPicBtn;
    this.giveBatteryRb = giveBatteryRb;
    this.helpCustomerBindContainer = helpCustomerBindContainer;
    this.helpCustomerBindPic = helpCustomerBindPic;
    this.helpCustomerBindVideo = helpCustomerBindVideo;
    this.installFailure = installFailure;
    this.installMethod = installMethod;
    this.installSuccess = installSuccess;
    this.interruptFragment = interruptFragment;
    this.jvContainer = jvContainer;
    this.measureContainer = measureContainer;
    this.measureJsonContainer = measureJsonContainer;
    this.networkBindContainer = networkBindContainer;
    this.networkBindExplain = networkBindExplain;
    this.networkBindFailContainer = networkBindFailContainer;
    this.networkBindFailExplain = networkBindFailExplain;
    this.networkBindFailPic = networkBindFailPic;
    this.networkBindFailReasonText = networkBindFailReasonText;
    this.networkBindResultGroup = networkBindResultGroup;
    this.networkBindSignMobile = networkBindSignMobile;
    this.networkBindSuccessContainer = networkBindSuccessContainer;
    this.normalMerchantPictureContainer = normalMerchantPictureContainer;
    this.noteContainer = noteContainer;
    this.orderInterruptRadioGroup = orderInterruptRadioGroup;
    this.orderInterruptSelector = orderInterruptSelector;
    this.orderProcessContainer = orderProcessContainer;
    this.partsContainer = partsContainer;
    this.pic1 = pic1;
    this.pic10 = pic10;
    this.pic11 = pic11;
    this.pic2 = pic2;
    this.pic3 = pic3;
    this.pic4 = pic4;
    this.pic5 = pic5;
    this.pic6 = pic6;
    this.pic7 = pic7;
    this.pic8 = pic8;
    this.pic9 = pic9;
    this.picProductPraise = picProductPraise;
    this.pictureContainer = pictureContainer;
    this.pictureContainer2 = pictureContainer2;
    this.praiseAwardApplyContainer = praiseAwardApplyContainer;
    this.praiseAwardPic = praiseAwardPic;
    this.praiseAwardSamplePic = praiseAwardSamplePic;
    this.processMethod = processMethod;
    this.productCMEICodePic = productCMEICodePic;
    this.reissuePartsContainer = reissuePartsContainer;
    this.sendBackContainer = sendBackContainer;
    this.sendBackMsg = sendBackMsg;
    this.sendBackRiv = sendBackRiv;
    this.sendSnSmsBtn = sendSnSmsBtn;
    this.sparePartsContainer = sparePartsContainer;
    this.specialMerchantPictureContainer = specialMerchantPictureContainer;
    this.specialMerchantPictureContainer2 = specialMerchantPictureContainer2;
    this.tmallContainer = tmallContainer;
    this.toSignature = toSignature;
    this.toYundingVerify = toYundingVerify;
    this.uploadMeasureDataBtn = uploadMeasureDataBtn;
    this.yundingVerifyContainer = yundingVerifyContainer;
  }

  public abstract void setVm(@Nullable CompleteOrderVm vm);

  /**
   * Returns mVm directly, so the result is null until a vm has been stored there; callers must
   * check it before use.
   */
  @Nullable
  public CompleteOrderVm getVm() {
    return mVm;
  }
}
