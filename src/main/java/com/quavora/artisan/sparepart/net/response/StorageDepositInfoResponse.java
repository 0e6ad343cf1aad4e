/*
 * Deposit totals and an inventory count, with getters that turn each one into a display string
 * with a unit.
 */
package com.quavora.artisan.sparepart.net.response;

import com.quavora.common.net.data.BaseResponse;

import java.math.BigDecimal;

public class StorageDepositInfoResponse extends BaseResponse {

    public BigDecimal depositTotalAmount;// 总保证金
    public BigDecimal depositRemainAmount;// 剩余保证金
    public Integer inventoryTotalNum;

    /**
     * Rounds half up to two places and appends 元, so 12.345 becomes 12.35元; a null amount throws
     * NullPointerException.
     */
    public String getDepositTotalAmount() {
        return depositTotalAmount.setScale(2, BigDecimal.ROUND_HALF_UP) + "元";
    }

    public String getDepositRemainAmount() {
        return depositRemainAmount.setScale(2, BigDecimal.ROUND_HALF_UP) + "元";
    }

    /**
     * A null count is printed as null个 rather than throwing.
     */
    public String getInventoryTotalNum() {
        return inventoryTotalNum + "个";
    }
}
