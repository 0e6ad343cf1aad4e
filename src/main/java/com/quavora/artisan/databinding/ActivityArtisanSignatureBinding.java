package com.quavora.artisan.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.github.gcacace.signaturepad.views.SignaturePad;

/**
 * Views of the signature screen: the pad and its clear and confirm buttons. No bindable variable.
 */
public abstract class ActivityArtisanSignatureBinding extends ViewDataBinding {

    @NonNull
    public final Button signatureClear;

    @NonNull
    public final Button signatureConfirm;

    @NonNull
    public final SignaturePad signaturePad;

    public ActivityArtisanSignatureBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button signatureClear
        , Button signatureConfirm
        , SignaturePad signaturePad
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.signatureClear = signatureClear;
        this.signatureConfirm = signatureConfirm;
        this.signaturePad = signaturePad;
    }
}
