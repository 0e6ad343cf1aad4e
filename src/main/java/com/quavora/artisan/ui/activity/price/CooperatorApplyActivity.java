/*
 * Shows the partner-upgrade application screen. It loads deposit info from PriceService, stores
 * the response in the data binding, and lets the user pick an upgrade type by radio button. The
 * chosen type is written into the response's depositType field. updateView reads that field to
 * show the amounts, and toPayDeposit reads it to choose the recharge type. Paying goes through
 * PayUtils, while the crowdsource option calls setupArtisanLevel instead; either one, on success,
 * opens CooperatorApplySuccessActivity and closes this screen. The radio, dialog and pay handlers
 * read the response, so they rely on getCooperatorApplyInfo having succeeded first.
 */
package com.quavora.artisan.ui.activity.price;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.quavora.artisan.R;
import com.quavora.artisan.databinding.ActivityCooperatorApplyBinding;
import com.quavora.artisan.net.PriceService;
import com.quavora.artisan.response.price.PartnerApplyDepositInfoResponse;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.manager.ArtisanAccount;
import com.quavora.common.net.APIError;
import com.quavora.common.net.RetrofitManager;
import com.quavora.common.net.bus.ServiceCallBack;
import com.quavora.common.net.data.BaseResponse;
import com.quavora.common.utils.ImageTools;
import com.quavora.common.utils.PayUtils;
import com.quavora.common.utils.ToastUtils;

import java.math.BigDecimal;

/**
 * 申请合伙人
 */
