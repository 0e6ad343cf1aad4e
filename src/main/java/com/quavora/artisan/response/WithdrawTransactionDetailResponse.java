/*
 * Carries the amounts and pay status of one withdrawal transaction as public fields filled from a
 * response. Each display getter turns one field into text for the screen. Amount getters fall back
 * to "0" and the status getter falls back to "未知" when the field is null.
 */
package com.quavora.artisan.response;

import com.quavora.common.net.data.BaseResponse;

import java.math.BigDecimal;

public class WithdrawTransactionDetailResponse extends BaseResponse {
    public String id;
    //提现金额
    public BigDecimal withdrawAmount;
    //提现手续费
    public BigDecimal withdrawalFee;
    //提现到账
    public BigDecimal actualAmount;
    //实际到账
    public BigDecimal receivedAmount;
    //个人所得税手续费
    public BigDecimal taxFee;
    //增值费
    public BigDecimal vatTax;
    //附加费
    public BigDecimal additionTax;
    //支付状态
    public String payStatus;


    //支付状态(展示)
    public String getPayStatusDisplay() {
        // A null status yields the fixed placeholder, while any non-null string, even an empty
        // one, passes through unchanged.
        if(payStatus==null)
            return "未知";
        else
            return payStatus;
    }

    //提现金额(展示)
    public String getWithdrawAmountDisplay() {
        // BigDecimal.toString keeps the scale the server sent, so 12.5 shows as 12.5 rather than
        // 12.50, and a null amount shows as 0.
        if(withdrawAmount!=null)
            return withdrawAmount.toString();
        else
            return "0";
    }

    //提现手续费(展示)
    public String getWithdrawalFeeDisplay() {
        if(withdrawalFee!=null)
            return withdrawalFee.toString();
        else
            return "0";
    }

    //提现到账(展示)
    public String getActualAmountDisplay() {
        if(actualAmount!=null)
            return actualAmount.toString();
        else
            return "0";
    }

    //实际到账(展示)
    public String getReceivedAmountDisplay() {
        if(receivedAmount!=null)
            return receivedAmount.toString();
        else
            return "0";
    }

    //个人所得税手续费(展示)
    public String getTaxFeeDisplay() {
        if(taxFee!=null)
            return taxFee.toString();
        else
            return "0";
    }

    //增值费(展示)
    public String getVatTaxDisplay() {
        if(vatTax!=null)
            return vatTax.toString();
        else
            return "0";
    }

    //附加费(展示)
    public String getAdditionTaxDisplay() {
        if(additionTax!=null)
            return additionTax.toString();
        else
            return "0";
    }
}
