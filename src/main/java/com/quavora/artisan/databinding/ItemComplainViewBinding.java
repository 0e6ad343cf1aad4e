/*
 * Base for a row binding that holds only the AppealRecordVO to show. Its views are kept by the
 * subclass, since none are passed to this constructor.
 */
package com.quavora.artisan.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.quavora.artisan.response.vo.AppealRecordVO;

public abstract class ItemComplainViewBinding extends ViewDataBinding {

    @Bindable
    public AppealRecordVO mItem;

    public ItemComplainViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
