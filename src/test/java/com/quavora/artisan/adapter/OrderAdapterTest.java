package com.quavora.artisan.adapter;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavora.artisan.R;
import com.quavora.artisan.response.vo.Order;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The order list's empty state and its load-more footer.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderAdapterTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void emptyListShowsNoRowsAndNoFooter() {
        OrderAdapter adapter = new OrderAdapter(context);
        adapter.setData(new ArrayList<Order>());
        assertEquals(0, adapter.getItemCount());
    }

    @Test
    public void footerAsksForOnePageAtATimeUntilAllAreLoaded() {
        OrderAdapter adapter = new OrderAdapter(context);
        adapter.setData(new ArrayList<>(Arrays.asList(new Order(), new Order())));
        assertEquals(3, adapter.getItemCount());
        RecyclerView.ViewHolder footer = adapter.onCreateViewHolder(new FrameLayout(context), adapter.getItemViewType(2));
        adapter.onBindViewHolder(footer, 2);
        assertEquals(View.VISIBLE, footer.itemView.findViewById(R.id.layout_load_more).getVisibility());

        int[] loads = {0};
        adapter.setLoadListener(() -> loads[0]++);
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public int findLastVisibleItemPosition() {
                return 2;
            }
        });
        adapter.mOnScrollListener.onScrolled(list, 0, 10);
        adapter.mOnScrollListener.onScrolled(list, 0, 10);
        assertEquals(1, loads[0]);

        adapter.setLoaderMoreState(1);
        adapter.addData(new ArrayList<Order>());
        adapter.mOnScrollListener.onScrolled(list, 0, 10);
        assertEquals(1, loads[0]);
        adapter.onBindViewHolder(footer, 2);
        assertEquals(View.VISIBLE, footer.itemView.findViewById(R.id.layout_load_end).getVisibility());
        assertEquals(View.INVISIBLE, footer.itemView.findViewById(R.id.layout_load_more).getVisibility());
    }
}
