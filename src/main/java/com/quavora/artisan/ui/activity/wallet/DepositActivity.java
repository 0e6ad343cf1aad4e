/*
 * Shows the user's deposit amount and lets them pay the deposit or request a refund. Start passes
 * an optional DepositDetailResponse as a JSON extra; afterCreate decodes it into the response
 * field, wires the buttons and calls updateView to set the amount and enable the right button. A
 * refund asks for confirmation, calls getRefund with response.id and then reloads through
 * getDepositDetail, which replaces response and redraws. A RechargeEvent triggers the same reload,
 * and the title-bar link opens DepositTransactionActivity for the current deposit id.
 */
package com.quavora.artisan.ui.activity.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.quavora.artisan.R;
import com.quavora.artisan.consts.EventConsts;
import com.quavora.artisan.manager.NetworkManager;
import com.quavora.artisan.manager.PayUtils;
import com.quavora.artisan.response.DepositDetailResponse;
import com.quavora.artisan.ui.activity.BaseActivity;
import com.quavora.artisan.ui.view.TitleBar;
import com.quavora.artisan.utils.DataUtils;
import com.quavora.artisan.utils.DialogUtil;
import com.quavora.artisan.utils.StringUtils;
import com.quavora.common.utils.ToastUtils;
import com.quavora.network.library.BaseResponse;
import com.quavora.network.library.RequestListener;

public class DepositActivity extends BaseActivity {
    private TitleBar mTitleBar;
    private TextView amountTextView;
    private Button rechargeButton;
    private Button refundButton;
    private View rechargeTipsContainer;
    private TextView rechargeTipsTextView;
    private View refundTipsContainer;
    private TextView refundTipsTextView;

    /**
     * Shared by every handler; each successful getDepositDetail replaces it, so later clicks use
     * the newest id and flags.
     */
    private DepositDetailResponse response;

    public static void Start(Context context, DepositDetailResponse response) {
        Intent intent = new Intent();
        intent.setClass(context, DepositActivity.class);
        if (response != null) {
            // The detail travels as a JSON string and is rebuilt with
            // DataUtils.CreateFromJsonString in afterCreate.
            intent.putExtra("DEPOSIT_DETAIL", DataUtils.ToJsonString(response));
        }
        context.startActivity(intent);
    }

    /**
     * Refreshes the shown figures whenever a RechargeEvent is delivered to this method.
     */
    public void onEvent(EventConsts.RechargeEvent event) {
        getDepositDetail();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_deposit;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mTitleBar.setRightText("保证金明细", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // response is read at click time, so after a reload the link uses the refreshed
                // id.
                DepositTransactionActivity.Start(DepositActivity.this, response.id);
            }
        });

        String json = getIntent().getStringExtra("DEPOSIT_DETAIL");
        // Only a non-empty extra is decoded; otherwise response keeps its earlier value.
        if (StringUtils.isNotEmpty(json)) {
            response = (DepositDetailResponse) DataUtils.CreateFromJsonString(json, DepositDetailResponse.class);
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
            public void onClick(View v) {
                // A successful payment closes the screen instead of refreshing it.
                PayUtils.payDeposit(DepositActivity.this, new PayUtils.OnPayListener() {
                    @Override
                    public void success() {
                        ToastUtils.toast("支付成功");
                        finish();
                    }

                    @Override
                    public void failed() {
                        ToastUtils.toast("支付失败");
                    }
                });
            }
        });
        refundButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil dialogUtil = new DialogUtil(DepositActivity.this);
                dialogUtil.confirmOrCancelDialog("确定退款?", new DialogUtil.OnConfirmOrCancelListener() {
                    @Override
                    public void onConfirm() {
                        showLoading(null);
                        NetworkManager.getInstance().getRefund(response.id, new RequestListener<BaseResponse>() {
                            @Override
                            public void onSuccess(BaseResponse response) {
                                hideLoading();
                                ToastUtils.toast("退款成功");
                                getDepositDetail();
                            }

                            @Override
                            public void onFailed(VolleyError error) {
                                hideLoading();
                                NetworkManager.HandleNetworkException(DepositActivity.this, error);
                            }
                        });
                    }

                    @Override
                    public void onCancel() {
                        // do nothing
                    }
                });
                dialogUtil.show();
            }
        });
        updateView(response);
    }

    private void updateView(DepositDetailResponse response) {
        // Formats the amount with two decimals, e.g. 100.5 becomes "¥100.50".
        amountTextView.setText(String.format("¥%.2f", response.depositAmount));
        // Unpaid: recharge is enabled with its reminder and refund is disabled. Paid: recharge is
        // disabled, and refund depends on the frozen flag and the amount.
        if (response.paid) {
            rechargeTipsContainer.setVisibility(View.GONE);

            rechargeButton.setBackgroundResource(R.drawable.bg_gray_login_button);
            rechargeButton.setEnabled(false);

            // Refund is allowed only when the deposit is not frozen and the amount is positive.
            // Example: paid, not frozen, amount 0 leaves refund disabled.
            if (response.frozen || response.depositAmount <= 0) {
                refundButton.setBackgroundResource(R.drawable.bg_gray_login_button);
                refundButton.setEnabled(false);

                // The frozen reminder appears only when there is money to hold back; a zero amount
                // hides the tips area.
                if (response.depositAmount > 0) {
                    refundTipsContainer.setVisibility(View.VISIBLE);
                    refundTipsTextView.setText(response.depositFrozenReminderContent);
                } else {
                    refundTipsContainer.setVisibility(View.GONE);
                }
            } else {
                refundTipsContainer.setVisibility(View.GONE);
                refundButton.setBackgroundResource(R.drawable.bg_base_button);
                refundButton.setEnabled(true);
            }
        } else {
            rechargeButton.setBackgroundResource(R.drawable.bg_base_button);
            rechargeButton.setEnabled(true);
            rechargeTipsContainer.setVisibility(View.VISIBLE);
            rechargeTipsTextView.setText(response.rechargeReminderContent);

            refundButton.setBackgroundResource(R.drawable.bg_gray_login_button);
            refundButton.setEnabled(false);
        }
    }

    private void getDepositDetail() {
        showLoading(null);
        NetworkManager.getInstance(this).depositDetail(new RequestListener<DepositDetailResponse>() {
            @Override
            public void onSuccess(DepositDetailResponse res) {
                hideLoading();
                // The field is stored before redrawing so later button handlers see the same data
                // that is displayed.
                response = res;
                updateView(response);
            }

            @Override
            public void onFailed(VolleyError error) {
                hideLoading();
                NetworkManager.HandleNetworkException(DepositActivity.this, error);
            }
        });
    }
}
