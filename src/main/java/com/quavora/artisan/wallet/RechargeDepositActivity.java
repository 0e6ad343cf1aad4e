/*
 * Screen for paying a deposit top-up. It reacts to payment and authorization results that arrive
 * as messages on mHandler. A successful payment posts a RechargeEvent and closes the screen; a
 * failed payment shows a toast. For an authorization result, success or failure is shown in a
 * toast together with the auth code.
 */
package com.quavora.artisan.wallet;

import com.quavora.artisan.R;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.quavora.common.base.BaseActivity;
import com.quavora.common.manager.EventConsts;
import com.quavora.common.manager.EventManager;
import com.quavora.common.pay.AuthResult;
import com.quavora.common.pay.PayResult;
import com.quavora.common.utils.ToastUtils;

import java.util.Map;

/**
 * 余额 充值保证金
 */
public class RechargeDepositActivity extends BaseActivity {


    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge_deposit;
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {

    }

    /**
     * Values of Message.what that tell mHandler whether msg.obj holds a payment result or an
     * authorization result.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    /**
     * The handler is created during field initialization with no Looper argument, so it is bound
     * to the thread that constructs the activity. Results must be sent to it as a Message whose
     * obj is a Map of String to String.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    payResult.getResult();
                    // Success or failure is decided only by the status string; the value returned
                    // by getResult just above is not used.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.toast("支付成功");
                        // The event is posted before finish so that listeners elsewhere learn
                        // about the top-up even though this screen closes.
                        EventManager.getInstance().post(new EventConsts.RechargeEvent());
                        finish();
                    } else {
                        ToastUtils.toast("支付失败");
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    // Authorization counts as successful only when both the status and the result
                    // code match. The auth code appears in the toast in both outcomes.
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        ToastUtils.toast("授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()));

                    } else {
                        // 其他状态值则为授权失败
                        ToastUtils.toast("授权失败" + String.format("authCode:%s", authResult.getAuthCode()));

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

}
