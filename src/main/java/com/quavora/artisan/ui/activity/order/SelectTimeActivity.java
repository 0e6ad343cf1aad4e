/*
 * Lets the user pick a visit time window for one work order, then either books it with the server
 * or hands it back to the calling screen. afterCreate loads the order (from the intent, or fetched
 * by id) and, at the same time, fetches the allowed time slots to build the picker, so both mOrder
 * and mTimePicker can still be null when the user starts clicking. The chosen window goes through
 * commit or tmallConfirmTime. In select mode it goes to modifyOrderServingTime and comes back
 * through setResult; otherwise it goes to sendRequest and dealResponse. A successful booking can
 * also add a calendar event and send an SMS, and closing the screen may wait for the calendar
 * permission answer.
 */
package com.quavora.artisan.ui.activity.order;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.VolleyError;
import com.quavora.artisan.databinding.ActivitySelectTimeBinding;
import com.quavora.artisan.manager.NetworkManager;
import com.quavora.artisan.manager.OrderProcessor;
import com.quavora.artisan.net.OrderService;
import com.quavora.artisan.response.ConfirmOrderServingTimeRequest;
import com.quavora.artisan.response.ConfirmOrderServingTimeResponse;
import com.quavora.artisan.response.FinalTimeSlotResponse;
import com.quavora.artisan.response.ModifyOrderServingTimeRequest;
import com.quavora.artisan.response.OrderDetailV2Response;
import com.quavora.artisan.response.vo.ConfirmServingTimeOrderVO;
import com.quavora.artisan.response.vo.Order;
import com.quavora.artisan.response.vo.OrderLogisticsTrajectoryVO;
import com.quavora.artisan.ui.fragment.OrderCalendarFragment;
import com.quavora.artisan.utils.CalendarsUtils;
import com.quavora.artisan.utils.DataUtils;
import com.quavora.artisan.utils.PhoneUtils;
import com.quavora.artisan.utils.Router;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.manager.ArtisanAccount;
import com.quavora.common.manager.EventConsts;
import com.quavora.common.manager.EventManager;
import com.quavora.common.net.APIError;
import com.quavora.common.net.RetrofitManager;
import com.quavora.common.net.bus.ServiceCallBack;
import com.quavora.common.utils.CollectionUtils;
import com.quavora.common.utils.PermissionUtils;
import com.quavora.common.utils.StyleUtils;
import com.quavora.common.utils.ToastUtils;
import com.quavora.common.view.datepickerviews.base.BaseTimePickerDialog;
import com.quavora.common.view.datepickerviews.base.ITimePicker;
import com.quavora.common.widget.FCDialog;
import com.quavora.network.library.RequestListener;
import com.quavora.artisan.R;

import java.util.Calendar;
import java.util.Date;

/**
 * Runs two layouts: a normal booking layout, and a layout for orders that already carry a customer
 * expected time (userExpectTime), where the user confirms or changes that time.
 */
public class SelectTimeActivity extends BaseActivity {

    /**
     * Intent extra keys. SELECTED_DATA_TIME carries the result back to the caller, and
     * getSelectedData reads it.
     */
    private static final String KEY_ORDER = "KEY_ORDER";
    private static final String KEY_SELECT = "KEY_SELECT";
    private static final String KEY_PHONE_BOOKING = "KEY_PHONE_BOOKING";
    private static final String SELECTED_DATA_TIME = "SELECTED_DATA_TIME";

    /**
     * Reads the ModifyOrderServingTimeRequest put in the result by sendModifyServingTimeRequest;
     * returns null for a null Intent.
     */
    public static ModifyOrderServingTimeRequest getSelectedData(Intent data) {
        return data != null ? (ModifyOrderServingTimeRequest) data.getSerializableExtra(SELECTED_DATA_TIME) : null;
    }

    /**
     * Starts without a result callback and sets KEY_PHONE_BOOKING, which commit reads (defaulting
     * to true). If an Activity is passed with (Order, boolean), Java picks the more specific
     * Activity overload below, so this one only runs for a non-Activity Context.
     */
    public static void start(Context context, Order order, boolean isPhoneBooking) {
        Intent intent = new Intent(context, SelectTimeActivity.class);
        intent.putExtra(KEY_ORDER, order);
        intent.putExtra(KEY_PHONE_BOOKING, isPhoneBooking);
        context.startActivity(intent);
    }

