/*
 * Response with an order's status and its additional-fee applications, reduced to one summary
 * status and a button label. getFinalApplyStatus collapses the list: any WAITING_CUSTOMER_PAY
 * wins, then any WAITING_AUDIT, else SUCCESS_OR_FAILURE, and null means there are no records.
 * getAdditionFeeBtnText maps that status to a label.
 */
package com.quavora.artisan.response;

import android.text.TextUtils;

import com.quavora.artisan.response.vo.OrderArtisanAdditionFeeApplyVO;
import com.quavora.network.library.BaseResponse;

import java.util.List;

/**
 * 查询工单师傅追加费用列表（多条时，返回最后的费用详情）
 */
public class SearchOrderArtisanAdditionFeeApplyResponse extends BaseResponse {
    public String orderStatusCode;
    public List<OrderArtisanAdditionFeeApplyVO> result;

    /**
     * 追加费用按钮文案展示
     */
    public String getAdditionFeeBtnText() {
        String text = null;
        String finalApplyStatus = getFinalApplyStatus();
        // With no records, the apply label appears only when a new application is allowed;
        // otherwise null is returned.
        if (finalApplyStatus == null) {
            if (canApplyNewAdditionFee()) {
                text = "去申请";
            }
        } else if ("WAITING_CUSTOMER_PAY".equals(finalApplyStatus)) {
            text = "待客户支付";
        } else if ("WAITING_AUDIT".equals(finalApplyStatus)) {
            text = "待审核";
        } else {
            text = "查看";
        }
        return text;
    }

    /**
     * 判断能否新的申请记录
     */
    public boolean canApplyNewAdditionFee() {
        // True only for the exact status WAITING_CONSTRUCT; null or any other status gives false.
        return orderStatusCode != null && TextUtils.equals("WAITING_CONSTRUCT", orderStatusCode);
    }

    /**
     * 获取最后的状态
     * WAITING_CUSTOMER_PAY: 待客户支付
     * WAITING_AUDIT: 待客服审核
     * SUCCESS_OR_FAILURE: 成功或失败
     */
    public String getFinalApplyStatus() {

        if (result == null || result.isEmpty()) {
            return null;
        }

        boolean hasWaitingCustomerPay = false;
        boolean hasWaitingCustomerServiceAudit = false;
        // Pay status outranks audit status whatever the order. For example, records
        // [WAITING_AUDIT, WAITING_CUSTOMER_PAY] give WAITING_CUSTOMER_PAY. The break can stop
        // early because nothing ranks higher.
        for (OrderArtisanAdditionFeeApplyVO item : result) {
            if ("WAITING_CUSTOMER_PAY".equals(item.applyStatus)) {
                hasWaitingCustomerPay = true;
                break;
            } else if ("WAITING_AUDIT".equals(item.applyStatus)) {
                hasWaitingCustomerServiceAudit = true;
            }
        }

        if (hasWaitingCustomerPay) {
            //客户未支付
            return "WAITING_CUSTOMER_PAY";
        } else if (hasWaitingCustomerServiceAudit) {
            //客服未审核
            return "WAITING_AUDIT";
        } else {
            // Reached when records exist but none await payment or audit, such as when every
            // status is something else or null.
            return "SUCCESS_OR_FAILURE";
        }

    }
}
