package com.quavora.common.view.datepickerviews.view;

import android.content.Context;

import java.util.Calendar;

/**
 * Year and month pickers plus a half picker: the first half runs from the 1st to the 15th, the
 * second from the 16th to the month's end.
 */
public class HalfMonthPickerView extends DatePickerView {

    public HalfMonthPickerView(Context context) {
        super(context);
        hideDayPicker();
        setShowAmPmPicker();
        // The AM/PM picker doubles as the half picker.
        mAmPmPicker.setDisplayedValues(new String[]{"上半月", "下半月"});
        mAmPmPicker.setValue(mCalendar.get(Calendar.DAY_OF_MONTH) > 15 ? 1 : 0);
    }

    @Override
    public Calendar getCalendar() {
        Calendar calendar = super.getCalendar();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.DAY_OF_MONTH, mAmPmPicker.getValue() == 1 ? 16 : 1);
        return calendar;
    }

    @Override
    public Calendar getEndCalendar() {
        Calendar calendar = getCalendar();
        if (mAmPmPicker.getValue() == 1) {
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.add(Calendar.MONTH, 1);
        } else {
            calendar.set(Calendar.DAY_OF_MONTH, 16);
        }
        calendar.add(Calendar.MILLISECOND, -1);
        return calendar;
    }
}
