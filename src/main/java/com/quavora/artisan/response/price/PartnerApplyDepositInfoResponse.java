/*
 * Computes what a partner applicant must pay. The base is the deposit for the selected type plus
 * the counter vane payment, minus the deposit already paid. A transaction fee at a rate sent as a
 * string is then added. Each amount getter treats null as zero and rounds half-up to two places,
 * and the totals are built from these getters.
 */
package com.quavora.artisan.response.price;

import com.quavora.common.net.data.BaseResponse;

import java.math.BigDecimal;

public class PartnerApplyDepositInfoResponse extends BaseResponse {
    /**
     * Defaults to NORMAL until a response sets it, and getDepositAmountByType reads it to choose
     * one of three deposit amounts.
     */
    public String depositType = "NORMAL";

    public BigDecimal normalDepositAmount;

    public BigDecimal partnerDepositAmount;

    public BigDecimal serviceProviderDepositAmount;

    public BigDecimal depositAmount;

    public String transactionRate;

    public String levelType;

    //增值点位费付款 单位:元
    public BigDecimal counterVanePayAmount;

    //增值点位费返现 单位:元
    public BigDecimal counterVaneReturnAmount;



    public BigDecimal getNormalDepositAmount() {
        return (normalDepositAmount==null? BigDecimal.ZERO:normalDepositAmount).setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    public BigDecimal getPartnerDepositAmount() {
        return (partnerDepositAmount==null? BigDecimal.ZERO:partnerDepositAmount).setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    public BigDecimal getDepositAmount() {
        return (depositAmount==null? BigDecimal.ZERO:depositAmount).setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    public BigDecimal getServiceProviderDepositAmount() {
        return (serviceProviderDepositAmount==null? BigDecimal.ZERO:serviceProviderDepositAmount).setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    public BigDecimal getDepositAmountByType(){

        BigDecimal totalPayDeposit=BigDecimal.ZERO;
        // Matches NORMAL, SERVICE_PROVIDER or PARTNER exactly, and any other value, including
        // null, falls back to the normal deposit.
        if("NORMAL".equals(depositType))
            totalPayDeposit=getNormalDepositAmount();
        else if("SERVICE_PROVIDER".equals(depositType))
            totalPayDeposit=getServiceProviderDepositAmount();
        else if("PARTNER".equals(depositType))
            totalPayDeposit=getPartnerDepositAmount();
        else {
            totalPayDeposit=getNormalDepositAmount();
        }

        return totalPayDeposit;
    }

    public BigDecimal getTotalAmount() {
        // A normal deposit of 500, a vane payment of 100 and 200 already paid give 500 + 100 - 200
        // = 400.00, and the result goes negative when more was already paid.
        BigDecimal total=BigDecimal.ZERO;
        //按类型的保证金
        total = total.add(getDepositAmountByType());
        //增值点位费付款
        total = total.add(getCounterVanePayAmount());
        //已交过的保证金
        total = total.subtract(getDepositAmount());
        return total.setScale(2,BigDecimal.ROUND_HALF_UP);
    }

    //手续费率(未*100)
    public BigDecimal getTransactionRate2BigDecimal() {
        // A missing rate defaults to 0.006, and a non-numeric string makes the BigDecimal
        // constructor throw NumberFormatException.
        if(transactionRate==null)
            return new BigDecimal("0.006");
        else
            return new BigDecimal(transactionRate);
    }

    //手续费率(*100)
    public String getTransactionRate2Percent() {
        // The product is not rescaled, so 0.006 prints as 0.600%.
        return getTransactionRate2BigDecimal().multiply(new BigDecimal(100))+"%";
    }

    //手续费
    public BigDecimal getTransactionRateAmount() {
        // A total of 400.00 at rate 0.006 gives a fee of 2.40.
        return getTotalAmount().multiply(getTransactionRate2BigDecimal()).setScale(2,BigDecimal.ROUND_HALF_UP);
    }

    //最终支付费用
    public BigDecimal getFinalTotalPayAmount() {
        // Returns 0 when the partner deposit is zero or missing, otherwise the total plus the
        // rounded fee, so 400.00 + 2.40 = 402.40.
        if(getTotalAmount()==null || getPartnerDepositAmount().compareTo(BigDecimal.ZERO)==0)
            return BigDecimal.ZERO;
        else
            return getTotalAmount().add(getTotalAmount().multiply(getTransactionRate2BigDecimal()).setScale(2,BigDecimal.ROUND_HALF_UP));
    }



    //（增值点位费）付款
    public BigDecimal getCounterVanePayAmount() {
        return (counterVanePayAmount==null? BigDecimal.ZERO:counterVanePayAmount).setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    //（增值点位费）返现
    public BigDecimal getCounterVaneReturnAmount() {
        return (counterVaneReturnAmount==null? BigDecimal.ZERO:counterVaneReturnAmount).setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    //(增值点位费) 返现减去付款
    public BigDecimal getVaneAwardAmount(){
        // Subtracts the payment from the return, so a return of 150 and a payment of 100 give
        // 50.00, and a larger payment gives a negative result.
        return  getCounterVaneReturnAmount().subtract(getCounterVanePayAmount()).setScale(2, BigDecimal.ROUND_HALF_UP);
    }
}
