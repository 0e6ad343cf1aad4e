/*
 * Shows and submits the form that records why work on one order cannot continue. afterCreate reads
 * the fragment arguments, builds the channel picker dialog, and merges four order requests; onNext
 * stores each response by its type, and onComplete passes them in a fixed order to the
 * dealResponse overloads, then to showHintDialog. The option radio buttons put the chosen option
 * into OrderInterruptVM, and the display flags that fillData set on that option decide which
 * inputs onCommit checks. Submitting runs onCommit, then commit4Upload, uploadPic, commitToServer
 * and finally jump, which closes the activity; child pickers report back through onActivityResult
 * by request code.
 */
package com.quavora.artisan.ui.activity.order;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.bumptech.glide.Glide;
import com.quavora.artisan.R;
import com.quavora.artisan.databinding.ActivityOrderInteruptBinding;
import com.quavora.artisan.net.OrderService;
import com.quavora.artisan.response.CreateInterruptReasonResponse;
import com.quavora.artisan.response.CreateOrderInterruptReasonRequest;
import com.quavora.artisan.response.GetChannelCategoryResponse;
import com.quavora.artisan.response.GetOrderInterruptOptionsResponse;
import com.quavora.artisan.response.OrderDetailV2Response;
import com.quavora.artisan.response.SearchOrderInterruptReasonResponse;
import com.quavora.artisan.response.SparePartUsedRequest;
import com.quavora.artisan.response.YunDingOrderSparePartsResponse;
import com.quavora.artisan.response.vo.ChannelCategoryVO;
import com.quavora.artisan.response.vo.InterruptOptionTypeVO;
import com.quavora.artisan.response.vo.Order;
import com.quavora.artisan.response.vo.OrderFault;
import com.quavora.artisan.response.vo.OrderInterruptOptionVO;
import com.quavora.artisan.response.vo.OrderInterruptReasonVo;
import com.quavora.artisan.response.vo.OrderLogisticsTrajectoryVO;
import com.quavora.artisan.response.vo.OrderMethodResult;
import com.quavora.artisan.response.vo.OrderProcessMethod;
import com.quavora.artisan.sparepart.net.bo.SendBackDetailBO;
import com.quavora.artisan.ui.activity.order.process.CanNotRepairActivity;
import com.quavora.artisan.ui.activity.order.process.SelectOrderFaultActivity;
import com.quavora.artisan.ui.activity.order.process.SelectProcessMethod2Activity;
import com.quavora.artisan.ui.activity.order.process.SelectProcessMethodActivity;
import com.quavora.artisan.utils.DialogUtil;
import com.quavora.artisan.utils.PhoneUtilsFragment;
import com.quavora.artisan.utils.SystemUtils;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.base.BaseFragment;
import com.quavora.common.file.FileUpload;
import com.quavora.common.net.APIError;
import com.quavora.common.net.RetrofitManager;
import com.quavora.common.net.bus.NetTransformer;
import com.quavora.common.net.bus.RxNetSubcriber;
import com.quavora.common.net.bus.ServiceCallBack;
import com.quavora.common.net.data.BaseResponse;
import com.quavora.common.net.data.ResourceVO;
import com.quavora.common.utils.CollectionUtils;
import com.quavora.common.utils.StringUtils;
import com.quavora.common.utils.StyleUtils;
import com.quavora.common.utils.ToastUtils;
import com.quavora.common.widget.CommonPickerView;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Each listener interface has its own job here: the CompoundButton listener handles first-level
 * option buttons, the RadioGroup listener handles the used or not-used answer on each reissued
 * part row, and the picker data set feeds the channel picker from mChannelCategorys.
 */
