/*
 * Provides an hour and minute picker that works in 24-hour mode or in 12-hour mode with an AM/PM
 * wheel. In 12-hour mode the hour wheel runs 1 to 12 and the shared mIsAm flag supplies the half
 * of the day; the hour, minute and AM/PM listeners each flip it when a change crosses noon or
 * midnight and then refresh the AM/PM wheel. The minute wheel holds indices whose value times
 * mMinuteInterval is the minute, and wrapping it moves the hour by one. updateTime converts a
 * 24-hour time into wheel positions, while getCurrentHour and getCalendar convert back.
 */
package com.quavora.common.view.datepickerviews.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import com.quavora.common.R;
import com.quavora.common.view.datepickerviews.base.ITimePicker;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Locale;

public class TimePickerView extends FrameLayout implements ITimePicker {
    public boolean mIs24HourView = false;
    public final NumberPicker mHourSpinner;
    public final NumberPicker mMinuteSpinner;
    public final String[] mAmPmStrings;
    public final NumberPicker mAmPmSpinner;
    public Calendar mTempCalendar;
    /**
     * Half-day flag used only in 12-hour mode; the hour wheel alone cannot tell 1 AM from 1 PM.
     */
    public boolean mIsAm;
    /**
     * Minute step; a minute wheel index times this value is the selected minute.
     */
    public int mMinuteInterval = 5;
    /**
     * Read only in 24-hour mode, where its hour becomes a bound of the hour wheel.
     */
    public Calendar mMinCalendar;
    public Calendar mMaxCalendar;

    public TimePickerView(Context context, boolean is24HourView) {
        this(context, null, is24HourView);
    }

    public TimePickerView(Context context, AttributeSet attrs) {
        // Created from XML, the view is always in 24-hour mode.
        this(context, attrs, true);
    }

    public TimePickerView(Context context, AttributeSet attrs, boolean is24HourView) {
        this(context, attrs, 0, is24HourView);
    }

    public TimePickerView(Context context, AttributeSet attrs, int defStyleAttr, boolean is24HourView) {
        super(context, attrs, defStyleAttr);
        mIs24HourView = is24HourView;

        ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.fc_time_picker_view, this, true);

