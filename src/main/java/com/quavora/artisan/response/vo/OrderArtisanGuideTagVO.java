/*
 * Tracks an order's three customer-contact stages and derives display text from them. Each stage
 * method takes num 1, 2 or 3: the status methods and getLineColor report whether that stage's
 * contact time is filled, showTime gives the allowed window text, and needContactTime1-3 add the
 * window's upper bound to assignOrderTime. urgentOrder shortens every window, and autoAssignOrder
 * changes only stage 2.
 */
package com.quavora.artisan.response.vo;

import android.text.TextUtils;

import com.quavora.artisan.utils.DataUtils;

import java.io.Serializable;
import java.util.Calendar;

// 订单
public class OrderArtisanGuideTagVO implements Serializable {
    public Integer id;

    public String orderId;

    public boolean urgentOrder;

    public boolean autoAssignOrder;

    public Calendar assignOrderTime;

    public Boolean customerAddressCorrect;

    public String modifyCustomerAddressStatusCode;

    public String modifyCustomerAddressStatusName;

    public String firstContactTime;

    public String secondContactTime;

    public String threeContactTime;

    public Boolean confirmOrderInformation;

    public Boolean needServing;//是否需要服务

    public String note;

    public String accessFailureCause;

    /**
     * Returns "已联系" (contacted) once firstContactTime is non-empty, otherwise "未联系" (not
     * contacted).
     */
    public String firstContactCustomerStatus() {
        if (!TextUtils.isEmpty(firstContactTime)) {
            return "已联系";
        }
        return "未联系";
    }

    /**
     * For auto-assigned orders a filled first or second contact time both count, so stage 2 reads
     * contacted right after the first call; otherwise only secondContactTime decides.
     */
    public String secondContactCustomerStatus() {
        if (autoAssignOrder && (!TextUtils.isEmpty(firstContactTime) || !TextUtils.isEmpty(secondContactTime))) {
            return "已联系";
        }
        if (!TextUtils.isEmpty(secondContactTime)) {
            return "已联系";
        }
        return "未联系";
    }

    public String threeContactCustomerStatus() {
        if (!TextUtils.isEmpty(threeContactTime)) {
            return "已联系";
        }
        return "未联系";
    }

    // 是否仍需联系客户
    public boolean getLineColor(int num) {
        // Returns true while that stage's time is still empty, using the same tests as the status
        // methods; any num other than 1 to 3 gives false.
        if (num == 1) {
            return TextUtils.isEmpty(firstContactTime);
        }
        if (num == 2) {
            if (autoAssignOrder) {
                return !(!TextUtils.isEmpty(firstContactTime) || !TextUtils.isEmpty(secondContactTime));
            } else {
                return TextUtils.isEmpty(secondContactTime);
            }
        }
        if (num == 3) {
            return TextUtils.isEmpty(threeContactTime);
        }
        return false;
    }

    /**
     * Window labels per stage, e.g. a non-urgent order that is not auto-assigned gives "2h",
     * "2-12h" and "12-24h"; any other num gives an empty string.
     */
    public String showTime(int num) {
        if (num == 1) {
            return urgentOrder ? "30min" : "2h";
        }
        if (num == 2) {
            return autoAssignOrder ? (urgentOrder ? "0-1h" : "0-12h") : (urgentOrder ? "30min-1h" : "2-12h");
        }
        if (num == 3) {
            return urgentOrder ? "1-2h" : "12-24h";
        }
        return "";
    }

    // 需要联系客户时间
    public String needContactTime1() {
        if (assignOrderTime != null) {
            // A fresh Calendar holds a copy of the assignment time, so add never moves
            // assignOrderTime itself; e.g. assigned at 10:00 and not urgent gives 12:00.
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(assignOrderTime.getTime());
            calendar.add(Calendar.MINUTE, urgentOrder ? 30 : 120);
            return DataUtils.formatMD2(calendar.getTimeInMillis());
        }
        return "";
    }

    /**
     * Stage 2 deadline: one hour if urgent, twelve otherwise, and Calendar carries 20:00 plus 12h
     * over to 08:00 the next day.
     */
    public String needContactTime2() {
        if (assignOrderTime != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(assignOrderTime.getTime());
            calendar.add(Calendar.HOUR_OF_DAY, urgentOrder ? 1 : 12);
            return DataUtils.formatMD2(calendar.getTimeInMillis());
        }
        return "";
    }

    /**
     * Stage 3 deadline: two hours if urgent, 24 otherwise; an unset assignOrderTime yields an
     * empty string, as in the other two.
     */
    public String needContactTime3() {
        if (assignOrderTime != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(assignOrderTime.getTime());
            calendar.add(Calendar.HOUR_OF_DAY, urgentOrder ? 2 : 24);
            return DataUtils.formatMD2(calendar.getTimeInMillis());
        }
        return "";
    }
}
