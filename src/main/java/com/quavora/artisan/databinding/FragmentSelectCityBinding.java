package com.quavora.artisan.databinding;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.quavora.artisan.ui.view.SideBar;

/**
 * Views of the city picker: the city list, the letter side bar and the letter shown while it is touched.
 * No bindable variable.
 */
public abstract class FragmentSelectCityBinding extends ViewDataBinding {

    @NonNull
    public final TextView dialog;

    @NonNull
    public final ListView receiveOrderConfigCityList;

    @NonNull
    public final SideBar receiveOrderConfigCityListSidebar;

    public FragmentSelectCityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView dialog
        , ListView receiveOrderConfigCityList
        , SideBar receiveOrderConfigCityListSidebar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dialog = dialog;
        this.receiveOrderConfigCityList = receiveOrderConfigCityList;
        this.receiveOrderConfigCityListSidebar = receiveOrderConfigCityListSidebar;
    }
}
