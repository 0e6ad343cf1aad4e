/*
 * Declares the seven views of the spare-part verify screen and the YunDingOrderSparePartsVO that
 * it displays. A subclass receives the views already located and supplies setVm, while getVm just
 * returns the stored field.
 */
package com.quavora.artisan.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.quavora.artisan.response.vo.YunDingOrderSparePartsVO;
import com.quavora.common.view.InputTextView;
import com.quavora.common.view.SettingItemView;

abstract public class ActivityYundingPartsVerifyBinding extends ViewDataBinding {

    public final Button commit;
    public final InputTextView goodSn;
    public final ImageView qrCodeImg;
    public final InputTextView returnBarcode;
    public final SettingItemView selectReturnPart;
    public final SettingItemView selectVerifyType;
    public final InputTextView snCode;
    @Bindable
    public YunDingOrderSparePartsVO mVm;

    public ActivityYundingPartsVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                Button commit, InputTextView goodSn, ImageView qrCodeImg,
                                                InputTextView returnBarcode, SettingItemView selectReturnPart,
                                                SettingItemView selectVerifyType, InputTextView snCode) {
        // The parent is set up before the view fields are assigned, and _localFieldCount tells it
        // how many observable fields to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.commit = commit;
        this.goodSn = goodSn;
        this.qrCodeImg = qrCodeImg;
        this.returnBarcode = returnBarcode;
        this.selectReturnPart = selectReturnPart;
        this.selectVerifyType = selectVerifyType;
        this.snCode = snCode;
    }

    public abstract void setVm(@Nullable YunDingOrderSparePartsVO Vm);

    @Nullable
    public YunDingOrderSparePartsVO getVm() {
        return mVm;
    }
}
