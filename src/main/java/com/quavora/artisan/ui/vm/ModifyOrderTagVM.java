/*
 * Holds the editable choices for an order's guide tags: address correct or not, service needed or
 * not, and a note. Each setter stores the value and notifies bound views with a fixed property id.
 * Choosing not-needed also fires the clear2 callback when one is set. getAddressStatus turns the
 * order's address-change status code into a button label.
 */
package com.quavora.artisan.ui.vm;

import android.text.TextUtils;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.quavora.artisan.response.vo.Order;
import com.quavora.artisan.response.vo.OrderArtisanGuideTagVO;
import com.quavora.common.base.ITask;

public class ModifyOrderTagVM extends BaseObservable {
    public Order mOrder;
    public ITask task;
    public ITask clear2;
    /**
     * These Boolean fields stay null until set, so bound views must handle a third, unset state.
     */
    @Bindable
    public Boolean addressCorrect;
    @Bindable
    public Boolean addressNotCorrect;
    @Bindable
    public Boolean needServing;
    @Bindable
    public Boolean notNeedServing;
    @Bindable
    public String note;

    public Boolean getNeedServing() {
        return needServing;
    }

    public void setNeedServing(Boolean needServing) {
        this.needServing = needServing;
        notifyPropertyChanged(14);
    }

    public Boolean getNotNeedServing() {
        return notNeedServing;
    }

    /**
     * Observers are notified before clear2.success() runs, so the callback sees the new value
     * already stored.
     */
    public void setNotNeedServing(Boolean notNeedServing) {
        this.notNeedServing = notNeedServing;
        notifyPropertyChanged(16);
        if (clear2 != null) {
            clear2.success();
        }
    }

    public Boolean getAddressCorrect() {
        return addressCorrect;
    }

    public void setAddressCorrect(Boolean addressCorrect) {
        this.addressCorrect = addressCorrect;
        notifyPropertyChanged(2);
    }

    public Boolean getAddressNotCorrect() {
        return addressNotCorrect;
    }

    public void setAddressNotCorrect(Boolean addressNotCorrect) {
        this.addressNotCorrect = addressNotCorrect;
        notifyPropertyChanged(3);
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
        notifyPropertyChanged(17);
    }

    /**
     * This expects a non-null mOrder. APPLYING gives the in-progress label and SUCCESS gives the
     * done label. Any other code, or a missing tag, gives the default modify-address label.
     */
    public String getAddressStatus() {
        OrderArtisanGuideTagVO o = mOrder.orderArtisanGuideTag;
        if (o != null) {
            if (TextUtils.equals(o.modifyCustomerAddressStatusCode, "APPLYING")) {
                return "客户地址修改中";
            } else if (TextUtils.equals(mOrder.orderArtisanGuideTag.modifyCustomerAddressStatusCode, "SUCCESS")) {
                return "地址已修改";
            }
        }
        return "修改地址";
    }
}
