/*
 * Wraps one of several picker views in an alert dialog and passes its button clicks on to
 * listeners. A constructor picks the view by type code, always with a five-minute step. It sets a
 * lower date bound on that view and installs it as the dialog body. The ITimePicker calls are then
 * forwarded to that view. Each button dismisses the dialog before notifying the matching listener.
 */
package com.quavora.common.view.datepickerviews.base;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.quavora.common.view.datepickerviews.view.DatePickerView;
import com.quavora.common.view.datepickerviews.view.DateTimePickerView;
import com.quavora.common.view.datepickerviews.view.HalfMonthPickerView;
import com.quavora.common.view.datepickerviews.view.QuantumTimePickerView;
import com.quavora.common.view.datepickerviews.view.TimePickerView;

import java.util.Calendar;

public class BaseTimePickerDialog extends AlertDialog implements
        ITimePicker,
        DialogInterface.OnClickListener {

    /**
     * Built by getTimePickerView; it is null when the type code is not recognised, and every
     * ITimePicker method below calls straight into it.
     */
    public ITimePicker mTimePicker;
    public ITimePicker.OnDateSetListener mDateSetListener;
    public ITimePicker.OnIntervalDateSetListener mIntervalDateSetListener;
    public ITimePicker.OnCancelListener mCancelListener;
    public ITimePicker.OnDateClearListener mDateClearListener;

    public BaseTimePickerDialog(Context context, int type) {
        super(context);
        initTimePickerDialog(context, type, 5);
    }

    public BaseTimePickerDialog(Context context, int type, String[] timeNods) {
        super(context);
        initTimePickerDialog(context, type, 5, timeNods);
    }

    public final void initTimePickerDialog(Context context, int type, int minuteInterval) {
        initTimePickerDialog(context, type, minuteInterval, null);
    }

    public final void initTimePickerDialog(Context context, int type, int minuteInterval, String[] timeNods) {
        // Both buttons name this dialog as their listener, so every click lands in onClick.
        this.setButton(DialogInterface.BUTTON_POSITIVE, "确定", this);
        this.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", this);
        mTimePicker = getTimePickerView(context, type, minuteInterval, timeNods);
        if (mTimePicker != null) {
            Calendar date = Calendar.getInstance();
            // Calendar months start at zero, so this is 1 January 2001; hour, minute and second
            // keep the current time's values.
            date.set(2001, 0, 1);
            // Applied only when a view exists, because setMinDate calls mTimePicker directly.
            setMinDate(date);
        }
        this.setView((View) mTimePicker);
    }

    // type: 0 time, 1 date, 2 date and time, 4 month, 7 date with AM/PM,
    // 9 time nodes, 10 half month; any other type has no picker
    public final ITimePicker getTimePickerView(
            Context context,
            int type,
            int minuteInterval,
            String[] timeNods) {
        ITimePicker view = null;
        if (0 == type) {
            setPickerTitle("选择时间");
            TimePickerView timeView = new TimePickerView(context, true);
            view = timeView;
            // Only the time and date-time pickers take the minute step; the other types ignore
            // minuteInterval.
            timeView.setMinuteInterval(minuteInterval);
        } else if (1 == type) {
            setPickerTitle("选择日期");
            view = new DatePickerView(context);
        } else if (2 == type) {
            setPickerTitle("设置日期");
            DateTimePickerView dateTimeView = new DateTimePickerView(context);
            view = dateTimeView;
            dateTimeView.setMinuteInterval(minuteInterval);
        } else if (4 == type) {
            setPickerTitle("选择日期");
            // Type 4 reuses the date picker with its day column hidden.
            view = new DatePickerView(context);
            ((DatePickerView) view).hideDayPicker();
        } else if (7 == type) {
            setPickerTitle("选择日期");
            view = new DatePickerView(context);
            ((DatePickerView) view).setShowAmPmPicker();
        } else if (9 == type) {
            setPickerTitle("选择时间");
            // Only type 9 uses timeNods, handing the array over as given, which may be null.
            view = new QuantumTimePickerView(context);
            ((QuantumTimePickerView) view).setTimeNods(timeNods);
        } else if (10 == type) {
            setPickerTitle("选择时间");
            view = new HalfMonthPickerView(context);
        }
        return view;
    }

    public void setPickerTitle(String title) {
        // A null or empty title is ignored, so any earlier title stays.
        if (!TextUtils.isEmpty(title)) this.setTitle(title);
    }

    public void setShowClearButton() {
        this.setButton(DialogInterface.BUTTON_NEUTRAL, "清除", this);
    }

    public void setOnDateSetListener(OnDateSetListener mDateSetListener) {
        this.mDateSetListener = mDateSetListener;
    }

    public void setOnDateClearListener(OnDateClearListener mDateClearListener) {
        this.mDateClearListener = mDateClearListener;
        if (mDateClearListener != null) {
            // The neutral button is added only for a non-null listener; a later null leaves the
            // button in place, and clicking it then only dismisses.
            setShowClearButton();
        }
    }

    public void setOnIntervalDateSetListener(OnIntervalDateSetListener mIntervalDateSetListener) {
        this.mIntervalDateSetListener = mIntervalDateSetListener;
    }

    @Override
    public void setMinDate(Calendar date) {
        mTimePicker.setMinDate(date);
    }

    @Override
    public Calendar getCalendar() {
        return mTimePicker.getCalendar();
    }

    @Override
    public Calendar getEndCalendar() {
        return mTimePicker.getEndCalendar();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (DialogInterface.BUTTON_POSITIVE == which) {
            // Dismissal comes first, so listeners run after the dialog closes; if both set
            // listeners are present, each is called and each reads the picker's values afresh.
            dismiss();
            if (mDateSetListener != null)
                mDateSetListener.onDateSet(mTimePicker.getCalendar());
            if (mIntervalDateSetListener != null)
                mIntervalDateSetListener.onDateSet(mTimePicker.getCalendar(), mTimePicker.getEndCalendar());
        } else if (DialogInterface.BUTTON_NEUTRAL == which) {
            dismiss();
            if (mDateClearListener != null)
                mDateClearListener.onDateClear();
        } else if (DialogInterface.BUTTON_NEGATIVE == which) {
            dismiss();
            if (mCancelListener != null)
                mCancelListener.onCancel();
        } else {
            // Any other button code closes the dialog without calling a listener.
            dismiss();
        }
    }

}
