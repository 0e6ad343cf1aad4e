/*
 * Holds the order interruption screen's twenty-six views and the @Bindable OrderInterruptVM
 * variable mVm, a type nested in OrderInterruptFragment. A concrete subclass supplies all views
 * once through the constructor. getVm returns mVm as stored, and setVm is abstract so that
 * subclass controls how a new view model reaches the views. Unlike the order detail binding, it
 * holds no nested binding, so nothing is registered with setContainedBinding.
 */
package com.quavora.artisan.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.quavora.artisan.ui.activity.order.OrderInterruptFragment;
import com.quavora.artisan.ui.view.SelectImageView;
import com.quavora.common.view.AddSnView;
import com.quavora.common.view.SettingItemView;
import com.quavora.common.view.SinglePicView;

public abstract class ActivityOrderInteruptBinding extends ViewDataBinding {

    @NonNull
    public final TextView artisanSendBackPartsInfo;
    @NonNull
    public final LinearLayout auditContainer;
    @NonNull
    public final SettingItemView channelPicker;
    @NonNull
    public final Button commit;
    @NonNull
    public final LinearLayout customerPartsContainer;
    @NonNull
    public final EditText editText;
    @NonNull
    public final SettingItemView faultReason;
    @NonNull
    public final SinglePicView lockBodyPic;
    @NonNull
    public final LinearLayout partsContainer;
    @NonNull
    public final SinglePicView pic1;
    @NonNull
    public final SinglePicView pic2;
    @NonNull
    public final SinglePicView pic3;
    @NonNull
    public final TextView platformSendBackPartsInfo;
    @NonNull
    public final TextView promptTv;
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final TextView reasonContainer;
    @NonNull
    public final LinearLayout reissuePartsContainer;
    @NonNull
    public final SettingItemView resolveMethod;
    @NonNull
    public final SelectImageView selectImage;
    @NonNull
    public final LinearLayout sendBackContainer;
    @NonNull
    public final TextView sendBackMsg;
    @NonNull
    public final Button sendBackRiv;
    @NonNull
    public final AddSnView snView;
    @NonNull
    public final Button toYundingVerify;
    @NonNull
    public final ImageView videoImg;
    @NonNull
    public final LinearLayout yundingVerifyContainer;
    @Bindable
    public OrderInterruptFragment.OrderInterruptVM mVm;

    /**
     * Parameters follow alphabetical field order and are assigned one to one. pic1, pic2 and pic3
     * are adjacent SinglePicView parameters, and channelPicker, faultReason and resolveMethod
     * share SettingItemView, so passing them out of order compiles yet binds the wrong view.
     */
    public ActivityOrderInteruptBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView artisanSendBackPartsInfo, LinearLayout auditContainer
        , SettingItemView channelPicker, Button commit, LinearLayout customerPartsContainer
        , EditText editText, SettingItemView faultReason, SinglePicView lockBodyPic
        , LinearLayout partsContainer, SinglePicView pic1, SinglePicView pic2, SinglePicView pic3
        , TextView platformSendBackPartsInfo, TextView promptTv, RadioGroup radioGroup
        , TextView reasonContainer, LinearLayout reissuePartsContainer, SettingItemView resolveMethod
        , SelectImageView selectImage, LinearLayout sendBackContainer, TextView sendBackMsg
        , Button sendBackRiv, AddSnView snView, Button toYundingVerify, ImageView videoImg
        , LinearLayout yundingVerifyContainer) {
        // The base ViewDataBinding state is set up before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.artisanSendBackPartsInfo = artisanSendBackPartsInfo;
        this.auditContainer = auditContainer;
        this.channelPicker = channelPicker;
        this.commit = commit;
        this.customerPartsContainer = customerPartsContainer;
        this.editText = editText;
        this.faultReason = faultReason;
        this.lockBodyPic = lockBodyPic;
        this.partsContainer = partsContainer;
        this.pic1 = pic1;
        this.pic2 = pic2;
        this.pic3 = pic3;
        this.platformSendBackPartsInfo = platformSendBackPartsInfo;
        this.promptTv = promptTv;
        this.radioGroup = radioGroup;
        this.reasonContainer = reasonContainer;
        this.reissuePartsContainer = reissuePartsContainer;
        this.resolveMethod = resolveMethod;
        this.selectImage = selectImage;
        this.sendBackContainer = sendBackContainer;
        this.sendBackMsg = sendBackMsg;
        this.sendBackRiv = sendBackRiv;
        this.snView = snView;
        this.toYundingVerify = toYundingVerify;
        this.videoImg = videoImg;
        this.yundingVerifyContainer = yundingVerifyContainer;
    }

    /**
     * Reads the field directly; callers must handle null before a view model is set.
     */
    @Nullable
    public OrderInterruptFragment.OrderInterruptVM getVm() {
        return mVm;
    }

    /**
     * Left to the concrete binding, which decides how the new view model is stored and when the
     * views refresh.
     */
    public abstract void setVm(@Nullable OrderInterruptFragment.OrderInterruptVM Vm);
}
