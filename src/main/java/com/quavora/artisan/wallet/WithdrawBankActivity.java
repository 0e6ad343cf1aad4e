/*
 * Form for adding or editing the bank card used for withdrawals. When it is started with an
 * existing account, it pre-fills the card number and bank and sends that account's id with the
 * save request; without one, no id is sent. The holder name comes from the account detail request,
 * and the bank can be replaced through the branch selection event. A successful save posts
 * CreateBank so the withdrawal screen reloads its cards, then closes with RESULT_OK.
 */
package com.quavora.artisan.wallet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.android.volley.VolleyError;
import com.quavora.artisan.R;
import com.quavora.artisan.manager.NetworkManager;
import com.quavora.artisan.net.WalletService;
import com.quavora.artisan.request.wallet.CreateArtisanBankAccountRequest;
import com.quavora.artisan.response.AccountResponse;
import com.quavora.artisan.response.vo.ArtisanWithdrawCashAcountVO;
import com.quavora.artisan.response.vo.Bank;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.manager.EventConsts;
import com.quavora.common.manager.EventManager;
import com.quavora.common.net.APIError;
import com.quavora.common.net.RetrofitManager;
import com.quavora.common.net.bus.ServiceCallBack;
import com.quavora.common.net.data.BaseResponse;
import com.quavora.common.utils.StringUtils;
import com.quavora.common.utils.ToastUtils;
import com.quavora.common.view.SettingItemView;
import com.quavora.network.library.RequestListener;

public class WithdrawBankActivity extends BaseActivity {

    public SettingItemView mNameItem;
    public SettingItemView mCardBranchItem;
    public EditText        cardNumberEditText;
    public Button          submitButton;

    /**
     * accountVO may be null for a new card. It is passed as a Serializable extra and read back in
     * initView.
     */
    public static void Start(Context context, ArtisanWithdrawCashAcountVO accountVO) {
        Intent intent = new Intent();
        intent.setClass(context, WithdrawBankActivity.class);
        intent.putExtra("bankAccountVO", accountVO);
        context.startActivity(intent);
    }

    /**
     * Bank to save, taken either from the passed account or from the branch selection. Submit
     * refuses while it is null.
     */
    public Bank    bank;
    /**
     * Set only when editing; when it is null the request goes out without an account id.
     */
    public Integer bankAccountId;

    /**
     * The event data is cast to Bank and its name is shown as the bank item description.
     */
    public void onEvent(EventConsts.SelectBranchBankEvent event) {
        bank = (Bank) event.getData();
        mCardBranchItem.setDesc(bank.name);
    }

    @Override
    public int getLayoutId() { return R.layout.activity_withdraw_bank; }

    @Override public void afterCreate(Bundle savedInstanceState) {
        initView();
        // The holder name is only displayed, not sent. If this request fails, the error is handled
        // and the screen closes.
        NetworkManager.getInstance().getAccountDetail(new RequestListener<AccountResponse>() {
            @Override public void onSuccess(AccountResponse response) {
                mNameItem.setDesc(response.account.name);
            }

            @Override public void onFailed(VolleyError error) {
                NetworkManager.HandleNetworkException(WithdrawBankActivity.this, error);
                finish();
            }
        });
    }

    public final void initView() {
        mNameItem = findViewById(R.id.name);
        mCardBranchItem = findViewById(R.id.bank);
        cardNumberEditText = findViewById(R.id.cardNumber);
        submitButton = findViewById(R.id.withdraw_bank_submit);
        mCardBranchItem.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                BankActivity.Start(WithdrawBankActivity.this);
            }
        });
        ArtisanWithdrawCashAcountVO accountVO = (ArtisanWithdrawCashAcountVO) getIntent().getSerializableExtra("bankAccountVO");
        if (accountVO != null) {
            cardNumberEditText.setText(accountVO.accountNumber);
            mCardBranchItem.setDesc(accountVO.bankName);
            bankAccountId = accountVO.id;
            // Rebuilds a Bank from the passed account, so an unchanged bank still passes the
            // submit check.
            bank = new Bank();
            bank.id = accountVO.bankId;
            bank.name = accountVO.bankName;
        }
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {

                String cardNumber = cardNumberEditText.getText().toString().trim();

                // The card number is checked before the bank, and only for emptiness.
                if (StringUtils.isEmpty(cardNumber)) {
                    ToastUtils.toast("请填写银行卡号");
                } else if (bank == null) {
                    ToastUtils.toast("请选择支行");
                } else {
                    CreateArtisanBankAccountRequest request = new CreateArtisanBankAccountRequest();
                    if (null != bankAccountId) {
                        request.bankAccountId = bankAccountId;
                    }
                    request.bankId = bank.id;
                    request.bankCardNumber = cardNumber;
                    showLoading(null);
                    RetrofitManager.getInstance()
                                   .create(WalletService.class)
                                   .createArtisanBankAccount(request)
                                   .enqueue(new ServiceCallBack<BaseResponse>() {
                                       @Override
                                       public void success(BaseResponse response) {
                                           // Posted before finishing, so WithdrawActivity's
                                           // CreateBank handler reloads the card list and adopts
                                           // the first card.
                                           EventManager.getInstance().post(new EventConsts.CreateBank());
                                           hideLoading();
                                           setResult(Activity.RESULT_OK);
                                           finish();
                                       }

                                       @Override
                                       public void error(APIError e) {
                                           hideLoading();
                                           ToastUtils.toast(e.message);
                                       }
                                   });
                }
            }
        });
    }

}
