/*
 * One deposit balance change, with display strings for its title, bracketed type, changed amount
 * and resulting available balance.
 */
package com.quavora.artisan.sparepart.net.vo;

import android.text.TextUtils;

import com.quavora.common.utils.StringUtils;

public class StorageDepositAmountTransactionVO{
    public Integer id;
    public String  typeCode;
    public String  createTime;
    // 变化金额
    public double changeDepositAmount;
    // 变化后
    public double afterDepositAmount;
    public String typeName;
    public String rechargeSource;
    public String purchaseReturnedListId;

    public String getTitle() {

        // A returned-list id takes priority: the title becomes the type name plus that id, and
        // rechargeSource is ignored.
        if (TextUtils.isEmpty(purchaseReturnedListId)) {
            if (TextUtils.isEmpty(rechargeSource)) {
                // With neither an id nor a source, typeName "X" gives the deposit prefix followed
                // by "X".
                return "保证金" + typeName;
            }else {
                return "保证金" + typeName + "(" + rechargeSource + ")";
            }
        }else {
            return typeName + "单号：" + purchaseReturnedListId;
        }
    }

    public String getTypeNameNew() {
        return "[" + typeName + "]";
    }

    public String getAmount(){ return StringUtils.price(changeDepositAmount) ;}

    public String getBalance() {
        return "可用额度：" + StringUtils.price(afterDepositAmount);
    }

}
