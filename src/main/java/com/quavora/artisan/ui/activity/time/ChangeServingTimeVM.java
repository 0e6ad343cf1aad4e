/*
 * Holds the data-binding state for a screen that changes an order's serving time. stateCode picks
 * the mode, and isEdit, isShowConfirm and isView each compare it with one fixed key. setOrderId
 * and setNote copy their values into the shared request only after request has been assigned, so
 * they must be called after it is set. The order's proprietaryMerchantCreated flag switches the
 * button text, the hints and the hint image between platform-confirmation wording and
 * customer-confirmation wording.
 */
package com.quavora.artisan.ui.activity.time;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.quavora.artisan.response.ModifyOrderServingTimeRequest;
import com.quavora.artisan.response.vo.Order;
import com.quavora.common.utils.StyleUtils;

public class ChangeServingTimeVM extends BaseObservable {

    public String stateCode;
    public ModifyOrderServingTimeRequest request;

    public boolean called;

    @Bindable
    public boolean isCalled() {
        return called;
    }

    public void setCalled(boolean called) {
        this.called = called;
        // Uses a fixed numeric property id rather than a named constant; bound views refresh only
        // for the id passed here.
        notifyPropertyChanged(5);
    }

    public void setOrderId(String orderId) {
        if (request != null) {
            request.orderId = orderId;
        }
    }

    @Bindable
    public String note;

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        // Unlike setTime and setCalled, this setter sends no change notification, so bound views
        // are not refreshed by it. The note is also copied to request.applyNote when request
        // exists.
        this.note = note;
        if (request != null) {
            request.applyNote = note;
        }
    }

    @Bindable
    public String time;

    @Bindable
    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
        notifyPropertyChanged(22);
    }

    public void setStateCode(String state) {
        stateCode = state;
    }

    public String getStateCode() {
        return stateCode;
    }

    /**
     * Each mode check compares stateCode with its key; a null or unknown stateCode makes all three
     * return false.
     */
    public boolean isEdit() {
        return TextUtils.equals(stateCode, "KEY_EDIT");
    }

    public boolean isShowConfirm() {
        return TextUtils.equals(stateCode, "KEY_AGREE");
    }

    public boolean isView() {
        return TextUtils.equals(stateCode, "KEY_VIEW");
    }

    public boolean success;

    public Order order;

    public boolean bindWechat;
    public boolean isSMS;

    public String getNewDate() {
        // Prefixes the time with a serving-time label; a null time yields the label followed by
        // "null".
        return "上门时间：" + time;
    }

    public Integer repeatConfirmServingTimeNumber;

    public String getBtnText() {
        if (order != null && order.proprietaryMerchantCreated) {
            return "待平台确认上门时间";
        }
        return "待客户确认上门时间";
    }

    public String departTimeTip() {
        // Returns null while the remaining count is unknown; with a count of 2 it reads that two
        // changes remain.
        if (repeatConfirmServingTimeNumber != null) {
            return "修改上门时间的次数剩余" + repeatConfirmServingTimeNumber + "次";
        }
        return null;
    }

    public CharSequence getBeforeBtnHint() {
        if (order != null && order.proprietaryMerchantCreated) {
            return "平台还未处理";
        }
        return "客户还未同意";
    }

    public CharSequence getAfterBtnHint() {
        if (order != null && order.proprietaryMerchantCreated) {
            // Builds 立即 followed by a blue contact label: customer service for platform-created
            // orders, the customer otherwise.
            SpannableStringBuilder builder = new SpannableStringBuilder("立即");
            StyleUtils.textColor(builder, "联系客服", Color.BLUE);
            return builder;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder("立即");
        StyleUtils.textColor(builder, "联系客户", Color.BLUE);
        return builder;
    }

    public boolean showBtnHintImg() {
        // The hint image shows when order is null or not platform-created, which matches the
        // customer wording the other getters fall back to.
        if (order == null || !order.proprietaryMerchantCreated) {
            return true;
        }
        return false;
    }
}
