/*
 * Pages through the deposit transactions of one storage, ten per request. The Intent extra
 * KEY_IS_TOTAL chooses the page title and which of two FittingService endpoints is called.
 * onRefresh requests page 1 and replaces the list. onLoadMore requests the page after the rows
 * already held and appends it. After each load, a count below ten marks the end of the data.
 */
package com.quavora.artisan.sparepart.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.quavora.artisan.sparepart.R;
import com.quavora.artisan.sparepart.net.FittingService;
import com.quavora.artisan.sparepart.net.request.StorageRequest;
import com.quavora.artisan.sparepart.net.response.StorageDepositAmountTransactionResponse;
import com.quavora.artisan.sparepart.net.vo.StorageDepositAmountTransactionVO;
import com.quavora.common.base.BaseListActivity;
import com.quavora.common.net.APIError;
import com.quavora.common.net.RetrofitManager;
import com.quavora.common.net.bus.ServiceCallBack;
import com.quavora.common.utils.ToastUtils;

/**
 *<pre>
 *@description 保证金明细页
 *</pre>
 */
public class DepositListActivity extends BaseListActivity<StorageDepositAmountTransactionVO>
{
	public String mStorageId;
	public boolean mIsTotal;

	/**
	 * The extras written here, "KEY_IS_TOTAL" and "storageId", are the keys onCreate reads back.
	 */
	public static void start(Context context, String storageId, boolean isTotal)
	{
		Intent intent = new Intent(context, DepositListActivity.class);
		intent.putExtra("KEY_IS_TOTAL", isTotal);
		intent.putExtra("storageId", storageId);
		context.startActivity(intent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// Both extras are read before super.onCreate. That way mIsTotal and mStorageId are already
		// set if the base class calls getPageTitle or onRefresh during its own creation.
		mIsTotal = getIntent().getBooleanExtra("KEY_IS_TOTAL", false);
		mStorageId = getIntent().getStringExtra("storageId");
		super.onCreate(savedInstanceState);
	}

	@Override
	public String getPageTitle()
	{
		return mIsTotal ? "充值明细" : "保证金明细";
	}

	@Override
	public int getRvItemLayoutId(int position)
	{
		return R.layout.item_deposit_fitting;
	}

	@Override
	public void onRefresh()
	{
		// Only a refresh shows the spinner; onLoadMore leaves it as it is and only turns it off.
		mRefreshLayout.setRefreshing(true);
		ServiceCallBack<StorageDepositAmountTransactionResponse> callBack = new ServiceCallBack<StorageDepositAmountTransactionResponse>()
		{
			@Override
			public void success(StorageDepositAmountTransactionResponse data)
			{
				mRefreshLayout.setRefreshing(false);
				mAdapter.setData(data.transactionList);
				// Fewer than ten transactions means the last page, giving state 1. For example, 4
				// rows give 1, and 10 rows give 0, which allows another load.
				mAdapter.setLoaderMoreState(data.transactionList.size()<10? 1: 0);
			}

			@Override public void error(APIError apiError)
			{
				mRefreshLayout.setRefreshing(false);
				ToastUtils.toast(apiError.message);
			}
		};
		StorageRequest request = new StorageRequest();
		// A refresh always starts at page 1 with the same page size of 10 that the load-more check
		// assumes.
		request.pageNumber = 1;
		request.pageSize = 10;
		request.storageId = mStorageId;
		// mIsTotal decides the endpoint, with the same request and callback for both. This keeps
		// the data in line with the title from getPageTitle.
		if (mIsTotal) {
			RetrofitManager.getInstance().create(FittingService.class).getFittingTotalDepositTranscation(request).enqueue(callBack);
		} else {
			RetrofitManager.getInstance().create(FittingService.class).getFittingDepositTranscation(request).enqueue(callBack);
		}
	}

	@Override
	public void onLoadMore()
	{
		ServiceCallBack<StorageDepositAmountTransactionResponse> callBack = new ServiceCallBack<StorageDepositAmountTransactionResponse>()
		{
			@Override
			public void success(StorageDepositAmountTransactionResponse data)
			{
				mRefreshLayout.setRefreshing(false);
				// addData appends to the current rows, and that total drives the next page number.
				mAdapter.addData(data.transactionList);
				mAdapter.setLoaderMoreState(data.transactionList.size()<10? 1: 0);
			}

			@Override public void error(APIError apiError)
			{
				mRefreshLayout.setRefreshing(false);
				ToastUtils.toast(apiError.message);
			}
		};
		StorageRequest request = new StorageRequest();
		// Computes the next page from the rows already held; for example, 20 loaded rows give 20 /
		// 10 + 1 = 3.
		request.pageNumber = mAdapter.getDataSize() / 10 + 1;
		request.pageSize = 10;
		request.storageId = mStorageId;
		// The same endpoint choice as onRefresh, so appended pages come from the same source as
		// the first page.
		if (mIsTotal) {
			RetrofitManager.getInstance().create(FittingService.class).getFittingTotalDepositTranscation(request).enqueue(callBack);
		} else {
			RetrofitManager.getInstance().create(FittingService.class).getFittingDepositTranscation(request).enqueue(callBack);
		}
	}
}
