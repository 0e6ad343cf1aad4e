/*
 * Deposit detail response with refund and recharge hints, a refund flag and the total amount.
 */
package com.quavora.artisan.response.wallet;

import com.quavora.network.library.BaseResponse;

import java.math.BigDecimal;

public class DepositDetailResponse extends BaseResponse {
    public String depositRefundHintContent; // 保证金退款提示
    public Boolean canRefundDeposit;
    public String rechargeReminderContent;
    public BigDecimal totalDepositAmount;
    public String depositAmountHintContent;
    public Integer id;

    /**
     * Formats the total with two decimals after a yuan sign, using zero when the total is absent.
     * For example 12.345 gives ¥12.35.
     */
    public String getTotalDepositAmount() {
        return String.format("¥%.2f", totalDepositAmount == null?BigDecimal.ZERO:totalDepositAmount);
    }
}
