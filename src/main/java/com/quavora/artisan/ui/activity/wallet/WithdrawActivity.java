/*
 * Collects a withdrawal amount and payout account and submits the withdrawal request, either
 * freely against the wallet balance or for one monthly bill passed in by id and amount.
 * afterCreate reads the bill extras, wires the buttons and fires three independent requests: the
 * withdrawal rule text, the default payout account and the wallet detail. The account used on
 * submit, mDefaultAccount, can be set by the default-account answer, by a result from
 * BankCardActivity or by reloading banks after a CreateBank event, whichever arrives last. The
 * wallet detail caps the amount and, for a bill, locks the amount field to the bill total. A
 * successful submit returns RESULT_OK and closes the screen.
 */
package com.quavora.artisan.ui.activity.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.quavora.artisan.R;
import com.quavora.artisan.consts.EventConsts;
import com.quavora.artisan.manager.NetworkManager;
import com.quavora.artisan.response.ArtisanBanksResponse;
import com.quavora.artisan.response.ArtisanDefaultWithdrawCashAccountResponse;
import com.quavora.artisan.response.WalletDetailResponse;
import com.quavora.artisan.response.WithdrawRuleResponse;
import com.quavora.artisan.response.vo.ArtisanBank;
import com.quavora.artisan.response.vo.ArtisanWithdrawCashAcountVO;
import com.quavora.artisan.response.vo.BranchBank;
import com.quavora.artisan.ui.activity.BaseActivity;
import com.quavora.artisan.ui.view.TitleBar;
import com.quavora.artisan.utils.StringUtils;
import com.quavora.common.utils.ToastUtils;
import com.quavora.network.library.BaseResponse;
import com.quavora.network.library.RequestListener;

import java.math.BigDecimal;

/**
 * 提现界面
 */
public class WithdrawActivity extends BaseActivity {
    private TitleBar mTitleBar;
    private Button bankButton;
    private Button allButton;
    private EditText amountEditText;
    private TextView usableAmountText;
    private TextView withdrawRuleTextView;
    private Button submitButton;
    /**
     * Latest wallet detail; the all button and the balance check on submit use it only once it has
     * arrived.
     */
    private WalletDetailResponse response;
    private BranchBank branchBank; //用户选中了支行信息
    private ArtisanBank artisanBank;
    /**
     * Monthly bill id from the intent; 0 means a plain balance withdrawal, and the value is sent
     * to the server as it is.
     */
    private int mMonthlyOrderId = 0;
    /**
     * Account that submit pays out to; while it is null, submit only shows the choose-account
     * message.
     */
    private ArtisanWithdrawCashAcountVO mDefaultAccount;

    /**
     * Starts a plain withdrawal with no bill extras, so mMonthlyOrderId stays 0 and the amount
     * stays editable.
     */
    public static void Start(Context context) {
        Intent starter = new Intent();
        starter.setClass(context, WithdrawActivity.class);
        context.startActivity(starter);
    }

    /**
     * Takes the selected branch from the event data and shows its name on the bank button;
     * mDefaultAccount is left as it was.
     */
    public void onEvent(EventConsts.SelectBranchBankEvent event) {
        branchBank = (BranchBank) event.getData();
        bankButton.setText(branchBank.name);
    }

