package com.quavora.artisan.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.quavora.artisan.ui.vm.ModifyOrderTagVM;
import com.quavora.common.view.SinglePicView;

/**
 * Views of the confirm-order-information screen and the ModifyOrderTagVM they show. The subclass
 * fills the views from mVm.
 */
public abstract class ActivityModifyOrderTagBinding extends ViewDataBinding {

    @NonNull
    public final Button confirmBtn;

    @NonNull
    public final SinglePicView contactPic;

    @NonNull
    public final RadioGroup installGroup;

    @NonNull
    public final RadioGroup locationGroup;

    @NonNull
    public final LinearLayout uploadContactPicContainer;

    @Bindable
    protected ModifyOrderTagVM mVm;

    public ActivityModifyOrderTagBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button confirmBtn, SinglePicView contactPic, RadioGroup installGroup, RadioGroup locationGroup
        , LinearLayout uploadContactPicContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmBtn = confirmBtn;
        this.contactPic = contactPic;
        this.installGroup = installGroup;
        this.locationGroup = locationGroup;
        this.uploadContactPicContainer = uploadContactPicContainer;
    }

    public abstract void setVm(@Nullable ModifyOrderTagVM vm);

    @Nullable
    public ModifyOrderTagVM getVm() {
        return mVm;
    }
}
