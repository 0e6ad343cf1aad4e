package com.quavora.common.view.datepickerviews.view;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class HalfMonthPickerViewTest {

    @Test
    public void secondHalfRunsFromSixteenthToLastMillisecondOfMonth() {
        HalfMonthPickerView view = new HalfMonthPickerView(RuntimeEnvironment.getApplication());
        view.mYearPicker.setValue(2024);
        view.mMonthPicker.setValue(2);
        view.onValueChange(view.mMonthPicker, 1, 2);
        view.mAmPmPicker.setValue(1);

        Calendar start = view.getCalendar();
        Calendar end = view.getEndCalendar();
        assertEquals(Calendar.FEBRUARY, start.get(Calendar.MONTH));
        assertEquals(16, start.get(Calendar.DAY_OF_MONTH));
        assertEquals(0, start.get(Calendar.HOUR_OF_DAY));
        assertEquals(29, end.get(Calendar.DAY_OF_MONTH));
        assertEquals(999, end.get(Calendar.MILLISECOND));
    }
}
