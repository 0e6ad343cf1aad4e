package com.quavora.artisan.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.quavora.artisan.ui.activity.time.ChangeServingTimeVM;

/**
 * Views of the change-serving-time screen and the ChangeServingTimeVM they show. The subclass fills
 * the views from mVm.
 */
public abstract class ActivityChangeServingTimeBinding extends ViewDataBinding {

    @NonNull
    public final Button agree;

    @NonNull
    public final CheckBox check1;

    @NonNull
    public final Button commit;

    @NonNull
    public final TextView contact;

    @NonNull
    public final ImageView contactAlert;

    @NonNull
    public final Button acceptInfo;

    @NonNull
    public final Button picElv;

    @NonNull
    public final Button notAgree;

    @NonNull
    public final Button uploadProtocol;

    @Bindable
    protected ChangeServingTimeVM mVm;

    public ActivityChangeServingTimeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button agree, CheckBox check1, Button commit, TextView contact, ImageView contactAlert
        , Button acceptInfo, Button picElv, Button notAgree, Button uploadProtocol) {
        super(_bindingComponent, _root, _localFieldCount);
        this.agree = agree;
        this.check1 = check1;
        this.commit = commit;
        this.contact = contact;
        this.contactAlert = contactAlert;
        this.acceptInfo = acceptInfo;
        this.picElv = picElv;
        this.notAgree = notAgree;
        this.uploadProtocol = uploadProtocol;
    }

    public abstract void setVm(@Nullable ChangeServingTimeVM vm);

    @Nullable
    public ChangeServingTimeVM getVm() {
        return mVm;
    }
}
