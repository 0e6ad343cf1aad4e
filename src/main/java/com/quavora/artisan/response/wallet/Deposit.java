/*
 * One deposit transaction row, with the remaining and transaction amounts kept as strings.
 */
package com.quavora.artisan.response.wallet;

import com.quavora.artisan.R;

public class Deposit {
    public Integer id;
    public String depositRemainAmount;
    public String transactionTypeCode;
    public String transactionTypeName;
    public String depositTransactionAmount;
    public String createTime;
    public String getDeposit() {
        return "保证金"+depositRemainAmount;
    }
    /**
     * Returns the recharge color for code RECHARGE and red for any other code; transactionTypeCode
     * must be non-null here.
     */
    public int  transColor() {
        if (transactionTypeCode.equals("RECHARGE")) {
            // 充值
            return R.color.color_recharge;
        } else {
            return R.color.red;
        }
    }
}
