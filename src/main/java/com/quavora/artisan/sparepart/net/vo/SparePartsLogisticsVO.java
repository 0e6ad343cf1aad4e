/*
 * Holds one spare-part send-back shipment record and turns its fields into display strings:
 * express number, submit time, a two-state status and a per-category summary of sent versus
 * received counts. A click on the item opens the detail screen for its logisticsId.
 */
package com.quavora.artisan.sparepart.net.vo;

import android.text.TextUtils;
import android.view.View;

import com.quavora.artisan.sparepart.SendBackDetailActivity;
import com.quavora.common.utils.CollectionUtils;
import com.quavora.common.view.CalendarUtils;

import java.util.List;

public class SparePartsLogisticsVO {

    public String logisticsId;
    public String statusCode;
    public long createTime;
    public String expressNumber; // 单号
    public List<SendBackLogisticsTotalVO> sendBackSparePartsCategoryDetail;

    public String getExpressNumStr() {
        // A null or empty number yields the label alone.
        return "快递单号：" + (!TextUtils.isEmpty(expressNumber) ? expressNumber : "");
    }

    public String getTime() {
        return "提交时间：" + CalendarUtils.formatDateTime(createTime);
    }

    public String getStatus() {
        // Only "ALL_RECEIVED" counts as finished; any other code, null included, shows the pending
        // status.
        if (TextUtils.equals(statusCode, "ALL_RECEIVED")) {
            return "状态：盘点完毕";
        } else {
            return "状态：待仓库盘点";
        }
    }

    public String getCategoryDetails() {
        // A null or empty list returns null, not an empty string.
        if (CollectionUtils.isEmpty(sendBackSparePartsCategoryDetail)) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (SendBackLogisticsTotalVO categoryTotalVO : sendBackSparePartsCategoryDetail) {
            sb.append(categoryTotalVO.secondCategoryType.description)
              .append("：")
              .append("待盘点（")
              .append(countOf(categoryTotalVO.sendNumber) - countOf(categoryTotalVO.receiveNumber))
              .append("个） 平台实收（")
              .append(categoryTotalVO.receiveNumber)
              .append(")\n");
        }
        // trim drops the newline after the last category line.
        return sb.toString().trim();
    }

    private static int countOf(Integer number) {
        return number == null ? 0 : number;
    }


    // =============== event
    public void onItemClicked(View v) {
        SendBackDetailActivity.start(v.getContext(), logisticsId);
    }
}
