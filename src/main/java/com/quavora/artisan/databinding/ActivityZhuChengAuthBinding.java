/*
 * Holds the five views of the real-name form as fields fixed at construction: two EditTexts, front
 * and back SinglePicViews and a submit Button. It declares no data variable, so nothing here sets
 * their content.
 */
package com.quavora.artisan.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import com.quavora.common.view.SinglePicView;

abstract public class ActivityZhuChengAuthBinding extends ViewDataBinding {

    public final EditText authenticationIdCard;
    public final EditText authenticationName;
    public final SinglePicView backPic;
    public final SinglePicView frontPic;
    public final Button submit;
    public ActivityZhuChengAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          EditText authenticationIdCard, EditText authenticationName, SinglePicView backPic, SinglePicView frontPic, Button submit) {
        // The parent is set up first with the local field count, and only then are the views
        // stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.authenticationIdCard = authenticationIdCard;
        this.authenticationName = authenticationName;
        this.backPic = backPic;
        this.frontPic = frontPic;
        this.submit = submit;
    }
}
