/*
 * Pages through the transactions of one deposit, with pull-to-refresh and load-more, in pages of
 * 10. afterCreate reads the deposit id, wraps DepositAdapter in RecyclerAdapterWithHF, routes the
 * list's refresh and load-more callbacks to refresh and loadMore, and starts a refresh. refresh
 * fetches page 1, replaces the contents and stores the server's total record count. loadMore
 * derives the next page number from the items already held and appends until that count reaches
 * the total.
 */
package com.quavora.artisan.ui.activity.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.android.volley.VolleyError;
import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.quavora.artisan.R;
import com.quavora.artisan.adapter.DepositAdapter;
import com.quavora.artisan.manager.NetworkManager;
import com.quavora.artisan.response.SearchDepositResponse;
import com.quavora.artisan.ui.activity.BaseActivity;
import com.quavora.artisan.ui.view.recyclerView.RVRefreshListView;
import com.quavora.network.library.RequestListener;

import java.util.ArrayList;

public class DepositTransactionActivity extends BaseActivity {
    private Integer depositId;

    private PtrClassicFrameLayout refreshLayout;
    private RVRefreshListView listView;
    private DepositAdapter adapter;
    /**
     * The total record count from the last successful refresh; loadMore stops once the adapter
     * holds this many items.
     */
    private int totalNumbers;
    private View emptyView;

    public static void Start(Context context, Integer depositId) {
        Intent intent = new Intent();
        intent.setClass(context, DepositTransactionActivity.class);
        intent.putExtra("DEPOSIT_ID", depositId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_deposit_transaction;
    }

    @Override
    public void afterCreate(@Nullable Bundle savedInstanceState) {
        // A missing deposit id is read as 0.
        depositId = getIntent().getIntExtra("DEPOSIT_ID", 0);
        refreshLayout = (PtrClassicFrameLayout) findViewById(R.id.refresh_layout);
        listView = (RVRefreshListView) findViewById(R.id.recycler_view);
        adapter = new DepositAdapter(new ArrayList<>(), this);
        listView.setLayoutManager(new LinearLayoutManager(this));
        listView.setRefreshLayout(refreshLayout);
        listView.setRefreshListener(new RVRefreshListView.RefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        listView.setLoadMoreListener(new RVRefreshListView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
        listView.setAdapter(new RecyclerAdapterWithHF(adapter));
        listView.setLoadMoreEnable(true);
        listView.startRefresh();
        // The empty view stays hidden until a refresh returns no transaction list.
        emptyView = initEmptyView("这里还没有内容", null);
        emptyView.setVisibility(View.GONE);
    }

    private void refresh() {
        NetworkManager.getInstance(this).searchDeposit(1, 10, depositId, new RequestListener<SearchDepositResponse>() {
            @Override
            public void onSuccess(SearchDepositResponse searchDepositResponse) {
                totalNumbers = searchDepositResponse.recordNumber;
                adapter.clear();
                // Only a null list shows the empty view; an empty but non-null list hides it.
                if (searchDepositResponse.transactions != null) {
                    adapter.addAll(searchDepositResponse.transactions);
                    emptyView.setVisibility(View.GONE);
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                }
                adapter.notifyDataSetChanged();
                listView.setRefreshComplete();
                // Fewer than 10 items means page 1 was the last page, so load-more is turned off;
                // e.g. 7 items. Exactly 10 or more keeps it on.
                if (adapter.getItemCount() < 10) {
                    listView.setLoadMoreEnable(false);
                    listView.setLoadMoreComplete(false);
                } else {
                    listView.setLoadMoreEnable(true);
                    listView.setLoadMoreComplete(true);
                }
            }

            @Override
            public void onFailed(VolleyError error) {
                NetworkManager.HandleNetworkException(DepositTransactionActivity.this, error);
                listView.setRefreshComplete();
                // After a failed refresh, load-more stays off until a later refresh succeeds.
                listView.setLoadMoreEnable(false);
                listView.setLoadMoreComplete(false);
            }
        });
    }

    private void loadMore() {
        // Once every record is held, e.g. 20 of a total of 20, this reports completion without
        // sending a request.
        if (adapter.getItemCount() >= totalNumbers) {
            listView.setLoadMoreComplete(false);
            return;
        }
        // The page number assumes full pages of 10: holding 10 items requests page 2, and holding
        // 20 requests page 3.
        NetworkManager.getInstance(this).searchDeposit(adapter.getItemCount() / 10 + 1, 10, depositId, new RequestListener<SearchDepositResponse>() {
            @Override
            public void onSuccess(SearchDepositResponse searchDepositResponse) {
                adapter.addAll(searchDepositResponse.transactions);
                adapter.notifyDataSetChanged();
                listView.setLoadMoreComplete(true);
            }

            @Override
            public void onFailed(VolleyError error) {
                // Passes true, as after a successful page, so load-more remains available to try
                // again; refresh's failure path turns it off instead.
                listView.setLoadMoreComplete(true);
                NetworkManager.HandleNetworkException(DepositTransactionActivity.this, error);
            }
        });
    }
}
