/*
 * Lists appeal records in a refreshable, paged list and offers a title-bar action that opens
 * CreateAppealRecordActivity for the order id this page was started with. onResume triggers
 * onRefresh, so the list reloads on first display and again after returning from the create page.
 * onRefresh replaces the adapter data with the response, while onLoadMore appends the next page.
 * Both stop the refresh spinner and toast any error.
 */
package com.quavora.artisan.ui.activity.order.process;

import com.quavora.artisan.R;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.quavora.artisan.net.OrderService;
import com.quavora.artisan.response.SearchAppealRecordResponse;
import com.quavora.artisan.response.vo.AppealRecordVO;
import com.quavora.common.base.BaseListActivity;
import com.quavora.common.net.APIError;
import com.quavora.common.net.PageRequest;
import com.quavora.common.net.RetrofitManager;
import com.quavora.common.net.bus.ServiceCallBack;
import com.quavora.common.utils.ToastUtils;

/**
 * 问题申诉 页面
 */
public class OrderComplainActivity extends BaseListActivity<AppealRecordVO> {

    public static void start(Context context, String id) {
        Intent intent = new Intent(context, OrderComplainActivity.class);
        intent.putExtra("orderId", id);
        context.startActivity(intent);
    }

    @Override
    public int getRvItemLayoutId(int position) {
        return R.layout.item_complain_view;
    }

    @Override
    public String getPageTitle() {
        return "问题申诉";
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);
        // The order id is read from this page's intent at click time and passed on unchanged.
        mTitleBar.setRightText("添加申诉", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CreateAppealRecordActivity.start(view.getContext(),getIntent().getStringExtra("orderId"));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // A new PageRequest is sent without setting pageNumber, so the list restarts from whatever
        // page PageRequest defaults to.
        PageRequest pageRequest = new PageRequest();
        RetrofitManager.getInstance().create(OrderService.class).searchAppealRecord(pageRequest)
                .enqueue(new ServiceCallBack<SearchAppealRecordResponse>() {
                    @Override
                    public void success(SearchAppealRecordResponse response) {
                        mRefreshLayout.setRefreshing(false);
                        mAdapter.setData(response.appealRecords);
                        // A page of fewer than 10 records sets load-more state 1 and a full page
                        // sets state 0, matching the page size of 10 used in onLoadMore.
                        mAdapter.setLoaderMoreState(response.appealRecords.size() < 10 ? 1 : 0);
                    }

                    @Override
                    public void error(APIError e) {
                        mRefreshLayout.setRefreshing(false);
                        ToastUtils.toast(e.message);
                    }
                });
    }

    @Override
    public void onLoadMore() {
        PageRequest pageRequest = new PageRequest();
        // The next page number follows from the records held, at 10 per page: 20 records give
        // 20/10+1 = 3, and 25 also give 3 because integer division drops the remainder.
        int pageNumber = mAdapter.getDataSize()/10+1;
        pageRequest.pageNumber = pageNumber;
        RetrofitManager.getInstance().create(OrderService.class).searchAppealRecord(pageRequest)
                .enqueue(new ServiceCallBack<SearchAppealRecordResponse>() {
                    @Override
                    public void success(SearchAppealRecordResponse response) {
                        mRefreshLayout.setRefreshing(false);
                        mAdapter.addData(response.appealRecords);
                        mAdapter.setLoaderMoreState(response.appealRecords.size() < 10 ? 1 : 0);
                    }

                    @Override
                    public void error(APIError e) {
                        mRefreshLayout.setRefreshing(false);
                        ToastUtils.toast(e.message);
                    }
                });
    }
}
