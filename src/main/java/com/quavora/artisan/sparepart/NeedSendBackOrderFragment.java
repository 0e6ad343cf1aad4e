/*
 * Shows a paged list of orders for one spare-parts list whose parts must be sent back, filtered by
 * an artisan keyword, an order keyword and a received/not-received status. newInstance stores the
 * list id and a history flag in the arguments. onRefresh and onLoadMore both read those arguments
 * and build a GetNeedSendRequest from the current filter views. They then call either the history
 * endpoint or the in-progress endpoint. Results collect in mLoadedOrders, which a refresh clears,
 * a load-more appends to, and the adapter is handed again after each response.
 */
package com.quavora.artisan.sparepart;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import java.util.ArrayList;

import com.quavora.artisan.sparepart.net.SendBackService;
import com.quavora.artisan.sparepart.net.request.GetNeedSendRequest;
import com.quavora.artisan.sparepart.net.response.NeedSendBackOrderResponse;
import com.quavora.artisan.sparepart.net.vo.OrderListVO;
import com.quavora.common.base.BaseListFragment;
import com.quavora.common.net.APIError;
import com.quavora.common.net.RetrofitManager;
import com.quavora.common.net.bus.ServiceCallBack;
import com.quavora.common.utils.ToastUtils;

/**
 * 需要寄回配件已寄回部分的订单列表
 */
public class NeedSendBackOrderFragment extends BaseListFragment<OrderListVO> {

    public View filterView;
    public EditText artisanKeywordET;
    public EditText orderKeywordET;
    public RadioGroup mRadioGroup;
    /**
     * Backing list for the adapter; refresh replaces its contents and load-more extends it, so the
     * adapter always gets every order loaded so far.
     */
    private final ArrayList<OrderListVO> mLoadedOrders = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_send_back_order;
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);
        filterView = mRootView.findViewById(R.id.filter_view);
        artisanKeywordET = mRootView.findViewById(R.id.artisan_keyword);
        orderKeywordET = mRootView.findViewById(R.id.order_keyword);

        // Clearing empties both keywords and unchecks the status group before refreshing, so the
        // new request carries empty keywords and a null status code.
        mRootView.findViewById(R.id.clear_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                artisanKeywordET.setText("");
                orderKeywordET.setText("");
                mRadioGroup.clearCheck();
                onRefresh();
                filterView.setVisibility(View.GONE);
            }
        });
        mRootView.findViewById(R.id.confirm_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
                filterView.setVisibility(View.GONE);
            }
        });

        // Looked up after the listeners are set, which works because the listeners only read it
        // when clicked, after afterCreate has finished.
        mRadioGroup = mRootView.findViewById(R.id.check_container);
    }

    public void onFilterViewClicked() {
        if (filterView.getVisibility() == View.GONE) {
            filterView.setVisibility(View.VISIBLE);
        } else {
            filterView.setVisibility(View.GONE);
        }
    }

    public String getArtisanKeyword() {
        return artisanKeywordET.getText().toString();
    }

    public String getOrderKeyword() {
        return orderKeywordET.getText().toString();
    }

    /**
     * Returns null when neither button is checked, for example right after the clear button called
     * clearCheck.
     */
    public String getStatusCode() {
        //筛选的状态code 已回收：ALL_RECEIVED  未回寄：NOT_RECEIVE
        if (mRadioGroup.getCheckedRadioButtonId() == R.id.positive_btn) {
            return "ALL_RECEIVED";
        } else if (mRadioGroup.getCheckedRadioButtonId() == R.id.negative_btn) {
            return "NOT_RECEIVE";
        }
        return null;
    }

    /**
     * Instances must come from here: onRefresh and onLoadMore read "listId" and "history" from the
     * arguments, and a fragment built any other way would have no arguments.
     */
    public static NeedSendBackOrderFragment newInstance(String id, boolean isHistory) {
        NeedSendBackOrderFragment fragment = new NeedSendBackOrderFragment();
        Bundle args = new Bundle();
        args.putBoolean("history", isHistory);
        args.putString("listId", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getRvItemLayoutId(int viewType) {
        return R.layout.item_send_back_order_detail;
    }

    @Override
    public String getPageTitle() {
        return null;
    }

    @Override
    public void onRefresh() {
        GetNeedSendRequest request = new GetNeedSendRequest();
        request.artisanKeyword = getArtisanKeyword();
        request.keyWords = getOrderKeyword();
        request.statusCode = getStatusCode();
        request.sparePartsListId = getArguments().getString("listId");

        ServiceCallBack<NeedSendBackOrderResponse> callBack = new ServiceCallBack<NeedSendBackOrderResponse>() {
            @Override
            public void success(NeedSendBackOrderResponse result) {
                mRefreshLayout.setRefreshing(false);
                // Clears before adding so a refresh replaces the list instead of appending the
                // first page again.
                mLoadedOrders.clear();
                mLoadedOrders.addAll(result.voList);
                mAdapter.setData(mLoadedOrders);
                // A batch shorter than the page size of 10 sets state 1 and a full batch sets 0;
                // for example 7 orders give 1 and 10 give 0.
                mAdapter.setLoaderMoreState(result.voList.size() < 10 ? 1 : 0);
            }

            @Override
            public void error(APIError error) {
                mRefreshLayout.setRefreshing(false);
                ToastUtils.toast(error.message);
            }
        };
        // The "history" argument picks the endpoint; both endpoints take the same request and
        // callback.
        if (getArguments().getBoolean("history")) {
            //请求历史单
            RetrofitManager.getInstance().create(SendBackService.class).getNeedSendBackListHistory(request).enqueue(callBack);
        } else {
            //请求进行中的单
            RetrofitManager.getInstance().create(SendBackService.class).getNeedSendBackList(request).enqueue(callBack);
        }
    }

    @Override
    public void onLoadMore() {
        GetNeedSendRequest request = new GetNeedSendRequest();
        request.artisanKeyword = getArtisanKeyword();
        request.keyWords = getOrderKeyword();
        request.statusCode = getStatusCode();
        // Next page from the count already shown, at 10 per page: 20 items give 20/10+1 = 3, and
        // 25 items also give 3 because of integer division.
        request.pageNumber = mAdapter.getDataSize() / 10 + 1;
        request.sparePartsListId = getArguments().getString("listId");

        ServiceCallBack<NeedSendBackOrderResponse> callBack = new ServiceCallBack<NeedSendBackOrderResponse>() {
            @Override
            public void success(NeedSendBackOrderResponse result) {
                // No clear here, so the new page is appended to what the refresh and earlier loads
                // already put in the list.
                mLoadedOrders.addAll(result.voList);
                mAdapter.setData(mLoadedOrders);
                mAdapter.setLoaderMoreState(result.voList.size() < 10 ? 1 : 0);
            }

            @Override
            public void error(APIError error) {
                ToastUtils.toast(error.message);
            }
        };
        if (getArguments().getBoolean("history")) {
            //请求历史单
            RetrofitManager.getInstance().create(SendBackService.class).getNeedSendBackListHistory(request).enqueue(callBack);
        } else {
            //请求进行中的单
            RetrofitManager.getInstance().create(SendBackService.class).getNeedSendBackList(request).enqueue(callBack);
        }
    }
}
