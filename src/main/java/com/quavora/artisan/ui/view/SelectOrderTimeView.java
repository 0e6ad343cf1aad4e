/*
 * Shows a row of tabs for order time ranges (all, earlier, and ten days starting with the server's
 * current date) and reports the chosen range to an OnTimeChangedListener. The constructor and
 * setShowLessModel both rebuild the items with initData and pass them to updateView. updateView
 * fills either the full tab row or, in less mode, a second row holding only the first three items.
 * Each tab carries its TimeItem as a tag, and onTabSelected sends that item's start and end. The
 * all button opens a calendar fragment, whose date choice comes back through onDateClicked and
 * selects the matching tab.
 */
package com.quavora.artisan.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;
import com.quavora.artisan.R;
import com.quavora.artisan.ui.fragment.AllOrderCalendarFragment;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.utils.ViewUtils;
import com.quavora.common.view.CalendarUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SelectOrderTimeView extends LinearLayout implements
        TabLayout.BaseOnTabSelectedListener, AllOrderCalendarFragment.OnDateClickedListener {
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, so the array starts with Sunday.
     */
    public static String[] weekStr = new String[]{
            "日", "一", "二", "三", "四", "五", "六"
    };

    public TabLayout mTabLayout;
    public TabLayout mTabLessLayout;
    public View mAllBtn;
    public View mShadowView;

    // 是否采用少显示的模式
    public boolean showLessModel;

    /**
     * Items behind the current tab row. In less mode this is a three-item view of the list built
     * by initData.
     */
    public List<TimeItem> mTimeItems;

    public OnTimeChangedListener mListener;


    public SelectOrderTimeView(Context context) {
        this(context, null);
    }

    public SelectOrderTimeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectOrderTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.layout_select_order_time, this, true);

        mTabLayout = findViewById(R.id.time_tab);
        mTabLessLayout = findViewById(R.id.time_tab_less);

        mShadowView = findViewById(R.id.shadow_bottom);

        mAllBtn = findViewById(R.id.all_btn);
        mAllBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fragment is added over the activity's content area. commitAllowingStateLoss
                // lets the commit go through even after the activity has saved its state.
                AllOrderCalendarFragment fragment = new AllOrderCalendarFragment();
                fragment.setListener(SelectOrderTimeView.this);
                BaseActivity activity = (BaseActivity) ViewUtils.getActivityFromView(v);
                FragmentManager manager = activity.getSupportFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.add(android.R.id.content, fragment);
                transaction.commitAllowingStateLoss();
            }
        });

        // Builds items and tabs right away, in full mode, since showLessModel is still false.
        updateView();
    }

    public void updateView() {
        mTimeItems = initData();

        // Clearing both rows makes updateView create fresh tabs for the three kept items instead
        // of reusing tabs built for the full list.
        if (showLessModel && mTimeItems.size() > 3) {
            mTimeItems = mTimeItems.subList(0, 3);
            mAllBtn.setVisibility(GONE);
            mTabLayout.removeAllTabs();
            mTabLessLayout.removeAllTabs();
        }

        // Detaching from both rows first leaves the listener attached only to the row being
        // filled.
        mTabLayout.removeOnTabSelectedListener(this);
        mTabLessLayout.removeOnTabSelectedListener(this);

        updateView(showLessModel ? mTabLessLayout : mTabLayout, mTimeItems);
    }

    public void updateView(TabLayout tabLayout, List<TimeItem> timeItems) {
        tabLayout.addOnTabSelectedListener(this);

        int selectPosition = 0;
        tabLayout.addOnTabSelectedListener(this);

        // Tabs are created only for an empty row. Their tags are set below, so a selection fired
        // while they are added carries no item, and onTabSelected ignores it.
        if (tabLayout.getTabCount() == 0) {
            for (int i = 0; i < timeItems.size(); i++) {
                TimeItem item = timeItems.get(i);
                TabLayout.Tab tab = tabLayout.newTab();
                tab.setText(item.title);
                tabLayout.addTab(tab);
            }
        }
        // Keeps whichever tab was selected before the rebuild.
        selectPosition = tabLayout.getSelectedTabPosition();

        // When the counts match, each tab gets a fresh title and TimeItem, so the ranges follow
        // the current date while the selected position stays the same.
        if (timeItems.size() == tabLayout.getTabCount()) {
            for (int i = 0; i < timeItems.size(); i++) {
                TimeItem item = timeItems.get(i);
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                tab.setText(item.title);
                tab.setTag(item);
                if (selectPosition == i) {
                    tab.select();
                }
            }
        }
    }

    public static List<TimeItem> initData() {
        List<TimeItem> timeItems = new ArrayList<>();
        Calendar calendar = CalendarUtils.getCurServerDate();

        TimeItem timeItem = new TimeItem();
        timeItem.title = "全部";
        timeItem.dot = 0;
        timeItem.start = 0;
        timeItem.end = Long.MAX_VALUE;
        timeItems.add(timeItem);


        // 加上一个以前
        TimeItem timeItemBefore = new TimeItem();
        timeItemBefore.title = "以前";
        timeItemBefore.dot = 0;
        timeItemBefore.start = 0;
        // Earlier ends one millisecond before the calendar's starting time, so it does not overlap
        // today's item.
        timeItemBefore.end = calendar.getTimeInMillis() - 1;
        timeItems.add(timeItemBefore);


        for (int i = 0; i < 10; i++) {
            TimeItem item = new TimeItem();

            // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so a Monday gives index 1.
            int curWeekDay = calendar.get(Calendar.DAY_OF_WEEK) - 1;
            item.weekDay = weekStr[curWeekDay];

            // 设置标题
            if (i == 0) {
                item.title = "今天";
            } else if (i == 1) {
                item.title = "明天";
            } else if (i == 2) {
                item.title = "后天";
            } else {
                // MONTH is zero-based, so the fifth of March gives 3, then the month character,
                // then 5.
                item.title = (calendar.get(Calendar.MONTH) + 1) + "月" + calendar.get(Calendar.DAY_OF_MONTH);
            }
            item.dot = 0;
            item.start = calendar.getTimeInMillis();

            // 下一天
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            // Each day ends one millisecond before the next day's start, so adjacent days never
            // overlap. Adding to DAY_OF_MONTH rolls over month ends.
            item.end = calendar.getTimeInMillis() - 1;
            timeItems.add(item);
        }
        return timeItems;
    }

    public void addTimeDot(long time) {
        if (mTimeItems == null) {
            return;
        }
        for (TimeItem item : mTimeItems) {
            // Every item whose range matches is counted.
            if (item.start <= time && time <= item.end) {
                item.dot += 1;
            }
        }
    }

    /**
     * In less mode hides the full tabs, the all button and the shadow and shows the short tab
     * row; otherwise shows the full layout again. Then rebuilds the items.
     */
    public void setShowLessModel(boolean isShowLess) {
        showLessModel = isShowLess;
        mTabLayout.setVisibility(isShowLess ? View.GONE : View.VISIBLE);
        mTabLessLayout.setVisibility(isShowLess ? View.VISIBLE : View.GONE);
        mAllBtn.setVisibility(isShowLess ? View.GONE : View.VISIBLE);
        mShadowView.setVisibility(isShowLess ? View.GONE : View.VISIBLE);
        updateView();
    }

    /**
     * Resets the counters to zero and leaves titles and ranges as they are.
     */
    public void refreshDot() {
        if (mTimeItems == null) {
            return;
        }
        for (TimeItem timeItem : mTimeItems) {
            timeItem.dot = 0;
        }
    }

    public void setListener(OnTimeChangedListener listener) {
        mListener = listener;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        TimeItem item = (TimeItem) tab.getTag();
        // Untagged tabs are skipped, and nothing is reported until a listener is set.
        if (item != null && mListener != null) {
            mListener.onChanged(item.start, item.end);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onDateClicked(long startTime, long lastTime) {
        // Starts past the end, so when no item matches exactly, getTabAt returns null and the
        // selection stays unchanged. The search is run against the full tab row.
        int selectPosition = mTimeItems.size();
        for (int i = 0; i < mTimeItems.size(); i++) {
            if (mTimeItems.get(i).start == startTime && mTimeItems.get(i).end == lastTime) {
                selectPosition = i;
                break;
            }
        }

        TabLayout.Tab tab = mTabLayout.getTabAt(selectPosition);
        if (tab != null) {
            tab.select();
        }
    }

    /**
     * start and end are inclusive millisecond bounds. dot counts the times that addTimeDot placed
     * in the range.
     */
    public static class TimeItem {
        public String title;
        public int dot;
        public long start;
        public long end;

        // 周几
        public String weekDay;
    }

    public interface OnTimeChangedListener {
        void onChanged(long start, long end);
    }
}
