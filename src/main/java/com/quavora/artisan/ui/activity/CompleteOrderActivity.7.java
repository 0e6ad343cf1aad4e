package com.quavora.artisan.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;

import com.alipay.sdk.R;
import com.quavora.artisan.databinding.ActivityCompleteOrderBinding;
import com.quavora.artisan.net.OrderService;
import com.quavora.artisan.request.CompleteOrderServingRequest;
import com.quavora.artisan.response.QueryMaterialsRequest;
import com.quavora.artisan.response.vo.Order;
import com.quavora.artisan.response.vo.OrderFault;
import com.quavora.artisan.response.vo.OrderLogisticsTrajectoryVO;
import com.quavora.artisan.response.vo.OrderMethodResult;
import com.quavora.artisan.response.vo.OrderProcessMethod;
import com.quavora.artisan.response.vo.OrderSparePartsSendBackVO;
import com.quavora.artisan.response.vo.ServingItemVO;
import com.quavora.artisan.sparepart.activity.FittingActivity;
import com.quavora.artisan.sparepart.net.bo.SendBackDetailBO;
import com.quavora.artisan.sparepart.net.request.ModifySendBackPartsRequest;
import com.quavora.artisan.sparepart.net.response.OrderAvailableMaterialsResponse;
import com.quavora.artisan.sparepart.net.vo.AddFittingVO;
import com.quavora.artisan.sparepart.net.vo.FittingInfo;
import com.quavora.artisan.ui.activity.order.CounterVaneUsedApplyActivity;
import com.quavora.artisan.ui.activity.order.CustomerPayActivity;
import com.quavora.artisan.ui.activity.order.OrderSendBackListActivity;
import com.quavora.artisan.ui.activity.order.process.SelectOrderFaultActivity;
import com.quavora.artisan.ui.activity.order.process.SelectProcessMethod2Activity;
import com.quavora.artisan.ui.activity.order.process.SelectProcessMethodActivity;
import com.quavora.artisan.utils.Router;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.manager.ArtisanAccount;
import com.quavora.common.manager.EventConsts;
import com.quavora.common.manager.EventManager;
import com.quavora.common.net.APIError;
import com.quavora.common.net.RetrofitManager;
import com.quavora.common.net.bus.ServiceCallBack;
import com.quavora.common.net.data.BaseResponse;
import com.quavora.common.router.IntentIntegrator;
import com.quavora.common.router.IntentResult;
import com.quavora.common.utils.CollectionUtils;
import com.quavora.common.utils.ImageTools;
import com.quavora.common.utils.StringUtils;
import com.quavora.common.utils.ToastUtils;
import com.quavora.common.utils.ViewUtils;
import com.quavora.common.widget.FCDialog;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CompleteOrderActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {
    public ActivityCompleteOrderBinding mBinding;
    public Order mOrder;
    public boolean needUploadArtisanSignature = false; //是否需要上传师傅亲笔签名
    public boolean needRefreshOrderDetail; //是否需要刷新订单详情
    public boolean forceSubmitAgentCharge = false; //是否强制提交完工（通话截图不合格时）
    public boolean mForceYunDingVerify = false; // 强制云丁验证
    public View mClickItemView; //备件扫码时点击的条目
    public OrderLogisticsTrajectoryVO mModifyTrajectoryVO;
    public ArrayList<SendBackDetailBO> mSendBackVOs = new ArrayList<>();
    public OrderAvailableMaterialsResponse mCanSelectedFittings;
    public OrderMethodResult mOrderMethodResult = new OrderMethodResult();

    /**
     * Diffs the local send-back list against the order's submitted send-backs. Entries with a
     * sendBackId count as kept, entries without one and not cannotModify are sent as additions,
     * and submitted ids missing from the kept list are sent as deletions. For example, if the
     * order holds ids 5 and 7 and the local list holds id 5 plus one new part, the request adds 1
     * part and deletes "7".
     */
    public final ModifySendBackPartsRequest buildModifySendBackPartsRequest() {
        ModifySendBackPartsRequest request = new ModifySendBackPartsRequest();
        request.orderId = mOrder.orderId;
        request.addSparePartsSendBacks = new ArrayList<>();
        request.deleteIds = new ArrayList<>();
        //本地仍保留的已提交返件
        List<String> keptSendBackIds = new ArrayList<>();
        if (!CollectionUtils.isEmpty(mSendBackVOs)) {
            for (SendBackDetailBO bo : mSendBackVOs) {
                if (!TextUtils.isEmpty(bo.sendBackId)) {
                    keptSendBackIds.add(bo.sendBackId);
                }
                if (!bo.cannotModify && TextUtils.isEmpty(bo.sendBackId)) {
                    request.addSparePartsSendBacks.add(SendBackDetailBO.toVO(bo));
                }
            }
        }
        //已提交但本地已移除的返件需要删除
        if (mOrder != null && !CollectionUtils.isEmpty(mOrder.sparePartsSendBackVOS)) {
            for (OrderSparePartsSendBackVO vo : mOrder.sparePartsSendBackVOS) {
                if (vo == null || vo.id == null) {
                    continue;
                }
                // Both sides are compared as strings, so vo.id 7 must match a sendBackId of "7"
                // for the entry to stay.
                String id = String.valueOf(vo.id);
                if (!keptSendBackIds.contains(id)) {
                    request.deleteIds.add(id);
                }
            }
        }
        // Null means nothing changed, so callers can skip the request entirely.
        if (CollectionUtils.isEmpty(request.addSparePartsSendBacks) && CollectionUtils.isEmpty(request.deleteIds)) {
            return null;
        }
        return request;
    }

    /**
     * Every success path posts the refresh event first. The YunDing apartment path finishes only
     * after its dialog button is tapped; the other paths finish at once.
     */
    public final void doServingComplete(CompleteOrderServingRequest request) {
        showLoading("");

        RetrofitManager.getInstance().create(OrderService.class).servingComplete(request).enqueue(new ServiceCallBack<BaseResponse>() {
            @Override
            public void success(BaseResponse response) {
                hideLoading();
                EventManager.getInstance().post(new EventConsts.RefreshUncompletedOrderEvent());
                if (mOrder.isYunDingApartmentOrder()) {
                    ToastUtils.toast("服务完成");

                    FCDialog fcDialog = new FCDialog(CompleteOrderActivity.this);
                    fcDialog.setTitle("提示");
                    // Not cancelable, so the activity stays open until the user takes the button
                    // that navigates away.
                    fcDialog.setCancel(false);
                    fcDialog.setMessage("当前工单为云丁公寓工单，务必先前往“云丁公寓”app先操作设备绑定，不然会影响到该工单在匠云到结算");
                    fcDialog.setPositiveButton("现在操作", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Router.jumpToYunDingApartment(CompleteOrderActivity.this);
                            finish();
                        }
                    });
                    fcDialog.show();
                } else if (ArtisanAccount.getInstance().isServiceProvider()) {
                    ToastUtils.toast("服务已完成，可在\"完工工单\"页面查看工单。");
                    MainActivity.Start(CompleteOrderActivity.this);
                    finish();
                } else {
                    ToastUtils.toast("服务完成");
                    //判断是否需要客户付款
                    if (mOrder.customerPayment || (mBinding.getVm().order.haikangChargeItems != null && !mBinding.getVm().order.haikangChargeItems.isEmpty())) {
                        CustomerPayActivity.start(CompleteOrderActivity.this,mOrder.orderId,"PAY_SERVICE_AMOUNT");
                    }else {
                        NewAcceptanceActivity.start(CompleteOrderActivity.this, mOrder.orderId);
                    }
                    finish();
                }
            }

            @Override
            public void error(APIError error) {
                hideLoading();
                // The praise picture is deleted through its own delete button and focused, so the
                // user uploads it again.
                if (101011 == error.statusCode) {
                    ToastUtils.toast(error.message);
                    mBinding.praiseAwardPic.getMDelBtn().callOnClick();
                    mBinding.praiseAwardPic.requestFocus();
                } else if (101016 == error.statusCode) {
                    //通话截图不合格
                    AlertDialog.Builder builder = new AlertDialog.Builder(CompleteOrderActivity.this);
                    builder.setTitle("提示")
                            .setMessage(error.message)
                            .setNegativeButton("重新上传通话截图", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    mBinding.agentChargeCallMobilePic.getMDelBtn().callOnClick();
                                    mBinding.agentChargeCallMobilePic.requestFocus();
                                }
                            })
                            .setPositiveButton("提交完工", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // Set before completeSubmit() runs, so the retry sees the
                                    // forced state.
                                    forceSubmitAgentCharge = true;
                                    completeSubmit();
                                }
                            })
                            .show();
                } else {
                    ToastUtils.toast(error.message);
                }
            }
        });
    }

    /**
     * Matches by content text only; an empty list returns false.
     */
    public final boolean contains(List<ServingItemVO> traceDetails, ServingItemVO traceDetail) {
        for (ServingItemVO traceDetailChecked : traceDetails) {
            if (traceDetailChecked.content.equals(traceDetail.content)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Each source below is checked on its own, and a null result or a non-matching code means that
     * branch does nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        OrderMethodResult faultResult = SelectOrderFaultActivity.getResult(data);
        if (faultResult != null) {
            // The old description is read before it is overwritten, so the YingShi check below can
            // tell whether the faults changed.
            String mOldResult = mBinding.faultRiv.getDesc();
            mOrderMethodResult.orderFaults = faultResult.orderFaults;
            StringBuilder faultBuilder = new StringBuilder();
            for (OrderFault f : mOrderMethodResult.orderFaults) {
                faultBuilder.append(f.faultTypeName).append("-").append(f.faultName).append("\n");
            }
            // Two faults give "A-x\nB-y\n", and trim drops the trailing newline.
            String mFaultStr = faultBuilder.toString().trim();
            // Fault text goes to faultRiv first and otherwise to installMethod. If neither is
            // visible and positive, the faults are still stored but not shown.
            if (mBinding.faultRiv.getVisibility() == View.VISIBLE && mBinding.faultRiv.isPositive()) {
                mBinding.faultRiv.setDesc(mFaultStr);
            } else if (mBinding.installMethod.getVisibility() == View.VISIBLE && mBinding.installMethod.isPositive()) {
                mBinding.installMethod.setDesc(mFaultStr);
            }
            //映诗：重选的故障与之前不同时，清掉已选的处理方法，需要重新选择
            if (mBinding.getVm().isYingShi() && !TextUtils.isEmpty(mOldResult) && !mOldResult.equals(mFaultStr)) {
                mOrderMethodResult.processMethods = new ArrayList<>();
                mBinding.processMethod.setDesc("请选择处理方法");
            }

            // The usable fittings depend on both faults and methods, so they are fetched again
            // after each change.
            getNeedUseFittings();
        }

        OrderMethodResult processResult = SelectProcessMethodActivity.getResult(data);
        if (processResult != null) {
            mOrderMethodResult.processMethods = processResult.processMethods;
            StringBuilder mProcessStr = new StringBuilder();
            ArrayList<String> processMethodCodes = new ArrayList<>();
            for (OrderProcessMethod method : mOrderMethodResult.processMethods) {
                mProcessStr.append(method.methodName).append("\n");
                processMethodCodes.add(method.methodCode);
            }
            // An empty selection leaves the description and send-back visibility unchanged, but
            // processMethodCodes below is still replaced with an empty list.
            if (mProcessStr.length() > 0) {
                mBinding.processMethod.setDesc(mProcessStr.toString().trim());
                // Only the first method's code decides. The container is hidden otherwise, unless
                // the order itself is a send-back part order.
                if (mBinding.getVm().isBjLuKeOrder()
                        && mOrderMethodResult != null && !CollectionUtils.isEmpty(mOrderMethodResult.processMethods)
                        && mBinding.getVm().isSpecialProcessMethod(mOrderMethodResult.processMethods.get(0).methodCode)) {
                    mBinding.sendBackContainer.setVisibility(View.VISIBLE);
                } else if (!mBinding.getVm().isSendBackPartOrder()) {
                    mBinding.sendBackContainer.setVisibility(View.GONE);
                }
            }

            // These codes are passed to SelectProcessMethod2Activity the next time it is opened.
            mBinding.getVm().order.processMethodCodes = processMethodCodes;
            getNeedUseFittings();
        }
        ArrayList<SendBackDetailBO> sendBackVO = OrderSendBackListActivity.getFittings(data);
        if (sendBackVO != null) {
            mSendBackVOs = sendBackVO;
            StringBuilder s = new StringBuilder();
            for (SendBackDetailBO sendBackVO1 : sendBackVO) {
                if (sendBackVO1.cannotModify) {
                    //不可修改的返件不展示
                    continue;
                }
                s.append(sendBackVO1.sparePartsName)
                        .append(TextUtils.isEmpty(sendBackVO1.sparePartsSn) ? "" : String
                                .format(Locale.CHINA, "(SN尾号:%s)", StringUtils.getLast2Char(sendBackVO1.sparePartsSn)))
                        .append("*").append(sendBackVO1.number).append("\n");
            }

            mBinding.artisanSendBackPartsInfo.setText(s.toString().trim());
        }
        //选择备件后添加
        FittingInfo fittingInfo = FittingActivity.getSelectedFitting(requestCode, resultCode, data);
        if (fittingInfo != null) {
            AddFittingVO vo = new AddFittingVO();
            vo.sparePartsId = fittingInfo.id;
            vo.sparePartsNum = fittingInfo.amount;
            vo.needSn = fittingInfo.needSN;
            vo.snRule = fittingInfo.snRule;
            vo.secondCategoryId = fittingInfo.secondCategoryId;
            vo.borrowedSpareParts = fittingInfo.borrowedSpareParts;
            vo.goodsNumber = fittingInfo.goodsNumber;
            vo.sparePartsName = fittingInfo.name;
            // A part that needs an SN is capped at one per entry, and the user is told.
            if (vo.needSn) {
                if (1 < vo.sparePartsNum) {
                    vo.sparePartsNum = 1;
                    ToastUtils.toast("所添加备件需要SN，只可添加一个");
                }
            }
            // Replaces the name set above with name plus specification, for example "Lock(Black)".
            // A null specification prints as "null".
            vo.sparePartsName = String.format("%s(%s)", fittingInfo.name, fittingInfo.specification);

            addFittingView(vo);
        }

        //通过二维码扫描器回调，上传物流轨迹的SN
        IntentResult scanResult = IntentIntegrator.parseActivityResult(
                49374, resultCode, data);
        // Needs decoded content, an image path and the trajectory remembered on click; if any is
        // missing, nothing is uploaded.
        if (requestCode == 20000 && data != null) {
            String contents = scanResult.getContents();
            String barcodeImagePath = scanResult.getBarcodeImagePath();
            if (!TextUtils.isEmpty(contents) && !TextUtils.isEmpty(barcodeImagePath) && null != mModifyTrajectoryVO) {
                uploadSnPic(mModifyTrajectoryVO, contents, barcodeImagePath);
            }
        }
        //条码scan
        if (requestCode == 10000 && data != null) {
            // When there is an image but no decoded content, the SN is entered by hand. That
            // screen answers under the same code 10000 with key_sn and key_path extras, which are
            // handled just below.
            if (scanResult != null && scanResult.getBarcodeImagePath() != null && scanResult.getContents() != null) {
                handleData(scanResult.getContents(), scanResult.getBarcodeImagePath());
            } else if (scanResult != null && scanResult.getBarcodeImagePath() != null) {
                startActivityForResult(InputSnActivity.getIntent(this, scanResult.getBarcodeImagePath()), 10000);
            }

            if (data.hasExtra("key_sn") && data.hasExtra("key_path")) {
                handleData(data.getStringExtra("key_sn"), data.getStringExtra("key_path"));
            }
        }

        //根据返回结果显示返件及云丁验证
        if (requestCode == 40007 && data != null) {
            if (data.getBooleanExtra("sparePartsSendBack", false)) {
                mBinding.sendBackContainer.setVisibility(View.VISIBLE);
                mBinding.getVm().order.sparePartsSendBack = true;
            }
            boolean needVerification = data.getBooleanExtra("needVerification", false);
            boolean hasAvailableParts = data.getBooleanExtra("hasAvailableParts", false);
            // Follows needVerification exactly, so a later result can turn the forced check off.
            // The send-back flag above is only ever turned on here.
            mForceYunDingVerify = needVerification;
            mBinding.yundingVerifyContainer.setVisibility(needVerification || hasAvailableParts ? View.VISIBLE : View.GONE);
        }

        //上传签字
        if (requestCode == 40001 && data != null) {
            String artisanSignaturePicUrl = data.getStringExtra("artisanSignaturePicUrl");
            if (!TextUtils.isEmpty(artisanSignaturePicUrl)) {
                needUploadArtisanSignature = false;
                mBinding.toSignature.setText("重新签字");
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.faultRiv:
                SelectOrderFaultActivity.start(CompleteOrderActivity.this, mOrder.orderId, false);
                break;
            case R.id.installMethod:
                SelectOrderFaultActivity.start(CompleteOrderActivity.this, mOrder.orderId, true);
                break;
            case R.id.processMethod:
                // YingShi opens the selector with the first fault's faultTypeId, so a fault must
                // be chosen first; later faults are not passed.
                if (mBinding.getVm().isYingShi()) {
                    if (CollectionUtils.isEmpty(mOrderMethodResult.orderFaults)) {
                        ToastUtils.toast("请先选择故障原因！");
                    } else {
                        SelectProcessMethod2Activity.start(CompleteOrderActivity.this, mOrder.orderId, mOrderMethodResult.orderFaults.get(0).faultTypeId, mBinding.getVm().order.processMethodCodes);
                    }
                    return;
                }
                SelectProcessMethod2Activity.start(CompleteOrderActivity.this, mOrder.orderId, mBinding.getVm().order.processMethodCodes);
                break;

            case R.id.addFitting:
                // For LuKe orders with the YunDing BOM, a process method must be chosen before
                // adding fittings. A null mOrderMethodResult skips this check.
                if (mBinding.getVm().isLuKe() && mBinding.getVm().showYunDingBomType()) {//路科云丁BOM新增
                    if (mOrderMethodResult != null && CollectionUtils.isEmpty(mOrderMethodResult.processMethods)) {
                        ToastUtils.toast("请先选择处理方法");
                        return;
                    }
                }
                // mCanSelectedFittings is null until getNeedUseFittings has succeeded once.
                FittingActivity.startSelectFitting(CompleteOrderActivity.this, mOrder.merchantId, mCanSelectedFittings);
                break;

            case R.id.scanTrajectorySnPic:
                // The tapped view's tag holds the trajectory. It is remembered because the scan
                // result arrives later in onActivityResult.
                mModifyTrajectoryVO = (OrderLogisticsTrajectoryVO) v.getTag();
                IntentIntegrator integrator = new IntentIntegrator(CompleteOrderActivity.this);
                integrator.setBarcodeImageEnabled(true);
                // An empty regex is passed when the part has no SN rule.
                integrator.setBarcodeRegex(!TextUtils.isEmpty(mModifyTrajectoryVO.partsSnRule) ? mModifyTrajectoryVO.partsSnRule : "");
                startActivityForResult(integrator.createScanIntent(), 20000);
                break;

            case R.id.scanAddFittingSnPic://备件扫码
                // The tapped item is kept for when the scan result comes back.
                mClickItemView = v;
                AddFittingVO fittingVO = (AddFittingVO) v.getTag();
                integrator = new IntentIntegrator(ViewUtils.getActivityFromContext(CompleteOrderActivity.this));
                integrator.setBarcodeImageEnabled(true);
                integrator.setBarcodeRegex(fittingVO.snRule != null ? fittingVO.snRule : "");
                startActivityForResult(integrator.createScanIntent(), 10000);
                break;

            case R.id.add_counter_vane_apply://添加加固板
                CounterVaneUsedApplyActivity.start(this, mOrder.orderId, false);
                // Set when the screen is launched, not when it returns a result.
                needRefreshOrderDetail = true;
                break;

            case R.id.surcharge_apply://申请附加费
                SurchargeApplyActivity.start(this, mBinding.getVm().order.orderId, false);
                break;

            case R.id.mSendBackPartsContainer:
                OrderSendBackListActivity.start(CompleteOrderActivity.this, mSendBackVOs, mOrder.merchantId);
                break;

            case R.id.sendSnSmsBtn:
                sendCustomerNotice("BATTERY_SN_SMS_SEND");
                break;

            case R.id.checkPraisePicBtn:
                ImageTools.preview(CompleteOrderActivity.this, "https://files.service.example/tmp/praise_pic/apply_praise_sample_img.jpg");
                break;

            default:
                break;
        }
    }

    public final void sendCustomerNotice(String type) {
        showLoading(null);
        RetrofitManager.getInstance().create(OrderService.class).sendCustomerNotice(mOrder.orderId, type).enqueue(new ServiceCallBack<BaseResponse>() {
            @Override
            public void success(BaseResponse response) {
                hideLoading();
                // Only this notice type disables the button, so the SMS cannot be sent twice from
                // this screen.
                if ("BATTERY_SN_SMS_SEND".equals(type)) {
                    mBinding.sendSnSmsBtn.setEnabled(false);
                    mBinding.sendSnSmsBtn.setBackgroundResource(com.google.zxing.client.android.R.drawable.bg_gray_button);
                }
                ToastUtils.toast("发送成功");
            }

            @Override
            public void error(APIError error) {
                hideLoading();
                ToastUtils.toast(error.message);
            }
        });
    }

    /**
     * 密米、路科工单获取可使用的配件清单
     */
    public final void getNeedUseFittings() {
        // The radio group is made clickable on every call, before any early return.
        mBinding.installMethod.setRadioGroupClickable(true);
        // Only isMi and isLuKe orders go on. isMi replace-lock or install orders, and isLuKe
        // orders that are neither maintaining nor detection, stop here.
        if (!(mBinding.getVm().isMi() || mBinding.getVm().isLuKe())) {
            return;
        }
        if (mBinding.getVm().isMi() && (mBinding.getVm().isReplaceLock() || mBinding.getVm().isInstall())) {
            return;
        }
        if (mBinding.getVm().isLuKe() && !mBinding.getVm().isMaintainingOrder() && !mBinding.getVm().isDetectionOrder()) {
            return;
        }
        QueryMaterialsRequest request = new QueryMaterialsRequest();
        if (mOrderMethodResult == null && mOrderMethodResult.processMethods == null) {
            return;
        }
        request.orderId = mOrder.orderId;
        request.orderFaults = new ArrayList<String>();
        request.processMethods = new ArrayList<String>();
        // Faults are sent only when faultRiv or installMethod is positive; methods are always
        // sent.
        if (mBinding.faultRiv.isPositive() || mBinding.installMethod.isPositive()) {
            List<OrderFault> faults = mOrderMethodResult.orderFaults;
            if (faults != null) {
                for (OrderFault fault : faults) {
                    request.orderFaults.add(fault.faultCode);
                }
            }
        }
        List<OrderProcessMethod> methods = mOrderMethodResult.processMethods;
        if (methods != null) {
            for (OrderProcessMethod m : methods) {
                request.processMethods.add(m.methodCode);
            }
        }
        showLoading(null);
        RetrofitManager.getInstance().create(OrderService.class).getMIOrderFitting(request).enqueue(new ServiceCallBack<OrderAvailableMaterialsResponse>() {
            @Override
            public void success(OrderAvailableMaterialsResponse response) {
                hideLoading();
                // The response replaces the previous list even when it is null or empty. The tip
                // dialog appears only when there are materials.
                mCanSelectedFittings = response;
                boolean showTipDialog = false;
                if (response != null && !CollectionUtils.isEmpty(response.materials)) {
                    showTipDialog = true;
                }
                if (showTipDialog) {
                    showFittingTipDialog(true);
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
