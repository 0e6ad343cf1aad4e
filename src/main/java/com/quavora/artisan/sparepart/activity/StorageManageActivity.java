/*
 * Storage management screen listing the user's storages together with a deposit summary. onRefresh
 * merges two FittingService requests, one for the storage list and one for the deposit info, into
 * a single stream. The subscriber keeps the latest result of each type and renders both only on
 * completion, so the screen updates once after both responses have arrived. The storage list fills
 * a RecyclerView whose rows open FittingDepositActivity, and onViewClicked opens a web search
 * page. afterCreate must bind the three summary TextViews before its first onRefresh, because the
 * deposit handler writes into them.
 */
package com.quavora.artisan.sparepart.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quavora.artisan.sparepart.R$id;
import com.quavora.artisan.sparepart.R$layout;
import com.quavora.artisan.sparepart.net.FittingService;
import com.quavora.artisan.sparepart.net.response.StorageDepositInfoResponse;
import com.quavora.artisan.sparepart.net.response.StorageResponse;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.net.HostSelectionInterceptor;
import com.quavora.common.net.RetrofitManager;
import com.quavora.common.net.bus.NetTransformer;
import com.quavora.common.net.bus.RxNetSubcriber;
import com.quavora.common.utils.CollectionUtils;
import com.quavora.common.utils.ToastUtils;
import com.quavora.common.view.SettingItemView;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class StorageManageActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    public View mEmptyView;
    public RecyclerView mRecyclerView;
    public SwipeRefreshLayout mRefreshLayout;
    public View mSummaryBtn;

    public static void start(Context context) {
        context.startActivity(new Intent(context, StorageManageActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R$layout.activity_storage_manage;
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        mRecyclerView = (RecyclerView) findViewById(R$id.recycler_view);
        mRefreshLayout = (SwipeRefreshLayout) findViewById(R$id.refresh_layout);
        mEmptyView = findViewById(R$id.empty_view);
        mSummaryBtn = findViewById(R$id.summary_btn);
        mRefreshLayout.setOnRefreshListener(this);
        // Assigned before onRefresh below, because dealResponse for the deposit info writes into
        // these views.
        depositTotalAmountTV = (TextView) findViewById(R$id.deposit_total_amount);
        depositRemainAmountTV = (TextView) findViewById(R$id.deposit_remain_amount);
        inventoryTotalNumTV = (TextView) findViewById(R$id.inventory_total_num);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        mRefreshLayout.setRefreshing(true);
        // merge emits results in arrival order, not request order, so onNext sorts them by type.
        Observable.merge(
                RetrofitManager.getInstance().create(FittingService.class).getFittingStorage(true),
                RetrofitManager.getInstance().create(FittingService.class).getStorageDepositInfo()
        )
                .compose(new NetTransformer<Object>())
                .subscribe(new RxNetSubcriber<Object>() {

                    // These fields belong to the subscriber created for this refresh, so each
                    // refresh starts with both null.
                    public StorageResponse storageResponse;
                    public StorageDepositInfoResponse depositInfoResponse;

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Loading is shown on subscribe and hidden in both onComplete and onError.
                        showLoading(null);
                    }

                    @Override
                    public void onNext(Object result) {
                        if (result instanceof StorageResponse) {
                            storageResponse = (StorageResponse) result;
                        } else if (result instanceof StorageDepositInfoResponse) {
                            depositInfoResponse = (StorageDepositInfoResponse) result;
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Both results are applied only here, after both requests have completed
                        // without error.
                        hideLoading();
                        // Each call picks its overload from the field's declared type; the storage
                        // handler is the one that stops the refresh spinner.
                        dealResponse(storageResponse);
                        dealResponse(depositInfoResponse);
                    }

                    @Override
                    public void onError(String msg) {
                        hideLoading();
                        // On error neither handler runs, so the spinner is stopped here.
                        mRefreshLayout.setRefreshing(false);
                        ToastUtils.toast(msg);
                    }
                });
    }

    public final void dealResponse(StorageDepositInfoResponse response) {
        depositTotalAmountTV.setText(response.getDepositTotalAmount());
        depositRemainAmountTV.setText(response.getDepositRemainAmount());
        inventoryTotalNumTV.setText(response.getInventoryTotalNum());
    }

    public final void dealResponse(final StorageResponse response) {
        mRefreshLayout.setRefreshing(false);
        // A null response or an empty storages list shows the empty view and hides both the list
        // and the summary button.
        if (response == null || CollectionUtils.isEmpty(response.storages)) {
            mEmptyView.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            mSummaryBtn.setVisibility(View.GONE);
        } else {
            mSummaryBtn.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            // A new adapter is created on each refresh and reads the captured response directly
            // for titles, clicks and item count.
            mRecyclerView.setAdapter(new RecyclerView.Adapter() {
                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    SettingItemView itemView = new SettingItemView(parent.getContext());
                    return new VH(itemView);
                }

                @Override
                public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
                    SettingItemView itemView = (SettingItemView) holder.itemView;
                    itemView.setTitle(response.storages.get(position).label);
                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Passes the value and label of the storage at this row's position.
                            FittingDepositActivity.start(v.getContext(), response.storages.get(position).value, response.storages.get(position).label);
                        }
                    });
                }

                @Override
                public int getItemCount() {
                    return response.storages.size();
                }
            });
        }
    }

    public void onViewClicked(View v) {
        Intent intent = new Intent();
        intent.setPackage(getPackageName());
        // Implicit intent restricted to this app's package, with the page address in the url
        // extra.
        intent.setAction("jy.intent.action.content_web");
        String prefix = HostSelectionInterceptor.getBaseHost();
        // The address is built on HostSelectionInterceptor's base host, so it follows whatever
        // host that returns.
        String url = "https://" + prefix + "/artisan/parts/search.html";
        intent.putExtra("url", url);
        startActivity(intent);
    }

    /**
     * Plain holder with no fields; all binding happens in onBindViewHolder.
     */
    public class VH extends RecyclerView.ViewHolder {

        public VH(View itemView) {
            super(itemView);
        }
    }

    public TextView depositTotalAmountTV;
    public TextView depositRemainAmountTV;
    public TextView inventoryTotalNumTV;
}