        // hour
        mHourSpinner = findViewById(R.id.hour);
        mHourSpinner.setFormatter(new TwoDigitFormatter());
        mHourSpinner.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker spinner, int oldVal, int newVal) {
                // In 12-hour mode, stepping between 11 and 12 crosses noon or midnight, so the
                // half-day flips; stepping from 12 to 1 does not.
                if (!is24HourView()) {
                    // toggle AM/PM
                    if ((oldVal == 11 && newVal == 12)
                            || (oldVal == 12 && newVal == 11)) {
                        mIsAm = !mIsAm;
                        updateAmPmControl();
                    }
                }
            }
        });

        // The hour range is set before updateTime at the end of the constructor assigns an hour
        // value.
        updateHourControl();

        // minute
        mMinuteSpinner = (NumberPicker) findViewById(R.id.minute);
        updateMinuteSpinner();

        // ampm
        final DateFormatSymbols symbols = new DateFormatSymbols();
        // The AM label comes first and the PM label second, matching wheel values 0 and 1.
        mAmPmStrings = symbols.getAmPmStrings();
        mAmPmSpinner = findViewById(R.id.amPm);
        mAmPmSpinner.setMinValue(0);
        mAmPmSpinner.setMaxValue(1);
        mAmPmSpinner.setDisplayedValues(mAmPmStrings);
        mAmPmSpinner.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                picker.requestFocus();
                // With only two values, any change means the half-day has switched.
                mIsAm = !mIsAm;
                updateAmPmControl();
            }
        });
        updateAmPmControl();

        // The picker starts at the device's current hour and minute.
        mTempCalendar = Calendar.getInstance();
        // now
        updateTime(mTempCalendar.get(Calendar.HOUR_OF_DAY),
                mTempCalendar.get(Calendar.MINUTE));
    }

    public void setCalendar(Calendar calendar) {
        if (calendar == null) {
            return;
        }
        updateTime(calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE));
    }

    @Override
    public void setMinDate(Calendar minDate) {
        this.mMinCalendar = minDate;
        updateHourControl();
    }

    public void setMaxDate(Calendar maxDate) {
        this.mMaxCalendar = maxDate;
        updateHourControl();
    }

    @Override
    public Calendar getCalendar() {
        // The date is today's and the seconds are the current ones; only milliseconds are zeroed.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, getCurrentHour());
        calendar.set(Calendar.MINUTE, getCurrentMinute());
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    @Override
    public Calendar getEndCalendar() {
        // A single point in time is selected, so the end equals the start.
        return getCalendar();
    }


    public final boolean is24HourView() {
        return mIs24HourView;
    }


    public final void updateAmPmControl() {
        if (mIs24HourView) {
            mAmPmSpinner.setVisibility(View.GONE);
        } else {
            mAmPmSpinner.setVisibility(View.VISIBLE);
            // Calendar.AM is 0 and Calendar.PM is 1, matching the wheel's 0 to 1 range.
            int index = mIsAm ? Calendar.AM : Calendar.PM;
            mAmPmSpinner.setValue(index);
        }
    }

    public void setMinuteInterval(int minuteInterval) {
        // Only steps from 1 to 60 are accepted; any other value is ignored and the previous step
        // stays.
        if (!(minuteInterval <= 0) && !(60 < minuteInterval)) {
            mMinuteInterval = minuteInterval;
            updateMinuteSpinner();
            return;
        } else {
            return;
        }
    }

    public final void updateMinuteSpinner() {
        // Steps that do not divide 60 are truncated: 15 gives 00, 15, 30, 45, while 7 gives eight
        // entries, 00 to 49.
        int minutesPerInterval = 60 / mMinuteInterval;
        String[] displayedValues = new String[minutesPerInterval];
        for (int i = 0; i < minutesPerInterval; ++i) {
            String displayed = String.valueOf(i * mMinuteInterval);
            if (displayed.length() == 1) {
                displayed = "0" + displayed;
            }

            displayedValues[i] = displayed;
        }

        // Labels are cleared before the range changes, so the old label array is never applied to
        // a range of a different size.
        mMinuteSpinner.setDisplayedValues(null);
        mMinuteSpinner.setMinValue(0);
        mMinuteSpinner.setMaxValue(minutesPerInterval - 1);
        mMinuteSpinner.setDisplayedValues(displayedValues);
        // accelerate on long-press
        mMinuteSpinner.setOnLongPressUpdateInterval(100);
        // handle transition across hour
        mMinuteSpinner.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                int minValue = mMinuteSpinner.getMinValue();
                int maxValue = mMinuteSpinner.getMaxValue();


                // Wrapping from the last minute label to the first moves the hour forward, and the
                // reverse wrap moves it back; with step 5 at 11 AM, going from 55 to 00 gives hour
                // 12 and flips to PM.
                if (oldVal == maxValue && newVal == minValue) {
                    int newHour = mHourSpinner.getValue() + 1;
                    if (!is24HourView() && newHour == 12) {
                        mIsAm = !mIsAm;
                        updateAmPmControl();
                    }
                    mHourSpinner.setValue(newHour);
                } else if (oldVal == minValue && newVal == maxValue) {
                    int newHour = mHourSpinner.getValue() - 1;
                    // Going back from 12 to 11 likewise crosses into the other half of the day.
                    if (!is24HourView() && newHour == 11) {
                        mIsAm = !mIsAm;
                        updateAmPmControl();
                    }
                    mHourSpinner.setValue(newHour);
                }


            }
        });
    }

    public void updateTime(int hour, int minute) {
        // getCurrentHour returns 24-hour form, so the raw hour is compared before any 12-hour
        // conversion.
        if (hour != getCurrentHour()) {
            // In 12-hour mode, 0 becomes 12 AM, 12 stays 12 PM and 13 becomes 1 PM.
            if (!mIs24HourView) {
                // convert to 12-hour
                if (hour >= 12) {
                    mIsAm = false;
                    if (hour > 12) {
                        hour -= 12;
                    }
                } else {
                    mIsAm = true;
                    if (hour == 0) {
                        hour = 12;
                    }
                }
                updateAmPmControl();
            }
            mHourSpinner.setValue(hour);
        }

        // Minutes that fall off the step are rounded down to a wheel index and capped at the last
        // one: with step 5, minute 37 selects index 7, shown as 35.
        if (minute != mMinuteSpinner.getValue() * mMinuteInterval) {
            mMinuteSpinner.setValue(Math.min(minute / mMinuteInterval, mMinuteSpinner.getMaxValue()));
        }
    }

    public int getCurrentHour() {
        int currentHour = mHourSpinner.getValue();
        // In 12-hour mode, 12 AM maps to 0, 12 PM to 12 and 1 PM to 13.
        if (mIs24HourView)
            return currentHour;
        else
            return mIsAm ? currentHour % 12 : (currentHour % 12 + 12);
    }

    public int getCurrentMinute() {
        return mMinuteSpinner.getValue() * mMinuteInterval;
    }

    public final void updateHourControl() {
        // The minimum and maximum calendars bound the hour wheel only in 24-hour mode; 12-hour
        // mode always spans 1 to 12.
        if (mIs24HourView) {
            if (mMinCalendar != null) {
                mHourSpinner.setMinValue(mMinCalendar.get(Calendar.HOUR_OF_DAY));
            } else {
                mHourSpinner.setMinValue(0);
            }

            if (mMaxCalendar != null) {
                mHourSpinner.setMaxValue(mMaxCalendar.get(Calendar.HOUR_OF_DAY));
            } else {
                mHourSpinner.setMaxValue(23);
            }
        } else {
            mHourSpinner.setMinValue(1);
            mHourSpinner.setMaxValue(12);
        }
    }

    /**
     * Pads wheel numbers to two digits, so 7 becomes 07, reusing one builder and one argument
     * array for every call.
     */
    public static class TwoDigitFormatter implements NumberPicker.Formatter {
        public final StringBuilder mBuilder = new StringBuilder();
        public char mZeroDigit = '0';
        public java.util.Formatter mFmt;
        public final Object[] mArgs = new Object[1];

        public TwoDigitFormatter() {
            final Locale locale = Locale.getDefault();
            init(locale);
        }

        public final void init(Locale locale) {
            mFmt = createFormatter(locale);
        }

        @Override
        public String format(int value) {
            final Locale currentLocale = Locale.getDefault();
            if (mZeroDigit != '0') {
                init(currentLocale);
            }
            mArgs[0] = value;
            // mFmt writes into mBuilder, so clearing it first leaves only the new value for
            // toString to return.
            mBuilder.delete(0, mBuilder.length());
            mFmt.format("%02d", mArgs);
            return mFmt.toString();
        }

        public final java.util.Formatter createFormatter(Locale locale) {
            return new java.util.Formatter(mBuilder, locale);
        }
    }
}
