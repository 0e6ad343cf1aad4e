/*
 * Lists the balance records fetched with "WITHDRAW" in a pull-to-refresh list that loads 10
 * records per page. A refresh loads page 1 and stores the server's total count, and load-more asks
 * for later pages until the loaded item count reaches that total. The first refresh starts once,
 * in afterCreate, so the list updates later only through pull-to-refresh or load-more.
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
import com.quavora.artisan.adapter.BalanceWithdrawAdapter;
import com.quavora.artisan.manager.NetworkManager;
import com.quavora.artisan.response.SearchBalanceResponse;
import com.quavora.artisan.ui.activity.BaseActivity;
import com.quavora.artisan.ui.view.recyclerView.RVRefreshListView;
import com.quavora.network.library.RequestListener;

import java.util.ArrayList;

public class BalanceWithdrawStatusActivity extends BaseActivity {
  private BalanceWithdrawAdapter adapter;
  private RVRefreshListView listView;
  private PtrClassicFrameLayout refreshLayout;
  /**
   * Record count from the last successful refresh. It is the limit that loadMore checks before
   * requesting another page.
   */
  private int totalNumbers;
  private View emptyView;

  public static void Start(Context context) {
    Intent intent = new Intent();
    intent.setClass(context, BalanceWithdrawStatusActivity.class);
    context.startActivity(intent);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_balance_withdraw_status;
  }

  @Override
  public void afterCreate(@Nullable Bundle savedInstanceState) {
    refreshLayout = (PtrClassicFrameLayout) findViewById(R.id.refresh_layout);
    listView = (RVRefreshListView) findViewById(R.id.recycler_view);
    // The adapter starts empty and is wrapped in RecyclerAdapterWithHF, which is what the list
    // actually uses.
    adapter = new BalanceWithdrawAdapter(new ArrayList(), this);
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
    // Starts the first load as soon as the list is wired up, and this happens only on creation,
    // not on resume.
    listView.startRefresh();

    emptyView = initEmptyView("这里还没有内容", null);
    emptyView.setVisibility(View.GONE);
  }

  private void refresh() {
    // The third argument is "WITHDRAW" here, while BalanceRecordActivity passes null in that
    // place. The call asks for page 1 of 10 records, and the adapter is cleared before the results
    // are added.
    NetworkManager.getInstance(this).searchBalance(1, 10, "WITHDRAW", new RequestListener<SearchBalanceResponse>() {
      @Override
      public void onSuccess(SearchBalanceResponse searchBalanceResponse) {
        totalNumbers = searchBalanceResponse.recordNumber;
        adapter.clear();
        if (searchBalanceResponse.balances != null) {
          adapter.addAll(searchBalanceResponse.balances);
          emptyView.setVisibility(View.GONE);
        } else {
          emptyView.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
        listView.setRefreshComplete();
        // If the first page has fewer than 10 items, there is nothing more to load, so load-more
        // is turned off. A full page of 10 keeps it on.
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
        NetworkManager.HandleNetworkException(BalanceWithdrawStatusActivity.this, error);
        listView.setRefreshComplete();
        // After a failed refresh, load-more stays off until a later refresh succeeds.
        listView.setLoadMoreEnable(false);
        listView.setLoadMoreComplete(false);
      }
    });
  }

  private void loadMore() {
    // Example: with totalNumbers 15, the first load-more sees 10 items and asks for page 2. After
    // that page brings 15 items, 15 >= 15 and no further request is made.
    if (adapter.getItemCount() >= totalNumbers) {
      listView.setLoadMoreComplete(false);
    } else {
      // pages hold 10 items; request the page after the ones already loaded
      NetworkManager.getInstance(this).searchBalance(adapter.getItemCount()/10 + 1, 10, "WITHDRAW", new RequestListener<SearchBalanceResponse>() {
        @Override
        public void onSuccess(SearchBalanceResponse searchBalanceResponse) {
          adapter.addAll(searchBalanceResponse.balances);
          adapter.notifyDataSetChanged();
          listView.setLoadMoreComplete(true);
        }

        @Override
        public void onFailed(VolleyError error) {
          // Load-more stays enabled after a failure, so the next scroll to the end retries the
          // same page.
          listView.setLoadMoreComplete(true);
          NetworkManager.HandleNetworkException(BalanceWithdrawStatusActivity.this, error);
        }
      });
    }
  }


}
