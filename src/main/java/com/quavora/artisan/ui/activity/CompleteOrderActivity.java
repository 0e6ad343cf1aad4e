package com.quavora.artisan.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quavora.artisan.R;
import com.quavora.artisan.databinding.ActivityCompleteOrderBinding;
import com.quavora.artisan.manager.OrderProcessor;
import com.quavora.artisan.net.OrderService;
import com.quavora.artisan.request.CompleteOrderServingRequest;
import com.quavora.artisan.request.GetMeasureFormRequest;
import com.quavora.artisan.request.HaiKangArtisanAcceptRequest;
import com.quavora.artisan.request.TempSaveAcceptanceJsonRequest;
import com.quavora.artisan.response.CompletePictureConfigResponse;
import com.quavora.artisan.response.GetAcceptItemRequest;
import com.quavora.artisan.response.GetMeasureFormResponse;
import com.quavora.artisan.response.GetScreenTypeResponse;
import com.quavora.artisan.response.ModifyReplacementPartsRequest;
import com.quavora.artisan.response.NetWorkBindPicResponse;
import com.quavora.artisan.response.OrderDetailV2Response;
import com.quavora.artisan.response.QueryMaterialsRequest;
import com.quavora.artisan.response.ServingAcceptanceItemResponse;
import com.quavora.artisan.response.SparePartUsedRequest;
import com.quavora.artisan.response.YunDingOrderSparePartsResponse;
import com.quavora.artisan.response.vo.AcceptItemVO;
import com.quavora.artisan.response.vo.AcceptanceItemVO;
import com.quavora.artisan.response.vo.ApplyPraiseAuditVO;
import com.quavora.artisan.response.vo.ArtisanSparePartsUseVO;
import com.quavora.artisan.response.vo.CompletePicConfigVO;
import com.quavora.artisan.response.vo.Order;
import com.quavora.artisan.response.vo.OrderFault;
import com.quavora.artisan.response.vo.OrderLogisticsTrajectoryVO;
import com.quavora.artisan.response.vo.OrderMethodResult;
import com.quavora.artisan.response.vo.OrderPictureVO;
import com.quavora.artisan.response.vo.OrderProcessMethod;
import com.quavora.artisan.response.vo.OrderSparePartsSendBackVO;
import com.quavora.artisan.response.vo.Product;
import com.quavora.artisan.response.vo.ScreenMeasureFormField;
import com.quavora.artisan.response.vo.ScreenWindowTypeOptionVO;
import com.quavora.artisan.response.vo.ServingItemVO;
import com.quavora.artisan.sparepart.activity.FittingActivity;
import com.quavora.artisan.sparepart.net.FittingService;
import com.quavora.artisan.sparepart.net.SendBackService;
import com.quavora.artisan.sparepart.net.bo.SendBackDetailBO;
import com.quavora.artisan.sparepart.net.request.ModifySendBackPartsRequest;
import com.quavora.artisan.sparepart.net.response.OrderAvailableMaterialsResponse;
import com.quavora.artisan.sparepart.net.response.StorageResponse;
import com.quavora.artisan.sparepart.net.vo.AddFittingVO;
import com.quavora.artisan.sparepart.net.vo.FittingInfo;
import com.quavora.artisan.ui.activity.order.CounterVaneUsedApplyActivity;
import com.quavora.artisan.ui.activity.order.CustomerPayActivity;
import com.quavora.artisan.ui.activity.order.OrderInterruptFragment;
import com.quavora.artisan.ui.activity.order.OrderSendBackListActivity;
import com.quavora.artisan.ui.activity.order.YunDingPartsPreActivity;
import com.quavora.artisan.ui.activity.order.process.SelectOrderFaultActivity;
import com.quavora.artisan.ui.activity.order.process.SelectProcessMethod2Activity;
import com.quavora.artisan.ui.activity.order.process.SelectProcessMethodActivity;
import com.quavora.artisan.ui.activity.signature.ArtisanSignatureActivity;
import com.quavora.artisan.ui.view.RadioInputView;
import com.quavora.artisan.ui.vm.CompleteOrderVm;
import com.quavora.artisan.utils.DialogUtil;
import com.quavora.artisan.utils.PhoneUtils;
import com.quavora.artisan.utils.PhoneUtilsFragment;
import com.quavora.artisan.utils.Router;
import com.quavora.artisan.utils.SystemUtils;
import com.quavora.artisan.utils.ValueValidator;
import com.quavora.artisan.utils.json.ParseJsonUtils;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.file.FileUpload;
import com.quavora.common.jsonview.JsonView;
import com.quavora.common.jsonview.bean.JSingleChoice;
import com.quavora.common.jsonview.bean.JVideo;
import com.quavora.common.manager.ArtisanAccount;
import com.quavora.common.manager.EventConsts;
import com.quavora.common.manager.EventManager;
import com.quavora.common.net.APIError;
import com.quavora.common.net.RetrofitManager;
import com.quavora.common.net.bus.NetTransformer;
import com.quavora.common.net.bus.RxNetSubcriber;
import com.quavora.common.net.bus.ServiceCallBack;
import com.quavora.common.net.data.BaseResponse;
import com.quavora.common.router.IntentIntegrator;
import com.quavora.common.router.IntentResult;
import com.quavora.common.utils.CollectionUtils;
import com.quavora.common.utils.GuestUtils;
import com.quavora.common.utils.ImageTools;
import com.quavora.common.utils.StringUtils;
import com.quavora.common.utils.StyleUtils;
import com.quavora.common.utils.ToastUtils;
import com.quavora.common.utils.ViewUtils;
import com.quavora.common.view.SinglePicView;
import com.quavora.common.widget.FCDialog;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

/**
 * 完成订单
 *
 * Collects the completion data for an order and validates it before submission. Which picture,
 * network binding, parts and YunDing sections appear depends on the order type, the merchant and
 * several server lookups.
 *
 * Screen for completing an order. It validates pictures and form data, walks through a chain of
 * confirmation dialogs, and then submits the completion.
 *
 * Completion screen for one order: spare-part SN entry, the spare-part-used choice and the
 * measurement forms. The index of a form in mJsonViews is the same as its child position in
 * measureJsonContainer and its key in needAddMeasureDataMap and measureDataResponseMap, so all
 * four must be kept in step.
 */
