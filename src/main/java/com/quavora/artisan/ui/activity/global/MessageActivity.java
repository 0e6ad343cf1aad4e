/*
 * Two-tab screen pairing a ViewPager with a TabLayout: system messages on the first tab
 * (MessageFragment) and app notifications on the second (NotificationFragment). afterCreate gives
 * each tab a custom view and keeps its dot view in a field, and onResume fills those dots from
 * counts in the local notification database for the current artisan. Selecting the notifications
 * tab hides its dot, which comes back on the next onResume if unread notifications remain.
 */
package com.quavora.artisan.ui.activity.global;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.quavora.artisan.R;
import com.quavora.artisan.App;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.manager.ArtisanAccount;
import com.quavora.common.utils.StyleUtils;

public class MessageActivity extends BaseActivity {

    public TabLayout mTabLayout;
    public ViewPager mPager;
    /**
     * Count badge on the first tab; onResume skips it while it is null.
     */
    public TextView mMessageRedDot;
    /**
     * Plain dot without a number on the second tab.
     */
    public TextView mNotificationDot;

    /**
     * Fixed two pages: index 0 gives the message list, any other index the notification list.
     */
    public class PageAdapter extends FragmentPagerAdapter {
        public PageAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int i) {
            // FragmentPagerAdapter calls getItem only when it has no fragment yet for that
            // position.
            if (i == 0) {
                return new MessageFragment();
            } else {
                return new NotificationFragment();
            }
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            if (position == 0) {
                return "系统消息";
            } else {
                return "应用通知";
            }
        }
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, MessageActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        mTabLayout = (TabLayout) this.findViewById(R.id.tab_layout);
        mPager = (ViewPager) this.findViewById(R.id.view_pager);
        PageAdapter pageAdapter = new PageAdapter(getSupportFragmentManager());
        mPager.setAdapter(pageAdapter);
        // setupWithViewPager builds the tabs from getPageTitle, so the loop below finds two tabs
        // that both have text.
        mTabLayout.setupWithViewPager(mPager);

        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            // A tab without text keeps its default view, and its dot field stays null.
            if (tab != null && tab.getText() != null) {
                View tabView = LayoutInflater.from(MessageActivity.this).inflate(R.layout.item_tab_layour, null);
                TextView textView = (TextView) tabView.findViewById(R.id.tab_text_view);
                TextView dotView = (TextView) tabView.findViewById(R.id.tab_red_dot_view);
                ImageView imageView = (ImageView) tabView.findViewById(R.id.tab_icon_view);
                // Icon is never used here; the dot stays hidden until onResume has a count.
                imageView.setVisibility(View.GONE);
                textView.setText(pageAdapter.getPageTitle(i));
                dotView.setVisibility(View.GONE);
                // Tab 0 keeps its dot as a number badge, filled in onResume.
                if (i == 0) {
                    mMessageRedDot = dotView;
                }
                if (i == 1) {
                    // The notification tab shows a small plain dot instead of a count
                    ViewGroup.LayoutParams layoutParams = dotView.getLayoutParams();
                    // Shrinks the dot to 5dp square so it shows as a small mark rather than a
                    // number.
                    layoutParams.width = StyleUtils.dp2px(this, 5.0F);
                    layoutParams.height = StyleUtils.dp2px(this, 5.0F);
                    dotView.setLayoutParams(layoutParams);
                    mNotificationDot = dotView;
                }
                tab.setCustomView(tabView);
            }
        }
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override public void onTabSelected(TabLayout.Tab tab) {
                // Only the notifications tab clears its dot on selection; the message badge
                // changes only when onResume counts again.
                if (tab.getPosition() == 1) {
                    View customView = tab.getCustomView();
                    if (customView != null) {
                        TextView tagView = (TextView) customView.findViewById(R.id.tab_red_dot_view);
                        if (tagView != null) {
                            tagView.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mMessageRedDot != null) {
            // Number of unread messages for the current artisan; it is shown as text and the badge
            // is hidden at 0.
            int num =
                App.getAppLike().getAppDatabase().notificationDao().countNotReadMessageNum(ArtisanAccount.getInstance().getArtisanId());
            mMessageRedDot.setText(String.valueOf(num));
            mMessageRedDot.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
        }

        if (mNotificationDot != null) {
            // Only whether the count is above zero matters, since this dot shows no number.
            int count =
                App.getAppLike().getAppDatabase().notificationDao().countUnReadNotificationNum(ArtisanAccount.getInstance().getArtisanId());
            if (count > 0) {
                mNotificationDot.setVisibility(View.VISIBLE);
            } else {
                mNotificationDot.setVisibility(View.GONE);
            }
        }
    }
}
