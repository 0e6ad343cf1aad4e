/*
 * Shows order tabs as pages of a FragmentPagerAdapter, where each OrderTab pairs a title, a tab
 * code and a fragment that already exists. The adapter never creates fragments: getItem hands back
 * the one stored in the tab. getItemId ties the page id to that fragment object. getItemPosition
 * returning POSITION_NONE lets setData replace the whole list. clear removes every tab's fragment
 * from the shared FragmentManager, and getOrderFragment finds a tab's fragment by its code.
 */
package com.quavora.artisan.adapter;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.quavora.artisan.ui.fragment.OrderFragment;

import java.util.List;

public class OrderFragmentAdapter extends FragmentPagerAdapter {

    public List<OrderTab> mOrderTabs;
    public FragmentManager mFragmentManager;

    public OrderFragmentAdapter(FragmentManager fm, List<OrderTab> orderTabs) {
        super(fm);
        mFragmentManager = fm;
        // The list is kept by reference, so clear() also empties the list the caller passed in.
        mOrderTabs = orderTabs;
    }

    public void setData(List<OrderTab> orderTabs) {
        mOrderTabs = orderTabs;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return mOrderTabs.get(position).getOrderFragment();
    }

    @Override
    public long getItemId(int position) {
        // FragmentPagerAdapter looks up an existing fragment by this id. Deriving it from the
        // fragment's hashCode instead of the position means a new fragment at the same position
        // gets a new id, so the pager does not reuse the old one.
        return mOrderTabs.get(position).getOrderFragment().hashCode();
    }

    @Override
    public int getItemPosition(Object object) {
        // Every page is treated as changed, so notifyDataSetChanged() rebuilds them
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return (mOrderTabs == null) ? 0 : mOrderTabs.size();
    }

    /**
     * Each fragment is removed in its own transaction, committed with state loss allowed so the
     * commit does not throw after state is saved. The list is emptied afterwards.
     */
    public void clear() {
        for (OrderTab emTab : mOrderTabs) {
            FragmentTransaction transaction = mFragmentManager.beginTransaction();
            transaction.remove(emTab.getOrderFragment());
            transaction.commitAllowingStateLoss();
        }
        mOrderTabs.clear();
    }

    /**
     * Linear search by tab code. TextUtils.equals treats two nulls as equal, so a null code
     * matches the first tab whose code is null. Returns null when there is no list or no match.
     */
    public OrderFragment getOrderFragment(String orderTabCode) {
        if (mOrderTabs == null) {
            return null;
        }
        for (OrderTab orderTab : mOrderTabs) {
            if (TextUtils.equals(orderTabCode, orderTab.getOrderTabCode())) {
                return orderTab.getOrderFragment();
            }
        }
        return null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mOrderTabs.get(position).getTitle();
    }

    public static class OrderTab {

        public String title;
        public String mOrderTabCode;
        public OrderFragment mOrderFragment;

        public OrderFragment getOrderFragment() {
            return mOrderFragment;
        }

        public void setOrderFragment(OrderFragment orderFragment) {
            this.mOrderFragment = orderFragment;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getOrderTabCode() {
            return mOrderTabCode;
        }

        public void setOrderTabCode(String orderTabCode) {
            this.mOrderTabCode = orderTabCode;
        }
    }
}
