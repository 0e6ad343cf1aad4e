/*
 * Shows the transaction list of one deposit, whose id arrives as the DEPOSIT_ID intent extra set
 * by Start. onRefresh fetches a first page and replaces the adapter data. onLoadMore works out the
 * next page number from how many rows the adapter already holds, then appends. Both use the base
 * class's refresh layout and adapter, stop the refresh spinner on either callback, and treat 10
 * rows as a full page.
 */
package com.quavora.artisan.wallet;

import android.content.Context;
import android.content.Intent;

import com.quavora.artisan.R;
import com.quavora.artisan.net.WalletService;
import com.quavora.artisan.request.wallet.SearchDepositRequest;
import com.quavora.artisan.response.wallet.Deposit;
import com.quavora.artisan.response.wallet.SearchDepositResponse;
import com.quavora.common.base.BaseListActivity;
import com.quavora.common.net.APIError;
import com.quavora.common.net.RetrofitManager;
import com.quavora.common.net.bus.ServiceCallBack;
import com.quavora.common.utils.ToastUtils;

public class DepositTransactionActivity extends BaseListActivity<Deposit> {

    /**
     * Stores the id under the same DEPOSIT_ID key that both fetches read back.
     */
    public static void Start(Context context, Integer depositId) {
        Intent intent = new Intent();
        intent.setClass(context, DepositTransactionActivity.class);
        intent.putExtra("DEPOSIT_ID", depositId);
        context.startActivity(intent);
    }

    @Override
    public String getPageTitle() {
        return "保证金明细";
    }

    @Override
    public int getRvItemLayoutId(int viewType) {
        return R.layout.item_deposit;
    }

    @Override
    public void onRefresh() {
        SearchDepositRequest request = new SearchDepositRequest();
        // No page number is set here, so the request's own default decides the page; a missing
        // extra yields id 0.
        request.depositId = getIntent().getIntExtra("DEPOSIT_ID", 0);
        RetrofitManager.getInstance()
                .create(WalletService.class)
                .searchDeposit(request)
                .enqueue(new ServiceCallBack<SearchDepositResponse>() {
                    @Override
                    public void success(SearchDepositResponse response) {
                        mRefreshLayout.setRefreshing(false);
                        if (response != null && response.transactions != null) {
                            mAdapter.setData(response.transactions);
                            // A page with fewer than 10 rows passes 1 to the adapter, and a full
                            // page passes 0.
                            mAdapter.setLoaderMoreState(response.transactions.size() < 10 ? 1 : 0);
                        }
                    }

                    @Override
                    public void error(APIError e) {
                        // Only a toast is shown; the list keeps the rows it already had.
                        ToastUtils.toast(e.getMessage());
                        mRefreshLayout.setRefreshing(false);
                    }
                });
    }

    @Override
    public void onLoadMore() {

        SearchDepositRequest request = new SearchDepositRequest();
        // Counts the whole pages already shown and adds one: with 20 rows, 20 / 10 + 1 = 3 is
        // requested.
        request.pageNumber = (mAdapter.getItemCount() / 10) + 1;
        request.depositId = getIntent().getIntExtra("DEPOSIT_ID", 0);
        RetrofitManager.getInstance()
                .create(WalletService.class)
                .searchDeposit(request)
                .enqueue(new ServiceCallBack<SearchDepositResponse>() {
                    @Override
                    public void success(SearchDepositResponse response) {
                        mRefreshLayout.setRefreshing(false);
                        if (response != null && response.transactions != null) {
                            // Appends rather than replaces, so rows from earlier pages stay in the
                            // list.
                            mAdapter.addData(response.transactions);
                            mAdapter.setLoaderMoreState(response.transactions.size() < 10 ? 1 : 0);
                        }
                    }

                    @Override
                    public void error(APIError e) {
                        ToastUtils.toast(e.getMessage());
                        mRefreshLayout.setRefreshing(false);
                    }
                });
    }

}
