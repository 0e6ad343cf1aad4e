package com.quavora.artisan.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import com.bumptech.glide.Glide;
import com.quavora.artisan.R;
import com.quavora.artisan.databinding.ActivityCompleteOrderBinding;
import com.quavora.artisan.request.CompleteOrderServingRequest;
import com.quavora.artisan.response.GetMeasureFormResponse;
import com.quavora.artisan.response.vo.AcceptanceItemVO;
import com.quavora.artisan.response.vo.ArtisanSparePartsUseVO;
import com.quavora.artisan.response.vo.Order;
import com.quavora.artisan.response.vo.OrderLogisticsTrajectoryVO;
import com.quavora.artisan.response.vo.OrderMethodResult;
import com.quavora.artisan.response.vo.ScreenMeasureFormField;
import com.quavora.artisan.response.vo.ServingItemVO;
import com.quavora.artisan.sparepart.net.bo.SendBackDetailBO;
import com.quavora.artisan.sparepart.net.response.OrderAvailableMaterialsResponse;
import com.quavora.artisan.sparepart.net.vo.AddFittingVO;
import com.quavora.artisan.ui.activity.signature.ArtisanSignatureActivity;
import com.quavora.artisan.ui.view.RadioInputView;
import com.quavora.artisan.ui.vm.CompleteOrderVm;
import com.quavora.artisan.utils.DialogUtil;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.jsonview.JsonView;
import com.quavora.common.jsonview.bean.JVideo;
import com.quavora.common.manager.ArtisanAccount;
import com.quavora.common.manager.EventConsts;
import com.quavora.common.utils.CollectionUtils;
import com.quavora.common.utils.GuestUtils;
import com.quavora.common.utils.StringUtils;
import com.quavora.common.utils.ToastUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class CompleteOrderActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    public ActivityCompleteOrderBinding mBinding;
    public Order mOrder;
    public List<JsonView> mJsonViews = new ArrayList<>();
    public View mClickItemView;

    public JVideo mJVideoView;
    public List<ServingItemVO> mAllitems = new ArrayList<>();
    public List<ServingItemVO> acceptanceItems = new ArrayList<>();
    public ArrayList<SendBackDetailBO> mSendBackVOs = new ArrayList<>();
    public OrderLogisticsTrajectoryVO mModifyTrajectoryVO;
    public boolean needUploadArtisanSignature = false;
    public boolean forceSubmitAgentCharge = false;
    public boolean needRefreshOrderDetail;
    public String sendSmsCustomerMobile;

    public JsonView mHaiKangAcceptJsonView;
    public boolean mForceYunDingVerify = false;
    public Map<Integer, List<ScreenMeasureFormField>> needAddMeasureDataMap = new HashMap<>();
    public Map<Integer, GetMeasureFormResponse> measureDataResponseMap = new HashMap<>();
    public OrderAvailableMaterialsResponse mCanSelectedFittings;
    public OrderMethodResult mOrderMethodResult = new OrderMethodResult();
    public List<AddFittingVO> addSpareParts = new ArrayList<>();
    public AlertDialog mFittingTipDialog;
    public List<OrderLogisticsTrajectoryVO> reissuePartsInfos;
    //客户签名完成后，接到新消息
    public void onEvent(EventConsts.CustomerSignServiceOrderSuccessEvent event) {
        String signatureUrl = event.getData();
        mBinding.networkBindFailPic.setShowImg(signatureUrl);
    }

    /**
     * The order travels as a Serializable extra under "KEY_ORDER", which afterCreate reads back.
     */
    public static void start(Context context, Order order) {
        Intent starter = new Intent(context, CompleteOrderActivity.class);
        starter.putExtra("KEY_ORDER", order);
        context.startActivity(starter);
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_complete_order);
        mOrder = (Order) getIntent().getSerializableExtra("KEY_ORDER");
        // Without an order there is nothing to complete. The return keeps the rest of the setup
        // from using a null mOrder.
        if (mOrder == null) {
            finish();
            return;
        }

        CompleteOrderActivityPermissionsDispatcher.showCameraWithPermissionCheck(this);

        CompleteOrderVm completeOrderVm = new CompleteOrderVm();
        completeOrderVm.order = mOrder;
        mBinding.setVm(completeOrderVm);

        getCompleteOrderPicConfigInfo();

        if (mOrder.isWindowOrDoorMeasurement()) {
            mBinding.noteContainer.setVisibility(View.GONE);
        }

        // 如果是服务商，则不展示此 View
        if (ArtisanAccount.getInstance().isServiceProvider()) {
            mBinding.acceptContainer.setVisibility(View.GONE);
        }


        // With no stored artisan signature, a signing entry is shown and the submit flow is
        // flagged to upload one. Request code 40001 identifies the signature result.
        if (TextUtils.isEmpty(ArtisanAccount.getInstance().getAccount().signatureUrl)) {
            mBinding.artisanSignatureContainer.setVisibility(View.VISIBLE);
            mBinding.toSignature.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(CompleteOrderActivity.this, ArtisanSignatureActivity.class);
                    startActivityForResult(intent, 40001);
                }
            });
            needUploadArtisanSignature = true;
        } else {
            mBinding.artisanSignatureContainer.setVisibility(View.GONE);
        }


        mBinding.processMethod.setOnClickListener(this);
        mBinding.installMethod.setOnClickListener(this);
        mBinding.faultRiv.setOnClickListener(this);
        mBinding.sendBackRiv.setOnClickListener(this);
        mBinding.addSparePartsBtn.setOnClickListener(this);
        mBinding.counterVaneApply.setOnClickListener(this);
        // When the fault choice is required, it is preset to yes and locked. Otherwise LvMi
        // install orders get the install method preset and locked. These presets line up with the
        // checks in checkFaultAndProcessMethod.
        if (mBinding.getVm().showFaultRiv()) {
            mBinding.faultRiv.setRadioPositive(true);
            mBinding.faultRiv.setRadioGroupClickable(false);
        } else if (mBinding.getVm().isLvMiInstall()) {
            mBinding.installMethod.setRadioPositive(true);
            mBinding.installMethod.setRadioGroupClickable(false);
        }


        // The debug-video uploader is added only for orders that require a service video. Its
        // container starts hidden until then.
        if (mBinding.getVm().order.needServiceVideo) {
            mJVideoView = new JVideo();
            mJVideoView.name = "上传调试视频";
            mJVideoView.needUpload = true;
            mBinding.tmallContainer.setVisibility(View.VISIBLE);
            mBinding.tmallContainer.addView(mJVideoView.getView(this));
        }


        mBinding.orderInterruptRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // If checkInstallNum fails, "install success" is unchecked again and canInstall is
                // cleared. Measurement orders skip the warning dialog.
                if (checkedId == R.id.install_success) {
                    if (!checkInstallNum()) {
                        mBinding.installSuccess.setChecked(false);
                        completeOrderVm.canInstall.set(false);
                        return;
                    }
                    if (!mOrder.isWindowOrDoorMeasurement()) {
                        new AlertDialog.Builder(CompleteOrderActivity.this)
                                .setTitle("提示").setMessage("如果设备不能正常使用，将被视为虚假核销，本单不予结算！")
                                .setPositiveButton("知道了", null).show();
                    }

                }

            }
        });

        mBinding.agentChargePayRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.agent_charge_pay_success) {
                    mBinding.agentChargeSuccessContainer.setVisibility(View.VISIBLE);
                    mBinding.agentChargeFailureContainer.setVisibility(View.GONE);
                } else if (checkedId == R.id.agent_charge_pay_failure) {
                    mBinding.agentChargeSuccessContainer.setVisibility(View.GONE);
                    mBinding.agentChargeFailureContainer.setVisibility(View.VISIBLE);
                }
            }
        });


        // Changing the fault or install-method choice reloads the fittings that may be needed.
        mBinding.faultRiv.setCheckListener(new RadioInputView.CheckListener() {
            @Override
            public void onChecked(CompoundButton buttonView) {
                getNeedUseFittings();
            }
        });
        mBinding.installMethod.setCheckListener(new RadioInputView.CheckListener() {
            @Override
            public void onChecked(CompoundButton buttonView) {
                getNeedUseFittings();
            }
        });

        // The praise-award section and its SMS button are wired up only for praise-award orders.
        // The battery part also needs a non-null battery amount.
        if (mOrder.praiseAwardOrder) {
            mBinding.praiseAwardApplyContainer.setVisibility(View.VISIBLE);
            if (mOrder.showBatteryAmountStr() != null) {
                mBinding.batteryAwardContainer.setVisibility(View.VISIBLE);
            }
            mBinding.sendSnSmsBtn.setOnClickListener(this);

            // The battery serial-number input follows the give-battery option: shown when checked,
            // hidden when not.
            mBinding.giveBatteryRb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        mBinding.batteryAwardSnContainer.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.batteryAwardSnContainer.setVisibility(View.GONE);
                    }
                }
            });
        }

        String url = "https://files.example/tmp/praise_pic/apply_praise_sample_img.jpg";
        Glide.with(this).load(url).into(mBinding.praiseAwardSamplePic);
        mBinding.networkBindFailPic.setPicImg("https://files.example/tmp/app/complete_order/customer_bind_fail3.jpg");
        mBinding.praiseAwardSamplePic.setOnClickListener(this);
        mBinding.completeSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                completeSubmit();
            }
        });
    }

    /**
     * Runs the checks in a fixed order and stops at the first that fails, after it shows its own
     * message. Each check also fills its part of the request, so showOldProductDialog only ever
     * receives a request that passed every check.
     */
    public final void completeSubmit() {
        // Repeated taps within the double-click window are ignored, so only one request is built
        // per tap.
        if (GuestUtils.doubleClicked()) {
            //连击屏蔽
            return;
        }

        final CompleteOrderServingRequest request = new CompleteOrderServingRequest();
        final String note = mBinding.completeOrderNote.getText().toString();
        TextUtils.isEmpty(note);
        request.orderId = mOrder.orderId;
        request.note = note;
        request.acceptanceItems = new ArrayList<>();
        List<String> notFinishContentList = new ArrayList<>();
        // Only content and displayOrder of each selected item are sent.
        for (ServingItemVO item : acceptanceItems) {
            AcceptanceItemVO acceptanceItemVO = new AcceptanceItemVO();
            acceptanceItemVO.content = item.content;
            acceptanceItemVO.displayOrder = item.displayOrder;
            request.acceptanceItems.add(acceptanceItemVO);
        }
        // Any item in mAllitems that contains() does not find among the selected items counts as
        // unfinished. Its trimmed content is listed in the dialog.
        for (ServingItemVO item : mAllitems) {
            if (!contains(acceptanceItems, item)) {
                notFinishContentList.add(item.content.trim());
            }
        }

        // Service providers skip the acceptance-item rules. This matches the acceptance section
        // being hidden for them in afterCreate.
        if (!ArtisanAccount.getInstance().isServiceProvider()) {
            if (request.acceptanceItems.size() == 0) {
                ToastUtils.toast("请选择施工项");
                return;
            }

            if (notFinishContentList.size() > 0) {
                DialogUtil dialogUtil = new DialogUtil(this);
                dialogUtil.showStringListDialog("您还有未完成的使用项，请完成后再提交验收", notFinishContentList);
                dialogUtil.show();
                return;
            }
        }

        if (!checkCompletePicData(request)) {
            return;
        }

        if (!checkOtherPic(request)) {
            return;
        }

        if (!checkFaultAndProcessMethod(request)) {
            return;
        }

        if (!checkSpareParts(request)) {
            return;
        }

        if (!checkAgentCharge(request)) {
            return;
        }

        // Maintenance orders need a note on how the repair was done. This runs after the other
        // checks, so their messages appear first.
        if (TextUtils.isEmpty(note) && mBinding.getVm().isMaintaining()) {
            ToastUtils.toastMiddle("请填写您是如何维修好的");
            return;
        }
        showOldProductDialog(request);
    }

    /**
     * This applies only when the agent-charge container is shown. Paid needs a payment screenshot.
     * Unpaid needs a call-log screenshot and a reason. Choosing neither blocks submission. Both
     * outcomes write agentChargePaymentPictureUrl, each from a different picture.
     */
    public final boolean checkAgentCharge(CompleteOrderServingRequest request) {
        if (mBinding.getVm().order.showAgentChargeAmountContainer()) {
            request.forceSubmitAgentCharge = forceSubmitAgentCharge;
            if (mBinding.agentChargePaySuccess.isChecked()) {
                if (StringUtils.isEmpty(mBinding.agentChargeSuccessPic.getUrl())) {
                    ToastUtils.toast("请上传客户支付完成的截图");
                    return false;
                }
                request.agentChargeIsPayment = true;
                request.agentChargePaymentPictureUrl = mBinding.agentChargeSuccessPic.getUrl();
            } else if (mBinding.agentChargePayFailure.isChecked()) {
                request.agentChargeIsPayment = false;
                if (StringUtils.isEmpty(mBinding.agentChargeCallMobilePic.getUrl())) {
                    ToastUtils.toast("请上传通话记录截图");
                    return false;
                }
                request.agentChargePaymentPictureUrl = mBinding.agentChargeCallMobilePic.getUrl();

                if (StringUtils.isEmpty(mBinding.agentChargeFailureNote.getText().toString())) {
                    ToastUtils.toast("请填写客户未支付原因");
                    return false;
                }
                request.agentUnPaymentNote = mBinding.agentChargeFailureNote.getText().toString();
            } else {
                ToastUtils.toast("请选择代收货款客户是否支付完成");
                return false;
            }

        }
        return true;
    }

    public final boolean checkSpareParts(CompleteOrderServingRequest request) {
        // The send-back list is checked when parts are already picked, or the order is a
        // send-back-part order, or it is a BjLuKe order whose first process method counts as
        // special. In the last two cases an empty list blocks submission.
        if (!CollectionUtils.isEmpty(mSendBackVOs)
                || ((mBinding.getVm().isSendBackPartOrder() || (mBinding.getVm().isBjLuKeOrder() && mOrderMethodResult != null && !CollectionUtils.isEmpty(mOrderMethodResult.processMethods) && mBinding.getVm().isSpecialProcessMethod(mOrderMethodResult.processMethods.get(0).methodCode)))
                )) {
            if (CollectionUtils.isEmpty(mSendBackVOs)) {
                ToastUtils.toastMiddle("请选择需回寄旧件");
                return false;
            } else {
                // Entries marked cannotModify are left out. A list holding only such entries
                // passes with an empty sendBackDetailVOS.
                request.sendBackDetailVOS = new ArrayList<>();
                for (SendBackDetailBO sendBackBO : mSendBackVOs) {
                    if (!sendBackBO.cannotModify) {
                        request.sendBackDetailVOS.add(SendBackDetailBO.toVO(sendBackBO));
                    }
                }
            }
        }

        if (!CollectionUtils.isEmpty(addSpareParts)) {
            request.sparePartsUses = new ArrayList<>();
            for (AddFittingVO addFittingVO : addSpareParts) {
                ArtisanSparePartsUseVO artisanSparePartsUseVO = new ArtisanSparePartsUseVO();
                artisanSparePartsUseVO.sparePartsId = addFittingVO.sparePartsId;
                artisanSparePartsUseVO.sparePartsName = addFittingVO.sparePartsName;
                artisanSparePartsUseVO.sparePartsNum = addFittingVO.sparePartsNum;
                artisanSparePartsUseVO.secondCategoryId = addFittingVO.secondCategoryId;
                artisanSparePartsUseVO.serialNumber = addFittingVO.serialNumber;
                artisanSparePartsUseVO.serialNumberPictureUrl = addFittingVO.serialNumberPictureUrl;
                artisanSparePartsUseVO.borrowedSpareParts = addFittingVO.borrowedSpareParts;
                artisanSparePartsUseVO.goodsNumber = addFittingVO.goodsNumber;
                request.sparePartsUses.add(artisanSparePartsUseVO);
            }
        }
        // Every reissued part needs a yes or no on whether it was used. A null sparePartUsed means
        // the user has not answered, and it blocks submission.
        if (!CollectionUtils.isEmpty(reissuePartsInfos)) {
            for (int i = 0; i < reissuePartsInfos.size(); i++) {
                OrderLogisticsTrajectoryVO vo = reissuePartsInfos.get(i);
                if (vo.sparePartUsed == null) {
                    ToastUtils.toastMiddle("请选择客户备件是否使用");
                    return false;
                }
            }
        }
        // While the YunDing verify container is still visible under mForceYunDingVerify,
        // verification has not happened, so submission is blocked.
        if (mForceYunDingVerify && mBinding.yundingVerifyContainer.getVisibility() == View.VISIBLE) {
            ToastUtils.toast("请核销鹿客备件");
            return false;
        }
        return true;
    }

    /**
     * Mi orders must have process methods. The showFaultRiv and showProcessMethod branches below
     * may assign orderFaults and processMethods again, but both read the same mOrderMethodResult,
     * so the values stay the same.
     */
    public final boolean checkFaultAndProcessMethod(CompleteOrderServingRequest request) {
        if (mBinding.getVm().isMi()) {
            if (mBinding.getVm().forceFault()) {
                if (!mBinding.faultRiv.isPositive()) {
                    ToastUtils.toast("售后工单需选择产品故障");
                    return false;
                }
            }

            if (mBinding.getVm().isLvMiNotInstall() && mBinding.faultRiv.notSelectedBtn()) {
                ToastUtils.toast("请选择是否有产品故障");
                return false;
            }

            // This is an else-if chain. A not-install order with a fault never reaches the
            // install-method checks.
            if (mBinding.getVm().isLvMiNotInstall() && mBinding.faultRiv.isPositive()) {
                request.orderFaults = mOrderMethodResult.orderFaults;
                if (CollectionUtils.isEmpty(request.orderFaults)) {
                    ToastUtils.toast("请选择产品故障");
                    return false;
                }
            } else if (mBinding.getVm().isLvMiInstall() && mBinding.installMethod.notSelectedBtn()) {
                ToastUtils.toast("请选是否有安装方式");
                return false;
            } else if (mBinding.getVm().isLvMiInstall() && mBinding.installMethod.isPositive()) {
                request.orderFaults = mOrderMethodResult.orderFaults;
                if (CollectionUtils.isEmpty(request.orderFaults)) {
                    ToastUtils.toast("请选择安装方式");
                    return false;
                }
            }

            if (CollectionUtils.isEmpty(mOrderMethodResult.processMethods)) {
                ToastUtils.toast("请选择处理方法");
                return false;

            }
            request.processMethods = mOrderMethodResult.processMethods;
        }

        if (mBinding.getVm().showFaultRiv()) {
            request.orderFaults = mOrderMethodResult.orderFaults;
            if (CollectionUtils.isEmpty(request.orderFaults)) {
                ToastUtils.toast("请选择产品故障");
                return false;
            }
        }
        if (mBinding.getVm().showProcessMethod()) {
            request.processMethods = mOrderMethodResult.processMethods;
            if (CollectionUtils.isEmpty(request.processMethods)) {
                ToastUtils.toast("请选择处理方法");
                return false;
            }
        }
        return true;
    }

}
