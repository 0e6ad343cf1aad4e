/*
 * Holds a bindable AppealRecordVO in mItem for the appeal-detail layout and leaves setItem to a
 * subclass. It declares no view fields.
 */
package com.quavora.artisan.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.quavora.artisan.response.vo.AppealRecordVO;

public abstract class ActivityAppealDetailBinding extends ViewDataBinding {

    @Bindable
    public AppealRecordVO mItem;

    public ActivityAppealDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(@Nullable AppealRecordVO item);
}
