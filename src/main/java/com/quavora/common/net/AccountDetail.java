/*
 * Holds decoded account fields, with getters that turn nullable BigDecimal amounts into display
 * values.
 */
package com.quavora.common.net;

import java.math.BigDecimal;

public class AccountDetail {
    public String defaultAcceptPrice;
    public BigDecimal orderPrice;
    public BigDecimal withdrawTransferCharge;
    public boolean deleted;
    public String id;
    public String name;
    public String nickname;
    public String avatar;
    public String mobile;
    public String signatureUrl;
    public boolean needTestArtisanNotice;
    public boolean testingArtisan;
    public boolean bindArtisanWechat;
    public boolean purchasedArtisan;
    public String positionTypeCode;//岗位类型
    public String leaderTypeCode;//领队类型
    public boolean conformCooperatorApply;

    public BigDecimal priorityLevelScore;


    public String cityId;//编码

    /**
     * Null yields "0" with no decimals; otherwise the value is rounded half-up to two places, so
     * 12.345 becomes "12.35".
     */
    public String getOrderPrice() {
        if (orderPrice == null) {
            return "0";
        } else {
            return orderPrice.setScale(2, BigDecimal.ROUND_HALF_UP).toString();
        }
    }

    public Float getPriorityLevelScore() {
        if (priorityLevelScore == null) {
            return 0F;
        } else {
            return priorityLevelScore.floatValue();
        }
    }

    /**
     * Null or zero returns null; otherwise the ratio is scaled to a whole percent, e.g. 0.055 →
     * 5.5 → half-up 6 → "当前抽佣比例：6%".
     */
    public String getWithdrawTransferCharge() {
        if (withdrawTransferCharge == null || withdrawTransferCharge.compareTo(BigDecimal.ZERO) == 0){
            return null;
        }
        return "当前抽佣比例："+withdrawTransferCharge.multiply(new BigDecimal(100)).setScale(0,BigDecimal.ROUND_HALF_UP) + "%";

    }
}
