/*
 * Supplies a pager's fragments and titles: HomeFragment titled "工单" at position 0 and
 * CalendarFragment titled "日历" at any other position. Since getCount returns 1, the pager only
 * ever asks for position 0, so the calendar page is never created.
 */
package com.quavora.artisan.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.quavora.artisan.fragment.CalendarFragment;
import com.quavora.artisan.fragment.HomeFragment;

public class OrderCalendarPageAdapter extends FragmentPagerAdapter {
    public OrderCalendarPageAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return new HomeFragment();
        } else {
            return new CalendarFragment();
        }

    }

    @Override
    public int getCount() {
        return 1;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (position == 0) {
            return "工单";
        }
        return "日历";
    }
}
