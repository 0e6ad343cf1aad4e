/*
 * The contract shared by the picker views and the dialog that wraps them: a lower date bound, the
 * chosen start and end calendars, and the callbacks the dialog's buttons fire.
 */
package com.quavora.common.view.datepickerviews.base;

import java.util.Calendar;

public interface ITimePicker {

    void setMinDate(Calendar date);

    Calendar getCalendar();

    Calendar getEndCalendar();

    interface OnDateClearListener{
        void onDateClear();
    }

    interface OnDateSetListener{
        void onDateSet(Calendar calendar);
    }

    interface OnIntervalDateSetListener{
        void onDateSet(Calendar startCalendar, Calendar endCalendar);
    }

    interface OnCancelListener{

        void onCancel();
    }

}
