package com.quavora.artisan.ui.view.recyclerView;

import android.content.Context;

import com.quavora.artisan.ui.view.DividerGridItemDecoration;

/**
 * Grid lines between the cells of a TableLayoutManager table.
 */
public class TableItemDecoration extends DividerGridItemDecoration {

    public TableItemDecoration(Context context) {
        super(context);
    }
}
