/*
 * Shows the outcome of one withdrawal record that the caller passes in as a serialized Balance
 * extra. start() puts the record into the launching Intent under "key_balance_data". afterCreate()
 * reads it back under the same key, binds it to the layout, and sets the result text from its
 * status code.
 */
package com.quavora.artisan.wallet;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.quavora.artisan.R;
import com.quavora.artisan.databinding.ActivityWithdrawRecordBinding;
import com.quavora.artisan.response.vo.Balance;
import com.quavora.common.base.BaseActivity;

public class WithdrawRecordActivity extends BaseActivity {
    public ActivityWithdrawRecordBinding mBinding;

    /**
     * Returns without launching when balance is null, so this screen is only opened with a record
     * to show.
     */
    public static void start(Context context, Balance balance) {
        if (balance == null) {
            return;
        }
        Intent intent = new Intent(context, WithdrawRecordActivity.class);
        intent.putExtra("key_balance_data", balance);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return -1;
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        // The content view comes from data binding here, and getLayoutId() returns -1.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_withdraw_record);
        Balance mDataBean = (Balance) getIntent().getSerializableExtra("key_balance_data");

        mBinding.setBalance(mDataBean);
        // Only three status codes change the result text. "SUCCEEDED" gives a success message.
        // "TRANSFER_FAILED" or "FAILED" gives a red failure message that asks the user to withdraw
        // again. Any other code leaves the result text as the binding set it.
        if ("SUCCEEDED".equals(mDataBean.statusCode)) {
            mBinding.resultTv.setText("提现成功");
        } else if ("TRANSFER_FAILED".equals(mDataBean.statusCode) || "FAILED".equals(mDataBean.statusCode)) {
            mBinding.resultTv.setText("提现失败\n请重新提现");
            mBinding.resultTv.setTextColor(Color.RED);
        }
    }
}
