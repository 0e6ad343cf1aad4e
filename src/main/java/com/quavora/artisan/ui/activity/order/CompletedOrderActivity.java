/*
 * Shows three tabs of orders in a ViewPager: an OrderFragment for the ASSURANCE list and two
 * OrderHistoryFragments created with statusId 1 and 2. The history fragments report their counts
 * through onCountChanged, which reuses the statusId as the tab index to draw a custom tab with a
 * title, a filter icon and the count. A click on any tab's filter icon is forwarded to whichever
 * history fragments are currently held.
 */
package com.quavora.artisan.ui.activity.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.quavora.artisan.R;
import com.quavora.artisan.adapter.OrderHistoryFragment;
import com.quavora.artisan.ui.fragment.OrderFragment;
import com.quavora.common.base.BaseActivity;

public class CompletedOrderActivity extends BaseActivity implements View.OnClickListener, OrderHistoryFragment.CountListener {

    public TabLayout mTabLayout;
    public ViewPager mPager;
    public PageAdapter mPageAdapter;

    public static final void start(Context context) {
        Intent intent = new Intent(context, CompletedOrderActivity.class);
        context.startActivity(intent);
    }

    /**
     * Set in instantiateItem, so these are null until the pager instantiates those pages.
     * FragmentPagerAdapter reuses fragments already held by the FragmentManager without calling
     * getItem.
     */
    public OrderHistoryFragment mHistoryFragment;
    /**
     * Fragment for page 2, captured the same way as mHistoryFragment.
     */
    public OrderHistoryFragment canceledFragment;

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        mTabLayout = (TabLayout) findViewById(R.id.tab_layout);
        mPager = (ViewPager) findViewById(R.id.view_pager);
        mPageAdapter = new PageAdapter(getSupportFragmentManager());
        mPager.setAdapter(mPageAdapter);
        // setupWithViewPager builds the tabs from getPageTitle; custom tab views are added only
        // later, by setUpTabInfo.
        mTabLayout.setupWithViewPager(mPager);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_completed_order;
    }

    public class PageAdapter extends FragmentPagerAdapter {

        public PageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 is the warranty list, and positions 1 and 2 get statusId 1 and 2, so each
            // history fragment's statusId equals its page index, which onCountChanged relies on.
            if (position == 0) {
                return OrderFragment.getInstance("ASSURANCE");
            }
            if (position == 1) {
                mHistoryFragment = new OrderHistoryFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("statusId", 1);
                mHistoryFragment.setArguments(bundle);
                return mHistoryFragment;
            } else {
                canceledFragment = new OrderHistoryFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("statusId", 2);
                canceledFragment.setArguments(bundle);
                return canceledFragment;
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // super returns either the fragment already held by the FragmentManager or a new one
            // from getItem; capturing it here keeps the fields pointing at the fragment actually
            // shown.
            Object item = super.instantiateItem(container, position);
            if (position == 1) mHistoryFragment = (OrderHistoryFragment) item;
            else if (position == 2) canceledFragment = (OrderHistoryFragment) item;
            return item;
        }

        @Override
        public int getCount() {
            // Must match the cases in getItem and getPageTitle; any position above 1 falls into
            // the cancelled branch of both.
            return 3;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            if (position == 0) {
                return "质保中";
            } else if (position == 1) {
                return "已完成";
            } else {
                return "已取消";
            }
        }
    }

    public void setUpTabInfo(int position, int count) {
        TabLayout.Tab tabAt = mTabLayout.getTabAt(position);
        // If the tab doesn't exist yet, the count is dropped.
        if (tabAt != null) {
            // The first count for a tab inflates the custom view with title, filter icon and
            // count, and later calls only update the count text; for example, onCountChanged(2, 5)
            // followed by onCountChanged(2, 7) inflates once and shows 5, then 7.
            if (tabAt.getCustomView() == null) {
                View inflate = LayoutInflater.from(this).inflate(R.layout.tab_completed_order, null);
                TextView title = (TextView) inflate.findViewById(R.id.tv_title);
                title.setText(mPageAdapter.getPageTitle(position));
                View filter = inflate.findViewById(R.id.img_filter);
                filter.setOnClickListener(this);
                TextView num = (TextView) inflate.findViewById(R.id.text_red_dot);
                num.setText(String.valueOf(count));
                tabAt.setCustomView(inflate);
            } else {
                View customView = tabAt.getCustomView();
                TextView num = (TextView) customView.findViewById(R.id.text_red_dot);
                num.setText(String.valueOf(count));
            }

        }


    }

    @Override
    public void onClick(View v) {
        // The click source is not checked, so either tab's filter icon triggers the filter on
        // every history fragment that exists.
        if (mHistoryFragment != null) mHistoryFragment.onFilterViewClicked();
        if (canceledFragment != null) canceledFragment.onFilterViewClicked();
    }

    @Override
    public void onCountChanged(int statusId, int count) {
        // statusId is used directly as the tab position.
        setUpTabInfo(statusId, count);
    }
}
