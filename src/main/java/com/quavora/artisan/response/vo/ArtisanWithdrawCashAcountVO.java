/*
 * Describes one withdrawal account with its type, holder name, number and default flag, plus
 * details that apply only to bank cards.
 */
package com.quavora.artisan.response.vo;

import java.io.Serializable;

public class ArtisanWithdrawCashAcountVO implements Serializable {
    public int id;
    public Integer bankId;
    public String accountName;//账户名称
    public String accountNumber;//账户号码
    public boolean defaultAccount;//是否默认
    public String typeCode;//账户类型代码


    public String bankName;//银行名称//仅在“银行卡”账户类型，才有此字段
    public String cardNumber;//银行卡号//仅在“银行卡”账户类型，才有此字段
}