    /**
     * After a bank is created, the bank list is reloaded and the first bank is shown and becomes
     * the account that submit uses. A failure closes the screen.
     */
    public void onEvent(EventConsts.CreateBank event) {
        showLoading(null);
        NetworkManager.getInstance().getArtisanBanks(new RequestListener<ArtisanBanksResponse>() {
            @Override
            public void onSuccess(ArtisanBanksResponse artisanBanksResponse) {
                hideLoading();
                if (artisanBanksResponse.banks != null && artisanBanksResponse.banks.size() > 0) {
                    // Only the first bank in the list is used; an empty or null list keeps
                    // whatever artisanBank held before.
                    artisanBank = artisanBanksResponse.banks.get(0);
                }
                if (artisanBank != null) {
                    bankButton.setText(artisanBank.bankName + artisanBank.bankCardNumber);
                    mDefaultAccount = new ArtisanWithdrawCashAcountVO();
                    // The bank id arrives as a string and is parsed to int here, so a non-numeric
                    // id throws; typeCode is not set on this account.
                    mDefaultAccount.id = Integer.parseInt(artisanBank.id);
                    mDefaultAccount.accountNumber = artisanBank.bankCardNumber;
                }
            }

            @Override
            public void onFailed(VolleyError error) {
                hideLoading();
                NetworkManager.HandleNetworkException(WithdrawActivity.this, error);
                finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw;
    }

    /**
     * Bill total as a BigDecimal; valueOf goes through the double's shortest decimal text, so 12.3
     * stays 12.3 rather than its binary expansion.
     */
    BigDecimal mMonthlyWithdrawAmount;

    @Override
    public void afterCreate(@Nullable Bundle savedInstanceState) {
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mTitleBar.setRightText("提现状态", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BalanceWithdrawStatusActivity.Start(WithdrawActivity.this);
            }
        });
        // Both extras come from MonthlySettleActivity; when absent they default to 0, which marks
        // a plain withdrawal.
        mMonthlyOrderId = getIntent().getIntExtra("KEY_MONTHLY_SETTLE_ID", 0);
        double withdrawAmount = getIntent().getDoubleExtra("KEY_WITHDRAW_AMOUNT", 0);
        mMonthlyWithdrawAmount = BigDecimal.valueOf(withdrawAmount);
        if (mMonthlyOrderId != 0 && mMonthlyWithdrawAmount == null) {
            ToastUtils.toast("账单金额有误");
            return;
        }

        bankButton = (Button) findViewById(R.id.withdraw_add_bank);
        amountEditText = (EditText) findViewById(R.id.withdraw_amount);
        usableAmountText = (TextView) findViewById(R.id.withdraw_usable_amount);
        allButton = (Button) findViewById(R.id.withdraw_all);
        withdrawRuleTextView = (TextView) findViewById(R.id.withdraw_rule);
        submitButton = (Button) findViewById(R.id.withdraw_submit);
        bankButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1 is matched in onActivityResult, which takes the chosen account
                // from the result.
                startActivityForResult(new Intent(WithdrawActivity.this, BankCardActivity.class), 1);
            }
        });
        allButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fills the field with the whole balance to two decimals; before the wallet detail
                // arrives, it does nothing.
                if (response != null && response.balance != null) {
                    amountEditText.setText(String.format("%.2f",response.balance));
                }
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String amount = amountEditText.getText().toString().trim();
                // Checks run in order: account chosen, amount filled, amount above zero, amount
                // not above balance (when the balance is loaded).
                if (mDefaultAccount == null) {
                    ToastUtils.toast("请选择提现账号");
                } else if (StringUtils.isEmpty(amount)) {
                    ToastUtils.toast("请填写提现金额");
                } else if (parseAmount(amount) <= 0) {
                    ToastUtils.toast("提现金额需大于0");
                } else if (response != null && response.balance != null && response.balance.compareTo(new BigDecimal(amount)) == -1) {
                    ToastUtils.toast("提现金额不能大于钱包余额");
                } else {
                    showLoading(null);
                    // The amount passes through double before BigDecimal, so 10.50 is sent as
                    // 10.5; the bill id is sent even when it is 0.
                    NetworkManager.getInstance().withdrawCrash(BigDecimal.valueOf(Double
                            .parseDouble(amount)), mDefaultAccount.id,mDefaultAccount.typeCode, mMonthlyOrderId,new RequestListener<BaseResponse>() {
                        @Override
                        public void onSuccess(BaseResponse baseResponse) {
                            hideLoading();
                            ToastUtils.toast("申请成功");
                            // RESULT_OK is what makes MonthlySettleActivity reload its bills.
                            setResult(RESULT_OK);
                            finish();
                        }

                        @Override
                        public void onFailed(VolleyError error) {
                            hideLoading();
                            NetworkManager.HandleNetworkException(WithdrawActivity.this, error);
                        }
                    });
                }
            }
        });
        // If the rule text fails to load, only the error is reported and the screen stays open.
        showLoading(null);
        NetworkManager.getInstance().getWithdrawRule(new RequestListener<WithdrawRuleResponse>() {
            @Override
            public void onSuccess(WithdrawRuleResponse withdrawRuleResponse) {
                hideLoading();
                withdrawRuleTextView.setText(withdrawRuleResponse.withdrawRule);
            }

            @Override
            public void onFailed(VolleyError error) {
                hideLoading();
                NetworkManager.HandleNetworkException(WithdrawActivity.this, error);
            }
        });
        showLoading(null);
        NetworkManager.getInstance()
                .getPayAccountDefault(new RequestListener<ArtisanDefaultWithdrawCashAccountResponse>() {
                    @Override
                    public void onSuccess(ArtisanDefaultWithdrawCashAccountResponse response) {
                        hideLoading();
                        // TODO: 区分账号类型，显示不同信息
                        if (response != null && !TextUtils.isEmpty(response.accountName)) {
                            // The default account is taken only if it has an account name;
                            // otherwise mDefaultAccount stays as it was.
                            mDefaultAccount = new ArtisanWithdrawCashAcountVO();
                            mDefaultAccount.id = response.id;
                            mDefaultAccount.accountName = response.accountName;
                            mDefaultAccount.accountNumber = response.accountNumber;
                            mDefaultAccount.typeCode = response.typeCode;
                            bankButton.setText(response.accountName + response.accountNumber);
                        }
                    }

                    @Override
                    public void onFailed(VolleyError error) {
                        hideLoading();
                        NetworkManager.HandleNetworkException(WithdrawActivity.this, error);
                        // Without the default-account answer, the screen closes.
                        finish();
                    }
                });
        // This request shows no loading overlay, and its failure leaves the screen open with
        // response still null.
        NetworkManager.getInstance().walletDetail(new RequestListener<WalletDetailResponse>() {
            @Override
            public void onSuccess(WalletDetailResponse walletDetailResponse) {
                WithdrawActivity.this.response = walletDetailResponse;
                usableAmountText.setText(String.format("%.2f",walletDetailResponse.balance));
                if (mMonthlyOrderId != 0) {
                    // a monthly bill may not exceed the wallet balance
                    int compare = mMonthlyWithdrawAmount.compareTo(walletDetailResponse.balance);
                    // A compare result of 0 or -1 means the bill total is at most the balance,
                    // e.g. a bill of 300.00 against a balance of 500.00 locks the field to 300.00
                    // and hides the all button, while a bill of 600.00 closes the screen.
                    if (compare == 0 || compare == -1) {
                        amountEditText.setText(String.format("%.2f",mMonthlyWithdrawAmount));
                        amountEditText.setEnabled(false);
                        allButton.setVisibility(View.GONE);
                    } else {
                        ToastUtils.toast("月份账单生成有误，请联系客服");
                        finish();
                    }
                }
            }

            @Override
            public void onFailed(VolleyError error) {
                NetworkManager.HandleNetworkException(WithdrawActivity.this, error);
            }
        });
    }

    /**
     * Parses the typed amount leniently for the above-zero check, returning 0 when it is not a
     * valid number.
     */
    private static double parseAmount(String amount) {
        try {
            return Double.parseDouble(amount);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode==RESULT_OK){
            switch (requestCode) {
                case 1:
                    if (data != null) {
                        // BankCardActivity returns the chosen account as a Serializable extra
                        // named Account; if it is missing, the current account is kept.
                        ArtisanWithdrawCashAcountVO acount = (ArtisanWithdrawCashAcountVO) data.getSerializableExtra("Account");
                        if (acount != null) {
                            mDefaultAccount = acount;
                            bankButton.setText(mDefaultAccount.accountName + mDefaultAccount.accountNumber);
                        }
                    }
                    break;
            }
        }
    }
}
