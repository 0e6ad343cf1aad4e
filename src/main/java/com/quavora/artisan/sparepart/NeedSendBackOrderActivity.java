/*
 * Hosts two tabs of NeedSendBackOrderFragment for the same listId, the first built with false and
 * the second with true. The title bar's right-hand action is routed to the selected tab by calling
 * its onFilterViewClicked.
 */
package com.quavora.artisan.sparepart;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.quavora.common.base.BasePagerActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 需寄回旧件工单明细
 */
public class NeedSendBackOrderActivity extends BasePagerActivity {
    /**
     * Both fields are assigned only in getFragments, and the click handler in afterCreate reads
     * them, so getFragments must have run before the first click.
     */
    public NeedSendBackOrderFragment uncomplete;
    public NeedSendBackOrderFragment complete;

    public static void start(Context context, String listId) {
        Intent intent = new Intent(context, NeedSendBackOrderActivity.class);
        intent.putExtra("listId", listId);
        context.startActivity(intent);
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);
        mTitleBar.setRightText("筛选", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tab positions follow the order of getFragments and getTitles: 0 is uncomplete
                // and 1 is complete, and any other position does nothing.
                int position = mTabLayout.getSelectedTabPosition();
                if (position == 0) {
                    uncomplete.onFilterViewClicked();
                } else if (position == 1) {
                    complete.onFilterViewClicked();
                }
            }
        });
    }

    @Override
    public List<Fragment> getFragments() {
        List<Fragment> fragments = new ArrayList<>();
        // Each call creates new fragment instances and overwrites both fields with them.
        uncomplete = NeedSendBackOrderFragment.newInstance(getIntent().getStringExtra("listId"), false);
        complete = NeedSendBackOrderFragment.newInstance(getIntent().getStringExtra("listId"), true);
        fragments.add(uncomplete);
        fragments.add(complete);
        return fragments;
    }

    @Override
    public List<String> getTitles() {
        List<String> titles = new ArrayList<>();
        titles.add("未完成");
        titles.add("历史");
        return titles;
    }

    @Override
    public String getPageTitle() {
        return "需寄回旧件工单明细";
    }
}
