/*
 * Loads a vane sale order and the user's usable balance at the same time, shows the items and
 * amounts, and picks a default payment type. After a confirm dialog it publishes the order. The
 * two responses are stored in fields as they arrive and are handled together once both requests
 * finish. payType is shared by the radio listener, the balance handler and commit. Balance payment
 * counts as done as soon as the request succeeds, while online payment waits for PayUtils. Success
 * then leads on through mFinish.
 */
package com.quavora.artisan.ui.activity.vane;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.databinding.DataBindingUtil;

import com.quavora.artisan.R;
import com.quavora.artisan.databinding.ActivityPayVaneOrderBinding;
import com.quavora.artisan.net.VaneService;
import com.quavora.artisan.request.vane.PublishVaneOrderRequest;
import com.quavora.artisan.response.vane.UsableBalanceResponse;
import com.quavora.artisan.response.vane.VaneOrderDetailResponse;
import com.quavora.artisan.response.vane.vo.VaneInfo;
import com.quavora.artisan.ui.activity.order.SelectTimeActivity;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.manager.ArtisanAccount;
import com.quavora.common.net.APIError;
import com.quavora.common.net.RetrofitManager;
import com.quavora.common.net.bus.NetTransformer;
import com.quavora.common.net.bus.RxNetSubcriber;
import com.quavora.common.net.bus.ServiceCallBack;
import com.quavora.common.net.data.BaseResponse;
import com.quavora.common.pay.RechargeResponse;
import com.quavora.common.utils.PayUtils;
import com.quavora.common.utils.StringUtils;
import com.quavora.common.utils.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;

/**
 * 1.获取售价单详情;
 * 2.获取当前用户的余额;
 * 3.创建售卖单;
 */
public class PayVaneOrderActivity extends BaseActivity {

    /**
     * Holds the views, inflated through data binding in afterCreate.
     */
    public ActivityPayVaneOrderBinding mBinding;

    /**
     * Set in onNext and read in onComplete. The balance handler also reads the order detail's
     * total, so the detail must be filled in before the balance is handled.
     */
    public UsableBalanceResponse usableBalanceResponse;
    public VaneOrderDetailResponse vaneOrderDetailResponse;

    // 售价单ID
    public String saleOrderId;
    // 当前用户的余额
    public BigDecimal usableBalance = BigDecimal.ZERO;
    // 选择的支付方式: 1 余额支付, 2 在线支付
    public int payType = 2;

    // 第一次设置余额支付的时候, 弹出toast
    public boolean firstPayBalance = true;

    /**
     * @param saleOrderId 导向片售价单ID
     */
    public static void start(Context context, String saleOrderId) {
        Intent intent = new Intent(context, PayVaneOrderActivity.class);
        intent.putExtra("saleOrderId", saleOrderId);
        context.startActivity(intent);
    }

    public static void start(Context context, String saleOrderId, String orderId) {
        Intent intent = new Intent(context, PayVaneOrderActivity.class);
        intent.putExtra("saleOrderId", saleOrderId);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return -1;
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_pay_vane_order);
        // Used both for the detail request and in the publish request.
        this.saleOrderId = getIntent().getStringExtra("saleOrderId");

        // 合并网络库请求
        Observable<VaneOrderDetailResponse> saleOrderDetailObservable = RetrofitManager.getInstance().create(VaneService.class).getVaneOrderDetailX(saleOrderId);
        Observable<UsableBalanceResponse> balanceObservable = RetrofitManager.getInstance().create(VaneService.class).getUsableBalance();
        // merge sends the two responses in whatever order they arrive, and onNext sorts them by
        // type. onComplete runs only after both sources have completed, while an error from either
        // one goes to onError.
        Observable.merge(saleOrderDetailObservable, balanceObservable).compose(new NetTransformer<>()).subscribe(new RxNetSubcriber<BaseResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Loading starts on subscribe and stops in both onComplete and onError.
                showLoading(null);
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                if (baseResponse instanceof VaneOrderDetailResponse) {
                    vaneOrderDetailResponse = (VaneOrderDetailResponse) baseResponse;
                } else if (baseResponse instanceof UsableBalanceResponse) {
                    usableBalanceResponse = (UsableBalanceResponse) baseResponse;
                }
            }

            @Override
            public void onComplete() {
                hideLoading();

                // Order matters: the balance handler compares the balance with the detail's
                // totalPrice.
                dealResponse(vaneOrderDetailResponse);
                dealResponse(usableBalanceResponse);
            }

