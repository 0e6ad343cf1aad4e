/*
 * Shows a user's identity verification data for an invoice type and, on submit, opens the
 * contract-signing web page for it. onResume() reloads the verification info each time the screen
 * becomes visible, and this also refreshes needFixBankInfo. Submit either sends the user to
 * BankCardActivity when bank details need completing, or requests a signing URL. Coming back from
 * BankCardActivity with RESULT_OK and data triggers another reload, so the flag reflects the
 * updated bank info before the next submit.
 */
package com.quavora.artisan.wallet;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.quavora.artisan.R;
import com.quavora.artisan.databinding.ActivityZhuChengAuthBinding;
import com.quavora.artisan.net.WalletService;
import com.quavora.artisan.response.wallet.PlatformPaySignUrlResponse;
import com.quavora.artisan.response.wallet.ZhuChengAuthInfoResponse;
import com.quavora.artisan.ui.activity.WebActivity;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.net.APIError;
import com.quavora.common.net.RetrofitManager;
import com.quavora.common.net.bus.ServiceCallBack;
import com.quavora.common.utils.GuestUtils;
import com.quavora.common.utils.ToastUtils;

public class ZhuChengAuthActivity extends BaseActivity {
    public ActivityZhuChengAuthBinding mBinding;
    /**
     * Comes from start() and is sent with both wallet requests, the auth info request and the
     * signing URL request.
     */
    public String invoiceTypeCode;
    /**
     * Set only by a successful getZhuChengAuthInfo(). It is false until the first reply arrives,
     * so a submit before then goes straight to signing.
     */
    public boolean needFixBankInfo;

    public static void start(Context context, String invoiceTypeCode){
        Intent intent = new Intent(context, ZhuChengAuthActivity.class);
        intent.putExtra("invoiceTypeCode",invoiceTypeCode);
        context.startActivity(intent);
    }
    @Override
    public int getLayoutId() {
        return -1;
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_zhu_cheng_auth);
        invoiceTypeCode = getIntent().getStringExtra("invoiceTypeCode");
        mBinding.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(GuestUtils.doubleClicked()){
                    return;
                }
                // When the last loaded info says bank details are missing, a dialog asks for the
                // opening bank, and signing is not requested. The dialog's confirm button starts
                // BankCardActivity with request code 1, which onActivityResult() checks.
                if(needFixBankInfo){
                    new AlertDialog.Builder(ZhuChengAuthActivity.this)
                            .setMessage("提现账号需补充开户行信息")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    startActivityForResult(new Intent(ZhuChengAuthActivity.this,BankCardActivity.class),1);
                                }
                            })
                            .show();
                    return;
                }
                jumpToSignContract();
            }
        });
    }

    /**
     * Requests the signing URL for invoiceTypeCode and opens it in WebActivity with the title
     * "签约合同". A null response or an empty signUrl shows a toast asking the user to contact support
     * instead.
     */
    public final void jumpToSignContract() {
        showLoading(null);
        RetrofitManager.getInstance().create(WalletService.class)
                .getPlatformPaySignUrl(invoiceTypeCode)
                .enqueue(new ServiceCallBack<PlatformPaySignUrlResponse>() {
                    @Override
                    public void success(PlatformPaySignUrlResponse mData) {
                        hideLoading();
                        if(mData != null && !TextUtils.isEmpty(mData.signUrl)){
                            WebActivity.Start(ZhuChengAuthActivity.this, mData.signUrl,"签约合同");
                        }else{
                            ToastUtils.toast("获取签约地址失败，请联系客服处理");
                        }
                    }

                    @Override
                    public void error(APIError mError) {
                        hideLoading();
                        ToastUtils.toast(mError.message);
                    }
                });
    }

    /**
     * Because the reload runs here, returning from the signing page or from any other screen shows
     * current data.
     */
    @Override
    public void onResume() {
        super.onResume();
        getZhuChengAuthInfo();
    }

    /**
     * On success it fills the name, ID number and both certificate images, and updates
     * needFixBankInfo. A null response returns early and leaves all of them unchanged.
     */
    public final void getZhuChengAuthInfo() {
        showLoading(null);
        RetrofitManager.getInstance().create(WalletService.class)
                .getAuthenticationData(invoiceTypeCode)
                .enqueue(new ServiceCallBack<ZhuChengAuthInfoResponse>() {
                    @Override
                    public void success(ZhuChengAuthInfoResponse mData) {
                        hideLoading();
                        if(mData == null){
                            return;
                        }
                        mBinding.authenticationName.setText(mData.userName);
                        mBinding.authenticationIdCard.setText(mData.certNo);
                        mBinding.frontPic.setShowImg(mData.certNoFrontPic);
                        mBinding.backPic.setShowImg(mData.certNoBackPic);
                        needFixBankInfo = mData.needFixBankInfo;
                    }

                    @Override
                    public void error(APIError mError) {
                        hideLoading();
                        ToastUtils.toastMiddle(mError.message);
                        // A failed load shows the message and closes the screen, so submit cannot
                        // run without loaded data.
                        finish();
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the one used for BankCardActivity. A cancelled result or a null
        // data Intent causes no reload here, though onResume() still runs when the user returns.
        if(resultCode == Activity.RESULT_OK && requestCode == 1){
            if(data != null){
                getZhuChengAuthInfo();
            }
        }
    }
}
