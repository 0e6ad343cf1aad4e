/*
 * Lists the payment platforms that the wallet service returns, as a single page using
 * item_withdraw_pay_platform rows. onRefresh() fetches every platform in one request, stores the
 * count in mTotalNumbers, and gives the list to the adapter. onLoadMore() makes no request of its
 * own. It only compares the adapter's size with that count and closes the load-more footer.
 */
package com.quavora.artisan.wallet;

import com.quavora.artisan.R;
import com.quavora.artisan.net.WalletService;
import com.quavora.artisan.response.PayPlatformStatusResponse;
import com.quavora.artisan.response.vo.PayPlatformStatusVO;
import com.quavora.common.base.BaseListActivity;
import com.quavora.common.net.APIError;
import com.quavora.common.net.RetrofitManager;
import com.quavora.common.net.bus.ServiceCallBack;
import com.quavora.common.utils.ToastUtils;

import java.util.List;

public class WithdrawSignContractActivity extends BaseListActivity<PayPlatformStatusVO> {
    /**
     * Holds the platform count from the last successful refresh. It stays at its previous value, 0
     * at first, when the response list is null.
     */
    public int mTotalNumbers;

    @Override
    public void onRefresh() {
        mRefreshLayout.setRefreshing(true);
        RetrofitManager.getInstance().create(WalletService.class).getPayPlatform().enqueue(new ServiceCallBack<PayPlatformStatusResponse>() {
            @Override
            public void success(PayPlatformStatusResponse mData) {
                List<PayPlatformStatusVO> payPlatforms = mData.payPlatforms;
                if (payPlatforms != null) {
                    mTotalNumbers = payPlatforms.size();
                }
                mRefreshLayout.setRefreshing(false);
                // 1: no more data to load
                mAdapter.setLoaderMoreState(1);
                // The list is passed on even when it is null, and in that case mTotalNumbers keeps
                // its old value.
                mAdapter.setData(mData.payPlatforms);
            }

            @Override
            public void error(APIError mError) {
                mRefreshLayout.setRefreshing(false);
                // A failed refresh sets the same no-more state, so the list is not left waiting
                // for more items after an error.
                mAdapter.setLoaderMoreState(1);
                ToastUtils.toast(mError.message);
            }
        });
    }

    @Override
    public void onLoadMore() {
        // For example, after a refresh that returns 3 platforms, mTotalNumbers is 3, and an
        // adapter that holds 3 items is marked finished. Nothing is ever fetched on this path.
        if (mAdapter.getDataSize() >= mTotalNumbers) {
            mAdapter.setLoaderMoreState(1);
        }
    }

    @Override
    public int getRvItemLayoutId(int mViewType) {
        return R.layout.item_withdraw_pay_platform;
    }

    @Override
    public String getPageTitle() {
        return "打款平台认证";
    }
}
