/*
 * Shows the deposit balance, the recharge and refund buttons, and their hint texts, all driven by
 * a DepositDetailResponse. The detail can arrive as JSON under DEPOSIT_DETAIL; without it, the
 * detail is fetched from WalletService. The response field is shared state: the title-bar link,
 * the recharge button and the refund request read it when clicked, and each successful fetch
 * replaces it. A delivered RechargeEvent and a successful refund both fetch the detail again.
 */
package com.quavora.artisan.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.quavora.artisan.R;
import com.quavora.artisan.manager.NetworkManager;
import com.quavora.artisan.net.WalletService;
import com.quavora.artisan.response.wallet.DepositDetailResponse;
import com.quavora.artisan.utils.DataUtils;
import com.quavora.artisan.utils.DialogUtil;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.manager.EventConsts;
import com.quavora.common.net.APIError;
import com.quavora.common.net.RetrofitManager;
import com.quavora.common.net.bus.ServiceCallBack;
import com.quavora.common.utils.StringUtils;
import com.quavora.common.utils.ToastUtils;
import com.quavora.common.view.TitleBar;
import com.quavora.network.library.BaseResponse;
import com.quavora.network.library.RequestListener;

/**
 * Description:
 * 保证金页面
 */
public class DepositActivity extends BaseActivity {

    public TitleBar mTitleBar;

    public TextView amountTextView;
    public Button rechargeButton;
    public Button refundButton;
    public TextView rechargeTipsTextView;
    public TextView refundTipsTextView;
    public View rechargeTipsContainer;
    public View refundTipsContainer;

    public DepositDetailResponse response;

    /**
     * Serializes the detail to JSON so the screen can render without a first request; a null
     * detail leaves the extra out, which makes the screen fetch.
     */
    public static void Start(Context context, DepositDetailResponse response) {
        Intent intent = new Intent();
        intent.setClass(context, DepositActivity.class);
        if (response != null) {
            intent.putExtra("DEPOSIT_DETAIL", DataUtils.ToJsonString(response));
        }
        context.startActivity(intent);
    }

    /**
     * Fetches the detail again when a RechargeEvent reaches this handler, so the amount reflects a
     * recharge made elsewhere.
     */
    public void onEvent(EventConsts.RechargeEvent event) {
        getDepositDetail();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_deposit;
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mTitleBar.setRightText("保证金明细", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the response field at click time, so the link uses the id from the most
                // recent detail.
                DepositTransactionActivity.Start(DepositActivity.this, response.id);
            }
        });
        mTitleBar.setTitle("保证金");


        String data = getIntent().getStringExtra("DEPOSIT_DETAIL");
        if (StringUtils.isNotEmpty(data)) {
            // Rebuilds the detail from the JSON that Start wrote.
            response = (DepositDetailResponse) DataUtils.CreateFromJsonString(data, DepositDetailResponse.class);
        }
        amountTextView = (TextView) findViewById(R.id.deposit_amount);
        rechargeButton = (Button) findViewById(R.id.deposit_recharge);
        refundButton = (Button) findViewById(R.id.deposit_refund);
        rechargeTipsContainer = findViewById(R.id.deposit_tips_container);
        rechargeTipsTextView = (TextView) findViewById(R.id.deposit_tips);
        refundTipsContainer = findViewById(R.id.deposit_refund_tips_container);
        refundTipsTextView = (TextView) findViewById(R.id.deposit_refund_tips);

        rechargeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the current total deposit; DepositRechargeActivity treats a total of zero
                // as a first recharge, which has a higher minimum.
                DepositRechargeActivity.Start(DepositActivity.this, response.totalDepositAmount);
            }
        });

        refundButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                DialogUtil dialogUtil = new DialogUtil(DepositActivity.this);
                dialogUtil.confirmOrCancelDialog("确定退款?", new DialogUtil.OnConfirmOrCancelListener() {
                    @Override
                    public void onConfirm() {
                        // Sends the refund request for the current deposit id only after the user
                        // confirms in the dialog.
                        NetworkManager.getInstance().getRefund(response.id, new RequestListener<BaseResponse>() {
                            @Override
                            public void onSuccess(BaseResponse response) {
                                com.quavora.common.utils.ToastUtils.toast("保证金退款申请成功");
                                // Fetches the detail again after a refund request succeeds, so the
                                // buttons and hints show the new state.
                                getDepositDetail();
                            }

                            @Override
                            public void onFailed(VolleyError error) {
                                NetworkManager.HandleNetworkException(DepositActivity.this, error);
                            }
                        });
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                dialogUtil.show();
            }
        });

        // A detail passed in is rendered directly with no network call; otherwise the detail is
        // fetched.
        if (response != null) {
            updateDepositInfo(response);
        } else {
            getDepositDetail();
        }
    }

    public final void updateDepositInfo(DepositDetailResponse response) {
        amountTextView.setText(response.getTotalDepositAmount());
        // Recharge is enabled whenever any detail is shown.
        rechargeButton.setEnabled(true);
        rechargeButton.setBackgroundResource(R.drawable.bg_base_button);
        rechargeTipsContainer.setVisibility(View.VISIBLE);
        rechargeTipsTextView.setText(response.rechargeReminderContent);
        // canRefundDeposit is a Boolean, and null counts as not refundable. In the refundable case
        // the refund hint container is hidden.
        if (response.canRefundDeposit != null && response.canRefundDeposit) {
            refundTipsContainer.setVisibility(View.GONE);
            refundButton.setBackgroundResource(R.drawable.bg_base_button);
            refundButton.setEnabled(true);
        } else {
            refundButton.setBackgroundResource(R.drawable.bg_gray_login_button);
            refundButton.setEnabled(false);
            // The refund hint is shown only when its text is non-empty; otherwise the container
            // keeps whatever visibility it already had.
            if (!TextUtils.isEmpty(response.depositRefundHintContent)) {
                refundTipsContainer.setVisibility(View.VISIBLE);
                refundTipsTextView.setText(response.depositRefundHintContent);
            }
        }
    }

    public final void getDepositDetail() {
        showLoading(null);
        RetrofitManager
                .getInstance()
                .create(WalletService.class)
                .getDepositDetail()
                .enqueue(new ServiceCallBack<DepositDetailResponse>() {

                    @Override
                    public void success(DepositDetailResponse response) {
                        hideLoading();
                        // A null body ends loading but leaves the current display and field
                        // unchanged.
                        if (response == null) {
                            return;
                        }
                        // Stores the new detail before rendering, so later clicks act on fresh
                        // data.
                        DepositActivity.this.response = response;
                        updateDepositInfo(DepositActivity.this.response);
                    }

                    @Override
                    public void error(APIError error) {
                        hideLoading();
                        ToastUtils.toast(error.getMessage());
                    }

                });
    }
}
