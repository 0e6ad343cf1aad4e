package com.quavora.common.view.datepickerviews.view;

import android.content.Context;

import java.util.Calendar;

/**
 * Date pickers followed by 24-hour hour and minute pickers; start and end are the same moment.
 */
public class DateTimePickerView extends DatePickerView {

    public final TimePickerView mTimePickerView;

    public DateTimePickerView(Context context) {
        super(context);
        mTimePickerView = new TimePickerView(context, true);
        mRow.addView(mTimePickerView);
    }

    public void setMinuteInterval(int minuteInterval) {
        mTimePickerView.setMinuteInterval(minuteInterval);
    }

    @Override
    public Calendar getCalendar() {
        Calendar calendar = super.getCalendar();
        calendar.set(Calendar.HOUR_OF_DAY, mTimePickerView.getCurrentHour());
        calendar.set(Calendar.MINUTE, mTimePickerView.getCurrentMinute());
        return calendar;
    }

    @Override
    public Calendar getEndCalendar() {
        return getCalendar();
    }
}