public class OrderInterruptFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener, CommonPickerView.CommonPickerDataSet, View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    /**
     * Typed view of the base class binding, assigned by a cast in afterCreate; every view access
     * below goes through it.
     */
    public ActivityOrderInteruptBinding mBinding;
    /**
     * Set only in the merged load's onNext. showHintDialog, onClick, onCommit, callPhone and
     * getKdsPrompt all dereference it, so they rely on that load having delivered the options
     * response.
     */
    public GetOrderInterruptOptionsResponse optResponse;
    public CommonPickerView mChannelPicker;
    public AlertDialog mChannelDialog;
    /**
     * Stays null until getChannelCategory returns a non-empty list; the channel picker click uses
     * an emptiness check to decide between fetching and showing the dialog.
     */
    public List<ChannelCategoryVO> mChannelCategorys;
    /**
     * First set from the order detail response, then replaced by getOrderInfo when the send-back
     * list changes; the send-back click reads its fittings from here.
     */
    public Order mOrder;

    public String mOrderId;
    public boolean cannotRepair;
    public boolean needReminderCheck;
    /**
     * Reason saved on an earlier submit, or null if there is none. A non-null value preselects the
     * matching option, reveals ABANDON_SERVICE or OTHER_REASON when saved, suppresses the hint
     * dialog and locks the inputs in dealResponse.
     */
    public OrderInterruptReasonVo reasonResponse;
    public YunDingOrderSparePartsResponse yunDingOrderSparePartsResponse;
    public OrderDetailV2Response orderDetailResponse;
    public List<OrderLogisticsTrajectoryVO> reissuePartsInfos;
    public String merchantAuthName;
    /**
     * Packs the arguments under the keys that afterCreate and jump read back; customerPayment is
     * read only in jump.
     */
    public static OrderInterruptFragment getInstance(String orderId, String merchantAuthName, boolean customerPayment, boolean cannotRepair, boolean needReminderCheck) {
        OrderInterruptFragment fragment = new OrderInterruptFragment();
        Bundle arguments = new Bundle();
        arguments.putString("KEY_ORDER_ID", orderId);
        arguments.putString("MERCHANT_AUTH_NAME", merchantAuthName);
        arguments.putBoolean("customerPayment", customerPayment);
        arguments.putBoolean("cannotRepair", cannotRepair);
        arguments.putBoolean("needReminderCheck", needReminderCheck);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Adds the showHintDialog flag to the same bundle. The five-argument factory never sets this
     * key, and a missing boolean reads as false, so fragments made that way never show the hint
     * dialog.
     */
    public static OrderInterruptFragment getInstance(String orderId, String merchantAuthName, boolean customerPayment, boolean cannotRepair, boolean needReminderCheck, boolean showHintDialog) {
        OrderInterruptFragment fragment = getInstance(orderId, merchantAuthName, customerPayment,cannotRepair, needReminderCheck);
        Bundle arguments = fragment.getArguments();
        arguments.putBoolean("showHintDialog", showHintDialog);
        fragment.setArguments(arguments);
        return fragment;
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_order_interupt;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void afterCreate(@Nullable Bundle savedInstanceState) {
        mBinding = (ActivityOrderInteruptBinding) super.mBinding;
        // The view model is created before any response arrives, so every dealResponse overload
        // can write into it.
        mBinding.setVm(new OrderInterruptVM());
        cannotRepair = getArguments().getBoolean("cannotRepair");

        needReminderCheck = getArguments().getBoolean("needReminderCheck");
        merchantAuthName = getArguments().getString("MERCHANT_AUTH_NAME");
        mOrderId = getArguments().getString("KEY_ORDER_ID");
        mBinding.channelPicker.setOnClickListener(this);
        mBinding.videoImg.setOnClickListener(this);
        mBinding.faultReason.setOnClickListener(this);
        mBinding.resolveMethod.setOnClickListener(this);
        mBinding.commit.setOnClickListener(this);
        mBinding.sendBackRiv.setOnClickListener(this);
        mChannelPicker = new CommonPickerView(getContext());
        // In cannot-repair mode the reason list is hidden, and dealResponse for the options
        // supplies a single built-in option instead.
        if(cannotRepair){
            mBinding.reasonContainer.setVisibility(View.GONE);
        }
        // The channel dialog is built once and reused; its data set is attached only later, in
        // getChannelCategory.
        mChannelDialog = new AlertDialog.Builder(getContext())
                .setTitle("选择客户购买渠道")
                .setView(mChannelPicker)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // ints[0] indexes the first-level category and ints[1] the second-level
                        // one within it; for example {1, 0} takes the second category's first
                        // subcategory and shows "label1 label2" as the picker text.
                        int[] ints = mChannelPicker.getSelectedDate();
                        ResourceVO first = mChannelCategorys.get(ints[0]).firstCategory;
                        ResourceVO second = mChannelCategorys.get(ints[0]).secondCategorys.get(ints[1]);
                        mBinding.channelPicker.setDesc(first.label + " " + second.label);
                        mBinding.getVm().channelFirstCategoryId = first.value;
                        mBinding.getVm().channelFirstCategoryName = first.label;
                        mBinding.getVm().channelSecondCategoryId = second.value;
                        mBinding.getVm().channelSecondCategoryName = second.label;
                    }
                }).create();


        ((BaseActivity) Objects.requireNonNull(getActivity())).showLoading(null);
        // merge emits results in whatever order they arrive, so onNext dispatches on the runtime
        // type. onComplete runs only after all four sources finish, and any single failure goes to
        // onError, which closes the activity.
        Observable.merge(RetrofitManager.getInstance().create(OrderService.class).getInterruptOptions(mOrderId),
                RetrofitManager.getInstance().create(OrderService.class).getInterruptData(mOrderId),
                RetrofitManager.getInstance().create(OrderService.class).getOrderItemRx(mOrderId),
                RetrofitManager.getInstance().create(OrderService.class).getYunDingPartsDataX2(mOrderId))
                .compose(new NetTransformer<>())
                .subscribe(new RxNetSubcriber<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        ((BaseActivity) Objects.requireNonNull(getActivity())).showLoading(null);
                    }

                    @Override
                    public void onNext(Object o) {
                        if (o instanceof GetOrderInterruptOptionsResponse) {
                            optResponse = (GetOrderInterruptOptionsResponse) o;
                        } else if (o instanceof SearchOrderInterruptReasonResponse) {
                            // Only the inner reason object is kept; it can be null when no reason
                            // was saved.
                            reasonResponse = ((SearchOrderInterruptReasonResponse) o).interruptReasonVo;
                        } else if (o instanceof OrderDetailV2Response) {
                            orderDetailResponse = (OrderDetailV2Response) o;
                        } else if (o instanceof YunDingOrderSparePartsResponse) {
                            yunDingOrderSparePartsResponse = (YunDingOrderSparePartsResponse) o;
                        }
                    }

                    @Override
                    public void onComplete() {
                        // The fragment may already be detached when the network finishes, and
                        // every step below needs the activity and views.
                        if (getActivity() == null) return;
                        // The order matters. The options are built first, and their setChecked
                        // calls put the restored option into the VM before the reason is applied,
                        // because that step reads mOption and disables the built buttons. The
                        // order detail is applied before the hint dialog, which reads mOrder. Each
                        // call binds to its overload by the field's declared type, so a null field
                        // still reaches the right method.
                        dealResponse(optResponse);
                        dealResponse(reasonResponse);
                        dealResponse(yunDingOrderSparePartsResponse);
                        dealResponse(orderDetailResponse);
                        showHintDialog();
                    }

                    @Override
                    public void onError(String errorMsg) {
                        // After a failed load the form cannot be filled, so the error is shown and
                        // the host activity is finished.
                        if (getActivity() == null) return;
                        ((BaseActivity) getActivity()).hideLoading();
                        ToastUtils.toast(errorMsg);
                        ((BaseActivity) getActivity()).finish();
                    }
                });


    }

    /**
     * Shows the parts verification entry if the merged response flags needVerification, then also
     * asks for the available parts and shows it if that list is non-empty; either condition is
     * enough, and showing twice just sets the same visibility again. A failed query is ignored and
     * leaves the entry as it was.
     */
    public final void dealResponse(YunDingOrderSparePartsResponse yunDingOrderSparePartsResponse) {
        if (yunDingOrderSparePartsResponse != null && yunDingOrderSparePartsResponse.needVerification != null &&
                yunDingOrderSparePartsResponse.needVerification) {
            showYunDingPartsEntry();
        }


        if (getActivity() == null) return;
        RetrofitManager.getInstance().create(OrderService.class)
                .getYunDingAvailableParts(mOrderId, null, null).enqueue(new ServiceCallBack<YunDingOrderSparePartsResponse>() {
            @Override
            public void success(YunDingOrderSparePartsResponse response) {
                if (response != null && response.sparePartsVOS != null && !response.sparePartsVOS.isEmpty()) {
                    showYunDingPartsEntry();
                }
            }

            @Override
            public void error(APIError e) {

            }
        });
    }

    /**
     * Makes the entry visible and links it to the parts preview screen for this order; calling it
     * again only repeats the same setup.
     */
    public final void showYunDingPartsEntry() {
        mBinding.yundingVerifyContainer.setVisibility(View.VISIBLE);
        mBinding.toYundingVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 云订预览页面
                YunDingPartsPreActivity.start(getActivity(), mOrderId);
            }
        });
    }

    /**
     * Builds the reason radio list from the options response and fills the SN view, the audit
     * sample picture and the contact mobile. This is the success path that hides the loading
     * indicator raised for the merged load.
     */
    public final void dealResponse(GetOrderInterruptOptionsResponse response) {
        ((BaseActivity) getActivity()).hideLoading();
        mBinding.pic3.setPicImg(response.kdsAuditSamplePic);
        mBinding.getVm().contactMobile = response.contactMobile;
        if (!TextUtils.isEmpty(response.originalSnCode)) {
            mBinding.snView.setSnTitle("SN尾号为" + response.originalSnCode);
            mBinding.snView.setSnLastCode(response.originalSnCode);
        }
        mBinding.snView.setSnRules(response.snRules);
        // Clears earlier buttons so that building the list again does not duplicate them.
        mBinding.radioGroup.removeAllViews();
        if (!cannotRepair) {
            for (OrderInterruptOptionVO option : response.orderInterruptOptions) {
                // 跳过维修检测选项
                if (TextUtils.equals("MAINTAIN_AND_DETECTION", option.code)) {
                    continue;
                }
                // 放弃服务/其他原因仅在已保存该原因时显示
                if (TextUtils.equals("ABANDON_SERVICE", option.code) || TextUtils.equals("OTHER_REASON", option.code)) {
                    // Example: with a saved reason of OTHER_REASON, that option is shown and
                    // ABANDON_SERVICE is skipped; with no saved reason, both are skipped.
                    if (reasonResponse == null || !reasonResponse.reasonCode.equals(option.code)) {
                        continue;
                    }
                }
                // fillData writes the display flags onto the option object itself, and the VM
                // later holds that same object.
                fillData(option, response.serialNumberNeeded);
                LayoutInflater inflater = LayoutInflater.from(getContext());
                RadioButton button = (RadioButton) inflater.inflate(R.layout.layout_radio_button, mBinding.radioGroup, false);
                button.setText(option.name);
                // The tag carries the option object to onCheckedChanged, which reads its code and
                // sub-options.
                button.setTag(option);
                // The listener is attached before a possible setChecked(true) further down, so
                // restoring a saved choice goes through onCheckedChanged and sets the VM option.
                button.setOnCheckedChangeListener(this);
                mBinding.radioGroup.addView(button);

                // Records whether one of this option's sub-options matches the saved reason, so
                // the parent button can be checked as well.
                boolean check = false;
                // 生成2级单选
                if (option.secondTypes != null && option.secondTypes.size() > 0) {
                    // The sub-group is looked up again in onCheckedChanged by the id from
                    // getIdByOptCode, and it stays hidden until its parent button is checked.
                    final RadioGroup group = new RadioGroup(getContext());
                    group.setId(getIdByOptCode(option.code));
                    group.setVisibility(View.GONE);
                    group.setPadding(StyleUtils.dp2px(48), 0, 0, 0);

                    for (final InterruptOptionTypeVO vo : option.secondTypes) {
                        // The back-reference lets a selected sub-option reach its first-level
                        // option.
                        vo.firstType = option;
                        fillData(vo, response.serialNumberNeeded);
                        final RadioButton secondButton = (RadioButton) LayoutInflater.from(getContext()).inflate(R.layout.layout_radio_button, group, false);
                        secondButton.setText(vo.name);
                        secondButton.setTag(vo);
                        // When checked, the sub-button shows its description in red on a second
                        // line, loads up to two sample pictures into pic1 and pic2, and becomes
                        // the VM option; when unchecked, it goes back to the plain name.
                        secondButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                InterruptOptionTypeVO tag = (InterruptOptionTypeVO) buttonView.getTag();
                                if (isChecked) {
                                    SpannableStringBuilder ssb = new SpannableStringBuilder(tag.name);
                                    // The line break is added only when there is a description, so
                                    // an option without one keeps a single-line label.
                                    if (!TextUtils.isEmpty(tag.description)) {
                                        ssb.append("\n");
                                    }
                                    StyleUtils.textColor(ssb, tag.description, Color.RED);
                                    secondButton.setText(ssb);

                                    if (!CollectionUtils.isEmpty(tag.samplePics)) {
                                        mBinding.pic1.setPicImg(tag.samplePics.get(0));
                                        if (tag.samplePics.size() > 1) {
                                            mBinding.pic2.setPicImg(tag.samplePics.get(1));
                                        }
                                    }
                                    mBinding.getVm().setOption(tag);
                                } else {
                                    secondButton.setText(tag.name);
                                }
                            }
                        });
                        group.addView(secondButton);

                        // Checking the saved sub-option fires its listener, so the VM holds the
                        // sub-option rather than its parent.
                        if (reasonResponse != null && TextUtils.equals(reasonResponse.reasonCode, vo.code)) {
                            secondButton.setChecked(true);
                            check = true;
                        }
                    }
                    // The sub-group sits in the main group right after its parent button, as a
                    // RadioGroup child; the lock-down loop in dealResponse for the reason relies
                    // on this nesting.
                    mBinding.radioGroup.addView(group);
                }
                // The parent is checked after its sub-option. Its listener then finds the checked
                // child and keeps that child as the VM option instead of replacing it with the
                // parent.
                if ((reasonResponse != null && TextUtils.equals(reasonResponse.reasonCode, option.code)) || check) {
                    button.setChecked(true);
                }


            }
        } else {
            // With cannotRepair the built-in MAINTAIN_AND_DETECTION option is used. fillData marks
            // it to need a video plus a fault reason and a resolve method, and it is set directly
            // because no button exists for it.
            OrderInterruptOptionVO vo = new OrderInterruptOptionVO();
            vo.code = "MAINTAIN_AND_DETECTION";
            fillData(vo, response.serialNumberNeeded);
            mBinding.getVm().setOption(vo);
        }


    }


    /**
     * Applies the order detail. notifyChange makes bindings re-read VM getters such as
     * getAuditTitle and getNoticeMsg, which depend on mOrder.
     */
    public final void dealResponse(OrderDetailV2Response response) {
        mOrder = response.orderVO;
        mBinding.getVm().mOrder = mOrder;
        mBinding.getVm().notifyChange();
        mBinding.getVm().context = getContext();
        // Hidden by default and shown again only when the order has reissued parts, so an order
        // without them shows no part rows.
        mBinding.customerPartsContainer.setVisibility(View.GONE);
        reissuePartsInfos = mOrder.reissuePartsInfos;
        if (!CollectionUtils.isEmpty(reissuePartsInfos)) {
            mBinding.customerPartsContainer.setVisibility(View.VISIBLE);
            mBinding.partsContainer.setVisibility(View.VISIBLE);
            mBinding.reissuePartsContainer.removeAllViews();
            // One row per reissued part, showing the name, the quantity, an optional SN, an SN
            // photo view when needSn is set, and a yes or no group that onCommit requires to be
            // answered.
            for (OrderLogisticsTrajectoryVO vo : reissuePartsInfos) {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.item_cannot_repair_parts, mBinding.reissuePartsContainer, false);
                TextView partsInfo = view.findViewById(R.id.text);
                View img = view.findViewById(R.id.imgView);
                RadioGroup group = view.findViewById(R.id.group);
                // The group's tag is the part record that onCheckedChanged(RadioGroup, int)
                // updates and sends to the server.
                group.setTag(vo);
                partsInfo.setText(vo.partsName + "  数量：" + vo.partsNumber);
                if (!TextUtils.isEmpty(vo.partsSnCode)) {
                    partsInfo.append("  sn：" + vo.partsSnCode);
                }
                // 是否需要上传SN码
                if (vo.needSn) {
                    img.setVisibility(View.VISIBLE);
                    // The tag hands the part record to the click handler of the SN view.
                    img.setTag(vo);
                    img.setOnClickListener(this);
                } else {
                    img.setVisibility(View.GONE);
                }

                // The listener is attached after the saved answer is restored, so restoring does
                // not go through onCheckedChanged and its request.
                if (vo.sparePartUsed != null) {
                    if (vo.sparePartUsed) {
                        RadioButton rb = (RadioButton) view.findViewById(R.id.yes);
                        rb.setChecked(true);
                    } else {
                        RadioButton rb = (RadioButton) view.findViewById(R.id.no);
                        rb.setChecked(true);
                    }
                }
                group.setOnCheckedChangeListener(this);
                mBinding.reissuePartsContainer.addView(view);
            }
        }

        // 旧件退回
        if (mOrder.sparePartsSendBack) {
            mBinding.sendBackContainer.setVisibility(View.VISIBLE);
            if (!CollectionUtils.isEmpty(mOrder.sparePartsSendBackVOS)) {
                SpannableStringBuilder s = new SpannableStringBuilder("离场时请带走下述旧件，如有丢失需全额赔付，如果旧件有误请反馈公众号，");
                // Tapping the link copies a feedback text that begins with the order id and
                // explains in a dialog that it was copied.
                StyleUtils.addClickableSpan(s, "一键反馈", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String text = String.format("%s系统记录的需寄回旧件有误，实际需要寄回：", mOrder.orderId);
                        SystemUtils.copyToClipboard(getContext(), text);
                        new AlertDialog.Builder(getContext())
                                .setTitle("提示")
                                .setMessage("反馈文案已自动生成，点击复制至公众号快速反馈吧")
                                .setPositiveButton("确定", null)
                                .create()
                                .show();
                    }
                });

                // The last four characters are exactly the link text appended just above, so only
                // the link is colored.
                s.setSpan(new ForegroundColorSpan(Color.parseColor("#00a5da")), s.length() - 4, s.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                mBinding.sendBackMsg.setText(s);
                // LinkMovementMethod is needed for the clickable spans to receive taps.
                mBinding.sendBackMsg.setMovementMethod(LinkMovementMethod.getInstance());
                mBinding.platformSendBackPartsInfo.setText(mOrder.getSendBackPlatformWithoutStatus());
                mBinding.artisanSendBackPartsInfo.setText(mOrder.getSendBackArtisanWithoutStatus());
            }
        }

        // The prompt holds clickable spans built from optResponse, so it has to run after the
        // options response was stored.
        mBinding.promptTv.setText(getKdsPrompt());
        mBinding.promptTv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Runs only when the showHintDialog argument is true and no reason has been saved. For orders
     * where isKds() or isFlp() is true, the message names that team's contact and the button
     * copies the contact mobile; otherwise the button only dismisses the dialog.
     */
    public final void showHintDialog() {
        if (!getArguments().getBoolean("showHintDialog")) return;   // 未开启提示弹框时不显示
        if(reasonResponse != null) return;  // 已保存离场原因不显示
        // 用于判断是否仅仅展示提示信息，按钮事件根据此判断作出不同处理
        boolean acknowledgeOnly = true;
        // 弹框文案
        String dialogMsg = String.format("请拨打%s联系匠云平台反馈您的问题，经平台确认不能继续安装再提交空跑申请,否则将不结算空跑费用且将产生100元扣罚。", optResponse.contactMobile);
        if (mOrder != null && mOrder.isKds()) {
            dialogMsg = String.format("请进入微信搜索手机号%s添加凯迪仕技术人员，反馈您遇到的问题。经技术人员确认不能安装后再提交空跑申请，否则不结算空跑费用且将产生100元扣罚！", optResponse.contactMobile);
            acknowledgeOnly = false;
        } else if (mOrder != null && mOrder.isFlp()) {
            dialogMsg = String.format("请进入微信搜索手机号%s添加飞利浦技术人员，反馈您遇到的问题。经技术人员确认不能安装后再提交空跑申请，否则不结算空跑费用且将产生100元扣罚！", optResponse.contactMobile);
            acknowledgeOnly = false;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle("提示")
                .setMessage(dialogMsg);
        // A final copy is needed because the anonymous click listener captures it.
        final boolean finalAcknowledgeOnly = acknowledgeOnly;
        builder.setPositiveButton(acknowledgeOnly?"我已知晓": "复制手机号", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (!finalAcknowledgeOnly) {
                    SystemUtils.copyToClipboard(getActivity(), optResponse.contactMobile);
                    ToastUtils.toast("手机号已复制，请前往微信添加");
                }
            }
        }).show();
    }

    /**
     * Returns the view id for the sub-option group of NOT_SUPPORT_INSTALL and 0 for any other
     * code; the same mapping is used both when the group is created and when onCheckedChanged
     * looks it up.
     */
    public final int getIdByOptCode(String code) {
        if (TextUtils.equals("NOT_SUPPORT_INSTALL", code)) {
            return R.id.cannot_install;
        }
        if (TextUtils.equals("NOT_SUPPORT_INSTALL", code)) {
            return R.id.cannot_install;
        }
        return 0;
    }

    /**
     * Handles the used or not-used answer on a reissued part row. It updates the part record at
     * once and posts it to the server; on failure the selection is cleared, which calls back here
     * with -1 and ends at the early return without sending a second request.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, final int checkedId) {
        final OrderLogisticsTrajectoryVO tag = (OrderLogisticsTrajectoryVO) group.getTag();
        // Only part-row groups carry a part record as their tag.
        if (tag == null)
            return;
        if (checkedId == -1) return;
        tag.sparePartUsed = (checkedId == R.id.yes);
        SparePartUsedRequest spUsedRequest = new SparePartUsedRequest();
        spUsedRequest.id = tag.id;
        spUsedRequest.sparePartUsed = tag.sparePartUsed;
        ((BaseActivity) Objects.requireNonNull(getActivity())).showLoading(null);
        RetrofitManager.getInstance().create(OrderService.class).postFittingUsed(spUsedRequest).enqueue(new ServiceCallBack<BaseResponse>() {
            @Override
            public void success(BaseResponse baseResponse) {
                ((BaseActivity) Objects.requireNonNull(getActivity())).hideLoading();
            }

            @Override
            public void error(APIError apiError) {
                ((BaseActivity) Objects.requireNonNull(getActivity())).hideLoading();
                ToastUtils.toastMiddle(apiError.message);
                group.check(-1);
            }
        });
        // Answering "no" shows the non-cancelable reissue parts dialog right away, without waiting
        // for the request result.
        if (checkedId == R.id.no) {
            DialogUtil dialogUtil = new DialogUtil(getContext());
            dialogUtil.setCancelable(false);
            dialogUtil.reissuePartsDialog(null);
            dialogUtil.show();
        }
    }

    /**
     * Handles first-level option buttons. For an option with sub-options, it shows or hides the
     * sub-group and, when checked, selects the checked child if there is one, else the parent
     * itself; onCommit rejects NOT_SUPPORT_INSTALL and GOODS_INCONFIRMITY as parents so a
     * sub-option has to be chosen. An unchecked button without sub-options leaves the VM option as
     * it is until the next check replaces it.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        final OrderInterruptOptionVO tag = (OrderInterruptOptionVO) buttonView.getTag();
        if (!CollectionUtils.isEmpty(tag.secondTypes)) {
            RadioGroup group = mBinding.radioGroup.findViewById(getIdByOptCode(tag.code));
            group.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            if (!isChecked) return;
            // GOODS_INCONFIRMITY gets an extra red line on its label once it is checked.
            if ("GOODS_INCONFIRMITY".equals(tag.code)) {
                SpannableStringBuilder ssb = new SpannableStringBuilder(tag.name);
                ssb.append("\n");
                StyleUtils.textColor(ssb, "请不要让客户联系商家，请反馈匠云平台解决!", Color.RED);
                buttonView.setText(ssb);
            }
            boolean set = false;
            for (int i = 0; i < group.getChildCount(); i++) {
                RadioButton button = (RadioButton) group.getChildAt(i);
                if (button.isChecked()) {
                    InterruptOptionTypeVO vo = (InterruptOptionTypeVO) button.getTag();
                    mBinding.getVm().setOption(vo);
                    set = true;
                }
            }
            if (!set) {
                mBinding.getVm().setOption(tag);
            }
        } else if (isChecked) {
            mBinding.getVm().setOption(tag);
        }
    }

    @Override
    public void onClick(final View v) {
        // The request codes started here are matched in onActivityResult: 1003 video, 18009 and
        // 18008 for the fault and method pickers of these orders, 19008 and 19009 for the other
        // pickers.
        switch (v.getId()) {
            case R.id.video_img:
                Intent intent = new Intent();
                intent.setAction("jy.intent.action.content_video_record");
                // The video recorder is reached by an implicit action; its path comes back in the
                // "PATH" extra.
                startActivityForResult(intent, 1003);
                break;
            case R.id.channel_picker:
                // Categories are fetched on first use, and getChannelCategory shows the dialog
                // once they arrive.
                if (CollectionUtils.isEmpty(mChannelCategorys)) {
                    getChannelCategory();
                } else {
                    mChannelDialog.show();
                }
                break;
            case R.id.fault_reason:
                // The yunDingOrder flag chooses the picker; the current description is sent along
                // so the picker can start from it.
                if (optResponse.yunDingOrder) {
                    Intent intent1 = new Intent(getContext(), SelectOrderFaultActivity.class);
                    intent1.putExtra("KEY_ORDER_ID", mOrderId);
                    intent1.putExtra("install_order", false);
                    startActivityForResult(intent1, 18009);
                } else {
                    Intent cannotRepair2Intent = new Intent(getContext(), CanNotRepairActivity.class);
                    cannotRepair2Intent.putExtra("fault", true);
                    cannotRepair2Intent.putExtra("checkedContent", mBinding.faultReason.getDesc());
                    startActivityForResult(cannotRepair2Intent, 19008);
                }
                break;
            case R.id.resolve_method:
                if (optResponse.yunDingOrder) {
                    Intent intent1 = new Intent(getContext(), SelectProcessMethod2Activity.class);
                    ArrayList<String> processMethodCodes = new ArrayList<>();
                    // The current method text is passed as a one-element list.
                    processMethodCodes.add((String) mBinding.resolveMethod.getDesc());
                    intent1.putExtra("processMethodCodes", processMethodCodes);
                    intent1.putExtra("KEY_ORDER_ID", mOrderId);
                    startActivityForResult(intent1, 18008);
                }else {
                    Intent cannotRepair2Intent = new Intent(getContext(), CanNotRepairActivity.class);
                    cannotRepair2Intent.putExtra("fault", false);
                    cannotRepair2Intent.putExtra("checkedContent", mBinding.resolveMethod.getDesc());
                    startActivityForResult(cannotRepair2Intent, 19009);
                }
                break;
            case R.id.send_back_riv:
                // 旧件退回
                OrderSendBackListActivity.start(this, mOrder.getSparePartsSendBackFittings(), mOrder.merchantId, mOrderId, false);
                // Returns directly; the chosen fittings come back through onActivityResult.
                return;
            case R.id.commit:
                // With needReminderCheck the submit goes through a reminder dialog first; closing
                // it without the button does not submit.
                if (needReminderCheck) {
                    new AlertDialog.Builder(getContext())
                            .setTitle("提示")
                            .setMessage("请告知客户：后续服务流程由匠云负责，有任何问题不要直接反馈商家，请客户及时通过拨打95000000或者在《匠云智慧生活》公众号内反馈匠云。")
                            .setPositiveButton("继续提交工单", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    onCommit();
                                }
                            })
                            .show();
                }else {
                    onCommit();
                }


                break;
        }
    }

    /**
     * Results are handled by request code, but any OK result that carries a non-empty "PATH" extra
     * is taken as the recorded video, whatever screen it came from.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null) {
            String videoPath = data.getStringExtra("PATH");
            if (!TextUtils.isEmpty(videoPath)) {
                mBinding.getVm().videoPath = videoPath;
                Glide.with(getActivity()).load(videoPath).into(mBinding.videoImg);
            }
        }
        // Only the first fault's code is shown; later faults in the list are ignored.
        if (requestCode == 18009 && data != null) {
            // 设置问题信息
            OrderMethodResult result = SelectOrderFaultActivity.getResult(data);
            if (result != null && !CollectionUtils.isEmpty(result.orderFaults)) {
                OrderFault orderFault = result.orderFaults.get(0);
                mBinding.faultReason.setDesc(orderFault.faultCode);
            }

        }
        // The result is read through SelectProcessMethodActivity.getResult, and only the first
        // method name is kept.
        if (requestCode == 18008 && data != null) {
            // 设置方案信息
            OrderMethodResult result = SelectProcessMethodActivity.getResult(data);
            if (result != null && !CollectionUtils.isEmpty(result.processMethods)) {
                OrderProcessMethod orderFault = result.processMethods.get(0);
                mBinding.resolveMethod.setDesc(orderFault.methodName);
            }
        }
        if (requestCode == 19009 && data != null) {
            // 设置方案信息
           String result = CanNotRepairActivity.getResult(data);
            mBinding.resolveMethod.setDesc(result);
        }
        if (requestCode == 19008 && data != null) {
            // 设置问题信息
            String result = CanNotRepairActivity.getResult(data);
            mBinding.faultReason.setDesc(result);

        }


        // 旧件退回列表
        ArrayList<SendBackDetailBO> resultFittings = OrderSendBackListActivity.getFittings(data);
        if (!CollectionUtils.isEmpty(resultFittings)) {
            StringBuilder sb = new StringBuilder();
            for (SendBackDetailBO bo : resultFittings) {
                // Fittings that cannot be modified are left out of the artisan list text.
                if (bo.cannotModify) continue;
                sb.append(bo.sparePartsName).append(TextUtils.isEmpty(bo.sparePartsSn) ? "" : String.format(Locale.CHINA, "(SN尾号:%s)", StringUtils.getLast2Char(bo.sparePartsSn))).append("*").append(bo.number).append("\n");
            }
            String result = sb.toString().trim();
            if (!result.equals(mBinding.artisanSendBackPartsInfo.getText())) {
                // 内容不一致，重新获取工单详情
                getOrderInfo();
            }
            mBinding.artisanSendBackPartsInfo.setText(result);
        }
    }

    // 重新获取工单详情
    public final void getOrderInfo() {
        // Only mOrder is replaced; the VM and the views keep the values from the first load.
        RetrofitManager.getInstance().create(OrderService.class)
                .getOrderItem(mOrderId)
                .enqueue(new ServiceCallBack<OrderDetailV2Response>() {
                    @Override
                    public void success(OrderDetailV2Response detailResponse) {
                        mOrder = detailResponse.orderVO;
                    }

                    @Override
                    public void error(APIError e) {
                        ToastUtils.toast("获取工单详情失败");
                    }
                });
    }

    /**
     * Restores a saved reason into the form: SN, video, note, pictures, audit screenshot, channel,
     * fault and method. It then disables the option buttons, the note field, the SN view and the
     * channel picker. It relies on the options pass having already set the VM option.
     */
    public final void dealResponse(OrderInterruptReasonVo response) {
        if (response == null) return;
        // The SN example picture is turned off here, once a reason has been saved.
        mBinding.snView.setShowExSnPic(false);  // 此处不需要展示示例图
        if (!TextUtils.isEmpty(response.serialNumbers)) {
            mBinding.snView.setContent(response.serialNumbers);
            mBinding.snView.setUrl(response.serialNumberPicUrl);
        }
        if (!TextUtils.isEmpty(response.videoUrl)) {
            mBinding.getVm().videoPath = response.videoUrl;
            Glide.with(getActivity()).load(response.videoUrl).into(mBinding.videoImg);
        }
        mBinding.getVm().setNote(response.note);
        if (!CollectionUtils.isEmpty(response.pictureUrls)) {
            // Saved pictures go to the grid or to the sample slots, following the restored
            // option's flags. A lock-body photo, if any, comes first; the next URL goes to pic1 and
            // the one after to pic2, so showSamplePic2 requires both saved URLs.
            int sampleStart = mBinding.getVm().mOption.showLockBody ? 1 : 0;
            if (mBinding.getVm().mOption.showPic) {
                mBinding.selectImage.setUrls(response.pictureUrls);
                mBinding.selectImage.setEditable(true);
            } else if (mBinding.getVm().mOption.showSamplePic1) {
                mBinding.pic1.setShowImg(response.pictureUrls.get(sampleStart));
                mBinding.pic1.setEditable(true);
                if (mBinding.getVm().mOption.showSamplePic2) {
                    mBinding.pic2.setShowImg(response.pictureUrls.get(sampleStart + 1));
                    mBinding.pic2.setEditable(true);
                }
            }
        }
        if (!TextUtils.isEmpty(response.confirmAuditUrl)) {
            mBinding.pic3.setShowImg(response.confirmAuditUrl);
            mBinding.pic3.setEditable(true);
        }
        // Direct children are first-level buttons; nested RadioGroups are sub-option groups, and
        // their buttons are disabled one by one.
        for (int i = 0; i < mBinding.radioGroup.getChildCount(); i++) {
            if (mBinding.radioGroup.getChildAt(i) instanceof RadioButton) {
                RadioButton button = (RadioButton) mBinding.radioGroup.getChildAt(i);
                button.setEnabled(false);
                button.setClickable(false);
            } else if (mBinding.radioGroup.getChildAt(i) instanceof RadioGroup) {
                RadioGroup group = (RadioGroup) mBinding.radioGroup.getChildAt(i);
                for (int j = 0; j < group.getChildCount(); j++) {
                    RadioButton button = (RadioButton) group.getChildAt(j);
                    button.setEnabled(false);
                    button.setClickable(false);
                }
            }
        }
        // The channel is restored only when a first-level id was saved, and the VM gets the same
        // four values that the picker dialog would set.
        if (response.channelFirstCategoryId != null) {
            mBinding.channelPicker.setDesc(response.channelFirstCategoryName + " " + response.channelSecondCategoryName);
            mBinding.getVm().channelFirstCategoryId = response.channelFirstCategoryId;
            mBinding.getVm().channelFirstCategoryName = response.channelFirstCategoryName;
            mBinding.getVm().channelSecondCategoryId = response.channelSecondCategoryId;
            mBinding.getVm().channelSecondCategoryName = response.channelSecondCategoryName;
        }
        if (!TextUtils.isEmpty(response.faultReason)) {
            mBinding.faultReason.setDesc(response.faultReason);
        }
        if (!TextUtils.isEmpty(response.resolveMethod)) {
            mBinding.resolveMethod.setDesc(response.resolveMethod);
        }
        mBinding.editText.setEnabled(false);
        mBinding.snView.setEnabled(false);
        mBinding.channelPicker.setEnabled(false);
    }

    /**
     * Sets the display flags on the given option in place and returns the same object; it is used
     * for both first-level options and sub-options. The two parent codes get no flags, because a
     * sub-option has to be picked. In the default branch, for example, a single sample picture
     * sets showSamplePic1 but not showSamplePic2.
     */
    public final InterruptOptionTypeVO fillData(InterruptOptionTypeVO vo, boolean serialNumberNeeded) {
        switch (vo.code) {
            case "NOT_SUPPORT_INSTALL":
            case "GOODS_INCONFIRMITY":
                // 商品品牌型号无法安装
                break;
            case "GOODS_FAULT":
                vo.showVideo = true;
                break;
            case "ABANDON_SERVICE":
            case "OTHER_REASON":
            case "OTHER_PARTS_UNABLE":
            case "CUSTOMER_NOT_AGREE_INSTALL":
                vo.showPic = true;
                break;
            case "MAINTAIN_AND_DETECTION":
                vo.showVideo = true;
                vo.showFaultAndMethod = true;
                break;
            default:
                // Any code not listed above needs an SN only when the server asks for serial
                // numbers.
                vo.showSn = serialNumberNeeded;
                vo.showPic = false;
                if(!CollectionUtils.isEmpty(vo.samplePics)){
                    vo.showSamplePic1 = true;
                    vo.showSamplePic2 = vo.samplePics.size()>1;
                }

                // The channel picker is needed only when the merchant name contains one fixed
                // merchant string.
                vo.showChannel = !TextUtils.isEmpty(merchantAuthName) && merchantAuthName.contains("小米");

                // A lock-body photo is needed only for these two door problem codes, and only for
                // merchant names containing another fixed merchant string.
                if(vo.code.equals("DOOR_GUSSET_PLATE_PROBLEM") || vo.code.equals("DOOR_VANE_SIZE_PROBLEM")){
                    vo.showLockBody = !TextUtils.isEmpty(merchantAuthName) && merchantAuthName.contains("凯迪仕");
                }

                break;
        }
        return vo;
    }

    /**
     * Checks the form in a fixed order and stops at the first gap with a toast. Every reissued
     * part needs an answer, then an option, a sub-option where one is required, a fault and method
     * when flagged, the note, SN, video, pictures, lock body, sample pictures, the audit
     * screenshot when shown, and the channel.
     */
    public final void onCommit() {
        for (int i = 0; i < mBinding.reissuePartsContainer.getChildCount(); i++) {
            View v = mBinding.reissuePartsContainer.getChildAt(i);
            v.findViewById(R.id.yes).isClickable();
            RadioButton radioYes = v.findViewById(R.id.yes);
            RadioButton radioNo = v.findViewById(R.id.no);
            // Every part row needs either answer before anything else is checked.
            if(radioYes.isChecked() || radioNo.isChecked()){
                // 有选项
            }else {
                ToastUtils.toast("请选择是否使用备件！");
                return;
            }
        }
        InterruptOptionTypeVO vo = mBinding.getVm().mOption;
        final CreateOrderInterruptReasonRequest request = new CreateOrderInterruptReasonRequest();
        request.orderId = mOrderId;
        if (vo == null) {
            ToastUtils.toast("请选择无法继续施工原因");
            return;
        }
        // These are parent options, so picking one without a sub-option is rejected.
        if (TextUtils.equals("NOT_SUPPORT_INSTALL", vo.code)
        || TextUtils.equals("GOODS_INCONFIRMITY", vo.code)) {
            ToastUtils.toast("请选择第二类别");
            return;
        }
        request.reasonCode = vo.code;
        if (vo.showFaultAndMethod) {

            // The placeholder text counts as empty, so an untouched picker is rejected.
            if (TextUtils.isEmpty(mBinding.faultReason.getDesc()) || TextUtils.equals(mBinding.faultReason.getDesc(),"请选择")) {
                ToastUtils.toast("请上传故障原因");
                return;
            } else {
                request.faultReason = (String) mBinding.faultReason.getDesc();
            }
            if (TextUtils.isEmpty(mBinding.resolveMethod.getDesc()) ||TextUtils.equals(mBinding.resolveMethod.getDesc(),"请选择") ) {
                ToastUtils.toast("请上传建议解决方法");
                return;
            } else {
                request.resolveMethod = (String) mBinding.resolveMethod.getDesc();
            }

        }

        if (TextUtils.isEmpty(mBinding.getVm().note)) {
            ToastUtils.toast("请输入详细描述");
            return;
        }
        request.note = mBinding.getVm().note;
        if (vo.showSn) {
            if (TextUtils.isEmpty(mBinding.snView.getContent())) {
                ToastUtils.toast("请上传商品SN");
                return;
            }
            request.serialNumbers = mBinding.snView.getContent();
            request.serialNumberPicUrl = mBinding.snView.getUrl();
        }
        if (vo.showVideo) {
            if (TextUtils.isEmpty(mBinding.getVm().videoPath)) {
                ToastUtils.toast("请上传视频");
                return;
            }
            request.videoUrl = mBinding.getVm().videoPath;
        }

        // Pictures are collected in this order: grid pictures, then the lock body, pic1 and pic2.
        // When there is no grid, this matches the order that dealResponse for the reason expects
        // on restore.
        List<String> finalUrl = new ArrayList<>();
        if (vo.showPic && CollectionUtils.isEmpty(mBinding.selectImage.getPUrls())) {
            ToastUtils.toast("请上传图片");
            return;
        }
        if (vo.showPic) {
            finalUrl = mBinding.selectImage.getPUrls();
        }
        if(vo.showLockBody){
            if(TextUtils.isEmpty(mBinding.lockBodyPic.getPath())){
                ToastUtils.toast("请上传锁体信息");
                return;
            }
            finalUrl.add(mBinding.lockBodyPic.getPath());
        }

        if ((vo.showSamplePic1&&TextUtils.isEmpty(mBinding.pic1.getPath())) || (vo.showSamplePic2&&TextUtils.isEmpty(mBinding.pic2.getPath()))) {
            ToastUtils.toast("请上传图片");
            return;
        }
        if(vo.showSamplePic1 || vo.showSamplePic2){
            finalUrl.add(mBinding.pic1.getPath());
            if(vo.showSamplePic2){
                finalUrl.add(mBinding.pic2.getPath());
            }
        }

        request.pictureUrls = finalUrl;

        // Whether the audit screenshot is needed is read from the container's visibility, which
        // the layout controls.
        if (mBinding.auditContainer.getVisibility() == View.VISIBLE && TextUtils.isEmpty(mBinding.pic3.getPath())) {
            ToastUtils.toast(optResponse.kdsInstallOrder ? "请上传凯迪仕技术人员确认截图" : "请上传平台确认截图");
            return;
        }
        if (mBinding.auditContainer.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(mBinding.pic3.getPath())) {
            request.confirmAuditUrl = mBinding.pic3.getPath();
        }
        if(vo.showChannel){
            if(mBinding.getVm().channelFirstCategoryId == null){
                ToastUtils.toast("请选择客户购买渠道");
                return;
            }
            request.channelFirstCategoryId = mBinding.getVm().channelFirstCategoryId;
            request.channelFirstCategoryName = mBinding.getVm().channelFirstCategoryName;
            request.channelSecondCategoryId = mBinding.getVm().channelSecondCategoryId;
            request.channelSecondCategoryName = mBinding.getVm().channelSecondCategoryName;
        }
        // For these order types the user has to confirm a penalty warning before the upload
        // starts; cancelling does nothing.
        if (optResponse.kdsInstallOrder || optResponse.otherInstallOrder) {
            new AlertDialog.Builder(getActivity())
                    .setTitle("提示")
                    .setMessage("若未上传平台确认的截图 将不结算空跑费且产生100元扣罚。是否确认提交空跑申请？")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            commit4Upload(vo, request);
                        }
                    })
                    .show();
        } else {
            commit4Upload(vo, request);
        }
    }

    /**
     * Uploads the video first only when it is a local path, meaning it does not start with "http".
     * On success the remote URL replaces the path in both the VM and the request, so a retry does
     * not upload it again. A failure stops the chain.
     */
    public final void commit4Upload(InterruptOptionTypeVO vo, final CreateOrderInterruptReasonRequest request) {
        if (vo.showVideo && !mBinding.getVm().videoPath.startsWith("http")) {
            ((BaseActivity) Objects.requireNonNull(getActivity())).showLoading("上传视频");
            FileUpload.addTask(mBinding.getVm().videoPath, new FileUpload.SingleFileUploadCallBack() {
                @Override
                public void onSuccess(String url) {
                    mBinding.getVm().videoPath = url;
                    request.videoUrl = url;
                    uploadPic(request);
                }

                @Override
                public void onFailed() {
                    ((BaseActivity) getActivity()).hideLoading();
                    ToastUtils.toast("上传失败");
                }
            });
        } else {
            uploadPic(request);
        }
    }

    public final void uploadPic(final CreateOrderInterruptReasonRequest request) {
        List<String> waitingUpload = new ArrayList<>();
        if (!TextUtils.isEmpty(request.confirmAuditUrl) && !request.confirmAuditUrl.startsWith("http")) {
            waitingUpload.add(request.confirmAuditUrl);
        }
        final List<String> totalUrls = request.pictureUrls;
        for (String s : totalUrls) {
            if (!TextUtils.isEmpty(s) && !s.startsWith("http")) {
                waitingUpload.add(s);
            }
        }
        // removeAll takes out every equal string, so only remote URLs remain before the upload
        // results are appended.
        totalUrls.removeAll(waitingUpload);
        if (!CollectionUtils.isEmpty(waitingUpload)) {
            ((BaseActivity) Objects.requireNonNull(getActivity())).showLoading("上传图片");
            FileUpload.addTask(waitingUpload, new FileUpload.FileUploadCallBack() {
                @Override
                public void onSuccess(List<String> successList) {
                    // Index 0 is taken as the audit image only when the audit was local, so this
                    // relies on the results coming back in the order they were queued.
                    if (!TextUtils.isEmpty(request.confirmAuditUrl) && !request.confirmAuditUrl.startsWith("http")) {
                        request.confirmAuditUrl = successList.get(0);
                        successList.remove(0);
                    }
                    totalUrls.addAll(successList);
                    request.pictureUrls = totalUrls;
                    commitToServer(request);

                }

                @Override
                public void onFailed() {
                    ((BaseActivity) getActivity()).hideLoading();
                    ToastUtils.toast("上传图片失败");
                }

                @Override
                public void onStepSuccess(int success, int total) {

                }
            });
        } else {
            commitToServer(request);
        }
    }

    /**
     * After a successful submit, opens the customer payment screen if customerPayment was passed,
     * with the amount type chosen by cannotRepair, and then always finishes the host activity.
     */
    public void jump() {
        if (getArguments().getBoolean("customerPayment")) {
            if (cannotRepair) {
                CustomerPayActivity.start(getContext(), mOrderId, "PAY_SERVICE_AMOUNT");
            } else {
                CustomerPayActivity.start(getContext(), mOrderId, "ARTISAN_ADDITION_AMOUNT");
            }
        }
        ((BaseActivity) getActivity()).finish();
    }

    /**
     * Sends the finished request. On success it toasts and calls jump, which finishes the
     * activity; on failure the form stays, so the user can submit again.
     */
    public final void commitToServer(final CreateOrderInterruptReasonRequest request) {
        RetrofitManager.getInstance().create(OrderService.class).sendOrderInterruptRequest(request)
                .compose(new NetTransformer<>())
                .subscribe(new RxNetSubcriber<CreateInterruptReasonResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        ((BaseActivity) Objects.requireNonNull(getActivity())).showLoading("提交中");
                    }

                    @Override
                    public void onNext(CreateInterruptReasonResponse createInterruptReasonResponse) {
                        ToastUtils.toast("提交成功，客服会进行核实和处理。");
                        jump();
                    }

                    @Override
                    public void onComplete() {
                        ((BaseActivity) getActivity()).hideLoading();
                    }

                    @Override
                    public void onError(String errorMsg) {
                        ((BaseActivity) getActivity()).hideLoading();
                        ToastUtils.toast("提交失败，请重新提交!" + errorMsg);
                    }
                });
    }

    /**
     * First picker column: one label per first-level category. It is called only after
     * getChannelCategory has attached this data set for a non-empty list.
     */
    @Override
    public String[] getSet() {
        String[] strings = new String[mChannelCategorys.size()];
        for (int i = 0; i < strings.length; i++) {
            strings[i] = mChannelCategorys.get(i).firstCategory.label;
        }
        return strings;
    }

    @Override
    public String[] getSet(int set) {
        String[] strings = new String[mChannelCategorys.get(set).secondCategorys.size()];
        for (int i = 0; i < strings.length; i++) {
            strings[i] = mChannelCategorys.get(set).secondCategorys.get(i).label;
        }
        return strings;
    }

    /**
     * Loads the channel categories, attaches this fragment as the picker data set and shows the
     * dialog. An empty result leaves the list empty, so the next tap fetches again.
     */
    public final void getChannelCategory() {
        RetrofitManager.getInstance().create(OrderService.class).getMiChannelCategory()
                .compose(new NetTransformer<>())
                .subscribe(new RxNetSubcriber<GetChannelCategoryResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        ((BaseActivity) Objects.requireNonNull(getActivity())).showLoading(null);
                    }

                    @Override
                    public void onNext(GetChannelCategoryResponse getChannelCategoryResponse) {
                        mChannelCategorys = getChannelCategoryResponse.channelCategorys;
                        if (!CollectionUtils.isEmpty(mChannelCategorys)) {
                            mChannelPicker.setDataSet(OrderInterruptFragment.this);
                            mChannelDialog.show();
                        }
                    }

                    @Override
                    public void onComplete() {
                        ((BaseActivity) getActivity()).hideLoading();
                    }

                    @Override
                    public void onError(String errorMsg) {
                        ((BaseActivity) getActivity()).hideLoading();
                        ToastUtils.toast(errorMsg);
                    }
                });
    }


    /**
     * Asks for confirmation before dialing the contact mobile from the options response.
     */
    public void callPhone() {
        new AlertDialog.Builder(getContext())
                .setTitle("提示")
                .setMessage("确认拨打电话吗?")
                .setNegativeButton("取消", null)
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        PhoneUtilsFragment.callPhone(getContext(), optResponse.contactMobile);
                    }
                })
                .show();
    }

    /**
     * Builds the tappable prompt above the audit screenshot. For orders where isKds() or isFlp()
     * is true, tapping the mobile number copies it and a second span copies partnerOrderNumber;
     * for other orders, tapping the number opens the callPhone confirmation.
     */
    public SpannableStringBuilder getKdsPrompt() {

        SpannableStringBuilder sb;
        if(mOrder != null && (mOrder.isKds() || mOrder.isFlp())){
            String platform = mOrder.isFlp() ? "飞利浦" : "凯迪仕";
            sb = new SpannableStringBuilder("请于现场联系");
            StyleUtils.addClickableSpan(sb, optResponse.contactMobile, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SystemUtils.copyToClipboard(getContext(), optResponse.contactMobile);
                    ToastUtils.toast("复制成功");
                }
            });
            sb.append(platform).append("技术人员微信反馈问题，反馈时附带GD开头的商户订单号，");
            StyleUtils.addClickableSpan(sb, "（点此复制商户订单号）", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SystemUtils.copyToClipboard(getContext(), mOrder.partnerOrderNumber);
                    ToastUtils.toast("复制成功");
                }
            });
            sb.append("反馈后于此上传平台确认处理方法的截图。");
        }else {
            sb = new SpannableStringBuilder("请于现场拨打");
            StyleUtils.addClickableSpan(sb, optResponse.contactMobile, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callPhone();
                }
            });

            sb.append("联系匠云平台，上传平台确认截图");
        }
        return sb;
    }


    /**
     * Form state shared between the layout bindings and onCommit. The picker dialog, the option
     * listeners and the dealResponse overloads write to it, and onCommit reads it to build the
     * request.
     */
    public static class OrderInterruptVM extends BaseObservable {
        public String videoPath;
        public InterruptOptionTypeVO mOption;
        public String note;
        public String contactMobile;
        public Context context;
        public Order mOrder;

        public String channelFirstCategoryId;     //渠道一级目录id
        public String channelFirstCategoryName;   //渠道一级目录名称
        public String channelSecondCategoryId;    //渠道二级目录id
        public String channelSecondCategoryName;  //渠道二级目录名称

        @Bindable
        public InterruptOptionTypeVO getOption() {
            return mOption;
        }

        /**
         * Notifies bindings that read the option, so sections that depend on its flags refresh
         * when the selection changes.
         */
        public void setOption(InterruptOptionTypeVO option) {
            mOption = option;
            notifyPropertyChanged(18);
        }

        @Bindable
        public String getNote() {
            return note;
        }

        /**
         * Notifies bound views through the same mechanism, so a restored note shows in the edit
         * field.
         */
        public void setNote(String note) {
            this.note = note;
            notifyPropertyChanged(17);
        }

        /**
         * Picks the audit screenshot title from the order type; it refreshes only because
         * dealResponse calls notifyChange after setting mOrder.
         */
        public String getAuditTitle() {
            if (mOrder != null && mOrder.isKds()) {
                return "凯迪仕技术人员确认截图：";
            }else if(mOrder != null && mOrder.isFlp()) {
                return "飞利浦技术人员确认截图：";
            } else {
                return "平台确认截图";
            }
        }

        /**
         * Builds the notice from a base sentence. For the two special order types the platform
         * name is replaced and the required screenshot wording is added; otherwise the platform
         * wording is used. The same penalty sentence is always appended.
         */
        public String getNoticeMsg() {
            String notice = "注意：若需补发备件再次上门安装，上传与匠云平台技术人员沟通的截图；若补发备件也无法安装，";
            if (mOrder != null && mOrder.isKds()) {
                notice = notice.replace("匠云", "凯迪仕");
                notice += "上传截图需要包含GD开头的商户订单号，同时包含“凯迪仕技术已确认无法安装，已登记”字样。";
            } else if(mOrder != null && mOrder.isFlp()) {
                notice = notice.replace("匠云", "飞利浦");
                notice += "上传截图需要包含GD开头的商户订单号，同时包含“飞利浦技术已确认无法安装，已登记”字样。";
            } else {
                notice += "上传截图需包含“匠云技术已确认无法安装，已登记”字样。";
            }
            notice += "请师傅按照要求严格执行，否则将不结算空跑费且将产生100元扣罚。";
            return notice;
        }
    }


}
