/*
 * Withdrawal screen for the artisan wallet. When the screen is created it loads the default cash
 * account, the withdrawal rule text and the identity-verification status, and it reloads the
 * wallet detail on every resume. The wallet detail is kept in response. It drives both the live
 * fee preview for the amount field and the submit button, which either leads to contract signing
 * or sends the withdrawal. mDefaultAccount is the account used on submit. It is replaced by the
 * loaded default, by a card picked in BankCardActivity, or by the first card reloaded after a
 * CreateBank event. When the screen is opened for a monthly statement, the amount comes from the
 * intent and is locked, and the statement id is sent with the request.
 */
package com.quavora.artisan.wallet;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.VolleyError;
import com.quavora.artisan.R;
import com.quavora.artisan.manager.NetworkManager;
import com.quavora.artisan.net.IAccountService;
import com.quavora.artisan.net.WalletService;
import com.quavora.artisan.response.ArtisanAuthDetailResponse;
import com.quavora.artisan.response.ArtisanDefaultWithdrawCashAccountResponse;
import com.quavora.artisan.response.WithdrawRuleResponse;
import com.quavora.artisan.response.vo.ArtisanBank;
import com.quavora.artisan.response.vo.ArtisanWithdrawCashAcountVO;
import com.quavora.artisan.response.vo.BranchBank;
import com.quavora.artisan.response.wallet.ArtisanBanksResponse;
import com.quavora.artisan.response.wallet.WalletDetailResponse;
import com.quavora.artisan.ui.activity.AuthenticationActivity;
import com.quavora.artisan.ui.activity.AuthenticationFailedActivity;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.manager.ArtisanAccount;
import com.quavora.common.manager.EventConsts;
import com.quavora.common.net.APIError;
import com.quavora.common.net.RetrofitManager;
import com.quavora.common.net.bus.NetTransformer;
import com.quavora.common.net.bus.RxNetSubcriber;
import com.quavora.common.net.bus.ServiceCallBack;
import com.quavora.common.net.data.BaseResponse;
import com.quavora.common.utils.StringUtils;
import com.quavora.common.utils.StyleUtils;
import com.quavora.common.utils.ToastUtils;
import com.quavora.common.view.SettingItemView;
import com.quavora.common.view.TitleBar;
import com.quavora.network.library.RequestListener;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;

public class WithdrawActivity extends BaseActivity {

    /** 提现账户 */
    public SettingItemView  mBankCardItem;

    public EditText        amountEditText;
    public TextView        withdrawRuleTextView;
    public Button          submitButton;

    /** 提现状态 */
    public TitleBar mTitleBar;
    /** 手续费及到账金额提示 */
    public TextView mFeeEt;

    /**
     * First card from the last bank-list reload; a reload that returns no cards keeps the previous
     * value.
     */
    public ArtisanBank artisanBank;

    public BranchBank branchBank;
    /**
     * Account that submit withdraws to; submit refuses with a toast while it is null.
     */
    public ArtisanWithdrawCashAcountVO mDefaultAccount;


    /**
     * Last wallet detail loaded in onResume. While it is null the fee preview stays empty and the
     * balance check on submit is skipped.
     */
    public WalletDetailResponse response;
    // 月结账单提现，转入的月结单Id
    public int mMonthlyOrderId =0;
    // 月结账单提现，申请提现的金额
    public BigDecimal mMonthlyWithdrawAmount;

