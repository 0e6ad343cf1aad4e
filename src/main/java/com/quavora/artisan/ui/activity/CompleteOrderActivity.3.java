package com.quavora.artisan.ui.activity;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.quavora.artisan.R;
import com.quavora.artisan.databinding.ActivityCompleteOrderBinding;
import com.quavora.artisan.manager.OrderProcessor;
import com.quavora.artisan.net.OrderService;
import com.quavora.artisan.response.NetWorkBindPicResponse;
import com.quavora.artisan.response.ServingAcceptanceItemResponse;
import com.quavora.artisan.response.vo.AcceptItemVO;
import com.quavora.artisan.response.vo.Order;
import com.quavora.artisan.response.vo.OrderLogisticsTrajectoryVO;
import com.quavora.artisan.response.vo.ServingItemVO;
import com.quavora.artisan.sparepart.net.bo.SendBackDetailBO;
import com.quavora.artisan.ui.activity.order.OrderInterruptFragment;
import com.quavora.artisan.utils.PhoneUtils;
import com.quavora.artisan.utils.PhoneUtilsFragment;
import com.quavora.artisan.utils.SystemUtils;
import com.quavora.artisan.utils.ValueValidator;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.net.APIError;
import com.quavora.common.net.RetrofitManager;
import com.quavora.common.net.bus.ServiceCallBack;
import com.quavora.common.net.data.BaseResponse;
import com.quavora.common.utils.CollectionUtils;
import com.quavora.common.utils.ImageTools;
import com.quavora.common.utils.StringUtils;
import com.quavora.common.utils.StyleUtils;
import com.quavora.common.utils.ToastUtils;
import java.util.ArrayList;
import java.util.List;

