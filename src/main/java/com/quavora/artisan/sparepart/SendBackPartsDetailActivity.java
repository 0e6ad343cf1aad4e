/*
 * Shows a paged list of monthly send-back category totals for one list id through an Rx pipeline.
 * Each request goes through searchMonthly and NetTransformer to an RxNetSubcriber. The subscriber
 * stores the value from onNext and applies it to the adapter in onComplete: refresh replaces the
 * rows and load-more appends. Any error in either path shows a toast and closes the activity.
 */
package com.quavora.artisan.sparepart;

import android.content.Context;
import android.content.Intent;

import com.quavora.artisan.sparepart.net.SendBackService;
import com.quavora.artisan.sparepart.net.request.SearchMonthlyRequest;
import com.quavora.artisan.sparepart.net.response.SendBackMonthlyResponse;
import com.quavora.artisan.sparepart.net.vo.CategoryTotalVO;
import com.quavora.common.base.BaseListActivity;
import com.quavora.common.net.RetrofitManager;
import com.quavora.common.net.bus.NetTransformer;
import com.quavora.common.net.bus.RxNetSubcriber;
import com.quavora.common.utils.ToastUtils;

public class SendBackPartsDetailActivity extends BaseListActivity<CategoryTotalVO> {


    /**
     * The list id is read back as the "listId" extra by both onRefresh and onLoadMore.
     */
    public static void start(Context context, String listId){
        Intent intent = new Intent(context, SendBackPartsDetailActivity.class);
        intent.putExtra("listId",listId);
        context.startActivity(intent);
    }


    @Override
    public int getRvItemLayoutId(int viewType) {
        return R.layout.item_send_back_parts_detail;
    }

    @Override
    public void onRefresh() {
        SearchMonthlyRequest request = new SearchMonthlyRequest();
        request.listId = getIntent().getStringExtra("listId");
        RetrofitManager.getInstance().create(SendBackService.class)
                .searchMonthly(request)
                .compose(new NetTransformer<>())
                .subscribe(new RxNetSubcriber<SendBackMonthlyResponse>() {
                    // Holds the response delivered by onNext until onComplete uses it; onComplete
                    // therefore relies on onNext having run first.
                    public SendBackMonthlyResponse response;

                    @Override
                    public void onNext(SendBackMonthlyResponse data) {
                        response = data;
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mRefreshLayout.setRefreshing(false);
                        mAdapter.setData(response.totalVOS);
                        // The load-more state is set from the row count: 4 totals gives 1, while
                        // 10 or more gives 0.
                        mAdapter.setLoaderMoreState(response.totalVOS.size() < 10 ? 1 : 0);
                    }

                    @Override
                    public void onError(String errMsg) {
                        mRefreshLayout.setRefreshing(false);
                        ToastUtils.toast(errMsg);
                        // Finishing on error closes the whole screen, not just the failed request.
                        finish();
                    }
                });
    }

    @Override
    public void onLoadMore() {
        SearchMonthlyRequest request = new SearchMonthlyRequest();
        // The page number is derived from the rows shown: 30 rows requests 30 / 10 + 1 = 4.
        request.pageNumber = mAdapter.getDataSize() / 10 + 1;
        request.listId = getIntent().getStringExtra("listId");
        RetrofitManager.getInstance().create(SendBackService.class)
                .searchMonthly(request)
                .compose(new NetTransformer<>())
                .subscribe(new RxNetSubcriber<SendBackMonthlyResponse>() {
                    public SendBackMonthlyResponse response;

                    @Override
                    public void onNext(SendBackMonthlyResponse data) {
                        response = data;
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mRefreshLayout.setRefreshing(false);
                        // addData appends the new totals after the existing rows, where refresh
                        // uses setData to replace them.
                        mAdapter.addData(response.totalVOS);
                        mAdapter.setLoaderMoreState(response.totalVOS.size() < 10 ? 1 : 0);
                    }

                    @Override
                    public void onError(String errMsg) {
                        mRefreshLayout.setRefreshing(false);
                        ToastUtils.toast(errMsg);
                        // A failed load-more also closes the activity, discarding the pages
                        // already shown.
                        finish();
                    }
                });
    }

    @Override
    public String getPageTitle() {
        return "需寄回旧件详情";
    }

}
