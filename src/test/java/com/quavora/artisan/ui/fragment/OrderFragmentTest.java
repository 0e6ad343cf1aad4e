package com.quavora.artisan.ui.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.quavora.artisan.R;
import com.quavora.artisan.response.vo.Order;
import com.quavora.artisan.ui.presenter.order.OrderPresenter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The order list: empty state and paging through its presenter.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderFragmentTest {

    OrderFragment fragment;
    final List<Integer> loadMoreCalls = new ArrayList<>();

    @Before
    public void setUp() {
        fragment = OrderFragment.getInstance("COMMUNICATE");
        // Records the requests instead of sending them.
        fragment.mPresenter = new OrderPresenter("COMMUNICATE") {
            @Override
            public void refreshOrder(int pageSize) {
            }

            @Override
            public void loadMore(int totalCount) {
                loadMoreCalls.add(totalCount);
                super.loadMore(totalCount);
            }
        };
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).create().start().resume().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    static List<Order> orders(int n) {
        List<Order> list = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            Order order = new Order();
            order.orderId = "o" + i;
            list.add(order);
        }
        return list;
    }

    @Test
    public void emptyResultShowsEmptyViewAndOrdersHideIt() {
        View empty = fragment.mRootView.findViewById(R.id.empty_view);
        fragment.showOrders(new ArrayList<>(), false);
        assertEquals(View.VISIBLE, empty.getVisibility());
        fragment.showOrders(orders(5), true);
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals(5, fragment.mAdapter.getDataSize());
    }

    @Test
    public void nextPagesAreAppendedAndPagingStopsAtTheTotal() {
        fragment.showOrders(orders(5), true);
        assertEquals(0, fragment.mAdapter.mLoadState);
        fragment.addOrders(orders(2), true);
        assertEquals(7, fragment.mAdapter.getDataSize());
        // All 7 of 7 rows are shown: the presenter answers with an empty last page.
        fragment.mPresenter.totalItem = 7;
        fragment.onLoadMore();
        assertEquals(Arrays.asList(7), loadMoreCalls);
        assertEquals(1, fragment.mAdapter.mLoadState);
        assertEquals(7, fragment.mAdapter.getDataSize());
    }
}
