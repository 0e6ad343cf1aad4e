/*
 * Summarises one sale order for a list row, formats its number and price, and opens the detail
 * screen by id.
 */
package com.quavora.artisan.response.vane.vo;

import android.text.TextUtils;
import android.view.View;

import com.quavora.artisan.ui.activity.vane.VaneSaleDetailActivity;

public class SaleOrderSimpleVO {
    public String id;
    public String statusCode;
    public String statusName;
    public String totalPrice;
    public String createTime;

    public String getOrderInfo() {
        return "订单编号：" + id;
    }

    public String getTotalPrice() {
        return totalPrice + "元";
    }

    public void toJumpDetail(View view) {
        VaneSaleDetailActivity.start(view.getContext(), this.id);
    }

    /**
     * True only for the WAITING_PAY status; TextUtils.equals also accepts a null statusCode.
     */
    public boolean showRedColor() {
        return TextUtils.equals(statusCode, "WAITING_PAY");
    }
}
