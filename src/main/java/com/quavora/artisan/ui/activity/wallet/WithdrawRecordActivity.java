/*
 * Shows one withdrawal record passed in the intent as a serialized Balance: type, time, amount,
 * remaining balance, bank and card, and a status message. The status code decides the hint text
 * and its colour, and whether a transaction number is shown.
 */
package com.quavora.artisan.ui.activity.wallet;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.quavora.artisan.R;
import com.quavora.artisan.response.vo.Balance;
import com.quavora.artisan.ui.activity.BaseActivity;

/**
 * 提现页面
 */

public class WithdrawRecordActivity extends BaseActivity {
    /**
     * A null balance starts nothing, since afterCreate reads the extra without a null check.
     */
    public static void start(Context context, Balance balance) {
        if (balance != null) {
            Intent intent = new Intent(context, WithdrawRecordActivity.class);
            intent.putExtra("key_balance_data", balance);
            context.startActivity(intent);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw_record;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        Balance balance = (Balance) getIntent().getSerializableExtra("key_balance_data");
        ((TextView) findViewById(R.id.item_balance_type)).setText(balance.typeName);
        ((TextView) findViewById(R.id.item_balance_time)).setText(balance.createTime);
        ((TextView) findViewById(R.id.item_balance_amount)).setText("-" + String.format("%.2f", balance.amount));
        ((TextView) findViewById(R.id.item_balance_balance)).setText(String.format("%.2f", balance.balance));
        // Bank name followed by the card number in parentheses.
        String bankInfoText = balance.withdrawBank + "(" + balance.withdrawBankCardNumber + ")";
        ((TextView) findViewById(R.id.bank_info)).setText(bankInfoText);
        ((TextView) findViewById(R.id.widraw_time)).setText(balance.createTime);

        TextView resultTv = ((TextView) findViewById(R.id.hint_info));
        TextView bankNO = ((TextView) findViewById(R.id.bank_no));
        // APPLYING shows a processing notice and SUCCEEDED a success notice; every other code
        // shows a failure notice in red.
        switch (balance.statusCode) {
            case "APPLYING":
                resultTv.setText("将在1至7天内处理，有问题随时跟我们联系");
                break;
            case "SUCCEEDED":
                resultTv.setText("提现成功 \n支付宝用户即时到账，银行用户需要等待银行处理一般1至5天");
                if (!TextUtils.isEmpty(balance.transactionNumber)) {
                    // Appends to the text already in the layout, so any label there stays in front
                    // of the number.
                    bankNO.setText(bankNO.getText() + balance.transactionNumber);
                    bankNO.setVisibility(View.VISIBLE);

                }
                break;
            default:
                resultTv.setText("提现失败 \n请修改银行卡或支付宝信息重新提现");
                resultTv.setTextColor(Color.RED);
                break;
        }
        ((TextView) findViewById(R.id.result_time)).setText(balance.updateTime);
    }

}
