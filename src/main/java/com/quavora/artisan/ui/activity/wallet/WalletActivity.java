/*
 * Shows the wallet balance and deposit amount and links to the deposit detail, balance record,
 * monthly bill and help screens. afterCreate sends a user without a login response to
 * LoginActivity and closes; otherwise it binds the views and click handlers. onResume fetches the
 * wallet balance and the deposit detail each time the screen comes to the front, so the figures
 * reflect changes made on screens opened from here. The deposit response is kept in a field
 * because the deposit button hands it on to DepositActivity.
 */
package com.quavora.artisan.ui.activity.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.quavora.artisan.R;
import com.quavora.artisan.consts.NetworkConsts;
import com.quavora.artisan.manager.ArtisanManager;
import com.quavora.artisan.manager.NetworkManager;
import com.quavora.artisan.response.DepositDetailResponse;
import com.quavora.artisan.response.WalletDetailResponse;
import com.quavora.artisan.ui.activity.BaseActivity;
import com.quavora.artisan.ui.activity.LoginActivity;
import com.quavora.artisan.ui.activity.WebActivity;
import com.quavora.artisan.ui.view.TitleBar;
import com.quavora.common.utils.ToastUtils;
import com.quavora.network.library.RequestListener;

public class WalletActivity extends BaseActivity {

    private Button depositDetailButton;
    private TextView depositTextView;
    private TitleBar mTitleBar;
    private TextView balanceTextView;
    private Button balanceDetailButton;

    /**
     * Starts the wallet screen with no extras.
     */
    public static void Start(Context context) {
        Intent starter = new Intent();
        starter.setClass(context, WalletActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet;
    }

    @Override
    public void afterCreate(@Nullable Bundle savedInstanceState) {
        // Without a login response, view setup is skipped entirely, so the view fields stay null
        // and the screen finishes right after opening login.
        if (ArtisanManager.getInstance().getLoginResponse() == null) {
            LoginActivity.Start(this);
            finish();
        } else {
            initView();
            mTitleBar.setRightText("使用说明", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the help page under the base web URL, titled the same as the button.
                    WebActivity.Start(WalletActivity.this, NetworkConsts.URL_WWW_BASE + "/artisan/help/help02.html","使用说明");
                }
            });
            findViewById(R.id.wallet_monthly_bill).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(WalletActivity.this, MonthlySettleActivity.class));
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both requests run on every resume, not only the first; each shows the loading overlay
        // and hides it when its own answer arrives.
        getWalletDetail();
        getDepositDetail();
    }

    private void initView() {
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        depositTextView = (TextView) findViewById(R.id.wallet_deposit);
        depositDetailButton = (Button) findViewById(R.id.wallet_deposit_detail);
        balanceTextView = (TextView) findViewById(R.id.wallet_balance);
        balanceDetailButton = (Button) findViewById(R.id.wallet_balance_withdraw);
        depositDetailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail exists only after getDepositDetail has succeeded at least once; until
                // then the user is told to reopen the page.
                if (depositDetailResponse == null) {
                    ToastUtils.toast("数据获取失败，请关闭页面重试");
                } else {
                   DepositActivity.Start(WalletActivity.this, depositDetailResponse);
                }
            }
        });
        balanceDetailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BalanceRecordActivity.Start(WalletActivity.this);
            }
        });
    }

    private void getWalletDetail() {
        showLoading(null);
        NetworkManager.getInstance(this).walletDetail(new RequestListener<WalletDetailResponse>() {
            @Override
            public void onSuccess(WalletDetailResponse walletDetailResponse) {
                hideLoading();
                // Shows the balance with two decimals in the device's default locale.
                WalletActivity.this.balanceTextView.setText(String.format("%.2f", walletDetailResponse.balance));
            }

            @Override
            public void onFailed(VolleyError error) {
                hideLoading();
                NetworkManager.HandleNetworkException(WalletActivity.this, error);
            }
        });
    }

    /**
     * Last deposit detail received; it is null until the first successful request and is replaced
     * on each resume.
     */
    private DepositDetailResponse depositDetailResponse;

    private void getDepositDetail() {
        showLoading(null);
        NetworkManager.getInstance(this).depositDetail(new RequestListener<DepositDetailResponse>() {
            @Override
            public void onSuccess(DepositDetailResponse response) {
                hideLoading();
                WalletActivity.this.depositTextView.setText(String.format("%.2f",response.depositAmount));
                // Stored after the text is set so the deposit button can pass the full response
                // on.
                depositDetailResponse = response;
            }

            @Override
            public void onFailed(VolleyError error) {
                hideLoading();
                NetworkManager.HandleNetworkException(WalletActivity.this, error);
            }
        });
    }
}