public class CompleteOrderActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    public ActivityCompleteOrderBinding mBinding;
    public Order mOrder;
    public List<OrderLogisticsTrajectoryVO> reissuePartsInfos;
    public String sendSmsCustomerMobile;
    public List<ServingItemVO> mAllitems = new ArrayList<>();
    public List<ServingItemVO> acceptanceItems = new ArrayList<>();
    public ArrayList<SendBackDetailBO> mSendBackVOs = new ArrayList<>();

    /**
     * mOrder and the view model take the new value before the null check. A null order therefore
     * clears both and stops, leaving the rest of the screen as it was.
     */
    public final void dealResponse(final Order order) {
        mOrder = order;
        mBinding.getVm().order = mOrder;
        // Setting the same view model again makes the binding re-read it against the new order.
        // Assigning the field alone does not refresh the layout.
        mBinding.setVm(mBinding.getVm());
        if (order == null) {
            return;
        }
        if (OrderProcessor.showOrderInterruptBtn(order.products, order.statusCode) || order.typeOfOrder("DETECTION")) {
            // commitAllowingStateLoss lets the fragment be added even after the state has been
            // saved, instead of throwing. The transaction can then be lost if the activity is
            // restored.
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, OrderInterruptFragment.getInstance(order.orderId, order.authenticationMerchantName, order.customerPayment, order.maintainAndDetectionOrder(), order.needReminderCheck)).commitAllowingStateLoss();
        } else {
            // When no interrupt fragment is shown, installation is allowed directly.
            mBinding.orderInterruptSelector.setVisibility(View.GONE);
            mBinding.getVm().canInstall.set(true);
        }
        // The measurement label takes precedence over the payment label. When neither applies, the
        // button keeps its layout text.
        if (mOrder.isMeasurementOrder()) {
            mBinding.completeSubmit.setText("已完成测量待客户验收");
        } else if (mOrder.customerPayment) {
            mBinding.completeSubmit.setText("已完成安装待客户支付");
        }
        if (mBinding.getVm().isLvMiInstall() || mBinding.getVm().isLvMiNotInstall() || mBinding.getVm().showProcessMethod()) {
            mBinding.orderProcessContainer.setVisibility(View.VISIBLE);
        }
        if (!StringUtils.isEmpty(order.orderStatusOperationPrompt)) {
            mBinding.completeOrderPrompt.setVisibility(View.VISIBLE);
            mBinding.completeOrderPrompt.setText(order.orderStatusOperationPrompt);
        }

        if (order.showAgentChargeAmountContainer()) {
            if (StringUtils.isNotEmpty(order.agentChargeQrCodeUrl)) {
                // Glide.with(this) ties the load to this activity's lifecycle.
                Glide.with(this).load(order.agentChargeQrCodeUrl).into(mBinding.agentChargeQrCodePic);
                mBinding.agentChargeQrCodePic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The URL is read from mOrder at click time, not from the order passed in.
                        ImageTools.preview(CompleteOrderActivity.this, mOrder.agentChargeQrCodeUrl);
                    }
                });
            }
            if (StringUtils.isNotEmpty(order.agentChargeMobile)) {
                SpannableStringBuilder builder = new SpannableStringBuilder("若客户不支付货款，请现场联系商家反馈。反馈电话：");
                StyleUtils.addClickableSpan(builder, order.agentChargeMobile, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The number is read from mOrder when tapped.
                        PhoneUtilsFragment.callPhone(CompleteOrderActivity.this, mOrder.agentChargeMobile);
                    }
                });
                builder.append("，联系后请上传通话记录截图。");
                mBinding.agentChargeCallMobileHint.setText(builder);
                mBinding.agentChargeCallMobileHint.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
        // The container is hidden first, so it stays hidden when reissuePartsInfos is null or
        // empty. The condition also stores the list in the field.
        mBinding.customerPartsContainer.setVisibility(View.GONE);
        if (!CollectionUtils.isEmpty(reissuePartsInfos = order.reissuePartsInfos)) {
            mBinding.customerPartsContainer.setVisibility(View.VISIBLE);
            mBinding.partsContainer.setVisibility(View.VISIBLE);
            // Rows are cleared before inflating, so a repeated call does not duplicate them.
            mBinding.reissuePartsContainer.removeAllViews();
            for (OrderLogisticsTrajectoryVO reissuePartsInfo : reissuePartsInfos) {
                View view = LayoutInflater.from(this).inflate(R.layout.layout_customer_parts_item, mBinding.reissuePartsContainer, false);
                TextView text = view.findViewById(R.id.text);
                View changeHint = view.findViewById(R.id.friendly_prompt);
                RadioGroup group = view.findViewById(R.id.group);
                // All groups share this activity as their listener, so each group carries its part
                // record as a tag to identify the row.
                group.setTag(reissuePartsInfo);
                RadioButton badParts = view.findViewById(R.id.bad_parts);
                text.setText(reissuePartsInfo.partsName + "  数量：" + reissuePartsInfo.partsNumber);
                if (!TextUtils.isEmpty(reissuePartsInfo.partsSnCode)) {
                    text.append("  sn：" + reissuePartsInfo.partsSnCode);
                }
                if (reissuePartsInfo.needSn) {
                    changeHint.setVisibility(View.VISIBLE);
                    // The tag carries the part record to the shared onClick.
                    changeHint.setTag(reissuePartsInfo);
                    changeHint.setOnClickListener(this);
                } else {
                    changeHint.setVisibility(View.GONE);
                }
                // The listener is attached before bad_parts is checked, so this default selection
                // already reaches onCheckedChanged for every row. Swapping these two lines would
                // skip that first callback.
                group.setOnCheckedChangeListener(this);
                badParts.setChecked(true);
                mBinding.reissuePartsContainer.addView(view);
            }
        }
        if (mBinding.getVm().hasSendBckPart()) {
            SpannableStringBuilder builder = new SpannableStringBuilder("离场时请带走下述旧件，如有丢失需全额赔付，如果旧件有误请反馈公众号，");
            StyleUtils.addClickableSpan(builder, "一键反馈", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The text is placed on the clipboard before the dialog, so it is ready to
                    // paste when the dialog appears.
                    String result = mOrder.orderId + "系统记录的需寄回旧件有误，实际需要寄回：";
                    SystemUtils.copyToClipboard(CompleteOrderActivity.this, result);
                    new AlertDialog.Builder(CompleteOrderActivity.this).setTitle("提示").setMessage("反馈文案已自动生成，点击复制至公众号快速反馈吧").setPositiveButton("确定", null).create().show();
                }
            });
            // colour the trailing four-character link text
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#00a5da")), builder.length() - 4, builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            TextView sendBackText = findViewById(R.id.sendback_text);
            sendBackText.setText(builder);
            sendBackText.setMovementMethod(LinkMovementMethod.getInstance());
            mBinding.artisanSendBackPartsInfo.setText(mOrder.getSendBackArtisanWithoutStatus());
        }

        // The list is replaced only when the order has send-back parts. Otherwise the previous
        // value stays, which starts as an empty list.
        if (!CollectionUtils.isEmpty(mOrder.sparePartsSendBackVOS)) {
            mSendBackVOs = mOrder.getSparePartsSendBackFittings();
        }
    }

    /**
     * With no customerId, an SMS goes to sendSmsCustomerMobile, so that field must already be set.
     * With a customerId, a notice is sent instead and sms is not used.
     */
    public final void sendCustomerMessage(String sms) {
        if (TextUtils.isEmpty(mOrder.customerId)) {
            PhoneUtils.sendSMS(this, sendSmsCustomerMobile, sms);
        } else {
            sendCustomerNotice("WX_SERVICE_ORDER_SIGN");
        }
    }

    public final void dealResponse(final ServingAcceptanceItemResponse response) {
        // The network-bind section appears only for install orders whose response requires
        // binding. The acceptance checklist below is built in every case.
        if (response.needNetworkBind && mBinding.getVm().isInstall()) {
            mBinding.networkBindContainer.setVisibility(View.VISIBLE);
            mBinding.networkBindFailPic.imgEnable(true);
            SpannableStringBuilder builder = new SpannableStringBuilder();
            StyleUtils.addClickableSpan(builder, "点此发送短信", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(mBinding.networkBindSignMobile.getText())) {
                        ToastUtils.toast("请填写联网签字手机号");
                        return;
                    }
                    // Surrounding and inner spaces are removed before validation, so "1 2 3"
                    // becomes "123". A field holding only spaces passes the empty check above but
                    // fails the validator.
                    sendSmsCustomerMobile = mBinding.networkBindSignMobile.getText().toString().trim().replace(" ", "");
                    if (!ValueValidator.isValidMobile(sendSmsCustomerMobile)) {
                        ToastUtils.toast("手机号格式不正确");
                        return;
                    }
                    // A number equal to the order's own mobile skips the server check. Any other
                    // number must pass checkSignMobile before the SMS is sent, and on error
                    // nothing is sent.
                    if (sendSmsCustomerMobile.equals(mOrder.customerMobile)) {
                        sendCustomerMessage(response.networkBindFailureSMS);
                    } else {
                        showLoading(null);
                        RetrofitManager.getInstance().create(OrderService.class).checkSignMobile(mOrder.orderId, sendSmsCustomerMobile).enqueue(new ServiceCallBack<BaseResponse>() {
                            @Override
                            public void success(BaseResponse baseResponse) {
                                hideLoading();
                                PhoneUtils.sendSMS(CompleteOrderActivity.this, sendSmsCustomerMobile, response.networkBindFailureSMS);
                            }

                            @Override
                            public void error(APIError error) {
                                hideLoading();
                                ToastUtils.toast(error.message);
                            }
                        });
                    }
                }
            });
            builder.append("，客户收到短信后点击链接进入页面后签字，提交后等待图片自动生成并回显。若客户未收到短信请检查手机号重新发送或邀请客户进入“优居助手”公众号查看消息。");
            mBinding.networkBindFailExplain.setText(builder);
            mBinding.networkBindFailExplain.setMovementMethod(LinkMovementMethod.getInstance());

            SpannableStringBuilder picBuilder = new SpannableStringBuilder();
            StyleUtils.addClickableSpan(picBuilder, "点此获取图片", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLoading(null);
                    RetrofitManager.getInstance().create(OrderService.class).getNetWorkBindPic(mOrder.orderId).enqueue(new ServiceCallBack<NetWorkBindPicResponse>() {
                        @Override
                        public void success(NetWorkBindPicResponse networkBindPicResponse) {
                            hideLoading();
                            // An empty URL means the customer has not signed yet, so the current
                            // picture is left unchanged.
                            if (TextUtils.isEmpty(networkBindPicResponse.networkBindSignPicUrl)) {
                                ToastUtils.toast("获取失败，客户暂未签字。请点击发送短信按钮，提醒客户签字！");
                            } else {
                                mBinding.networkBindFailPic.setShowImg(networkBindPicResponse.networkBindSignPicUrl);
                            }
                        }

                        @Override
                        public void error(APIError error) {
                            hideLoading();
                            ToastUtils.toast(error.message);
                        }
                    });
                }
            });
            picBuilder.append("，若客户已签字提交，但图片没有显示出来");
            mBinding.getNetworkBindPicBtn.setText(picBuilder);
            mBinding.getNetworkBindPicBtn.setMovementMethod(LinkMovementMethod.getInstance());

            // The sign-mobile field starts with the order's customer mobile, so an unchanged field
            // takes the branch without the server check.
            mBinding.networkBindSignMobile.setText(mOrder.customerMobile);
            mBinding.getVm().networkBindSuccess.set(true);
            if (mBinding.getVm().order.showKdsSpecialLock()) {
                mBinding.customerBindSuccessPic1.setVisibility(View.VISIBLE);
                mBinding.customerBindSuccessPic1.setPicImgAndText("'已上锁'状态照片示例", "https://files.artisan-app.example/tmp/app/complete_order/customer_bind_success2.jpg");
                mBinding.customerBindSuccessPic1.setTitle("'已上锁'状态照片");

                mBinding.customerBindSuccessPic2.setVisibility(View.VISIBLE);
                mBinding.customerBindSuccessPic2.setPicImgAndText("开关门记录照片示例", "https://files.artisan-app.example/tmp/app/complete_order/open_and_close_record.png");
                mBinding.customerBindSuccessPic2.setTitle("开关门记录照片");

                mBinding.customerBindSuccessPic3.setVisibility(View.VISIBLE);
                mBinding.customerBindSuccessPic3.setPicImgAndText("猫眼图像照片示例", "https://files.artisan-app.example/tmp/app/complete_order/door_peephole.png");
                mBinding.customerBindSuccessPic3.setTitle("猫眼图像照片");
            } else {
                // Entries are shown by position. The first goes to pic1, the second to pic2, and
                // every later one to pic3, so the last entry wins. For example, "a,b,c,d" leaves
                // pic3 showing d. split drops trailing empty entries but keeps inner ones, so
                // "a,,b" gives an empty second entry.
                if (!TextUtils.isEmpty(response.networkExamplePics)) {
                    String[] pics = response.networkExamplePics.split(",");
                    for (int i = 0; i < pics.length; i++) {
                        if (i == 0) {
                            mBinding.customerBindSuccessPic1.setVisibility(View.VISIBLE);
                            mBinding.customerBindSuccessPic1.setPicImgAndText("绑定成功示例", pics[i]);
                            mBinding.customerBindSuccessPic1.setTitle("绑定成功图片");
                        } else if (i == 1) {
                            mBinding.customerBindSuccessPic2.setVisibility(View.VISIBLE);
                            mBinding.customerBindSuccessPic2.setPicImgAndText("绑定成功示例", pics[i]);
                            mBinding.customerBindSuccessPic2.setTitle("绑定成功图片");
                        } else {
                            mBinding.customerBindSuccessPic3.setVisibility(View.VISIBLE);
                            mBinding.customerBindSuccessPic3.setPicImgAndText("绑定成功示例", pics[i]);
                            mBinding.customerBindSuccessPic3.setTitle("绑定成功图片");
                        }
                    }
                }
            }
            if (!TextUtils.isEmpty(response.networkExplain)) {
                mBinding.networkBindExplain.setVisibility(View.VISIBLE);
                mBinding.networkBindExplain.setText(response.networkExplain);
            }
            // The help container is shown if either pictures or a video are present.
            if (!CollectionUtils.isEmpty(response.helpCustomerBindPics)) {
                mBinding.helpCustomerBindContainer.setVisibility(View.VISIBLE);
                mBinding.helpCustomerBindPic.setVisibility(View.VISIBLE);
                mBinding.helpCustomerBindPic.setShowImags(response.helpCustomerBindPics);
            }
            if (!TextUtils.isEmpty(response.helpCustomerBindVideo)) {
                mBinding.helpCustomerBindContainer.setVisibility(View.VISIBLE);
                mBinding.helpCustomerBindVideo.setVisibility(View.VISIBLE);
                mBinding.helpCustomerBindVideo.setVideo(response.helpCustomerBindVideo);
                // The full-screen button opens the same video URL in VideoActivity.
                mBinding.helpCustomerBindVideo.mFullScreenButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        VideoActivity.start(CompleteOrderActivity.this, response.helpCustomerBindVideo);
                    }
                });
            }
        }
        processForAcceptJson(response);
        // mAllitems is rebuilt from this response and lists every item, checked or not.
        mAllitems = new ArrayList<>();
        // acceptanceItemVOS and each items list must be non-null. One checkbox row is added per
        // item, across all groups, in response order.
        for (AcceptItemVO acceptItemVO : response.acceptanceItemVOS) {
            for (final ServingItemVO itemVO : acceptItemVO.items) {
                View view = LayoutInflater.from(this).inflate(R.layout.acceptance_dialog_adapter, null);
                CheckBox check = view.findViewById(R.id.accept_item_name);
                check.setText(itemVO.content);
                // acceptanceItems holds only the checked items, in the order they were checked.
                // Unchecking removes the first equal entry.
                check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            acceptanceItems.add(itemVO);
                        } else {
                            acceptanceItems.remove(itemVO);
                        }
                    }
                });
                mAllitems.add(itemVO);
                mBinding.acceptContainer.addView(view);
            }
        }
    }

}
