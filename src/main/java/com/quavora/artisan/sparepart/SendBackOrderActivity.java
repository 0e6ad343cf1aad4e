/*
 * Shows two tabs of send-back work orders for one logistics id. getFragments creates two
 * SendBackOrderFragment instances for the same id, the first with history false and the second
 * with history true. getTitles returns the tab titles in the same order, so the two lists must
 * stay index-aligned.
 */
package com.quavora.artisan.sparepart;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.quavora.common.base.BasePagerActivity;

import java.util.ArrayList;
import java.util.List;

public class SendBackOrderActivity extends BasePagerActivity {

    /**
     * The logistics id travels as the "logisticsId" extra and is passed on to both fragments.
     */
    public static void start(Context context, String logisticsId){
        Intent intent = new Intent(context, SendBackOrderActivity.class);
        intent.putExtra("logisticsId", logisticsId);
        context.startActivity(intent);
    }

    @Override
    public List<Fragment> getFragments() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        SendBackOrderFragment fragment1 = SendBackOrderFragment.newInstance(getIntent().getStringExtra("logisticsId"), false);
        SendBackOrderFragment fragment2 = SendBackOrderFragment.newInstance(getIntent().getStringExtra("logisticsId"), true);
        fragments.add(fragment1);
        fragments.add(fragment2);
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
