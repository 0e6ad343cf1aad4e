/*
 * Shows notifications stored in the local database for the current artisan, ten per page, without
 * any network request. An unread-count event reloads the first page, and if the user has seen the
 * tab, onDestroy marks all notifications read.
 */
package com.quavora.artisan.ui.activity.global;

import com.quavora.artisan.App;
import com.quavora.artisan.R;
import com.quavora.artisan.db.NotificationMessage;
import com.quavora.common.base.BaseListFragment;
import com.quavora.common.manager.ArtisanAccount;
import com.quavora.common.manager.EventConsts;

import java.util.List;

public class NotificationFragment extends BaseListFragment {

    /**
     * Set the first time the page becomes visible and never cleared, so the notifications count as
     * seen from then on.
     */
    public boolean userReaded;

    public void onEvent(EventConsts.NotificationUnReadNum notificationUnReadNum) {
        onRefresh();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The ViewPager reports page visibility through this hint.
        if (isVisibleToUser) {
            userReaded = true;
        }
    }

    @Override
    public void onRefresh() {
        // Loading is synchronous, so the refresh spinner is turned off at once.
        mRefreshLayout.setRefreshing(false);
        List<NotificationMessage> noitifications =
            App.getAppLike().getAppDatabase().notificationDao().loadAllNotifications(10, 0, ArtisanAccount.getInstance().getArtisanId());
        mAdapter.setData(noitifications);
        mAdapter.setLoaderMoreState(noitifications.size() < 10 ? 1 : 0);
    }

    @Override
    public void onLoadMore() {
        List<NotificationMessage> noitifications =
            App.getAppLike().getAppDatabase().notificationDao().loadAllNotifications(10, mAdapter.getDataSize(), ArtisanAccount.getInstance().getArtisanId());
        mAdapter.addData(noitifications);
        mAdapter.setLoaderMoreState(noitifications.size() < 10 ? 1 : 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (userReaded) {
            App.getAppLike().getAppDatabase().notificationDao().setAllNotificaitonReaded();
        }
    }

    @Override
    public String getPageTitle() {
        return null;
    }

    @Override
    public int getRvItemLayoutId(int viewType) {
        return R.layout.item_notification;
    }

}
