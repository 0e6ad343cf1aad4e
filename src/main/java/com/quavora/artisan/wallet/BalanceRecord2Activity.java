package com.quavora.artisan.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quavora.artisan.R;
import com.quavora.artisan.databinding.ActivityBalanceRecord2Binding;
import com.quavora.artisan.net.WalletService;
import com.quavora.artisan.request.wallet.SearchBalanceRequest;
import com.quavora.artisan.response.vo.Balance;
import com.quavora.artisan.response.wallet.SearchBalanceResponse;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.base.LoadMoreAdapter;
import com.quavora.common.net.APIError;
import com.quavora.common.net.RetrofitManager;
import com.quavora.common.net.bus.ServiceCallBack;
import com.quavora.common.utils.ToastUtils;

import java.util.ArrayList;

/**
 * 余额明细: balance records ten per page with pull-to-refresh and load-more. A withdraw row opens
 * WithdrawRecordActivity (item_balance calls Balance.toBanlanceDetail); the title bar's right text
 * opens the withdraw screen.
 */
public class BalanceRecord2Activity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        LoadMoreAdapter.LoadListener {
    public ActivityBalanceRecord2Binding mBinding;
    public LoadMoreAdapter<Balance> mAdapter;

    public static void Start(Context context) {
        context.startActivity(new Intent(context, BalanceRecord2Activity.class));
    }

    @Override
    public int getLayoutId() {
        // -1 because the layout is set through DataBindingUtil in afterCreate.
        return -1;
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_balance_record2);
        mBinding.titleBar.setTitle("余额明细");
        mBinding.titleBar.setLeftBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBinding.titleBar.setRightText("提现", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WithdrawActivity.Start(BalanceRecord2Activity.this);
            }
        });
        mAdapter = new LoadMoreAdapter<Balance>() {
            @Override
            public int layoutId(int viewType) {
                return R.layout.item_balance;
            }

            @Override
            public void convert(VH holder, Balance data, int position) {
            }
        };
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.refreshLayout.setOnRefreshListener(this);
        mAdapter.setLoadListener(this);
    }

    /**
     * Reloads page 1 on every resume, so the list also refreshes after a withdrawal.
     */
    @Override
    public void onResume() {
        super.onResume();
        mBinding.refreshLayout.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        search(1, null, mAdapter, mBinding.refreshLayout);
    }

    @Override
    public void onLoadMore() {
        // Pages hold ten items: with 20 shown, page 3 is asked for.
        search(mAdapter.getDataSize() / 10 + 1, null, mAdapter, mBinding.refreshLayout);
    }

    /**
     * Loads one page of balance records of the given type (null for all): page 1 replaces the
     * list, later pages are appended. Loading more stops once the list holds the record count the
     * server reports; after a failure the next scroll to the footer asks for the same page again.
     */
    static void search(final int page, String typeCode, final LoadMoreAdapter<Balance> adapter,
                       final SwipeRefreshLayout refreshLayout) {
        SearchBalanceRequest request = new SearchBalanceRequest();
        request.pageNumber = page;
        request.typeCode = typeCode;
        RetrofitManager.getInstance().create(WalletService.class).searchBalance(request)
                .enqueue(new ServiceCallBack<SearchBalanceResponse>() {
                    @Override
                    public void success(SearchBalanceResponse response) {
                        refreshLayout.setRefreshing(false);
                        adapter.isLoading = false;
                        if (response == null) {
                            return;
                        }
                        if (page == 1) {
                            adapter.setData(response.balances != null ? response.balances : new ArrayList<Balance>());
                        } else if (response.balances != null) {
                            adapter.addData(response.balances);
                        }
                        adapter.setLoaderMoreState(adapter.getDataSize() < response.recordNumber ? 0 : 1);
                    }

                    @Override
                    public void error(APIError e) {
                        refreshLayout.setRefreshing(false);
                        adapter.isLoading = false;
                        ToastUtils.toast(e.getMessage());
                    }
                });
    }
}
