/*
 * Represents one service work order as received from the server, with public fields read directly
 * and many helpers that turn those fields into display text, visibility flags and click handlers
 * taking the clicked View. Most decisions hinge on statusCode, on the servingCode of the first
 * entry in products, and on substring or exact checks of authenticationMerchantName. Click
 * handlers take the Context from the View and either start a screen, open a route through Router,
 * or send a request. The note and assignment requests write the new values back into this object
 * and post a RefreshOrder event through EventManager. The award helpers build on each other:
 * checkPraiseAmountValid gates getAwardAmount, whose string feeds the award text builders.
 */
package com.quavora.artisan.response.vo;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.VolleyError;
import com.quavora.artisan.R;
import com.quavora.artisan.manager.NetworkManager;
import com.quavora.artisan.manager.OrderProcessor;
import com.quavora.artisan.net.OrderService;
import com.quavora.artisan.net.WebPage;
import com.quavora.artisan.request.ModifyOrderArtisanNoteRequest;
import com.quavora.artisan.response.PormotResponse;
import com.quavora.artisan.sparepart.net.bo.SendBackDetailBO;
import com.quavora.artisan.sparepart.net.vo.OrderSparePartsVO;
import com.quavora.artisan.ui.activity.OrderDetailActivity;
import com.quavora.artisan.ui.activity.order.OldProductListActivity;
import com.quavora.artisan.ui.activity.order.OrderInterruptActivity;
import com.quavora.artisan.ui.activity.order.SelectTimeActivity;
import com.quavora.artisan.ui.activity.order.map.ModifyOrderTagActivity;
import com.quavora.artisan.ui.activity.order.map.OrderMapActivity;
import com.quavora.artisan.ui.activity.score.ArtisanScoreDetailActivity;
import com.quavora.artisan.ui.activity.time.ChangeServingTimeActivity;
import com.quavora.artisan.ui.fragment.OrderCalendarFragment;
import com.quavora.artisan.ui.view.SelectTeamMemberView;
import com.quavora.artisan.utils.ColoredStringBuilder;
import com.quavora.artisan.utils.DataUtils;
import com.quavora.artisan.utils.DialogUtils;
import com.quavora.artisan.utils.PddCustomerDialHelper;
import com.quavora.artisan.utils.Router;
import com.quavora.artisan.utils.SystemUtils;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.manager.ArtisanAccount;
import com.quavora.common.manager.EventConsts;
import com.quavora.common.manager.EventManager;
import com.quavora.common.net.APIError;
import com.quavora.common.net.RetrofitManager;
import com.quavora.common.net.bus.ServiceCallBack;
import com.quavora.common.net.data.BaseResponse;
import com.quavora.common.utils.CollectionUtils;
import com.quavora.common.utils.ImageTools;
import com.quavora.common.utils.StringUtils;
import com.quavora.common.utils.StyleUtils;
import com.quavora.common.utils.ToastUtils;
import com.quavora.common.utils.ViewUtils;
import com.quavora.common.view.CalendarUtils;
import com.quavora.network.library.RequestListener;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Serializable, so a whole order can be written into an Intent or Bundle; Java serialization
 * succeeds only if every non-transient field's runtime value is serializable too.
 */
public class Order implements Serializable {

    public String orderId;
    public String orderNumber;
    public Address address;

    /**
     * A value of 0 in either appointment field makes getOrderTime return null, so 0 stands for an
     * unset appointment.
     */
    public long appointmentTimeBegin;
    public long appointmentTimeEnd;
    /**
     * Compared against APPLYING, APPLY_SUCCESS and APPLY_FAILED; APPLY_SUCCESS also turns the
     * appointment text red in getOrderTime.
     */
    public String timeModifyApplyStatusCode;
    /**
     * Parsed by getUserExpectDate as a date, one space, then two times joined by a hyphen;
     * checkInUserExpectTime depends on that shape, and an empty value makes
     * getTmallOrderUserModifyDesc return null.
     */
    public String userExpectTime;
    public String expectTime;

    /**
     * Drives most helpers; the codes checked include WAITING_COMMUNICATE, WAITING_SERVE,
     * COMPLETED, CANCELED and SERVING_QUALITY_ASSURANCE.
     */
    public String statusCode;
    public String statusName;
    public String orderStatusContent;
    public String orderStatusPrompt;
    public String orderStatusOperationPrompt;
    public boolean supportReAppoint;
    /**
     * Only the first element decides the order type in typeOfOrder, isMaintainingOrder and
     * isMeasurementOrder, while getServingIdSet and isWindowOrDoorMeasurement walk every element
     * and need a non-null list.
     */
    public ArrayList<Product> products;
    public String note;
    public boolean takingGoods;
    /**
     * Read as epoch milliseconds by getFinalAssignOrderTime through Calendar.setTimeInMillis; null
     * means no grab time, giving an empty string from showGrabOrderTime and null from
     * getFinalAssignOrderTime.
     */
    public Long grabingOrderTime;
    public Long grabOrderTimeStamp;
    public String artisanId;//师傅id
    public String artisanName; //师傅姓名
    public boolean pddOrder;//是否拼多多下来的单
    public Integer remainingSecondsToPayment;// 待金额确认失效时间(秒)
    public ArrayList<OrderSparePartsVO> orderSpareParts;
    public boolean customerPayment;
    public List<AdditionalFeeTypeVO> customerPayAdditionalFeeTypes;
    public boolean needCustomerPayAdditionFee;
    public BigDecimal totalIncomeAmount;
    public List<OrderTags> orderTags;
    public String customerName;
    public String customerMobile;
    public String authenticationMerchantName;
    public String merchantId;
    public boolean merchantCanUsedVane;
    public boolean sparePartsCityOrder;
    public List<SparePartsDeliveryVO> sparePartsDeliveryList;
    public boolean tmallNotSelfArtisan;
    public String agentChargeQrCodeUrl;
    public String agentChargeMobile;
    /**
     * Drives the agent-charge container, which is shown only when this is non-null and above zero;
     * showAgentChargeAmountText formats it.
     */
    public BigDecimal agentChargeAmount2;

