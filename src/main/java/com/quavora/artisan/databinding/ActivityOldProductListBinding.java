/*
 * Declares a binding that holds an add Button, a container LinearLayout and a SubTitleView, plus
 * one bindable OldPartSendBackInfoResponse slot. A subclass fills that slot through setData, and
 * getData reads it back.
 */
package com.quavora.artisan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.quavora.artisan.ui.view.SubTitleView;

public abstract class ActivityOldProductListBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.Button add;
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final SubTitleView expressTitle;
    @Nullable
    @Bindable
    public com.quavora.artisan.response.OldPartSendBackInfoResponse mData;

    /**
     * Stores the three views it is given. Finding them in the layout is done by whoever calls this
     * constructor.
     */
    public ActivityOldProductListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button add
        , android.widget.LinearLayout container
        , SubTitleView expressTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.add = add;
        this.container = container;
        this.expressTitle = expressTitle;
    }
    /**
     * Implementations decide how the value reaches the views. getData returns whatever mData
     * holds, which is null until it is set.
     */
    public abstract void setData(@Nullable com.quavora.artisan.response.OldPartSendBackInfoResponse Data);
    @Nullable
    public com.quavora.artisan.response.OldPartSendBackInfoResponse getData() {
        return mData;
    }
}
