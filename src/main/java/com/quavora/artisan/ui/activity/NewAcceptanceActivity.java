/*
 * Shows one order's acceptance screen. On creation it checks permissions, inflates a data-bound
 * layout and fetches the order detail. Once the detail arrives, the activity becomes the binding's
 * view model and a merchant-welfare fragment is added. For verification-code orders the user can
 * request a code, which starts a 60-second resend countdown, then type and submit it; success may
 * text the customer before the exit dialog, and failure opens a retry/feedback dialog. Both back
 * paths go through showDialog. Most getters read mOrder, so they only work after the detail
 * response has set it.
 */
package com.quavora.artisan.ui.activity;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.VolleyError;
import com.quavora.artisan.R;
import com.quavora.artisan.App;
import com.quavora.artisan.consts.NetworkConsts;
import com.quavora.artisan.databinding.ActivityAcceptanceNewBinding;
import com.quavora.artisan.manager.NetworkManager;
import com.quavora.artisan.net.OrderService;
import com.quavora.artisan.net.WebPage;
import com.quavora.artisan.response.OrderDetailV2Response;
import com.quavora.artisan.response.SMSResponse;
import com.quavora.artisan.response.VerifyOrderRequest;
import com.quavora.artisan.response.vo.Order;
import com.quavora.artisan.response.vo.OrderMerchantWelfareVO;
import com.quavora.artisan.response.vo.OrderSparePartsSendBackVO;
import com.quavora.artisan.ui.activity.global.FeedbackActivity;
import com.quavora.artisan.ui.fragment.MerchantWelfareFragment;
import com.quavora.artisan.utils.DataUtils;
import com.quavora.artisan.utils.PhoneUtils;
import com.quavora.artisan.utils.Router;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.net.APIError;
import com.quavora.common.net.RetrofitManager;
import com.quavora.common.net.bus.ServiceCallBack;
import com.quavora.common.utils.CollectionUtils;
import com.quavora.common.utils.StringUtils;
import com.quavora.common.utils.StyleUtils;
import com.quavora.common.utils.ToastUtils;
import com.quavora.common.widget.FCDialog;
import com.quavora.network.library.BaseResponse;
import com.quavora.network.library.RequestListener;

public class NewAcceptanceActivity extends BaseActivity implements ValueAnimator.AnimatorUpdateListener {
    public ActivityAcceptanceNewBinding mBinding;
    public Order mOrder;
    public CountDownTimer timer;
    /**
     * Counts successful code sends only, despite its name; failed sends never raise it.
     */
    public int mErrorTime;
    /**
     * Grows and shrinks the QR image; its value is a side length in dp.
     */
    public ValueAnimator mBigAnimator;
    public MerchantWelfareFragment mMerchantWelfareFragment;
    public AlertDialog mAlertDialog;

    /**
     * The order id travels under the KEY_ORDER_ID extra, which afterCreate reads back.
     */
    public static void start(Context context, String orderId) {
        Intent i = new Intent(context, NewAcceptanceActivity.class);
        i.putExtra("KEY_ORDER_ID", orderId);
        context.startActivity(i);
    }

    @Override
    public int getLayoutId() {
        // Returns -1 because afterCreate sets the content view itself through DataBindingUtil.
        return -1;
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        // Runs the permission check before any layout is set; sendSMSNeedPermission runs right
        // away only if the permissions are already held.
        NewAcceptanceActivityPermissionsDispatcher.sendSMSNeedPermissionWithPermissionCheck(this);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_acceptance_new);
        String orderId = getIntent().getStringExtra("KEY_ORDER_ID");
        mBigAnimator = new ValueAnimator();
        // Animates from 150 to 250 dp over 300 ms; onAnimationUpdate applies each frame.
        mBigAnimator.setIntValues(150, 250);
        mBigAnimator.setDuration(300);
        mBigAnimator.addUpdateListener(this);
        showLoading(null);
        RetrofitManager.getInstance().create(OrderService.class)
                .getOrderItem(orderId)
                .enqueue(new ServiceCallBack<OrderDetailV2Response>() {
                    @Override
                    public void success(OrderDetailV2Response response) {
                        hideLoading();
                        mOrder = response.orderVO;
                        // The view model is bound only here, because the layout's expressions call
                        // getters that dereference mOrder.
                        mBinding.setVm(NewAcceptanceActivity.this);
                        mMerchantWelfareFragment = MerchantWelfareFragment.newInstance(mOrder.merchantId, mOrder.orderId);
                        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.add(R.id.welfare_container, mMerchantWelfareFragment);
                        // commitAllowingStateLoss lets the transaction go through even if this
                        // network callback arrives after the activity's state was saved.
                        fragmentTransaction.commitAllowingStateLoss();
                    }

                    @Override
                    public void error(APIError error) {
                        hideLoading();
                        ToastUtils.toast(error.message);
                    }
                });

