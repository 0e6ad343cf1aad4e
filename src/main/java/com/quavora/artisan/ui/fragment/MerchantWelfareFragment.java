/*
 * Loads a merchant's welfare entries for one order into a list in a single request, using the
 * merchantId and orderId from newInstance. The reply both fills the adapter and is kept in a
 * field, so other code can read it later through getResponse.
 */
package com.quavora.artisan.ui.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.quavora.artisan.R;
import com.quavora.common.base.BaseFragment;
import com.quavora.artisan.net.OrderService;
import com.quavora.artisan.response.OrderMerchantWelfareResponse;
import com.quavora.artisan.response.vo.OrderMerchantWelfareVO;
import com.quavora.common.base.LoadMoreAdapter;
import com.quavora.common.net.APIError;
import com.quavora.common.net.RetrofitManager;
import com.quavora.common.net.bus.ServiceCallBack;

public class MerchantWelfareFragment extends BaseFragment {
    /**
     * Stays null until a successful reply, and remains null if the request fails, since error does
     * nothing.
     */
    public OrderMerchantWelfareResponse response;

    public static MerchantWelfareFragment newInstance(String merchantId, String orderId) {
        MerchantWelfareFragment fragment = new MerchantWelfareFragment();
        Bundle bundle = new Bundle();
        bundle.putString("merchantId", merchantId);
        bundle.putString("orderId", orderId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        final RecyclerView view = mRootView.findViewById(R.id.recycler_view);
        final LoadMoreAdapter<OrderMerchantWelfareVO> adapter = new LoadMoreAdapter<OrderMerchantWelfareVO>() {
            @Override
            public void convert(VH holder, OrderMerchantWelfareVO item, int position) {

            }

            @Override
            public int layoutId(int viewType) {
                return R.layout.item_merchant_welfare;
            }
        };
        view.setAdapter(adapter);
        RetrofitManager.getInstance()
                .create(OrderService.class)
                .getMerchantWelfare(getArguments().getString("merchantId"), getArguments().getString("orderId"))
                .enqueue(new ServiceCallBack<OrderMerchantWelfareResponse>() {
                    @Override
                    public void success(OrderMerchantWelfareResponse result) {
                        response = result;
                        adapter.setData(result.merchantWelfareVos);
                        // State 1 marks the list as complete, because the whole set arrives in one
                        // reply.
                        adapter.setLoaderMoreState(1);
                    }

                    @Override
                    public void error(APIError error) {

                    }
                });
    }

    /**
     * Callers may receive null if the request has not finished or did not succeed.
     */
    public OrderMerchantWelfareResponse getResponse() {
        return response;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_merchant_welfare_list;
    }
}
