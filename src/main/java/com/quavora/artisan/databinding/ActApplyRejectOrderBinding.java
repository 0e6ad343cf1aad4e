/*
 * Abstract data-binding base that exposes non-null references to the title bar, the reject-reason
 * radio group, the note field and the success page. ActApplyRejectOrderBindingImpl finds these
 * views and passes them in, and the remaining arguments go to ViewDataBinding.
 */
package com.quavora.artisan.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.quavora.common.view.TitleBar;

public abstract class ActApplyRejectOrderBinding extends ViewDataBinding {
    @NonNull
    public final EditText checkEnvNote;
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final FrameLayout successPage;
    @NonNull
    public final TitleBar titleBar;

    /**
     * The view arguments are positional, and the subclass fills them from binding slots 4, 3, 2
     * and 1 in that order.
     */
    public ActApplyRejectOrderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText checkEnvNote, RadioGroup radioGroup, FrameLayout successPage, TitleBar titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkEnvNote = checkEnvNote;
        this.radioGroup = radioGroup;
        this.successPage = successPage;
        this.titleBar = titleBar;
    }

}
