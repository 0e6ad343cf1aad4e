package com.quavora.artisan.ui.view.recyclerView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Cells are placed row by row; the fixed column and the fixed header row stay put while the
 * rest of the table scrolls.
 */
@RunWith(RobolectricTestRunner.class)
public class TableLayoutManagerTest {

    @Test
    public void placesCellsAndKeepsFixedOnesOnScroll() {
        Context context = RuntimeEnvironment.getApplication();
        TableLayoutManager.Build build = new TableLayoutManager.Build(context);
        build.setColumnCount(11);
        build.setFixColumnCount(1);
        build.setFixHeader(true);
        build.setWidgetCount(5);
        RecyclerView rv = new RecyclerView(context);
        rv.setLayoutManager(build.build());
        rv.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View cell = new View(parent.getContext());
                cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50));
                return new RecyclerView.ViewHolder(cell) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 110;
            }
        });
        rv.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 500, 200);

        // 5 columns of 100 px across 500 px; rows of 50 px: position 12 is row 1, column 1.
        View cell = rv.getLayoutManager().findViewByPosition(12);
        assertEquals(100, cell.getLeft());
        assertEquals(50, cell.getTop());
        assertEquals(100, cell.getWidth());
        assertNull(rv.getLayoutManager().findViewByPosition(5 * 11));

        rv.scrollBy(130, 60);
        assertEquals(-30, rv.getLayoutManager().findViewByPosition(12).getLeft());
        assertEquals(-10, rv.getLayoutManager().findViewByPosition(12).getTop());
        assertEquals(0, rv.getLayoutManager().findViewByPosition(11).getLeft());   // fixed column
        assertEquals(0, rv.getLayoutManager().findViewByPosition(2).getTop());     // fixed header
        assertEquals(70, rv.getLayoutManager().findViewByPosition(2).getLeft());

        rv.scrollBy(10000, 0);
        // The last column ends at the right edge: 11 * 100 - 500 = 600 px scrolled at most.
        assertEquals(400, rv.getLayoutManager().findViewByPosition(10).getLeft());
    }
}