    public List<String> faultCodes;
    public boolean proprietaryMerchantCreated;
    public boolean sparePartsSendBack;
    /**
     * Source for all three send-back text builders and for getSparePartsSendBackFittings; a null
     * or empty list yields null text and an empty list respectively.
     */
    public List<OrderSparePartsSendBackVO> sparePartsSendBackVOS;
    public List<OrderLogisticsTrajectoryVO> expressDeliveryInfos;
    public List<OrderLogisticsTrajectoryVO> reissuePartsInfos;
    public CounterVaneUsedApplyVO counterVaneUsedApplyVO;
    public double artisanRecommendAmountConfig;
    public String yunDingOrderProcessName;
    public ArtisanExtraChargeTypeApplyStatusVO extraChargeApplyVO;
    public ArrayList<String> processMethodCodes;
    public String customerPrivateMobile;
    public String customerPrivateExtNumber;
    public boolean praiseAwardOrder;
    /**
     * Must be positive, with praiseAwardOrder set, for any praise-award text to appear; see
     * checkPraiseAmountValid.
     */
    public BigDecimal artisanPraiseAmountConfig;
    public BigDecimal batteryAwardAmountConfig;//电池回收技能奖项金额
    public boolean needConfirmDoorInfo;
    public boolean oldPartBackToMerchant;// 旧件带回商户
    public String estimatedDeliveryDay;
    public boolean conformVisitCondition;// 是否符合回访条件
    public String settlementDate; // 技师结算时间
    /**
     * Only the value 2 is checked: it appends an offline-settlement note after the service fee in
     * getOrderAmountStr.
     */
    public int settlementType; // 技师线上线下结算（2=商户线下结算）
    public String artisanAcceptanceJson;
    public String artisanNote; // 技师对工单的备注
    public boolean customerReminder; //是否提醒用户回访
    public Integer qualityAssuranceDays; //质保期天数
    public List<OrderDoorCareVO> doorCares; //厂家关怀短信
    public Integer artisanServiceTotalScore; //服务总评分
    public double agentChargeAmount;

    public ArrayList<HaiKangChargeItemInfo> haikangChargeItems;
    public String orderVerificationMethod; //工单校验方式。
    public boolean urgentMaintainOrder;//加急维修工单
    public boolean urgencyService;
    public boolean autoAssignOrder;//自动派单
    public OrderArtisanGuideTagVO orderArtisanGuideTag;
    public List<ArtisanIncomeDetailVO> incomeDetail;
    public boolean tmallOrder;
    public boolean needTmallSign;
    public boolean refactoringActivities;
    public long timeoutEndTime;
    public boolean needUploadTmallEnv;
    public boolean needUploadBoxPic;
    public boolean needServiceVideo;
    public boolean needReminderCheck;
    public boolean artisanNeedExam;
    public boolean oneselfInstall;
    public boolean takingProduct;
    public boolean easyInstall;
    public boolean showChangeDialog;

    public boolean sparePartsCorrect;//配件纠错
    public boolean extendWarrantyOrder;//是否展示订单延保

    public boolean orderTimeOut;//订单是否超时

    public boolean agentCharge;//是否是代收货款工单

    /**
     * Splits userExpectTime at spaces into date and hour range, splits the range at the hyphen,
     * and joins the date with the first time for the start or the second time for the end before
     * parsing with DataUtils.toDateByStr3. A null value throws NullPointerException; text without
     * a space throws ArrayIndexOutOfBoundsException, as does asking for the end when the range has
     * no hyphen.
     */
    public Date getUserExpectDate(boolean beginDate) {
        String[] arr = userExpectTime.split(" "); //例：2024-04-12 08:00-10:00
        String timeStr = arr[0];//日期
        String[] hourStrArr = arr[1].split("-");
        if (beginDate) {
            return DataUtils.toDateByStr3(timeStr + " " + hourStrArr[0]);
        } else {
            return DataUtils.toDateByStr3(timeStr + " " + hourStrArr[1]);
        }
    }

    /**
     * Both bounds are inclusive: with a window of 08:00 to 10:00 on the current day, a call at
     * exactly 10:00 returns true and one at 10:01 returns false. It inherits every parsing rule of
     * getUserExpectDate.
     */
    public boolean checkInUserExpectTime() {
        Calendar beginCalendar = Calendar.getInstance();
        beginCalendar.setTime(getUserExpectDate(true));
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTime(getUserExpectDate(false));

        Calendar nowCalendar = Calendar.getInstance();
        return nowCalendar.compareTo(beginCalendar) >= 0 && nowCalendar.compareTo(endCalendar) <= 0;
    }

    /**
     * False only during WAITING_COMMUNICATE; any other code, null included, shows the time.
     */
    public boolean showCustomerAppointTime() {
        return !"WAITING_COMMUNICATE".equals(statusCode);
    }

    //天猫工单改约结果描述
    public String getTmallOrderUserModifyDesc() {
        // Without a user-expected time there is nothing to describe; status codes other than the
        // three below, null included, also give null.
        if (TextUtils.isEmpty(userExpectTime)) {
            return null;
        }

        String desc = null;
        if (TextUtils.equals(timeModifyApplyStatusCode, "APPLYING")) {
            desc = "改约结果：未改约成功，需客户在购买平台同意后可改约成功";
        } else if (TextUtils.equals(timeModifyApplyStatusCode, "APPLY_SUCCESS")) {
            desc = "改约结果：改约成功";
        } else if (TextUtils.equals(timeModifyApplyStatusCode, "APPLY_FAILED")) {
            desc = "改约结果：未改约成功，需客户在购买平台同意后可改约成功";
        }

        return desc;
    }

