/*
 * Lists the user's sale orders on top of BaseListActivity, with pages of ten. onRefresh requests
 * the default page and replaces the adapter data. onLoadMore computes the next page number from
 * the rows already loaded and appends the result. Both set load-more state 1 when a page has fewer
 * than ten orders and 0 otherwise. A RefreshVaneRecord event, which is posted after an order is
 * cancelled, runs onRefresh.
 */
package com.quavora.artisan.ui.activity.vane;

import com.quavora.artisan.R;
import android.content.Context;
import android.content.Intent;

import com.quavora.artisan.net.VaneService;
import com.quavora.artisan.response.vane.SearchVaneOrderResponse;
import com.quavora.artisan.response.vane.vo.SaleOrderSimpleVO;
import com.quavora.common.base.BaseListActivity;
import com.quavora.common.manager.EventConsts;
import com.quavora.common.net.APIError;
import com.quavora.common.net.PageRequest;
import com.quavora.common.net.RetrofitManager;
import com.quavora.common.net.bus.ServiceCallBack;
import com.quavora.common.utils.ToastUtils;

public class VaneSaleRecordActivity extends BaseListActivity<SaleOrderSimpleVO> {

    public static void start(Context context) {
        Intent starter = new Intent(context, VaneSaleRecordActivity.class);
        context.startActivity(starter);
    }

    @Override
    public String getPageTitle() {
        return "我的配件";
    }

    @Override
    public int getRvItemLayoutId(int viewType) {
        return R.layout.item_vane_apply_record;
    }


    /**
     * Reloads from the first request, so an order cancelled on the detail screen shows its new
     * state here.
     */
    public void onEvent(EventConsts.RefreshVaneRecord event) {
        onRefresh();
    }

    @Override
    public void onRefresh() {
        mRefreshLayout.setRefreshing(true);
        // pageNumber is left at its default here, unlike in onLoadMore, so a refresh always asks
        // for the starting page.
        PageRequest request = new PageRequest();
        RetrofitManager.getInstance().create(VaneService.class).searchVaneOrders(request).enqueue(new ServiceCallBack<SearchVaneOrderResponse>() {
            @Override
            public void success(SearchVaneOrderResponse response) {
                mRefreshLayout.setRefreshing(false);
                if (response != null && response.saleOrders != null) {
                    mAdapter.setData(response.saleOrders);
                    // A short page, for example 7 orders, sets state 1; a full page of 10 sets 0,
                    // so further loads stay possible.
                    mAdapter.setLoaderMoreState(response.saleOrders.size() < 10 ? 1 : 0);
                }
            }

            @Override
            public void error(APIError error) {
                mRefreshLayout.setRefreshing(false);
                ToastUtils.toast(error.message);
            }
        });
    }

    @Override
    public void onLoadMore() {
        PageRequest request = new PageRequest();
        // With 20 rows loaded, index is 2 and page 3 is requested. This relies on 1-based page
        // numbers and on every earlier page being full.
        int index = mAdapter.getItemCount() / 10;
        request.pageNumber = index + 1;
        RetrofitManager.getInstance().create(VaneService.class).searchVaneOrders(request).enqueue(new ServiceCallBack<SearchVaneOrderResponse>() {
            @Override
            public void success(SearchVaneOrderResponse response) {
                mRefreshLayout.setRefreshing(false);
                // A null response or null list leaves the loaded rows and the load-more state as
                // they were.
                if (response == null || response.saleOrders == null) {
                    return;
                }
                mAdapter.addData(response.saleOrders);
                mAdapter.setLoaderMoreState(response.saleOrders.size() < 10 ? 1 : 0);
            }

            @Override
            public void error(APIError error) {
                mRefreshLayout.setRefreshing(false);
                ToastUtils.toast(error.message);
            }
        });
    }
}
