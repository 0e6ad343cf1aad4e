/*
 * A base activity for tabbed screens: a title bar sits over a TabLayout linked to a ViewPager
 * whose pages are the subclass's fragments. afterCreate asks for getFragments and getTitles once
 * and hands both lists to PageAdapter. It then calls setupWithViewPager, so the tab labels come
 * from PageAdapter.getPageTitle(position).
 */
package com.quavora.common.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.quavora.common.R;
import com.quavora.common.view.TitleBar;

import java.util.List;

public abstract class BasePagerActivity extends BaseActivity {

    public TabLayout mTabLayout;
    public ViewPager mViewPager;
    public TitleBar mTitleBar;
    public PageAdapter mAdapter;

    @Override
    public int getLayoutId() {
        // The subclass screen inherits this layout, so it must contain title_bar, tab_layout and
        // view_pager.
        return R.layout.activity_send_back_order;
    }

    @Override
    public void afterCreate(Bundle bundle) {
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mTabLayout = (TabLayout) findViewById(R.id.tab_layout);
        mViewPager = (ViewPager) findViewById(R.id.view_pager);

        // An empty or null page title hides the bar; otherwise the bar is shown explicitly with
        // that title.
        if (TextUtils.isEmpty(getPageTitle())) {
            mTitleBar.setVisibility(View.GONE);
        } else {
            mTitleBar.setVisibility(View.VISIBLE);
            mTitleBar.setTitle(getPageTitle());
        }

        mAdapter = new PageAdapter(getSupportFragmentManager());
        mAdapter.setPages(getFragments(), getTitles());
        mViewPager.setAdapter(mAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
    }

    public abstract List<Fragment> getFragments();

    public abstract List<String> getTitles();

    public abstract String getPageTitle();

    public class PageAdapter extends FragmentPagerAdapter {

        public List<Fragment> fragmets;

        public List<String> titles;

        public PageAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Both lists must be non-null and of equal size. Otherwise the call is ignored and the
         * adapter keeps its previous lists. For example, 3 fragments with 2 titles on the first
         * call leaves the lists null, so getCount returns 0 and no pages appear.
         */
        public void setPages(List<Fragment> fragmets, List<String> titles) {
            if (fragmets == null || titles == null) return;
            if (fragmets.size() != titles.size()) return;

            this.fragmets = fragmets;
            this.titles = titles;
            notifyDataSetChanged();
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter asks only for positions below getCount, so fragmets is non-null
            // whenever this runs.
            return fragmets.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Indexed in step with fragmets, which the equal-size check in setPages allows.
            return titles.get(position);
        }

        @Override
        public int getCount() {
            return fragmets == null
                      ? 0
                      : fragmets.size();
        }
    }
}
