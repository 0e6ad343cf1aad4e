/*
 * Lists inventory history records in a paged list, ten at a time. afterCreate reads the storage id
 * before handing over to the base list setup. onRefresh fetches page 1 and replaces the adapter
 * data, and onLoadMore works out the next page from the rows already loaded and appends it. An
 * empty storage id sends the request to searchFittingInventoryHistory, and any other id sends the
 * same request to the management endpoint. Both paths use a callback that stops the refresh
 * spinner and sets the load-more state.
 */
package com.quavora.artisan.sparepart.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.quavora.artisan.sparepart.R$layout;
import com.quavora.artisan.sparepart.net.FittingService;
import com.quavora.artisan.sparepart.net.request.FittingInventoryRequest;
import com.quavora.artisan.sparepart.net.response.FittingInventoryResponse;
import com.quavora.artisan.sparepart.net.vo.FittingInventoryInfo;
import com.quavora.common.base.BaseListActivity;
import com.quavora.common.net.APIError;
import com.quavora.common.net.RetrofitManager;
import com.quavora.common.net.bus.ServiceCallBack;
import com.quavora.common.utils.ToastUtils;

public class FittingInventoryActivity extends BaseListActivity<FittingInventoryInfo> {


    public String mStorageId;

    public static void start(Context context, String storageId) {
        Intent intent = new Intent(context, FittingInventoryActivity.class);
        intent.putExtra("storageId", storageId);
        context.startActivity(intent);
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        // The id is set before super.afterCreate, so it is already in place for any list loading
        // that the base setup starts.
        mStorageId = getIntent().getStringExtra("storageId");
        super.afterCreate(savedInstanceState);
    }

    @Override
    public String getPageTitle() {
        return "库存记录";
    }

    @Override
    public int getRvItemLayoutId(int viewType) {
        return R$layout.item_inventory;
    }

    @Override
    public void onRefresh() {
        final FittingInventoryRequest request = new FittingInventoryRequest();
        request.pageNumber = 1;
        request.pageSize = 10;
        // The storage id is sent as it is, so it can be null or empty when the intent carried
        // none.
        request.toStorageId = mStorageId;

        ServiceCallBack<FittingInventoryResponse> callBack = new ServiceCallBack<FittingInventoryResponse>() {
            @Override
            public void success(FittingInventoryResponse response) {
                mRefreshLayout.setRefreshing(false);
                // A null list leaves the adapter data and the load-more state unchanged.
                if (response.histoies != null) {
                    mAdapter.setData(response.histoies);
                    // A page shorter than pageSize marks the end: state 1 stops further loading
                    // and 0 allows another page. For example, 7 returned rows give 1.
                    mAdapter.setLoaderMoreState(response.histoies.size() < request.pageSize ? 1 : 0);
                }
            }

            @Override
            public void error(APIError error) {
                mRefreshLayout.setRefreshing(false);
                ToastUtils.toast(error.message);
            }
        };

        // A null or empty id selects searchFittingInventoryHistory, and any non-empty id selects
        // the management variant. The request body is the same in both cases.
        if (TextUtils.isEmpty(mStorageId)) {
            RetrofitManager.getInstance().create(FittingService.class).searchFittingInventoryHistory(request)
                    .enqueue(callBack);
        } else {
            RetrofitManager.getInstance().create(FittingService.class).searchFittingInventoryHistoryManagment(request)
                    .enqueue(callBack);
        }
    }

    @Override
    public void onLoadMore() {
        final FittingInventoryRequest request = new FittingInventoryRequest();
        // The page number comes from the loaded row count by integer division. For example, 20
        // loaded rows give 20 / 10 + 1 = 3.
        request.pageNumber = (mAdapter.getData().size() / 10) + 1;
        request.pageSize = 10;
        request.toStorageId = mStorageId;

        ServiceCallBack<FittingInventoryResponse> callBack = new ServiceCallBack<FittingInventoryResponse>() {
            @Override
            public void success(FittingInventoryResponse response) {
                mRefreshLayout.setRefreshing(false);
                if (response.histoies != null) {
                    // Appends the rows instead of replacing them, and the end-of-list check works
                    // as it does in onRefresh.
                    mAdapter.addData(response.histoies);
                    mAdapter.setLoaderMoreState(response.histoies.size() < request.pageSize ? 1 : 0);
                }
            }

            @Override
            public void error(APIError error) {
                mRefreshLayout.setRefreshing(false);
                ToastUtils.toast(error.message);
            }
        };
        if (TextUtils.isEmpty(mStorageId)) {
            RetrofitManager.getInstance().create(FittingService.class).searchFittingInventoryHistory(request)
                    .enqueue(callBack);
        } else {
            RetrofitManager.getInstance().create(FittingService.class).searchFittingInventoryHistoryManagment(request)
                    .enqueue(callBack);
        }
    }
}
