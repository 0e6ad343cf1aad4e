/*
 * Shows the user's fitting application history as a paged list, 10 records per page, loaded
 * through the Retrofit FittingService. onRefresh fetches page 1 and replaces the adapter data.
 * onLoadMore asks for the page after the records already held and appends to them. Both requests
 * stop the swipe spinner when they finish and set the adapter's load-more state from the size of
 * the page that came back.
 */
package com.quavora.artisan.ui.activity.fitting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quavora.artisan.sparepart.R;
import com.quavora.artisan.sparepart.databinding.ActivityFittingApplyHistoryBinding;
import com.quavora.artisan.sparepart.net.FittingService;
import com.quavora.artisan.sparepart.net.response.ApplyStateListResponse;
import com.quavora.artisan.sparepart.net.vo.FittingApplyHistory;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.base.LoadMoreAdapter;
import com.quavora.common.net.APIError;
import com.quavora.common.net.PageRequest;
import com.quavora.common.net.RetrofitManager;
import com.quavora.common.net.bus.ServiceCallBack;
import com.quavora.common.utils.ToastUtils;

public class FittingApplyHistoryActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,LoadMoreAdapter.LoadListener {

    ActivityFittingApplyHistoryBinding mBinding;
    LoadMoreAdapter<FittingApplyHistory> mAdapter;

    public static void start(Context context){
        Intent intent = new Intent(context,FittingApplyHistoryActivity.class);
        context.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return -1;
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
       // The content view is inflated here through data binding, and the binding object is what
       // gives access to the recycler view and the refresh layout.
       mBinding = DataBindingUtil.setContentView(this,R.layout.activity_fitting_apply_history);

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
       // When the adapter has no rows, the recycler view switches to the layout's empty view.
       mBinding.recyclerView.setEmptyView(findViewById(R.id.empty_view));

       mBinding.refreshLayout.setOnRefreshListener(this);
       //首次打开页面 直接获取数据
       mBinding.refreshLayout.setRefreshing(true);
       // Calling setRefreshing(true) only shows the spinner and does not fire the refresh
       // listener, so the first page is requested by calling onRefresh directly.
       onRefresh();
    }

    @Override
    public void onRefresh() {
       RetrofitManager.getInstance().create(FittingService.class).fittingApplyList(new PageRequest(1, 10)).enqueue(new ServiceCallBack<ApplyStateListResponse>() {
          @Override
          public void success(ApplyStateListResponse response) {
             mBinding.refreshLayout.setRefreshing(false);
             // If the response or its list is null, only the spinner is stopped and the rows
             // already shown stay as they are.
             if (response != null && response.histories != null) {
                mAdapter.setData(response.histories);
                // A page with fewer than 10 records is taken as the last one and sets state 1. A
                // full page sets state 0.
                mAdapter.setLoaderMoreState(response.histories.size() < 10 ? 1 : 0);
             }
          }

          @Override
          public void error(APIError error) {
             mBinding.refreshLayout.setRefreshing(false);
             ToastUtils.toast(error.message);
          }
       });
    }

    @Override
    public void onLoadMore() {
       // The next page is worked out from the rows already loaded. With 20 rows, 20 / 10 + 1 asks
       // for page 3. Integer division means 25 rows would also ask for page 3, but a short page
       // has already set the last-page state by then.
       RetrofitManager.getInstance().create(FittingService.class).fittingApplyList(new PageRequest(mAdapter.getData().size() / 10 + 1, 10)).enqueue(new ServiceCallBack<ApplyStateListResponse>() {
          @Override
          public void success(ApplyStateListResponse response) {
             mBinding.refreshLayout.setRefreshing(false);
             if (response != null && response.histories != null) {
                // The new records are appended to the rows already loaded instead of replacing
                // them.
                mAdapter.addData(response.histories);
                mAdapter.setLoaderMoreState(response.histories.size() < 10 ? 1 : 0);
             }
          }

          @Override
          public void error(APIError error) {
             mBinding.refreshLayout.setRefreshing(false);
             ToastUtils.toast(error.message);
          }
       });
    }
}
