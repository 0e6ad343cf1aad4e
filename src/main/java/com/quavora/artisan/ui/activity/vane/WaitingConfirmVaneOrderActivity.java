/*
 * Lists orders whose vane size still has to be confirmed with the customer, all fetched in one
 * unpaged request. getOrders replaces the adapter data and stores the list size in mTotalNumbers.
 * It is called on every onResume and every onRefresh, so the list reloads each time the screen
 * returns to the foreground. onLoadMore never fetches; it only compares sizes. Finishing the
 * screen posts ConfirmVaneSizeEvent.
 */
package com.quavora.artisan.ui.activity.vane;

import com.quavora.artisan.R;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.quavora.artisan.net.VaneService;
import com.quavora.artisan.response.vane.NeedConfirmDoorInfoResponse;
import com.quavora.artisan.response.vane.vo.NeedConfirmDoorInfoOrderVO;
import com.quavora.common.base.BaseListActivity;
import com.quavora.common.manager.EventConsts;
import com.quavora.common.manager.EventManager;
import com.quavora.common.net.APIError;
import com.quavora.common.net.RetrofitManager;
import com.quavora.common.net.bus.ServiceCallBack;
import com.quavora.common.utils.ToastUtils;

/**
 * desc : 待确认导向片尺寸
 */
public class WaitingConfirmVaneOrderActivity extends BaseListActivity<NeedConfirmDoorInfoOrderVO> {

    /**
     * Holds the size of the last non-null order list; onLoadMore compares it with the adapter's
     * data size. It keeps its old value when a response has no order list.
     */
    public int mTotalNumbers;

    public static void start(Context context) {
        Intent starter = new Intent(context, WaitingConfirmVaneOrderActivity.class);
        context.startActivity(starter);
    }


    @Override
    public void afterCreate(Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);
        // Called after super.afterCreate, so the base list setup runs before the warning hint is
        // shown.
        setHintTV("重要提醒：未确认导向片尺寸上门造成的空跑将不结算空跑费！！请尽快联系客户确认导向片尺寸。");
    }

    @Override
    public String getPageTitle() {
        return "待确认导向片尺寸";
    }

    @Override
    public int getRvItemLayoutId(int viewType) {
        return R.layout.item_waiting_confirm_vane_order;
    }

    @Override
    public void onRefresh() {
        getOrders();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also runs on the first resume after creation, so that resume does the initial load.
        onRefresh();
    }

    @Override
    public void onLoadMore() {
        // All orders arrive in one response, so once the adapter holds at least mTotalNumbers
        // rows, loading more is set to state 1. When it holds fewer, the call does nothing.
        if (mAdapter.getDataSize() >= mTotalNumbers){
            mAdapter.setLoaderMoreState(1);
        }
    }

    public void getOrders(){
        mRefreshLayout.setRefreshing(true);
        RetrofitManager.getInstance().create(VaneService.class).getWaitingConfirmVaneSizeOrders().enqueue(new ServiceCallBack<NeedConfirmDoorInfoResponse>() {
            @Override
            public void success(NeedConfirmDoorInfoResponse content) {
                // A null response stops the spinner and sets state 1 but leaves the current rows
                // in place.
                if (content == null){
                    mRefreshLayout.setRefreshing(false);
                    mAdapter.setLoaderMoreState(1);
                    return;
                }
                if (content.orders != null){
                    // mTotalNumbers is updated only when the list is non-null; setData below still
                    // receives whatever orders holds.
                    mTotalNumbers = content.orders.size();
                }
                mRefreshLayout.setRefreshing(false);
                mAdapter.setLoaderMoreState(1);
                mAdapter.setData(content.orders);
            }

            @Override
            public void error(APIError error) {
                mRefreshLayout.setRefreshing(false);
                // A failed request also sets state 1, so the list does not keep trying to load
                // more after the error.
                mAdapter.setLoaderMoreState(1);
                ToastUtils.toast(error.message);
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
        // Every call to finish, after the base finish runs, posts ConfirmVaneSizeEvent for any
        // listener of that event.
        EventManager.getInstance().post(new EventConsts.ConfirmVaneSizeEvent());
    }
}
