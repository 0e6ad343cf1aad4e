/*
 * Drives the fitting claim screen behind FittingContract.View. searchFitting fetches fittings and
 * hands them to the view, either appended or as a fresh list. onSelectedFitting submits a claim
 * for the chosen fitting and quantity into the storage set by setStorageId. On success it posts
 * FittingNumChanged on the default EventBus. setStorageId has to be called before a claim;
 * otherwise the request carries a null toStorageId.
 */
package com.quavora.artisan.sparepart.activity;

import com.quavora.artisan.sparepart.net.FittingService;
import com.quavora.artisan.sparepart.net.request.ApplyFittingRequest;
import com.quavora.artisan.sparepart.net.request.SearchFittingRequest;
import com.quavora.artisan.sparepart.net.response.FittingListResponse;
import com.quavora.artisan.sparepart.net.vo.FittingInfo;
import com.quavora.common.manager.EventConsts;
import com.quavora.common.net.APIError;
import com.quavora.common.net.RetrofitManager;
import com.quavora.common.net.bus.ServiceCallBack;
import com.quavora.common.net.data.BaseResponse;
import com.quavora.common.utils.ToastUtils;

import de.greenrobot.event.EventBus;

/**
 *<pre>
 *@description 全部配件
 *</pre>
 */
public class AllFittingPresenter implements FittingContract.Presenter
{
	public FittingContract.View mView;
	public String mStorageId;//申请备件到的仓库

	public AllFittingPresenter(FittingContract.View view)
	{
		mView = view;
	}

	/**
	 * 申请备件到哪个仓库
	 */
	public void setStorageId(String storageId)
	{
		mStorageId = storageId;
	}

	@Override
	public void start()
	{

	}

	@Override
	public void searchFitting(SearchFittingRequest helper, final boolean append)
	{
		// The refresh spinner shows only for a fresh search. An appending search (append true)
		// passes false, so the spinner is not shown.
		mView.setRefreshing(!append);
		RetrofitManager.getInstance()
				.create(FittingService.class)
				.searchFitting(helper)
				.enqueue(new ServiceCallBack<FittingListResponse>()
				{
					@Override
					public void success(FittingListResponse result)
					{
						mView.setRefreshing(false);
						// A null response or a null fitting list leaves the view's data untouched;
						// only the spinner stops.
						if (result != null && result.fittings != null) {
							mView.addFittingData(result.fittings, append);
						}

					}

					@Override
					public void error(APIError error)
					{
						mView.setRefreshing(false);
						ToastUtils.toast(error.message);
					}
				});
	}

	@Override
	public boolean showMenu()
	{
		return false;
	}

	@Override
	public String getTopText()
	{
		return null;
	}

	@Override
	public String getOperatorBtnText()
	{
		return "申领";
	}

	@Override
	public String getTitle()
	{
		return "申领";
	}

	@Override
	public void onSelectedFitting(int num, FittingInfo info)
	{
		// The request copies the fitting's id and borrowedSpareParts value along with the chosen
		// quantity and the target storage.
		ApplyFittingRequest request = new ApplyFittingRequest();
		request.sparePartsId = info.id;
		request.sparePartsNum = num;
		request.borrowedSpareParts = info.borrowedSpareParts;
		request.toStorageId = mStorageId;
		// The loading indicator is cleared in both callbacks, so it never stays up after the call
		// ends.
		mView.showLoading(true);
		RetrofitManager.getInstance()
				.create(FittingService.class)
				.applyFitting(request)
				.enqueue(new ServiceCallBack<BaseResponse>()
				{
					@Override
					public void success(BaseResponse result)
					{
						mView.showLoading(false);
						mView.showToast("申请发起成功，可点击右上角按钮查看申请状态");
						// Subscribers to FittingNumChanged are told that the fitting counts may
						// have changed after a successful claim.
						EventBus.getDefault().post(new EventConsts.FittingNumChanged());
					}

					@Override
					public void error(APIError error)
					{
						mView.showLoading(false);
						ToastUtils.toast(error.message);
					}
				});
	}

	/**
	 * Does nothing, so the operator button takes no action here; claims go through
	 * onSelectedFitting.
	 */
	@Override
	public void onOperatorBtnClicked(FittingInfo info)
	{

	}
}