    public String showGrabOrderTime() {
        if (grabingOrderTime == null) {
            return "";
        }

        return DataUtils.format(grabingOrderTime);
    }

    /**
     * Returns true only when both customerMobile and customerPrivateMobile are null or empty.
     */
    public boolean showCustomerInfo() {
        return TextUtils.isEmpty(customerMobile) && TextUtils.isEmpty(customerPrivateMobile);
    }

    public boolean showCustomerPrivateExtNumber() {
        return TextUtils.isEmpty(customerPrivateExtNumber);
    }

    /**
     * The private number takes priority and is only trimmed; the plain number is trimmed and has
     * inner spaces removed, so " 12 34 " becomes "1234". If both are null the plain branch throws
     * NullPointerException.
     */
    public String showCustomerMobile() {
        String customerMobile = this.customerMobile;
        if (!TextUtils.isEmpty(customerPrivateMobile)) {
            return customerPrivateMobile.trim();
        }
        return customerMobile.trim().replace(" ", "");
    }

    /**
     * Builds the fee line from two optional parts joined by a plus sign. The service fee appears
     * when totalIncomeAmount is non-null and non-zero, with an offline suffix for settlementType
     * 2. The praise award follows in red when praiseAwardOrder is set and getAwardAmount is not
     * "0". For example an income of 120 with type 2 and an award string of "15" gives the fee
     * 120.00 plus the suffix, then "+" and the red award 15. If neither part applies, the builder
     * is empty.
     */
    public SpannableStringBuilder getOrderAmountStr() {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        if (totalIncomeAmount != null && totalIncomeAmount.doubleValue() != 0) {
            ssb.append(String.format(Locale.CHINA, "服务费¥%.2f", totalIncomeAmount));
            if (settlementType == 2) {
                ssb.append("(线下结算)");
            }
        }
        String awardAmountStr = getAwardAmount();
        if (praiseAwardOrder && !"0".equals(awardAmountStr)) {
            if (ssb.length() > 0) {
                ssb.append("+");
            }
            StyleUtils.textColor(ssb, "好评奖¥" + awardAmountStr, Color.RED);
        }
        return ssb;
    }

    /**
     * True when getOrderAmountStr produced nothing; it rebuilds the whole string on each call.
     */
    public boolean showOrderAmount() {
        return getOrderAmountStr().length() == 0;
    }

    public String partnerOrderNumber;//合作商编号
    public boolean authenticationMerchantOrder;//是否认证商户工单
    public String customerId;

    public boolean showPartnerOrderContainer() {
        return !TextUtils.isEmpty(partnerOrderNumber);
    }

    public void copyPartnerOrderNum(@NonNull View view) {
        SystemUtils.copyToClipboard(view.getContext(), partnerOrderNumber);
        ToastUtils.toast("复制成功");
    }

    /**
     * Returns null unless both ends are set; once a reschedule has succeeded the formatted range
     * is wrapped in a builder and colored red, otherwise the plain string comes back.
     */
    public CharSequence getOrderTime() {
        if (appointmentTimeBegin == 0 || appointmentTimeEnd == 0) {
            return null;
        }
        String str = DataUtils.format(appointmentTimeBegin, appointmentTimeEnd);
        if (TextUtils.equals(timeModifyApplyStatusCode, "APPLY_SUCCESS")) {
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            StyleUtils.textColor(ssb, str, Color.RED);
            return ssb;
        }
        return str;
    }

    public CharSequence getFullAddress() {
        return OrderProcessor.getAddress(address, statusCode);
    }


    public String getArtisanScore() {
        if (artisanServiceTotalScore != null) {
            return artisanServiceTotalScore + "分";
        }
        return null;
    }

    /**
     * Limited to leader accounts and to orders still waiting for contact or service.
     */
    public boolean showAssignBtn() {
        return ArtisanAccount.getInstance().isLeader() && !isHistory() && (("WAITING_COMMUNICATE".equals(statusCode) || "WAITING_SERVE".equals(statusCode)));
    }

    /**
     * The quality-assurance state replaces the server prompt with text built from
     * qualityAssuranceDays and settlementDate; every other status returns orderStatusPrompt
     * unchanged.
     */
    public String getOrderPrompt() {
        if (TextUtils.equals(statusCode, "SERVING_QUALITY_ASSURANCE")) {
            return "该工单质保期" + qualityAssuranceDays + "天，结算日期：" + settlementDate + "(有待回收旧件时，完成回收才可结算)";
        }
        return orderStatusPrompt;
    }

    /**
     * Never returns null: a null or empty note becomes an empty string, so toModifyArtisanNote can
     * prefill its field and compare the trimmed input directly.
     */
    public String getArtisanNote() {
        if (!TextUtils.isEmpty(artisanNote)) {
            return artisanNote.trim();
        }
        return "";
    }

    public String getProcessName() {
        return OrderProcessor.getStatusName(this);
    }

    /**
     * Service-provider accounts get no label; otherwise the send-back check wins over the
     * interrupt check when both hold. onLeftProcessBtnClicked repeats the two checks in the same
     * order so the action matches the label.
     */
    public String getLeftProcessName() {
        if (!ArtisanAccount.getInstance().isServiceProvider()) {
            if (OrderProcessor.showSendBackBtn(oldPartBackToMerchant, statusCode)) {
                return "旧件回寄";
            }
            if (OrderProcessor.showOrderInterruptBtn(products, statusCode)) {
                return "无法完工反馈问题";
            }
        }
        return null;
    }

    public void onLeftProcessBtnClicked(@NonNull View view) {
        if (OrderProcessor.showSendBackBtn(oldPartBackToMerchant, statusCode)) {
            OldProductListActivity.start(view.getContext(), orderId, products);
        } else if (OrderProcessor.showOrderInterruptBtn(products, statusCode)) {
            OrderInterruptActivity.start(view.getContext(), orderId);
        }
    }

