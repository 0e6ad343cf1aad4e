/*
 * Loads and shows the details of one withdrawal transaction, identified by the id string that
 * start() passes in. afterCreate() first binds an empty response object, then shows a loading
 * indicator and requests the detail from the wallet service. On success it replaces the bound
 * object with the server result. On failure it hides the indicator and shows the error in a toast,
 * and the empty detail stays bound.
 */
package com.quavora.artisan.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.quavora.artisan.R;
import com.quavora.artisan.databinding.ActivityWithdrawTransactionDetailBinding;
import com.quavora.artisan.net.WalletService;
import com.quavora.artisan.response.WithdrawTransactionDetailResponse;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.net.APIError;
import com.quavora.common.net.RetrofitManager;
import com.quavora.common.net.bus.ServiceCallBack;
import com.quavora.common.utils.ToastUtils;

public class WithdrawTransactionDetailActivity extends BaseActivity {
    public ActivityWithdrawTransactionDetailBinding mBinding;

    public static void start(Context context, String transactionId){
        Intent intent = new Intent(context, WithdrawTransactionDetailActivity.class);
        intent.putExtra("transactionId", transactionId);
        context.startActivity(intent);
    }
    @Override
    public int getLayoutId() {
        return -1;
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_withdraw_transaction_detail);
        // Binding an empty detail first gives the layout expressions an object before the network
        // reply arrives.
        mBinding.setDetail(new WithdrawTransactionDetailResponse());
        // Read under the same "transactionId" key that start() writes.
        String transactionId = getIntent().getStringExtra("transactionId");
        showLoading("");
        RetrofitManager.getInstance().create(WalletService.class).getWithdrawTransactionDetail(transactionId)
                .enqueue(new ServiceCallBack<WithdrawTransactionDetailResponse>() {
                    @Override
                    public void success(WithdrawTransactionDetailResponse mData) {
                        // Both callbacks hide the loading indicator, so it is dismissed however
                        // the request ends.
                        hideLoading();
                        mBinding.setDetail(mData);
                    }

                    @Override
                    public void error(APIError mError) {
                        hideLoading();
                        ToastUtils.toastMiddle(mError.message);
                    }
                });
    }
}
