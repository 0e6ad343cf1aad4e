/*
 * One deposit transaction with amounts kept as strings, a type code and name, and a creation time.
 */
package com.quavora.artisan.response.vo;

public class Deposit {

    public Integer id;

    public String depositTransactionAmount;

    public String transactionTypeCode;

    public String transactionTypeName;

    public String depositRemainAmount;

    public String createTime;
}
