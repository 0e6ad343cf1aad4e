/*
 * Lets the user pick fittings from a paged, searchable list built on SelectorActivity. Both
 * loaders read merchantId and storageId from the launching intent on every call and query
 * searchFittingMy ten items at a time. onRefresh replaces the list with page 1 through setData,
 * and onLoadMore appends the next page through addData. Items are matched by id for selection and
 * filtered by a substring of their name.
 */
package com.quavora.artisan.sparepart.activity;

import android.text.TextUtils;

import com.quavora.artisan.sparepart.R$layout;
import com.quavora.artisan.sparepart.net.FittingService;
import com.quavora.artisan.sparepart.net.request.SearchFittingRequest;
import com.quavora.artisan.sparepart.net.response.FittingListResponse;
import com.quavora.artisan.sparepart.net.vo.FittingInfo;
import com.quavora.common.net.APIError;
import com.quavora.common.net.RetrofitManager;
import com.quavora.common.net.bus.ServiceCallBack;
import com.quavora.common.utils.ToastUtils;

public class OrderFittingSelectorActivity extends SelectorActivity<FittingInfo> {

    @Override
    public int getRvItemLayoutId(int viewType) {
        return R$layout.item_fitting_select_num_rv;
    }

    @Override
    public void onRefresh() {
        SearchFittingRequest request = new SearchFittingRequest();
        request.pageNumber = 1;
        request.pageSize = 10;
        // The extras are read again for each request, and a missing extra leaves its field null.
        request.merchantId = getIntent().getStringExtra("merchantId");
        request.toStorageId = getIntent().getStringExtra("storageId");

        // Unlike the base list pattern, the spinner is shown for both refresh and load more, and
        // each callback clears it.
        mRefreshLayout.setRefreshing(true);
        RetrofitManager.getInstance().create(FittingService.class).searchFittingMy(request)
                .enqueue(new ServiceCallBack<FittingListResponse>() {
                    @Override
                    public void success(FittingListResponse response) {
                        mRefreshLayout.setRefreshing(false);
                        if (response != null && response.fittings != null) {
                            setData(response.fittings);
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
        SearchFittingRequest request = new SearchFittingRequest();
        // The next page comes from the adapter size. For example, 30 loaded items give 30 / 10 + 1
        // = 4.
        request.pageNumber = (mAdapter.getDataSize() / 10) + 1;
        request.pageSize = 10;
        request.merchantId = getIntent().getStringExtra("merchantId");
        request.toStorageId = getIntent().getStringExtra("storageId");

        mRefreshLayout.setRefreshing(true);
        RetrofitManager.getInstance().create(FittingService.class).searchFittingMy(request)
                .enqueue(new ServiceCallBack<FittingListResponse>() {
                    @Override
                    public void success(FittingListResponse response) {
                        mRefreshLayout.setRefreshing(false);
                        if (response != null && response.fittings != null) {
                            addData(response.fittings);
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
    public boolean dataEquals(FittingInfo first, FittingInfo second) {
        // Two items count as the same selection when their ids are equal under TextUtils.equals,
        // so two null ids also match.
        return TextUtils.equals(first.id, second.id);
    }

    @Override
    public boolean containsKey(FittingInfo data, String keyword) {
        // A fitting with a null or empty name never matches. Otherwise the match is a
        // case-sensitive substring test, so "Filter" does not match the keyword "filter".
        return !TextUtils.isEmpty(data.name) && data.name.contains(keyword);
    }

    @Override
    public void selectItem(FittingInfo data, int position) {
        super.selectItem(data, position);
    }
}