            @Override
            public void onError(String errorMsg) {
                hideLoading();
                ToastUtils.toast(errorMsg);
                // A failed load leaves the page through mFinish, which still opens the next
                // screen.
                PayVaneOrderActivity.this.mFinish();
            }
        });

        // Keeps payType in step with the checked radio button. The toast shows only the first time
        // balance is selected, and check() in the balance handler also triggers this listener when
        // it changes the selection.
        mBinding.payTypeContainer.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                if (mBinding.payBalance.getId() == checkedId) {
                    PayVaneOrderActivity.this.payType = 1;

                    if (firstPayBalance) {
                        // 首次设置余额支付, 弹出toast
                        ToastUtils.toast("会直接扣减余额");
                        firstPayBalance = false;
                    }
                } else {
                    PayVaneOrderActivity.this.payType = 2;
                }
            }
        });

        // The help button is hidden for accounts where isCrowdSource is true.
        if(ArtisanAccount.getInstance().isCrowdSource()) {
            mBinding.helpBtn.setVisibility(View.GONE);
        }

        mBinding.helpBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(PayVaneOrderActivity.this).setTitle("提示").setMessage("钱包可用余额是指：【我的钱包】中余额-已生成的月结账单金额。").setPositiveButton("知道了", null).show();
            }
        });

        mBinding.commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Payment only starts after the user confirms in this dialog.
                new AlertDialog.Builder(PayVaneOrderActivity.this)
                        .setTitle("提示")
                        .setMessage("确认支付此订单？")
                        .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                PayVaneOrderActivity.this.commit();
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
            }
        });
    }

    /**
     * With an order id the user goes on to SelectTimeActivity with it. Otherwise the user goes to
     * the records list. The page closes in both cases.
     */
    public void mFinish() {
        String orderId = getIntent().getStringExtra("orderId");
        if(!TextUtils.isEmpty(orderId)) {
            SelectTimeActivity.start(this, orderId);
        } else {
            // 跳转售卖单列表
            VaneSaleRecordActivity.start(this);
        }

        finish();
    }

    /**
     * Sends the sale order id and the current payType. Type 1 counts as paid once the request
     * succeeds. For any other type the returned paymentInfo goes to PayUtils, and a failure there
     * only shows a toast and leaves the user on the page.
     */
    public final void commit() {
        showLoading(null);
        PublishVaneOrderRequest request = new PublishVaneOrderRequest();
        request.saleOrderId = this.saleOrderId;
        request.payType = payType;
        RetrofitManager.getInstance().create(VaneService.class)
                .publishVaneOrder(request)
                .enqueue(new ServiceCallBack<RechargeResponse>() {
                    @Override
                    public void success(RechargeResponse response) {
                        hideLoading();
                        if (payType == 1) {
                            // 余额结算成功
                            paySuccess();
                        } else {
                            // 支付结算中...
                            PayUtils.payByPaymentInfo(PayVaneOrderActivity.this, response.paymentInfo, new PayUtils.OnPayListener() {
                                @Override
                                public void success() {
                                    paySuccess();
                                }

                                @Override
                                public void failed(String errorCode, String errorMsg) {
                                    ToastUtils.toast("支付失败:" + errorCode + "," + errorMsg);
                                }
                            });
                        }
                    }

                    @Override
                    public void error(APIError error) {
                        hideLoading();
                        ToastUtils.toast(error.message);
                    }
                });
    }

    /**
     * Shared end point for both payment types after payment succeeds.
     */
    public final void paySuccess() {
        ToastUtils.toast("支付成功");
        PayVaneOrderActivity.this.mFinish();
    }

    /**
     * 处理获取余额返回结果
     */
    public final void dealResponse(UsableBalanceResponse response) {
        // The balance is formatted with StringUtils.price and parsed back, so the comparison and
        // the label use the same value.
        String balanceStr = StringUtils.price(response.getUsableBalance());
        usableBalance = new BigDecimal(balanceStr);
        mBinding.balanceAmount.setText("(" + balanceStr + ")");

        // 剩余金额 >= 应付金额时，默认余额支付
        if (usableBalance.compareTo(vaneOrderDetailResponse.totalPrice) >= 0) {
            payType = 1;
            mBinding.payTypeContainer.check(mBinding.payBalance.getId());
        } else {
            payType = 2;
            mBinding.payTypeContainer.check(mBinding.payAli.getId());
        }
    }

    public final void dealResponse(VaneOrderDetailResponse response) {
        mBinding.customerInfo.setText(response.name + "  " + response.mobile);
        mBinding.customerAddress.setText(response.getDetailAddress());

        // If products is null, the item rows, total and shipping lines are all left out.
        if(response.products != null) {
            // Clearing first means a second call replaces the rows instead of adding to them.
            mBinding.containerLayout.removeAllViews();
            for(VaneInfo info : response.products) {
                View view = LayoutInflater.from(mBinding.containerLayout.getContext()).inflate(R.layout.item_goods_apply, mBinding.containerLayout, false);
                TextView name = view.findViewById(R.id.name);
                TextView num = view.findViewById(R.id.num);
                View divider = view.findViewById(R.id.divider);

                name.setText(info.name);
                // Shows the quantity with an x prefix; for example, 3 becomes "x3".
                num.setText(String.format("x%d", info.number));
                divider.setVisibility(View.GONE);

                mBinding.containerLayout.addView(view);
            }

            // Reads the field, which in onComplete is the same object as the parameter.
            mBinding.payTotalAmount.setText(this.vaneOrderDetailResponse.getTotalPriceInfo());
            // The shipping line is only ever made visible here, never hidden again.
            if(vaneOrderDetailResponse.showExpressInfo()) {
                mBinding.payExpressAmount.setText(this.vaneOrderDetailResponse.getExpressPriceInfo());
                mBinding.payExpressAmount.setVisibility(View.VISIBLE);
            }
        }

    }
}
