/*
 * Lets the user change the account's mobile number in two steps: first a valid number is sent a
 * verification code, then the code is submitted and the number is stored in the local account. A
 * successful send records the number in sentMobile and starts a 60-second countdown. The countdown
 * disables the send button and shows the seconds left until it ends and re-enables the button.
 * Submitting sends only the code, so the number saved locally is the last one that was sent a code
 * successfully.
 */
package com.quavora.artisan.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.android.volley.VolleyError;
import com.quavora.artisan.R;
import com.quavora.artisan.manager.NetworkManager;
import com.quavora.artisan.utils.ValueValidator;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.manager.ArtisanAccount;
import com.quavora.common.net.AccountDetail;
import com.quavora.common.utils.ToastUtils;
import com.quavora.network.library.BaseResponse;
import com.quavora.network.library.RequestListener;

public class ModifyMobileActivity extends BaseActivity {
  public EditText mobileEditText;
  public EditText codeEditText;
  public Button sendCodeButton;
  public Button submitButton;

  /**
   * Counts down 60 000 ms in 1 000 ms steps; it is created once in afterCreate and restarted on
   * each successful send.
   */
  public SMSTimeCount smsTime;

  /**
   * Set only after the server accepts a send request, and a later successful send to another
   * number replaces it.
   */
  private String sentMobile;

  public static void Start(Context context) {
    Intent intent = new Intent();
    intent.setClass(context, ModifyMobileActivity.class);
    context.startActivity(intent);
  }

  @Override
  public void afterCreate(Bundle savedInstanceState) {
    smsTime = new SMSTimeCount(60000, 1000);

    mobileEditText = (EditText) findViewById(R.id.modify_mobile_mobile);
    codeEditText = (EditText) findViewById(R.id.modify_mobile_code);

    sendCodeButton = (Button) findViewById(R.id.modify_mobile_code_send);
    submitButton = (Button) findViewById(R.id.modify_mobile_submit);

    sendCodeButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        final String mobile = mobileEditText.getText().toString().trim();

        // The input is trimmed before validation, so surrounding spaces don't cause a rejection,
        // and an invalid number sends no request.
        if (!ValueValidator.isValidMobile(mobile)) {
          ToastUtils.toast("手机号格式不正确");
          return;
        }

        NetworkManager.getInstance().modifyMobileSendCode(mobile, new RequestListener<BaseResponse>() {
          @Override
          public void onSuccess(BaseResponse response) {
            ToastUtils.toast("发送成功");
            sentMobile = mobile;
            // The button is disabled only on success, so a failed request leaves it usable for a
            // retry.
            smsTime.start();
            sendCodeButton.setEnabled(false);
          }

          @Override
          public void onFailed(VolleyError error) {
            NetworkManager.HandleNetworkException(ModifyMobileActivity.this, error);
          }
        });
      }
    });

    submitButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        String code = codeEditText.getText().toString().trim();

        // The trimmed code is sent with no local check, so any format checking happens on the
        // server.
        NetworkManager.getInstance().modifyMobile(code, new RequestListener<BaseResponse>() {
          @Override
          public void onSuccess(BaseResponse response) {
            ToastUtils.toast("修改成功");
            AccountDetail account = ArtisanAccount.getInstance().getAccount();
            // The local account takes the number the verification code was sent to.
            account.mobile = sentMobile;
            ArtisanAccount.getInstance().saveAccount(account);
            ModifyMobileActivity.this.finish();
          }

          @Override
          public void onFailed(VolleyError error) {
            NetworkManager.HandleNetworkException(ModifyMobileActivity.this, error);
          }
        });
      }
    });

  }

  public class SMSTimeCount extends CountDownTimer {
    public SMSTimeCount(long millisInFuture, long countDownInterval) {
      super(millisInFuture, countDownInterval);
    }

    @Override
    public void onTick(long millisUntilFinished) {
      sendCodeButton.setBackgroundResource(R.drawable.bg_gray_button);
      // Shows whole seconds, truncated: 59 500 ms remaining shows 59.
      sendCodeButton.setText(String.format("剩余%1$s秒", millisUntilFinished / 1000));
    }

    @Override
    public void onFinish() {
      // Re-enabling here is the only path that makes the send button usable again after a
      // successful send.
      sendCodeButton.setEnabled(true);
      sendCodeButton.setBackgroundResource(R.drawable.bg_base_button);
      sendCodeButton.setText(String.format("再次发送"));
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_modify_mobile;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Stops the countdown, then runs the finish handler directly, which resets the button state.
    smsTime.cancel();
    smsTime.onFinish();
  }
}
