/*
 * Tops up a storage's fitting deposit through Alipay. A click checks the entered amount and asks
 * the backend for payment info for the storage id from the intent. pay then runs the blocking
 * PayTask.payV2 call on a new thread and posts the result map to PayHandler, which handles it on
 * the looper of the thread that created it. The handler wraps the map in a PayResult and calls
 * this activity back through OnPayListener. success reveals the success page with the amount, and
 * failed shows the status in a toast. The loading dialog opened on click is closed by the request
 * error path and by both payment outcomes.
 */
package com.quavora.artisan.sparepart.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.quavora.artisan.sparepart.R$id;
import com.quavora.artisan.sparepart.R$layout;
import com.quavora.artisan.sparepart.net.FittingService;
import com.quavora.artisan.sparepart.net.request.RechargeFittingDepositRequest;
import com.quavora.artisan.sparepart.net.response.DepositRechargeResponse;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.net.APIError;
import com.quavora.common.net.RetrofitManager;
import com.quavora.common.net.bus.ServiceCallBack;
import com.quavora.common.pay.AuthResult;
import com.quavora.common.pay.PayResult;
import com.quavora.common.utils.PayUtils;
import com.quavora.common.utils.StringUtils;
import com.quavora.common.utils.ToastUtils;

import java.util.Map;

public class RechargeActivity extends BaseActivity implements View.OnClickListener, PayUtils.OnPayListener {

    public EditText mAmountText;
    public View mRechargeBtn;
    public View mSuccessPage;
    public TextView mSuccessAmount;

    public PayHandler mPayHandler;
    /**
     * The parsed amount is kept so that success can show it after the asynchronous payment
     * returns.
     */
    public double mAmount;

    public static void start(Context context, String storageId) {
        Intent intent = new Intent(context, RechargeActivity.class);
        intent.putExtra("KEY_STORAGEID", storageId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R$layout.activity_recharge_new;
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        mAmountText = (EditText) findViewById(R$id.amount);
        mRechargeBtn = findViewById(R$id.recharge_btn);
        mSuccessPage = findViewById(R$id.success_page);
        mSuccessAmount = (TextView) findViewById(R$id.success_amount);

        mRechargeBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The text is trimmed before checking. Empty input and unparsable input such as "abc" both
        // get the same prompt.
        String amountStr = mAmountText.getText().toString().trim();
        if (TextUtils.isEmpty(amountStr)) {
            ToastUtils.toast("请输入充值金额");
            return;
        }
        try {
            mAmount = Double.valueOf(amountStr);
        } catch (NumberFormatException e) {
            ToastUtils.toast("请输入充值金额");
            return;
        }
        // Zero and negative values are rejected here; "-5" parses successfully but stops at this
        // check.
        if (mAmount <= 0) {
            ToastUtils.toast("充值金额需大于0元");
            return;
        }
        showLoading("支付中");

        RechargeFittingDepositRequest request = new RechargeFittingDepositRequest();
        request.storageId = getIntent().getStringExtra("KEY_STORAGEID");
        // The trimmed text is sent rather than mAmount, so "10.50" reaches the server exactly as
        // typed.
        request.rechargeAmount = amountStr;
        RetrofitManager.getInstance().create(FittingService.class)
                .rechargeFittingDeposit(request).enqueue(new ServiceCallBack<DepositRechargeResponse>() {
            @Override
            public void success(DepositRechargeResponse response) {
                // The loading dialog stays visible here; success or failed hides it after payment.
                pay(response.paymentInfo);
            }

            @Override
            public void error(APIError error) {
                ToastUtils.toast(error.message);
                hideLoading();
            }
        });
    }

    public final void pay(final String payString) {
        // The handler is created once, on the first payment, and reused for later payments.
        if (mPayHandler == null) {
            mPayHandler = new PayHandler(RechargeActivity.this);
        }
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(RechargeActivity.this);
                // 调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(payString, true);
                // payV2 blocks until the payment flow ends, which is why it runs on its own
                // thread. what = 1 routes the result map to the payment branch of PayHandler.
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                mPayHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void success() {
        hideLoading();
        // Shows the amount parsed at click time, formatted by StringUtils.price with its flag set
        // to true.
        mSuccessAmount.setText(StringUtils.price(mAmount, true));
        mSuccessPage.setVisibility(View.VISIBLE);
    }

    @Override
    public void failed(String status, String result) {
        hideLoading();
        // Only the status goes into the toast; the result text is dropped.
        ToastUtils.toast("充值失败，请重试：" + status);
    }

    /**
     * As a static nested class it holds only the listener, not an implicit reference to the outer
     * activity.
     */
    public static class PayHandler extends Handler {

        public PayUtils.OnPayListener mOnPayListener;

        private PayHandler(PayUtils.OnPayListener listener) {
            mOnPayListener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // The unchecked cast relies on msg.obj being the result map sent by pay.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    if (mOnPayListener != null) {
                        // Only the status "9000" counts as success. Any other status, including
                        // null, goes to failed with the raw status and result text.
                        if (TextUtils.equals(resultStatus, "9000")) {
                            mOnPayListener.success();
                        } else {
                            mOnPayListener.failed(resultStatus, resultInfo);
                        }
                    }
                    break;
                case 2:
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus2 = authResult.getResultStatus();

                    // 授权结果目前未被使用
                    if (TextUtils.equals(resultStatus2, "9000")) {
                        TextUtils.equals(authResult.getResultCode(), "200");
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
