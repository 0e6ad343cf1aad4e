/*
 * Lists system messages fetched from the server in pages of ten and marks each one read or unread
 * by matching it against the unread messages stored locally. onRefresh reloads that local list and
 * requests the first page, onLoadMore requests the next page, and both pass the response through
 * filter, which sets the read flag. When a page with fewer than ten records arrives, mIsloadAll is
 * set and checkNoUnreade marks every message read in the database if no loaded message is unread.
 * onResume repeats that check.
 */
package com.quavora.artisan.ui.activity.global;

import android.text.TextUtils;

import com.quavora.artisan.App;
import com.quavora.artisan.R;
import com.quavora.artisan.db.NotificationMessage;
import com.quavora.artisan.net.GlobalService;
import com.quavora.artisan.response.SearchPushMessageResponse;
import com.quavora.common.base.BaseListFragment;
import com.quavora.common.manager.ArtisanAccount;
import com.quavora.common.manager.EventConsts;
import com.quavora.common.net.PageRequest;
import com.quavora.common.net.RetrofitManager;
import com.quavora.common.net.bus.NetTransformer;
import com.quavora.common.net.bus.RxNetSubcriber;
import com.quavora.common.utils.CollectionUtils;
import com.quavora.common.utils.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class MessageFragment extends BaseListFragment {

    /**
     * Set once the last page has loaded. A refresh clears it until the last page loads again.
     */
    public boolean mIsloadAll;
    /**
     * Local messages for the current artisan, used by filter to match fetched messages by id; only
     * onRefresh reloads it, onLoadMore reuses it.
     */
    public List<NotificationMessage> notificationFragments;

    @Override
    public void onRefresh() {
        mRefreshLayout.setRefreshing(true);
        // Page number is left at the PageRequest default, so a refresh always starts from the
        // first page.
        PageRequest request = new PageRequest();
        notificationFragments = App.getAppLike().getAppDatabase().notificationDao().getNotReadMessage(ArtisanAccount.getInstance().getArtisanId());
        GlobalService apiService = RetrofitManager.getInstance().create(GlobalService.class);
        apiService.getMessage(request)
            .compose(new NetTransformer<>())
            .flatMap(filter)
            .subscribe(new RxNetSubcriber<SearchPushMessageResponse>() {

                @Override public void onSubscribe(Disposable d) {

                }

                @Override public void onNext(SearchPushMessageResponse response) {
                    mRefreshLayout.setRefreshing(false);
                    mAdapter.setData(response.records);
                    // Fewer than ten records means no more pages (state 1), otherwise 0; for
                    // example 7 records gives 1, and exactly 10 gives 0, so the next load-more
                    // returns an empty page and ends paging.
                    mAdapter.setLoaderMoreState(response.records.size() < 10 ? 1 : 0);
                    // Cleared before the size check so a refresh that returns a full page allows
                    // loading more again.
                    mIsloadAll = false;
                    if (response.records.size() < 10) {
                        mIsloadAll = true;
                        checkNoUnreade();
                    }
                }

                @Override public void onError(String msg) {
                    mRefreshLayout.setRefreshing(false);
                    ToastUtils.toastMiddle(msg);
                }

                @Override public void onComplete() {
                    mRefreshLayout.setRefreshing(false);
                }
            });
    }

    @Override
    public void onLoadMore() {
        PageRequest request = new PageRequest();
        // Derives the next page from the rows already loaded, for ten rows per page numbered from
        // 1: 20 rows gives 20/10+1 = 3.
        request.pageNumber = (mAdapter.getDataSize() / 10) + 1;
        GlobalService apiService = RetrofitManager.getInstance().create(GlobalService.class);
        apiService.getMessage(request)
            .compose(new NetTransformer<>())
            .flatMap(filter)
            .subscribe(new RxNetSubcriber<SearchPushMessageResponse>() {
                @Override public void onSubscribe(Disposable d) {

                }

                @Override public void onNext(SearchPushMessageResponse response) {
                    mAdapter.addData(response.records);
                    mAdapter.setLoaderMoreState(response.records.size() < 10 ? 1 : 0);
                    if (response.records.size() < 10) {
                        mIsloadAll = true;
                        checkNoUnreade();
                    }
                }

                @Override public void onError(String msg) {
                    ToastUtils.toastMiddle(msg);
                }

                @Override public void onComplete() {
                }
            });
    }

    // Marks each fetched message as read unless the local database still lists it as unread
    public Function<SearchPushMessageResponse, ObservableSource<SearchPushMessageResponse>> filter =
        new Function<SearchPushMessageResponse, ObservableSource<SearchPushMessageResponse>>() {
            @Override public ObservableSource<SearchPushMessageResponse> apply(SearchPushMessageResponse baseResponse) throws Exception {
                // A null or empty response becomes an empty record list, so onNext can call size
                // safely, and 0 < 10 ends paging.
                if (baseResponse == null || CollectionUtils.isEmpty(baseResponse.records)) {
                    baseResponse = new SearchPushMessageResponse();
                    baseResponse.records = new ArrayList<>();
                    return Observable.just(baseResponse);
                } else {
                    // Sets the read flag of each record in place before it reaches the adapter.
                    for (NotificationMessage message : baseResponse.records) {
                        message.read = checkIsReade(message);
                    }
                }
                return Observable.just(baseResponse);
            }

            // Counts a message as read when it is null, when the local list is empty, or when its
            // id is not in the local list; on a match it returns the stored read flag and sets
            // notificationType to 2.
            public final boolean checkIsReade(NotificationMessage message) {
                if (message == null || CollectionUtils.isEmpty(notificationFragments)) {
                    return true;
                }
                for (NotificationMessage readMessage : notificationFragments) {
                    if (TextUtils.equals(message.id, readMessage.id)) {
                        message.notificationType = 2;
                        return readMessage.read;
                    }
                }
                return true;
            }
        };

    @Override
    public String getPageTitle() {
        return null;
    }

    @Override
    public int getRvItemLayoutId(int viewType) {
        return R.layout.item_notification;
    }

    public void onEvent(EventConsts.NotificationUnReadNum notificationUnReadNum) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Checks again on return, since the adapter data may now be complete.
        checkNoUnreade();
    }

    // Once every page is loaded and nothing is unread, clears the unread state of all messages
    public final void checkNoUnreade() {
        // Until the last page has loaded, messages not yet fetched could still be unread, so
        // nothing is marked.
        if (!mIsloadAll) {
            return;
        }
        // Cast assumes the adapter holds only NotificationMessage items.
        for (Object item : mAdapter.getData()) {
            NotificationMessage notificationMessage = (NotificationMessage) item;
            if (!notificationMessage.read) {
                return;
            }
        }
        // Reached only when the loop found no unread message among all loaded pages.
        App.getAppLike().getAppDatabase().notificationDao().setAllMessageReaded();
    }
}
