/*
 * Shows the logged-in artisan's wallet: the deposit amount and the balance, both fetched from the
 * wallet service each time the screen resumes. afterCreate sends a logged-out user to the login
 * screen and finishes without binding any views. Otherwise initView binds the views and click
 * handlers that open the deposit and balance details, withdrawal status, monthly settlement,
 * contract signing and the help page. Two asynchronous requests fill the text views. The deposit
 * response is also kept in depositDetailResponse, which the deposit-detail button needs before it
 * can open its screen.
 */
package com.quavora.artisan.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.quavora.artisan.R;
import com.quavora.artisan.consts.NetworkConsts;
import com.quavora.artisan.net.WalletService;
import com.quavora.artisan.response.wallet.DepositDetailResponse;
import com.quavora.artisan.response.wallet.WalletDetailResponse;
import com.quavora.artisan.ui.activity.LoginActivity;
import com.quavora.artisan.ui.activity.WebActivity;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.manager.ArtisanAccount;
import com.quavora.common.net.APIError;
import com.quavora.common.net.RetrofitManager;
import com.quavora.common.net.bus.ServiceCallBack;
import com.quavora.common.utils.ToastUtils;
import com.quavora.common.view.TitleBar;

/**
 * 我的钱包
 */
public class WalletActivity extends BaseActivity {

    public TitleBar mTitleBar;

    public TextView depositTextView;
    public Button depositDetailButton;
    public TextView balanceTextView;
    public Button balanceDetailButton;
    public DepositDetailResponse depositDetailResponse;

    /**
     * Launches this screen with an intent that carries no extras, started from the caller's
     * context.
     */
    public static void Start(Context context){
        Intent intent = new Intent();
        intent.setClass(context,WalletActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet;
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        // The login check comes before initView, so a logged-out user returns here with no views
        // bound and no click handlers set.
        if(!ArtisanAccount.getInstance().isLogin()){
            LoginActivity.Start(this);
            finish();
            return;
        }
        // Must run before the title bar is used below, because mTitleBar is only assigned inside
        // initView.
        initView();

        mTitleBar.setRightText("提现状态", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BalanceWithdrawStatusActivity.Start(WalletActivity.this);
            }
        });

        findViewById(R.id.wallet_left_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WalletActivity.this.startActivity(new Intent(WalletActivity.this,MonthlySettleActivity.class));
            }
        });
        findViewById(R.id.wallet_right_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WalletActivity.this.startActivity(new Intent(WalletActivity.this,WithdrawSignContractActivity.class));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching on every resume refreshes both amounts after the user comes back from any
        // screen opened here.
        getWalletDetail();
        getDepositDetail();
    }

    public final void initView(){
        mTitleBar = (TitleBar)findViewById(R.id.title_bar);
        depositTextView = (TextView) findViewById(R.id.wallet_deposit_amount);
        depositDetailButton = (Button) findViewById(R.id.wallet_deposit_details);
        balanceTextView = (TextView) findViewById(R.id.wallet_balance_amount);
        balanceDetailButton = (Button) findViewById(R.id.wallet_balance_details);

        depositDetailButton.setOnClickListener(new View.OnClickListener() {//保证金详情
            @Override
            public void onClick(View view) {
                // The field stays null until getDepositDetail succeeds with a non-null body. A tap
                // before that, or after a failed request, shows a toast instead of opening the
                // detail screen.
                if(depositDetailResponse == null){
                    ToastUtils.toast("数据获取失败，请关闭页面重试");
                    return ;
                }
                DepositActivity.Start(WalletActivity.this,depositDetailResponse);
            }
        });

        balanceDetailButton.setOnClickListener(new View.OnClickListener() {//余额详情
            @Override
            public void onClick(View v) {
                BalanceRecord2Activity.Start(WalletActivity.this);
            }
        });

        findViewById(R.id.wallet_what_deposit).setOnClickListener(new View.OnClickListener() {//什么是保证金？
            @Override
            public void onClick(View view) {
                WebActivity.Start(WalletActivity.this, NetworkConsts.URL_WWW_BASE+"/artisan/help/help02.html","使用说明");
            }
        });
    }

    public final void getWalletDetail(){
        // Each request shows the loading indicator and hides it in both its success and error
        // callbacks. Both requests run on every resume.
        showLoading(null);
        RetrofitManager.getInstance().create(WalletService.class)
                .getWalletDetail()
                .enqueue(new ServiceCallBack<WalletDetailResponse>() {
                    @Override
                    public void success(WalletDetailResponse response) {
                        hideLoading();
                        if(response == null)
                            return ;
                        // Formats the balance with two decimals in the default locale, so 12.5 is
                        // shown as 12.50.
                        balanceTextView.setText(String.format("%.2f",response.balance));
                        // This callback only makes the warning visible. When a later response has
                        // a count of zero, the warning's visibility is left unchanged.
                        if(response.needSignContactPlatformCount > 0) {
                            TextView textView = ((TextView)findViewById(R.id.wallet_warning));
                            textView.setVisibility(View.VISIBLE);
                            // The count fills the %s placeholder, so a count of 2 puts 2 into the
                            // reminder about unsigned payout platforms.
                            textView.setText(String.format("您还有%s个打款平台未签约，请及时签约。",response.needSignContactPlatformCount));
                        }
                    }

                    @Override
                    public void error(APIError e) {
                        hideLoading();
                        ToastUtils.toastMiddle(e.message);
                    }
                });
    }

    public final void getDepositDetail(){
        showLoading(null);
        RetrofitManager.getInstance().create(WalletService.class)
                .getDepositDetail()
                .enqueue(new ServiceCallBack<DepositDetailResponse>() {
                    @Override
                    public void success(DepositDetailResponse response) {
                        hideLoading();

                        // A null body leaves both the shown amount and the cached response as they
                        // were.
                        if(response == null)
                            return;

                        // Shows the total as the string the response provides, with no formatting
                        // applied here.
                        depositTextView.setText(response.getTotalDepositAmount());
                        // Kept so the deposit-detail button can pass the whole response to
                        // DepositActivity.
                        depositDetailResponse = response;
                    }

                    @Override
                    public void error(APIError e) {
                        hideLoading();
                        // Unlike the wallet request, this failure uses a plain toast and reads the
                        // text through getMessage().
                        ToastUtils.toast(e.getMessage());
                    }
                });
    }
}
