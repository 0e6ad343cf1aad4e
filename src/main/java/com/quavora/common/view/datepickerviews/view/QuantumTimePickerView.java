/*
 * Shows a two-wheel picker for choosing a day and a time slot: the left wheel lists eight
 * consecutive month/day labels starting from the current server date, and the right wheel lists
 * caller-supplied slot strings. getCalendar and getEndCalendar add the day wheel's index to a base
 * server date and take the hour and minute from the start or end half of the selected slot, so
 * setTimeNods must run before either getter.
 */
package com.quavora.common.view.datepickerviews.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import com.quavora.common.R;
import com.quavora.common.view.CalendarUtils;
import com.quavora.common.view.datepickerviews.base.ITimePicker;

import java.util.Calendar;

/**
 * @Description: 时间钟点时间选择器
 */
public class QuantumTimePickerView extends FrameLayout implements ITimePicker {
    public NumberPicker mDatePicker;
    public NumberPicker mTimePicker;
    /**
     * Eight day labels; a label's index is also its day offset from mBaseCalendar, which
     * getCalendar relies on.
     */
    public String[] mDateDisplayString = new String[8];
    public Calendar mBaseCalendar; // 时间选择器基准时间
    /**
     * Slot strings shown by the time wheel, each split on its first dash into a start and an end
     * time; null until setTimeNods is called.
     */
    public String[] timeNods;

    public QuantumTimePickerView(Context context) {
        this(context, null);
    }

    public QuantumTimePickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuantumTimePickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater inflater = LayoutInflater.from(context);
        View quantumTimePicker = inflater.inflate(R.layout.quantum_time_picker, this, true);
        mBaseCalendar = CalendarUtils.getCurServerDate();

        mDatePicker = quantumTimePicker.findViewById(R.id.date);
        mTimePicker = quantumTimePicker.findViewById(R.id.minute);

        // 从当前服务器日期起连续显示若干天
        Calendar curServerDate = CalendarUtils.getCurServerDate();
        for (int i = 0; i < mDateDisplayString.length; i++) {
            // Calendar.MONTH is zero-based, hence the +1; January 31 yields 1月31日, and after the
            // add below the next label is 2月1日.
            String date = curServerDate.get(Calendar.MONTH) + 1 + "月" + curServerDate.get(Calendar.DAY_OF_MONTH) + "日";
            mDateDisplayString[i] = date;
            curServerDate.add(Calendar.DAY_OF_MONTH, 1);
        }

        mDatePicker.setMinValue(0);
        mDatePicker.setMaxValue(mDateDisplayString.length - 1);
        mDatePicker.setDisplayedValues(mDateDisplayString);

        // 禁用循环滚动
        mDatePicker.setWrapSelectorWheel(false);

        mTimePicker.setMinValue(0);
        // Provisional range of seven entries; setTimeNods replaces it with one index per slot.
        mTimePicker.setMaxValue(6);
        // 禁用循环滚动
        mTimePicker.setWrapSelectorWheel(false);
    }

    public void setTimeNods(String[] timeNods) {
        this.timeNods = timeNods;
        mTimePicker.setDisplayedValues(timeNods);
        // The wheel index doubles as the index into timeNods, so the maximum is its last index.
        mTimePicker.setMaxValue(timeNods.length - 1);
    }


    @Override
    public void setMinDate(Calendar minDate) {

    }

    public void setMaxDate(Calendar maxDate) {

    }

    public void setCalendar(Calendar calendar) {

    }

    @Override
    public Calendar getCalendar() {
        // Working on a clone keeps mBaseCalendar unchanged, so every call adds the day offset to
        // the same base.
        Calendar calendar = (Calendar) mBaseCalendar.clone();
        // 改变天
        calendar.add(Calendar.DAY_OF_MONTH, mDatePicker.getValue());
        // true selects the slot's start time; seconds and milliseconds stay as they were on the
        // base date.
        calendar.set(Calendar.HOUR_OF_DAY, getTimePickerHour(timeNods[mTimePicker.getValue()], true));
        calendar.set(Calendar.MINUTE, getTimePickerMinute(timeNods[mTimePicker.getValue()], true));
        return calendar;
    }

    @Override
    public Calendar getEndCalendar() {
        Calendar calendar = (Calendar) mBaseCalendar.clone();
        // 改变天
        calendar.add(Calendar.DAY_OF_MONTH, mDatePicker.getValue());
        calendar.set(Calendar.HOUR_OF_DAY, getTimePickerHour(timeNods[mTimePicker.getValue()], false));
        calendar.set(Calendar.MINUTE, getTimePickerMinute(timeNods[mTimePicker.getValue()], false));
        return calendar;
    }

    // time 形如 "HH:mm-HH:mm"，isStartTime 决定取前段还是后段
    public final int getTimePickerHour(String time, boolean isStartTime) {
        // For "09:30-11:00" the start half is "09:30" and the end half "11:00", giving hours 9 and
        // 11; a slot without a dash makes the start-half substring throw.
        int splitIndex = time.indexOf("-");
        String removeHour = isStartTime ?
                time.substring(0, splitIndex) : time.substring(splitIndex + 1);
        String hourString = removeHour.substring(0, removeHour.indexOf(":"));
        return Integer.parseInt(hourString);
    }

    public final int getTimePickerMinute(String time, boolean isStartTime) {
        int splitIndex = time.indexOf("-");
        String removeHour = isStartTime ?
                time.substring(0, splitIndex) : time.substring(splitIndex + 1);
        // Everything after the colon is parsed, so "09:30-11:00" gives minute 30 for the start and
        // 0 for the end.
        String minuteString = removeHour.substring(removeHour.indexOf(":") + 1, removeHour.length());
        return Integer.parseInt(minuteString);
    }
}
