package com.quavora.artisan.ui.view.recyclerView;

import android.content.Context;

/**
 * The theme's list divider between rows (orientation 1) or columns (0).
 */
public class DividerItemDecoration extends androidx.recyclerview.widget.DividerItemDecoration {

    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
