/*
 * Collects a bank card for withdrawals and registers it with the server. On create it fetches the
 * account holder name into the name field and preloads the first saved bank's branch id. The user
 * then picks a city and a branch bank on other screens, and those choices arrive through the two
 * onEvent handlers. The city and branchBank fields are shared by those handlers, the bank picker
 * and the submit button. A successful submit posts a CreateBank event, returns RESULT_OK and
 * closes the screen.
 */
package com.quavora.artisan.ui.activity.wallet;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.quavora.artisan.R;
import com.quavora.artisan.consts.EventConsts;
import com.quavora.artisan.manager.EventManager;
import com.quavora.artisan.manager.NetworkManager;
import com.quavora.artisan.response.AccountResponse;
import com.quavora.artisan.response.ArtisanBanksResponse;
import com.quavora.artisan.response.vo.ArtisanBank;
import com.quavora.artisan.response.vo.BranchBank;
import com.quavora.artisan.response.vo.City;
import com.quavora.artisan.ui.activity.BaseActivity;
import com.quavora.artisan.ui.activity.CityActivity;
import com.quavora.artisan.utils.StringUtils;
import com.quavora.common.utils.ToastUtils;
import com.quavora.network.library.BaseResponse;
import com.quavora.network.library.RequestListener;

public class WithdrawBankActivity extends BaseActivity {

    private EditText nameTextView;
    private EditText cardNumberEditText;
    private View cityView;
    private TextView cityTextView;
    private View bankView;
    private TextView bankTextView;
    private Button submitButton;

    /**
     * Set only by the SelectCityEvent handler; it must be non-null before the branch picker opens
     * or the submit goes out, and its value is what BankActivity receives.
     */
    private City city;

    /**
     * First bank returned by getArtisanBanks, kept only to seed branchBank.
     */
    private ArtisanBank artisanBank;
    /**
     * Either the branch chosen by event or a placeholder holding only the id of the saved bank;
     * submit sends just its id.
     */
    private BranchBank branchBank;

    /**
     * Choosing a new city does not clear a branchBank picked earlier, so a branch from another
     * city can still be submitted.
     */
    public void onEvent(EventConsts.SelectCityEvent event) {
        city = (City) event.getData();
        cityTextView.setText(city.label);
    }

    /**
     * Replaces any placeholder built from the saved bank, so the chosen branch's id is what submit
     * sends.
     */
    public void onEvent(EventConsts.SelectBranchBankEvent event) {
        branchBank = (BranchBank) event.getData();
        bankTextView.setText(branchBank.name);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw_bank;
    }

    @Override
    public void afterCreate(@Nullable Bundle savedInstanceState) {
        // Runs before both requests because their callbacks write into views that initView looks
        // up.
        initView();
        // No loading indicator covers this request; on failure the error is reported and the
        // screen closes.
        NetworkManager.getInstance().getAccountDetail(new RequestListener<AccountResponse>() {
            @Override
            public void onSuccess(AccountResponse accountResponse) {
                nameTextView.setText(accountResponse.account.name);
            }

            @Override
            public void onFailed(VolleyError error) {
                NetworkManager.HandleNetworkException(WithdrawBankActivity.this, error);
                finish();
            }
        });
        // The loading indicator covers only the bank request and is hidden in both of its
        // callbacks.
        showLoading(null);
        NetworkManager.getInstance().getArtisanBanks(new RequestListener<ArtisanBanksResponse>() {
            @Override
            public void onSuccess(ArtisanBanksResponse artisanBanksResponse) {
                hideLoading();
                // With several banks only the first is used; the placeholder branch gets no name,
                // so the bank label stays blank while submit already has an id.
                if (artisanBanksResponse.banks != null && artisanBanksResponse.banks.size() > 0) {
                    artisanBank = artisanBanksResponse.banks.get(0);
                    branchBank = new BranchBank();
                    branchBank.id = artisanBank.branchBankId;
                }
            }

            @Override
            public void onFailed(VolleyError error) {
                hideLoading();
                NetworkManager.HandleNetworkException(WithdrawBankActivity.this, error);
                finish();
            }
        });
    }

    private void initView() {
        nameTextView = (EditText) findViewById(R.id.withdraw_bank_name);
        cardNumberEditText = (EditText) findViewById(R.id.withdraw_bank_card_number);

        cityView = findViewById(R.id.withdraw_bank_card_city_container);
        cityTextView = (TextView) findViewById(R.id.withdraw_bank_card_city);

        bankView = findViewById(R.id.withdraw_bank_card_bank_container);
        bankTextView = (TextView) findViewById(R.id.withdraw_bank_branch_bank);

        submitButton = (Button) findViewById(R.id.withdraw_bank_submit);

        cityView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CityActivity.Start(WithdrawBankActivity.this);
            }
        });

        bankView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The city is required here because its value is passed on to the branch picker.
                if (city == null) {
                    ToastUtils.toast("请选择城市");
                    return;
                }
                BankActivity.Start(WithdrawBankActivity.this, city.value);
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The card number is trimmed before the emptiness check, so surrounding spaces are
                // neither checked nor sent.
                final String cardNumber = cardNumberEditText.getText().toString().trim();
                // Checks run in order: card number, then city, then branch; only the first missing
                // item is reported and nothing is sent.
                if (StringUtils.isEmpty(cardNumber)) {
                    ToastUtils.toast("请填写银行卡号");
                } else if (city == null) {
                    ToastUtils.toast("请选择城市");
                } else if (branchBank == null) {
                    ToastUtils.toast("请选择支行");
                } else {
                    showLoading(null);
                    // Only the card number and branch id are sent. On failure the screen stays
                    // open with its input kept, so the user can retry.
                    NetworkManager.getInstance(WithdrawBankActivity.this).createArtisanBank(cardNumber, branchBank.id, new RequestListener<BaseResponse>() {
                        @Override
                        public void onSuccess(BaseResponse baseResponse) {
                            EventManager.getInstance().post(new EventConsts.CreateBank());
                            hideLoading();
                            setResult(Activity.RESULT_OK);
                            finish();
                        }

                        @Override
                        public void onFailed(VolleyError error) {
                            hideLoading();
                            NetworkManager.HandleNetworkException(WithdrawBankActivity.this, error);
                        }
                    });
                }
            }
        });

    }
}
