/*
 * Declares a binding with final references to ten views (nine SettingItemView rows and one Switch)
 * and two bindable model slots, an account and a config, which a concrete subclass fills through
 * the abstract setters. The constructor only stores the views it is handed. Locating them in the
 * layout and writing model values into them is left to the subclass, as ActivityMyBindingImpl
 * does.
 */
package com.quavora.artisan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class ActivityMyBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final com.quavora.common.view.SettingItemView certification;
    @NonNull
    public final com.quavora.common.view.SettingItemView closeAccount;
    @NonNull
    public final com.quavora.common.view.SettingItemView mobile;
    @NonNull
    public final com.quavora.common.view.SettingItemView name;
    @NonNull
    public final com.quavora.common.view.SettingItemView orderCenter;
    @NonNull
    public final com.quavora.common.view.SettingItemView receiveOrder;
    @NonNull
    public final android.widget.Switch switchBtn;
    @NonNull
    public final com.quavora.common.view.SettingItemView time;
    @NonNull
    public final com.quavora.common.view.SettingItemView userImg;
    @NonNull
    public final com.quavora.common.view.SettingItemView videoCenter;
    /**
     * Stored by setAccount and read on the next binding pass. It is null until set.
     */
    @Nullable
    @Bindable
    public com.quavora.common.net.AccountDetail mAccount;
    @Nullable
    @Bindable
    public com.quavora.artisan.response.ReceiveOrderDetailResponse mConfig;

    /**
     * _localFieldCount tells the base class how many observable fields to track.
     * ActivityMyBindingImpl passes 0.
     */
    public ActivityMyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.quavora.common.view.SettingItemView certification
        , com.quavora.common.view.SettingItemView closeAccount
        , com.quavora.common.view.SettingItemView mobile
        , com.quavora.common.view.SettingItemView name
        , com.quavora.common.view.SettingItemView orderCenter
        , com.quavora.common.view.SettingItemView receiveOrder
        , android.widget.Switch switchBtn
        , com.quavora.common.view.SettingItemView time
        , com.quavora.common.view.SettingItemView userImg
        , com.quavora.common.view.SettingItemView videoCenter
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.certification = certification;
        this.closeAccount = closeAccount;
        this.mobile = mobile;
        this.name = name;
        this.orderCenter = orderCenter;
        this.receiveOrder = receiveOrder;
        this.switchBtn = switchBtn;
        this.time = time;
        this.userImg = userImg;
        this.videoCenter = videoCenter;
    }
    /**
     * ActivityMyBindingImpl stores the value in mAccount, marks it dirty and requests a rebind. No
     * getter is declared for it, unlike for mConfig.
     */
    public abstract void setAccount(@Nullable com.quavora.common.net.AccountDetail Account);

    public abstract void setConfig(@Nullable com.quavora.artisan.response.ReceiveOrderDetailResponse Config);
    /**
     * Returns the last value given to setConfig, or null before the first call.
     */
    @Nullable
    public com.quavora.artisan.response.ReceiveOrderDetailResponse getConfig() {
        return mConfig;
    }
}
