/*
 * Deposit figures for spare parts: current deposit, free-postage amount and total deposit, all as
 * doubles.
 */
package com.quavora.artisan.sparepart.net.response;

import com.quavora.common.net.data.BaseResponse;

public class FittingDepositResponse extends BaseResponse {
    public double depositAmount;
    public double freePostAmount;
    public double depositTotalAmount;
}