        // The title-bar back arrow takes the same exit path as the system back key.
        mBinding.titleBar.setLeftBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
            }
        });
    }

    public String getTopHint() {
        return "该工单为旧件回寄工单，替换下的旧件及商品需回寄商户，请按照个人中心-完工工单-质保中-旧件回寄页面的回寄说明进行回寄";
    }

    public boolean isVerification() {
        // TextUtils.equals is null-safe, so an order with no verification method counts as not
        // needing a code.
        return (TextUtils.equals("VERIFICATION_CODE", mOrder.orderVerificationMethod));
    }

    public String getQrUrl() {
        return NetworkConsts.URL_CBS_BASE + "/artisan/qrcode?orderId=" + mOrder.orderId;
    }

    public String getVeriHint() {
        return "核销码已发送至客户" + mOrder.customerMobile + "手机上";
    }

    public void toAward(View v) {
        Router.toAwardPage(this, mOrder.orderId, mOrder.authenticationMerchantName, mOrder.merchantId);
    }

    public void toWarranty(View v) {
        Intent intent;
        // The isLuKe branch opens a fixed guide link; every other order opens
        // WebPage.BOOT_INSURANCE.
        if (mOrder.isLuKe()) {
            intent = Router.getLinkIntent("https://warranty-docs.example/docx/warranty-guide");
        } else {
            intent = Router.getLinkIntent(WebPage.BOOT_INSURANCE);
        }
        startActivity(intent);
    }

    public String getSendBackHint() {
        // The itemised text is built only when send-back is flagged and the list has items.
        // Example: parts A and B with no SN and amounts 2 and 1 give "A*2、B*1".
        if (mOrder.sparePartsSendBack && !CollectionUtils.isEmpty(mOrder.sparePartsSendBackVOS)) {
            StringBuilder sb = new StringBuilder();
            for (OrderSparePartsSendBackVO item : mOrder.sparePartsSendBackVOS) {
                sb.append(item.sparePartsName);
                // The SN suffix is added only for parts that have a serial number.
                if (!TextUtils.isEmpty(item.sparePartsSn)) {
                    sb.append("(SN尾号:")
                            .append(StringUtils.getLast2Char(item.sparePartsSn))
                            .append(")");
                }
                sb.append("*")
                        .append(item.amount)
                        .append("、");
            }
            // Drops the trailing "、"; the list is non-empty here, so the builder always holds at
            // least one character.
            String list = sb.substring(0, sb.length() - 1);
            return String.format("当前工单为旧件寄回工单，需寄回 %s，所有寄回详情可在个人-旧件寄回管理中查看", list);
        }
        return "当前工单为旧件寄回工单，所有寄回详情可在个人-旧件寄回管理中查看";
    }

    public void onSendCode(View v) {
        showLoading(null);
        NetworkManager.getInstance().getVerificationCode(mOrder.orderId, new RequestListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                hideLoading();
                // Each successful send restarts the 60-second countdown. The third success reveals
                // errorText, the prompt to report that no code arrived.
                dealTimer();
                mErrorTime++;
                if (mErrorTime >= 3) {
                    mBinding.errorText.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailed(VolleyError error) {
                hideLoading();
                // A failed request leaves the counter and the timer unchanged.
                NetworkManager.HandleNetworkException(error);
            }
        });
    }

    public void onFeedBack(View view) {
        new AlertDialog.Builder(view.getContext())
                .setTitle("提示")
                .setMessage("确定收不到核销码，向客服反馈！")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showLoading(null);
                        // Runs only after the user confirms, and reports that no verification code
                        // arrived for this order.
                        RetrofitManager.getInstance().create(OrderService.class).feedBackVerifyException(mOrder.orderId)
                                .enqueue(new ServiceCallBack<com.quavora.common.net.data.BaseResponse>() {
                                    @Override
                                    public void success(com.quavora.common.net.data.BaseResponse response) {
                                        hideLoading();
                                        ToastUtils.toast("已成功反馈");
                                    }

                                    @Override
                                    public void error(APIError error) {
                                        hideLoading();
                                        ToastUtils.toast("系统出错啦!" + error.message);
                                    }
                                });
                    }
                }).setNegativeButton("取消", null)
                .show();
    }

    public void onCommitClicked(View view) {
        // For orders that are not verified by code, the tap does nothing.
        if (isVerification()) {
            commit();
        }
    }

    public void commit() {
        // Trimming makes whitespace-only input count as empty, so no request is sent for it.
        String code = mBinding.inputText.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.toast("请输入核销码");
            return;
        }
        VerifyOrderRequest request = new VerifyOrderRequest();
        request.orderId = mOrder.orderId;
        request.verificationCode = code;
        showLoading(null);
        RetrofitManager.getInstance().create(OrderService.class).verifyOrder(request)
                .enqueue(new ServiceCallBack<SMSResponse>() {
                    @Override
                    public void success(SMSResponse response) {
                        hideLoading();
                        ToastUtils.toast("提交成功");
                        // The SMS is sent only when the server returns content; it goes to the
                        // order's customer mobile through the application context.
                        if (!TextUtils.isEmpty(response.smsContent)) {
                            PhoneUtils.sendSMS(App.getApp(), mOrder.customerMobile, response.smsContent);
                        }
                        // After a successful verification, the user leaves through the same
                        // dialog-or-finish path as back.
                        showDialog();
                    }

                    @Override
                    public void error(APIError error) {
                        hideLoading();
                        showFailedDialog(error.message);
                    }
                });
    }

    public final void dealTimer() {
        // Cancels any earlier timer so only one countdown updates the button.
        if (timer != null) {
            timer.cancel();
        }
        // Runs for 60 s with 1 s ticks; each tick keeps the button disabled and shows the
        // remaining whole seconds.
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mBinding.sendCode.setEnabled(false);
                mBinding.sendCode.setText(String.format(
                        "%s", DataUtils.formatCountdownString(millisUntilFinished / 1000)));
            }

            @Override
            public void onFinish() {
                // When the countdown ends, the button is enabled again, restyled and relabelled
                // for a resend.
                mBinding.sendCode.setEnabled(true);
                mBinding.sendCode.setBackgroundResource(R.drawable.bg_send_code_disabled);
                mBinding.sendCode.setText("重发");
            }
        }.start();
    }

    public final void showFailedDialog(final String errorMsg) {
        // Stops a late network callback from showing a dialog on a closing activity.
        if (isFinishingOrDestory()) {
            return;
        }
        // The dialog is built once and reused. Its retry button has an empty listener, so tapping
        // it only dismisses the dialog.
        if (mAlertDialog == null) {
            mAlertDialog = new AlertDialog.Builder(this)
                    .setTitle("核销失败")
                    .setPositiveButton("重试一下", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    })
                    .create();
        }
        // The feedback button is rebound on every call so its prefilled text carries the latest
        // error. The text holds the order number, the error message and an empty line for actual
        // spare-part use.
        mAlertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "一键反馈", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String workNO = "工单号：" + mOrder.orderId;
                String errorMessage = "\n错误信息：" + errorMsg;
                String feedBack = "\n备件实际使用情况：";
                FeedbackActivity.start(NewAcceptanceActivity.this, workNO + errorMessage + feedBack);
            }
        });
        mAlertDialog.setMessage(errorMsg);
        mAlertDialog.show();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The same dp value is used for width and height, so the QR image stays square.
        int currentHeight = (int) animation.getAnimatedValue();
        ViewGroup.LayoutParams ps = mBinding.acceptanceQrcode.getLayoutParams();
        ps.height = StyleUtils.dp2px(currentHeight);
        ps.width = StyleUtils.dp2px(currentHeight);
        mBinding.acceptanceQrcode.setLayoutParams(ps);
    }

    // Toggles the QR code between its small and enlarged size
    public void onQrClicked(View view) {
        // Taps during an animation are ignored, so the size never flips mid-run.
        if (mBigAnimator.isRunning()) {
            return;
        }
        // 199 sits near the middle of 150–250. After a forward run ends at 250 the next tap
        // reverses to 150; from 150 the next tap starts a new forward run.
        if ((int) mBigAnimator.getAnimatedValue() > 199) {
            mBigAnimator.reverse();
        } else {
            mBigAnimator.start();
        }
    }

    @Override
    public void onBackPressed() {
        showDialog();
    }

    public void showDialog() {
        // If the fragment, its response or its welfare list is missing, the activity finishes at
        // once.
        if (mMerchantWelfareFragment == null
                || mMerchantWelfareFragment.getResponse() == null
                || mMerchantWelfareFragment.getResponse().merchantWelfareVos == null) {
            finish();
        } else {
            View contentView = LayoutInflater.from(this).inflate(R.layout.layout_merchant_welfare_dialog, null);
            LinearLayout container = contentView.findViewById(R.id.container);
            for (OrderMerchantWelfareVO merchantWelfareVO : mMerchantWelfareFragment.getResponse().merchantWelfareVos) {
                // Sets the flag on the fragment's own objects, so their descriptions are hidden in
                // the rows built here.
                merchantWelfareVO.hideDesc = true;
                ViewDataBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_merchant_welfare, container, false);
                binding.setVariable(13, merchantWelfareVO);
                container.addView(binding.getRoot());
            }
            FCDialog dialog = new FCDialog(this);
            dialog.setTitle("提示");
            dialog.setView(contentView);
            // The dialog cannot be cancelled, so its single button, which finishes the activity,
            // is the only way out.
            dialog.setCancel(false);
            dialog.setPositiveButton("好的", (dialog1, which) -> finish());
            dialog.show();
        }
    }

    @Override
    public void onDestroy() {
        // Cancels the countdown so no tick touches the binding after the activity is destroyed.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @TargetApi(23)
    public void sendSMSNeedPermission() {
    }
}
