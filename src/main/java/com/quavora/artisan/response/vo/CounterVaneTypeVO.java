/*
 * Describes a counter-vane type option whose checked state is observable for data binding.
 */
package com.quavora.artisan.response.vo;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import java.io.Serializable;

public class CounterVaneTypeVO extends BaseObservable implements Serializable {
    public String typeId;
    public String typeName;
    public String prompt;
    public String examplePic;
    public boolean checkType;


    @Bindable
    public boolean isCheckType() {
        return checkType;
    }

    /**
     * Bound views refresh only through this setter; writing the public field directly skips the
     * change notification.
     */
    public void setCheckType(boolean checkType) {
        this.checkType = checkType;
        // generated binding id of the checkType property
        notifyPropertyChanged(6);
    }
}