@RuntimePermissions
public class CompleteOrderActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    /**
     * Binding for activity_complete_order, set first in afterCreate; its vm is a CompleteOrderVm
     * whose order field is what most checks read through getVm().order, so it must be kept equal
     * to mOrder.
     */
    public ActivityCompleteOrderBinding mBinding;
    /**
     * Starts as the intent extra and is replaced whenever dealResponse(Order) runs, so later reads
     * see the server copy with fields such as reissuePartsInfos and sparePartsSendBackVOS.
     */
    public Order mOrder;
    /**
     * 测量表单（每组数据一个JsonView）
     * Dynamic form groups. They are committed in list order, and the first incomplete group stops
     * submission.
     */
    public List<JsonView> mJsonViews = new ArrayList<>();
    //备件扫码时点击的条目
    public View mClickItemView;

    /**
     * Created only when the order needs a service video; commit requires it to commit before
     * anything else and copies its url into serviceVideoUrl, while null means the video step is
     * skipped entirely.
     */
    public JVideo mJVideoView;
    /**
     * Every acceptance item rendered as a checkbox by dealResponse(ServingAcceptanceItemResponse);
     * completeSubmit lists the ones whose content is not found in acceptanceItems as unfinished
     * work.
     */
    public List<ServingItemVO> mAllitems = new ArrayList<>();
    /**
     * Items whose checkbox is currently checked, kept in step by each checkbox listener; their
     * content and displayOrder become request.acceptanceItems, and an empty list blocks
     * non-provider submits.
     */
    public List<ServingItemVO> acceptanceItems = new ArrayList<>();
    /**
     * Old parts to send back, seeded from the order's sparePartsSendBackVOS and replaced wholesale
     * by the list picker. Entries with cannotModify are never sent as new parts, but any entry
     * carrying a sendBackId keeps that saved record from being deleted.
     */
    public ArrayList<SendBackDetailBO> mSendBackVOs = new ArrayList<>();
    /**
     * Reissued part whose SN hint was tapped; it is remembered across the scan with request 20000
     * so uploadSnPic knows which record to update when the scanner returns.
     */
    public OrderLogisticsTrajectoryVO mModifyTrajectoryVO;
    //是否需要上传师傅亲笔签名
    public boolean needUploadArtisanSignature = false;
    /**
     * Set only by the submit choice in the status-101016 dialog of doServingComplete;
     * completeSubmit then reruns and checkAgentCharge copies it into the request, and it stays
     * true for any later submit from this screen.
     */
    public boolean forceSubmitAgentCharge = false; //是否强制提交完工（通话截图不合格时）
    //是否需要刷新订单详情
    public boolean needRefreshOrderDetail;
    /**
     * Mobile number stripped of spaces and validated when the SMS link is tapped; checkOtherPic
     * submits this value as networkBindSignMobile, so it is null until that link has been used.
     */
    public String sendSmsCustomerMobile;

    /**
     * Install-parameter form built only for isHaiKangMerchant orders whose response carries
     * haiKangAcceptJson; while it is non-null, commit will not submit unless
     * getHaiKangAcceptJsonData can read a complete form from it.
     */
    public JsonView mHaiKangAcceptJsonView;
    // 强制云丁验证
    public boolean mForceYunDingVerify = false;
    // 需要添加到测量表单的字段数据 - 按照measureJSon的索引进行分组
    public Map<Integer, List<ScreenMeasureFormField>> needAddMeasureDataMap = new HashMap<>();
    // 存储每个measureJSon对应的测量表单数据，用于在用户选择字段时使用
    public Map<Integer, GetMeasureFormResponse> measureDataResponseMap = new HashMap<>();
    /**
     * Latest reply from getMIOrderFitting, stored even when it lists no materials, and handed to
     * FittingActivity.startSelectFitting when the add-part button is used; null until a fault or
     * method choice triggers a query.
     */
    public OrderAvailableMaterialsResponse mCanSelectedFittings;
    /**
     * Selected faults and process methods, filled from the picker screens in onActivityResult; it
     * is created non-null here, and the check methods copy its lists straight into the request.
     */
    public OrderMethodResult mOrderMethodResult = new OrderMethodResult();
    /**
     * Parts the artisan added, each backed by one row in sparePartsContainer; removing the row
     * removes the entry, and handleData writes the scanned SN into the same object that
     * checkSpareParts later copies.
     */
    public List<AddFittingVO> addSpareParts = new ArrayList<>();
    /**
     * Created once and reused, so repeated fitting queries update one dialog's message instead of
     * stacking several dialogs on screen.
     */
    public AlertDialog mFittingTipDialog;
    /**
     * Parts reissued to the customer, taken from the order in dealResponse(Order); each one needs
     * sparePartUsed answered before checkSpareParts lets submission through.
     */
    public List<OrderLogisticsTrajectoryVO> reissuePartsInfos;
    //客户签名完成后，接到新消息
    public void onEvent(EventConsts.CustomerSignServiceOrderSuccessEvent event) {
        // The event's data is the customer's signed image URL, shown in networkBindFailPic, the
        // same view the network-bind failure checks and the warning dialog read later.
        String signatureUrl = event.getData();
        mBinding.networkBindFailPic.setShowImg(signatureUrl);
    }

    /**
     * Passes the order as a Serializable extra under KEY_ORDER, the key afterCreate reads back; a
     * missing extra makes the screen finish at once.
     */
    public static void start(Context context, Order order) {
        Intent starter = new Intent(context, CompleteOrderActivity.class);
        starter.putExtra("KEY_ORDER", order);
        context.startActivity(starter);
    }

    /**
     * Binds the layout and reads the order, asks for the camera permission through
     * PermissionsDispatcher, then creates the view model with the intent order so bindings work
     * before the server copy arrives. Server lookups start next, and only after that are
     * listeners, visibility rules and fixed sample images set up.
     */
    @Override
    public void afterCreate(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_complete_order);
        mOrder = (Order) getIntent().getSerializableExtra("KEY_ORDER");
        // Every step below reads the order, so without it the screen closes before any network
        // call is made.
        if (mOrder == null) {
            finish();
            return;
        }

        CompleteOrderActivityPermissionsDispatcher.showCameraWithPermissionCheck(this);

        CompleteOrderVm completeOrderVm = new CompleteOrderVm();
        completeOrderVm.order = mOrder;
        mBinding.setVm(completeOrderVm);

        // Starts every server lookup for pictures, items, storage and parts; their results arrive
        // later and show or hide the sections wired below.
        getCompleteOrderPicConfigInfo();

        // Measurement orders have no note box.
        if (mOrder.isWindowOrDoorMeasurement()) {
            mBinding.noteContainer.setVisibility(View.GONE);
        }

        // 如果是服务商，则不展示此 View
        if (ArtisanAccount.getInstance().isServiceProvider()) {
            // Service providers do not tick acceptance items, matching the skip of the item checks
            // in completeSubmit.
            mBinding.acceptContainer.setVisibility(View.GONE);
        }


        // An artisan without a stored signature must sign first. needUploadArtisanSignature stays
        // true until request 40001 returns a signature URL, and checkOtherPic blocks submit while
        // this container is visible and the flag is still set.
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
        // When the fault question or install method is mandatory for this order type the answer is
        // fixed to yes and the radio group locked, so the artisan only picks the details;
        // getNeedUseFittings unlocks the install-method group again when it runs.
        if (mBinding.getVm().showFaultRiv()) {
            mBinding.faultRiv.setRadioPositive(true);
            mBinding.faultRiv.setRadioGroupClickable(false);
        } else if (mBinding.getVm().isLvMiInstall()) {
            mBinding.installMethod.setRadioPositive(true);
            mBinding.installMethod.setRadioGroupClickable(false);
        }


        // The video widget is kept in mJVideoView so commit can require an upload before anything
        // is submitted.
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
                // Choosing the installed option first checks the install count; on a mismatch the
                // choice is undone and canInstall cleared so bound views follow, and no warning is
                // shown.
                if (checkedId == R.id.install_success) {
                    if (!checkInstallNum()) {
                        mBinding.installSuccess.setChecked(false);
                        completeOrderVm.canInstall.set(false);
                        return;
                    }
                    // Non-measurement orders get a warning dialog after the installed option is
                    // accepted.
                    if (!mOrder.isWindowOrDoorMeasurement()) {
                        new AlertDialog.Builder(CompleteOrderActivity.this)
                                .setTitle("提示").setMessage("如果设备不能正常使用，将被视为虚假核销，本单不予结算！")
                                .setPositiveButton("知道了", null).show();
                    }

                }

            }
        });

        // Only one of the agent-charge success or failure panels is visible at a time, matching
        // the branch checkAgentCharge will validate.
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


        // Both radio views refresh the usable-parts query when answered, since the fault and
        // install answers change which codes getNeedUseFittings sends.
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

        // Praise-award orders show the award section; the battery block appears only when the
        // order has a battery amount, and its SN box only while the give-battery option is
        // checked.
        if (mOrder.praiseAwardOrder) {
            mBinding.praiseAwardApplyContainer.setVisibility(View.VISIBLE);
            if (mOrder.showBatteryAmountStr() != null) {
                mBinding.batteryAwardContainer.setVisibility(View.VISIBLE);
            }
            mBinding.sendSnSmsBtn.setOnClickListener(this);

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

        // Sample pictures are loaded from fixed remote images for guidance only, and
        // networkBindFailPic gets its placeholder image here as well.
        String url = "https://files.example/tmp/praise_pic/apply_praise_sample_img.jpg";
        Glide.with(this).load(url).into(mBinding.praiseAwardSamplePic);
        mBinding.networkBindFailPic.setPicImg("https://files.example/tmp/app/complete_order/customer_bind_fail3.jpg");
        mBinding.praiseAwardSamplePic.setOnClickListener(this);
        // Submit always goes through completeSubmit, which the 101016 error dialog also calls
        // again.
        mBinding.completeSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                completeSubmit();
            }
        });
    }

    /**
     * Builds a fresh request on every tap and runs the checks in order: acceptance items,
     * completion pictures, other pictures, faults and methods, spare parts, agent charge, then the
     * repair note. The first failing check toasts and returns, leaving later fields unset. If all
     * pass, the request enters the confirmation chain at showOldProductDialog. Example: with three
     * items rendered and two checked, the third item's trimmed content is listed in a dialog and
     * nothing is sent.
     */
    public final void completeSubmit() {
        // A repeated tap inside the guard window is dropped so two requests are not built and sent
        // at once.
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
        // Only content and displayOrder are copied from each checked item into the request.
        for (ServingItemVO item : acceptanceItems) {
            AcceptanceItemVO acceptanceItemVO = new AcceptanceItemVO();
            acceptanceItemVO.content = item.content;
            acceptanceItemVO.displayOrder = item.displayOrder;
            request.acceptanceItems.add(acceptanceItemVO);
        }
        // Unfinished items are found by matching content text through contains, not by object
        // identity.
        for (ServingItemVO item : mAllitems) {
            if (!contains(acceptanceItems, item)) {
                notFinishContentList.add(item.content.trim());
            }
        }

        // Service providers skip both item checks, since their acceptance container is hidden in
        // afterCreate.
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

        // Each check below both validates and fills its part of the request, so the order decides
        // which toast the artisan sees first.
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

        // For maintenance orders a non-empty note describing the repair is required; it is checked
        // last, after all picture and part checks have passed.
        if (TextUtils.isEmpty(note) && mBinding.getVm().isMaintaining()) {
            ToastUtils.toastMiddle("请填写您是如何维修好的");
            return;
        }
        showOldProductDialog(request);
    }

    /**
     * Runs only for orders showing the agent-charge block. Paid needs a payment screenshot; unpaid
     * needs a call-record screenshot and a reason, and that screenshot goes into the same
     * agentChargePaymentPictureUrl field; choosing neither option blocks submit.
     * forceSubmitAgentCharge is copied first so a forced resubmit carries it.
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

    /**
     * Send-back parts are required when any are already listed, the order is a send-back order, or
     * the order is isBjLuKeOrder and its first chosen process method is special. Added parts are
     * copied field by field into sparePartsUses, every reissued part must have sparePartUsed
     * answered, and a forced verification blocks submit while its entry is still visible.
     */
    public final boolean checkSpareParts(CompleteOrderServingRequest request) {
        if (!CollectionUtils.isEmpty(mSendBackVOs)
                || ((mBinding.getVm().isSendBackPartOrder() || (mBinding.getVm().isBjLuKeOrder() && mOrderMethodResult != null && !CollectionUtils.isEmpty(mOrderMethodResult.processMethods) && mBinding.getVm().isSpecialProcessMethod(mOrderMethodResult.processMethods.get(0).methodCode)))
                )) {
            // An empty list can only get here through the order-type conditions, and then the
            // artisan must pick parts first.
            if (CollectionUtils.isEmpty(mSendBackVOs)) {
                ToastUtils.toastMiddle("请选择需回寄旧件");
                return false;
            } else {
                request.sendBackDetailVOS = new ArrayList<>();
                for (SendBackDetailBO sendBackBO : mSendBackVOs) {
                    // Entries with cannotModify are left out of the request, so only editable
                    // send-back parts are reported.
                    if (!sendBackBO.cannotModify) {
                        request.sendBackDetailVOS.add(SendBackDetailBO.toVO(sendBackBO));
                    }
                }
            }
        }

        // With no added parts sparePartsUses stays null, which showNeedSelectPartDialog later
        // reads as no parts used.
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
        // sparePartUsed is null until the row's radio group is answered; a server error on that
        // answer resets it to null again.
        if (!CollectionUtils.isEmpty(reissuePartsInfos)) {
            for (int i = 0; i < reissuePartsInfos.size(); i++) {
                OrderLogisticsTrajectoryVO vo = reissuePartsInfos.get(i);
                if (vo.sparePartUsed == null) {
                    ToastUtils.toastMiddle("请选择客户备件是否使用");
                    return false;
                }
            }
        }
        // Forcing alone is not enough: the entry must also still be visible, and onActivityResult
        // for request 40007 hides it when neither verification nor available parts remain.
        if (mForceYunDingVerify && mBinding.yundingVerifyContainer.getVisibility() == View.VISIBLE) {
            ToastUtils.toast("请核销鹿客备件");
            return false;
        }
        return true;
    }

    /**
     * Two passes share mOrderMethodResult. For isMi orders: force-fault orders need the fault
     * answer yes; non-install orders need the fault question answered and, if yes, at least one
     * fault; install orders need the install-method question answered and, if yes, at least one
     * entry; and a process method is always required. Then showFaultRiv and showProcessMethod each
     * require their list, whatever the brand.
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

            if (mBinding.getVm().isLvMiNotInstall() && mBinding.faultRiv.isPositive()) {
                // Faults and install methods both come back from the same picker into orderFaults,
                // so this field holds whichever of the two the artisan chose.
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

            // For isMi orders a process method is required even when the fault answer is no.
            if (CollectionUtils.isEmpty(mOrderMethodResult.processMethods)) {
                ToastUtils.toast("请选择处理方法");
                return false;

            }
            request.processMethods = mOrderMethodResult.processMethods;
        }

        // This pass may set orderFaults again with the same list; the result is the same either
        // way.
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

    /**
     * Checks the signature, the network-bind block and the praise block in that order, using view
     * visibility to decide which rules apply. In the bind-success panel each of the three pictures
     * is required only while visible, with lock-specific messages when showKdsSpecialLock;
     * uploaded ones are copied even when optional. The failure panel needs a signing mobile and
     * copies the optional signed picture.
     */
    public final boolean checkOtherPic(CompleteOrderServingRequest request) {

        if (mBinding.artisanSignatureContainer.getVisibility() == View.VISIBLE) {
            // A visible container with the flag still set means no signature came back from the
            // signature screen during this visit.
            if (needUploadArtisanSignature) {
                ToastUtils.toast("请上传完工签名");
                return false;
            }
        }
        // Which panel is visible was set by dealResponse(ServingAcceptanceItemResponse) and the
        // bound networkBindSuccess choice, so only that panel's rules run.
        if (mBinding.networkBindContainer.getVisibility() == View.VISIBLE) {
            if (mBinding.networkBindSuccessContainer.getVisibility() == View.VISIBLE) {
                if (mBinding.customerBindSuccessPic1.getVisibility() == View.VISIBLE
                        && TextUtils.isEmpty(mBinding.customerBindSuccessPic1.getUrl())) {
                    if (mBinding.getVm().order.showKdsSpecialLock()) {
                        ToastUtils.toast("请上传'已上锁'状态照片");
                    } else {
                        ToastUtils.toast("请上传帮助客户联网绑定成功图片");
                    }
                    return false;
                } else if (!TextUtils.isEmpty(mBinding.customerBindSuccessPic1.getUrl())) {
                    request.networkBindSuccessUrl = mBinding.customerBindSuccessPic1.getUrl();
                }
                if (mBinding.customerBindSuccessPic2.getVisibility() == View.VISIBLE
                        && TextUtils.isEmpty(mBinding.customerBindSuccessPic2.getUrl())) {
                    if (mBinding.getVm().order.showKdsSpecialLock()) {
                        ToastUtils.toast("请上传开关门记录照片");
                    } else {
                        ToastUtils.toast("请上传帮助客户联网绑定成功图片");
                    }
                    return false;
                } else if (!TextUtils.isEmpty(mBinding.customerBindSuccessPic2.getUrl())) {
                    request.networkBindSuccessUrl2 = mBinding.customerBindSuccessPic2.getUrl();
                }
                if (mBinding.customerBindSuccessPic3.getVisibility() == View.VISIBLE
                        && TextUtils.isEmpty(mBinding.customerBindSuccessPic3.getUrl())) {
                    if (mBinding.getVm().order.showKdsSpecialLock()) {
                        ToastUtils.toast("请上传猫眼图像照片");
                    } else {
                        ToastUtils.toast("请上传帮助客户联网绑定成功图片");
                    }
                    return false;
                } else if (!TextUtils.isEmpty(mBinding.customerBindSuccessPic3.getUrl())) {
                    request.networkBindSuccessUrl3 = mBinding.customerBindSuccessPic3.getUrl();
                }
                request.networkBindSuccess = true;
            } else if (mBinding.networkBindFailContainer.getVisibility() == View.VISIBLE) {
                if (!TextUtils.isEmpty(mBinding.networkBindFailReasonText.getText())) {
                    request.networkBindFailReason = mBinding.networkBindFailReasonText.getText().toString();
                }
                if (TextUtils.isEmpty(mBinding.networkBindSignMobile.getText())) {
                    ToastUtils.toast("请填写联网签字客户手机号");
                    return false;
                } else {
                    // The submitted number is sendSmsCustomerMobile, the cleaned value stored when
                    // the SMS link was tapped, not the raw text of the field.
                    request.networkBindSignMobile = sendSmsCustomerMobile;
                }
                if (!TextUtils.isEmpty(mBinding.networkBindFailPic.getUrl())) {
                    // The signed picture is sent in networkBindSuccessUrl, the same field the
                    // success panel's first picture uses, with networkBindSuccess false telling
                    // them apart.
                    request.networkBindSuccessUrl = mBinding.networkBindFailPic.getUrl();
                }
                request.networkBindSuccess = false;
            }
        }
        // Company-owned leaders giving a battery must add both the praise screenshot and the
        // battery SN; for anyone, an uploaded screenshot becomes praiseAuditVO together with the
        // battery choice and SN.
        if (mBinding.getVm().order.praiseAwardOrder) {
            if (ArtisanAccount.getInstance().isCompanyOwnedLeader()) {
                if (mBinding.giveBatteryRb.isChecked()) {
                    if (TextUtils.isEmpty(mBinding.praiseAwardPic.getUrl())) {
                        ToastUtils.toast("请上传购买渠道好评截图");
                        return false;
                    }
                    if (TextUtils.isEmpty(mBinding.batterySnEt.getText())) {
                        ToastUtils.toast("请填写电池sn号");
                        return false;
                    }
                }
            }
            if (!TextUtils.isEmpty(mBinding.praiseAwardPic.getUrl())) {
                // the preset example picture is not submitted for audit
                if (!"https://files.example/tmp/2022/20220622001.png".equals(mBinding.praiseAwardPic.getUrl())) {
                    ApplyPraiseAuditVO vo = new ApplyPraiseAuditVO();
                    vo.artisanPraisePic = mBinding.praiseAwardPic.getUrl();
                    vo.usedBattery = mBinding.giveBatteryRb.isChecked();
                    vo.batterySN = mBinding.batterySnEt.getText().toString();
                    request.praiseAuditVO = vo;
                }
            }
        }
        return true;
    }

    /**
     * Chooses which picture panel is used, then loads order detail, acceptance items and merchant
     * storage together. Measurement orders hide all three panels; isHaiKangMerchant orders get
     * three fixed pictures; others ask the server and use the configured panel only when configs
     * come back. For isLuKe orders two more lookups decide whether the verification entry appears.
     */
    public final void getCompleteOrderPicConfigInfo() {
        if (mOrder.isWindowOrDoorMeasurement()) {
            mBinding.normalMerchantPictureContainer.setVisibility(View.GONE);
            mBinding.specialMerchantPictureContainer.setVisibility(View.GONE);
            mBinding.specialMerchantPictureContainer2.setVisibility(View.GONE);
        } else {
            // isHaiKangMerchant orders use the fixed three-picture panel without asking the
            // server.
            if (mOrder.isHaiKangMerchant()) {
                setUpHaiKangMerchantCompletePicConfig();
            } else {
                RetrofitManager.getInstance()
                        .create(OrderService.class).getCompletePictureConfig(mOrder.orderId).enqueue(new ServiceCallBack<CompletePictureConfigResponse>() {
                    @Override
                    public void success(CompletePictureConfigResponse response) {
                        // Each config becomes a camera-only picture view tagged with its
                        // CompletePicConfigVO; checkCompletePicData reads the tag back to name
                        // missing pictures and to get the picture code.
                        if (response != null && !CollectionUtils.isEmpty(response.completePicConfigs)) {
                            mBinding.normalMerchantPictureContainer.setVisibility(View.GONE);
                            mBinding.specialMerchantPictureContainer2.setVisibility(View.GONE);
                            mBinding.specialMerchantPictureContainer.setVisibility(View.VISIBLE);
                            for (CompletePicConfigVO vo : response.completePicConfigs) {
                                SinglePicView singlePicView = new SinglePicView(CompleteOrderActivity.this);
                                singlePicView.setForceTakePic(true);
                                singlePicView.setTitle(vo.prompt);
                                singlePicView.setTag(vo);
                                mBinding.pictureContainer.addView(singlePicView);
                            }
                        } else {
                            // No configs means the normal panel with its fixed pictures, each
                            // checked only while visible.
                            mBinding.normalMerchantPictureContainer.setVisibility(View.VISIBLE);
                            mBinding.specialMerchantPictureContainer.setVisibility(View.GONE);
                            mBinding.specialMerchantPictureContainer2.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void error(APIError e) {
                        ToastUtils.toast(e.message);
                    }
                });
            }
        }
        // The first product's id is used, so the order must carry at least one product.
        GetAcceptItemRequest request = new GetAcceptItemRequest();
        request.merchantId = mOrder.merchantId;
        request.orderId = mOrder.orderId;
        request.orderProductId = mOrder.products.get(0).productId;
        request.productCategoryServingIds = mOrder.getServingIdSet();
        // merge emits the three results in whatever order they arrive; onNext sorts them by type
        // and onComplete handles them only after all three have finished.
        Observable.merge(
                RetrofitManager.getInstance().create(OrderService.class).getOrderItemRx(mOrder.orderId),
                RetrofitManager.getInstance().create(OrderService.class).getAcceptanceItem(request),
                RetrofitManager.getInstance().create(FittingService.class).getMerchantStorage(mOrder.merchantId, false)
        ).compose(new NetTransformer<Object>()).subscribe(new RxNetSubcriber<Object>() {

            private ServingAcceptanceItemResponse servingAcceptanceItemResponse;
            private OrderDetailV2Response orderDetailResponse;
            private StorageResponse storageResponse;

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {
                // Dispatch is by runtime type, since the merged stream does not say which source
                // each item came from.
                if (o instanceof ServingAcceptanceItemResponse) {
                    servingAcceptanceItemResponse = (ServingAcceptanceItemResponse) o;
                } else if (o instanceof OrderDetailV2Response) {
                    orderDetailResponse = (OrderDetailV2Response) o;
                } else if (o instanceof StorageResponse) {
                    storageResponse = (StorageResponse) o;
                }
            }

            @Override
            public void onComplete() {
                // Order detail is applied first so the view model holds the server order before
                // the acceptance response checks isInstall and builds forms from it.
                dealResponse(orderDetailResponse.orderVO);
                dealResponse(servingAcceptanceItemResponse);
                dealResponse(storageResponse);
            }

            // Any failed lookup closes the screen, since the form cannot be built without all
            // three results.
            @Override
            public void onError(String msg) {
                ToastUtils.toast(msg);
                finish();
            }
        });
        // Both replies can reveal the same entry; dealResponse also forces verification, while
        // dealAvailableParts only shows the entry.
        if (mOrder != null && mOrder.isLuKe()) {
            RetrofitManager.getInstance().create(OrderService.class).getYunDingPartsData(mOrder.orderId).enqueue(new ServiceCallBack<YunDingOrderSparePartsResponse>() {
                @Override
                public void success(YunDingOrderSparePartsResponse response) {
                    dealResponse(response);
                }

                @Override
                public void error(APIError e) {
                    ToastUtils.toast(e.getMessage());
                }
            });
            RetrofitManager.getInstance().create(OrderService.class).getYunDingAvailableParts(mOrder.orderId, null, null).enqueue(new ServiceCallBack<YunDingOrderSparePartsResponse>() {

                @Override
                public void success(YunDingOrderSparePartsResponse response) {
                    dealAvailableParts(response);
                }

                @Override
                public void error(APIError e) {

                }
            });
        }
    }

    /**
     * Fixed three-picture layout; checkCompletePicData maps children 0, 1 and 2 to
     * customerEnvAfterPicUrl1 to 3 and uses each view's String tag in the missing-picture toast,
     * so the add order here fixes the field mapping.
     */
    public final void setUpHaiKangMerchantCompletePicConfig() {
        mBinding.normalMerchantPictureContainer.setVisibility(View.GONE);
        mBinding.specialMerchantPictureContainer.setVisibility(View.GONE);
        mBinding.specialMerchantPictureContainer2.setVisibility(View.VISIBLE);
        SinglePicView singlePicView = new SinglePicView(CompleteOrderActivity.this);
        singlePicView.setForceTakePic(true);
        singlePicView.setTitle("整体安装效果图");
        singlePicView.setTag("整体安装效果图");
        singlePicView.setPicImgAndText("示例图", "https://files.example/tmp/haikang_pic_example_01.jpg");
        mBinding.pictureContainer2.addView(singlePicView);
        SinglePicView singlePicView1 = new SinglePicView(CompleteOrderActivity.this);
        singlePicView1.setForceTakePic(true);
        singlePicView1.setTitle("细节安装效果图");
        singlePicView1.setTag("细节安装效果图");
        singlePicView1.setPicImgAndText("示例图", "https://files.example/tmp/haikang_pic_example_02.jpg");
        mBinding.pictureContainer2.addView(singlePicView1);
        SinglePicView singlePicView2 = new SinglePicView(CompleteOrderActivity.this);
        singlePicView2.setForceTakePic(true);
        singlePicView2.setTitle("监控图像效果图");
        singlePicView2.setTag("监控图像效果图");
        singlePicView2.setPicImgAndText("示例图", "https://files.example/tmp/haikang_pic_example_03.jpg");
        mBinding.pictureContainer2.addView(singlePicView2);
    }

    /**
     * needRefreshOrderDetail is set when the counter-vane apply screen is opened, so returning
     * from it reloads the order once and then clears the flag.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (needRefreshOrderDetail) {
            getOrderDetail();
            needRefreshOrderDetail = false;
        }
    }

    /**
     * needVerification is a Boolean and only true forces verification; null or false leaves
     * mForceYunDingVerify as it was.
     */
    public final void dealResponse(final YunDingOrderSparePartsResponse response) {
        if (response != null) {
            if (response.needVerification != null && response.needVerification) {
                mForceYunDingVerify = true;
                showYunDingPartsEntry();
            }
        }
    }

    /**
     * Any available part shows the entry without forcing verification, so the artisan may skip it.
     */
    public final void dealAvailableParts(YunDingOrderSparePartsResponse response) {
        if (response != null) {
            if (response.sparePartsVOS != null && !response.sparePartsVOS.isEmpty()) {
                showYunDingPartsEntry();
            }
        }
    }

    /**
     * Calling this more than once only sets the same visibility and replaces the click listener.
     */
    public final void showYunDingPartsEntry() {
        mBinding.yundingVerifyContainer.setVisibility(View.VISIBLE);
        mBinding.toYundingVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                YunDingPartsPreActivity.start(CompleteOrderActivity.this, mOrder.orderId);
            }
        });
    }

    /**
     * The artisan parts section appears only when the merchant storage has entries; that
     * visibility later decides whether showNeedSelectPartDialog asks about unused parts.
     */
    public final void dealResponse(StorageResponse response) {
        if (response != null && !CollectionUtils.isEmpty(response.storages)) {
            mBinding.artisanPartsContainer.setVisibility(View.VISIBLE);
            mBinding.partsContainer.setVisibility(View.VISIBLE);
        } else {
            mBinding.artisanPartsContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the order in both mOrder and the view model and rebinds, then rebuilds the
     * order-dependent parts: interrupt fragment or direct install permission, submit button text,
     * process block, prompt, agent-charge hints, reissued-part rows, the send-back hint and the
     * send-back list. modifySn calls it again after an SN change, which is why the reissue
     * container is cleared before rows are added.
     */
    public final void dealResponse(final Order order) {
        mOrder = order;
        mBinding.getVm().order = mOrder;
        // Setting the same vm again makes the binding re-evaluate its expressions with the new
        // order.
        mBinding.setVm(mBinding.getVm());
        if (order == null) {
            return;
        }
        // When the interrupt choice applies, or the order is a detection order, the fragment
        // handles it; otherwise installs are allowed straight away and the selector is hidden.
        if (OrderProcessor.showOrderInterruptBtn(order.products, order.statusCode) || order.typeOfOrder("DETECTION")) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, OrderInterruptFragment.getInstance(order.orderId, order.authenticationMerchantName, order.customerPayment, order.maintainAndDetectionOrder(), order.needReminderCheck)).commitAllowingStateLoss();
        } else {
            mBinding.orderInterruptSelector.setVisibility(View.GONE);
            mBinding.getVm().canInstall.set(true);
        }
        // A measurement order's button text wins over the customer-payment text when both apply.
        if (mOrder.isMeasurementOrder()) {
            mBinding.completeSubmit.setText("已完成测量待客户验收");
        } else if (mOrder.customerPayment) {
            mBinding.completeSubmit.setText("已完成安装待客户支付");
        }
        // The process block stays hidden unless one of these order types needs faults or methods.
        if (mBinding.getVm().isLvMiInstall() || mBinding.getVm().isLvMiNotInstall() || mBinding.getVm().showProcessMethod()) {
            mBinding.orderProcessContainer.setVisibility(View.VISIBLE);
        }
        if (!StringUtils.isEmpty(order.orderStatusOperationPrompt)) {
            mBinding.completeOrderPrompt.setVisibility(View.VISIBLE);
            mBinding.completeOrderPrompt.setText(order.orderStatusOperationPrompt);
        }

        if (order.showAgentChargeAmountContainer()) {
            if (StringUtils.isNotEmpty(order.agentChargeQrCodeUrl)) {
                Glide.with(this).load(order.agentChargeQrCodeUrl).into(mBinding.agentChargeQrCodePic);
                mBinding.agentChargeQrCodePic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ImageTools.preview(CompleteOrderActivity.this, mOrder.agentChargeQrCodeUrl);
                    }
                });
            }
            // The merchant's number becomes a tappable span that dials it, with the call-record
            // instruction appended after it.
            if (StringUtils.isNotEmpty(order.agentChargeMobile)) {
                SpannableStringBuilder builder = new SpannableStringBuilder("若客户不支付货款，请现场联系商家反馈。反馈电话：");
                StyleUtils.addClickableSpan(builder, order.agentChargeMobile, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PhoneUtilsFragment.callPhone(CompleteOrderActivity.this, mOrder.agentChargeMobile);
                    }
                });
                builder.append("，联系后请上传通话记录截图。");
                mBinding.agentChargeCallMobileHint.setText(builder);
                mBinding.agentChargeCallMobileHint.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
        mBinding.customerPartsContainer.setVisibility(View.GONE);
        // The field is reassigned from the current order here, so checkSpareParts always checks
        // this order's reissued parts.
        if (!CollectionUtils.isEmpty(reissuePartsInfos = order.reissuePartsInfos)) {
            mBinding.customerPartsContainer.setVisibility(View.VISIBLE);
            mBinding.partsContainer.setVisibility(View.VISIBLE);
            mBinding.reissuePartsContainer.removeAllViews();
            for (OrderLogisticsTrajectoryVO reissuePartsInfo : reissuePartsInfos) {
                View view = LayoutInflater.from(this).inflate(R.layout.layout_customer_parts_item, mBinding.reissuePartsContainer, false);
                TextView text = view.findViewById(R.id.text);
                View changeHint = view.findViewById(R.id.friendly_prompt);
                RadioGroup group = view.findViewById(R.id.group);
                // The row's record rides on the group tag; onCheckedChanged reads it back to post
                // the answer.
                group.setTag(reissuePartsInfo);
                RadioButton badParts = view.findViewById(R.id.bad_parts);
                text.setText(reissuePartsInfo.partsName + "  数量：" + reissuePartsInfo.partsNumber);
                if (!TextUtils.isEmpty(reissuePartsInfo.partsSnCode)) {
                    text.append("  sn：" + reissuePartsInfo.partsSnCode);
                }
                // Rows needing an SN show a tappable hint whose tag is the record; onClick starts
                // a scan with request 20000 for it.
                if (reissuePartsInfo.needSn) {
                    changeHint.setVisibility(View.VISIBLE);
                    changeHint.setTag(reissuePartsInfo);
                    changeHint.setOnClickListener(this);
                } else {
                    changeHint.setVisibility(View.GONE);
                }
                // Because the listener is attached before the default check, checking bad_parts
                // fires onCheckedChanged, which sets sparePartUsed and posts that answer for each
                // row as it is drawn.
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
                    // Copies a prefilled feedback text starting with the order id to the clipboard
                    // for the artisan to paste.
                    String result = mOrder.orderId + "系统记录的需寄回旧件有误，实际需要寄回：";
                    SystemUtils.copyToClipboard(CompleteOrderActivity.this, result);
                    new AlertDialog.Builder(CompleteOrderActivity.this).setTitle("提示").setMessage("反馈文案已自动生成，点击复制至公众号快速反馈吧").setPositiveButton("确定", null).create().show();
                }
            });
            // colour the trailing four-character link text
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#00a5da")), builder.length() - 4, builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            // The link span is added first and then coloured by the span over the last four
            // characters of the builder.
            TextView sendBackText = findViewById(R.id.sendback_text);
            sendBackText.setText(builder);
            sendBackText.setMovementMethod(LinkMovementMethod.getInstance());
            mBinding.artisanSendBackPartsInfo.setText(mOrder.getSendBackArtisanWithoutStatus());
        }

        // Send-back parts already recorded on the order seed mSendBackVOs, which
        // buildModifySendBackPartsRequest later compares against the saved records.
        if (!CollectionUtils.isEmpty(mOrder.sparePartsSendBackVOS)) {
            mSendBackVOs = mOrder.getSparePartsSendBackFittings();
        }
    }

    /**
     * Without a customerId the SMS is composed on the phone to sendSmsCustomerMobile; with one,
     * the server sends a sign notice instead and the sms text is not used.
     */
    public final void sendCustomerMessage(String sms) {
        if (TextUtils.isEmpty(mOrder.customerId)) {
            PhoneUtils.sendSMS(this, sendSmsCustomerMobile, sms);
        } else {
            sendCustomerNotice("WX_SERVICE_ORDER_SIGN");
        }
    }

    /**
     * For an install order that needs network binding, builds the bind panel: SMS link,
     * fetch-picture link, sample pictures and help media. The acceptance forms and one checkbox
     * per serving item are then built in every case, with mAllitems started afresh.
     */
    public final void dealResponse(final ServingAcceptanceItemResponse response) {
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
                    // Spaces are stripped before validation, and the cleaned number is kept for
                    // checkOtherPic.
                    sendSmsCustomerMobile = mBinding.networkBindSignMobile.getText().toString().trim().replace(" ", "");
                    if (!ValueValidator.isValidMobile(sendSmsCustomerMobile)) {
                        ToastUtils.toast("手机号格式不正确");
                        return;
                    }
                    // The customer's own number goes through sendCustomerMessage; any other number
                    // must pass checkSignMobile on the server first, and only then is the SMS
                    // composed on the phone.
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
                    // Fallback when the signed picture did not arrive by event: an empty URL means
                    // the customer has not signed yet.
                    RetrofitManager.getInstance().create(OrderService.class).getNetWorkBindPic(mOrder.orderId).enqueue(new ServiceCallBack<NetWorkBindPicResponse>() {
                        @Override
                        public void success(NetWorkBindPicResponse networkBindPicResponse) {
                            hideLoading();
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

            // The signing number is prefilled with the customer's and the success panel is chosen
            // by default.
            mBinding.networkBindSignMobile.setText(mOrder.customerMobile);
            mBinding.getVm().networkBindSuccess.set(true);
            // Lock orders get three fixed, titled pictures instead of the server's examples.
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
                // The example list is comma separated; entries 0 and 1 fill pictures 1 and 2 and
                // every later entry lands on picture 3, so with four URLs the fourth one ends up
                // shown there.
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
            if (!CollectionUtils.isEmpty(response.helpCustomerBindPics)) {
                mBinding.helpCustomerBindContainer.setVisibility(View.VISIBLE);
                mBinding.helpCustomerBindPic.setVisibility(View.VISIBLE);
                mBinding.helpCustomerBindPic.setShowImags(response.helpCustomerBindPics);
            }
            if (!TextUtils.isEmpty(response.helpCustomerBindVideo)) {
                mBinding.helpCustomerBindContainer.setVisibility(View.VISIBLE);
                mBinding.helpCustomerBindVideo.setVisibility(View.VISIBLE);
                mBinding.helpCustomerBindVideo.setVideo(response.helpCustomerBindVideo);
                mBinding.helpCustomerBindVideo.mFullScreenButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        VideoActivity.start(CompleteOrderActivity.this, response.helpCustomerBindVideo);
                    }
                });
            }
        }
        processForAcceptJson(response);
        mAllitems = new ArrayList<>();
        // Items are flattened across groups; each checkbox adds or removes its own ServingItemVO
        // from acceptanceItems.
        for (AcceptItemVO acceptItemVO : response.acceptanceItemVOS) {
            for (final ServingItemVO itemVO : acceptItemVO.items) {
                View view = LayoutInflater.from(this).inflate(R.layout.acceptance_dialog_adapter, null);
                CheckBox check = view.findViewById(R.id.accept_item_name);
                check.setText(itemVO.content);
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

    /**
     * 纱窗类型选项请求回调
     * 回调接口：获取窗型选项
     */
    public interface ScreenWindowTypeCallback {
        /**
         * Called when the option lookup fails or returns no options; the caller hides loading and
         * toasts the text.
         */
        void onError(String error);

        /**
         * Receives the non-null option list from getScreenTypeByWindowType.
         */
        void onSuccess(List<ScreenWindowTypeOptionVO> options);
    }

    /**
     * Adds the install-parameter form for isHaiKangMerchant orders, then, for orders that are not
     * isMi, isLuKe or isYingShi, builds either a single form in jvContainer or, for measurement
     * orders, a repeating set in measureJsonContainer. The repeating set gets save, delete-last
     * and add buttons and starts with one group per product unit, or more if a saved draft has
     * more groups.
     */
    public final void processForAcceptJson(final ServingAcceptanceItemResponse acceptanceItemResponse) {
        if (mOrder.isHaiKangMerchant() && !TextUtils.isEmpty(acceptanceItemResponse.haiKangAcceptJson)) {
            mBinding.acceptContentContainer.setVisibility(View.VISIBLE);
            mHaiKangAcceptJsonView = new JsonView(this);
            View jsonView = mHaiKangAcceptJsonView.getView(acceptanceItemResponse.haiKangAcceptJson);
            mBinding.contentJsonContainer.addView(jsonView);
        }

        // An empty acceptJsonToView means no form at all for these orders.
        if (!mBinding.getVm().isMi() && !mBinding.getVm().isLuKe() && !mBinding.getVm().isYingShi()) {
            if (TextUtils.isEmpty(acceptanceItemResponse.acceptJsonToView)) {
                return;
            }
            if (!mOrder.isWindowOrDoorMeasurement()) {
                // 不是门窗组件的就是普通样式
                final JsonView jsonView = new JsonView(this);
                // The single form is added once at index 0 of mJsonViews and gets no
                // required-choice ordering.
                jsonView.setOnViewUpdateListener(new JsonView.OnViewUpdateListener() {
                    @Override
                    public void onViewUpdated(JsonView jsonView) {
                        ToastUtils.toast("表单字段已删除");
                    }
                });
                View contentJsonView = jsonView.getView(acceptanceItemResponse.acceptJsonToView);
                mBinding.jvContainer.addView(contentJsonView);
                mJsonViews.add(jsonView);
            } else {
                // 门窗组件 - 循环表单
                if (mOrder.isWindowOrDoorMeasurement()) {
                    // The buttons below share the same template JSON through
                    // acceptanceItemResponse, captured by the listeners.
                    mBinding.measureContainer.setVisibility(View.VISIBLE);

                    mBinding.uploadMeasureDataBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Upload saves a draft through the same path onStop uses.
                            commitTempSave();
                        }
                    });

                    mBinding.delMeasureDataBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 检查是否还可以删除
                            if (mJsonViews.size() <= 1) {
                                // At least one group must stay, so this button never empties
                                // mJsonViews.
                                ToastUtils.toast("至少需要保留一组数据");
                                return;
                            }

                            // 显示确认删除对话框
                            new androidx.appcompat.app.AlertDialog.Builder(
                                CompleteOrderActivity.this)
                                .setTitle("确认删除")
                                .setMessage("确定要删除最后一组测量数据吗？此操作不可撤销。")
                                .setPositiveButton("确定删除",
                                    new DialogInterface.OnClickListener() {
                                        // The last group is removed from the container and from
                                        // mJsonViews at the same index, so earlier groups keep
                                        // their positions and titles.
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // 获取要删除的索引
                                            int deleteIndex = mJsonViews.size() - 1;

                                            // 从容器中移除 UI
                                            mBinding.measureJsonContainer.removeViewAt(
                                                deleteIndex);

                                            // 从 JsonView 列表中移除数据
                                            mJsonViews.remove(deleteIndex);

                                            // 显示删除成功提示
                                            ToastUtils.toast("已删除第" + (deleteIndex + 1) + "组数据");
                                        }
                                    })
                                .setNegativeButton("取消", null)
                                .show();
                        }
                    });

                    mBinding.addMeasureDataBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The new group's index equals the current size, so it lands at the
                            // end, and its title shows that index plus one.
                            int index = mJsonViews.size();
                            addMeasureView(index, acceptanceItemResponse.acceptJsonToView);
                            ToastUtils.toast("已添加第" + mJsonViews.size() + "组数据");
                        }
                    });

                    // A saved draft is used only when it contains either marker key; it is split
                    // into per-group JSON strings. Example: 2 units and 3 saved groups give 3
                    // groups, all from the draft; 3 units and 2 saved groups give 3, the third
                    // from the blank template.
                    List<String> parsedArtisanAcceptJsonList = new ArrayList<>();
                    // Only the first product's unit count sets the starting group count.
                    int productNumber = mBinding.getVm().order.products.get(0).number;
                    String artisanAcceptanceJson = mBinding.getVm().order.artisanAcceptanceJson;
                    if (StringUtils.isNotEmpty(artisanAcceptanceJson) &&
                            (artisanAcceptanceJson.contains("hava_hole")||artisanAcceptanceJson.contains("\"mcl_"))) {
                        parsedArtisanAcceptJsonList = ParseJsonUtils.parseArtisanAcceptJson(
                                artisanAcceptanceJson);
                        productNumber = Math.max(parsedArtisanAcceptJsonList.size(), productNumber);
                    }
                    for (int index = 0; index < productNumber; index++) {
                        String currentAcceptJson;
                        if (!parsedArtisanAcceptJsonList.isEmpty() &&
                                index < parsedArtisanAcceptJsonList.size()) {
                            currentAcceptJson = parsedArtisanAcceptJsonList.get(index);
                        } else {
                            currentAcceptJson = acceptanceItemResponse.acceptJsonToView;
                        }
                        addMeasureView(index, currentAcceptJson);
                    }
                }
            }
        }
    }

    /**
     * Wraps a new JsonView in a collapsible group titled by its 1-based index, appends it through
     * createMeasureViewUI and hooks the ordered required choices. Listeners capture index, so the
     * group must really sit at that position in both the container and mJsonViews.
     */
    public void addMeasureView(final int index, String acceptJson) {
        JsonView jsonView = new JsonView(this);
        // When a field is removed, this group's server field flags are recomputed so the removed
        // field can be picked again in the dialog.
        jsonView.setOnViewUpdateListener(new JsonView.OnViewUpdateListener() {
            @Override
            public void onViewUpdated(JsonView jsonView) {
                updateMeasureFieldSelectionStatus(index);
                ToastUtils.toast("addMeasureView-测量字段已删除");
            }
        });
        View contentJsonView = jsonView.getView(acceptJson);

        View loopCheckContainer = LayoutInflater.from(this).inflate(
            com.quavora.artisan.R.layout.item_if_is_loop_need_order_form, mBinding.measureJsonContainer, false);
        final View loopDataContainer = loopCheckContainer.findViewById(com.quavora.artisan.R.id.loopDataContainer);
        final TextView hideOrShowTitle = loopCheckContainer.findViewById(R.id.title);
        hideOrShowTitle.setText("第" + (index + 1) + "组数据");
        // Tapping the title toggles only the data part of the group.
        hideOrShowTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (loopDataContainer.getVisibility() == View.VISIBLE) {
                    loopDataContainer.setVisibility(View.GONE);
                } else {
                    loopDataContainer.setVisibility(View.VISIBLE);
                }
            }
        });

        createMeasureViewUI(loopCheckContainer, contentJsonView, jsonView, index);

        setupRequiredFieldsListener(jsonView, index);
    }

    /**
     * 设置必填项监听器
     */
    public final void setupRequiredFieldsListener(JsonView jsonView, int index) {
        // Each required choice gets a listener that enforces the pick order and reacts to the
        // choice; a null view adds nothing.
        if (jsonView == null) return;
        
        // 获取表单中的必填JSingleChoice字段
        List<JSingleChoice> singleChoices = getRequiredSingleChoices(jsonView);
        
        // 为每个JSingleChoice设置控制逻辑
        for (JSingleChoice singleChoice : singleChoices) {
            setupSingleChoiceListener(singleChoice, index, jsonView, singleChoices);
        }
    }

    /**
     * 获取必须选择单选字段
     */
    public final List<JSingleChoice> getRequiredSingleChoices(JsonView jsonView) {
        // Filters the form's single choices down to the three ordered codes, keeping form order; a
        // form with none returns an empty list.
        List<JSingleChoice> singleChoices = new ArrayList<>();
        
        // 使用反射获取JsonView中的JSingleChoice列表
        List<JSingleChoice> allSingleChoices = getJSingleChoicesFromJsonView(jsonView);
        if (allSingleChoices.isEmpty()) {
            return singleChoices;
        }
        
        // 筛选出必须选择单选字段
        for (JSingleChoice singleChoice : allSingleChoices) {
            if (isRequiredSingleChoice(singleChoice)) {
                singleChoices.add(singleChoice);
            }
        }
        
        return singleChoices;
    }

    /**
     * 获取未完成的必填项提示信息
     */
    public final String getUncompletedRequiredFieldsMessage(int index) {
        // Returns empty text when the group may proceed: no required choices, or all answered.
        // Otherwise lists the unanswered names joined by the Chinese list comma, so missing A and
        // B give the prefix followed by A、B. A bad index, empty data and exceptions each return
        // their own message, so callers only test for empty.
        try {
            // 检查索引是否有效
            if (index >= mJsonViews.size()) {
                return "无法获取测量数据";
            }
            
            JsonView jsonView = mJsonViews.get(index);
            if (jsonView == null) {
                return "无法获取测量数据";
            }
            
            // 获取必须选择单选字段
            List<JSingleChoice> requiredChoices = getRequiredSingleChoices(jsonView);
            if (requiredChoices.isEmpty()) {
                return ""; // 如果没有必填项，返回空字符串
            }
            
            // 获取表单数据
            jsonView.commit(false);
            Map<String, String> data = jsonView.getData2();
            if (data == null || data.isEmpty()) {
                return "请先填写基本信息";
            }
            
            // 检查必填项完成状态
            List<String> uncompletedFields = new ArrayList<>();
            for (JSingleChoice choice : requiredChoices) {
                // A required choice counts as done when getData2 holds a non-empty value under its
                // code.
                String result = data.get(choice.code);
                if (TextUtils.isEmpty(result)) {
                    uncompletedFields.add(choice.name);
                }
            }
            
            // 生成合适的提示信息
            if (uncompletedFields.isEmpty()) {
                return "";
            } else {
                StringBuilder message = new StringBuilder("请先完成必填项：");
                for (int i = 0; i < uncompletedFields.size(); i++) {
                    message.append(uncompletedFields.get(i));
                    if (i < uncompletedFields.size() - 1) {
                        message.append("、");
                    }
                }
                return message.toString();
            }
        } catch (Exception e) {
            Log.e("CompleteOrderActivity", "检查必填项完成状态失败: " + e.getMessage());
            return "检查必填项时出现错误，请重试";
        }
    }

    /**
     * 使用反射从JsonView获取JSingleChoice字段列表
     */
    public final List<JSingleChoice> getJSingleChoicesFromJsonView(JsonView jsonView) {
        // Reads JsonView's private mJContainer and its data list by reflection; any failure,
        // including a missing field, quietly yields an empty list, which callers treat as a form
        // with no required choices.
        List<JSingleChoice> singleChoices = new ArrayList<>();
        try {
            // 使用反射获取JSON容器
            java.lang.reflect.Field containerField = JsonView.class.getDeclaredField("mJContainer");
            containerField.setAccessible(true);
            Object containerObj = containerField.get(jsonView);
            
            if (containerObj != null) {
                // 从JsonContainer对象获取data列表
                java.lang.reflect.Field dataField = containerObj.getClass().getDeclaredField("data");
                dataField.setAccessible(true);
                List<Object> allData = (List<Object>) dataField.get(containerObj);
                
                if (allData != null) {
                    // 遍历所有元素并找出JSingleChoice
                    for (Object item : allData) {
                        if (item instanceof JSingleChoice) {
                            singleChoices.add((JSingleChoice) item);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // 静默处理异常，不输出日志
        }
        return singleChoices;
    }

    /**
     * 判断是否为必须选择单选字段
     */
    public final boolean isRequiredSingleChoice(JSingleChoice singleChoice) {
        // True only for the three codes from getRequiredCodesInOrder; null choices or empty codes
        // are never required.
        if (singleChoice == null || TextUtils.isEmpty(singleChoice.code)) {
            return false;
        }
        
        // 根据固定的必填字段集合来判断，不考虑动态选项
        // 这些字段是：hava_hole, sccl_0003, screen_window_type
        String[] requiredCodes = getRequiredCodesInOrder();
        for (String requiredCode : requiredCodes) {
            if (requiredCode.equals(singleChoice.code)) {
                return true;
            }
        }
        
        return false;
    }


    /**
     * 设置单选项监听器
     */
    public final void setupSingleChoiceListener(JSingleChoice singleChoice, int index, 
                                          JsonView jsonView, List<JSingleChoice> allChoices) {
        // Replaces each radio button's change listener via reflection on radioButtons. A checked
        // button is undone when an earlier required code is empty; otherwise the other buttons are
        // unchecked and handleSingleChoiceSelection runs. A failure only logs, leaving that choice
        // without ordering.
        try {
            // 使用反射获取radioButtons字段
            java.lang.reflect.Field radioField = JSingleChoice.class.getDeclaredField("radioButtons");
            radioField.setAccessible(true);
            List<RadioButton> radioButtons = (List<RadioButton>) radioField.get(singleChoice);
            
                            if (radioButtons != null) {
                    for (final RadioButton radioButton : radioButtons) {
                        radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                if (isChecked) {
                                    // 检查选择是否允许（校验前面字段的选择状态）
                                    if (!isSelectionAllowed(singleChoice, index, jsonView, allChoices)) {
                                        radioButton.setChecked(false);
                                        singleChoice.result = "";
                                        return;
                                    }
                                    
                                    // 互斥：取消其他选项的选中状态
                                    for (RadioButton other : radioButtons) {
                                        if (other != buttonView) {
                                            other.setChecked(false);
                                        }
                                    }
                                    
                                    // 处理选项选择后的逻辑
                                    handleSingleChoiceSelection(singleChoice, index, jsonView, allChoices);
                                }
                            }
                        });
                    }
                }
        } catch (Exception e) {
            Log.e("CompleteOrderActivity", "设置单选监听器失败: " + e.getMessage());
        }
    }

    /**
     * 检查字段选择是否被允许
     */
    public final boolean isSelectionAllowed(JSingleChoice singleChoice, int index, 
                                     JsonView jsonView, List<JSingleChoice> allChoices) {
        // Finds the code's position in the order and requires every earlier code to have a value
        // in the committed data. Example: picking screen_window_type, position 2, with hava_hole
        // set and sccl_0003 empty toasts the sccl_0003 field name and returns false. Codes outside
        // the list, and errors, are allowed through.
        try {
            // 获取当前字段在序列中的位置
            String[] requiredCodes = getRequiredCodesInOrder();
            int currentIndex = -1;
            for (int i = 0; i < requiredCodes.length; i++) {
                if (requiredCodes[i].equals(singleChoice.code)) {
                    currentIndex = i;
                    break;
                }
            }
            
            // 如果不是必填单选字段，直接允许操作
            if (currentIndex == -1) {
                return true;
            }
            
            jsonView.commit(false);
            Map<String, String> data = jsonView.getData2();
            // With no data only the first code in the order may be chosen.
            if (data == null) {
                // 无数据时只允许选择第一个必填字段
                return currentIndex == 0;
            }

            // 检查前面的字段是否都已选择
            for (int i = 0; i < currentIndex; i++) {
                String previousField = requiredCodes[i];
                if (TextUtils.isEmpty(data.get(previousField))) {
                    ToastUtils.toastMiddle("请先选择：" + getFieldNameByCode(previousField, allChoices));
                    return false;
                }
            }
            
            return true;
        } catch (Exception e) {
            Log.e("CompleteOrderActivity", "检查选择权限失败: " + e.getMessage());
            return true; // 出错时默认允许
        }
    }

    /**
     * 获取必填项代码列表（按顺序）
     * 选择顺序：hava_hole -> sccl_0003 -> screen_window_type
     */
    public final String[] getRequiredCodesInOrder() {
        // Defines both which single choices are required and the order they must be picked in; a
        // new array is returned on each call.
        return new String[]{
            "hava_hole",         // 第一步
            "sccl_0003",         // 第二步
            "screen_window_type" // 第三步
        };
    }

    /**
     * 根据字段代码获取字段名称
     */
    public final String getFieldNameByCode(String fieldCode, List<JSingleChoice> allChoices) {
        // Falls back to the code when no choice in the list has it, so the toast still names
        // something.
        for (JSingleChoice choice : allChoices) {
            if (fieldCode.equals(choice.code)) {
                return choice.name;
            }
        }
        return fieldCode; // 如果找不到，返回代码作为备用
    }

    /**
     * 处理单选项选择后的逻辑
     */
    public final void handleSingleChoiceSelection(JSingleChoice singleChoice, int index, JsonView jsonView, List<JSingleChoice> allChoices) {
        // sccl_0003 refreshes the screen_window_type options; any other required choice checks
        // whether all are filled and then fetches more fields.
        try {
            if ("sccl_0003".equals(singleChoice.code)) {
                // sccl_0003选择变化：调用接口获取screen_window_type选项
                updateScreenWindowTypeOptions(index, jsonView, allChoices);
            } else {
                // 其他单选项变化：校验所有必填项
                checkAllRequiredChoicesAndTriggerRequest(index, jsonView, allChoices);
            }
        } catch (Exception e) {
            Log.e("CompleteOrderActivity", "处理单选项选择失败: " + e.getMessage());
        }
    }

    /**
     * 更新screen_window_type选项并更新界面
     */
    public final void updateScreenWindowTypeOptions(int index, JsonView jsonView, List<JSingleChoice> allChoices) {
        // Needs both hava_hole and sccl_0003 answered, otherwise returns silently. The request
        // carries only sccl_0003 as windowType, and loading is hidden in both callback paths and
        // on exception.
        try {
            // 获取当前表单数据
            jsonView.commit(false);
            Map<String, String> data = jsonView.getData2();
            if (data == null) return;
            
            String hava_hole = data.get("hava_hole");
            String sccl_0003 = data.get("sccl_0003");
            
            // 只有hava_hole和sccl_0003都选择了才能获取screen_window_type选项
            if (TextUtils.isEmpty(hava_hole) || TextUtils.isEmpty(sccl_0003)) {
                return;
            }

            // 显示加载状态
            showLoading("正在获取纱窗/纱门选项...");

            // 调用接口获取选项
            requestScreenWindowTypeOptions(sccl_0003, new ScreenWindowTypeCallback() {
                @Override
                public void onSuccess(List<ScreenWindowTypeOptionVO> options) {
                    hideLoading();
                    updateJsonViewScreenWindowTypeOptions(index, jsonView, options, allChoices);
                }

                @Override
                public void onError(String error) {
                    hideLoading();
                    ToastUtils.toastMiddle("获取纱窗/纱门选项失败：" + error);
                }
            });

        } catch (Exception e) {
            hideLoading();
            Log.e("CompleteOrderActivity", "更新screen_window_type选项失败: " + e.getMessage());
        }
    }

    /**
     * 调用接口获取纱窗类型选项
     */
    public final void requestScreenWindowTypeOptions(String windowType, ScreenWindowTypeCallback callback) {
        // A reply without options is reported as an error, so onSuccess always gets a non-null
        // list; a missing error message falls back to a generic one.
        GetMeasureFormRequest request = new GetMeasureFormRequest();
        request.orderId = mOrder.orderId;
        request.windowType = windowType;
        
        RetrofitManager.getInstance()
            .create(OrderService.class)
            .getScreenTypeByWindowType(request)
            .enqueue(new ServiceCallBack<GetScreenTypeResponse>() {
                @Override
                public void success(GetScreenTypeResponse response) {
                    if (response != null && response.screenWindowTypeOptions != null) {
                        callback.onSuccess(response.screenWindowTypeOptions);
                    } else {
                        callback.onError("获取选项数据为空");
                    }
                }

                @Override
                public void error(APIError e) {
                    callback.onError(e.message != null ? e.message : "网络请求失败");
                }
            });
    }

    /**
     * 更新JsonView中的screen_window_type选项并动态更新界面
     */
    public final void updateJsonViewScreenWindowTypeOptions(int index, JsonView jsonView, 
                                                       List<ScreenWindowTypeOptionVO> options, 
                                                       List<JSingleChoice> allChoices) {
        // Updates the in-memory choice, rewrites the form JSON with the new options and rebuilds
        // the group view at the same index. Without a screen_window_type choice in allChoices
        // nothing changes.
        try {
            // 找到screen_window_type字段
            JSingleChoice screenWindowTypeChoice = null;
            for (JSingleChoice choice : allChoices) {
                if ("screen_window_type".equals(choice.code)) {
                    screenWindowTypeChoice = choice;
                    break;
                }
            }

            if (screenWindowTypeChoice == null) {
                ToastUtils.toastMiddle("未找到纱窗类型选择项");
                return;
            }

            // 更新JSingleChoice数据
            updateJSingleChoiceOptions(screenWindowTypeChoice, options);

            // 更新JsonView（通过修改JSON并重新创建View）
            String updatedJson = updateJsonWithNewOptions(jsonView.getJson(), "screen_window_type", options);
            // The rebuilt view replaces the entry at index in mJsonViews, so the old JsonView and
            // allChoices passed in no longer back the visible form.
            updateMeasureViewWithNewFields(index, updatedJson);

            ToastUtils.toastMiddle("纱窗类型选项已更新");

        } catch (Exception e) {
            Log.e("CompleteOrderActivity", "更新JsonView选项失败: " + e.getMessage());
            ToastUtils.toastMiddle("更新界面失败");
        }
    }

    /**
     * 更新JSingleChoice的选项数据
     */
    public final void updateJSingleChoiceOptions(JSingleChoice screenWindowTypeChoice, 
                                           List<ScreenWindowTypeOptionVO> options) {
        // Writes a list of id, name and type maps into the choice's private options field, using
        // the same key names updateDataArrayOptions writes into the JSON; errors only log.
        try {
            // 使用反射更新options字段
            java.lang.reflect.Field optionsField = JSingleChoice.class.getDeclaredField("options");
            optionsField.setAccessible(true);
            
            // 转换为期望的Map格式
            List<Object> newOptions = new ArrayList<>();
            for (ScreenWindowTypeOptionVO option : options) {
                Map<String, Object> optionMap = new HashMap<>();
                optionMap.put("id", option.id);
                optionMap.put("name", option.name);
                optionMap.put("type", option.type);
                newOptions.add(optionMap);
            }
            
            optionsField.set(screenWindowTypeChoice, newOptions);
            
        } catch (Exception e) {
            Log.e("CompleteOrderActivity", "更新JSingleChoice选项数据失败: " + e.getMessage());
        }
    }

    /**
     * 更新JSON字符串中的选项
     */
    public final String updateJsonWithNewOptions(String originalJson, String fieldCode, 
                                          List<ScreenWindowTypeOptionVO> options) {
        // Accepts an object with a data array or a bare array; anything else, or a parse error,
        // returns the original JSON. For an object only the data member is swapped and the other
        // members stay.
        try {
            JsonElement jsonElement = JsonParser.parseString(originalJson);
            
            if (jsonElement.isJsonObject()) {
                JsonObject jsonObject = jsonElement.getAsJsonObject();
                
                // 更新data数组中的选项
                if (jsonObject.has("data") && jsonObject.get("data").isJsonArray()) {
                    JsonArray dataArray = jsonObject.get("data").getAsJsonArray();
                    JsonArray updatedDataArray = updateDataArrayOptions(dataArray, fieldCode, options);
                    jsonObject.add("data", updatedDataArray);
                }
                
                return jsonObject.toString();
            } else if (jsonElement.isJsonArray()) {
                JsonArray jsonArray = updateDataArrayOptions(jsonElement.getAsJsonArray(), fieldCode, options);
                return jsonArray.toString();
            }
            
            return originalJson;
        } catch (Exception e) {
            Log.e("CompleteOrderActivity", "更新JSON选项失败: " + e.getMessage());
            return originalJson;
        }
    }

    /**
     * Required choices must be complete first; then a cached response for this group is reused
     * when present, and only a missing cache triggers a request. A cached response with no
     * recommended or other fields shows a toast instead of the dialog.
     */
    public final void clickShowOtherDataBtnMethod(int index) {
        String uncompletedRequiredFieldsMessage = getUncompletedRequiredFieldsMessage(index);
        if (!TextUtils.isEmpty(uncompletedRequiredFieldsMessage)) {
            ToastUtils.toastMiddle(uncompletedRequiredFieldsMessage);
            return;
        }
        // measureDataResponseMap is keyed by group index, the same index as mJsonViews.
        GetMeasureFormResponse getMeasureFormResponse = this.measureDataResponseMap.get(index);
        if (getMeasureFormResponse == null) {
            requestMeasureDataAndShowDialog(index);
        } else {
            if (hasSelectableFields(getMeasureFormResponse)) {
                showMeasureDataDialog(index, getMeasureFormResponse);
                return;
            }
            ToastUtils.toastMiddle("暂无更多测量数据可选择");
        }
    }

    /**
     * True when either list is non-empty; defaultFormFieldList is not counted.
     */
    public final boolean hasSelectableFields(GetMeasureFormResponse getMeasureFormResponse) {
        return getMeasureFormResponse != null && (!CollectionUtils.isEmpty(getMeasureFormResponse.recommendedFieldList) || !CollectionUtils.isEmpty(getMeasureFormResponse.otherFieldList));
    }

    /**
     * Checks the index, gathers the required values, which toasts its own reason when any are
     * missing, and requests the form; the dialog opens only if the reply has selectable fields.
     */
    public final void requestMeasureDataAndShowDialog(int index) {
        if (!isValidIndex(index)) {
            ToastUtils.toastMiddle("无法获取测量数据");
            return;
        }
        JsonView measureJsonView = this.mJsonViews.get(index);
        final Map<String, String> selectedValuesFromJsonView = getSelectedValuesFromJsonView(measureJsonView);
        if (selectedValuesFromJsonView == null) {
            return;
        }
        requestMeasureFormDataWithCallback(index, measureJsonView, selectedValuesFromJsonView, new MeasureDataCallback() {
            @Override
            public void onSuccess(GetMeasureFormResponse getMeasureFormResponse) {
                if (hasSelectableFields(getMeasureFormResponse)) {
                    showMeasureDataDialog(index, getMeasureFormResponse);
                } else {
                    ToastUtils.toastMiddle("暂无更多测量数据可选择");
                }
            }

            @Override
            public void onError(String message) {
                ToastUtils.toastMiddle(message);
            }
        });
    }

    /**
     * Bounds check plus a null-entry check, done before mJsonViews.get.
     */
    public final boolean isValidIndex(int index) {
        return index >= 0 && index < this.mJsonViews.size() && this.mJsonViews.get(index) != null;
    }

    /**
     * Returns the code-to-value map of the required choices, or null after a toast when there are
     * none, the form is empty, any is unanswered or commit throws. The raw HashMap holds only
     * String keys and values.
     */
    public final Map<String, String> getSelectedValuesFromJsonView(JsonView jsonView) {
        if (jsonView == null) {
            ToastUtils.toastMiddle("无法获取测量数据");
            return null;
        }
        List<JSingleChoice> requiredSingleChoices = getRequiredSingleChoices(jsonView);
        if (requiredSingleChoices.isEmpty()) {
            ToastUtils.toastMiddle("请先填写基本信息");
            return null;
        }
        try {
            jsonView.commit(false);
            Map<String, String> data2 = jsonView.getData2();
            if (data2 == null || data2.isEmpty()) {
                ToastUtils.toastMiddle("请先填写基本信息");
                return null;
            }
            HashMap selectedValues = new HashMap();
            for (JSingleChoice jSingleChoice : requiredSingleChoices) {
                String value = data2.get(jSingleChoice.code);
                if (TextUtils.isEmpty(value)) {
                    ToastUtils.toastMiddle("请先完成必填项");
                    return null;
                }
                selectedValues.put(jSingleChoice.code, value);
            }
            if (selectedValues.isEmpty()) {
                return null;
            }
            return selectedValues;
        } catch (Exception unused) {
            ToastUtils.toastMiddle("获取测量数据失败，请重试");
            return null;
        }
    }

    /**
     * On success the response is cached for the group, selection flags are refreshed against the
     * current form, the more-data button is enabled without adding defaults, and only then is the
     * callback called. A null body counts as an error.
     */
    public final void requestMeasureFormDataWithCallback(int index, JsonView jsonView, Map<String, String> selectedValues, final MeasureDataCallback measureDataCallback) {
        GetMeasureFormRequest getMeasureFormRequest = new GetMeasureFormRequest();
        getMeasureFormRequest.orderId = this.mOrder.orderId;
        populateMeasureFormRequestWithParams(getMeasureFormRequest, jsonView, selectedValues);
        showLoading("获取更多测量数据中...");
        RetrofitManager.getInstance().create(OrderService.class).getMeasureForm(getMeasureFormRequest).enqueue(new ServiceCallBack<GetMeasureFormResponse>() {
            @Override
            public void success(GetMeasureFormResponse getMeasureFormResponse) {
                hideLoading();
                if (getMeasureFormResponse == null) {
                    measureDataCallback.onError("获取测量数据失败");
                    return;
                }
                measureDataResponseMap.put(index, getMeasureFormResponse);
                updateMeasureFieldSelectionStatus(index);
                updateMeasureViewWithMoreData(index, false);
                measureDataCallback.onSuccess(getMeasureFormResponse);
            }

            @Override
            public void error(APIError error) {
                hideLoading();
                String message = error.message;
                if (message == null) {
                    message = "获取测量数据失败";
                }
                measureDataCallback.onError(message);
            }
        });
    }

    /**
     * Modal dialog listing recommended and other fields as buttons; picked buttons gather in
     * needAddMeasureDataMap for this group. Confirm adds them to the form, which also clears the
     * pending list; cancel drops the pending list and unmarks those fields so they can be picked
     * next time.
     */
    public final void showMeasureDataDialog(final int index, final GetMeasureFormResponse getMeasureFormResponse) {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_add_measure_data, null);
        final AlertDialog dialog = new AlertDialog.Builder(this).setCancelable(false).setView(dialogView).show();
        dialogView.findViewById(R.id.confirm_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<ScreenMeasureFormField> list = needAddMeasureDataMap.get(index);
                // Confirm with nothing picked still closes the dialog and reports 0 fields.
                if (!CollectionUtils.isEmpty(list)) {
                    addSelectedFieldsToMeasureForm(list, index, false);
                }
                dialog.dismiss();
                // The count comes from the list read before adding, so it still reports the picked
                // number after the map entry is removed.
                ToastUtils.toast("已添加 " + (list != null ? list.size() : 0) + " 个测量字段");
            }
        });
        dialogView.findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<ScreenMeasureFormField> pending = needAddMeasureDataMap.remove(index);
                if (pending != null) {
                    for (ScreenMeasureFormField field : pending) {
                        field.isSelected = false;
                    }
                }
                dialog.dismiss();
            }
        });
        // Both grids are cleared before filling, and each button's state follows the field's
        // isSelected flag at this moment.
        GridLayout recommendedGrid = (GridLayout) dialogView.findViewById(R.id.recommended_fields_grid_layout);
        GridLayout otherGrid = (GridLayout) dialogView.findViewById(R.id.other_fields_grid_layout);
        recommendedGrid.removeAllViews();
        otherGrid.removeAllViews();
        if (!CollectionUtils.isEmpty(getMeasureFormResponse.recommendedFieldList)) {
            for (ScreenMeasureFormField screenMeasureFormField : getMeasureFormResponse.recommendedFieldList) {
                addFieldToGrid(recommendedGrid, screenMeasureFormField, index);
            }
        }
        if (!CollectionUtils.isEmpty(getMeasureFormResponse.otherFieldList)) {
            for (ScreenMeasureFormField screenMeasureFormField : getMeasureFormResponse.otherFieldList) {
                addFieldToGrid(otherGrid, screenMeasureFormField, index);
            }
        }
    }

    /**
     * 回调接口：获取测量数据
     */
    public interface MeasureDataCallback {
        /**
         * Result of a measure-form request; callers toast the message on error.
         */
        void onError(String message);

        void onSuccess(GetMeasureFormResponse getMeasureFormResponse);
    }

    /**
     * Builds a new array. Non-object elements are copied as they are. Objects whose required type
     * is neither empty nor "默认" are dropped. The object whose code matches fieldCode gets its options
     * replaced and its result cleared. For example, with [{code:a}, {code:b, required type X},
     * "s"] and fieldCode a, the result is [{code:a, new options, result ""}, "s"].
     */
    public final JsonArray updateDataArrayOptions(JsonArray dataArray, String fieldCode, List<ScreenWindowTypeOptionVO> options) {
        JsonArray updatedArray = new JsonArray();
        try {
            boolean found = false;
            Iterator<JsonElement> it = dataArray.iterator();
            while (it.hasNext()) {
                JsonElement element = it.next();
                if (element.isJsonObject()) {
                    JsonObject field = element.getAsJsonObject();
                    String requiredType = getRequiredType(field);
                    // Objects with a non-default required type are left out of the result
                    if (TextUtils.isEmpty(requiredType) || "默认".equals(requiredType)) {
                        if (field.has("code") && fieldCode.equals(field.get("code").getAsString())) {
                            found = true;
                            JsonArray newOptions = new JsonArray();
                            for (ScreenWindowTypeOptionVO screenWindowTypeOptionVO : options) {
                                JsonObject jsonObject = new JsonObject();
                                jsonObject.addProperty("id", screenWindowTypeOptionVO.id);
                                jsonObject.addProperty("name", screenWindowTypeOptionVO.name);
                                jsonObject.addProperty("type", screenWindowTypeOptionVO.type);
                                newOptions.add(jsonObject);
                            }
                            field.add("options", newOptions);
                            field.addProperty("result", "");
                        }
                        updatedArray.add(field);
                    }
                } else {
                    updatedArray.add(element);
                }
            }
            // The flag only drives a warning log; the rebuilt array is returned even when no
            // object had the code.
            if (!found) {
                Log.w("CompleteOrderActivity", "未找到目标字段进行更新: " + fieldCode);
            }
        } catch (Exception e) {
            Log.e("CompleteOrderActivity", "更新数组选项失败: " + e.getMessage());
            // On any exception the input array is returned untouched, so the form keeps its old
            // options.
            return dataArray;
        }
        return updatedArray;
    }

    /**
     * Collects values for the given choices in order and stops at the first empty one; only when
     * all are filled is the automatic fetch posted 100 ms later through a Handler on the calling
     * thread. Exceptions are swallowed.
     */
    public final void checkAllRequiredChoicesAndTriggerRequest(final int index, final JsonView jsonView, List<JSingleChoice> requiredChoices) {
        try {
            jsonView.commit(false);
            Map<String, String> data2 = jsonView.getData2();
            if (data2 != null && !data2.isEmpty()) {
                boolean allFilled = true;
                Map<String, String> selectedValues = new HashMap<>();
                Iterator<JSingleChoice> it = requiredChoices.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    JSingleChoice choice = it.next();
                    String value = data2.get(choice.code);
                    if (TextUtils.isEmpty(value)) {
                        allFilled = false;
                        break;
                    }
                    selectedValues.put(choice.code, value);
                }
                if (allFilled && !selectedValues.isEmpty()) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            autoGetMeasureFormDataWithParams(index, jsonView, selectedValues);
                        }
                    }, 100L);
                }
            }
        } catch (Exception unused) {
        }
    }

    /**
     * Same request as the manual path, but on success it caches the response and merges the
     * server's default fields; it neither opens the dialog nor refreshes selection flags.
     */
    public final void autoGetMeasureFormDataWithParams(final int index, JsonView jsonView, Map<String, String> selectedValues) {
        GetMeasureFormRequest getMeasureFormRequest = new GetMeasureFormRequest();
        getMeasureFormRequest.orderId = this.mOrder.orderId;
        populateMeasureFormRequestWithParams(getMeasureFormRequest, jsonView, selectedValues);
        showLoading("自动获取更多测量数据中...");
        RetrofitManager.getInstance().create(OrderService.class).getMeasureForm(getMeasureFormRequest).enqueue(new ServiceCallBack<GetMeasureFormResponse>() {
            @Override
            public void success(GetMeasureFormResponse getMeasureFormResponse) {
                hideLoading();
                if (getMeasureFormResponse == null) {
                    return;
                }

                measureDataResponseMap.put(index, getMeasureFormResponse);
                updateMeasureViewWithMoreData(index, true);
            }

            @Override
            public void error(APIError error) {
                hideLoading();
                ToastUtils.toastMiddle(error.message);
            }
        });
    }

    /**
     * Does nothing when the container has no child at index. With addDefaultFields the default
     * field list is merged into the form first; the more-data button is then rebound and enabled
     * when recommended or other fields exist, and it is never disabled here.
     */
    public final void updateMeasureViewWithMoreData(int index, boolean addDefaultFields) {
        View measureView;
        if (index >= this.mBinding.measureJsonContainer.getChildCount() || (measureView = this.mBinding.measureJsonContainer.getChildAt(index)) == null) {
            return;
        }
        GetMeasureFormResponse getMeasureFormResponse = this.measureDataResponseMap.get(index);
        if (getMeasureFormResponse != null && addDefaultFields) {
            autoAddDefaultFieldsToMeasureForm(getMeasureFormResponse.defaultFormFieldList, index);
        }
        View showOtherDataBtn = measureView.findViewById(R.id.show_other_data_btn);
        if (showOtherDataBtn != null) {
            showOtherDataBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickShowOtherDataBtnMethod(index);
                }
            });
            if (getMeasureFormResponse != null && (!CollectionUtils.isEmpty(getMeasureFormResponse.recommendedFieldList) || !CollectionUtils.isEmpty(getMeasureFormResponse.otherFieldList))) {
                showOtherDataBtn.setEnabled(true);
                showOtherDataBtn.setAlpha(1.0f);
            }
        }
    }

    /**
     * Skips empty lists and indexes past mJsonViews; the toast counts every field given, whether
     * it was new or replaced an existing default entry.
     */
    public final void autoAddDefaultFieldsToMeasureForm(List<ScreenMeasureFormField> list, int index) {
        if (CollectionUtils.isEmpty(list) || index >= this.mJsonViews.size()) {
            return;
        }
        try {
            addSelectedFieldsToMeasureForm(list, index, true);
            ToastUtils.toast("已自动添加 " + list.size() + " 个默认测量字段");
        } catch (Exception e) {
            ToastUtils.toast("自动添加默认字段失败：" + e.getMessage());
        }
    }

    /**
     * Maps the three known codes onto the request: hava_hole to haveHole, screen_window_type to
     * screenType, sccl_0003 to windowType; other keys are ignored, and a failure toasts without
     * sending.
     */
    public final void populateMeasureFormRequestWithParams(GetMeasureFormRequest getMeasureFormRequest, JsonView jsonView, Map<String, String> selectedValues) {
        if (getMeasureFormRequest == null) {
            return;
        }
        try {
            if (jsonView != null) {
                Map<String, String> data = jsonView.getData();
                if (data == null || data.isEmpty()) {
                }
            }
            if (selectedValues == null || selectedValues.isEmpty()) {
                return;
            }
            // Map the selected choice codes onto the request parameters
            for (Map.Entry<String, String> entry : selectedValues.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                // c stays at 65535 for an unknown key, matching none of the branches below; each
                // case narrows by hash and the equals call confirms the key.
                char c = 65535;
                switch (key.hashCode()) {
                    case -1523569989:
                        if (key.equals("hava_hole")) {
                            c = 0;
                            break;
                        }
                        break;
                    case -109590071:
                        if (key.equals("sccl_0003")) {
                            c = 2;
                            break;
                        }
                        break;
                    case 1268399830:
                        if (key.equals("screen_window_type")) {
                            c = 1;
                            break;
                        }
                        break;
                }
                if (c != 0) {
                    if (c != 1) {
                        if (c == 2) {
                            getMeasureFormRequest.windowType = value;
                        }
                    } else {
                        getMeasureFormRequest.screenType = value;
                    }
                } else {
                    getMeasureFormRequest.haveHole = value;
                }
            }
        } catch (Exception unused) {
            ToastUtils.toastMiddle("设置获取更多测量数据请求的参数失败");
        }
    }

    /**
     * The view is added to the container and the JsonView to mJsonViews in the same call. This
     * keeps the index the same in both for every later lookup.
     */
    public final void createMeasureViewUI(View loopCheckContainer, View contentJsonView, JsonView jsonView, int index) {
        // The more-data button is bound here; updateMeasureViewWithMoreData binds it again later
        // for the same index.
        loopCheckContainer.findViewById(R.id.show_other_data_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickShowOtherDataBtnMethod(index);
            }
        });
        ((LinearLayout) loopCheckContainer.findViewById(R.id.measure_data_content_layout)).addView(contentJsonView);
        this.mBinding.measureJsonContainer.addView(loopCheckContainer);
        this.mJsonViews.add(jsonView);
    }

    /**
     * Checks whichever picture panel is active: the configured panel sends each picture with its
     * config code in orderPictures; the fixed three-picture panel fills customerEnvAfterPicUrl1 to
     * 3; a hidden normal panel needs nothing; otherwise each visible fixed picture is required and
     * copied to its numbered field. The CMEI and sign-code checks at the end run only after the
     * normal panel, since the other branches return first.
     */
    public boolean checkCompletePicData(CompleteOrderServingRequest request) {
        if (mBinding.specialMerchantPictureContainer.getVisibility() == android.view.View.VISIBLE && mBinding.pictureContainer.getChildCount() > 0) {
            List<OrderPictureVO> orderPictures = new ArrayList<>();
            for (int i = 0; i < mBinding.pictureContainer.getChildCount(); i++) {
                // Children are cast to SinglePicView and their tags to CompletePicConfigVO,
                // matching what the config callback added.
                SinglePicView child = (SinglePicView) mBinding.pictureContainer.getChildAt(i);
                CompletePicConfigVO completePicConfig = (CompletePicConfigVO) child.getTag();
                if (TextUtils.isEmpty(child.getUrl())) {
                    ToastUtils.toast("请上传" + completePicConfig.prompt);
                    return false;
                }

                OrderPictureVO orderPictureVO = new OrderPictureVO(child.getUrl(), completePicConfig.code);
                orderPictures.add(orderPictureVO);
            }


            request.orderPictures = orderPictures;
            return true;
        } else if (mBinding.specialMerchantPictureContainer2.getVisibility() == android.view.View.VISIBLE && mBinding.pictureContainer2.getChildCount() > 0) {
            // Tags here are Strings, unlike the configured panel's CompletePicConfigVO tags.
            for (int i = 0; i < mBinding.pictureContainer2.getChildCount(); i++) {
                SinglePicView child = (SinglePicView) mBinding.pictureContainer2.getChildAt(i);
                String tag = (String) child.getTag();
                String url = child.getUrl();
                if (TextUtils.isEmpty(url)) {
                    ToastUtils.toast("请上传" + tag);
                    return false;
                }

                if (i == 0) {
                    request.customerEnvAfterPicUrl1 = url;
                } else if (i == 1) {
                    request.customerEnvAfterPicUrl2 = url;
                } else if (i == 2) {
                    request.customerEnvAfterPicUrl3 = url;
                }
            }
            return true;
        } else if (mBinding.normalMerchantPictureContainer.getVisibility() == android.view.View.GONE) {
            return true;
        } else {
            // Each fixed picture is required only while visible; the layout and bindings decide
            // which ones show.
            if (mBinding.pic1.getVisibility() == android.view.View.VISIBLE) {
                if (TextUtils.isEmpty(mBinding.pic1.getUrl())) {
                    ToastUtils.toast("请上传门锁正面");
                    return false;
                }

                request.customerEnvAfterPicUrl1 = mBinding.pic1.getUrl();
            }

            if (mBinding.pic2.getVisibility() == android.view.View.VISIBLE) {
                if (TextUtils.isEmpty(mBinding.pic2.getUrl())) {
                    ToastUtils.toast("请上传门锁反面");
                    return false;
                }

                request.customerEnvAfterPicUrl2 = mBinding.pic2.getUrl();
            }

            if (mBinding.pic3.getVisibility() == android.view.View.VISIBLE) {
                if (TextUtils.isEmpty(mBinding.pic3.getUrl())) {
                    ToastUtils.toast("请上传门锁侧面");
                    return false;
                }

                request.customerEnvAfterPicUrl3 = mBinding.pic3.getUrl();
            }

            if (mBinding.pic4.getVisibility() == android.view.View.VISIBLE) {
                if (TextUtils.isEmpty(mBinding.pic4.getUrl())) {
                    ToastUtils.toast("请上传门扣板");
                    return false;
                }

                request.customerEnvAfterPicUrl4 = mBinding.pic4.getUrl();
            }

            if (mBinding.pic5.getVisibility() == android.view.View.VISIBLE) {
                if (TextUtils.isEmpty(mBinding.pic5.getUrl())) {
                    ToastUtils.toast("请上传地面图片");
                    return false;
                }

                request.customerEnvAfterPicUrl5 = mBinding.pic5.getUrl();
            }

            if (mBinding.pic7.getVisibility() == android.view.View.VISIBLE) {
                if (TextUtils.isEmpty(mBinding.pic7.getUrl())) {
                    ToastUtils.toast("请上传故障图一");
                    return false;
                }

                request.customerEnvAfterPicUrl7 = mBinding.pic7.getUrl();
            }

            if (mBinding.pic8.getVisibility() == android.view.View.VISIBLE) {
                if (TextUtils.isEmpty(mBinding.pic8.getUrl())) {
                    ToastUtils.toast("请上传故障图二");
                    return false;
                }

                request.customerEnvAfterPicUrl8 = mBinding.pic8.getUrl();
            }

            if (mBinding.pic9.getVisibility() == android.view.View.VISIBLE) {
                if (TextUtils.isEmpty(mBinding.pic9.getUrl())) {
                    ToastUtils.toast("请上传故障图三");
                    return false;
                }

                request.customerEnvAfterPicUrl9 = mBinding.pic9.getUrl();
            }

            if (mBinding.pic10.getVisibility() == android.view.View.VISIBLE) {
                if (TextUtils.isEmpty(mBinding.pic10.getUrl())) {
                    ToastUtils.toast("请上传故障图四");
                    return false;
                }

                request.customerEnvAfterPicUrl10 = mBinding.pic10.getUrl();
            }

            List<OrderPictureVO> orderPictures = new ArrayList<>();
            // pic6 and pic11 go into orderPictures with fixed codes for isYunMi orders and into
            // numbered fields otherwise.
            if (mBinding.pic6.getVisibility() == android.view.View.VISIBLE) {
                if (TextUtils.isEmpty(mBinding.pic6.getUrl())) {
                    ToastUtils.toast("请上传服务单照片");
                    return false;
                }

                if (mBinding.getVm().isYunMi()) {
                    OrderPictureVO tempVO = new OrderPictureVO(mBinding.pic6.getUrl(), "SERVICE_LIST");
                    orderPictures.add(tempVO);
                } else {
                    request.customerEnvAfterPicUrl6 = mBinding.pic6.getUrl();
                }
            }

            if (mBinding.pic11.getVisibility() == android.view.View.VISIBLE) {
                if (TextUtils.isEmpty(mBinding.pic11.getUrl())) {
                    ToastUtils.toast("请上传APP与机器连接成功照片");
                    return false;
                }

                if (mBinding.getVm().isYunMi()) {
                    OrderPictureVO tempVO = new OrderPictureVO(mBinding.pic11.getUrl(), "APP_CONNECTION");
                    orderPictures.add(tempVO);
                } else {
                    request.customerEnvAfterPicUrl11 = mBinding.pic11.getUrl();
                }
            }

            // The praise picture is optional and sent only for isYunMi orders.
            if (mBinding.picProductPraise.getVisibility() == android.view.View.VISIBLE) {
                if (mBinding.getVm().isYunMi() && !TextUtils.isEmpty(mBinding.picProductPraise.getUrl())) {
                    OrderPictureVO tempVO = new OrderPictureVO(mBinding.picProductPraise.getUrl(), "PRODUCT_PRAISE");
                    orderPictures.add(tempVO);
                }
            }

            // 云米的工单的服务单、apps连接照片、好评照片都上传到orderPicture中，普通商家的工单服务单、apps连接照片上传到customerEnvAfterPicUrl字段
            if (mBinding.getVm().isYunMi() || !CollectionUtils.isEmpty(orderPictures)) {
                // For isYunMi orders orderPictures is set even when it is empty.
                request.orderPictures = orderPictures;
            }
        }

        if (mBinding.productCMEICodePic.getVisibility() == android.view.View.VISIBLE) {
            if (TextUtils.isEmpty(mBinding.productCMEICodePic.getUrl())) {
                ToastUtils.toast("请上传商品CMEI码图片");
                return false;
            }

            request.productCMEICodeUrl = mBinding.productCMEICodePic.getUrl();
        }

        if (mBinding.artisanSignCodePic.getVisibility() == android.view.View.VISIBLE) {
            if (TextUtils.isEmpty(mBinding.artisanSignCodePic.getUrl())) {
                ToastUtils.toast("请上传上门码图片");
                return false;
            }

            request.artisanSignCodeUrl = mBinding.artisanSignCodePic.getUrl();
        }

        return true;
    }

    /**
     * 弹窗提示旧件需要寄回商家
     */
    public final void showOldProductDialog(CompleteOrderServingRequest request) {
        // First link of the submit chain: each dialog shows when its condition holds and continues
        // only on the positive button, or passes straight to the next link. Order: old parts to
        // merchant, send-back order, unused parts, praise picture, network-bind failure picture,
        // then commit. Dismissing any dialog ends the chain without submitting.
        if (!mOrder.oldPartBackToMerchant) {
            showSendBackSparePartsDialog(request);
            return;
        }

        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("当前的旧件需要寄回至商家指定的地址，旧件寄回后，选择当前工单添加需要寄回的旧件信息。")
                .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showSendBackSparePartsDialog(request);
                    }
                })
                .show();
    }

    /**
     * 弹窗提示是否是旧件寄回工单
     */
    public final void showSendBackSparePartsDialog(CompleteOrderServingRequest request) {
        // Only send-back orders get this reminder before the parts question.
        if (!mOrder.sparePartsSendBack) {
            showNeedSelectPartDialog(request);
            return;
        }

        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("当前工单为旧件寄回工单，请将替换下的旧件或退货件按要求及时寄回，具体要求在【旧件寄回管理】中查看！")
                .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showNeedSelectPartDialog(request);
                    }
                })
                .show();
    }

    /**
     * 弹窗提示是否上传了备件消耗
     */
    public final void showNeedSelectPartDialog(CompleteOrderServingRequest request) {
        // Asks only when the order is takingGoods, no parts were added and the artisan parts
        // section is visible; the upload option just closes the dialog.
        if (!mOrder.takingGoods || !CollectionUtils.isEmpty(request.sparePartsUses) || mBinding.artisanPartsContainer.getVisibility() != android.view.View.VISIBLE) {
            showPraiseAwardDialog(request);
            return;
        }

        new AlertDialog.Builder(this)
                .setTitle("提醒")
                .setMessage("确认未使用备件吗？请按照实际使用备件进行上传，避免库存错误导致不必要的损失")
                .setNegativeButton("上传备件", null)
                .setPositiveButton("确认未使用", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showPraiseAwardDialog(request);
                    }
                })
                .show();
    }

    /**
     * 弹窗是否上传好评照片
     */
    public final void showPraiseAwardDialog(CompleteOrderServingRequest request) {
        // Shown when a praise order's request has no praise picture; the award amount comes from
        // the order. Choosing upload focuses the picture view and stops the chain.
        if (mOrder.praiseAwardOrder && (request.praiseAuditVO == null || TextUtils.isEmpty(request.praiseAuditVO.artisanPraisePic))) {
            String praiseAwardAmount = mOrder.getAwardAmount();
            new AlertDialog.Builder(this)
                    .setTitle("好评单")
                    .setMessage(String.format("本单是好评单，上传客户在购买渠道的好评截图可获得%s元奖励", praiseAwardAmount))
                    .setNegativeButton("上传好评照片", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mBinding.praiseAwardPic.setFocusable(true);
                            mBinding.praiseAwardPic.requestFocus();
                            mBinding.praiseAwardPic.requestFocusFromTouch();
                        }
                    })
                    .setPositiveButton("继续提交工单", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            networkBindFailureDialog(request);
                        }
                    })
                    .show();
        } else {
            networkBindFailureDialog(request);
        }
    }

    /**
     * 弹出是否上传联网失败照片
     */
    public final void networkBindFailureDialog(CompleteOrderServingRequest request) {
        // Warns only when the failure panel is visible and no signed picture is present; inviting
        // the customer focuses the SMS explanation and stops the chain.
        if (mBinding.networkBindContainer.getVisibility() == android.view.View.VISIBLE &&
                mBinding.networkBindFailContainer.getVisibility() == android.view.View.VISIBLE &&
                TextUtils.isEmpty(mBinding.networkBindFailPic.getUrl())) {
            new AlertDialog.Builder(this)
                    .setTitle("未上传联网失败图片提示")
                    .setMessage("当前未识别到客户签字图片，如“继续提交工单”将对师傅产生扣罚。如未成功联网或联网成功不能上传系统，请向客户发送链接获取签字凭证。")
                    .setNegativeButton("邀请客户签字", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mBinding.networkBindFailExplain.setFocusable(true);
                            mBinding.networkBindFailExplain.requestFocus();
                            mBinding.networkBindFailExplain.requestFocusFromTouch();
                        }
                    })
                    .setPositiveButton("继续提交工单", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            commit(request);
                        }
                    })
                    .show();
        } else {
            commit(request);
        }
    }

    /**
     * 提交当前工单
     */
    public final void commit(CompleteOrderServingRequest request) {
        // Runs on a new thread: the video must commit, then each form in list order, and the first
        // failure hides loading and stops. Back on the UI thread every form's JSON is joined into
        // jsonToView, the video URL is set, and complete install parameters are stored first; a
        // present but incomplete parameter form blocks submission.
        new Thread() {
            @Override
            public void run() {
                // 视频
                if (mJVideoView != null && !mJVideoView.commit(null, true)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.toast("请" + mJVideoView.name);
                            hideLoading();
                        }
                    });
                    return;
                } else {
                    // 其他数据
                    if (!CollectionUtils.isEmpty(mJsonViews)) {
                        int size = mJsonViews.size();
                        for (int i = 0; i < size; i++) {
                            JsonView jsonView = mJsonViews.get(i);
                            if (jsonView != null && !jsonView.commit()) {
                                int num = i + 1;
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The failing group's 1-based number is shown only when
                                        // there are more than three groups.
                                        if (size > 3) {
                                            ToastUtils.toastMiddle("第" + num + "组数据还未填写完成");
                                        }
                                        hideLoading();
                                    }
                                });
                                return;
                            }
                        }
                    }
                }

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!CollectionUtils.isEmpty(mJsonViews)) {
                            List<Object> jsonObjectList = new ArrayList<>();
                            for (JsonView jsonView : mJsonViews) {
                                jsonObjectList.add(jsonView.getJson());
                            }
                            // List.toString joins the JSON strings with a comma and space inside
                            // brackets, so two forms {a} and {b} become [{a}, {b}].
                            request.jsonToView = jsonObjectList.toString();
                        }

                        if (mJVideoView != null) {
                            request.serviceVideoUrl = mJVideoView.url;
                        }

                        // 有海康安装参数时先提交安装数据
                        HaiKangArtisanAcceptRequest acceptRequest = getHaiKangAcceptJsonData();
                        // A complete parameter form takes the commitHaiKangAcceptItem path, which
                        // submits completion after storing the parameters.
                        if (acceptRequest != null) {
                            commitHaiKangAcceptItem(acceptRequest, request);
                            return;
                        }
                        if (mHaiKangAcceptJsonView != null) {
                            ToastUtils.toast("请完善安装参数");
                            hideLoading();
                            return;
                        }

                        commitCompleteServing(request);
                    }
                });
            }
        }.start();
    }

    /**
     * 获取海康安装参数请求，未填写完成时返回null
     */
    public final HaiKangArtisanAcceptRequest getHaiKangAcceptJsonData() {
        // Returns null when there is no parameter form or it fails commit. installNumber is parsed
        // from the 安装路数 value with Integer.parseInt, so a non-numeric value throws
        // NumberFormatException.
        HaiKangArtisanAcceptRequest acceptRequest = null;

        if (mHaiKangAcceptJsonView != null && mHaiKangAcceptJsonView.commit()) {
            acceptRequest = new HaiKangArtisanAcceptRequest();

            Map<String, String> jsonMap = mHaiKangAcceptJsonView.getData();
            acceptRequest.orderId = mOrder.orderId;
            acceptRequest.installNumber = Integer.parseInt(jsonMap.get("安装路数"));
            acceptRequest.installEnvironment = jsonMap.get("安装环境");
            acceptRequest.wiringMethod = jsonMap.get("布线方式");
            acceptRequest.monitoringType = jsonMap.get("监控类型");
        }

        return acceptRequest;
    }

    /**
     * For isHaiKangMerchant orders the entered install count must equal the sum of all product
     * numbers, so products of 2 and 3 need 5; an incomplete form also fails. Other merchants
     * always pass.
     */
    public final boolean checkInstallNum() {
        if (mOrder.isHaiKangMerchant()) {
            int number = 0;
            for (Product product : mOrder.products) {
                number += product.number;
            }

            if (getHaiKangAcceptJsonData() == null || getHaiKangAcceptJsonData().installNumber != number) {
                ToastUtils.toast("若安装设置数量与工单需安装数量不一致，请选择没有装好，联系客服重新下单！");
                return false;
            }
        }
        return true;
    }

    /**
     * 提交安装数据
     */
    public final void commitHaiKangAcceptItem(HaiKangArtisanAcceptRequest acceptRequest, CompleteOrderServingRequest completeRequest) {
        // Parameters are stored first and completion follows only on success; an error stops with
        // a toast.
        showLoading("");
        RetrofitManager.getInstance().create(OrderService.class)
                .acceptHaiKangItem(acceptRequest).enqueue(new ServiceCallBack<BaseResponse>() {
            @Override
            public void success(BaseResponse data) {
                hideLoading();
                commitCompleteServing(completeRequest);
            }

            @Override
            public void error(APIError error) {
                hideLoading();
                ToastUtils.toast(error.message);
            }
        });
    }

    /**
     * 提交完成工单
     */
    public final void commitCompleteServing(CompleteOrderServingRequest request) {
        // 需要修改寄回备件时先提交修改
        ModifySendBackPartsRequest modifyRequest = buildModifySendBackPartsRequest();
        // Send-back changes are saved before completion and, on error, nothing else is submitted;
        // on success loading stays up because doServingComplete shows it again.
        if (modifyRequest != null) {
            showLoading("");
            RetrofitManager.getInstance().create(
                    SendBackService.class).modifySendBackParts(modifyRequest)
                    .enqueue(new ServiceCallBack<BaseResponse>() {
                        @Override
                        public void success(BaseResponse data) {
                            doServingComplete(request);
                        }

                        @Override
                        public void error(APIError error) {
                            hideLoading();
                            ToastUtils.toast(error.message);
                        }
                    });
        } else {
            doServingComplete(request);
        }
    }

    /**
     * Compares local send-back entries with the order's saved ones. New entries, modifiable and
     * without sendBackId, are added; saved ids missing locally are deleted. Example: saved ids 5
     * and 7, local list with id 5 plus one new part gives add [new] and delete ["7"]. Returns null
     * when there is nothing to add or delete.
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
                // Ids are compared as strings because sendBackId is a String on the local side.
                String id = String.valueOf(vo.id);
                if (!keptSendBackIds.contains(id)) {
                    request.deleteIds.add(id);
                }
            }
        }
        if (CollectionUtils.isEmpty(request.addSparePartsSendBacks) && CollectionUtils.isEmpty(request.deleteIds)) {
            return null;
        }
        return request;
    }

    /**
     * On success the uncompleted-order list is told to refresh, then the next step depends on the
     * order: a bind reminder dialog for isYunDingApartmentOrder orders, the main screen for
     * service providers, payment when the customer pays or haikangChargeItems exist, else
     * acceptance.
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
                if (101011 == error.statusCode) {
                    ToastUtils.toast(error.message);
                    // Status 101011 deletes the uploaded praise picture and focuses it so a new
                    // one can be added.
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
                                    // Forcing resubmits from the start with forceSubmitAgentCharge
                                    // set, rebuilding the whole request from the views.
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
     * Equality is by content text only, so two items with the same text count as one.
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
     * Each block runs when its helper or request code yields a result; the blocks are not
     * exclusive, and several can act on one returned Intent.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        OrderMethodResult faultResult = SelectOrderFaultActivity.getResult(data);
        if (faultResult != null) {
            // The previous description is kept to detect a changed fault for isYingShi orders.
            String mOldResult = mBinding.faultRiv.getDesc();
            mOrderMethodResult.orderFaults = faultResult.orderFaults;
            StringBuilder faultBuilder = new StringBuilder();
            for (OrderFault f : mOrderMethodResult.orderFaults) {
                faultBuilder.append(f.faultTypeName).append("-").append(f.faultName).append("\n");
            }
            String mFaultStr = faultBuilder.toString().trim();
            // The fault text goes on whichever of the two questions is visible and answered yes.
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
            // An empty method list leaves the description and the send-back visibility unchanged.
            if (mProcessStr.length() > 0) {
                mBinding.processMethod.setDesc(mProcessStr.toString().trim());
                // A special first method on isBjLuKeOrder orders reveals the send-back section;
                // otherwise it is hidden unless the order is a send-back order.
                if (mBinding.getVm().isBjLuKeOrder()
                        && mOrderMethodResult != null && !CollectionUtils.isEmpty(mOrderMethodResult.processMethods)
                        && mBinding.getVm().isSpecialProcessMethod(mOrderMethodResult.processMethods.get(0).methodCode)) {
                    mBinding.sendBackContainer.setVisibility(View.VISIBLE);
                } else if (!mBinding.getVm().isSendBackPartOrder()) {
                    mBinding.sendBackContainer.setVisibility(View.GONE);
                }
            }

            // Stored on the order so the next picker opens with these codes already chosen.
            mBinding.getVm().order.processMethodCodes = processMethodCodes;
            getNeedUseFittings();
        }
        ArrayList<SendBackDetailBO> sendBackVO = OrderSendBackListActivity.getFittings(data);
        if (sendBackVO != null) {
            // The picked list replaces mSendBackVOs wholesale, which
            // buildModifySendBackPartsRequest then compares with the order's saved records.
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
            // A part tracked by SN can only be added one at a time, so an amount of 3 becomes 1
            // with a toast.
            if (vo.needSn) {
                if (1 < vo.sparePartsNum) {
                    vo.sparePartsNum = 1;
                    ToastUtils.toast("所添加备件需要SN，只可添加一个");
                }
            }
            // The display name adds the specification in parentheses, and this becomes
            // sparePartsName in the submit request.
            vo.sparePartsName = String.format("%s(%s)", fittingInfo.name, fittingInfo.specification);

            addFittingView(vo);
        }

        //通过二维码扫描器回调，上传物流轨迹的SN
        IntentResult scanResult = IntentIntegrator.parseActivityResult(
                IntentIntegrator.REQUEST_CODE, resultCode, data);
        // Request 20000 comes from the reissued-part SN hint; both the scanned text and the
        // barcode image must be present.
        if (requestCode == 20000 && data != null) {
            String contents = scanResult.getContents();
            String barcodeImagePath = scanResult.getBarcodeImagePath();
            if (!TextUtils.isEmpty(contents) && !TextUtils.isEmpty(barcodeImagePath) && null != mModifyTrajectoryVO) {
                uploadSnPic(mModifyTrajectoryVO, contents, barcodeImagePath);
            }
        }
        //条码scan
        if (requestCode == 10000 && data != null) {
            // A scan with an image but no text sends the artisan to manual SN input, which returns
            // under the same request code with key_sn and key_path extras.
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
            // sparePartsSendBack can only be turned on here, never off.
            if (data.getBooleanExtra("sparePartsSendBack", false)) {
                mBinding.sendBackContainer.setVisibility(View.VISIBLE);
                mBinding.getVm().order.sparePartsSendBack = true;
            }
            boolean needVerification = data.getBooleanExtra("needVerification", false);
            boolean hasAvailableParts = data.getBooleanExtra("hasAvailableParts", false);
            // Verification is forced only by needVerification, but the entry stays visible while
            // parts are available.
            mForceYunDingVerify = needVerification;
            mBinding.yundingVerifyContainer.setVisibility(needVerification || hasAvailableParts ? View.VISIBLE : View.GONE);
        }

        //上传签字
        if (requestCode == 40001 && data != null) {
            // A non-empty URL clears the signature requirement and relabels the button for signing
            // again.
            String artisanSignaturePicUrl = data.getStringExtra("artisanSignaturePicUrl");
            if (!TextUtils.isEmpty(artisanSignaturePicUrl)) {
                needUploadArtisanSignature = false;
                mBinding.toSignature.setText("重新签字");
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Shared handler for many views, dispatched by view id; ids not listed do nothing.
        switch (v.getId()) {
            case R.id.faultRiv:
                SelectOrderFaultActivity.start(CompleteOrderActivity.this, mOrder.orderId, false);
                break;
            case R.id.installMethod:
                SelectOrderFaultActivity.start(CompleteOrderActivity.this, mOrder.orderId, true);
                break;
            case R.id.processMethod:
                // For isYingShi orders the method picker needs a fault first and receives the
                // first fault's type id.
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
                // On isLuKe orders with showYunDingBomType, a process method must be chosen before
                // picking parts.
                if (mBinding.getVm().isLuKe() && mBinding.getVm().showYunDingBomType()) {//路科云丁BOM新增
                    if (mOrderMethodResult != null && CollectionUtils.isEmpty(mOrderMethodResult.processMethods)) {
                        ToastUtils.toast("请先选择处理方法");
                        return;
                    }
                }
                FittingActivity.startSelectFitting(CompleteOrderActivity.this, mOrder.merchantId, mCanSelectedFittings);
                break;

            case R.id.friendly_prompt:
                // The tapped hint's tag is the reissued-part record; the scan uses its SN rule
                // when present and returns under request 20000.
                mModifyTrajectoryVO = (OrderLogisticsTrajectoryVO) v.getTag();
                IntentIntegrator integrator = new IntentIntegrator(CompleteOrderActivity.this);
                integrator.setBarcodeImageEnabled(true);
                integrator.setBarcodeRegex(!TextUtils.isEmpty(mModifyTrajectoryVO.partsSnRule) ? mModifyTrajectoryVO.partsSnRule : "");
                startActivityForResult(integrator.createScanIntent(), 20000);
                break;

            case R.id.scanAddFittingSnPic://备件扫码
                // The row view is remembered so handleData can update its SN text and image after
                // the scan.
                mClickItemView = v;
                AddFittingVO fittingVO = (AddFittingVO) v.getTag();
                integrator = new IntentIntegrator(ViewUtils.getActivityFromContext(CompleteOrderActivity.this));
                integrator.setBarcodeImageEnabled(true);
                integrator.setBarcodeRegex(fittingVO.snRule != null ? fittingVO.snRule : "");
                startActivityForResult(integrator.createScanIntent(), 10000);
                break;

            case R.id.add_counter_vane_apply://添加加固板
                CounterVaneUsedApplyActivity.start(this, mOrder.orderId, false);
                // Marks the order for reload in onResume once the apply screen closes.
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

    /**
     * Server-side notice of the given type; for BATTERY_SN_SMS_SEND the button is disabled and
     * greyed after success, so that SMS is sent once per visit.
     */
    public final void sendCustomerNotice(String type) {
        showLoading(null);
        RetrofitManager.getInstance().create(OrderService.class).sendCustomerNotice(mOrder.orderId, type).enqueue(new ServiceCallBack<BaseResponse>() {
            @Override
            public void success(BaseResponse response) {
                hideLoading();
                if ("BATTERY_SN_SMS_SEND".equals(type)) {
                    mBinding.sendSnSmsBtn.setEnabled(false);
                    mBinding.sendSnSmsBtn.setBackgroundResource(R.drawable.bg_gray_button);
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
        // Unlocks the install-method group for every caller, so that answer becomes changeable
        // again even when no query follows.
        mBinding.installMethod.setRadioGroupClickable(true);
        // Queries only for isMi orders that are neither lock replacement nor install, and isLuKe
        // maintenance or detection orders.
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
        // Fault codes are sent only while the fault or install question is answered yes; all
        // chosen method codes are sent.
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
                // The reply is always stored for the part picker; a non-empty material list also
                // opens the tip dialog.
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

    /**
     * Builds the message each time: need or not-need in red, the matching advice, and a red
     * closing warning, then shows the one shared dialog.
     */
    public final void showFittingTipDialog(boolean needFittings) {
        if (mFittingTipDialog == null) {
            mFittingTipDialog = new AlertDialog.Builder(this)
                    .setTitle("备件选择提示")
                    .setPositiveButton("确认",null)
                    .create();
        }

        SpannableStringBuilder ss = new SpannableStringBuilder("当前选择的产品故障和处理方法");

        // 添加"需要"/"不需要"，设置红色显示
        String keyword = needFittings ? "需要" : "不需要";
        StyleUtils.textColor(ss, keyword, Color.RED);

        ss.append("选择备件\n");

        // 根据needFittings值清晰提示操作逻辑
        if (needFittings) {
            // 需要备件时提示未使用处理
            ss.append("如果实际未使用备件，请重新选择产品故障和处理方法");
        } else {
            // 不需要备件时提示使用处理
            ss.append("如果实际使用了备件，请重新选择产品故障和处理方法");
        }

        // 无论哪种情况都添加红色的结尾提示
        StyleUtils.textColor(ss, "未按照提示操作，将核销失败！", Color.RED);

        mFittingTipDialog.setMessage(ss);
        mFittingTipDialog.show();
    }

    /**
     * Empty body; it exists so PermissionsDispatcher can request the camera permission from
     * afterCreate.
     */
    @NeedsPermission(Manifest.permission.CAMERA)
    public void showCamera() {
    }

    /**
     * Uploads the scan image, then modifySn saves the SN with the uploaded URL; an upload failure
     * only toasts.
     */
    public final void uploadSnPic(final OrderLogisticsTrajectoryVO vo, final String sn, String picPath) {
        FileUpload.addTask(picPath, new FileUpload.SingleFileUploadCallBack() {
            @Override
            public void onSuccess(String url) {
                modifySn(vo, sn, url);
            }

            @Override
            public void onFailed() {
                ToastUtils.toast("SN图片上传失败，请重新上传");
            }
        });
    }

    /**
     * After the server accepts, the record is updated in place and dealResponse redraws the
     * reissued parts from the view model's order, now showing the new SN.
     */
    public final void modifySn(final OrderLogisticsTrajectoryVO vo, final String sn, final String picPath) {
        if (TextUtils.isEmpty(sn)) {
            ToastUtils.toast("请输入正确的sn");
            return;
        }
        showLoading(null);
        ModifyReplacementPartsRequest request = new ModifyReplacementPartsRequest();
        request.id = vo.id;
        request.partsSnCode = sn;
        request.partsSnPicture = picPath;
        RetrofitManager.getInstance().create(OrderService.class)
                .modifyFittingSn(request)
                .enqueue(new ServiceCallBack<BaseResponse>() {
                    @Override
                    public void success(BaseResponse response) {
                        hideLoading();
                        ToastUtils.toast("修改成功");
                        vo.partsSnCode = sn;
                        vo.partsSnPicture = picPath;
                        dealResponse(mBinding.getVm().order);
                    }

                    @Override
                    public void error(APIError error) {
                        hideLoading();
                        ToastUtils.toast(error.message);
                    }
                });
    }

    /**
     * Posts the reissued part's used answer as soon as it changes; fittings_sure means used, any
     * other id means not used. On error the answer is reset to null and the group cleared, which
     * fires this listener with -1 and does nothing. Choosing fittings_no_sure also opens the
     * reissue dialog without waiting for the server.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        OrderLogisticsTrajectoryVO vo = (OrderLogisticsTrajectoryVO) group.getTag();
        if (vo == null)
            return;
        if (checkedId != -1) {
            vo.sparePartUsed = checkedId == R.id.fittings_sure;
            SparePartUsedRequest request = new SparePartUsedRequest();
            request.id = vo.id;
            request.sparePartUsed = vo.sparePartUsed;
            showLoading(null);
            RetrofitManager.getInstance().create(OrderService.class)
                    .postFittingUsed(request).enqueue(new ServiceCallBack<BaseResponse>() {
                @Override
                public void success(BaseResponse response) {
                    hideLoading();
                }

                @Override
                public void error(APIError error) {
                    hideLoading();
                    ToastUtils.toastMiddle(error.message);
                    vo.sparePartUsed = null;
                    group.check(-1);
                }
            });
            if (checkedId == R.id.fittings_no_sure) {
                DialogUtil dialogUtil = new DialogUtil(this);
                dialogUtil.setCancelable(false);
                dialogUtil.reissuePartsDialog(null);
                dialogUtil.show();
            }
        }
    }

    /**
     * Inflates one row per added part and registers vo in addSpareParts; removing the row drops
     * both. Rows for parts tracked by SN show the image, SN text and hint and become clickable
     * through this activity's onClick, which reads vo from the row tag.
     */
    public final void addFittingView(AddFittingVO vo) {
        LayoutInflater inflater = LayoutInflater.from(mBinding.sparePartsContainer.getContext());
        View view = inflater.inflate(R.layout.item_spare, mBinding.sparePartsContainer,
                false);
        ImageView imageView = view.findViewById(R.id.img);
        TextView nameView = view.findViewById(R.id.name);
        TextView numView = view.findViewById(R.id.num);
        View remove = view.findViewById(R.id.remove);
        TextView sn = view.findViewById(R.id.sn);
        TextView tvHintForSnRecommend = view.findViewById(R.id.tv_hint_for_sn_recommend);

        nameView.setText(vo.sparePartsName);
        String num = "x" + vo.sparePartsNum;
        numView.setText(num);
        if (vo.needSn) {
            imageView.setVisibility(View.VISIBLE);
            sn.setVisibility(View.VISIBLE);
            tvHintForSnRecommend.setVisibility(View.VISIBLE);
            view.setOnClickListener(this);
        } else {
            imageView.setVisibility(View.GONE);
            sn.setVisibility(View.GONE);
            tvHintForSnRecommend.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(vo.serialNumber)) {
            sn.setText("SN:" + vo.serialNumber);
        } else {
            sn.setText("SN:" + "待上传");
        }
        if (!TextUtils.isEmpty(vo.serialNumberPictureUrl)) {
            Glide.with(imageView).load(vo.serialNumberPictureUrl).into(imageView);
        }
        remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.sparePartsContainer.removeView(view);
                addSpareParts.remove(vo);
            }
        });
        addSpareParts.add(vo);
        mBinding.sparePartsContainer.addView(view);
        // The tag is set after the row is added, still before any tap can reach the click handler.
        view.setTag(vo);
    }

    /**
     * Uploads the scanned image, then writes the SN and image URL into the tapped row and its
     * AddFittingVO; without a remembered row the scan is dropped.
     */
    public final void handleData(final String sn, String picPath) {
        if (mClickItemView == null) {
            return;
        }
        final AddFittingVO vo = (AddFittingVO) mClickItemView.getTag();
        if (mClickItemView == null || vo == null) {
            return;
        }
        showLoading(null);
        FileUpload.addTask(picPath, new FileUpload.SingleFileUploadCallBack() {
            @Override
            public void onSuccess(String picPath) {
                // The callback's picPath is the uploaded URL and hides the local path parameter of
                // the same name.
                hideLoading();
                TextView sns = mClickItemView.findViewById(R.id.sn);
                ImageView img = mClickItemView.findViewById(R.id.img);
                sns.setText("SN:" + sn);
                Glide.with(img).load(picPath).into(img);
                vo.serialNumber = sn;
                vo.serialNumberPictureUrl = picPath;
            }

            @Override
            public void onFailed() {
                hideLoading();
                ToastUtils.toast("扫描失败，请重试");
            }
        });
    }

    @Override
    public int getLayoutId() {
        return -1;
    }

    /**
     * Reloads the order and reapplies dealResponse; a failure closes the screen.
     */
    public final void getOrderDetail() {
        RetrofitManager.getInstance()
                .create(OrderService.class)
                .getOrderItem(mOrder.orderId)
                .enqueue(new ServiceCallBack<OrderDetailV2Response>() {
                    @Override
                    public void success(OrderDetailV2Response response) {
                        dealResponse(response.orderVO);
                    }

                    @Override
                    public void error(APIError error) {
                        ToastUtils.toast("获取工单详情失败");
                        finish();
                    }
                });
    }

    // ========= 生命周期/核心方法 =========

    /**
     * 页面停止时自动保存数据
     */
    @Override
    public void onStop() {
        // Saves measurement drafts whenever the screen stops, including when it opens another
        // screen.
        super.onStop();
        commitTempSave();
    }

    /**
     * 提交暂存数据
     */
    public final void commitTempSave() {
        // 1. 检查JsonViews是否为空
        if (CollectionUtils.isEmpty(mJsonViews)) {
            // Commits each form and saves the non-empty JSON strings as one bracketed list; a form
            // that throws is saved as {} instead. Nothing is sent when there are no forms. The
            // request field shares its name with the order's artisanAcceptanceJson, which
            // processForAcceptJson parses into groups.
            return;
        }

        // 2. 获取JsonView的数据
        List<String> jsonDataList = new ArrayList<>();
        for (JsonView jsonView : mJsonViews) {
            if (jsonView != null) {
                try {
                    jsonView.commit(false);
                    String json = jsonView.getJson();
                    if (json != null && !json.isEmpty()) {
                        jsonDataList.add(json);
                    }
                } catch (Exception e) {
                    // 如果获取JSON失败，记录日志并添加默认空对象
                    Log.e("CompleteOrderActivity", "获取JsonView数据失败: " + e.getMessage());
                    jsonDataList.add("{}");
                }
            }
        }

        showLoading("开始保存数据");

        // 3. 使用Retrofit保存数据
        TempSaveAcceptanceJsonRequest request = new TempSaveAcceptanceJsonRequest();
        request.orderId = mOrder.orderId;
        request.artisanAcceptanceJson = jsonDataList.toString();

        RetrofitManager
                .getInstance()
                .create(OrderService.class)
                .tempSaveAcceptanceJson(request)
                .enqueue(new ServiceCallBack<BaseResponse>() {
                    @Override
                    public void success(BaseResponse response) {
                        hideLoading();
                        ToastUtils.toastMiddle("保存成功");
                    }

                    @Override
                    public void error(APIError error) {
                        hideLoading();
                        ToastUtils.toastMiddle("保存失败");
                    }
                });
    }


    /**
     * 添加字段到网格布局
     */
    public final void addFieldToGrid(GridLayout gridLayout, ScreenMeasureFormField field, int viewIndex) {
        // Buttons share the row evenly: width 0 with weight 1 on an undefined column lets the grid
        // spread them. Fields already selected are shown disabled and cannot be picked again.
        LayoutInflater inflater = LayoutInflater.from(this);
        Button fieldButton = (Button) inflater.inflate(R.layout.item_measure_field_option, gridLayout, false);

        GridLayout.LayoutParams params = new GridLayout.LayoutParams();
        params.width = 0;
        params.height = GridLayout.LayoutParams.WRAP_CONTENT;
        params.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f);
        fieldButton.setLayoutParams(params);

        fieldButton.setText(field.name);
        fieldButton.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);

        // 判断字段是否已选择
        if (field.isSelected) {
            // 已选择的字段设置为禁用状态
            fieldButton.setEnabled(false);
        } else {
            // 未选择的字段可以点击
            fieldButton.setEnabled(true);
            fieldButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handleFieldSelection(field, fieldButton, viewIndex);
                }
            });
        }

        gridLayout.addView(fieldButton);
    }

    /**
     * 处理字段选择
     */
    public final void handleFieldSelection(ScreenMeasureFormField field, Button fieldButton, int viewIndex) {
        // 标记字段为已选择
        field.isSelected = true;

        // 添加到待添加列表，按照视图索引分组
        List<ScreenMeasureFormField> fieldList = needAddMeasureDataMap.get(viewIndex);
        // Marks the field, queues it under the group index in needAddMeasureDataMap and disables
        // the button so it cannot be queued twice.
        if (fieldList == null) {
            fieldList = new ArrayList<>();
            needAddMeasureDataMap.put(viewIndex, fieldList);
        }
        fieldList.add(field);

        // 设置按钮为禁用状态
        fieldButton.setEnabled(false);

        ToastUtils.toast("已选择：" + field.name);
    }

    /**
     * 添加选中的字段到测量表单
     */
    public final void addSelectedFieldsToMeasureForm(List<ScreenMeasureFormField> fields, int viewIndex, boolean includeDefaultFields) {
        // Reads the group's current JSON, merges the fields and rebuilds the group view, then
        // clears that group's pending list. Empty fields, an index past mJsonViews or empty JSON
        // change nothing.
        if (CollectionUtils.isEmpty(fields) || viewIndex >= mJsonViews.size()) {
            return;
        }



        try {
            // 获取当前测量表单数据
            JsonView currentJsonView = mJsonViews.get(viewIndex);
            String currentJson = currentJsonView.getJson();

            if (TextUtils.isEmpty(currentJson)) {
                return;
            }

            // 解析当前JSON并添加新字段
            String newJson = buildNewJsonWithFields(currentJson, fields, includeDefaultFields);

            // 更新UI中的测量表单
            updateMeasureViewWithNewFields(viewIndex, newJson);

            // 清除已添加的字段记录
            needAddMeasureDataMap.remove(viewIndex);


        } catch (Exception e) {
            ToastUtils.toast("添加字段失败：" + e.getMessage());
        }
    }





    /**
     * 更新UI中的测量表单视图
     * @param viewIndex 视图索引
     * @param newJson 新的JSON数据
     */
    public final void updateMeasureViewWithNewFields(int viewIndex, String newJson) {
        // Rebuilds the group at viewIndex from newJson: clears the jv container, renders a new
        // JsonView, swaps it into mJsonViews at the same index and attaches the ordered
        // required-choice listeners again.
        if (viewIndex >= mJsonViews.size()) {
            return;
        }

        try {
            // 获取测量表单容器
            View measureItemView = mBinding.measureJsonContainer.getChildAt(viewIndex);
            if (measureItemView == null) {
                return;
            }

            LinearLayout jsonViewContainer = measureItemView.findViewById(R.id.jv);
            if (jsonViewContainer == null) {
                return;
            }

            // 清空现有视图
            jsonViewContainer.removeAllViews();

            // 创建新的JsonView并添加到容器
            JsonView newJsonView = new JsonView(this);
            // 设置删除监听器
            newJsonView.setOnViewUpdateListener(new JsonView.OnViewUpdateListener() {
                @Override
                public void onViewUpdated(JsonView view) {
                    // 当JsonView视图更新时，更新测量字段选择状态显示
                    updateMeasureFieldSelectionStatus(viewIndex);
                    ToastUtils.toast("测量字段已删除");
                };
            });

            View renderedView = newJsonView.getView(newJson);
            jsonViewContainer.addView(renderedView);

            // 更新JsonView列表
            mJsonViews.set(viewIndex, newJsonView);

            // 为新创建的JsonView设置必填字段监听器
            setupRequiredFieldsListener(newJsonView, viewIndex);

            ToastUtils.toastMiddle("测量表单已更新");

        } catch (Exception e) {
            ToastUtils.toastMiddle("更新UI失败：" + e.getMessage());
        }
    }

    /**
     * 更新测量字段选择状态显示
     * 调用getCurrentJsonViewCodes()获取当前JsonView已有的字段code
     * @param viewIndex 视图索引
     */
    public final void updateMeasureFieldSelectionStatus(int viewIndex) {
        // Marks each recommended and other field selected when its code is already in the group's
        // committed data, so the dialog disables fields the form already has; groups without a
        // cached response are skipped.
        try {
            // 获取对应索引的测量表单响应数据
            GetMeasureFormResponse measureFormResponse = measureDataResponseMap.get(viewIndex);
            if (measureFormResponse == null) {
                return;
            }

            // 获取当前JsonView已选择的字段codes
            Set<String> selectedCodes = getCurrentJsonViewCodes(viewIndex);

            // 更新recommendedFieldList中所有字段的选择状态
            if (measureFormResponse.recommendedFieldList != null) {
                for (ScreenMeasureFormField field : measureFormResponse.recommendedFieldList) {
                    field.isSelected = selectedCodes.contains(field.code);
                }
            }

            // 更新otherFieldList中所有字段的选择状态
            if (measureFormResponse.otherFieldList != null) {
                for (ScreenMeasureFormField field : measureFormResponse.otherFieldList) {
                    field.isSelected = selectedCodes.contains(field.code);
                }
            }

        } catch (Exception e) {
            ToastUtils.toast("CompleteOrderActivity", "更新测量字段选择状态失败: " + e.getMessage());
        }
    }



    /**
     * 获取当前JsonView的所有字段code集合
     * @param viewIndex JsonView索引
     * @return Set<String> 包含所有JsonView字段code的集合
     */
    public final Set<String> getCurrentJsonViewCodes(int viewIndex) {
        // Returns the keys of the committed data; empty for a bad index, a null view or a failed
        // commit.
        Set<String> allCodes = new HashSet<>();
        
        try {
            // 检查索引有效性
            if (viewIndex < 0 || viewIndex >= mJsonViews.size()) {
                return allCodes;
            }

            // 获取当前JsonView
            JsonView jsonView = mJsonViews.get(viewIndex);
            if (jsonView == null) {
                return allCodes;
            }

            // 先调用commit方法，成功后从getData2获取数据并提取key作为codes
            if (jsonView.commit(false)) {
                Map<String, String> viewData = jsonView.getData2();
                if (viewData != null && !viewData.isEmpty()) {
                    // 将data2的key添加到结果集合
                    allCodes.addAll(viewData.keySet());
                }
            }

        } catch (Exception e) {
            ToastUtils.toast("CompleteOrderActivity", "获取JsonView字段codes失败: " + e.getMessage());
        }
        
        return allCodes;
    }

    /**
     * Null when the key is missing, JSON null or an empty string, so callers treat all three as no
     * requiredType.
     */
    public final String getRequiredType(JsonObject jsonField) {
        if (jsonField.has("requiredType")) {
            JsonElement requiredTypeElement = jsonField.get("requiredType");
            if (!requiredTypeElement.isJsonNull()) {
                String requiredType = requiredTypeElement.getAsString();
                if (!TextUtils.isEmpty(requiredType)) {
                    return requiredType;
                }
            }
        }
        return null;
    }

    /**
     * 构建包含新字段的JSON
     * 支持处理JSONArray格式，直接返回添加字段后的JSONArray
     */
    public final String buildNewJsonWithFields(String currentJson, List<ScreenMeasureFormField> newFields, boolean includeDefaultFields) {
        // Merges new fields into the form JSON, for an object with a data array or a bare array.
        // Fields without requiredType are kept. With includeDefaultFields false every field is
        // kept and new ones appended; with true, default fields are held back and reinserted only
        // if listed, other typed fields dropped. Example: [a, b(默认), c(other)] with new [b, d] and
        // true gives [a, b original, d].
        try {
            // 解析当前JSON，支持JSONObject和JSONArray两种格式
            JsonElement parsedJson = JsonParser.parseString(currentJson);
            
            // 如果是JSONObject，按原逻辑处理
            if (parsedJson.isJsonObject()) {
                JsonObject currentJsonObject = parsedJson.getAsJsonObject();
                
                // 遍历现有字段 - 区分默认字段和非默认字段
                Map<String, JsonObject> defaultFieldsMap = new HashMap<>();
                
                        if (currentJsonObject.has("data") && currentJsonObject.get("data").isJsonArray()) {
                    JsonArray dataArray = currentJsonObject.get("data").getAsJsonArray();
                    JsonArray updatedDataArray = new JsonArray();

                    // 遍历现有字段 - includeDefaultFields为false，保留所有字段
                    // includeDefaultFields为true，只保留没有requiredType的字段，默认字段先记录下来
                    for (JsonElement fieldElement : dataArray) {
                        if (fieldElement.isJsonObject()) {
                            JsonObject fieldJson = fieldElement.getAsJsonObject();
                            
                            // 检查字段是否是默认字段
                            String requiredType = getRequiredType(fieldJson);

                            if (TextUtils.isEmpty(requiredType)) {
                                // 如果没有requiredType，直接保留
                                updatedDataArray.add(fieldElement);
                                continue;
                            }

                            boolean isDefaultField = "默认".equals(requiredType);
                            
                            if (includeDefaultFields && isDefaultField) {
                                // 如果需要包含默认字段且是默认字段，记录它
                                JsonElement codeElement = fieldJson.get("code");
                                if (!codeElement.isJsonNull()) {
                                    defaultFieldsMap.put(codeElement.getAsString(), fieldJson);
                                }
                            } else if (!includeDefaultFields) {
                              // 保留字段
                                updatedDataArray.add(fieldElement);
                            }
                        }
                    }
                    
                    // 添加新字段
                    for (ScreenMeasureFormField field : newFields) {
                        if (includeDefaultFields && defaultFieldsMap.containsKey(field.code)) {
                            // 如果是默认字段且需要包含，使用原来的字段定义
                            updatedDataArray.add(defaultFieldsMap.get(field.code));
                        } else {
                            // 使用buildFieldJsonObject构建新字段
                            JsonObject newFieldJson = buildFieldJsonObject(field, includeDefaultFields);
                            updatedDataArray.add(newFieldJson);
                        }
                    }
                    
                    // 构建新的JSON对象
                    JsonObject newJsonObject = new JsonObject();
                    // Members are copied in their original order, with data swapped in place.
                    for (Map.Entry<String, JsonElement> entry : currentJsonObject.entrySet()) {
                        if ("data".equals(entry.getKey())) {
                            newJsonObject.add("data", updatedDataArray);
                        } else {
                            newJsonObject.add(entry.getKey(), entry.getValue());
                        }
                    }
                    
                    return newJsonObject.toString();
                }
            }
            // 如果是JSONArray，直接添加字段并返回更新后的JSONArray
            else if (parsedJson.isJsonArray()) {
                JsonArray result = new JsonArray();
                
                // 遍历现有字段 - 区分默认字段和非默认字段
                JsonArray dataArray = parsedJson.getAsJsonArray();
                Map<String, JsonObject> defaultFieldsMap = new HashMap<>();

                for (JsonElement fieldElement : dataArray) {
                    if (fieldElement.isJsonObject()) {
                        JsonObject fieldJson = fieldElement.getAsJsonObject();

                        // 检查字段是否是默认字段
                        String requiredType = getRequiredType(fieldJson);
                        if (TextUtils.isEmpty(requiredType)) {
                            // 如果没有requiredType，直接保留
                            result.add(fieldElement);
                            continue;
                        }

                        boolean isDefaultField = "默认".equals(requiredType);
                        
                        if (includeDefaultFields && isDefaultField) {
                            // 如果需要包含默认字段且是默认字段，记录它
                            JsonElement codeElement = fieldJson.get("code");
                            if (!codeElement.isJsonNull()) {
                                defaultFieldsMap.put(codeElement.getAsString(), fieldJson);
                            }
                        } else if (!includeDefaultFields) {
                          // 保留字段
                            result.add(fieldElement);
                        }
                    }
                }

                // 添加新字段
                for (ScreenMeasureFormField field : newFields) {
                    if (includeDefaultFields && defaultFieldsMap.containsKey(field.code)) {
                        // 如果是默认字段且需要包含，使用原来的字段定义
                        result.add(defaultFieldsMap.get(field.code));
                    } else {
                        // 使用buildFieldJsonObject构建新字段
                        JsonObject newField = buildFieldJsonObject(field, includeDefaultFields);
                        result.add(newField);
                    }
                }
                
                return result.toString();
            }
            
        } catch (Exception e) {
            Log.e("CompleteOrderActivity", "构建新JSON失败: " + e.getMessage());
        }
        
        return currentJson;
    }
    
    /**
     * 构建字段JSON
     */
    public final JsonObject buildFieldJsonObject(ScreenMeasureFormField field, boolean isDefaultField) {
        // A missing type defaults to input, inputType to text and nullable to true; the id is the
        // code or a time-based name when the code is null.
        JsonObject fieldJson = new JsonObject();
        
        // 基础字段信息
        String id = field.code != null ? field.code : "field_" + System.currentTimeMillis();
        String fieldType = field.type != null ? field.type : "input";
        String inputType = field.inputType != null ? field.inputType : "text";
        boolean nullable = field.nullable != null ? field.nullable : true;

        
        fieldJson.addProperty("id", id);
        fieldJson.addProperty("name", field.name);
        fieldJson.addProperty("code", field.code);
        fieldJson.addProperty("type", fieldType);
        fieldJson.addProperty("inputType", inputType);
        fieldJson.addProperty("nullable", nullable);
        // 根据requiredType设置canDel属性：非默认字段可删除，默认字段不可删除
        boolean canDelete = field.requiredType == null || !"默认".equals(field.requiredType);
        fieldJson.addProperty("canDel", canDelete);
        fieldJson.addProperty("requiredType", field.requiredType);

        // 添加采样链接URL
        if (!TextUtils.isEmpty(field.sampleLinkUrl)) {
            fieldJson.addProperty("sampleLinkUrl", field.sampleLinkUrl);
        }
        
        return fieldJson;
    }

}
