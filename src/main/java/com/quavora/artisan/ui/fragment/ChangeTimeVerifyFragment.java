/*
 * Confirms an order's time change with an SMS-style verification code. The send button requests a
 * code for the order. Once a code is sent, a 60-second countdown keeps the button disabled. The OK
 * button submits the typed code with the same orderId, and a successful reply finishes the host
 * activity. The timer lives in a field so that a resend replaces it and onDestroyView can stop it.
 */
package com.quavora.artisan.ui.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.quavora.artisan.R;
import com.quavora.common.base.BaseFragment;
import com.quavora.artisan.net.OrderService;
import com.quavora.artisan.response.ConfirmVerifyCodeRequest;
import com.quavora.artisan.response.VerifyCodeResponse;
import com.quavora.artisan.utils.DataUtils;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.net.RetrofitManager;
import com.quavora.common.net.bus.NetTransformer;
import com.quavora.common.net.bus.RxNetSubcriber;
import com.quavora.common.net.data.BaseResponse;
import com.quavora.common.utils.ToastUtils;

import java.util.Objects;

public class ChangeTimeVerifyFragment extends BaseFragment implements View.OnClickListener {
    public Button mSendCodeBtn;
    public EditText mCodeET;
    public TextView mTimeTV;
    public TextView mTitleHint;
    public CountDownTimer timer;

    /**
     * orderId is read by both the send-code and the confirm requests; time and titleHint are only
     * displayed.
     */
    public static ChangeTimeVerifyFragment getInstance(String orderId, String dateStr, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("titleHint", title);
        bundle.putString("orderId", orderId);
        bundle.putString("time", dateStr);
        ChangeTimeVerifyFragment fragment = new ChangeTimeVerifyFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        mRootView.findViewById(R.id.okBtn).setOnClickListener(this);
        mSendCodeBtn = mRootView.findViewById(R.id.send_code_btn);
        mTitleHint = mRootView.findViewById(R.id.title_hint);
        mTimeTV = mRootView.findViewById(R.id.time_text);
        mCodeET = mRootView.findViewById(R.id.hint_code);
        mSendCodeBtn.setOnClickListener(this);
        mTimeTV.setText(getArguments().getString("time"));
        mTitleHint.setText(getArguments().getString("titleHint"));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_verify;
    }

    /**
     * Empty or whitespace-only input is rejected with a toast before any request is made.
     */
    public final void commit() {
        String string = mCodeET.getText().toString().trim();
        if (TextUtils.isEmpty(string)) {
            ToastUtils.toastMiddle("请输入验证码");
            return;
        }
        ConfirmVerifyCodeRequest request = new ConfirmVerifyCodeRequest();
        request.orderId = getArguments().getString("orderId");
        request.verifyCode = mCodeET.getText().toString().trim();
        RetrofitManager.getInstance().create(OrderService.class)
                .confirmModifyVerifyCode(request)
                .compose(new NetTransformer<BaseResponse>())
                .subscribe(new RxNetSubcriber<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse value) {
                        // The whole host activity is finished, not just this fragment; the null
                        // check covers a reply that arrives after the fragment has been detached.
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }

                    @Override
                    public void onError(String message) {
                        ToastUtils.toastMiddle(message);
                    }
                });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.okBtn:
                commit();
                break;
            case R.id.send_code_btn:
                ((BaseActivity) Objects.requireNonNull(getActivity())).showLoading(null);
                RetrofitManager.getInstance().create(OrderService.class)
                        .getModifyVerifyCode(getArguments().getString("orderId"))
                        .compose(new NetTransformer<VerifyCodeResponse>())
                        .subscribe(new RxNetSubcriber<VerifyCodeResponse>() {
                            @Override
                            public void onNext(VerifyCodeResponse value) {
                                // The countdown starts only after the server has accepted the
                                // send, so a failed send leaves the button enabled.
                                dealTimer();
                                ((BaseActivity) getActivity()).hideLoading();
                            }

                            @Override
                            public void onError(String message) {
                                ((BaseActivity) Objects.requireNonNull(getActivity())).hideLoading();
                                ToastUtils.toastMiddle(message);
                            }
                        });
                break;
        }
    }

    public final void dealTimer() {
        // Cancelling first keeps two timers from writing to the button at once after a resend.
        if (timer != null) {
            timer.cancel();
        }
        // 60,000 ms in total, ticking every 1,000 ms.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mSendCodeBtn.setEnabled(false);
                // The milliseconds are cut to whole seconds before formatting, for example 45,300
                // ms left becomes 45.
                mSendCodeBtn.setText(String.format("%s", DataUtils.formatCountdownString(millisUntilFinished / 1000)));
            }

            @Override
            public void onFinish() {
                mSendCodeBtn.setEnabled(true);
                // Only onFinish changes the background, and it also sets the resend label.
                mSendCodeBtn.setBackgroundResource(R.mipmap.send_rt);
                mSendCodeBtn.setText("重发");
            }
        }.start();
    }

    @Override
    public void onDestroyView() {
        // Cancelling here stops onTick and onFinish from touching mSendCodeBtn after its view is
        // gone.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroyView();
    }

}
