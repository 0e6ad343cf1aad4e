/*
 * Lists the user's balance records in a pull-to-refresh list that loads 10 records per page. Each
 * onResume starts a refresh, which reloads page 1 and stores the server's total count in
 * totalNumbers. Load-more then asks for the following pages until the number of loaded items
 * reaches that total. The title bar's right button opens WithdrawActivity, and coming back from it
 * refreshes the list again through onResume.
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
import com.quavora.artisan.adapter.BalanceAdapter;
import com.quavora.artisan.manager.NetworkManager;
import com.quavora.artisan.response.SearchBalanceResponse;
import com.quavora.artisan.ui.activity.BaseActivity;
import com.quavora.artisan.ui.view.TitleBar;
import com.quavora.artisan.ui.view.recyclerView.RVRefreshListView;
import com.quavora.network.library.RequestListener;

import java.util.ArrayList;

public class BalanceRecordActivity extends BaseActivity {
  private BalanceAdapter adapter;
  private TitleBar mTitleBar;
  private RVRefreshListView listView;
  private PtrClassicFrameLayout refreshLayout;
  /**
   * Total record count from the last successful refresh. loadMore compares the adapter's item
   * count with it to decide whether more pages exist.
   */
  private int totalNumbers;
  private View emptyView;

  public static void Start(Context context) {
    Intent intent = new Intent();
    intent.setClass(context, BalanceRecordActivity.class);
    context.startActivity(intent);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_balance_record;
  }

  @Override
  public void afterCreate(@Nullable Bundle savedInstanceState) {
    mTitleBar = (TitleBar) findViewById(R.id.title_bar);
    mTitleBar.setRightText("提现", new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        WithdrawActivity.Start(BalanceRecordActivity.this);
      }
    });

    refreshLayout = (PtrClassicFrameLayout) findViewById(R.id.refresh_layout);
    listView = (RVRefreshListView) findViewById(R.id.recycler_view);
    // The adapter starts empty and is wrapped in RecyclerAdapterWithHF, which is the adapter the
    // list is actually given.
    adapter = new BalanceAdapter(new ArrayList(), this);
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

    // The empty view starts hidden, and refresh shows it only when the response has no balances
    // list.
    emptyView = initEmptyView("这里还没有内容", null);
    emptyView.setVisibility(View.GONE);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Refreshing here instead of in afterCreate reloads the list every time the screen comes back
    // to the foreground.
    listView.startRefresh();
  }

  private void refresh() {
    // This always asks for page 1 with 10 items and a null third argument. The adapter is then
    // cleared, so pages loaded earlier are replaced, not appended.
    NetworkManager.getInstance(this).searchBalance(1, 10, null, new RequestListener<SearchBalanceResponse>() {
      @Override
      public void onSuccess(SearchBalanceResponse searchBalanceResponse) {
        if (searchBalanceResponse != null) {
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
          // Fewer than 10 items means the first page was not full, so there is nothing more to
          // load. For example, 7 records turn load-more off, while exactly 10 keep it on.
          if (adapter.getItemCount() < 10) {
            listView.setLoadMoreEnable(false);
            listView.setLoadMoreComplete(false);
          } else {
            listView.setLoadMoreEnable(true);
            listView.setLoadMoreComplete(true);
          }
        }
      }
      @Override
      public void onFailed(VolleyError error) {
        NetworkManager.HandleNetworkException(BalanceRecordActivity.this, error);
        listView.setRefreshComplete();
        // After a failed refresh, load-more stays off until a later refresh succeeds.
        listView.setLoadMoreEnable(false);
        listView.setLoadMoreComplete(false);
      }
    });
  }

  private void loadMore() {
    // Example: with totalNumbers 23, the first load-more finds 10 items and asks for page 10/10+1
    // = 2. The next finds 20 and asks for page 3. Once 23 are loaded, 23 >= 23 and no request is
    // made.
    if (adapter.getItemCount() >= totalNumbers) {
      listView.setLoadMoreComplete(false);
    } else {
      // pages hold 10 items; request the page after the ones already loaded
      NetworkManager.getInstance(this).searchBalance(adapter.getItemCount()/10 + 1, 10, null, new RequestListener<SearchBalanceResponse>() {
        @Override
        public void onSuccess(SearchBalanceResponse searchBalanceResponse) {
          adapter.addAll(searchBalanceResponse.balances);
          adapter.notifyDataSetChanged();
          listView.setLoadMoreComplete(true);
        }

        @Override
        public void onFailed(VolleyError error) {
          // Load-more is left enabled after a failure, so the next scroll to the end asks for the
          // same page again.
          listView.setLoadMoreComplete(true);
          NetworkManager.HandleNetworkException(BalanceRecordActivity.this, error);
        }
      });
    }
  }


}
