/*
 * Lets an artisan pick a visit date within the next two weeks and a time slot fetched from the
 * server, then either confirms that time for an order or hands the choice back to the caller.
 * Opened through Start with an order id, it shows a caution dialog and commit calls confirmTime;
 * dealResponse then rejects same-time clashes, asks again on close-time clashes, and on success
 * posts an order event and adds a calendar reminder behind a permission check. Opened through
 * stat, no order id is stored, so commit returns the choice as a result instead.
 */
package com.quavora.artisan.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.quavora.artisan.R;
import com.quavora.artisan.consts.EventConsts;
import com.quavora.artisan.consts.OrderAction;
import com.quavora.artisan.manager.EventManager;
import com.quavora.artisan.manager.NetworkManager;
import com.quavora.artisan.response.ConfirmOrderServingTimeRequest;
import com.quavora.artisan.response.ConfirmOrderServingTimeResponse;
import com.quavora.artisan.response.ModifyOrderServingTimeRequest;
import com.quavora.artisan.response.TimeSlotResponse;
import com.quavora.artisan.response.vo.ConfirmServingTimeOrderVO;
import com.quavora.artisan.response.vo.TimeSoltVO;
import com.quavora.artisan.ui.view.DividerGridItemDecoration;
import com.quavora.artisan.ui.view.HorizontalDatePickerAdapter;
import com.quavora.artisan.ui.view.HorizontalDatePickerViewHolder;
import com.quavora.artisan.ui.view.MonthChangedListener;
import com.quavora.artisan.ui.view.TimePickerAdapter;
import com.quavora.artisan.utils.CalendarsUtils;
import com.quavora.artisan.utils.StringUtils;
import com.quavora.common.utils.ToastUtils;
import com.quavora.network.library.RequestListener;

import java.util.Calendar;
import java.util.List;

import org.joda.time.LocalDate;

/**
 * 确认上门时间
 */
public class ConfirmTimeActivity extends BaseActivity {
    /**
     * Intent extra keys read in afterCreate; the value of CONFIRM_ORDER_NOTE differs from its
     * name, so callers must use the constant rather than a literal.
     */
    public static final String CONFIRM_ORDER_ID = "CONFIRM_ORDER_ID";
    public static final String CONFIRM_ORDER_PROMPT = "CONFIRM_ORDER_PROMPT";
    public static final String CONFIRM_ORDER_TIME = "CONFIRM_ORDER_TIME";
    public static final String CONFIRM_ORDER_NOTE = "ORDER_NOTE";

    private String prompt; // 提示信息
    private String orderId; // 工单号

    /**
     * Boxed so null means no slot chosen; it stays null until the slot list loads or an item is
     * tapped, and commit refuses to submit until then.
     */
    private Integer selectedTimeSlot; // 选中的时段
    private LocalDate selectedDate;// 选中的日期

    private RecyclerView datePickerView;
    private RecyclerView timePickerView;

    private HorizontalDatePickerAdapter datePickerAdapter;
    private TimePickerAdapter timePickerAdapter;

    private List<TimeSoltVO> timeSlotList;
    private TextView promptTextView;
    private Button submitButton;
    private TextView dateTextView;
    private TextView timeTextView;

    /**
     * The whole chosen slot: its label becomes the apply note on the result path, and its fromTime
     * and toTime give the hours of the calendar event.
     */
    private TimeSoltVO mSelectTime;

    public static final String SELECTED_DATA_TIME = "SELECTED_DATA_TIME";

    /**
     * Reads back the request stored by commit on the no-order path; returns null when the result
     * intent is null, as when the screen finished without setResult.
     */
    public static ModifyOrderServingTimeRequest getSelectedData(Intent data) {
        if (data != null) {
            return (ModifyOrderServingTimeRequest) data.getSerializableExtra(SELECTED_DATA_TIME);
        }
        return null;
    }

    /**
     * Starts for a result with request code 200. The order number goes under the time extra, not
     * the order id extra, so orderId stays null in afterCreate, no caution dialog is shown, and
     * commit takes the result-returning path instead of calling the server.
     */
    public static void stat(Activity context, String orderNumber) {
        Intent intent = new Intent(context, ConfirmTimeActivity.class);
        intent.putExtra(CONFIRM_ORDER_TIME, orderNumber);
        intent.putExtra(CONFIRM_ORDER_PROMPT, "请输入与客户确认的上门时间并按时上门");
        context.startActivityForResult(intent, 200);
    }