    /**
     * 修改上门时间调用方法
     */
    public static void start(Activity activity, Order order, boolean isSelect) {
        // Starts with request code 200. isSelect turns on select mode, in which the chosen window
        // is returned to the caller instead of being booked here.
        Intent intent = new Intent(activity, SelectTimeActivity.class);
        intent.putExtra(KEY_ORDER, order);
        intent.putExtra(KEY_SELECT, isSelect);
        activity.startActivityForResult(intent, 200);
    }

    /**
     * Starts with only an order id and request code 200. afterCreate then fetches the order, and
     * finishes at once if the id is empty.
     */
    public static void start(Activity activity, String orderId) {
        Intent intent = new Intent(activity, SelectTimeActivity.class);
        intent.putExtra("orderId", orderId);
        activity.startActivityForResult(intent, 200);
    }


    /**
     * Same as the select-mode starter, but also passes applyId. sendModifyServingTimeRequest
     * copies applyId into the result only when it is non-zero.
     */
    public static void start(Activity activity, Order order, boolean isSelect, Integer applyId) {
        Intent intent = new Intent(activity, SelectTimeActivity.class);
        intent.putExtra(KEY_ORDER, order);
        intent.putExtra(KEY_SELECT, isSelect);
        intent.putExtra("applyId", applyId);
        activity.startActivityForResult(intent, 200);
    }

    /**
     * Data-binding handle, created in afterCreate. The layout receives this activity as its vm.
     */
    public ActivitySelectTimeBinding mBinding;

    /**
     * Built only after getFinalTimeSlot succeeds. It stays null if that request fails, so the time
     * buttons then do nothing.
     */
    public BaseTimePickerDialog mTimePicker;
    public Order mOrder;

    /**
     * Start of the last window the picker reported. A null value means nothing is chosen yet;
     * commit then opens the picker instead of sending.
     */
    public Calendar mSelectedCalendar;
    /**
     * Set by sendRequest from the outgoing request. addPlanToCalendar later uses these two fields
     * for the event window.
     */
    public long mStartTime;//预约上门的时间戳
    public long mEndTime;

    public String mOrderId;

    /**
     * Kept so that the close-time confirmation in dealResponse can resend the same request with
     * confirmCloseTime set.
     */
    private ConfirmOrderServingTimeRequest mLastRequest;
    /**
     * True while the calendar permission request raised after a successful booking is pending.
     * dealResponse then defers finish() to onRequestPermissionsResult.
     */
    private boolean mCalendarPermissionRequested;
    /**
     * Set by dealResponse when it had to defer finish(). onRequestPermissionsResult clears it and
     * finishes.
     */
    private boolean mFinishAfterPermission;