    public boolean canceled() {
        return TextUtils.equals("CANCELED", statusCode);
    }

    /**
     * Passes the result of isHistory to the detail screen as its boolean argument.
     */
    public void toDetailPage(@NonNull View view) {
        if (isHistory()) {
            OrderDetailActivity.start(view.getContext(), orderId, true);
        } else {
            OrderDetailActivity.start(view.getContext(), orderId, false);
        }
    }

    public void toModifyTag(@NonNull View view) {
        ModifyOrderTagActivity.start(view.getContext(), this);
    }

    /**
     * Finished orders are COMPLETED or CANCELED; toDetailPage, showAssignBtn and
     * toArtisanScorePage all depend on this flag.
     */
    public boolean isHistory() {
        return TextUtils.equals(statusCode, "COMPLETED") || TextUtils.equals(statusCode, "CANCELED");
    }

    //判断是否是云米的单子
    public boolean isYunMiOrder() {
        // Exact match on the merchant name, whereas isKds, isLuKe and similar checks use contains,
        // so a longer name passes those but not this one.
        return !TextUtils.isEmpty(authenticationMerchantName) && authenticationMerchantName.equals("云米");
    }

    // 云丁公寓
    public boolean isYunDingApartmentOrder() {
        return !TextUtils.isEmpty(authenticationMerchantName) && authenticationMerchantName.equals("云丁公寓");
    }

    public void toAwardPage(@NonNull View view) {
        Router.toAwardPage(view.getContext(), orderId, authenticationMerchantName, merchantId);
    }

