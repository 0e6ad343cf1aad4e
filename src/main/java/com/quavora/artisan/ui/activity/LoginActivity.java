/*
 * Runs the SMS-code login screen. On creation it fetches the global config to check for an app
 * update, enables submit only while both input fields are non-empty, and goes straight to
 * MainActivity if an account is already logged in. Tapping send-code validates the input, checks
 * registration in isLogin, then fetches an image captcha into a reusable dialog whose positive
 * button calls sendCode; captchaToken is cleared after every send attempt, so each SMS request
 * needs a fresh captcha. Submitting clears cookies, logs in, loads account details, and
 * loginSuccess broadcasts events, binds push data and opens MainActivity.
 */
package com.quavora.artisan.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.quavora.artisan.R;
import com.quavora.artisan.manager.AppUpdateManager;
import com.quavora.artisan.manager.GlobalConfigUtils;
import com.quavora.artisan.manager.NetworkManager;
import com.quavora.artisan.net.GlobalService;
import com.quavora.artisan.net.IAccountService;
import com.quavora.artisan.response.AccountResponse;
import com.quavora.artisan.response.CheckUserRegisterResponse;
import com.quavora.artisan.response.GetInitConfigRequest;
import com.quavora.artisan.response.GlobalConfigResponse;
import com.quavora.artisan.response.LoginResponse;
import com.quavora.artisan.response.ValidationCodeCaptchaResponse;
import com.quavora.artisan.response.vo.AppUpdateVO;
import com.quavora.artisan.utils.ValueValidator;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.manager.ArtisanAccount;
import com.quavora.common.manager.EventConsts;
import com.quavora.common.manager.EventManager;
import com.quavora.common.manager.PushService;
import com.quavora.common.net.APIError;
import com.quavora.common.net.RetrofitManager;
import com.quavora.common.net.bus.ServiceCallBack;
import com.quavora.common.net.data.BaseResponse;
import com.quavora.common.utils.SpUtil;
import com.quavora.common.utils.StringUtils;
import com.quavora.common.utils.ToastUtils;
import com.quavora.network.library.RequestListener;
import com.quavora.network.library.cookie.CookieManager;
import com.tencent.bugly.Bugly;

/**
 * 登录页面
 */

public class LoginActivity extends BaseActivity {

    public EditText mobileEditText, codeEditText;
    public Button sendCodeButton, submitButton, closeButton;
    public CheckBox privacyCB;
    /**
     * These location values go to the login request as they are; they stay null or 0 unless
     * isLogin fills them for an unregistered number.
     */
    public String address, cityId, districtId;
    /**
     * Built once by showCaptchaDialog and reused. captchaImageView and captchaEditText belong to
     * its view, so they stay null until the dialog is first built.
     */
    public AlertDialog captchaDialog;
    public ImageView captchaImageView;
    public EditText captchaEditText;
    /**
     * Token from the latest valid captcha response. sendCode will not send while it is empty, and
     * both send callbacks null it, so a token is used for at most one request.
     */
    public String captchaToken;

    public double latitude;
    public double longitude;

    /**
     * Countdown started only after a code is sent successfully; it drives the send button's label
     * and re-enables the button when it ends.
     */
    public SMSTimeCount smsTime;
    // 是否需要定位
    public boolean mNeedLocation = false;

