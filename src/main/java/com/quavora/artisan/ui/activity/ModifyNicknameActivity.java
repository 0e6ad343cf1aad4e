/*
 * Edits the account nickname, with the field prefilled from the MODIFY_NICK_NAME extra when it has
 * text. On submit, a trimmed, non-empty name of at most 64 characters is sent to the server. On
 * success the local account is updated and saved, RESULT_OK is set for the caller and the screen
 * closes. On failure the error goes to the shared network handler and the screen stays open.
 */
package com.quavora.artisan.ui.activity;

import com.quavora.artisan.R;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.android.volley.VolleyError;
import com.quavora.artisan.manager.NetworkManager;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.manager.ArtisanAccount;
import com.quavora.common.net.AccountDetail;
import com.quavora.common.utils.StringUtils;
import com.quavora.common.utils.ToastUtils;
import com.quavora.network.library.BaseResponse;
import com.quavora.network.library.RequestListener;

public class ModifyNicknameActivity extends BaseActivity {
  public EditText nicknameEditText;
  public Button submitButton;

  @Override
  public void afterCreate(Bundle savedInstanceState) {
    nicknameEditText = (EditText) findViewById(R.id.modify_nickname_edit);
    submitButton = (Button) findViewById(R.id.modify_nickname_submit);

    String nickname = getIntent().getStringExtra("MODIFY_NICK_NAME");
    if (StringUtils.isNotEmpty(nickname)) {
      nicknameEditText.setText(nickname);
    }

    submitButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        String nickname = nicknameEditText.getText().toString().trim();
        if (StringUtils.isEmpty(nickname)) {
          ToastUtils.toast("请输入昵称");
          return;
        }

        // The limit counts Java chars, so a 64-character name passes and a 65-character one is
        // rejected; a character outside the Basic Multilingual Plane counts as two.
        if (nickname.length() > 64) {
          ToastUtils.toast("昵称过长，最多64个字符");
          return;
        }

        // The avatar argument is null here, while MyActivity makes the same call with a null
        // nickname to change only the avatar.
        NetworkManager.getInstance().accountInfoModify(nickname, null, new RequestListener<BaseResponse>() {
          @Override
          public void onSuccess(BaseResponse response) {
            AccountDetail account = ArtisanAccount.getInstance().getAccount();
            // The saved account is changed only after the server accepts the name, so a failed
            // request leaves local data untouched.
            account.nickname = nickname;
            ArtisanAccount.getInstance().saveAccount(account);
            ToastUtils.toast("修改成功");
            setResult(Activity.RESULT_OK);
            ModifyNicknameActivity.this.finish();
          }

          @Override
          public void onFailed(VolleyError error) {
            NetworkManager.HandleNetworkException(ModifyNicknameActivity.this, error);
          }
        });
      }
    });
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_modify_nickname;
  }
}
