/*
 * Shows a paged list of sent-back spare-part records from the send-back search endpoint, filtered
 * by the received flag stored in the fragment arguments. onRefresh fetches without a page number
 * and replaces the adapter data. onLoadMore works out the next page from the item count and
 * appends. Both use 10 items per page to decide whether more can be loaded. convertItem builds one
 * bound row per logistics entry inside each list item.
 */
package com.quavora.artisan.sparepart.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.quavora.artisan.sparepart.R;
import com.quavora.artisan.sparepart.databinding.ItemSendBackManageMonthLogDataBinding;
import com.quavora.artisan.sparepart.net.SendBackService;
import com.quavora.artisan.sparepart.net.request.SendBackPartsInfoRequest;
import com.quavora.artisan.sparepart.net.response.SendBackPartsInfoResponse;
import com.quavora.artisan.sparepart.net.vo.SendBackPartsInfoVO;
import com.quavora.artisan.sparepart.net.vo.SparePartsLogisticsVO;
import com.quavora.common.base.BaseListFragment;
import com.quavora.common.base.LoadMoreAdapter;
import com.quavora.common.net.APIError;
import com.quavora.common.net.RetrofitManager;
import com.quavora.common.net.bus.ServiceCallBack;
import com.quavora.common.utils.CollectionUtils;
import com.quavora.common.utils.ToastUtils;

public class SendBackPartsFragment extends BaseListFragment<SendBackPartsInfoVO> {
    /**
     * The flag is stored under "received", which onRefresh and onLoadMore read back through
     * getArguments(). A fragment not built here has no arguments for those reads. A null Boolean
     * fails when unboxed for putBoolean.
     */
    public static SendBackPartsFragment newInstance(Boolean isReceived) {
        SendBackPartsFragment fragment = new SendBackPartsFragment();
        Bundle arguments = new Bundle();
        arguments.putBoolean("received", isReceived);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public String getPageTitle() {
        return null;
    }

    @Override
    public int getRvItemLayoutId(int viewType) {
        return R.layout.item_send_back_parts;
    }

    @Override
    public void convertItem(LoadMoreAdapter.VH holder, SendBackPartsInfoVO item, int position) {
        View view = holder.itemView;
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.record_container);
        // Item views are reused, so rows added for an earlier item are cleared first. Without
        // this, logistics rows would pile up across binds.
        linearLayout.removeAllViews();
        if (!CollectionUtils.isEmpty(item.logisticsVOS)) {
            linearLayout.setVisibility(View.VISIBLE);
            for (SparePartsLogisticsVO list : item.logisticsVOS) {
                // Each logistics entry gets its own inflated layout, bound through data binding
                // and appended in list order.
                View logView = LayoutInflater.from(getContext()).inflate(R.layout.item_send_back_manage_month_log_data, null);
                ItemSendBackManageMonthLogDataBinding binding = DataBindingUtil.bind(logView);
                binding.setItem(list);
                linearLayout.addView(logView);
            }
        }
    }

    @Override
    public void onRefresh() {
        // The spinner shown here is cleared in both success and error, so a failed request does
        // not leave it spinning.
        mRefreshLayout.setRefreshing(true);
        final SendBackPartsInfoRequest request = new SendBackPartsInfoRequest();
        request.received = getArguments().getBoolean("received");
        ServiceCallBack<SendBackPartsInfoResponse> callback = new ServiceCallBack<SendBackPartsInfoResponse>() {
            @Override
            public void success(SendBackPartsInfoResponse response) {
                mRefreshLayout.setRefreshing(false);
                // Copies the request's received flag onto the response before its list is handed
                // to the adapter.
                response.setReceived(request.received);
                mAdapter.setData(response.sparePartsSendBackListVOS);
                // a page holds 10 items; fewer means there is nothing more to load
                mAdapter.setLoaderMoreState(response.sparePartsSendBackListVOS.size() < 10 ? 1 : 0);
            }

            @Override
            public void error(APIError e) {
                mRefreshLayout.setRefreshing(false);
                ToastUtils.toastMiddle(e.message);
            }
        };
        // enqueue runs the request asynchronously and passes the outcome to the callback, so this
        // method returns before any data arrives.
        RetrofitManager.getInstance().create(SendBackService.class).searchSendBackList(request).enqueue(callback);
    }

    @Override
    public void onLoadMore() {
        final SendBackPartsInfoRequest request = new SendBackPartsInfoRequest();
        request.received = getArguments().getBoolean("received");
        // The next page is found from the number of items already loaded, using integer division.
        // For example, 20 items gives 20 / 10 + 1 = 3, and 25 items also gives 3.
        request.pageNumber = mAdapter.getDataSize() / 10 + 1;
        ServiceCallBack<SendBackPartsInfoResponse> callback = new ServiceCallBack<SendBackPartsInfoResponse>() {
            @Override
            public void success(SendBackPartsInfoResponse response) {
                response.setReceived(request.received);
                mAdapter.addData(response.sparePartsSendBackListVOS);
                // State 1 is set when a page has fewer than 10 items, otherwise 0. A final page of
                // exactly 10 keeps state 0, so one more load is tried, and its empty page then
                // sets 1.
                mAdapter.setLoaderMoreState(response.sparePartsSendBackListVOS.size() < 10 ? 1 : 0);
            }

            @Override
            public void error(APIError e) {
                // Load-more never shows the refresh spinner, so a failure only shows the message.
                ToastUtils.toastMiddle(e.message);
            }
        };
        RetrofitManager.getInstance().create(SendBackService.class).searchSendBackList(request).enqueue(callback);
    }
}
