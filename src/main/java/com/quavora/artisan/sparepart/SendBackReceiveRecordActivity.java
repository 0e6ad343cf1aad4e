/*
 * Lists the logistics records for the listId carried in the launching Intent, ten rows per page.
 * onRefresh replaces the list and onLoadMore appends the next page. After either call, the row
 * count returned sets the adapter's load-more state. The screen should be opened through start so
 * that the "listId" extra is present; without it both requests carry a null listId.
 */
package com.quavora.artisan.sparepart;

import android.content.Context;
import android.content.Intent;

import com.quavora.artisan.sparepart.net.SendBackService;
import com.quavora.artisan.sparepart.net.request.SearchMonthlyRequest;
import com.quavora.artisan.sparepart.net.response.MonthLogisticsResponse;
import com.quavora.artisan.sparepart.net.vo.SparePartsLogisticsVO;
import com.quavora.common.base.BaseListActivity;
import com.quavora.common.net.APIError;
import com.quavora.common.net.RetrofitManager;
import com.quavora.common.net.bus.ServiceCallBack;
import com.quavora.common.utils.ToastUtils;

/**
 *<pre>
 *@description 旧件寄回记录
 *</pre>
 */
public class SendBackReceiveRecordActivity extends BaseListActivity<SparePartsLogisticsVO>
{
	@Override
	public int getRvItemLayoutId(int position)
	{
		return R.layout.item_send_back_manage_month_log_data;
	}

	@Override
	public String getPageTitle()
	{
		return "寄回记录列表";
	}

	@Override
	public void onRefresh()
	{
		// The refresh request sets no pageNumber, so it uses whatever the request class holds by
		// default.
		SearchMonthlyRequest helper = new SearchMonthlyRequest();
		helper.listId = getIntent().getStringExtra("listId");
		RetrofitManager.getInstance()
				.create(SendBackService.class)
				.searchMonthLogistics(helper)
				.enqueue(new ServiceCallBack<MonthLogisticsResponse>()
				{
					@Override
					public void success(MonthLogisticsResponse monthLogisticsVO)
					{
						mRefreshLayout.setRefreshing(false);
						// setData replaces all rows, so a refresh drops any pages added by
						// onLoadMore.
						mAdapter.setData(monthLogisticsVO.logisticsVOS);
						// Fewer than ten rows means the last page was reached, giving state 1. For
						// example, 7 rows give 1, while a full 10 rows give 0 and allow another
						// load.
						mAdapter.setLoaderMoreState(monthLogisticsVO.logisticsVOS.size() < 10 ? 1 : 0);
					}

					@Override
					public void error(APIError apiError)
					{
						mRefreshLayout.setRefreshing(false);
						ToastUtils.toast(apiError.message);
					}
				});
	}

	@Override
	public void onLoadMore()
	{
		SearchMonthlyRequest helper = new SearchMonthlyRequest();
		helper.listId = getIntent().getStringExtra("listId");
		// The next page after the rows loaded, at 10 per page: 10 rows ask for page 2.
		helper.pageNumber = mAdapter.getDataSize() / 10 + 1;
		RetrofitManager.getInstance()
				.create(SendBackService.class)
				.searchMonthLogistics(helper)
				.enqueue(new ServiceCallBack<MonthLogisticsResponse>()
				{
					@Override
					public void success(MonthLogisticsResponse monthLogisticsVO)
					{
						mRefreshLayout.setRefreshing(false);
						// addData appends to the rows already held, and that total drives the next
						// page number.
						mAdapter.addData(monthLogisticsVO.logisticsVOS);
						mAdapter.setLoaderMoreState(monthLogisticsVO.logisticsVOS.size() < 10 ? 1 : 0);
					}

					@Override
					public void error(APIError apiError)
					{
						mRefreshLayout.setRefreshing(false);
						ToastUtils.toast(apiError.message);
					}
				});
	}

	/**
	 * Both loaders read the listId from the extra written here under the same "listId" key.
	 */
	public static void start(Context context, String listId)
	{
		Intent intent = new Intent(context, SendBackReceiveRecordActivity.class);
		intent.putExtra("listId", listId);
		context.startActivity(intent);
	}
}
