/*
 * Holds final references to twenty views of one inflated layout: labels for location, time and
 * prompts, image views, a submit button, several container layouts, and custom setting, picture
 * and title bar views, for screen code to read directly. The concrete subclass casts each entry of
 * its bindings array and passes it through the constructor, which only stores them.
 */
package com.quavora.artisan.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.quavora.common.view.SettingItemView;
import com.quavora.common.view.SinglePicView;
import com.quavora.common.view.TitleBar;

public abstract class ActivityOrderSignBinding extends ViewDataBinding {
    public final TextView locationErrorMsg;
    public final TextView locationErrorOpt;
    /**
     * 锁体类型
     */
    public final SettingItemView lockBodyType;
    public final TextView modifyAddress;
    /**
     * Unlike the other containers, this layout has no id entry in the subclass's table and is
     * filled from slot 1 of the bindings array.
     */
    public final LinearLayout openLockBoxContainer;
    public final SinglePicView openLockBoxPic;
    public final TextView orderSignCurrentLocation;
    public final TextView orderSignCurrentTime;
    public final ImageView orderSignPicture;
    public final TextView orderSignPrompt;
    public final LinearLayout orderSignPromptContainer;
    /**
     * The submit button is filled from the highest slot, 20, of the subclass's array.
     */
    public final Button orderSignSubmit;
    public final TextView picHint;
    public final LinearLayout productContainer;
    public final TextView refreshLocation;
    public final LinearLayout signPermissionContainer;
    public final ImageView signinExample;
    public final LinearLayout snContainer;
    public final LinearLayout snContainer2;
    public final TitleBar titleBar;

    /**
     * Parameters follow the field order, not the bindings-array order. Many share the type
     * TextView or LinearLayout, so swapping two of them still compiles and silently wires the
     * wrong view.
     */
    public ActivityOrderSignBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView locationErrorMsg, TextView locationErrorOpt,
            SettingItemView lockBodyType, TextView modifyAddress,
            LinearLayout openLockBoxContainer, SinglePicView openLockBoxPic,
            TextView orderSignCurrentLocation, TextView orderSignCurrentTime,
            ImageView orderSignPicture, TextView orderSignPrompt,
            LinearLayout orderSignPromptContainer, Button orderSignSubmit,
            TextView picHint, LinearLayout productContainer,
            TextView refreshLocation, LinearLayout signPermissionContainer,
            ImageView signinExample, LinearLayout snContainer,
            LinearLayout snContainer2, TitleBar titleBar) {
        // Hands the binding component, root view and observable field count to ViewDataBinding
        // before any view is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.locationErrorMsg = locationErrorMsg;
        this.locationErrorOpt = locationErrorOpt;
        this.lockBodyType = lockBodyType;
        this.modifyAddress = modifyAddress;
        this.openLockBoxContainer = openLockBoxContainer;
        this.openLockBoxPic = openLockBoxPic;
        this.orderSignCurrentLocation = orderSignCurrentLocation;
        this.orderSignCurrentTime = orderSignCurrentTime;
        this.orderSignPicture = orderSignPicture;
        this.orderSignPrompt = orderSignPrompt;
        this.orderSignPromptContainer = orderSignPromptContainer;
        this.orderSignSubmit = orderSignSubmit;
        this.picHint = picHint;
        this.productContainer = productContainer;
        this.refreshLocation = refreshLocation;
        this.signPermissionContainer = signPermissionContainer;
        this.signinExample = signinExample;
        this.snContainer = snContainer;
        this.snContainer2 = snContainer2;
        this.titleBar = titleBar;
    }
}
