/*
 * RecyclerView preset with a default item animator and, unless an XML attribute turns it off, a
 * divider between items. Each constructor decides whether to add the divider and passes that to
 * init; the context-only constructor always adds it.
 */
package com.quavora.artisan.ui.view.recyclerView;

import android.content.Context;
import android.content.res.TypedArray;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;

import com.quavora.artisan.R;

public class RVListView extends RecyclerView {

    public RVListView(Context context) {
        super(context);
        init(context, true);
    }

    public RVListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RecyclerView);
        // Index 7 of the RecyclerView styleable, defaulting to true, so a view declared in XML
        // without that attribute still gets dividers.
        boolean hasDivider = a.getBoolean(7, true);
        a.recycle();
        init(context, hasDivider);
    }

    public RVListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RecyclerView);
        boolean hasDivider = a.getBoolean(7, true);
        a.recycle();
        init(context, hasDivider);
    }

    /**
     * Each call adds another divider decoration, so calling it again after construction stacks
     * dividers.
     */
    public void init(Context context, boolean hasDivider){
        if(hasDivider){
            addItemDecoration(new DividerItemDecoration(context, 1));
        }
        setItemAnimator(new DefaultItemAnimator());

    }

}
