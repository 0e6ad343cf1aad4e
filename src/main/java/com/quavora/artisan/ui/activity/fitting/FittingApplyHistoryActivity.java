package com.quavora.artisan.ui.activity.fitting;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;

import com.android.volley.VolleyError;
import com.quavora.artisan.R;
import com.quavora.artisan.base.LoadMoreAdapter;
import com.quavora.artisan.databinding.ActivityFittingApplyHistoryBinding;
import com.quavora.artisan.manager.NetworkManager;
import com.quavora.artisan.response.ApplyStateListResponse;
import com.quavora.artisan.response.FittingApplyHistory;
import com.quavora.artisan.response.PageRequest;
import com.quavora.artisan.ui.activity.BaseActivity;
import com.quavora.network.library.RequestListener;

/**
 * Paged list of fitting applications. Pages hold 10 items, and refresh always reloads page 1.
 */
public class FittingApplyHistoryActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,LoadMoreAdapter.LoadListener {

    ActivityFittingApplyHistoryBinding mBinding;
    LoadMoreAdapter<FittingApplyHistory> mAdapter;

    public static void start(Context context){
        Intent intent = new Intent(context,FittingApplyHistoryActivity.class);
        context.startActivity(intent);
    }


    /**
     * Returns -1 because the content view is inflated through data binding in afterCreate.
     */
    @Override
    protected int getLayoutId() {
        return -1;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
       mBinding = DataBindingUtil.setContentView(this,R.layout.activity_fitting_apply_history);

       // Rows use item_fitting_apply_history.
       mAdapter = new LoadMoreAdapter<FittingApplyHistory>() {
          @Override
          public int layoutId(int viewType) {
             return R.layout.item_fitting_apply_history;
          }

          @Override
          public void convert(VH holder, FittingApplyHistory data, int position) {

          }
       };

       mAdapter.setLoadListener(this);
       mBinding.recyclerView.setAdapter(mAdapter);
       mBinding.recyclerView.setEmptyView(findViewById(R.id.empty_view));

       // setRefreshing(true) does not fire the listener, and calling onRefresh directly does not
       // show the spinner, so the first load needs both.
       mBinding.refreshLayout.setOnRefreshListener(this);
       //首次打开页面 直接获取数据
       mBinding.refreshLayout.setRefreshing(true);
       onRefresh();
    }

    @Override
    public void onRefresh() {
       NetworkManager.getInstance().fittingApplyList(new PageRequest(1, 10), new RequestListener<ApplyStateListResponse>() {
          @Override
          public void onSuccess(ApplyStateListResponse response) {
             mBinding.refreshLayout.setRefreshing(false);
             if (response != null && response.histories != null) {
                mAdapter.setData(response.histories);
                // Passes 1 when fewer than 10 items came back and 0 for a full page. A null
                // response or list leaves the old data and state as they were.
                mAdapter.setLoaderMoreState(response.histories.size() < 10 ? 1 : 0);
             }
          }

          @Override
          public void onFailed(VolleyError error) {
             mBinding.refreshLayout.setRefreshing(false);
             NetworkManager.HandleNetworkException(error);
          }
       });
    }

    @Override
    public void onLoadMore() {
       // The next page number comes from the rows already loaded. For example, 20 rows gives 20 /
       // 10 + 1 = page 3. This only lines up when every earlier page was full.
       NetworkManager.getInstance().fittingApplyList(new PageRequest(mAdapter.getData().size() / 10 + 1, 10), new RequestListener<ApplyStateListResponse>() {
          @Override
          public void onSuccess(ApplyStateListResponse response) {
             mBinding.refreshLayout.setRefreshing(false);
             mAdapter.addData(response.histories);
             mAdapter.setLoaderMoreState(response.histories.size() < 10 ? 1 : 0);
          }

          @Override
          public void onFailed(VolleyError error) {
             mBinding.refreshLayout.setRefreshing(false);
             NetworkManager.HandleNetworkException(error);
          }
       });
    }
}
