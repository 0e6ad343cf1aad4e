package com.quavora.artisan.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the SN input screen: the scanned image, the SN field, and close and confirm, which call the
 * activity's onClick. No bindable variable.
 */
public abstract class ActivityInputSnBinding extends ViewDataBinding {

    @NonNull
    public final ImageView close;

    @NonNull
    public final Button okBtn;

    @NonNull
    public final ImageView resultImg;

    @NonNull
    public final EditText snEt;

    public ActivityInputSnBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView close
        , Button okBtn
        , ImageView resultImg
        , EditText snEt
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.close = close;
        this.okBtn = okBtn;
        this.resultImg = resultImg;
        this.snEt = snEt;
    }
}
