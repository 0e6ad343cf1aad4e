/*
 * Shows a paged list of work orders for one logistics id, taken from either the current or the
 * history endpoint. newInstance stores the id and the history flag as fragment arguments.
 * onRefresh and onLoadMore each build a LogisticsRequest from those arguments and choose the
 * endpoint by the flag. Refresh replaces the adapter rows and load-more appends to them.
 */
package com.quavora.artisan.sparepart;

import android.os.Bundle;

import com.quavora.artisan.sparepart.net.SendBackService;
import com.quavora.artisan.sparepart.net.request.LogisticsRequest;
import com.quavora.artisan.sparepart.net.response.SendBackOrderResponse;
import com.quavora.artisan.sparepart.net.vo.OrderListVO;
import com.quavora.common.base.BaseListFragment;
import com.quavora.common.net.APIError;
import com.quavora.common.net.RetrofitManager;
import com.quavora.common.net.bus.ServiceCallBack;
import com.quavora.common.utils.ToastUtils;

public class SendBackOrderFragment extends BaseListFragment<OrderListVO> {


    public static SendBackOrderFragment newInstance(String logisticsId, boolean history) {
        
        SendBackOrderFragment fragment = new SendBackOrderFragment();
        Bundle args = new Bundle();
        args.putString("logisticsId",logisticsId);
        args.putBoolean("history",history);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onRefresh() {
        mRefreshLayout.setRefreshing(true);
        LogisticsRequest request = new LogisticsRequest();
        // The refresh request leaves pageNumber at the request's default and asks only by
        // logistics id.
        request.logisticsId = getArguments().getString("logisticsId");
        ServiceCallBack<SendBackOrderResponse> callback = new ServiceCallBack<SendBackOrderResponse>() {
            @Override
            public void success(SendBackOrderResponse data) {
                mRefreshLayout.setRefreshing(false);
                mAdapter.setData(data.orderListVOS);
                // The load-more state comes from the page size: 7 returned orders gives 1, while
                // 10 or more gives 0. The same limit of 10 drives the page number in onLoadMore.
                mAdapter.setLoaderMoreState(data.orderListVOS.size() < 10 ? 1 : 0);
            }

            @Override
            public void error(APIError error) {
                mRefreshLayout.setRefreshing(false);
                ToastUtils.toastMiddle(error.message);
            }
        };
        // The "history" argument set in newInstance decides the endpoint, so one fragment class
        // serves both tabs.
        if(getArguments().getBoolean("history")){
            RetrofitManager.getInstance().create(SendBackService.class).getSendBackOrderHistoryList(request)
                    .enqueue(callback);
        }else {
            RetrofitManager.getInstance().create(SendBackService.class).getSendBackOrderList(request)
                    .enqueue(callback);
        }

    }

    @Override
    public void onLoadMore() {
        LogisticsRequest request = new LogisticsRequest();
        request.logisticsId = getArguments().getString("logisticsId");
        // With 10 rows per page, 10 rows shown requests page 10 / 10 + 1 = 2.
        request.pageNumber = mAdapter.getDataSize() / 10 + 1;
        ServiceCallBack<SendBackOrderResponse> callback = new ServiceCallBack<SendBackOrderResponse>() {
            @Override
            public void success(SendBackOrderResponse data) {
                // addData appends this page to the rows already shown, unlike setData in
                // onRefresh.
                mAdapter.addData(data.orderListVOS);
                mAdapter.setLoaderMoreState(data.orderListVOS.size() < 10 ? 1 : 0);
            }

            @Override
            public void error(APIError error) {
                ToastUtils.toastMiddle(error.message);
            }
        };
        if(getArguments().getBoolean("history")){
            RetrofitManager.getInstance().create(SendBackService.class).getSendBackOrderHistoryList(request)
                    .enqueue(callback);
        }else {
            RetrofitManager.getInstance().create(SendBackService.class).getSendBackOrderList(request)
                    .enqueue(callback);
        }
    }

    @Override
    public int getRvItemLayoutId(int viewType) {
        return R.layout.item_send_back_order_detail;
    }

    @Override
    public String getPageTitle() {
        // Returns null, so this fragment supplies no page title of its own.
        return null;
    }
}
