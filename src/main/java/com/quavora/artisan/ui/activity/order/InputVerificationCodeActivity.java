/*
 * Lets the technician finish an order by typing the verification code sent to the customer.
 * Opening the screen requires a serialized Order with an order id under KEY_ORDER. Sending a code
 * goes through NetworkManager and starts a 60-second resend countdown. Submitting goes through the
 * Retrofit OrderService, and a failure shows a reusable dialog that can forward the order id and
 * error text to feedback. sendCode and commit both read mOrder, so they rely on afterCreate having
 * set it first.
 */
package com.quavora.artisan.ui.activity.order;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.VolleyError;
import com.quavora.artisan.App;
import com.quavora.artisan.R;
import com.quavora.artisan.manager.NetworkManager;
import com.quavora.artisan.net.OrderService;
import com.quavora.artisan.response.SMSResponse;
import com.quavora.artisan.response.VerifyOrderRequest;
import com.quavora.artisan.response.vo.Order;
import com.quavora.artisan.ui.activity.global.FeedbackActivity;
import com.quavora.artisan.ui.fragment.MerchantWelfareFragment;
import com.quavora.artisan.utils.DataUtils;
import com.quavora.artisan.utils.PhoneUtils;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.net.APIError;
import com.quavora.common.net.RetrofitManager;
import com.quavora.common.net.bus.ServiceCallBack;
import com.quavora.common.utils.ToastUtils;
import com.quavora.network.library.BaseResponse;
import com.quavora.network.library.RequestListener;

public class InputVerificationCodeActivity extends BaseActivity {

    public TextView mHintText;
    public TextView mInputText;
    public Button mSendCodeBtn;
    public View mErrorText;
    public CountDownTimer timer;

    // 已发送核销码的次数，达到 3 次后显示错误提示
    public int mErrorTime;

    public Order mOrder;
    /**
     * Holds the message of the latest failed verification. The dialog text and the feedback text
     * both read it, so each failure overwrites it before showFailedDialog runs.
     */
    public String mErrorMsg;
    /**
     * Built on the first failure and then reused; later failures only change its message.
     */
    public AlertDialog mAlertDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_input_verification_code;
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        mHintText = findViewById(R.id.id_input_verification_code_1);
        mInputText = findViewById(R.id.id_input_verification_code_2);
        mSendCodeBtn = findViewById(R.id.id_send_verification_code);
        mErrorText = findViewById(R.id.id_activity_verification_code_error_layout);

        mOrder = (Order) getIntent().getSerializableExtra("KEY_ORDER");
        // Without an order id neither the code request nor the verification request can be built,
        // so the screen closes at once.
        if (mOrder == null || mOrder.orderId == null){
            finish();
            return;
        }
        mHintText.setText("核销码将发送至客户" + mOrder.customerMobile + "手机上");
        mSendCodeBtn.setOnClickListener(v -> sendCode());

        // The fill-code view is shown only for orders whose old parts go back to the merchant.
        findViewById(R.id.id_fill_code).setVisibility(mOrder.oldPartBackToMerchant ? View.VISIBLE : View.GONE);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(R.id.container, MerchantWelfareFragment.newInstance(mOrder.merchantId,mOrder.orderId));
        // commitAllowingStateLoss lets the fragment be added even after state has been saved; the
        // transaction is then lost if that state is restored.
        ft.commitAllowingStateLoss();
    }

    /**
     * Restarts a 60-second countdown that ticks once a second and keeps the send button disabled
     * until it ends. Cancelling the previous timer first keeps repeated sends from leaving two
     * countdowns writing to the same button.
     */
    public final void dealTimer() {
        if (timer!= null) {
            timer.cancel(); // 这是因为第一次进来的时候， timer 是null，如果第一次进入就点倒计时，会出现空指针异常
        }
        timer = new CountDownTimer(1000 * 60,1000){
            @Override
            public void onTick(long millisUntilFinished) {
                mSendCodeBtn.setEnabled(false);
                // The remaining time is passed in whole seconds and truncated, so 45,600 ms left
                // becomes 45.
                mSendCodeBtn.setText(String.format("%s", DataUtils.formatCountdownString(millisUntilFinished / 1000)));
            }
            @Override
            public void onFinish() {
                mSendCodeBtn.setEnabled(true);
                mSendCodeBtn.setBackgroundResource(R.drawable.bg_radius_blue);
                mSendCodeBtn.setText("重发");
            }
        };
        timer.start();
    }

    /**
     * Asks for a new code for mOrder.orderId. Only a successful request starts the countdown and
     * counts toward mErrorTime; a failed one leaves the button free to tap again.
     */
    public final void sendCode() {
        showLoading(null);
        NetworkManager.getInstance().getVerificationCode(mOrder.orderId, new RequestListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                hideLoading();
                dealTimer();
                mErrorTime++;
                // The error layout appears on the third successful send and stays visible after
                // that: sends 1 and 2 keep it hidden, and send 3 shows it.
                if(mErrorTime >= 3) mErrorText.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailed(VolleyError error) {
                hideLoading();
                NetworkManager.HandleNetworkException(error);
            }
        });
    }

    /**
     * Submits the trimmed code for mOrder. Blank input stops before any request is made or any
     * loading indicator is shown.
     */
    public void commit(View view) {
        String verificationCode = mInputText.getText().toString().trim();
        if (TextUtils.isEmpty(verificationCode)) {
            ToastUtils.toast("请输入核销码");
            return;
        }
        VerifyOrderRequest request = new VerifyOrderRequest();
        request.orderId = mOrder.orderId;
        request.verificationCode = verificationCode;

        showLoading(null);
        RetrofitManager.getInstance().create(OrderService.class)
                .verifyOrder(request)
                .enqueue(new ServiceCallBack<SMSResponse>() {
                    @Override
                    public void success(SMSResponse bean) {
                        hideLoading();
                        ToastUtils.toast("提交成功");
                        // When the server returns SMS text, the app sends it to the customer's
                        // number through PhoneUtils using the application context. The screen
                        // finishes right after, whether or not text came back.
                        if (!TextUtils.isEmpty(bean.smsContent)){
                            PhoneUtils.sendSMS(App.getApp(),mOrder.customerMobile,bean.smsContent);
                        }
                        finish();
                    }

                    @Override
                    public void error(APIError e) {
                        hideLoading();
                        mErrorMsg = e.message;
                        showFailedDialog();
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Stopping the countdown here keeps its ticks from updating the button after the screen is
        // gone.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Shows the current mErrorMsg. The negative button opens FeedbackActivity with prefilled text:
     * the order id, the error message read at click time, and an empty heading for actual spare
     * part usage. The retry button has no action of its own and only closes the dialog, so the
     * code can be corrected and submitted again.
     */
    public final void showFailedDialog() {
        if (mAlertDialog == null){
            mAlertDialog = new AlertDialog.Builder(this).setTitle("核销失败")
                    .setNegativeButton("一键反馈", (dialog, which) -> {
                        StringBuilder  stringBuilder = new StringBuilder();
                        stringBuilder.append("工单号：");
                        stringBuilder.append(mOrder.orderId);
                        stringBuilder.append("\n错误信息：");
                        stringBuilder.append(mErrorMsg);
                        stringBuilder.append("\n备件实际使用情况：");

                        FeedbackActivity.start(InputVerificationCodeActivity.this,stringBuilder.toString());
                    }).setPositiveButton("重试一下", (dialog, which) ->{

            }).create();
        }
        mAlertDialog.setMessage(mErrorMsg);
        mAlertDialog.show();
    }
}
