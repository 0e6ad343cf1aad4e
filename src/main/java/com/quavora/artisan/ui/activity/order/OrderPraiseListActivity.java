package com.quavora.artisan.ui.activity.order;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.quavora.artisan.ui.fragment.ApplyPraiseFragment;
import com.quavora.common.base.BasePagerActivity;

import java.util.Arrays;
import java.util.List;

/**
 * Praise uploads: orders still waiting for a praise picture, and those already uploaded.
 */
public class OrderPraiseListActivity extends BasePagerActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, OrderPraiseListActivity.class));
    }

    @Override
    public List<Fragment> getFragments() {
        return Arrays.<Fragment>asList(ApplyPraiseFragment.newInstance(false), ApplyPraiseFragment.newInstance(true));
    }

    @Override
    public List<String> getTitles() {
        return Arrays.asList("待上传", "已上传");
    }

    @Override
    public String getPageTitle() {
        return "好评上传";
    }
}