    @Override
    public int getLayoutId() {
        // afterCreate sets the content view itself through DataBindingUtil, so no layout id is
        // supplied here.
        return -1;
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        // Binds the layout before anything else, because every later step writes into mBinding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_select_time);
        mOrder = (Order) getIntent().getSerializableExtra(KEY_ORDER);
        mBinding.setVm(this);
        // Without an order extra, the order comes from the network. updateView runs only after it
        // arrives, and every click handler is guarded by isOrderLoading until then.
        if (mOrder == null) {
            mOrderId = getIntent().getStringExtra("orderId");
            if (TextUtils.isEmpty(mOrderId)) {
                finish();
                return;
            }
            RetrofitManager.getInstance().create(OrderService.class).getOrderItem(mOrderId).enqueue(new ServiceCallBack<OrderDetailV2Response>() {
                @Override
                public void success(OrderDetailV2Response response) {
                    // The response may arrive after the screen is closed, so it is dropped in that
                    // case.
                    if (SelectTimeActivity.this.isFinishingOrDestory()) {
                        return;
                    }
                    if (response == null || response.orderVO == null) {
                        ToastUtils.toast("获取工单信息失败");
                        SelectTimeActivity.this.finish();
                        return;
                    }
                    // mOrderId was already set from the extra, so the slot request below uses the
                    // same id as this fetch.
                    mOrder = response.orderVO;
                    updateView();
                }

                @Override
                public void error(APIError error) {
                    if (SelectTimeActivity.this.isFinishingOrDestory()) {
                        return;
                    }
                    ToastUtils.toast(error.message);
                    SelectTimeActivity.this.finish();
                }
            });
        } else {
            // With an order extra, mOrderId is filled before the slot request below reads it.
            mOrderId = mOrder.orderId;
            updateView();
        }

        // Runs in parallel with the order fetch. The response order is not fixed, so the picker
        // listener must handle a null mOrder.
        RetrofitManager.getInstance().create(OrderService.class).getFinalTimeSlot(mOrderId).enqueue(new ServiceCallBack<FinalTimeSlotResponse>() {
            @Override
            public void success(FinalTimeSlotResponse response) {
                if (SelectTimeActivity.this.isFinishingOrDestory()) {
                    return;
                }
                // Builds the picker from the server's slot list. A failed request leaves
                // mTimePicker null, and only a toast is shown.
                mTimePicker = new BaseTimePickerDialog(SelectTimeActivity.this, 9, response.getTimeSlots());
                mTimePicker.setOnIntervalDateSetListener(new ITimePicker.OnIntervalDateSetListener() {
                    @Override
                    public void onDateSet(Calendar start, Calendar end) {
                        // The slot list can arrive before the order, so a pick made then is
                        // rejected and not stored.
                        if (mOrder == null) {
                            ToastUtils.toast("工单信息加载中，请稍后再试");
                            return;
                        }
                        mBinding.setVm(SelectTimeActivity.this);
                        // Only the start is stored. commit and getChooseTime read both ends again
                        // from mTimePicker itself.
                        mSelectedCalendar = start;
                        //已经修改时间更新天猫预约时间
                        if (TextUtils.isEmpty(mOrder.userExpectTime)) {
                            // Writes the chosen window into whichever time row is visible, which
                            // depends on the same userExpectTime test that updateView uses.
                            mBinding.time.setDesc(DataUtils.format(start.getTimeInMillis(), end.getTimeInMillis()));
                        } else {
                            mBinding.tmallTime.setDesc(DataUtils.format(start.getTimeInMillis(), end.getTimeInMillis()));
                        }
                    }
                });
            }

            @Override
            public void error(APIError error) {
                if (SelectTimeActivity.this.isFinishingOrDestory()) {
                    return;
                }
                ToastUtils.toast(error.message);
            }
        });

        //将日历列表添加到content容器
        OrderCalendarFragment orderCalendarFragment = new OrderCalendarFragment();
        // The calendar list fragment goes into R.id.content. commitAllowingStateLoss lets the add
        // go through even if state was already saved.
        orderCalendarFragment.setNormalView(true);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.add(R.id.content, orderCalendarFragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Needs mOrder to be non-null; callers only invoke it after the order is set. An empty
     * userExpectTime picks the normal layout, and anything else picks the expected-time layout.
     */
    public final void updateView() {
        if (TextUtils.isEmpty(mOrder.userExpectTime)) {
            mBinding.normalOrderContainer.setVisibility(View.VISIBLE);
            mBinding.tmallConventionContainer.setVisibility(View.GONE);
            mBinding.address.setText(getAddress());
            //物流列表
            mBinding.orderReissueLogisticInfo.removeAllViews();
            // The logistics block shows only when the express list or the reissue list has
            // entries. The earlier removeAllViews stops repeated calls from adding duplicate rows.
            if (CollectionUtils.isEmpty(mOrder.expressDeliveryInfos) && CollectionUtils.isEmpty(mOrder.reissuePartsInfos)) {
                mBinding.orderLogisticContainer.setVisibility(View.GONE);
            } else {
                // fillSuggestServingTime runs after the container is made visible, because for
                // logistic status 0 or 1 it hides the container again.
                mBinding.orderLogisticContainer.setVisibility(View.VISIBLE);
                //上门时间提示
                fillSuggestServingTime();

                if (!CollectionUtils.isEmpty(mOrder.expressDeliveryInfos)) {
                    for (int i = 0; i < mOrder.expressDeliveryInfos.size(); i++) {
                        addLogisticView(mOrder.expressDeliveryInfos.get(i), mBinding.orderReissueLogisticInfo);
                    }
                }
                if (!CollectionUtils.isEmpty(mOrder.reissuePartsInfos)) {
                    for (int i = 0; i < mOrder.reissuePartsInfos.size(); i++) {
                        addLogisticView(mOrder.reissuePartsInfos.get(i), mBinding.orderReissueLogisticInfo);
                    }
                }
            }
        } else {
            mBinding.normalOrderContainer.setVisibility(View.GONE);
            mBinding.tmallChangeTimeContainer.setVisibility(View.GONE);
            mBinding.tmallConventionContainer.setVisibility(View.VISIBLE);
            //修改上门时间
            mBinding.customerExpectTime.setText(mOrder.userExpectTime);
            mBinding.tmallConfirmTime.setChecked(true);
        }
    }

    /**
     * Click handler that dispatches on view id. Every action first checks isOrderLoading, because
     * each one reads mOrder.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.address:
                if (isOrderLoading()) {
                    return;
                }
                // Opens a map app for the order address.
                Router.jumpToMapApp(this, mOrder.address);
                break;
            case R.id.time:
            case R.id.tmall_time:
                if (isOrderLoading()) {
                    return;
                }
                if (mTimePicker != null) {
                    mTimePicker.show();
                }
                break;
            case R.id.commit:
            case R.id.tmall_change_confirm_btn://本地预约上去时间
                if (isOrderLoading()) {
                    return;
                }
                commit(false);
                break;
            case R.id.tmall_confirm_time:
                if (isOrderLoading()) {
                    return;
                }
                // The confirm and change options behave like radio buttons: checking one unchecks
                // the other and toggles the change-time container.
                mBinding.tmallChangeTimeContainer.setVisibility(View.GONE);
                mBinding.tmallChangeTime.setChecked(false);
                tmallConfirmTime();
                break;
            case R.id.tmall_change_time://更改天猫预约时间
                if (isOrderLoading()) {
                    return;
                }
                // Shows the picker row for choosing a different time. The actual submit comes
                // later through tmall_change_confirm_btn, which goes to commit.
                mBinding.tmallChangeTimeContainer.setVisibility(View.VISIBLE);
                mBinding.tmallConfirmTime.setChecked(false);
                break;
            default:
                break;
        }
    }

    /**
     * 判断工单是否加载好
     */
    public final boolean isOrderLoading() {
        // Returns true, and shows a toast, while the order has not loaded yet.
        if (mOrder == null) {
            ToastUtils.toast("工单信息加载中，请稍后再试");
            return true;
        }
        return false;
    }

    /**
     * 天猫预约接口
     */
    public final void tmallConfirmTime() {
        // Only used for orders with a customer expected time. The window submitted is the
        // customer's own start and end from getUserExpectDate.
        if (mOrder == null) {
            return;
        }
        if (TextUtils.isEmpty(mOrder.userExpectTime)) {
            return;
        }

        ConfirmOrderServingTimeRequest request = new ConfirmOrderServingTimeRequest();
        request.orderId = mOrderId;
        request.finalAgreeTimeStart = mOrder.getUserExpectDate(true).getTime();
        request.finalAgreeTimeEnd = mOrder.getUserExpectDate(false).getTime();

        // In select mode the customer's window is returned to the caller. Otherwise a warning
        // dialog must be acknowledged before the request is sent.
        if (getIntent().getBooleanExtra(KEY_SELECT, false)) {
            modifyOrderServingTime(request);
        } else {
            FCDialog dialog = new FCDialog(this);
            dialog.setTitle("提示");
            dialog.setMessage("没有和客户沟通直接设置上门时间将会被罚款");
            dialog.setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    sendRequest(request);
                }
            });
            dialog.show();
        }

    }

    /**
     * Turns the request into Calendars so it can reuse inCustomerTimeRange. A window outside the
     * customer's range needs the user to acknowledge a warning before the result is returned. A
     * window inside it returns at once.
     */
    public void modifyOrderServingTime(final ConfirmOrderServingTimeRequest request) {
        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(request.finalAgreeTimeStart);

        Calendar end = Calendar.getInstance();
        end.setTimeInMillis(request.finalAgreeTimeEnd);
        if (!inCustomerTimeRange(start, end)) {
            FCDialog dialog = new FCDialog(this);
            dialog.setTitle("提示");
            dialog.setMessage(getTmallChangeTimeHintMsg(start.getTimeInMillis(), end.getTimeInMillis()));
            dialog.setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    sendModifyServingTimeRequest(request);
                }
            });
            dialog.show();
            return;
        }
        sendModifyServingTimeRequest(request);
    }

    /**
     * 获取天猫修改时间提示语
     */
    public String getTmallChangeTimeHintMsg(long start, long end) {
        // Builds the out-of-range warning with the chosen window in DataUtils.format form. It is
        // shared by select mode and by commit.
        return String.format("当前时间不在客户预约范围内，点击确认后，客户会立刻收到天猫电话，若客户不同意%s上门，则按投诉进行处罚，请务必和客户协商一致后再改约", DataUtils.format(start, end));
    }

    /**
     * Ends the activity with RESULT_OK. In select mode no network call is made here; the caller
     * acts on the data it receives.
     */
    public final void sendModifyServingTimeRequest(final ConfirmOrderServingTimeRequest request) {
        ModifyOrderServingTimeRequest data = new ModifyOrderServingTimeRequest();
        data.orderId = mOrder.orderId;
        data.finalAgreeTimeStart = request.finalAgreeTimeStart;
        data.finalAgreeTimeEnd = request.finalAgreeTimeEnd;
        //这个applyId直接从外界传过来
        if (getIntent().getIntExtra("applyId", 0) != 0) {
            // applyId defaults to 0 when absent, so 0 means no applyId, and the field is left
            // unset.
            data.applyId = getIntent().getIntExtra("applyId", 0);
        }
        Intent intent = new Intent();
        intent.putExtra(SELECTED_DATA_TIME, data);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    public CharSequence getAddress() {
        if (mOrder == null) {
            return null;
        }
        // Returns null before the order loads; otherwise OrderProcessor formats the address using
        // the order's status code.
        return OrderProcessor.getAddress(mOrder.address, mOrder.statusCode);
    }

    public String getChooseTime() {
        // Returns null until a slot has been chosen. After that it returns one of two texts: a
        // notice that the window is outside the customer's range, or the window the user must
        // check in within.
        if (mSelectedCalendar == null) {
            return null;
        }
        Calendar start = mTimePicker.getCalendar();
        Calendar end = mTimePicker.getEndCalendar();

        if (!inCustomerTimeRange(start, end)) {
            return "当前预约时间段不在客户预约范围内，需要客户在购买平台APP确认后方可预约成功。";
        }
        return String.format("您须在%s时间段内上门签到", DataUtils.format(start.getTimeInMillis(), end.getTimeInMillis()));
    }

    /**
     * 判断选择的时间是否在客户预约时间范围内
     */
    public final boolean inCustomerTimeRange(Calendar start, Calendar end) {
        // With no order, or no customer expected time, any window counts as in range.
        if (mOrder == null) {
            return true;
        }
        //客户预约的时间
        if (!TextUtils.isEmpty(mOrder.userExpectTime)) {
            // Splits userExpectTime on a space into a date part and a "from-to" part. A window on
            // a different date from the customer's date is out of range straight away.
            String[] array = mOrder.userExpectTime.split(" ");
            if (DataUtils.toDateStr(start.getTimeInMillis()).equals(array[0])) {
                String[] time = array[1].split("-");
                Calendar customerStart = Calendar.getInstance();
                customerStart.setTime(DataUtils.toDateByStr3(array[0] + " " + time[0]));

                Calendar customerEnd = Calendar.getInstance();
                customerEnd.setTime(DataUtils.toDateByStr3(array[0] + " " + time[1]));

                // This is an overlap test: an open-interval check, not containment. For a customer
                // range of 09:00-12:00, a pick of 11:00-13:00 overlaps (13:00 > 09:00 and 11:00 <
                // 12:00) and passes. A pick of 12:00-14:00 fails, because 12:00 is not before
                // 12:00.
                if (end.compareTo(customerStart) > 0 && start.compareTo(customerEnd) < 0) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * 根据物流信息，显示预估上门时间
     */
    public void fillSuggestServingTime() {
        // Builds the hint shown above the logistics rows, with the delivery date drawn in red.
        mBinding.suggestServingTime.setVisibility(View.VISIBLE);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // A server-supplied estimated delivery day takes priority over any date derived from the
        // logistic status.
        if (!TextUtils.isEmpty(mOrder.estimatedDeliveryDay)) {
            SpannableStringBuilder dateText = new SpannableStringBuilder();
            StyleUtils.textColor(dateText, mOrder.estimatedDeliveryDay, Color.RED);
            builder.append("快递预计").append(dateText).append("送到，请和客户预约准确上门日期。（后续修改上门日期会影响工单评分哦）");
            mBinding.suggestServingTime.setText(builder);
            return;
        }

        // Only the first entry is used, taken from the express list if it has any, otherwise from
        // the reissue list. If both are empty the status stays 0.
        int logisticStatus = 0;
        if (!CollectionUtils.isEmpty(mOrder.expressDeliveryInfos)) {
            logisticStatus = mOrder.expressDeliveryInfos.get(0).logisticStatus;
        } else if (!CollectionUtils.isEmpty(mOrder.reissuePartsInfos)) {
            logisticStatus = mOrder.reissuePartsInfos.get(0).logisticStatus;
        }

        // Status 5 gets a text with no date.
        if (logisticStatus == 5) {
            builder.append("快递已经签收，请和客户预约准确上门日期。（后续修改上门日期会影响工单评分哦）");
        } else {
            // The date is counted from today. Status 3 gives tomorrow, and statuses 0, 1 and 2
            // give today plus two days. Any other value, such as 4, keeps today's date.
            Calendar deliveryDate = Calendar.getInstance();
            if (logisticStatus == 3) {
                deliveryDate.add(Calendar.DAY_OF_MONTH, 1);
            } else if (logisticStatus == 2) {
                deliveryDate.add(Calendar.DAY_OF_MONTH, 2);
            } else if (logisticStatus == 0 || logisticStatus == 1) {
                deliveryDate.add(Calendar.DAY_OF_MONTH, 2);
                // For status 0 or 1 the date hint stays visible, but the whole logistics container
                // is hidden.
                mBinding.orderLogisticContainer.setVisibility(View.GONE);
            }
            SpannableStringBuilder dateText = new SpannableStringBuilder();
            StyleUtils.textColor(dateText, DataUtils.toDateStr2(deliveryDate.getTimeInMillis()), Color.RED);
            builder.append("快递预计").append(dateText)
                    .append("送到，请和客户预约准确上门日期。（后续修改上门日期会影响工单评分哦）");
        }
        mBinding.suggestServingTime.setText(builder);
    }

    /**
     * 显示物流进度
     */
    public final void addLogisticView(OrderLogisticsTrajectoryVO vo, ViewGroup parent) {
        // One progress row per logistics entry. Each step's icon and line are recolored when the
        // status reaches that step's threshold.
        View view = LayoutInflater.from(this).inflate(R.layout.view_logistics, null);
        // The checks are cumulative. Status 5 or more lights all four steps; status 3 lights the
        // transport and shipped steps (line2 and line1); status -1 or anything below 2 lights
        // none.
        if (vo.logisticStatus != -1) {
            //已签收
            if (vo.logisticStatus >= 5) {
                view.findViewById(R.id.iv_signed).setBackgroundResource(R.mipmap.ic_logistics_c);
                view.findViewById(R.id.line4).setBackgroundColor(getResources().getColor(R.color.base_blue));
            }
            if (vo.logisticStatus >= 4) {
                view.findViewById(R.id.iv_delivering).setBackgroundResource(R.mipmap.ic_logistics_a);
                view.findViewById(R.id.line3).setBackgroundColor(getResources().getColor(R.color.base_blue));
            }
            if (vo.logisticStatus >= 3) {
                view.findViewById(R.id.iv_transport).setBackgroundResource(R.mipmap.ic_logistics_d);
                view.findViewById(R.id.line2).setBackgroundColor(getResources().getColor(R.color.base_blue));
            }
            if (vo.logisticStatus >= 2) {
                view.findViewById(R.id.iv_shipped).setBackgroundResource(R.mipmap.ic_logistics_b);
                view.findViewById(R.id.line1).setBackgroundColor(getResources().getColor(R.color.base_blue));
            }
        }
        // The waiting step icon is set on every row regardless of status, and the "see more" view
        // is always hidden.
        view.findViewById(R.id.iv_waiting).setBackgroundResource(R.mipmap.ic_logistics_e);
        view.findViewById(R.id.tv_see_more).setVisibility(View.GONE);
        parent.addView(view);
    }

    /**
     * Main submit path. The SEND_SMS permission is checked first, and a grant makes
     * onRequestPermissionsResult call commit again through request code 1001. Only a chosen slot
     * is sent; otherwise the picker is opened.
     */
    public final void commit(boolean needConfirm) {
        if (mOrder == null) {
            ToastUtils.toast("工单信息加载中，请稍后再试");
            return;
        }
        //未授权SEND_SMS权限前弹窗是
        if (!PermissionUtils.isGrant(this, Manifest.permission.SEND_SMS)) {
            // The dialog explains why SMS permission is needed. Tapping the positive button
            // requests it with code 1001; tapping cancel leaves the screen as it is.
            FCDialog dialog = new FCDialog(this);
            dialog.setTitle("提醒");
            dialog.setMessage("设置上门时间将会给用户发送短信提醒，当前没有短信权限，请在设置页面开启短信权限");
            dialog.setNegativeButton("取消", null);
            dialog.setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ActivityCompat.requestPermissions(SelectTimeActivity.this, new String[]{Manifest.permission.SEND_SMS}, 1001);
                }
            });
            dialog.show();
            return;
        }

        ConfirmOrderServingTimeRequest request = new ConfirmOrderServingTimeRequest();
        // With no slot chosen yet, the picker is shown, or nothing happens if the slots failed to
        // load.
        if (mSelectedCalendar == null) {
            if (mTimePicker != null) {
                mTimePicker.show();
            }
            return;
        }
        request.orderId = mOrderId;
        request.confirmCloseTime = needConfirm;
        // Both ends are read from the picker at send time, not from mSelectedCalendar.
        request.finalAgreeTimeStart = mTimePicker.getCalendar().getTimeInMillis();
        request.finalAgreeTimeEnd = mTimePicker.getEndCalendar().getTimeInMillis();
        // Defaults to true when the caller did not pass KEY_PHONE_BOOKING, as in the select-mode
        // and order-id starters.
        request.phoneBooking = getIntent().getBooleanExtra(KEY_PHONE_BOOKING, true);
        //工单是否可二次预约上门
        request.reConfirmTime = mOrder.supportReAppoint;

        // Select mode returns the window to the caller through modifyOrderServingTime, with no
        // confirmation dialog.
        if (getIntent().getBooleanExtra(KEY_SELECT, false)) {
            modifyOrderServingTime(request);
            return;
        }

        String msg = "没有和客户沟通直接设置上门时间将会被罚款";
        // If the window is outside the customer's expected range, the generic warning is replaced
        // with the out-of-range warning. Either way, the request is sent only after the user taps
        // the positive button.
        if (!inCustomerTimeRange(mTimePicker.getCalendar(), mTimePicker.getEndCalendar())) {
            msg = getTmallChangeTimeHintMsg(request.finalAgreeTimeStart, request.finalAgreeTimeEnd);
        }

        FCDialog dialog = new FCDialog(this);
        dialog.setTitle("提示");
        dialog.setMessage(msg);
        dialog.setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                sendRequest(request);
            }
        });
        dialog.show();
    }

    /**
     * Saves the window for the later calendar event, and the request for a possible resend, then
     * calls confirmTime. On failure it hides the loading view and hands the error to
     * NetworkManager.
     */
    public final void sendRequest(ConfirmOrderServingTimeRequest request) {
        mStartTime = request.finalAgreeTimeStart;
        mEndTime = request.finalAgreeTimeEnd;
        mLastRequest = request;
        showLoading(null);
        NetworkManager.getInstance(this).confirmTime(request, new RequestListener<ConfirmOrderServingTimeResponse>() {
            @Override
            public void onSuccess(ConfirmOrderServingTimeResponse response) {
                dealResponse(response);
            }

            @Override
            public void onFailed(VolleyError error) {
                hideLoading();
                NetworkManager.HandleNetworkException(error);
            }
        });
    }

    /**
     * Handles three outcomes in priority order. A same-time conflict blocks the booking. A
     * close-time conflict asks the user and resends. Otherwise the booking succeeded.
     */
    public final void dealResponse(ConfirmOrderServingTimeResponse response) {
        hideLoading();
        // A same-time conflict can only be dismissed. Only the first conflicting order is named,
        // and it is left out if the list is empty.
        if (response.hasSameTimeOrders) {
            StringBuilder builder = new StringBuilder();
            builder.append("当前工单设置的上门时间与工单");
            if (!CollectionUtils.isEmpty(response.sameTimeOrders)) {
                ConfirmServingTimeOrderVO vo = response.sameTimeOrders.get(0);
                builder.append(vo.orderId);
                builder.append("(上门时间").append(vo.fromTime).append("--").append(vo.toTime).append(")");
            }
            builder.append("设置的上门时间冲突，请重新联系客户后设置合适的上门时间");
            FCDialog dialog = new FCDialog(this);
            dialog.setTitle("提示");
            dialog.setMessage(builder.toString());
            dialog.setPositiveButton("确定", null);
            dialog.show();
        } else if (response.hasCloseTimeOrders) {
            StringBuilder builder = new StringBuilder();
            builder.append("当前工单设置的上门时间与工单");
            if (!CollectionUtils.isEmpty(response.closeTimeOrders)) {
                final ConfirmServingTimeOrderVO vo = response.closeTimeOrders.get(0);
                builder.append(vo.orderId);
                builder.append("(上门时间").append(vo.fromTime).append("--").append(vo.toTime).append(")");
            }
            builder.append("设置的上门时间相隔太近，设置后，如果不按时上门您的评分将变低，确认当前的设置吗？");
            FCDialog dialog = new FCDialog(this);
            dialog.setTitle("提示");
            dialog.setMessage(builder.toString());
            dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Resends the same window with the close-time conflict accepted.
                    mLastRequest.confirmCloseTime = true;
                    // After this second send, the server's answer goes through dealResponse again.
                    sendRequest(mLastRequest);
                }
            });
            dialog.setNegativeButton("取消", null);
            dialog.show();
        } else {
            // On success, a toast is shown, a RefreshOrder event is posted, and then the calendar
            // flow starts. The calendar flow may raise a permission request, which sets
            // mCalendarPermissionRequested.
            ToastUtils.toast(response.tmallOrderNeedPrompt ? "匠云预约成功，请前往“勤鸽管家”操作" : "预约成功，请按时上门服务");
            EventManager.getInstance().post(new EventConsts.RefreshOrder());
            addPlanToCalendarCheckPermission();
            if (!TextUtils.isEmpty(response.smsContent)) {
                // An SMS goes to the customer's mobile only when the server returned text for it.
                PhoneUtils.sendSMS(this, mOrder.customerMobile, response.smsContent);
            }
            // When the server asks for the extra prompt, the screen stays open behind a dialog
            // that cannot be cancelled, and it closes only when the user taps the button.
            if (response.tmallOrderNeedPrompt) {
                FCDialog dialog = new FCDialog(this);
                dialog.setTitle("提示");
                dialog.setCancel(false);
                dialog.setMessage("当前工单为天猫工单，需前往“勤鸽管家”再次预约，否则将视为无效预约");
                dialog.setPositiveButton("现在操作", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Router.jumpToQinGe(SelectTimeActivity.this);
                        SelectTimeActivity.this.finish();
                    }
                });
                dialog.show();
            } else if (mCalendarPermissionRequested) {
                mFinishAfterPermission = true;
            } else {
                finish();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Code 1 is the calendar request from addPlanToCalendarCheckPermission. Both permissions
        // must be granted, in the order they were requested (write, then read), before the event
        // is added.
        if (requestCode == 1) {
            mCalendarPermissionRequested = false;
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                addPlanToCalendar();
            }
            if (mFinishAfterPermission) {
                mFinishAfterPermission = false;
                finish();
            }
        } else if (requestCode == 1001) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                commit(false);
            } else {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    /**
     * Adds the booked window to the device calendar, asking for read and write permission first
     * when either is missing.
     */
    public void addPlanToCalendarCheckPermission() {
        //业务员不需要这个功能
        if (ArtisanAccount.getInstance().isServiceProvider()) {
            return;
        }

        // When both permissions are already granted, the event is added at once and
        // mCalendarPermissionRequested stays false, so dealResponse can finish straight away.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED) {
            addPlanToCalendar();
        } else {
            // Set before the request so that dealResponse, which runs right after this call, knows
            // to defer finish().
            mCalendarPermissionRequested = true;
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.WRITE_CALENDAR, android.Manifest.permission.READ_CALENDAR}, 1);
        }
    }

    /**
     * 插入系统日历对应的时间中
     * 提醒内容中的时间为预约上门时间段的中间时间。
     */
    public void addPlanToCalendar() {
        // Uses mStartTime and mEndTime saved by sendRequest. Any exception from formatting or
        // insertion is caught, so the booking flow continues either way.
        try {
            // The reminder shows the middle of the window in %tR 24-hour hour:minute form. For
            // example, 09:00-11:00 gives 10:00, and 14:00-15:00 gives 14:30.
            String time = String.format("%tR", new Date((mStartTime + mEndTime) / 2));
            final String calendarContent = "匠云师傅，" + time + "有笔工单需上门服务，打开app查看详情，切勿迟到哦！";
            // Title and description use the same text. The event spans the booked window exactly.
            CalendarsUtils.addCalendarEvent(this, calendarContent, calendarContent, mStartTime, mEndTime, 120);
        } catch (Exception e) {

        }
    }
}
