/*
 * Abstract data-binding base for the new acceptance screen. It holds non-null references to the
 * prompt texts, QR image, code input, error and hint texts, the commit, feedback and send-code
 * buttons, the title bar and the welfare container. It also has a bindable slot for the
 * NewAcceptanceActivity that layout expressions read.
 */
package com.quavora.artisan.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.quavora.artisan.ui.activity.NewAcceptanceActivity;
import com.quavora.common.view.TitleBar;

public abstract class ActivityAcceptanceNewBinding extends ViewDataBinding {
    @NonNull
    public final TextView acceptancePrompt;
    @NonNull
    public final ImageView acceptanceQrcode;
    @NonNull
    public final Button commit;
    @NonNull
    public final TextView errorText;
    @NonNull
    public final Button feedBack;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final EditText inputText;
    @NonNull
    public final TextView orderAccePrompt;
    @NonNull
    public final Button sendCode;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final FrameLayout welfareContainer;
    /**
     * Holds the activity as the layout's view model; it is assigned through setVm.
     */
    @Bindable
    public NewAcceptanceActivity mVm;

    /**
     * The view arguments are positional and must be passed in the same order as the parameter
     * list, since each is assigned to the field of the same name.
     */
    public ActivityAcceptanceNewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView acceptancePrompt, ImageView acceptanceQrcode, Button commit, TextView errorText
        , Button feedBack, TextView hintText, EditText inputText, TextView orderAccePrompt
        , Button sendCode, TitleBar titleBar, FrameLayout welfareContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.acceptancePrompt = acceptancePrompt;
        this.acceptanceQrcode = acceptanceQrcode;
        this.commit = commit;
        this.errorText = errorText;
        this.feedBack = feedBack;
        this.hintText = hintText;
        this.inputText = inputText;
        this.orderAccePrompt = orderAccePrompt;
        this.sendCode = sendCode;
        this.titleBar = titleBar;
        this.welfareContainer = welfareContainer;
    }

    /**
     * Implemented by the concrete binding, which stores the activity and schedules a rebind so
     * that layout expressions see it.
     */
    public abstract void setVm(@Nullable NewAcceptanceActivity vm);
}