    /**
     * Starts without the monthly extras, so mMonthlyOrderId stays 0 and the amount can be typed
     * freely.
     */
    public static void Start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, WithdrawActivity.class);
        context.startActivity(intent);
    }

    /**
     * Shows the picked branch name as the account item title; mDefaultAccount is left unchanged.
     */
    public void onEvent(EventConsts.SelectBranchBankEvent event) {
        branchBank = (BranchBank) event.getData();
        mBankCardItem.setTitle(branchBank.name);
    }

    /**
     * WithdrawBankActivity posts this event after saving an account. The bank list is reloaded and
     * the first card is shown and becomes the account that submit uses. If the list is empty, the
     * earlier artisanBank, title and account stay.
     */
    public void onEvent(EventConsts.CreateBank event) {
        showLoading(null);
        RetrofitManager.getInstance().create(WalletService.class).getArtisanBanks()
                       .enqueue(new ServiceCallBack<ArtisanBanksResponse>() {
                           @Override
                           public void success(ArtisanBanksResponse response) {
                               hideLoading();
                               if (response == null) {
                                   return;
                               }
                               if (response.banks != null && response.banks.size() > 0) {
                                   artisanBank = response.banks.get(0);
                               }
                               if (artisanBank != null) {
                                   mBankCardItem.setTitle(artisanBank.bankCardNumber);
                                   mDefaultAccount = new ArtisanWithdrawCashAcountVO();
                                   // The bank id arrives as a string but the account id is an int.
                                   // A non-numeric id throws NumberFormatException from this
                                   // callback. Only id and accountNumber are filled, so typeCode
                                   // stays null here.
                                   mDefaultAccount.id = Integer.parseInt(artisanBank.id);
                                   mDefaultAccount.accountNumber = artisanBank.bankCardNumber;
                               }
                           }

                           @Override
                           public void error(APIError e) {
                               hideLoading();
                               ToastUtils.toast(e.getMessage());
                           }
                       });
    }


    @Override
    public int getLayoutId() { return R.layout.activity_withdraw; }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        Observable<? extends BaseResponse> defaultAccount= RetrofitManager.getInstance()
                .create(WalletService.class)
                .getDefaultAccount();

        Observable<? extends BaseResponse> withdrawRule = RetrofitManager.getInstance()
                .create(WalletService.class)
                .getWithdrawRule();

        Observable<? extends BaseResponse> authenticationDetail = RetrofitManager.getInstance()
                .create(IAccountService.class)
                .getAuthenticationDetail();

        // The three requests are merged, so onNext gets each response as it arrives, in any order,
        // and branches on its concrete type. Loading is shown on subscribe and hidden either on
        // onComplete, after all three finish, or on onError, which ends the merged stream.
        Observable.<BaseResponse>merge(defaultAccount, withdrawRule, authenticationDetail
        ).compose(new NetTransformer<BaseResponse>())
                .subscribe(new RxNetSubcriber<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading(null);
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        if(response instanceof ArtisanDefaultWithdrawCashAccountResponse){
                            ArtisanDefaultWithdrawCashAccountResponse data = (ArtisanDefaultWithdrawCashAccountResponse)response;
                            // A default account without a name is ignored, and mDefaultAccount
                            // keeps whatever it held.
                            if (data != null && !TextUtils.isEmpty(data.accountName)) {
                                mDefaultAccount = new ArtisanWithdrawCashAcountVO();
                                mDefaultAccount.id = data.id;
                                mDefaultAccount.accountName = data.accountName;
                                mDefaultAccount.accountNumber = data.accountNumber;
                                mDefaultAccount.typeCode = data.typeCode;
                                mBankCardItem.setTitle(data.accountNumber);
                            }
                        }else if(response instanceof WithdrawRuleResponse){
                            WithdrawRuleResponse data = (WithdrawRuleResponse)response;
                            // The rule text is HTML; LinkMovementMethod makes its links tappable.
                            withdrawRuleTextView.setText(Html.fromHtml(data.withdrawRule, 0));
                            withdrawRuleTextView.setMovementMethod(LinkMovementMethod.getInstance());
                        }else if(response instanceof ArtisanAuthDetailResponse){
                            ArtisanAuthDetailResponse data = (ArtisanAuthDetailResponse) response;
                            final String authenticationStatus =  data.statusCode;
                            // Only a non-empty status other than AUTHENTICATED leads to the
                            // prompt; an empty status shows no dialog.
                            if (!TextUtils.isEmpty(authenticationStatus) && !"AUTHENTICATED".equals(authenticationStatus)) {
                                // Test artisans get no dialog whatever their status.
                                if (ArtisanAccount.getInstance().getAccount().testingArtisan) {
                                } else {
                                    String message, positive;
                                    // While review is pending the dialog only informs. Every other
                                    // status offers to go and verify.
                                    if ("AUTHENTICATING".equals(authenticationStatus)) {
                                        message = "您的身份认证审核中，审核通过后才可提现";
                                        positive = "知道了";
                                    } else {
                                        positive = "去认证";
                                        // Any status other than AUTHENTICATION_FAILED, including
                                        // unknown ones, gets the not-yet-verified message.
                                        message = "AUTHENTICATION_FAILED".equals(authenticationStatus) ? "您的身份认证未通过，请重新认证" : "您还未进行身份认证";
                                    }
                                    // The dialog cannot be cancelled, so its button is the only
                                    // way out. The button navigates only for UNAUTHENTICATED or
                                    // AUTHENTICATION_FAILED; for pending or unknown statuses it
                                    // just closes the dialog.
                                    new AlertDialog.Builder(WithdrawActivity.this)
                                            .setTitle("提示")
                                            .setMessage(message)
                                            .setCancelable(false)
                                            .setPositiveButton(positive, new DialogInterface.OnClickListener() {
                                                @Override public void onClick(DialogInterface dialog, int which) {
                                                    if ("UNAUTHENTICATED".equals(authenticationStatus)) {
                                                        AuthenticationActivity.Start(WithdrawActivity.this);
                                                    } else if ("AUTHENTICATION_FAILED".equals(authenticationStatus)) {
                                                        AuthenticationFailedActivity.Start(WithdrawActivity.this);
                                                    }
                                                }
                                            }).show();
                                }
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }

                    @Override
                    public void onError(String errorMsg) {
                        hideLoading();
                        ToastUtils.toastMiddle(errorMsg);
                    }
                });

        mBankCardItem = findViewById(R.id.bankAccount);
        mTitleBar = findViewById(R.id.title_bar);
        mTitleBar.setRightText("提现状态", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BalanceWithdrawStatusActivity.Start(WithdrawActivity.this);
            }
        });
        // 月结单提现显示
        mMonthlyOrderId = getIntent().getIntExtra("KEY_MONTHLY_SETTLE_ID", 0);
        // A monthly-statement start supplies both extras. A normal start leaves the id at 0 and
        // the amount at 0.0, and the amount is only used when the id is non-zero.
        double withdrawNum = getIntent().getDoubleExtra("KEY_WITHDRAW_AMOUNT", 0.0);
        mMonthlyWithdrawAmount = BigDecimal.valueOf(withdrawNum);
        if (mMonthlyOrderId != 0 && null == mMonthlyWithdrawAmount) {
            ToastUtils.toast("账单金额有误");
            return;
        }
        mFeeEt = findViewById(R.id.tv_fee);
        amountEditText = findViewById(R.id.amount);
        withdrawRuleTextView = findViewById(R.id.tv_withdraw_rule);
        submitButton = findViewById(R.id.btn_submit);
        mBankCardItem.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Request code 1 is the one onActivityResult matches to take the picked account.
                Intent intent = new Intent(WithdrawActivity.this, BankCardActivity.class);
                startActivityForResult(intent, 1);
            }
        });


        amountEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                final String text = s.toString();
                // Empty text previews as 0, which clears the fee text.
                if (!TextUtils.isEmpty(text)) {
                    double value = 0.0;
                    // Text that Double cannot parse, such as a lone ".", also falls back to 0.
                    try {
                        value = Double.valueOf(text);
                    } catch (Exception e) {
                    }
                    updateFeeAndReceipts(value);
                } else {
                    updateFeeAndReceipts(0.0);
                }
            }
        });

    }

    /**
     * Runs on every return to the screen, so the balance hint, fee visibility and submit button
     * reflect the latest wallet detail, for example after contracts were signed elsewhere.
     */
    @Override public void onResume() {
        super.onResume();
        showLoading(null);
        RetrofitManager.getInstance().create(WalletService.class).getWalletDetail()
                       .enqueue(new ServiceCallBack<WalletDetailResponse>() {
                           @Override
                           public void success(WalletDetailResponse response) {
                               hideLoading();
                               WithdrawActivity.this.response = response;
                               String balance = StringUtils.price(response.balance.doubleValue());
                               // The balance appears only as a hint; for ordinary withdrawals the
                               // field itself stays empty.
                               amountEditText.setHint("余额" + balance);
                               // A zero effective invoice rate hides the fee line, and nothing in
                               // this class makes it visible again.
                               if (response.getActInvoiceRate().compareTo(BigDecimal.ZERO) == 0) {
                                   mFeeEt.setVisibility(View.GONE);
                               }
                               if(mMonthlyOrderId != 0){
                                   final int compare = 2;
                                   // Floors to cents, e.g. 123.456 becomes 123.45, and that value
                                   // is written into the field and locked.
                                   mMonthlyWithdrawAmount = mMonthlyWithdrawAmount.setScale(compare, BigDecimal.ROUND_FLOOR);
                                   amountEditText.setText(StringUtils.price(mMonthlyWithdrawAmount.doubleValue()));
                                   amountEditText.setEnabled(false);
                                   // BigDecimal.compareTo returns -1, 0 or 1. Only a statement
                                   // amount above the balance (1) shows the warning, and the field
                                   // stays locked either way.
                                   final int result = mMonthlyWithdrawAmount.compareTo(response.balance);
                                   if( result == 0 || result == -1){
                                   }else {
                                       ToastUtils.toast("当前钱包余额为：" + response.balance.setScale(compare, BigDecimal.ROUND_FLOOR) + ",不满足月结账单提现要求！");
                                   }
                               }
                               // Called after each load, so the button switches between signing
                               // and withdrawing as the unsigned-platform count changes.
                               initSubmitBtn(response);
                           }

                           @Override
                           public void error(APIError e) {
                               hideLoading();
                               ToastUtils.toastMiddle(e.message);
                           }
                       });
    }

    /**
     * Rebuilds the preview under the amount field from the last wallet detail. A zero or negative
     * value, or no detail yet, clears it.
     */
    public final void updateFeeAndReceipts(double value) {
        if (value > 0 && response != null) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            // Example with an effective rate of 0.06 and a tax-difference rate of 0.03: 100 leaves
            // 94 after the service fee, then 2.82 of tax difference is taken and 91.18 is
            // received.
            if (value >= 1.0) {
                BigDecimal valueDecimal = new BigDecimal(value);
                BigDecimal feeDeductedValue = valueDecimal.subtract(valueDecimal.multiply(response.getActInvoiceRate())); //提现金额扣除平台手续费
                final String platformFee = "扣除信息服务费（抽佣）" + response.getInvoiceTransferChargeStr() + "，实发金额：" + StringUtils.price(feeDeductedValue) + "元";
                mFeeEt.setText(platformFee + "\n");

                // Only self-invoicing accounts see a computed received amount; all others get a
                // fixed red note in its place.
                if (TextUtils.equals("INVOICE_BY_SELF", response.invoiceMethodCode)) {
                    BigDecimal taxdiffFee = feeDeductedValue.multiply(response.getTaxDiffRate()); //补税金额
                    BigDecimal unTaxDiffFee = feeDeductedValue.subtract(feeDeductedValue.multiply(response.getTaxDiffRate())); // 到账金额
                    mFeeEt.append("自行开票费率" + response.getInvoiceRateStr());
                    final String tax = "（需补税差" + response.getTaxDiffRateStr() + "）";
                    final String taxDiff = "，扣除税差：" + StringUtils.price(taxdiffFee) + "元";
                    mFeeEt.append(tax + taxDiff);
                    mFeeEt.append("\n");
                    StyleUtils.textColor(builder, "到账金额：" + StringUtils.price(unTaxDiffFee) + "元", Color.RED);
                    mFeeEt.append(builder);
                } else {
                    //国家税务机构扣缴个人税费，实际金额
                    StyleUtils.textColor(builder, "到账金额：国家税务机构扣缴个人税费后的实际金额", Color.RED);
                    mFeeEt.append(builder);
                }
            } else {
                // An amount above 0 but below 1 replaces the whole preview with the minimum
                // warning.
                StyleUtils.textColor(builder, "提现金额不可少于1元", Color.RED);
                mFeeEt.setText(builder);
            }

            // setText with the builder replaces everything in the view. Over the balance, only the
            // red text built so far remains, followed by this warning, and the fee lines written
            // above are dropped.
            if (value > response.balance.doubleValue()) {
                StyleUtils.textColor(builder, "\n提现金额超过钱包余额", Color.RED);
                mFeeEt.setText(builder);
            }

        } else {
            mFeeEt.setText("");
        }
    }

    /**
     * Any unsigned payment platform turns the button into a link to signing and shows their count.
     * Withdrawal stays unavailable until a later resume reports zero.
     */
    public final void initSubmitBtn(WalletDetailResponse response) {
        if (response.needSignContactPlatformCount > 0) {
            submitButton.setText("去签约");
            submitButton.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    startActivity(new Intent(WithdrawActivity.this, WithdrawSignContractActivity.class));
                }
            });
            TextView authenticationHintTextView = findViewById(R.id.tv_sign_contract_hint);
            authenticationHintTextView.setVisibility(View.VISIBLE);
            authenticationHintTextView.setText(String.format("您还有%s个打款平台未签约，需全部签约后才可发起提现。", response.needSignContactPlatformCount));
        } else {
            initSubmitBtn();
        }
    }

    /**
     * Checks run in order: account, non-empty amount, at least 1, not above balance. The first
     * failing check shows a toast and nothing is sent.
     */
    public final void initSubmitBtn() {
        submitButton.setText("提现");
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                String amount = amountEditText.getText().toString().trim();
                if (null == mDefaultAccount) {
                    ToastUtils.toast("请选择提现账号");
                } else if (StringUtils.isEmpty(amount)) {
                    ToastUtils.toast("请填写提现金额");
                } else if(parseAmount(amount) < 1){
                    ToastUtils.toast("提现金额不可少于1元");
                }else if(response != null && response.balance != null && response.balance.compareTo(new BigDecimal(amount)) == -1){
                    ToastUtils.toast("提现金额大于钱包余额，不满足月结账单提现要求！");
                    return;
                } else {
                    showLoading(null);
                    NetworkManager.getInstance()
                                  .withdrawCrash(BigDecimal.valueOf(Double.parseDouble(amount)), mDefaultAccount.id, mDefaultAccount.typeCode, mMonthlyOrderId,
                                          new RequestListener<com.quavora.network.library.BaseResponse>() {
                                              @Override public void onSuccess(com.quavora.network.library.BaseResponse response) {
                                                  hideLoading();
                                                  ToastUtils.toast("申请成功");
                                                  // Lets a caller that started this screen for a
                                                  // result know the request succeeded.
                                                  setResult(Activity.RESULT_OK);
                                                  finish();
                                              }

                                              @Override public void onFailed(VolleyError error) {
                                                  hideLoading();
                                                  NetworkManager.HandleNetworkException(WithdrawActivity.this, error);
                                              }
                                          });
                }
            }
        });
    }

    /**
     * Returns 0.0 for any text BigDecimal rejects, which the caller treats as below the minimum.
     */
    private static double parseAmount(String amount) {
        try {
            return new BigDecimal(amount).doubleValue();
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Only the account picker opened from the bank item uses code 1; a cancelled pick or a
            // missing extra keeps the current account.
            if (requestCode == 1 && data != null) {
                ArtisanWithdrawCashAcountVO account = (ArtisanWithdrawCashAcountVO) data.getSerializableExtra("Account");
                if (account != null) {
                    mDefaultAccount = account;
                    mBankCardItem.setTitle(account.accountNumber);
                }
            }
        }
    }
}
