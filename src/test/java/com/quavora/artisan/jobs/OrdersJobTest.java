package com.quavora.artisan.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;
import com.quavora.artisan.R;
import com.quavora.artisan.fragment.HomeFragment;
import com.quavora.artisan.ui.activity.MainActivity;
import com.quavora.artisan.ui.activity.order.CompletedOrderActivity;
import com.quavora.artisan.ui.fragment.OrderFragment;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

/** Home, its status tabs, search and history with the artisan A1101 (orders O1101-O1112), who doesn't change any state here. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OrdersJobTest extends JobSupport {

    /** Logs in and closes the start-up prompts of A1101 (vane notice, bind WeChat). */
    MainActivity logInA1101() {
        toLogin();
        logIn("13800011001", "110101");
        host.waitFor(1500);   // the home screen's start-up calls
        host.tap("关闭");
        host.tap("去绑定");
        return (MainActivity) host.top();
    }

    static HomeFragment home(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof HomeFragment) return (HomeFragment) f;
        throw new AssertionError("no home");
    }

    @Test
    public void homeShellShowsShortcutsPromptsAndOpensDrawerScreens() {
        toLogin();
        logIn("13800011001", "110101");
        host.waitFor(1500);   // the home screen's start-up calls
        // A1101 buys his vanes: the backend's guide says his vane stock is short
        assertEquals("因导向片配件备库不足不能及时上门，将影响平台给您派单，请及时补充配件数量确保备库充足。", ((TextView) host.find("#content")).getText().toString());
        host.tap("关闭");
        host.tap("去绑定");   // bindArtisanWechat is false in the data
        MainActivity main = (MainActivity) host.top();
        assertEquals("13800011001", main.mobileTextView.getText().toString());
        assertEquals("待上传好评2单>", ((TextView) main.findViewById(R.id.v_jump_praise)).getText().toString());
        host.menu("#completed_order");
        assertSame(CompletedOrderActivity.class, host.top().getClass());
    }

    /** Tab counts against the lists; COMMUNICATE pages by five; CONSTRUCTION shows the empty view. */
    @Test
    public void statusTabsListTheirOrdersWithPagingCountsAndEmptyState() {
        MainActivity main = logInA1101();
        HomeFragment home = home(main);
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        Map<String, String> counts = new LinkedHashMap<>();
        Map<String, Integer> listed = new LinkedHashMap<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            host.tap(tabs.getTabAt(i).getText().toString());   // a page loads when shown
            TextView count = tabs.getTabAt(i).getCustomView().findViewById(R.id.artisan_count);
            counts.put(tabs.getTabAt(i).getText().toString(), count.getVisibility() == View.VISIBLE ? count.getText().toString() : "-");
            OrderFragment page = (OrderFragment) home.mOrderFragmentAdapter.getItem(i);
            listed.put(page.mPresenter.mTabType, page.mAdapter.getDataSize());
        }
        assertEquals("{预约=6, 待上门=2, 待施工=-}", counts.toString());
        assertEquals("{COMMUNICATE=5, SIGN_IN=2, CONSTRUCTION=0}", listed.toString());
        OrderFragment communicate = (OrderFragment) home.mOrderFragmentAdapter.getItem(0);
        communicate.onLoadMore();
        host.settle();
        assertEquals(6, communicate.mAdapter.getDataSize());
        assertEquals("O1106", communicate.mAdapter.getData(5).orderId);
        OrderFragment construction = (OrderFragment) home.mOrderFragmentAdapter.getItem(2);
        assertEquals(View.VISIBLE, construction.mRootView.findViewById(R.id.empty_view).getVisibility());
    }

    @Test
    public void searchFiltersByPartnerNumberAndQuickSearchByKeyword() {
        logInA1101();
        host.menu("#item_search");
        host.tap("#tv_date_start");
        host.tap("OK");
        host.tap("#btn_apply");   // a visit date range needs its end
        assertEquals("请选择预约时间的结束日期", ShadowToast.getTextOfLatestToast());
        host.tap("#btn_reset");
        host.type("#et_partner_order_number", "TM880110");
        host.tap("#btn_apply");
        assertEquals("共 2 条结果", ((TextView) host.find("#tv_result_count")).getText().toString());
        host.back();
        host.menu("#item_simple_search");
        host.type("#search_edit_text", "梁女士");
        host.tap("#search_btn");
        OrderFragment list = (OrderFragment) ((FragmentActivity) host.top()).getSupportFragmentManager().findFragmentById(R.id.content);
        assertEquals(1, list.mAdapter.getDataSize());
        assertEquals("O1107", list.mAdapter.getData(0).orderId);
    }

    /** A visit date range, applied and then reset, no longer filters the list. */
    @Test
    public void resetSearchNoLongerFiltersByTheClearedDates() {
        logInA1101();
        host.menu("#item_search");
        TextView count = host.top().findViewById(R.id.tv_result_count);
        String all = count.getText().toString();
        host.tap("#tv_date_start");
        host.tap("OK");   // today
        host.tap("#tv_date_end");
        host.tap("OK");
        host.tap("#btn_apply");
        assertNotEquals(all, count.getText().toString());   // only the visits booked for today
        host.tap("#collapsed_bar");
        host.tap("#btn_reset");
        assertEquals(all, count.getText().toString());
    }

    /** Finished orders by status tab with their counts; a time filter that leaves none shows the empty view. */
    @Test
    public void completedAndCancelledOrdersAreCountedAndFilteredByTime() {
        logInA1101();
        host.menu("#completed_order");
        host.tap("已完成");
        assertEquals("O1112", ((TextView) host.find("O1112")).getText().toString());   // 质保中
        TabLayout tabs = host.top().findViewById(R.id.tab_layout);
        assertEquals("2", ((TextView) tabs.getTabAt(1).getCustomView().findViewById(R.id.text_red_dot)).getText().toString());
        assertEquals("1", ((TextView) tabs.getTabAt(2).getCustomView().findViewById(R.id.text_red_dot)).getText().toString());
        host.tap("#img_filter");
        host.tap("#select_time_begin");
        host.tap("确定");   // today
        host.tap("#select_time_end");
        host.tap("确定");
        host.tap("#confirm_btn");
        assertEquals("0", ((TextView) tabs.getTabAt(1).getCustomView().findViewById(R.id.text_red_dot)).getText().toString());
    }
}
