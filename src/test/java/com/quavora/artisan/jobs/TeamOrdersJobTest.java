package com.quavora.artisan.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.quavora.artisan.R;
import com.quavora.artisan.ui.activity.OrderDetailActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** Leader A1102 assigns O1118 to his member A1103; A1101's four-day board. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TeamOrdersJobTest extends JobSupport {

    String communicateCount() {
        TabLayout tabs = host.top().findViewById(R.id.tab_layout);
        return ((TextView) tabs.getTabAt(0).getCustomView().findViewById(R.id.artisan_count)).getText().toString();
    }

    @Test
    public void leaderAssignsAnOrderThatTheMemberThenSees() {
        toLogin();
        logIn("13800011002", "110102");
        host.waitFor(1500);   // the home screen's start-up calls
        host.tap("团队");
        assertEquals("O1113", ((TextView) host.find("O1113")).getText().toString());   // the member's order
        host.tap("预约");
        host.tap("O1118");
        host.tap("#assignArtisan");
        host.tap("确定");      // nobody picked: nothing is sent
        host.tap("#assignArtisan");
        host.tap("周小工");
        host.tap("确定");
        assertEquals("分配成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        host.back();
        host.menu("#main_about");
        host.tap("#layout_logout");
        host.tap("确定");
        logIn("13800011003", "110103");
        host.waitFor(1500);   // the home screen's start-up calls
        assertEquals("2", communicateCount());   // O1113 and the assigned O1118
    }

    @Test
    public void boardShowsTheWaitingOrdersByDayAndOpensThem() {
        toLogin();
        logIn("13800011001", "110101");
        host.waitFor(1500);   // the home screen's start-up calls
        host.tap("关闭");
        host.tap("去绑定");
        host.tap("#iv_calendar");
        assertEquals("今天(1)", ((TextView) host.find("今天(")).getText().toString());     // O1107, in 3 hours
        assertEquals("明天(1)", ((TextView) host.find("明天(")).getText().toString());     // O1108, in 28 hours
        ViewGroup today = host.top().getWindow().getDecorView().findViewWithTag("0");
        today.getChildAt(0).performClick();
        host.settle();
        assertSame(OrderDetailActivity.class, host.top().getClass());
        assertEquals("O1107", ((TextView) host.top().findViewById(R.id.order_detail_order_number)).getText().toString());
    }
}
