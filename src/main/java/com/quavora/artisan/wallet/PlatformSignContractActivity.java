/*
 * Fetches a contract-signing URL for the invoice type given in the launch intent and opens it in
 * WebActivity titled "签约合同". If the response has no URL, a toast asks the user to contact support;
 * on a request error, the server's message is shown. The activity is not finished after
 * WebActivity opens.
 */
package com.quavora.artisan.wallet;

import com.quavora.artisan.R;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.quavora.artisan.net.WalletService;
import com.quavora.artisan.response.wallet.PlatformPaySignUrlResponse;
import com.quavora.artisan.ui.activity.WebActivity;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.net.APIError;
import com.quavora.common.net.RetrofitManager;
import com.quavora.common.net.bus.ServiceCallBack;
import com.quavora.common.utils.ToastUtils;

/**
 * 合同签约
 */
public class PlatformSignContractActivity extends BaseActivity {

    /**
     * The "invoiceTypeCode" key must match the one read in afterCreate; the value is passed to the
     * request unchanged, even if null.
     */
    public static void start(Context context, String invoiceTypeCode) {
        Intent intent = new Intent(context, PlatformSignContractActivity.class);
        intent.putExtra("invoiceTypeCode", invoiceTypeCode);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_platform_sign_contract;
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        String invoiceTypeCode = getIntent().getStringExtra("invoiceTypeCode");
        // The loading view is shown before the asynchronous request and is hidden in both
        // callbacks, so it never stays up after a reply.
        showLoading(null);
        RetrofitManager.getInstance().create(WalletService.class)
                .getPlatformPaySignUrl(invoiceTypeCode).enqueue(new ServiceCallBack<PlatformPaySignUrlResponse>() {
            @Override
            public void success(PlatformPaySignUrlResponse v) {
                hideLoading();
                if (v != null && !TextUtils.isEmpty(v.signUrl)) {
                    WebActivity.Start(PlatformSignContractActivity.this, v.signUrl, "签约合同");
                } else {
                    ToastUtils.toast("获取签约地址失败，请联系客服处理");
                }
            }

            @Override
            public void error(APIError error) {
                hideLoading();
                ToastUtils.toast(error.message);
            }
        });
    }
}
