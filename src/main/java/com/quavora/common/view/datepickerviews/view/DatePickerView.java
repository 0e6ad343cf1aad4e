package com.quavora.common.view.datepickerviews.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.quavora.common.view.datepickerviews.base.ITimePicker;

import java.text.DateFormatSymbols;
import java.util.Calendar;

/**
 * Year, month and day pickers, with an optional AM/PM picker. getCalendar returns the chosen day
 * at 00:00 (12:00 for PM); getEndCalendar the last millisecond of the chosen day, half day, or
 * month when the day picker is hidden.
 */
public class DatePickerView extends FrameLayout implements ITimePicker, NumberPicker.OnValueChangeListener {

    public final LinearLayout mRow;
    public final NumberPicker mYearPicker;
    public final NumberPicker mMonthPicker;
    public final NumberPicker mDayPicker;
    public final NumberPicker mAmPmPicker;
    public final Calendar mCalendar = Calendar.getInstance();
    public Calendar mMinCalendar;

    public DatePickerView(Context context) {
        super(context);
        mRow = new LinearLayout(context);
        mRow.setGravity(Gravity.CENTER);
        addView(mRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mYearPicker = addPicker();
        mMonthPicker = addPicker();
        mDayPicker = addPicker();
        mAmPmPicker = addPicker();
        mAmPmPicker.setMinValue(0);
        mAmPmPicker.setMaxValue(1);
        mAmPmPicker.setDisplayedValues(new DateFormatSymbols().getAmPmStrings());
        mAmPmPicker.setValue(mCalendar.get(Calendar.AM_PM));
        mAmPmPicker.setVisibility(GONE);
        updatePickers();
    }

    public final NumberPicker addPicker() {
        NumberPicker picker = new NumberPicker(getContext());
        picker.setOnValueChangedListener(this);
        mRow.addView(picker);
        return picker;
    }

    public void hideDayPicker() {
        mDayPicker.setVisibility(GONE);
    }

    public void setShowAmPmPicker() {
        mAmPmPicker.setVisibility(VISIBLE);
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // Day 1 first, so a short target month cannot roll the date over; then the day is clamped.
        mCalendar.set(Calendar.DAY_OF_MONTH, 1);
        mCalendar.set(Calendar.YEAR, mYearPicker.getValue());
        mCalendar.set(Calendar.MONTH, mMonthPicker.getValue() - 1);
        mCalendar.set(Calendar.DAY_OF_MONTH, Math.min(mDayPicker.getValue(), mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        updatePickers();
    }

    /**
     * Keeps the date at or after the minimum and fits the ranges to the current year and month.
     */
    public final void updatePickers() {
        if (mMinCalendar != null && mCalendar.before(mMinCalendar)) {
            mCalendar.setTimeInMillis(mMinCalendar.getTimeInMillis());
        }
        int year = mCalendar.get(Calendar.YEAR);
        mYearPicker.setMinValue(mMinCalendar != null ? mMinCalendar.get(Calendar.YEAR) : year - 100);
        mYearPicker.setMaxValue(Math.max(year, Calendar.getInstance().get(Calendar.YEAR)) + 20);
        mYearPicker.setValue(year);
        mMonthPicker.setMinValue(1);
        mMonthPicker.setMaxValue(12);
        mMonthPicker.setValue(mCalendar.get(Calendar.MONTH) + 1);
        mDayPicker.setMinValue(1);
        mDayPicker.setMaxValue(mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        mDayPicker.setValue(mCalendar.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    public void setMinDate(Calendar date) {
        mMinCalendar = date;
        updatePickers();
    }

    @Override
    public Calendar getCalendar() {
        Calendar calendar = (Calendar) mCalendar.clone();
        if (mDayPicker.getVisibility() != VISIBLE) {
            calendar.set(Calendar.DAY_OF_MONTH, 1);
        }
        boolean pm = mAmPmPicker.getVisibility() == VISIBLE && mAmPmPicker.getValue() == Calendar.PM;
        calendar.set(Calendar.HOUR_OF_DAY, pm ? 12 : 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    @Override
    public Calendar getEndCalendar() {
        Calendar calendar = getCalendar();
        if (mDayPicker.getVisibility() != VISIBLE) {
            calendar.add(Calendar.MONTH, 1);
        } else {
            calendar.add(Calendar.HOUR_OF_DAY, mAmPmPicker.getVisibility() == VISIBLE ? 12 : 24);
        }
        calendar.add(Calendar.MILLISECOND, -1);
        return calendar;
    }
}
