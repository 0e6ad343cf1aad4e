/*
 * Deposit state: the amount as BigDecimal, frozen and paid flags with reminder texts, and a
 * recharge amount held as a double.
 */
package com.quavora.artisan.response;

import com.quavora.network.library.BaseResponse;

import java.math.BigDecimal;

public class DepositDetailResponse extends BaseResponse {

    public BigDecimal depositAmount;

    public boolean frozen;

    public String depositFrozenReminderContent;

    public double rechargeDepositAmount;

    public String rechargeReminderContent;

    public boolean paid;

    public Integer id;
}
