/*
 * Shows and resubmits a user's real-name authentication details. On creation it loads the saved
 * name, mobile, ID number and bank card from WalletService, prefills the form and shows the status
 * name, and it makes the commit button visible only for the statuses "unupload" and "infoLack".
 * Tapping the card row opens BankCardActivity for a result that replaces the card number.
 * Committing sends the form with the loaded id and closes the screen after the user dismisses a
 * notice.
 */
package com.quavora.artisan.wallet;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quavora.artisan.R;
import com.quavora.artisan.net.WalletService;
import com.quavora.artisan.request.wallet.WeihuoAuthenticationInfoRequest;
import com.quavora.artisan.response.vo.ArtisanWithdrawCashAcountVO;
import com.quavora.artisan.response.wallet.WeihuoAuthInfoResponse;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.net.APIError;
import com.quavora.common.net.RetrofitManager;
import com.quavora.common.net.bus.ServiceCallBack;
import com.quavora.common.net.data.BaseResponse;
import com.quavora.common.utils.StringUtils;
import com.quavora.common.utils.ToastUtils;
import com.quavora.common.view.SettingItemView;

/**
 * 微伙实名认证信息
 */
public class WeihuoAuthenticationActivity extends BaseActivity {
    public static void start(Context context) {
        Intent intent = new Intent(context, WeihuoAuthenticationActivity.class);
        context.startActivity(intent);
    }

    public EditText nameET;
    public EditText mobileET;
    public EditText idCardET;
    public SettingItemView bankCardItem;
    public TextView hintTV;
    /**
     * Record id from the loaded info, echoed back in the submit request; it stays null until the
     * load succeeds with a body.
     */
    public Integer id;

    @Override
    public int getLayoutId() {
        return R.layout.ac_weihuo_auth;
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        hintTV = findViewById(R.id.hint);
        nameET = findViewById(R.id.et_name);
        mobileET = findViewById(R.id.et_mobile);
        idCardET = findViewById(R.id.et_idcard);
        bankCardItem = findViewById(R.id.select_cash_acount);

        // The loader stays up until one of the two callbacks hides it.
        showLoading(null);

        RetrofitManager.getInstance().create(WalletService.class).getWeihuoAuthenticationInfo().enqueue(
                new ServiceCallBack<WeihuoAuthInfoResponse>() {
                    @Override
                    public void success(WeihuoAuthInfoResponse resp) {
                        hideLoading();
                        // A null body only hides the loader, so the fields stay empty and id stays
                        // null.
                        if (resp == null) {
                            return;
                        }

                        nameET.setText(resp.name);
                        mobileET.setText(resp.mobile);
                        idCardET.setText(resp.identityCard);
                        bankCardItem.setTitle(resp.cardNo);

                        id = resp.id;

                        // Visibility is only ever turned on here; other status codes leave the
                        // button as the layout sets it.
                        if ("unupload".equals(resp.authCode) || "infoLack".equals(resp.authCode)) {
                            findViewById(R.id.btn_commit).setVisibility(View.VISIBLE);
                        }
                        // The status name is shown for every status code, not just the
                        // resubmittable ones.
                        hintTV.setVisibility(View.VISIBLE);
                        hintTV.setText(resp.authName);
                    }

                    @Override
                    public void error(APIError error) {
                        hideLoading();
                        ToastUtils.toast(error.message);

                        // A failed load closes the screen rather than leaving an empty form.
                        finish();
                    }
                }
        );

        bankCardItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onActivityResult matches request code 1 to read the chosen account.
                startActivityForResult(new Intent(WeihuoAuthenticationActivity.this, BankCardActivity.class), 1);
            }
        });

        findViewById(R.id.btn_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the bank card is checked; name, mobile and ID number are sent as typed,
                // even when empty.
                String bankCard = bankCardItem.getTitle().toString().trim();
                if (StringUtils.isEmpty(bankCard)) {
                    ToastUtils.toast("请选择认证银行卡号");
                    return;
                }

                String name = nameET.getText().toString().trim();
                String mobile = mobileET.getText().toString().trim();
                String idcard = idCardET.getText().toString().trim();

                WeihuoAuthenticationInfoRequest req = new WeihuoAuthenticationInfoRequest();
                req.name = name;
                req.mobile = mobile;
                req.identityCard = idcard;
                req.cardNo = bankCard;
                // id comes from the load callback and may be null if no body was returned.
                req.id = id;

                showLoading(null);
                RetrofitManager.getInstance().create(WalletService.class).submitWeihuoAuthenticationInfo(req).enqueue(
                        new ServiceCallBack<BaseResponse>() {
                            @Override
                            public void success(BaseResponse resp) {
                                hideLoading();

                                // The dialog is non-cancelable, so the screen can only finish
                                // through its button.
                                new AlertDialog.Builder(WeihuoAuthenticationActivity.this)
                                        .setTitle("提示")
                                        .setMessage("稍后您将收到“小猪算账”的注册短信通知，点击短信链接完成“小猪算账”后续注册流程。全新打款渠道大大缩短提现到账时间！感谢您的配合！如遇到注册问题，请您及时联系星桥客服人员！")
                                        .setCancelable(false)
                                        .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                finish();
                                            }
                                        })
                                        .show();
                            }

                            @Override
                            public void error(APIError error) {
                                hideLoading();
                                // On a submit error the screen stays open with the form intact, so
                                // the user can retry.
                                ToastUtils.toast(error.message);
                            }
                        }
                );
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 1 that carries data updates the card; a cancel
        // keeps the previous number.
        if (resultCode == RESULT_OK && requestCode == 1 && data != null) {
            ArtisanWithdrawCashAcountVO acount = (ArtisanWithdrawCashAcountVO) data.getSerializableExtra("Account");

            if (acount != null) {
                // The account is read from the "Account" extra; if that extra is missing, the
                // title is left unchanged.
                bankCardItem.setTitle(acount.accountNumber);
            }
        }
    }
}
