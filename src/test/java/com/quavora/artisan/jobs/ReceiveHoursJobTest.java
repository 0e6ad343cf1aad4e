package com.quavora.artisan.jobs;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.quavora.artisan.ui.activity.MyActivity;
import com.quavora.artisan.ui.activity.ReceiveOrderConfigTimeWeekendActivity;
import com.quavora.artisan.ui.activity.ReceiveOrderConfigTimeWorkdayActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReceiveHoursJobTest extends JobSupport {

    @Test
    public void pickedWorkdayAndWeekendHoursShowOnTheProfile() {
        home("13800019005", "190105");
        ModifyMobileJobTest.openDrawer(this);
        host.tap("#login_container");
        host.tap("#time");
        host.tap("工作日");
        host.tap("10:00-18:00");
        host.tap("保存");
        host.tap("#time");
        host.tap("休息日");
        host.tap("12:00-19:00");
        host.tap("保存");
        assertEquals("工作日：10:00-18:00\n休息日：12:00-19:00", ((MyActivity) host.top()).mBinding.time.getDesc());
    }

    @Test
    public void pickersPreselectTheStoredFromToPairElseTheFirst() {
        String[][] cases = {{"08:00", "22:00", "1"}, {"12:00", "19:00", "3"}, {"00:00", "23:59", "4"}, {"09:00", "17:00", "0"}};
        for (String[] c : cases) {
            host.open(ReceiveOrderConfigTimeWorkdayActivity.class.getName(), new Intent().putExtra("INTENT_RECEIVE_ORDER_CONFIG_TIME_WORKDAY",
                    "{\"workdayFromTime\":\"" + c[0] + "\",\"workdayToTime\":\"" + c[1] + "\"}"));
            assertEquals(Integer.valueOf(c[2]), ((ReceiveOrderConfigTimeWorkdayActivity) host.top()).selectedTimePosition);
            host.open(ReceiveOrderConfigTimeWeekendActivity.class.getName(), new Intent().putExtra("INTENT_RECEIVE_ORDER_CONFIG_TIME_WEEKEND",
                    "{\"weekendFromTime\":\"" + c[0] + "\",\"weekendToTime\":\"" + c[1] + "\"}"));
            assertEquals(Integer.valueOf(c[2]), ((ReceiveOrderConfigTimeWeekendActivity) host.top()).selectedTimePosition);
        }
    }
}
