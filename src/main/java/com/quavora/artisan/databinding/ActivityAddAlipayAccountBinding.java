/*
 * Holds the four views of the account form for a binding subclass: an account EditText, a name
 * TextView, a save Button and a TitleBar. The constructor stores each view it is passed.
 */
package com.quavora.artisan.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.quavora.common.view.TitleBar;

public abstract class ActivityAddAlipayAccountBinding extends ViewDataBinding {

    @NonNull
    public final EditText account;

    @NonNull
    public final TextView name;

    @NonNull
    public final Button saveBtn;

    @NonNull
    public final TitleBar titleBar;

    /**
     * The views are assigned by parameter position, and _localFieldCount goes straight to
     * ViewDataBinding; the subclass passes 0.
     */
    public ActivityAddAlipayAccountBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText account
        , TextView name
        , Button saveBtn
        , TitleBar titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.account = account;
        this.name = name;
        this.saveBtn = saveBtn;
        this.titleBar = titleBar;
    }
}
