/*
 * Represents one wallet transaction row and derives the text, flags and click actions that the
 * bound views show. Status checks compare statusCode with string literals, and the type checks
 * compare typeCode with the WITHDRAW constant, so the row's look follows those two codes. Withdraw
 * rows open a record screen with the whole object, while the detail click passes only
 * transactionNumber.
 */
package com.quavora.artisan.response.vo;

import android.text.TextUtils;
import android.view.View;

import com.quavora.artisan.wallet.WithdrawRecordActivity;
import com.quavora.artisan.wallet.WithdrawTransactionDetailActivity;
import com.quavora.common.utils.StringUtils;

import java.io.Serializable;

public class Balance implements Serializable {
    public static final String WITHDRAW = "WITHDRAW";
    public static final String ORDER_SERVICE_AMOUNT = "ORDER_SERVICE_AMOUNT";
    public static final String ORDER_PRAISE_AWARD = "ORDER_PRAISE_AWARD";
    public String transactionNumber;//流水号
    public String typeCode;//类型代码//INCOME：收入，PAYMENT：付款，EXTRA_CHARGE：额外费用，PRAISE_AWARD：推荐有奖，WITHDRAW：提现，REWARD_PUNISHMENT：奖罚
    public String typeName;//类型名称
    public String orderId;
    public String createTime;//创建时间
    public double amount;//金额
    public double balance;//余额
    public String updateTime;//更新时间
    public String note;//备注
    public String descriptionCode;//流水描述代码DESC_200702000001：订单计件工资(普销单）　　DESC_200702000002：订单提成　　DESC_200702000003：订单优质工程保证金　　DESC_200702000004：订单产品赔付　　DESC_200702000005：订单工时费
    public String descriptionName;//流水描述名称
    public String statusCode;//流水状态代码APPLYING：申请中　SUCCEEDED：成功　FAILED：失败
    public String statusName;//流水状态名称
    public double invoiceTransferChargePercent;
    public double invoiceTransferChargeAmount;//实提金额（打款时所使用的金额）
    public double artisanReceiveAmount;//提现金额
    public String withdrawTime;//提现日期
    public String withdrawBank;//提现到账银行
    public String withdrawBankCardNumber;//提现到账银行卡号
    public String expectedPaymentDate;//预计到账日期

    public boolean showNoteText() {
        return !TextUtils.isEmpty(note);
    }

    public String showNote() {
        return String.format("备注：%s", note);

    }

    public String getFeeName() {
        // Turns the fraction into a whole percent, e.g. an invoiceTransferChargePercent of 0.06
        // puts "6" inside the label.
        return "平台服务费（抽佣" + String.format("%.0f", invoiceTransferChargePercent * 100) + "%）";
    }

    public String getBankInfo() {
        return withdrawBank + "(" + withdrawBankCardNumber + ")";
    }

    public boolean isWithdraw() {
        return typeCode.equals(Balance.WITHDRAW);
    }

    /**
     * Only withdraw rows navigate; clicks on any other type do nothing.
     */
    public void toBanlanceDetail(View view) {
        if (isWithdraw()) {
            WithdrawRecordActivity.start(view.getContext(), this);
        }
    }

    public String getAmountStr() {
        return StringUtils.price(amount, true);
    }

    public String balanceStr() {
        return "余额:" + StringUtils.price(balance);
    }

    public String getCardNumberEnd() {
        // Shows the last four characters when the number is longer than four, e.g. 6222001234
        // gives 尾号(1234); shorter numbers appear whole.
        if (!TextUtils.isEmpty(withdrawBankCardNumber) && withdrawBankCardNumber.length() > 4)
            return "尾号(" + withdrawBankCardNumber.substring(withdrawBankCardNumber.length() - 4) + ")";
        return "尾号(" + withdrawBankCardNumber + ")";
    }

    public boolean failed() {
        // Either failure code counts, so a transfer failure and a plain failure display the same
        // way.
        return "TRANSFER_FAILED".equals(statusCode) || "FAILED".equals(statusCode);
    }

    public boolean showExpectedPaymentDate() {
        // Needs both the applying status and a non-empty date.
        return "APPLYING".equals(statusCode) && !TextUtils.isEmpty(expectedPaymentDate);
    }

    public String getType() {
        // Appends the order number only when orderId is non-empty, and the status name only for
        // withdraw rows, e.g. name X, order 123 and withdraw status S give X(工单编号：123)(S).
        return descriptionName +(TextUtils.isEmpty(orderId) ? "" : String.format("(工单编号：%s)", orderId)) + (typeCode.equals(Balance.WITHDRAW) ? "(" + statusName + ")" : "");
    }

    public String getTypeDesc() {
        return "[" + typeName + "]";
    }

    public boolean showResult() {
        // True for every status other than APPLYING, including a null one.
        return !"APPLYING".equals(statusCode);
    }

    public boolean showDetail() {
        return "SUCCEEDED".equals(statusCode);
    }

    public void jumpToDetail(View view) {
        WithdrawTransactionDetailActivity.start(view.getContext(), transactionNumber);
    }
}
