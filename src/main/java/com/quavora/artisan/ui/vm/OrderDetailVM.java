/*
 * Formats one order's details for display: agent charge, service score, address, the spare-parts
 * list and vane price, plus whether the change-parts button is offered. getAgentAmount,
 * getServiceScore and showModifyFitting accept a null orderVO. The other getters expect it to be
 * set. additionFeeApplyResponse starts as an empty response object rather than null.
 */
package com.quavora.artisan.ui.vm;

import android.text.TextUtils;
import android.view.View;

import com.quavora.artisan.manager.OrderProcessor;
import com.quavora.artisan.response.SearchOrderArtisanAdditionFeeApplyResponse;
import com.quavora.artisan.response.vo.CounterVaneUsedApplyVO;
import com.quavora.artisan.response.vo.Order;
import com.quavora.artisan.sparepart.net.vo.OrderSparePartsVO;
import com.quavora.common.utils.CollectionUtils;

import java.util.Locale;

public class OrderDetailVM {
    //申请加价
    public SearchOrderArtisanAdditionFeeApplyResponse additionFeeApplyResponse = new SearchOrderArtisanAdditionFeeApplyResponse();
    public Order orderVO;


    /**
     * A zero or negative amount gives null. Otherwise the amount is formatted to two decimals with
     * a currency sign: 12.5 becomes ¥12.50.
     */
    public String getAgentAmount() {
        if (orderVO != null && orderVO.agentChargeAmount > 0)
            return String.format(Locale.CHINA, "¥%.2f", orderVO.agentChargeAmount);
        else
            return null;
    }

    /**
     * A null score gives null; otherwise the score is followed by a points suffix.
     */
    public String getServiceScore() {
        if (orderVO != null && orderVO.artisanServiceTotalScore != null)
            return orderVO.artisanServiceTotalScore + "分";
        else
            return null;
    }

    public void onViewClicked(View view) {


    }

    public CharSequence getAddress() {
        return OrderProcessor.getAddress(orderVO.address, orderVO.statusCode);
    }

    /**
     * 是否展示申请修改配件按钮
     */
    public boolean showModifyFitting() {
        // Parts must not already be marked correct, and the status must be one of three fixed
        // codes.
        return orderVO != null && !orderVO.sparePartsCorrect
                && (TextUtils.equals("WAITING_CUSTOMER_ACCEPT", orderVO.statusCode)
                || TextUtils.equals("WAITING_CUSTOMER_PAY", orderVO.statusCode)
                || TextUtils.equals("SERVING_QUALITY_ASSURANCE", orderVO.statusCode) );
    }

    // 拼接配件信息
    public String showFittings() {
        // A null or empty parts list gives null. Each part becomes name(spec)xN on its own line,
        // leaving a trailing newline: a part named A with spec B and count 2 gives A(B)x2.
        if (CollectionUtils.isEmpty(orderVO.orderSpareParts)) {
            return null;
        }

        StringBuilder sb = new StringBuilder();
        for (OrderSparePartsVO o : orderVO.orderSpareParts) {
            sb.append(o.sparePartsName);
            sb.append("(");
            sb.append(o.specification);
            sb.append(")");
            sb.append("x").append(o.sparePartsNumber).append("\n");
        }

        return sb.toString();
    }

    public String showVanePrice() {
        CounterVaneUsedApplyVO counterVaneUsedApplyVO = orderVO.counterVaneUsedApplyVO;
        // Only a SUCCESSED application shows a price: the base price and the award price, each
        // followed by the yuan sign and joined by a plus. A missing application or any other
        // status gives null.
        if (counterVaneUsedApplyVO != null && "SUCCESSED".equals(counterVaneUsedApplyVO.statusCode)) {
            return orderVO.counterVaneUsedApplyVO.price + "元" + "+" + orderVO.counterVaneUsedApplyVO.awardPrice + "元";
        }
        return null;
    }
}
