/*
 * Hosts an OrderFragment under a search bar whose spinner picks an order-status label and whose
 * text field holds a keyword. Labels in mItems map by position to status codes in mValues.
 * `updateSearchKeyAndStatus` translates the selected label and pushes keyword plus code into the
 * fragment. The fragment reloads only on search submit and on each resume.
 */
package com.quavora.artisan.ui.activity.order;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.quavora.artisan.ui.fragment.OrderFragment;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.widget.SearchBar;
import com.quavora.artisan.R;

public class SimpleSearchOrderActivity extends BaseActivity {

    public SearchBar mSearchBar;
    public OrderFragment mFragment;

    /**
     * Must stay the same length and order as mValues: mItems[i] maps to mValues[i], so "全部" maps
     * to "" and "待施工" to "WAITING_CONSTRUCT".
     */
    public String[] mItems = {"全部", "待预约", "待上门", "待施工", "待客户支付", "待客户验收",};
    public String[] mValues = {"", "WAITING_COMMUNICATE", "WAITING_SERVE", "WAITING_CONSTRUCT",
            "WAITING_CUSTOMER_PAY", "WAITING_CUSTOMER_ACCEPT"};

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        mSearchBar = findViewById(R.id.search_bar);
        mSearchBar.setForceSearchEnable(true);
        mSearchBar.setSpinner(mItems);

        // Clears all four compound drawables of the search field.
        mSearchBar.getSearchEditTextView().setCompoundDrawables(null, null, null, null);

        FragmentManager fragmentManager = this.getSupportFragmentManager();
        // Reuses a fragment already in R.id.content, for example after the activity is recreated,
        // so a second one is not stacked on top.
        if (fragmentManager.findFragmentById(R.id.content) instanceof OrderFragment) {
            mFragment = (OrderFragment) fragmentManager.findFragmentById(R.id.content);
        } else {
            // A new fragment starts with "ALL"; the spinner filter only takes effect once
            // updateSearchKeyAndStatus runs.
            mFragment = OrderFragment.getInstance("ALL");
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.content, mFragment);
            transaction.commitAllowingStateLoss();
        }

        mSearchBar.setSearchListener(new SearchBar.SearchListener() {
            @Override
            public void onCancelClicked() {
                finish();
            }

            @Override
            public void onSearch(String key) {
                updateSearchKeyAndStatus();
                mFragment.onRefresh();
            }

            // Changing the spinner or the text only updates the fragment's keys; the list reloads
            // on the next onSearch or onResume.
            @Override
            public void onSpinnerSelected(String key) {
                updateSearchKeyAndStatus();
            }

            @Override
            public void onContentChanged(CharSequence s) {
                updateSearchKeyAndStatus();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, including the first, and relies on mFragment having been set in
        // afterCreate.
        mFragment.onRefresh();
    }

    /**
     * 获取当前页面的布局
     *
     * @return 当前页面的布局资源ID
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_simple_search_order;
    }

    public final void updateSearchKeyAndStatus() {
        String key = mSearchBar.getSelected();
        // Finds the label's position: a selected "待上门" stops at i = 2 and yields mValues[2] =
        // "WAITING_SERVE". With no match, i ends at mItems.length and the mValues lookup throws,
        // so the selection must be one of mItems.
        int i = 0;
        for (; i < mItems.length; i++) {
            if (TextUtils.equals(key, mItems[i])) {
                break;
            }
        }
        key = mValues[i];

        // Surrounding whitespace is dropped before the keyword goes to the fragment.
        String content = mSearchBar.getSearchEditTextView().getText().toString().trim();
        mFragment.setSearchKeys(content, key);
    }
}