    /**
     * FLAG_ACTIVITY_SINGLE_TOP reuses an instance already on top of the task instead of stacking a
     * second login screen.
     */
    public static void Start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    /**
     * The logged-in check runs last, after every view and listener is set up, and simply finishes
     * this screen.
     */
    @Override
    public void afterCreate(Bundle savedInstanceState) {

        // 获取全局配置并检查版本升级
        RetrofitManager.getInstance().create(GlobalService.class).getInitConfig(new GetInitConfigRequest()).enqueue(new ServiceCallBack<GlobalConfigResponse>() {
            @Override
            public void success(final GlobalConfigResponse globalConfigResponse) {
                // A null response skips the update check entirely, while a null appUpdate still
                // reaches AppUpdateManager with newest set to false.
                if (globalConfigResponse == null) return;
                AppUpdateVO appUpdateVO = globalConfigResponse.appUpdate;
                // newest is true only when the server's versionCode equals the locally saved
                // version code.
                boolean newest = (appUpdateVO != null && appUpdateVO.versionCode == GlobalConfigUtils.getInstance().getSavedVersionCode());
                AppUpdateManager.update(LoginActivity.this, appUpdateVO, newest);
            }

            @Override
            public void error(APIError apiError) {
                ToastUtils.toast(apiError.message);
            }
        });

        // 60,000 ms in total with one tick per 1,000 ms; onTick truncates, so 59,990 ms left shows
        // 59.
        smsTime = new SMSTimeCount(60 * 1000, 1000);
        mobileEditText = (EditText) findViewById(R.id.mobile);
        codeEditText = (EditText) findViewById(R.id.code);
        sendCodeButton = (Button) findViewById(R.id.send_code);
        submitButton = (Button) findViewById(R.id.submit);
        // Submit starts disabled and gray until both watchers below find text in both fields.
        submitButton.setEnabled(false);
        submitButton.setBackgroundResource(R.drawable.bg_gray_button);
        closeButton = (Button) findViewById(R.id.iv_cancel_login);
        closeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        privacyCB = (CheckBox) findViewById(R.id.privacy);
        findViewById(R.id.tv_protocol).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebActivity.Start(LoginActivity.this, "https://merchant.vendor.example/security/register/agreement.html", "用户协议");
            }
        });
        findViewById(R.id.tv_private_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebActivity.Start(LoginActivity.this, "https://www.vendor.example/artisan/message/privacy.html", "隐私政策");
            }
        });
        mobileEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each watcher combines its own new text with the other field's current text, so
                // submit is enabled only while both fields are non-empty.
                if (StringUtils.isNotEmpty(s.toString()) && StringUtils.isNotEmpty(codeEditText.getText().toString())) {
                    submitButton.setEnabled(true);
                    submitButton.setBackgroundResource(R.drawable.bg_base_button);
                } else {
                    submitButton.setEnabled(false);
                    submitButton.setBackgroundResource(R.drawable.bg_gray_button);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        codeEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Mirror of the mobile watcher, with the roles of the two fields swapped.
                if (StringUtils.isNotEmpty(s.toString()) && StringUtils.isNotEmpty(mobileEditText.getText().toString())) {
                    submitButton.setEnabled(true);
                    submitButton.setBackgroundResource(R.drawable.bg_base_button);
                } else {
                    submitButton.setEnabled(false);
                    submitButton.setBackgroundResource(R.drawable.bg_gray_button);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        privacyCB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            }
        });

        sendCodeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Checks run in a fixed order (empty, format, privacy box); the first failure
                // shows its toast and stops before any request is made.
                String mobile = mobileEditText.getText().toString().trim();
                if (StringUtils.isEmpty(mobile)) {
                    ToastUtils.toast("请输入手机号");
                    return;
                }
                if (!ValueValidator.isValidMobile(mobile)) {
                    ToastUtils.toast("手机号格式不正确");
                    return;
                }
                if (!privacyCB.isChecked()) {
                    ToastUtils.toast("请勾选同意后在登录！");
                    return;
                }
                isLogin();
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                final String mobile = mobileEditText.getText().toString().trim();
                if (StringUtils.isEmpty(mobile)) {
                    ToastUtils.toast("请输入手机号");
                    return;
                }
                String validationCode = codeEditText.getText().toString().trim();
                if (StringUtils.isEmpty(mobile)) {
                    ToastUtils.toast("请输入手机号");
                    return;
                }
                if (StringUtils.isEmpty(validationCode)) {
                    ToastUtils.toast("请输入验证码");
                    return;
                }
                if (!privacyCB.isChecked()) {
                    ToastUtils.toast("请勾选同意后在登录！");
                    return;
                }
                // cityId is required only when mNeedLocation is true; isLogin sets that flag to
                // false.
                if (mNeedLocation && StringUtils.isEmpty(cityId)) {
                    ToastUtils.toast("未能获取到城市信息，请检查您的权限是否开启");
                    return;
                }
                showLoading(null);

                // Stored cookies are cleared before logging in, so the request carries none left
                // over from an earlier session.
                CookieManager.getInstance(LoginActivity.this).getJavaNetCookieJar().removeAll();
                // districtId, latitude and longitude are turned into strings by concatenation, so
                // a null districtId is sent as the text "null".
                NetworkManager.getInstance(LoginActivity.this).userLogin(mobile, validationCode, cityId, "", districtId + "",
                        latitude + "", longitude + "", address, new RequestListener<LoginResponse>() {
                            @Override
                            public void onSuccess(final LoginResponse loginResponse) {
                                // Account details are fetched only after login succeeds. The
                                // account is saved to ArtisanAccount before loginSuccess, which
                                // reads it back for push binding.
                                NetworkManager.getInstance().getAccountDetail(new RequestListener<AccountResponse>() {
                                    @Override
                                    public void onSuccess(AccountResponse accountResponse) {
                                        ArtisanAccount.getInstance().saveAccount(accountResponse.account);
                                        loginSuccess(loginResponse, mobile);
                                    }

                                    @Override
                                    public void onFailed(VolleyError error) {
                                        // Each failure path hides the loading indicator itself,
                                        // because loginSuccess is the only other place in this
                                        // chain that hides it.
                                        hideLoading();
                                        NetworkManager.HandleNetworkException(LoginActivity.this, error);
                                    }
                                });
                            }

                            @Override
                            public void onFailed(VolleyError error) {
                                hideLoading();
                                NetworkManager.HandleNetworkException(LoginActivity.this, error);
                            }
                        });
            }
        });

        // An existing session skips this screen, even though the config request above is already
        // in flight.
        if (ArtisanAccount.getInstance().isLogin()) {
            MainActivity.Start(this);
            finish();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Runs only after both the login and the account-detail requests succeed.
     */
    public final void loginSuccess(LoginResponse loginResponse, String mobile) {

        hideLoading();
        ToastUtils.toast("登录成功");

        // The account in the response is stamped with the number the user typed, and that value is
        // then bound to push.
        loginResponse.account.mobile = mobile;

        EventManager.getInstance().post(new EventConsts.LoginEvent());
        EventManager.getInstance().post(new EventConsts.RefreshUncompletedOrderEvent());
        EventManager.getInstance().post(new EventConsts.RefreshNewOrderEvent());

        // 推送绑定cityId、accountId、mobile
        if (ArtisanAccount.getInstance().isLogin()) {
            // The push city tag prefers the "cityId" value saved in preferences and falls back to
            // the saved account's cityId when that value is empty.
            String replaceCityId = SpUtil.findString("cityId");
            if (TextUtils.isEmpty(replaceCityId)) {
                replaceCityId = ArtisanAccount.getInstance().getAccount().cityId;
            }
            PushService.bindAccount(loginResponse.account.id);
            PushService.bindMobile(loginResponse.account.mobile);
            PushService.bindTags(replaceCityId, ArtisanAccount.getInstance().getAccountType());
        }

        // The crash-report user id is set to the logged-in account id.
        Bugly.setUserId(this, loginResponse.account.id);

        MainActivity.Start(this);
        finish();
    }


    /**
     * 短信验证倒计时
     */
    public class SMSTimeCount extends CountDownTimer {

        /**
         * The total time and the tick interval are in milliseconds, as CountDownTimer expects.
         */
        public SMSTimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程
            // The button keeps its gray look on every tick and shows the whole seconds left.
            sendCodeButton.setBackgroundResource(R.drawable.bg_gray_button);
            sendCodeButton.setText(String.format("剩余%1$s秒", millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // The send button stays disabled for the whole countdown and only becomes usable again
            // here.
            sendCodeButton.setEnabled(true);
            sendCodeButton.setBackgroundResource(R.drawable.bg_base_button);
            sendCodeButton.setText(String.format("再次发送"));
        }
    }

    /**
     * Runs the registration check only when cityId is empty. Once an unregistered number has
     * filled cityId, later taps go straight to the captcha step.
     */
    public final void isLogin() {
        if (TextUtils.isEmpty(cityId)) {
            showLoading("");
            RetrofitManager.getInstance().create(IAccountService.class).checkUserRegister(mobileEditText.getText().toString())
                    .enqueue(new ServiceCallBack<CheckUserRegisterResponse>() {
                        @Override
                        public void success(CheckUserRegisterResponse checkUserRegisterResponse) {
                            hideLoading();
                            // A null response ends the flow silently, with no captcha shown.
                            if (checkUserRegisterResponse != null) {
                                mNeedLocation = false;
                                if (!checkUserRegisterResponse.registed) {
                                    // These fixed location values are filled in only for an
                                    // unregistered number; a registered number leaves the fields
                                    // as they are.
                                    cityId = "110100";
                                    districtId = "110114";
                                    longitude = 116.315140;
                                    latitude = 40.064363;
                                    address = "示例大厦";
                                }
                                // 发送验证码之前先请求图形验证码
                                requestCaptchaBeforeSend();
                            }
                        }

                        @Override
                        public void error(APIError apiError) {
                            hideLoading();
                            ToastUtils.toast(apiError.getMessage());
                        }
                    });
        } else {
            // 发送验证码之前先请求图形验证码
            requestCaptchaBeforeSend();
        }
    }

    /**
     * Shows the captcha dialog only when the response carries both a token and an image.
     */
    public final void requestCaptchaBeforeSend() {
        showLoading(null);
        RetrofitManager.getInstance().create(IAccountService.class).getValidationCodeCaptcha()
                .enqueue(new ServiceCallBack<ValidationCodeCaptchaResponse>() {
                    @Override
                    public void success(ValidationCodeCaptchaResponse captchaResponse) {
                        hideLoading();
                        if (!isValidCaptchaResponse(captchaResponse)) {
                            ToastUtils.toast("获取图形验证码失败");
                            return;
                        }
                        showCaptchaDialog(captchaResponse);
                    }

                    @Override
                    public void error(APIError apiError) {
                        hideLoading();
                        ToastUtils.toast(apiError.getMessage());
                    }
                });
    }

    public final boolean isValidCaptchaResponse(ValidationCodeCaptchaResponse response) {
        // Valid only when the response is non-null and both captchaToken and captcha are
        // non-empty.
        return response != null && !TextUtils.isEmpty(response.captchaToken) && !TextUtils.isEmpty(response.captcha);
    }

    public final void showCaptchaDialog(ValidationCodeCaptchaResponse response) {
        // The dialog and its views are inflated once; later calls reuse them and only refresh the
        // image and clear the input.
        if (captchaDialog == null) {
            View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_captcha_validation, null);
            captchaImageView = (ImageView) dialogView.findViewById(R.id.captcha_image);
            captchaEditText = (EditText) dialogView.findViewById(R.id.captcha_code);
            TextView refreshTextView = (TextView) dialogView.findViewById(R.id.captcha_refresh);
            refreshTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    refreshCaptcha();
                }
            });

            captchaDialog = new AlertDialog.Builder(this)
                    .setTitle("图形验证码")
                    .setView(dialogView)
                    .setNegativeButton("取消", null)
                    .setPositiveButton("发送验证码", null)
                    .create();
            // The positive button's listener is replaced after the dialog is shown, because a
            // listener given to the builder closes the dialog on click. With this, the dialog
            // stays open when sendCode rejects the input or the send fails.
            captchaDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    captchaDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            sendCode();
                        }
                    });
                }
            });
        }

        // The token and image are updated before any show, and the input is cleared, so an old
        // answer is never sent with a new token.
        updateCaptcha(response);
        if (captchaEditText != null) {
            captchaEditText.setText("");
        }
        if (!captchaDialog.isShowing()) {
            captchaDialog.show();
        }
    }

    /**
     * Swaps in a new captcha inside the open dialog without reopening it; on an invalid response
     * the old token and image stay.
     */
    public final void refreshCaptcha() {
        showLoading(null);
        RetrofitManager.getInstance().create(IAccountService.class).getValidationCodeCaptcha()
                .enqueue(new ServiceCallBack<ValidationCodeCaptchaResponse>() {
                    @Override
                    public void success(ValidationCodeCaptchaResponse response) {
                        hideLoading();
                        if (!isValidCaptchaResponse(response)) {
                            ToastUtils.toast("获取图形验证码失败");
                            return;
                        }
                        updateCaptcha(response);
                        if (captchaEditText != null) {
                            captchaEditText.setText("");
                        }
                    }

                    @Override
                    public void error(APIError apiError) {
                        hideLoading();
                        ToastUtils.toast(apiError.getMessage());
                    }
                });
    }

    public final void updateCaptcha(ValidationCodeCaptchaResponse response) {
        // The token is stored even when no image view exists yet, which can happen if this runs
        // before the dialog is built.
        captchaToken = response.captchaToken;
        if (captchaImageView == null) {
            return;
        }
        try {
            String imageData = response.captcha;
            // Anything up to the first comma is dropped, so "data:image/png;base64,AAAA" becomes
            // "AAAA"; input with no comma is decoded whole.
            int index = imageData.indexOf(",");
            if (index >= 0) {
                imageData = imageData.substring(index + 1);
            }
            // Base64.decode throws IllegalArgumentException on malformed input, and
            // decodeByteArray returns null for bytes that are not an image. Both cases lead to the
            // same toast.
            byte[] decoded = Base64.decode(imageData, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(decoded, 0, decoded.length);
            if (bitmap != null) {
                captchaImageView.setImageBitmap(bitmap);
            } else {
                ToastUtils.toast("图形验证码解析失败");
            }
        } catch (IllegalArgumentException e) {
            ToastUtils.toast("图形验证码解析失败");
        }
    }

    public final void sendCode() {
        String mobile = mobileEditText.getText().toString().trim();
        String captchaCode = captchaEditText == null ? "" : captchaEditText.getText().toString().trim();
        // With no token there is nothing to verify against, so a new captcha is fetched instead of
        // sending.
        if (TextUtils.isEmpty(captchaToken)) {
            ToastUtils.toast("图形验证码已过期，请重新获取");
            refreshCaptcha();
            return;
        }
        if (TextUtils.isEmpty(captchaCode)) {
            ToastUtils.toast("请输入图形验证码");
            return;
        }
        showLoading(null);
        RetrofitManager.getInstance().create(IAccountService.class)
                .sendValidationCode(mobile, captchaToken, captchaCode)
                .enqueue(new ServiceCallBack<BaseResponse>() {
                    @Override
                    public void success(BaseResponse response) {
                        hideLoading();
                        // On success the dialog closes, the 60-second countdown starts and the
                        // send button is disabled. The token is cleared so the next send needs a
                        // new captcha.
                        if (captchaDialog != null && captchaDialog.isShowing()) {
                            captchaDialog.dismiss();
                        }
                        ToastUtils.toast("发送验证码成功");
                        smsTime.start();
                        sendCodeButton.setEnabled(false);
                        captchaToken = null;
                    }

                    @Override
                    public void error(APIError apiError) {
                        hideLoading();
                        ToastUtils.toast(apiError.getMessage());
                        // On failure the token is discarded and a fresh captcha is loaded into the
                        // still-open dialog for another try.
                        captchaToken = null;
                        refreshCaptcha();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A dialog still showing is dismissed so its window does not outlive the activity.
        if (captchaDialog != null && captchaDialog.isShowing()) {
            captchaDialog.dismiss();
        }
        // The timer is cancelled so no more ticks arrive, and onFinish is then called directly to
        // put the send button back in its idle state.
        smsTime.cancel();
        smsTime.onFinish();
    }
}
