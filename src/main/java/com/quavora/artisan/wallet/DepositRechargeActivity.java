/*
 * Takes a deposit recharge amount from the user, checks it against minimum amounts and hands it to
 * PayUtils for payment. Start passes the current total deposit as a serializable BigDecimal under
 * "depositAmount", and that total decides whether the stricter first-recharge minimum applies.
 */
package com.quavora.artisan.wallet;

import com.quavora.artisan.R;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.quavora.common.base.BaseActivity;
import com.quavora.common.utils.PayUtils;
import com.quavora.common.utils.ToastUtils;

import java.math.BigDecimal;

/**
 * 保证金充值
 */
public class DepositRechargeActivity extends BaseActivity {

    public EditText rechargeAmountET;

    public static void Start(Context context, BigDecimal needRechargeAmount) {
        Intent intent = new Intent(context, DepositRechargeActivity.class);
        intent.putExtra("depositAmount", needRechargeAmount);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_deposit_recharge;
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        rechargeAmountET = (EditText) findViewById(R.id.recharge_amount);
        // Read once and captured by the click handler; a zero total marks a first recharge.
        final BigDecimal depositAmount = (BigDecimal) getIntent().getSerializableExtra("depositAmount");
        findViewById(R.id.deposit_recharge).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final String amountStr = rechargeAmountET.getText().toString().trim();
                // The input is trimmed before the check, so text made only of spaces counts as
                // empty.
                if (TextUtils.isEmpty(amountStr) || amountStr.equals("")) {
                    ToastUtils.toast("请填写充值金额");
                } else {
                    final BigDecimal amount;
                    try {
                        // Text that is not a number, such as "12a", throws NumberFormatException
                        // and is rejected with a toast.
                        amount = new BigDecimal(amountStr);
                    } catch (NumberFormatException e) {
                        ToastUtils.toast("请填写正确的充值金额");
                        return;
                    }
                    //用户首次充值金额<199不让充值。
                    if (BigDecimal.ZERO.compareTo(depositAmount) == 0 && new BigDecimal(199).compareTo(amount) > 0) {
                        // Reached only when the total deposit compares equal to zero and the
                        // amount is below 199. compareTo ignores scale, so a total of 0.00 also
                        // counts; for example, a first recharge of 150 is refused here.
                        ToastUtils.toast("首次充值金额不得低于199元");
                    } else if (new BigDecimal(100).compareTo(amount) > 0) {
                        // In every other case, amounts below 100 are refused: with an existing
                        // deposit, 150 passes but 99.5 does not. Zero and negative amounts are
                        // also caught here.
                        ToastUtils.toast("单次最低充值金额为100元");
                    } else {
                        // Passes the trimmed text on as it was typed, not the parsed BigDecimal.
                        customAmountRecharge(amountStr);
                    }
                }
            }
        });
    }

    /**
     * A successful payment shows a toast and closes the screen; a failed one shows only the code
     * and leaves the screen open for another try.
     */
    public final void customAmountRecharge(String amountStr) {
        PayUtils.payByRechargeType2(DepositRechargeActivity.this, amountStr, new PayUtils.OnPayListener() {
            @Override
            public void success() {
                ToastUtils.toast("支付成功");
                finish();
            }

            @Override
            public void failed(String code, String message) {
                ToastUtils.toast("支付失败:" + code);
            }
        });
    }
}
