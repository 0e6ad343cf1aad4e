/*
 * Gives a default time: the current moment rounded up to the next half hour, with seconds and
 * milliseconds left as they are.
 */
package com.quavora.common.view.datepickerviews.base;

import java.util.Calendar;

public class TimePickerUtils {

    public static Calendar getTime() {
        Calendar calendar = Calendar.getInstance();
        int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        // A minute exactly on the mark still advances: 10:00 gives 10:30, and 10:30 gives 11:00.
        if (minute < 30) {
            minute = 30;
        } else {
            minute = 0;
            // 23:40 becomes 00:00 of the next calendar day.
            if (hourOfDay == 23) {
                hourOfDay = 0;
                // Adding to the day lets Calendar roll over the month and year, so 31 December
                // 23:40 becomes 1 January 00:00.
                calendar.add(Calendar.DAY_OF_MONTH, 1);
            } else {
                hourOfDay += 1;
            }
        }
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        return calendar;
    }
    
}
