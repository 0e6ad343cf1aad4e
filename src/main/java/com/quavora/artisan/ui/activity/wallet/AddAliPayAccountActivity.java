/*
 * Shows a form for adding an Alipay account. On creation it fetches the account details and puts
 * the holder's name into a warning above the input. The save button sends the typed account to the
 * server. A successful save returns RESULT_OK to the caller and closes the screen, and a failed
 * details fetch closes it at once.
 */
package com.quavora.artisan.ui.activity.wallet;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.quavora.artisan.R;
import com.quavora.artisan.manager.NetworkManager;
import com.quavora.artisan.response.AccountResponse;
import com.quavora.artisan.ui.activity.BaseActivity;
import com.quavora.common.utils.ToastUtils;
import com.quavora.network.library.BaseResponse;
import com.quavora.network.library.RequestListener;

public class AddAliPayAccountActivity extends BaseActivity {

  @BindView(R.id.name)
  TextView mTextView;

  @BindView(R.id.account)
  EditText mEditText;

  @BindView(R.id.save_btn)
  Button mBtn;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_add_alipay_account;
  }

  @Override
  protected void afterCreate(Bundle savedInstanceState) {
    // Binding has to come first, because mTextView and mBtn stay null until ButterKnife fills
    // them, and both are used just below.
    ButterKnife.bind(this);

    NetworkManager.getInstance().getAccountDetail(new RequestListener<AccountResponse>() {
      @Override
      public void onSuccess(AccountResponse accountResponse) {
        // The holder's name from the fetched details is put into the warning text that sits above
        // the input.
        String desc = "请确保所输入帐户为"+accountResponse.account.name+"所持有，否则将会造成打款失败";
        mTextView.setText(desc);
      }
      @Override
      public void onFailed(VolleyError error) {
        NetworkManager.HandleNetworkException(AddAliPayAccountActivity.this, error);
        // Without the details the warning cannot show the holder's name, so the screen reports the
        // error and closes.
        finish();
      }
    });

    mBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        commit(mEditText.getText().toString());
      }
    });
  }

  private void commit(String account) {
    // Empty input only shows a prompt, and no request is sent.
    if (TextUtils.isEmpty(account)) {
      ToastUtils.toast("请输入账号");
    } else {
      // The trimmed value is the one passed to createAlipayAccount.
      account = account.trim();
      NetworkManager.getInstance().createAlipayAccount(account, new RequestListener<BaseResponse>() {
        @Override
        public void onSuccess(BaseResponse baseResponse) {
          ToastUtils.toast("添加成功");
          // RESULT_OK tells the activity that started this screen that an account was added.
          AddAliPayAccountActivity.this.setResult(Activity.RESULT_OK);
          AddAliPayAccountActivity.this.finish();
        }

        @Override
        public void onFailed(VolleyError error) {
          // The screen stays open after a failure, so the user can edit the account and press save
          // again.
          hideLoading();
          NetworkManager.HandleNetworkException(AddAliPayAccountActivity.this, error);
        }
      });
    }
  }
}
