/*
 * One purchase or return application row. Getters label the id by its prefix and format the total
 * price. isReturn uses the same prefix test as the label.
 */
package com.quavora.artisan.sparepart.net.vo;

import android.text.TextUtils;

import com.quavora.common.utils.StringUtils;

import java.io.Serializable;

/**
 * 采购申请列表
 */
public class PurchaseListVO implements Serializable {

    public String applyStatusCode;
    public double totalOutboundPrice;
    public String applyTime;
    public String applyStatusName;
    public String id;

    public String getNumber() {
        // An id starting with JH gets the purchase label and one starting with TH gets the return
        // label. For example, TH001 becomes 退货工单：TH001. Any other id, null included, is returned
        // unchanged.
        if (!TextUtils.isEmpty(id) && id.startsWith("JH")) {
            return "进货工单：" + id;
        } else if (!TextUtils.isEmpty(id) && id.startsWith("TH")) {
            return "退货工单：" + id;
        } else {
            return id;
        }
    }

    public String getPrice() {
        // StringUtils.price formats the total, then the currency unit is appended.
        return StringUtils.price(totalOutboundPrice) + "元";
    }


    public boolean isReturn() {
        return (!TextUtils.isEmpty(id) && id.startsWith("TH"));
    }
}
