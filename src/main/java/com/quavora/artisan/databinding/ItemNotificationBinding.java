/*
 * Abstract base for a notification row that keeps only the bindable NotificationMessage; the
 * subclass reads it to fill its views.
 */
package com.quavora.artisan.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.quavora.artisan.db.NotificationMessage;

public abstract class ItemNotificationBinding extends ViewDataBinding {
    @Bindable
    public NotificationMessage mItem;

    /**
     * No views are stored here; the subclass keeps every view it binds.
     */
    public ItemNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
