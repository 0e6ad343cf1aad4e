/*
 * Shows the user's authentication details for JuLing signing and submits them to get a sign URL.
 * afterCreate fills the name, mobile and ID card fields and the bank card item from the server,
 * and closes the screen if that fetch fails. The user can replace the card by picking one in
 * BankCardActivity, whose result comes back through onActivityResult. The sign button sends the
 * current field values, with the card number taken from the bank card item's title, and a returned
 * sign URL opens JuLingWxCodeActivity.
 */
package com.quavora.artisan.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.quavora.artisan.R;
import com.quavora.artisan.net.WalletService;
import com.quavora.artisan.request.wallet.JuLingAuthenticationInfoRequest;
import com.quavora.artisan.response.JuLingAuthenticationInfoResponse;
import com.quavora.artisan.response.vo.ArtisanWithdrawCashAcountVO;
import com.quavora.artisan.response.wallet.JuLingAuthInfoResponse;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.net.APIError;
import com.quavora.common.net.RetrofitManager;
import com.quavora.common.net.bus.ServiceCallBack;
import com.quavora.common.utils.StringUtils;
import com.quavora.common.utils.ToastUtils;
import com.quavora.common.view.SettingItemView;

/**
 * 聚灵鉴权页面
 * <p>
 * 展示 用户认证信息，并引导用户签约
 */
public class JuLingAuthenticationActivity extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, JuLingAuthenticationActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_juling_authentication;
    }

    /**
     * Bound in afterCreate before the fetch starts, so the response callback can fill them.
     */
    public EditText nameET;
    public EditText mobileET;
    public EditText idCardET;
    public SettingItemView bankCardItem;

    @Override
    public void afterCreate(Bundle savedInstanceState) {

        nameET = findViewById(R.id.et_juling_name);
        mobileET = findViewById(R.id.et_juling_phone);
        idCardET = findViewById(R.id.et_juling_id_card);
        bankCardItem = findViewById(R.id.item_juling_bank_card);

        // 获取认证信息
        showLoading(null);
        RetrofitManager.getInstance().create(WalletService.class)
                .getJuLingAuthenticationInfo()
                .enqueue(new ServiceCallBack<JuLingAuthInfoResponse>() {
                    @Override
                    public void success(JuLingAuthInfoResponse response) {
                        hideLoading();
                        // A null body leaves the form empty and does not touch the sign button.
                        if (response == null) return;
                        nameET.setText(response.name);
                        mobileET.setText(response.mobile);
                        idCardET.setText(response.identityCard);
                        // The card number is kept in the item's title; the sign handler reads it
                        // back from there.
                        bankCardItem.setTitle(response.cardNo);
                        // The sign button is made visible only after the details have loaded.
                        findViewById(R.id.tv_juling_sign).setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void error(APIError e) {
                        hideLoading();
                        ToastUtils.toast(e.message);
                        // Without details there is nothing to sign, so the screen closes after the
                        // toast.
                        finish();
                    }
                });

        bankCardItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onActivityResult matches request code 1 to accept the picked account.
                startActivityForResult(new Intent(JuLingAuthenticationActivity.this, BankCardActivity.class), 1);
            }
        });

        // 提交签约
        findViewById(R.id.tv_juling_sign).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the card number is checked; name, mobile and ID card are sent as typed,
                // after trimming.
                String accountNumber = bankCardItem.getTitle().toString().trim();
                if (StringUtils.isEmpty(accountNumber)) {
                    ToastUtils.toast("请选择认证银行卡号");
                    return;
                }

                String name = nameET.getText().toString().trim();
                String mobile = mobileET.getText().toString().trim();
                String identityCard = idCardET.getText().toString().trim();

                JuLingAuthenticationInfoRequest postRequest = new JuLingAuthenticationInfoRequest();
                postRequest.name = name;
                postRequest.mobile = mobile;
                postRequest.identityCard = identityCard;
                postRequest.cardNo = accountNumber;

                showLoading(null);
                RetrofitManager.getInstance().create(WalletService.class)
                        .submitJuLingAuthenticationInfo(postRequest)
                        .enqueue(new ServiceCallBack<JuLingAuthenticationInfoResponse>() {
                            @Override
                            public void success(JuLingAuthenticationInfoResponse response) {
                                hideLoading();
                                // Without a URL there is no code to show, so the user is told to
                                // contact support and stays on this screen.
                                if (response == null || TextUtils.isEmpty(response.signUrl)) {
                                    ToastUtils.toastMiddle("获取聚灵签约微信二维码失败，请联系客服处理！");
                                    return;
                                }
                                // 打开签约二维码页面
                                JuLingWxCodeActivity.start(JuLingAuthenticationActivity.this, response.signUrl);
                            }

                            @Override
                            public void error(APIError e) {
                                hideLoading();
                                // The form stays filled, so the user can submit again.
                                ToastUtils.toast(e.message);
                            }
                        });
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result for request 1 updates the card.
        if (resultCode == RESULT_OK && requestCode == 1) {
            if (data == null) return;
            // The picked account comes back as a Serializable under "Account"; if it is missing or
            // null, the current card stays unchanged.
            ArtisanWithdrawCashAcountVO accountVo = (ArtisanWithdrawCashAcountVO) data.getSerializableExtra("Account");
            if (accountVo != null) {
                bankCardItem.setTitle(accountVo.accountNumber);
            }
        }
    }
}