public class CooperatorApplyActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Binding for the whole screen. Besides the views it carries the loaded response, whose
     * depositType field is the selection state shared by the radio listener, updateView and
     * toPayDeposit.
     */
    public ActivityCooperatorApplyBinding mBinding;

    /**
     * No resource id is supplied, because afterCreate sets the content view itself through
     * DataBindingUtil.
     */
    @Override
    public int getLayoutId() {
        return -1;
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {

        // The binding must exist before the request below, since its success callback stores the
        // response on it and checks radio buttons.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_cooperator_apply);

        // Retrofit's enqueue delivers the result later, so the radio listener registered below is
        // already in place when the success callback calls setChecked and fires it.
        getCooperatorApplyInfo();

        // The apply button is enabled and blue only while the agreement box is checked; unchecking
        // turns it gray and disabled again.
        mBinding.cbAgree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mBinding.btnApply.setBackgroundColor(getResources().getColor(R.color.base_blue));
                    mBinding.btnApply.setEnabled(true);
                } else {
                    mBinding.btnApply.setBackgroundColor(getResources().getColor(R.color.gray));
                    mBinding.btnApply.setEnabled(false);
                }
            }
        });

        // Maps the checked radio id to a deposit type: partnerType2 gives SERVICE_PROVIDER,
        // partnerType1 gives PARTNER, and any other id gives NORMAL. The first two show the
        // pay-amount views. NORMAL shows the crowdsource offset option instead, and its hint
        // quotes the normal deposit amount.
        mBinding.applyPartnerType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (mBinding.partnerType2.getId() == i) {
                    mBinding.getResponse().depositType = "SERVICE_PROVIDER";
                    mBinding.crowdSourceBtnContainer.setVisibility(View.GONE);
                    mBinding.crowdSourceContainer.setVisibility(View.GONE);
                    mBinding.needPayAmountContainer.setVisibility(View.VISIBLE);
                    mBinding.needPayAmountContainer.setVisibility(View.VISIBLE);
                    mBinding.vaneAmountContainer.setVisibility(View.VISIBLE);
                } else if (mBinding.partnerType1.getId() == i) {
                    mBinding.getResponse().depositType = "PARTNER";
                    mBinding.crowdSourceBtnContainer.setVisibility(View.GONE);
                    mBinding.crowdSourceContainer.setVisibility(View.GONE);
                    mBinding.needPayAmountContainer.setVisibility(View.VISIBLE);
                    mBinding.needPayAmountContainer.setVisibility(View.VISIBLE);
                    mBinding.vaneAmountContainer.setVisibility(View.VISIBLE);
                } else {
                    mBinding.getResponse().depositType = "NORMAL";
                    mBinding.crowdSourceBtnContainer.setVisibility(View.VISIBLE);
                    mBinding.crowdSourceContainer.setVisibility(View.VISIBLE);
                    mBinding.crowdSourceAmountHint.setText(String.format("服务费冲抵保证金：师傅不用直接充值保证金，在平台完成的前几单服务费直接冲抵成为保证金(%s元)，后续可退。", mBinding.getResponse().getNormalDepositAmount()));
                    mBinding.vaneAmountContainer.setVisibility(View.GONE);
                    mBinding.needPayAmountContainer.setVisibility(View.GONE);
                    mBinding.needPayAmountContainer.setVisibility(View.GONE);

                }

                // Runs after every type change, since getDepositAmountByType and the totals depend
                // on the depositType just written.
                updateView();
            }
        });

        mBinding.btnApply.setOnClickListener(this);

        mBinding.ivHelp.setOnClickListener(this);
        mBinding.ivHelp2.setOnClickListener(this);
        mBinding.tvCooperatorInstruct.setOnClickListener(this);
        mBinding.orderIncomeReplaceBtn.setOnClickListener(this);
        mBinding.payDepositBtn.setOnClickListener(this);

        Glide.with(this).load("https://file.vendor.example/tmp/counter_vane/parts_package.png").into(mBinding.partsPackageIv);
        mBinding.partsPackageIv.setOnClickListener(this);

        Glide.with(this).load("https://file.vendor.example/tmp/counter_vane/used_effect_pic.png").into(mBinding.usedEffectPicIv);
        mBinding.usedEffectPicIv.setOnClickListener(this);
    }

    /**
     * Formats four amounts from the response getters into string resources; because the radio
     * listener calls it, the values always follow the currently selected type.
     */
    public final void updateView() {
        mBinding.depositAmount.setText(String.format(getResources().getString(R.string.recharge_amount), mBinding.getResponse().getDepositAmountByType()));
        mBinding.totalAmount.setText(String.format(getResources().getString(R.string.total_amount), mBinding.getResponse().getTotalAmount()));
        mBinding.exchangeRate.setText(String.format(getResources().getString(R.string.exchange_pay_amount), mBinding.getResponse().getTransactionRateAmount(), mBinding.getResponse().getTransactionRate2Percent()));
        mBinding.actTotalAmount.setText(String.format(getResources().getString(R.string.pay_amount), mBinding.getResponse().getFinalTotalPayAmount()));

    }

    /**
     * Requests the deposit info, stores it in the binding, then preselects a type, which sets
     * depositType and the visible views through the radio listener.
     */
    public final void getCooperatorApplyInfo() {
        showLoading(null);

        RetrofitManager.getInstance().create(PriceService.class)
                .getPartnerApplyDepositInfo()
                .enqueue(new ServiceCallBack<PartnerApplyDepositInfoResponse>() {
                    @Override
                    public void success(PartnerApplyDepositInfoResponse response) {
                        hideLoading();

                        // Stored before any radio is checked, because checking fires the listener
                        // that writes depositType on this response and reads its amounts.
                        mBinding.setResponse(response);

                        String typeName = ArtisanAccount.getInstance().getAccountTypeName();
                        // Accounts whose type name is 队长 may only pick partnerType2: the other two
                        // radios are hidden, and depositType is set here and set again by the
                        // listener.
                        if ("队长".equals(typeName)) {
                            mBinding.getResponse().depositType = "SERVICE_PROVIDER";
                            mBinding.partnerType1.setVisibility(View.GONE);
                            mBinding.partnerType3.setVisibility(View.GONE);
                            mBinding.partnerType2.setChecked(true);
                        } else {
                            // 高级师傅或保证金已达到普通标准
                            if ("ADVANCED".equals(response.levelType) || response.depositAmount.compareTo(response.normalDepositAmount) >= 0) {
                                // Example: levelType is not ADVANCED, depositAmount is 500 and
                                // normalDepositAmount is 300, so compareTo returns 1 and
                                // partnerType1 is checked with the crowdsource radio hidden; with
                                // depositAmount 100 it returns -1 and partnerType3 is preselected.
                                mBinding.partnerType1.setChecked(true);
                                mBinding.partnerType3.setVisibility(View.GONE);
                            } else {
                                mBinding.partnerType3.setChecked(true);
                            }
                        }
                    }

                    @Override
                    public void error(APIError error) {
                        hideLoading();
                        ToastUtils.toast(error.message);
                        // The type radios and the pay, crowdsource and help buttons read the
                        // response. Without it the screen cannot apply, so it closes.
                        finish();
                    }
                });
    }

    /**
     * Routes clicks by view id. btn_apply pays at once, while pay_deposit_btn first shows the
     * fee-rate confirmation; both end in toPayDeposit.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_apply:
                toPayDeposit();
                break;
            case R.id.pay_deposit_btn:
                new AlertDialog.Builder(this)
                        .setMessage(String.format("本次缴费包含第三方支付平台所收取的手续费（%s）", mBinding.getResponse().getTransactionRate2Percent()))
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                toPayDeposit();
                            }
                        })
                        .show();
                break;
            case R.id.iv_help:
                new AlertDialog.Builder(this)
                        .setTitle("提示")
                        .setMessage("费率是因为采用第三方支付平台（例如支付宝）支付所收取的费用，这部分在支付成功后由第三方支付平台直接扣除，是无法退还的")
                        .setPositiveButton("知道了", null)
                        .show();
                break;
            case R.id.tv_cooperator_instruct:
                startActivity(new Intent(this, CooperatorInstructionActivity.class));
                break;

            case R.id.order_income_replace_btn:
                // The crowdsource route pays nothing now. After confirmation it calls
                // setupArtisanLevel; on success it opens the success screen with the crowdsource
                // type name and closes this one, and on failure it only shows a toast, so the user
                // stays here.
                String messageSpecificDesc = String.format("设置成功后，您的前几单工单费用将被冲抵成为保证金(%s元)，保证金充值完成后工单费用可提现。", mBinding.getResponse().getNormalDepositAmount());
                new AlertDialog.Builder(CooperatorApplyActivity.this)
                        .setMessage(messageSpecificDesc)
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                RetrofitManager.getInstance()
                                        .create(PriceService.class)
                                        .setupArtisanLevel()
                                        .enqueue(new ServiceCallBack<BaseResponse>() {
                                            @Override
                                            public void success(BaseResponse response) {
                                                // 打开设置成功页
                                                CooperatorApplySuccessActivity.start(CooperatorApplyActivity.this, "众包师傅");

                                                // 当前界面关闭
                                                finish();
                                            }

                                            @Override
                                            public void error(APIError error) {
                                                ToastUtils.toast(error.message);
                                            }
                                        });
                            }
                        })
                        .show();
                break;
            // Explains the amount owed using four response values: the deposit for the selected
            // type, the counter-vane parts fee, the current deposit and the total still to pay.
            case R.id.iv_help2:
                new AlertDialog.Builder(CooperatorApplyActivity.this)
                        .setTitle("提示")
                        .setMessage(String.format("升级需缴纳保证金%s元，导向片通用配件费%s元，当前保证金金额为%s元，需补交%s元",
                                mBinding.getResponse().getDepositAmountByType(), mBinding.getResponse().getCounterVanePayAmount(), mBinding.getResponse().getDepositAmount(), mBinding.getResponse().getTotalAmount()))
                        .setPositiveButton("知道了", null)
                        .show();
                break;
            // Both thumbnails open full-size previews of the same images that Glide loaded in
            // afterCreate.
            case R.id.parts_package_iv:
                ImageTools.preview(this, "https://file.vendor.example/tmp/counter_vane/parts_package.png");
                break;
            case R.id.used_effect_pic_iv:
                ImageTools.preview(this, "https://file.vendor.example/tmp/counter_vane/used_effect_pic.png");
                break;
        }
    }

    /**
     * Returns early when the final amount is zero or less. A final amount of 0 makes
     * ZERO.compareTo return 0, so a toast is shown and no payment starts; an amount of 150 returns
     * -1, so payment continues.
     */
    public final void toPayDeposit() {
        if (BigDecimal.ZERO.compareTo(mBinding.getResponse().getFinalTotalPayAmount()) >= 0) {
            ToastUtils.toast("已充值对应金额的保证金，无需申请，联系客服即可！");
            return;
        }
        String rechargeType;
        String finalTypeName;

        // depositType comes from the radio listener. SERVICE_PROVIDER and PARTNER each map to
        // their own apply recharge type, and any other value maps to ARTISAN_DEPOSIT.
        String depositType = mBinding.getResponse().depositType;
        if (depositType.equals("SERVICE_PROVIDER")) {
            rechargeType = "SERVICE_PROVIDER_APPLY";
            finalTypeName = "合伙人";
        } else if (depositType.equals("PARTNER")) {
            rechargeType = "PARTNER_ARTISAN_APPLY";
            finalTypeName = "服务商";
        } else {
            rechargeType = "ARTISAN_DEPOSIT";
            finalTypeName = "众包师傅";
        }

        // finalTypeName is captured here for the success screen. On failure the screen stays open
        // and the toast names the pay type, not the message.
        PayUtils.payByRechargeType(this, rechargeType, new PayUtils.OnPayListener() {
            @Override
            public void success() {
                ToastUtils.toast("支付成功");
                CooperatorApplySuccessActivity.start(CooperatorApplyActivity.this, finalTypeName);
                // 当前界面关闭
                finish();
            }

            @Override
            public void failed(String payType, String message) {
                ToastUtils.toast("支付失败:" + payType);
            }

        });
    }
}
