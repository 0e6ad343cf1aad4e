/*
 * Drives the header above the calendar: a half-month title and a send-back deadline. It also opens
 * a date picker when tapped. Choosing a date posts a TimeSelecte event with the chosen time in
 * milliseconds. This object's own date stays unchanged.
 */
package com.quavora.artisan.sparepart.net.vo;

import android.view.View;

import com.quavora.common.manager.EventConsts;
import com.quavora.common.manager.EventManager;
import com.quavora.common.view.CalendarUtils;
import com.quavora.common.view.datepickerviews.base.BaseTimePickerDialog;
import com.quavora.common.view.datepickerviews.base.ITimePicker;

import java.util.Calendar;
import java.util.Date;

/**
 * 显示在日历上方的需要显示的信息
 */
public class MonthTitle implements ITimePicker.OnDateSetListener {

    public long date;
    /**
     * Set only by the two-argument constructor, otherwise null.
     */
    public Date expirationDate;


    /**
     * Transient and created on the first tap, so serialization never holds a dialog.
     */
    public transient BaseTimePickerDialog mPicker;

    public MonthTitle(long date) {
        this.date = date;
    }

    public MonthTitle(long date, Date expirationDate) {
        this.date = date;
        this.expirationDate = expirationDate;
    }

    public String getMonthTitle(){
        return CalendarUtils.formatMMDDHalfMonth(date)+"需寄回备件";
    }

    public String getMonthExpirationData(){
        return "(寄回截止日期："+CalendarUtils.formatCalendarStr(expirationDate)+")";
    }

    public void toChangeTimePage(View view){
        // Builds the dialog once, then reuses it with its title and listener already set.
        if (mPicker == null) {
            mPicker = new BaseTimePickerDialog(view.getContext(),10);
            mPicker.setTitle("选择日期");
            // This object receives the chosen date in onDateSet.
            mPicker.setOnDateSetListener(this);
        }
        mPicker.show();
    }

    @Override
    public void onDateSet(Calendar calendar) {
        EventConsts.BaseEvent<Long> event = new EventConsts.TimeSelecte();
        // Only the millisecond value travels in the event, so listeners decide what to do with it.
        event.setData(calendar.getTimeInMillis());
        EventManager.getInstance().post(event);

    }
}