    /**
     * Adds orderId and artisanId as parameters to the WebPage.RE_ORDER route before opening it; a
     * null artisanId is still put into the map.
     */
    public void toReOrderPage(@NonNull View view) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("orderId", orderId);
        paramMap.put("artisanId", artisanId);
        Router.open(Router.addParam(WebPage.RE_ORDER, paramMap));
    }

    public void toPolicyPage(@NonNull View view) {
        Router.open(isLuKe() ? "https://docs.example/policy" : WebPage.BOOT_INSURANCE);
    }

    /**
     * Orders that support re-appointment go to the time picker with this whole order; others open
     * the serving-time change screen with only the id.
     */
    public void toChangeTimePage(@NonNull View view) {
        if (supportReAppoint) {
            SelectTimeActivity.start(view.getContext(), this, false);
        } else {
            ChangeServingTimeActivity.start(view.getContext(), orderId);
        }
    }

    public void toMapPage(@NonNull View view) {
        Router.jumpToMapApp(view.getContext(), address);
    }

    /**
     * During WAITING_COMMUNICATE the map screen opens at once with no dialog. Otherwise a
     * confirmation dialog appears, telling the user to dial the extension after connecting when
     * the order is not pddOrder and customerPrivateExtNumber is set; confirming runs callPhone.
     */
    public void toCallPhone(@NonNull View view) {
        final Context context = view.getContext();
        if ("WAITING_COMMUNICATE".equals(statusCode)) {
            OrderMapActivity.start(context, orderId);
            return;
        }
        String title = "提示";
        String msg;
        if (!pddOrder && !TextUtils.isEmpty(customerPrivateExtNumber)) {
            msg = "请在接通后根据提示输入分机号:" + customerPrivateExtNumber;
        } else {
            msg = "确认拨打电话吗?";
        }

        new AlertDialog.Builder(context).setTitle(title).setMessage(msg).setPositiveButton("确认", (dialog, which) -> {
            callPhone(context);
        }).setNegativeButton("取消", null).show();
    }

    /**
     * Posts an AutoAssignOrderFeedBackEvent carrying CONTACT_CUSTOMER before acting, then repeats
     * the WAITING_COMMUNICATE check because this public method can be reached without toCallPhone;
     * in other states dialing is handed to PddCustomerDialHelper with this order.
     */
    public void callPhone(Context context) {
        // 埋点
        EventConsts.BaseEvent<String> event = new EventConsts.AutoAssignOrderFeedBackEvent();
        event.setData("CONTACT_CUSTOMER");
        EventManager.getInstance().post(event);
        if (TextUtils.equals("WAITING_COMMUNICATE", statusCode)) {
            OrderMapActivity.start(context, orderId);
        } else {
            PddCustomerDialHelper.callCustomer(context, this);
        }
    }

    public void toImagePage(@NonNull View view, String url) {
        ImageTools.preview(view.getContext(), url);
    }

    public void toModifyArtisanNote(@NonNull View view) {
        // The dialog is not cancelable, so only its two buttons can close it.
        View contentView = LayoutInflater.from(view.getContext()).inflate(R.layout.dialog_artisan_note, null, false);
        final EditText editText = contentView.findViewById(R.id.et_content);
        editText.setText(getArtisanNote());

        new AlertDialog.Builder(view.getContext()).setView(contentView).setCancelable(false).setNegativeButton("关闭", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setPositiveButton("提交", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Trimmed input equal to the stored note sends nothing; the dialog still closes
                // because AlertDialog buttons dismiss it by default.
                final String content = editText.getText().toString().trim();
                if (content.equals(getArtisanNote())) {
                    return;
                }
                RetrofitManager.getInstance().create(OrderService.class).modifyOrderArtisanNote(new ModifyOrderArtisanNoteRequest(orderId, content)).enqueue(new ServiceCallBack<BaseResponse>() {
                    @Override
                    public void success(@NonNull BaseResponse response) {
                        ToastUtils.toast("保存成功！");
                        // The stored note changes only after the server accepts it, then a
                        // RefreshOrder event carries this order to subscribers; on error the
                        // stored note stays as it was.
                        artisanNote = content;
                        EventConsts.BaseEvent<Object> event = new EventConsts.RefreshOrder();
                        event.setData(Order.this);
                        EventManager.getInstance().post(event);
                    }

                    @Override
                    public void error(@NonNull APIError error) {
                        ToastUtils.toast("保存失败！" + error.message);
                    }
                });
            }
        }).show();
    }

    public void toArtisanScorePage(@NonNull View view) {
        ArtisanScoreDetailActivity.start(view.getContext(), orderId, isHistory());
    }

    public void toProcessorPage(@NonNull View view) {
        OrderProcessor.operateOrder(view.getContext(), this);
    }

    public void toLeftProcessPage(@NonNull View view) {
        //跳转至旧配件列表页面
        OldProductListActivity.start(view.getContext(), orderId, products);
    }

    /**
     * Compares with "0", the value getAwardAmount returns when no positive award exists, to choose
     * between the amount message and a generic one.
     */
    public String getAwardStr() {
        String str = getAwardAmount();
        if (!"0".equals(str)) {
            return String.format(Locale.CHINA, "引导客户在购买平台好评并于此上传好评图片可获得最高每单%s元奖励！", str);
        } else {
            return "客户传好评，师傅得奖励 >>";
        }
    }

    public String getAwardAmount() {
        return getAwardAmount(true);
    }

    /**
     * Starts from artisanPraiseAmountConfig only if checkPraiseAmountValid accepts it, adds
     * batteryAwardAmountConfig when present and showBattery is true, and formats the sum with
     * StringUtils.price if it is above zero. For example praise 10 and battery 5 give price(15)
     * with showBattery true and price(10) with it false. A praise of 0 gives "0" even with a
     * positive battery amount, and a negative battery amount that brings the sum to zero or below
     * also gives "0".
     */
    public String getAwardAmount(boolean showBattery) {
        if (!checkPraiseAmountValid(artisanPraiseAmountConfig)) {
            return "0";
        }
        BigDecimal amount = artisanPraiseAmountConfig;
        if (batteryAwardAmountConfig != null && showBattery) {
            amount = amount.add(batteryAwardAmountConfig);
        }
        if (amount.compareTo(BigDecimal.ZERO) == 1) {
            return StringUtils.price(amount);
        } else {
            return "0";
        }
    }

    public boolean showKdsSpecialLock() {
        // isInstall returns false for a null or empty products list, so the short-circuit
        // guarantees products.get(0) exists before its name is read.
        return isKds() && isInstall() && products.get(0).name.toUpperCase().contains("K20 PRO MAX");
    }

    public boolean showKdsSpecialLock2() {
        return isKds() && isInstall() && products.get(0).name.toUpperCase().contains("DK01");
    }

    public boolean mingMenInstallOrder() {
        return !TextUtils.isEmpty(authenticationMerchantName) && authenticationMerchantName.contains("名门") && isInstall();
    }

    public boolean isInstall() {
        return typeOfOrder("INSTALL");
    }

    public boolean isKds() {
        if (!TextUtils.isEmpty(authenticationMerchantName)) {
            return authenticationMerchantName.contains("凯迪仕");
        }
        return false;
    }

    /**
     * Returns null without a valid praise amount; otherwise the middle phrase depends on
     * showKdsSpecialLock, and the amount shown in red is the combined value from getAwardAmount,
     * battery included.
     */
    public SpannableStringBuilder showAwardTotalAmountStr() {
        if (!checkPraiseAmountValid(artisanPraiseAmountConfig)) {
            return null;
        }

        SpannableStringBuilder ssb = new SpannableStringBuilder("上传购买渠道好评截图（");
        if (showKdsSpecialLock()) {
            ssb.append("帮助客户联网成功并上传好评可");
        } else {
            ssb.append("师傅");
        }
        ssb.append("获得");
        String amount = getAwardAmount();
        StyleUtils.textColor(ssb, amount + "元", Color.RED);
        ssb.append("奖励）");
        return ssb;
    }

    public String showAwardConfigAmountStr() {
        if (!checkPraiseAmountValid(artisanPraiseAmountConfig)) {
            return null;
        }
        // Shows only the praise part, unlike getAwardAmount, which adds the battery amount.
        return String.format("此奖项%s元", StringUtils.price(artisanPraiseAmountConfig));
    }

    public String showBatteryAmountStr() {
        // Because checkPraiseAmountValid also requires praiseAwardOrder, this text is null on
        // orders without the praise award even when the battery amount is positive.
        if (!checkPraiseAmountValid(batteryAwardAmountConfig)) {
            return null;
        }
        return String.format("此奖项%s元", StringUtils.price(batteryAwardAmountConfig));
    }

    public boolean checkPraiseAmountValid(BigDecimal value) {
        // Null, zero and negative amounts all fail, as does any amount on an order without
        // praiseAwardOrder.
        return praiseAwardOrder && value != null && value.compareTo(BigDecimal.ZERO) > 0;
    }

    public boolean isLuKe() {
        return !TextUtils.isEmpty(authenticationMerchantName) && authenticationMerchantName.contains("鹿客");
    }

    public boolean isYingShi() {
        return !TextUtils.isEmpty(authenticationMerchantName) && authenticationMerchantName.contains("萤石");
    }

    public boolean isFlp() {
        return !TextUtils.isEmpty(authenticationMerchantName) && authenticationMerchantName.contains("飞利浦");
    }

    public String getExtendStr() {
        // Amounts at or below 0.00001, zero included, take the generic text; above it, isLuKe
        // orders get a fixed range message and all others get the configured amount, for example
        // 20 formatted through StringUtils.price.
        if (artisanRecommendAmountConfig > 0.00001) {
            if (isLuKe()) {
                return "推荐延保服务，获得30-60元现金奖励>>";
            }
            return String.format(Locale.CHINA, "推荐延保服务，获得%s元现金奖励 >>", StringUtils.price(artisanRecommendAmountConfig));
        } else {
            return "推荐延保服务，获得奖励分成 >>";
        }
    }

    /**
     * Needs a live BaseActivity behind the view. The confirm button assigns the member picked in
     * the view and does nothing when none is picked; a selection reported through the view's
     * OnMemberSelectedListener instead closes the dialog and opens that member's calendar.
     * setChooseMember preselects the current artisanId after the dialog is shown.
     */
    public void onAssignOrderClicked(@NonNull View view) {
        Activity activity = ViewUtils.getActivityFromView(view);
        if (!(activity instanceof BaseActivity) || activity.isFinishing()) {
            return;
        }
        SelectTeamMemberView selectTeamMemberView = new SelectTeamMemberView(activity);
        AlertDialog dialog = new AlertDialog.Builder(activity).setTitle("分配工单").setView(selectTeamMemberView).setNegativeButton("取消", null).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                MemberVO memberVO = selectTeamMemberView.getSelectedMember();
                if (memberVO == null) {
                    return;
                }
                assignOrder(memberVO, view);
            }
        }).create();
        dialog.show();
        selectTeamMemberView.setChooseMember(artisanId);
        selectTeamMemberView.setOnOptionBtnClickedListener(new SelectTeamMemberView.OnMemberSelectedListener() {
            @Override
            public void onMemberSelected(MemberVO memberVO) {
                if (memberVO != null) {
                    dialog.dismiss();
                    showMemberCalendar(memberVO, view);
                }
            }
        });
    }

    /**
     * Adds the calendar fragment on top of android.R.id.content, the window's content root,
     * without a back-stack entry; commitAllowingStateLoss lets the commit go through even after
     * the activity has saved its state.
     */
    private void showMemberCalendar(@NonNull MemberVO memberVO, @NonNull View view) {
        OrderCalendarFragment fragment = OrderCalendarFragment.newInstance(memberVO);
        Activity activity = ViewUtils.getActivityFromView(view);
        if (activity instanceof BaseActivity) {
            FragmentTransaction ft = ((BaseActivity) activity).getSupportFragmentManager().beginTransaction();
            ft.add(android.R.id.content, fragment);
            ft.commitAllowingStateLoss();
        }
    }

    /**
     * Loading is shown before the request and hidden on both outcomes. Only on success are
     * artisanId and artisanName replaced with the member's, followed by a RefreshOrder event with
     * no data attached; failures go to NetworkManager.HandleNetworkException and leave both fields
     * unchanged.
     */
    private void assignOrder(@NonNull MemberVO member, @NonNull View view) {
        Activity activity = ViewUtils.getActivityFromView(view);
        if (!(activity instanceof BaseActivity) || activity.isFinishing()) {
            return;
        }
        final BaseActivity finalBaseActivity = (BaseActivity) activity;
        finalBaseActivity.showLoading(null);
        NetworkManager.getInstance().assignOrder(orderId, member.artisanId, member.artisanName, member.artisanMobile, new RequestListener<com.quavora.network.library.BaseResponse>() {
            @Override
            public void onSuccess(com.quavora.network.library.BaseResponse response) {
                finalBaseActivity.hideLoading();
                ToastUtils.toast("分配成功");
                artisanId = member.artisanId;
                artisanName = member.artisanName;
                EventManager.getInstance().post(new EventConsts.RefreshOrder());
            }

            @Override
            public void onFailed(VolleyError error) {
                finalBaseActivity.hideLoading();
                NetworkManager.HandleNetworkException(error);
            }
        });
    }

    /**
     * Reschedule label only for WAITING_SERVE; null in every other state.
     */
    public String getServingTimeBtnDesc() {
        if (!"WAITING_SERVE".equals(statusCode)) {
            return null;
        }
        return "改约";
    }

    /**
     * The view's tag must hold the prompt code as a String: a null tag returns early and any other
     * type throws ClassCastException. The fetched prompt text is shown in a dialog, and errors go
     * through ToastUtils.toastMiddle.
     */
    public void onTagClicked(@NonNull View view) {
        String propmtCode = (String) view.getTag();
        if (propmtCode == null) {
            return;
        }
        Activity activity = ViewUtils.getActivityFromContext(view.getContext());
        if (!(activity instanceof BaseActivity)) {
            return;
        }
        BaseActivity baseActivity = (BaseActivity) activity;
        RetrofitManager.getInstance().create(OrderService.class)
                .getTagMsg(propmtCode).enqueue(new ServiceCallBack<PormotResponse>() {
                    @Override
                    public void success(@NonNull PormotResponse tagMsg) {
                        DialogUtils.show(view.getContext(), tagMsg.propmtText, null);
                    }

                    @Override
                    public void error(@NonNull APIError error) {
                        ToastUtils.toastMiddle(error.message);
                    }
                });
    }

    /**
     * Collects categoryServingId from every product into a LinkedHashSet, which drops duplicates
     * but keeps first-seen order, so ids A, B, A give [A, B]. A null products list throws
     * NullPointerException.
     */
    public ArrayList<String> getServingIdSet() {
        LinkedHashSet<String> arrayList = new LinkedHashSet<>();
        for (SimpleProduct product : products) {
            arrayList.add(product.categoryServingId);
        }

        return new ArrayList<>(arrayList);
    }

    /**
     * True as soon as any product is a measurement on a door or window; servingCode.equals throws
     * if a product has a null servingCode.
     */
    public boolean isWindowOrDoorMeasurement() {
        for (SimpleProduct product : products) {
            if (product.servingCode.equals("MEASUREMENT") && (product.isDoorProduct() || product.isWindowProduct())) {
                return true;
            }
        }
        return false;
    }

    public boolean maintainAndDetectionOrder() {
        return typeOfOrder("DETECTION") || isMaintainingOrder();
    }

    /**
     * Looks only at the first product; a null or empty list gives false rather than throwing,
     * which isInstall-based checks rely on before calling products.get(0).
     */
    public boolean typeOfOrder(String servingCode) {
        return !CollectionUtils.isEmpty(products) && TextUtils.equals(products.get(0).servingCode, servingCode);
    }

    public boolean isMaintainingOrder() {
        if (CollectionUtils.isEmpty(products)) {
            return false;
        }

        String servingCode = products.get(0).servingCode;
        // Three serving codes count as maintenance; a null code matches none of them.
        return "MAINTAINING".equals(servingCode) || "REPLACE_LOCK".equals(servingCode) || "NOT_QUAVORA_INSTALL".equals(servingCode);
    }

    public boolean isMeasurementOrder() {
        if (CollectionUtils.isEmpty(products)) {
            return false;
        }

        return "MEASUREMENT".equals(products.get(0).servingCode);
    }

    public boolean showContactLine() {
        return statusCode != null && "WAITING_COMMUNICATE".equals(statusCode);
    }

    /**
     * When the server sent no tag, returns a fresh object on each call without storing it;
     * otherwise it overwrites three fields of the stored tag in place, so callers holding that
     * object see the refreshed values.
     */
    public OrderArtisanGuideTagVO getOrderArtisanGuideTagVO() {
        if (orderArtisanGuideTag == null) {
            OrderArtisanGuideTagVO orderArtisanGuideTagVO = new OrderArtisanGuideTagVO();
            orderArtisanGuideTagVO.assignOrderTime = getFinalAssignOrderTime();
            orderArtisanGuideTagVO.urgentOrder = urgentMaintainOrder;
            orderArtisanGuideTagVO.autoAssignOrder = autoAssignOrder;
            return orderArtisanGuideTagVO;
        }
        orderArtisanGuideTag.assignOrderTime = getFinalAssignOrderTime();
        orderArtisanGuideTag.urgentOrder = urgentMaintainOrder;
        orderArtisanGuideTag.autoAssignOrder = autoAssignOrder;
        return orderArtisanGuideTag;
    }

    /**
     * Moves grab times outside the 08:00 to 20:00 window to the next 8 o'clock slot unless the
     * order is urgent. A grab at 14:30 is returned unchanged; at 06:15 the hour becomes 8 on the
     * same day; at 21:30, and at 20:00 itself, the day advances by one before the hour is set to
     * 8.
     */
    public Calendar getFinalAssignOrderTime() {
        if (grabingOrderTime == null) {
            return null;
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(grabingOrderTime);
        if (urgentMaintainOrder) {
            return calendar;
        }
        // The hour is read before CalendarUtils.clearHour so the same-day or next-day decision
        // uses the original time.
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        if (hour < 20 && hour >= 8) {
            return calendar;
        }

        //计算为8点
        CalendarUtils.clearHour(calendar);
        if (hour >= 20) {
            calendar.add(Calendar.DATE, 1);
        }
        calendar.set(Calendar.HOUR_OF_DAY, 8);
        return calendar;
    }

    public CharSequence getSendBackFittings() {
        return getSendBackFittings(true);
    }

    public CharSequence getSendBackPlatformWithoutStatus() {
        return getSendBackFittings2(false,false);
    }

    public CharSequence getSendBackArtisanWithoutStatus() {
        return getSendBackFittings2(false,true);
    }

    /**
     * Each line holds the name, an optional SN suffix built from StringUtils.getLast2Char, then
     * "*" and the amount; withStatus adds a red status that reads as sent back only for
     * ALL_RECEIVED. Each line, the last included, ends with a newline.
     */
    public CharSequence getSendBackFittings(boolean withStatus) {
        if (CollectionUtils.isEmpty(sparePartsSendBackVOS)) {
            return null;
        }

        ColoredStringBuilder cvb = new ColoredStringBuilder();
        for (OrderSparePartsSendBackVO vo : sparePartsSendBackVOS) {
            cvb.append(vo.sparePartsName);
            String sn = TextUtils.isEmpty(vo.sparePartsSn) ? null : String.format(Locale.CHINA, "(SN尾号:%s)", StringUtils.getLast2Char(vo.sparePartsSn));
            cvb.append(sn);
            cvb.append("*");
            cvb.append(String.valueOf(vo.amount));
            if (withStatus) {
                cvb.append("    ");
                cvb.append(TextUtils.equals(vo.statusCode, "ALL_RECEIVED") ? "状态：已寄回" : "状态：未寄回", Color.RED);
            }
            cvb.append("\n");
        }

        return cvb.build();
    }

    /**
     * Same layout as getSendBackFittings, but filtered by creator: with isArtisan true only items
     * whose creatorTypeCode is ARTISAN are kept, and with false every other item is kept,
     * including those with a null creator. A non-empty list therefore does not guarantee any line.
     */
    public CharSequence getSendBackFittings2(boolean withStatus,boolean isArtisan) {
        if (CollectionUtils.isEmpty(sparePartsSendBackVOS)) {
            return null;
        }

        ColoredStringBuilder cvb = new ColoredStringBuilder();
        for (OrderSparePartsSendBackVO vo : sparePartsSendBackVOS) {
            if((!"ARTISAN".equals(vo.creatorTypeCode)&&isArtisan)||("ARTISAN".equals(vo.creatorTypeCode)&&!isArtisan)){
                continue;
            }
            cvb.append(vo.sparePartsName);
            String sn = TextUtils.isEmpty(vo.sparePartsSn) ? null : String.format(Locale.CHINA, "(SN尾号:%s)", StringUtils.getLast2Char(vo.sparePartsSn));
            cvb.append(sn);
            cvb.append("*");
            cvb.append(String.valueOf(vo.amount));
            if (withStatus) {
                cvb.append("    ");
                cvb.append(TextUtils.equals(vo.statusCode, "ALL_RECEIVED") ? "状态：已寄回" : "状态：未寄回", Color.RED);
            }
            cvb.append("\n");
        }

        return cvb.build();
    }

    /**
     * Maps each send-back record into an editable form object. Items created by MERCHANT or
     * PLATFORM, or already ALL_RECEIVED, are marked cannotModify, and needSN follows whether an SN
     * exists. Each record needs non-null categoryType, id and creatorTypeCode, or this throws
     * NullPointerException.
     */
    public ArrayList<SendBackDetailBO> getSparePartsSendBackFittings() {
        ArrayList<SendBackDetailBO> list = new ArrayList<>();
        if (CollectionUtils.isEmpty(sparePartsSendBackVOS)) {
            return list;
        }

        for (OrderSparePartsSendBackVO vo : sparePartsSendBackVOS) {
            SendBackDetailBO bo = new SendBackDetailBO();
            // Adding before filling is harmless because the list holds the same reference that the
            // following lines fill.
            list.add(bo);
            bo.sparePartsId = vo.sparePartsId;
            bo.sparePartsName = vo.sparePartsName;
            bo.sparePartsSn = vo.sparePartsSn;
            bo.secondCategoryId = vo.categoryType.id;
            bo.secondCategoryCode = vo.categoryType.code;
            bo.specification = vo.sparePartsSpecification;
            bo.number = vo.amount;
            bo.sendBackId = vo.id.toString();
            bo.needSN = !TextUtils.isEmpty(vo.sparePartsSn);
            if (vo.creatorTypeCode.equals("MERCHANT") || vo.creatorTypeCode.equals("PLATFORM") || "ALL_RECEIVED".equals(vo.statusCode)) {
                bo.cannotModify = true;
            }
        }

        return list;
    }

    /**
     * Service-provider accounts never see the container. Otherwise the first product's
     * isNotMonitoringProduct() must be true and the order must be in one of five in-service
     * states, where merchantCanUsedVane decides; products must be non-empty here.
     */
    public boolean showVaneContainer() {
        if (ArtisanAccount.getInstance().isServiceProvider()) {
            return false;
        }
        if (!products.get(0).isNotMonitoringProduct()) {//监控类产品
            return false;
        }

        if ("WAITING_ENV_CHECK".equals(statusCode) //待环境检测
                || "WAITING_CONSTRUCT".equals(statusCode) //待施工
                || "WAITING_CUSTOMER_ACCEPT".equals(statusCode) //待客户验收
                || "WAITING_CUSTOMER_PAY".equals(statusCode) //待用户结算
                || "SERVING_QUALITY_ASSURANCE".equals(statusCode) //质保期内
        ) {
            return merchantCanUsedVane;
        }
        return false;
    }

    /**
     * Uses the application's type and status names when one exists; without merchant permission a
     * fixed unavailable text is shown whether or not an application exists.
     */
    public String showVanePrompt() {
        if (merchantCanUsedVane) {
            if (counterVaneUsedApplyVO == null) {
                return "如使用通用配件修补了导向片，请\"添加\"";
            } else {
                return counterVaneUsedApplyVO.typeName + "(" + counterVaneUsedApplyVO.statusName + ")";
            }
        }
        return "本单不可使用";
    }

    /**
     * An existing application takes priority in the button text; without one the button invites an
     * application only when the merchant allows it, and null hides it otherwise.
     */
    public String showVaneBtnText() {
        if (counterVaneUsedApplyVO != null) {
            return "查看详情";
        }
        if (merchantCanUsedVane) {
            return "去申请";
        }
        return null;
    }

    public boolean showModifySendBackBtn() {
        return sparePartsSendBack && ("SERVING_QUALITY_ASSURANCE".equals(statusCode) || "WAITING_CUSTOMER_ACCEPT".equals(statusCode));
    }

    /**
     * Needs acceptance JSON and a product whose categoryServingId is "63"; the id set is rebuilt
     * on each call.
     */
    public boolean showMeasureData() {
        return !TextUtils.isEmpty(artisanAcceptanceJson) && getServingIdSet().contains("63");
    }

    /**
     * Maps the extra-charge status to a label: WAITING_APPLYING to apply, APPLY_FAILED or FAILED
     * to reapply, WAITING_CUSTOMER_PAY to customer payment, and anything else, null included, to
     * view details; with no application it returns null.
     */
    public String getSurchargeBtnText() {
        if (extraChargeApplyVO != null) {
            if ("WAITING_APPLYING".equals(extraChargeApplyVO.applyStatusCode)) {
                return "去申请";
            } else if ("APPLY_FAILED".equals(extraChargeApplyVO.applyStatusCode) || "FAILED".equals(extraChargeApplyVO.applyStatusCode)) {
                return "重新申请";
            } else if ("WAITING_CUSTOMER_PAY".equals(extraChargeApplyVO.applyStatusCode)) {
                return "客户支付";
            } else {
                return "查看详情";
            }
        }
        return null;
    }

    public boolean isHaiKangMerchant() {
        return !TextUtils.isEmpty(authenticationMerchantName) && authenticationMerchantName.contains("海康");
    }

    public boolean greenMiTmallOrder(){
        // Requires both the tmallOrder flag and an exact match on the merchant name.
        if(tmallOrder && authenticationMerchantName!=null && authenticationMerchantName.equals("绿米")){
            return true;
        }
        return false;
    }

    public boolean showAgentChargeAmountContainer() {
        return agentChargeAmount2 != null && agentChargeAmount2.compareTo(BigDecimal.ZERO) > 0;
    }

    public String showAgentChargeAmountText() {
        // Formats agentChargeAmount2 with %s, so the BigDecimal's own toString text appears; it is
        // meant for use after showAgentChargeAmountContainer has confirmed a positive amount.
        return String.format("此单需向客户收取货款%s元，请让客户扫描下面收款码支付并填写结果。", agentChargeAmount2);
    }

}