    /**
     * Starts without expecting a result; a non-empty orderId here makes afterCreate show the
     * caution dialog and makes commit send confirmTime.
     */
    public static void Start(Context context, String orderId, String time, String prompt, String orderNote) {
        Intent intent = new Intent();
        intent.setClass(context, ConfirmTimeActivity.class);
        intent.putExtra(CONFIRM_ORDER_ID, orderId);
        intent.putExtra(CONFIRM_ORDER_TIME, time);
        intent.putExtra(CONFIRM_ORDER_PROMPT, prompt);
        intent.putExtra(CONFIRM_ORDER_NOTE, orderNote);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_time;
    }

    @Override
    public void afterCreate(@Nullable Bundle savedInstanceState) {
        orderId = getIntent().getStringExtra(CONFIRM_ORDER_ID);
        prompt = getIntent().getStringExtra(CONFIRM_ORDER_PROMPT);

        promptTextView = (TextView) findViewById(R.id.confirm_time_prompt);
        dateTextView = (TextView) findViewById(R.id.confirm_time_date);
        timeTextView = (TextView) findViewById(R.id.confirm_time_time);
        if (StringUtils.isEmpty(prompt)) {
            promptTextView.setVisibility(View.GONE);
        } else {
            promptTextView.setVisibility(View.VISIBLE);
            promptTextView.setText(prompt);
        }

        if (!TextUtils.isEmpty(orderId)) {
            ConfirmInstallCautionDialog.showFullScreenDialog(this, orderId, getIntent().getStringExtra(CONFIRM_ORDER_NOTE));
        }

        submitButton = (Button) findViewById(R.id.confirm_time_submit);
        submitButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                commit(false);
            }
        });

        datePickerView = (RecyclerView) findViewById(R.id.confirm_time_picker_recycler_view);
        datePickerAdapter = new HorizontalDatePickerAdapter(this, 0,
                new MonthChangedListener() {
                    @Override
                    public void onMonthChanged(LocalDate date) {
                    }
                });
        // 设置监听器
        datePickerAdapter.setListener(new HorizontalDatePickerViewHolder.OnDateItemClickListener() {

            @Override
            public void onDateSelected(@Nullable LocalDate date) {
                selectedDate = date;
                // Only runs after a tap, so the displayed date always follows selectedDate, which
                // commit reads.
                String dateStr = selectedDate.toString("YYYY") + "年" + selectedDate.toString("MM") + "月" + selectedDate.toString("dd") + "日";
                dateTextView.setText(dateStr);
            }
        });
        datePickerView.setAdapter(datePickerAdapter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false);
        datePickerView.setLayoutManager(linearLayoutManager);
        // The selectable range runs from today to 14 days later. Calendar.MONTH is zero-based, so
        // 1 is added before the adapter gets a month, and add rolls over month and year ends, e.g.
        // the 25th of a 30-day month gives an end date of the 9th of the next month.
        Calendar currentCalendar = Calendar.getInstance();
        int day = currentCalendar.get(Calendar.DAY_OF_MONTH);
        int month = currentCalendar.get(Calendar.MONTH) + 1;
        int year = currentCalendar.get(Calendar.YEAR);
        datePickerAdapter.setStartDate(day, month, year);
        currentCalendar.add(Calendar.DAY_OF_MONTH, 14);
        day = currentCalendar.get(Calendar.DAY_OF_MONTH);
        month = currentCalendar.get(Calendar.MONTH) + 1;
        year = currentCalendar.get(Calendar.YEAR);
        datePickerAdapter.setEndDate(day, month, year);
        datePickerAdapter.notifyDataSetChanged();
        // Preselects the adapter's begin date and shows it, so the date half of the choice is set
        // before any tap.
        selectedDate = datePickerAdapter.getBeginDate();
        String dateStr = selectedDate.toString("YYYY") + "年" + selectedDate.toString("MM") + "月" + selectedDate.toString("dd") + "日";
        dateTextView.setText(dateStr);

        timePickerView = (RecyclerView) findViewById(R.id.confirm_time_time_picker_recycler_view);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        timePickerView.setLayoutManager(gridLayoutManager);
        timePickerView
                .addItemDecoration(new DividerGridItemDecoration(this));

        timePickerAdapter = new TimePickerAdapter(this, 0);
        timePickerView.setAdapter(timePickerAdapter);
        timePickerAdapter
                .setOnTimeItemClickListener(new TimePickerAdapter.OnTimeItemClickListener() {

                    @Override
                    public void onTimeItemClick(View view, int position) {
                        // Slot values arrive as strings and are parsed to the integer id the
                        // request needs; a value that is not numeric throws NumberFormatException
                        // here.
                        selectedTimeSlot = Integer.parseInt(timeSlotList
                                .get(position).value);
                        timeTextView.setText(timeSlotList.get(position).label);
                        mSelectTime = timeSlotList.get(position);
                    }
                });

        // 取消更新动画效果
        ((SimpleItemAnimator) timePickerView.getItemAnimator())
                .setSupportsChangeAnimations(false);
        ((SimpleItemAnimator) datePickerView.getItemAnimator())
                .setSupportsChangeAnimations(false);
        NetworkManager.getInstance(this).getTimeSlot(new RequestListener<TimeSlotResponse>() {

            @Override
            public void onSuccess(TimeSlotResponse timeSlotResponse) {
                // Keeps the list for the position lookups in the click listener and preselects its
                // first slot, so selectedTimeSlot and mSelectTime are set as soon as the list
                // arrives.
                timeSlotList = timeSlotResponse.timeSolts;
                timePickerAdapter.addItems(timeSlotResponse.timeSolts);
                timePickerAdapter.notifyDataSetChanged();
                selectedTimeSlot = Integer.parseInt(timeSlotList.get(0).value);
                timeTextView.setText(timeSlotList.get(0).label);
                mSelectTime = timeSlotList.get(0);
            }

            @Override
            public void onFailed(VolleyError error) {
                NetworkManager.HandleNetworkException(ConfirmTimeActivity.this, error);
            }
        });

    }

    /**
     * confrimCloseTime is false on a button tap and true only when resubmitting after the user
     * accepts the close-time warning in dealResponse.
     */
    private void commit(boolean confrimCloseTime) {
        ConfirmOrderServingTimeRequest request = new ConfirmOrderServingTimeRequest();
        if (selectedDate == null) {
            ToastUtils.toast("请选择日期");
            return;
        }
        if (selectedTimeSlot == null) {
            ToastUtils.toast("请选择时间");
            return;
        }
        // Joda patterns pad month and day to two digits, so day 5 of month 3 gives a date ending
        // in -03-05.
        String date = selectedDate.toString("YYYY") + "-" + selectedDate.toString("MM") + "-" + selectedDate.toString("dd");
        request.finalAgreeDate = date;
        request.finalAgreeTimeSoltId = selectedTimeSlot;
        request.orderId = orderId;
        request.confirmCloseTime = confrimCloseTime;
        // No order id means the screen was opened through stat: the chosen date, slot id and slot
        // label are packed into a serializable request, returned with RESULT_OK, and the screen
        // closes without a network call.
        if (orderId == null) {
            ModifyOrderServingTimeRequest modifyOrderServingTimeRequest = new ModifyOrderServingTimeRequest();
            modifyOrderServingTimeRequest.orderId = orderId;
            modifyOrderServingTimeRequest.finalAgreeDate = date;
            modifyOrderServingTimeRequest.finalAgreeTimeSoltId = selectedTimeSlot;
            modifyOrderServingTimeRequest.applyNote = mSelectTime.label;
            Intent starterIntent = new Intent();
            starterIntent.putExtra(ConfirmTimeActivity.SELECTED_DATA_TIME, modifyOrderServingTimeRequest);
            setResult(RESULT_OK, starterIntent);
            finish();
        } else {
            // The indicator is hidden in onFailed here and, on success, at the start of
            // dealResponse.
            showLoading(null);
            NetworkManager.getInstance(this).confirmTime(request, new RequestListener<ConfirmOrderServingTimeResponse>() {
                @Override
                public void onSuccess(ConfirmOrderServingTimeResponse responseValue) {
                    dealResponse(responseValue);
                }

                @Override
                public void onFailed(VolleyError error) {
                    hideLoading();
                    NetworkManager.HandleNetworkException(ConfirmTimeActivity.this, error);
                }
            });
        }
    }

    private void dealResponse(ConfirmOrderServingTimeResponse responseValue) {
        hideLoading();
        // Checks run in order: a same-time clash only shows a warning and leaves the screen open
        // for a new choice; a close-time clash offers to resend with confirmCloseTime set; only a
        // response with neither flag counts as success. Each message names just the first listed
        // order, and omits it if that list is null or empty.
        if (responseValue.hasSameTimeOrders) {
            StringBuilder messageBuilder = new StringBuilder("当前工单设置的上门时间与工单");
            if (responseValue.sameTimeOrders != null && !responseValue.sameTimeOrders.isEmpty()) {
                ConfirmServingTimeOrderVO order = responseValue.sameTimeOrders.get(0);
                messageBuilder.append(order.orderId).append("(上门时间").append(order.fromTime).append("--").append(order.toTime).append(")");
            }
            messageBuilder.append("设置的上门时间冲突，请重新联系客户后设置合适的上门时间");
            new AlertDialog.Builder(this).setTitle("提示").setMessage(messageBuilder.toString()).setPositiveButton("确定", null).show();
        } else if (responseValue.hasCloseTimeOrders) {
            StringBuilder messageBuilder = new StringBuilder("当前工单设置的上门时间与工单");
            if (responseValue.closeTimeOrders != null && !responseValue.closeTimeOrders.isEmpty()) {
                ConfirmServingTimeOrderVO order = responseValue.closeTimeOrders.get(0);
                messageBuilder.append(order.orderId).append("(上门时间").append(order.fromTime).append("--").append(order.toTime).append(")");
            }
            messageBuilder.append("设置的上门时间相隔太近，设置后，如果不按时上门您的评分将变低，确认当前的设置吗？");
            new AlertDialog.Builder(this).setTitle("提示").setMessage(messageBuilder.toString()).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    commit(true);
                }
            }).setNegativeButton("取消", null).show();
        } else {
            ToastUtils.toast("预约成功，请按时上门服务");
            // Announces the confirmed order to event subscribers before the calendar step, and
            // every branch of that step ends by finishing the screen.
            OrderAction orderAction = new OrderAction(732).setOrderNumber(orderId);
            EventManager.getInstance().post(new EventConsts.OrderActionEvent().setData(orderAction));
            addPlanToCalendarCheckPermission();
        }
    }

    public void addPlanToCalendarCheckPermission() {
        // Both calendar permissions are needed; if either is missing, both are requested with code
        // 1 and the flow continues in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR}, 1);
        } else {
            addPlanToCalendar();
        }
    }

    public void addPlanToCalendar() {
        // The start and end times take their time of day from the slot's fromTime and toTime and
        // then have year, month and day overwritten with selectedDate, whose month is 1-based so 1
        // is subtracted; hour, minute and seconds stay as in the slot timestamps.
        Calendar current = Calendar.getInstance();
        current.setTimeInMillis(mSelectTime.fromTime);
        current.get(Calendar.DAY_OF_MONTH);
        current.set(selectedDate.getYear(), selectedDate.getMonthOfYear() - 1, selectedDate.getDayOfMonth());
        long startTime = current.getTimeInMillis();
        String text = null;
        // Pads minutes below 10, so 9 hours 5 minutes reads 9:05 rather than 9:5; hours are not
        // padded.
        if (current.get(Calendar.MINUTE) < 10) {
            text = current.get(Calendar.HOUR_OF_DAY) + ":0" + current.get(Calendar.MINUTE);
        } else {
            text = current.get(Calendar.HOUR_OF_DAY) + ":" + current.get(Calendar.MINUTE);
        }
        current.setTimeInMillis(mSelectTime.toTime);
        current.get(Calendar.DAY_OF_MONTH);
        current.set(selectedDate.getYear(), selectedDate.getMonthOfYear() - 1, selectedDate.getDayOfMonth());
        long endTime = current.getTimeInMillis();
        // Any exception from adding the event is caught and ignored, so the screen still finishes;
        // the same text is passed as both title and description.
        try {
            CalendarsUtils.addCalendarEvent(this, "匠云师傅，" + text + "有笔工单需上门服务，打开app查看详情，切勿迟到哦！", "匠云师傅，" + text + "有笔工单需上门服务，打开app查看详情，切勿迟到哦！", startTime, endTime, 2 * 60);
        } catch (Exception e) {
        }
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Adds the event only when request code 1 returns two results that are both granted; a
        // denial, or an empty result from a cancelled request, just closes the screen.
        if (requestCode == 1 && grantResults.length > 1 && (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED)) {
            addPlanToCalendar();
        } else {
            finish();
        }
    }
}
