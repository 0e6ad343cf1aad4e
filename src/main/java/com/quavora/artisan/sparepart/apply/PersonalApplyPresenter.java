/*
 * Drives the screen where an individual requests spare parts into a storage, acting as the
 * contract's presenter for the given view. getFittings loads the candidate parts with a single
 * search call, and onCommit sends the user's picks as one apply request. Each of the two calls
 * turns the view's loading indicator on before the request and off in either callback, and shows
 * the server's error message as a toast. mStorageId is fixed at construction and sent as
 * toStorageId in both requests.
 */
package com.quavora.artisan.sparepart.apply;

import com.quavora.artisan.sparepart.net.FittingService;
import com.quavora.artisan.sparepart.net.request.ApplyFittingRequest;
import com.quavora.artisan.sparepart.net.request.SearchFittingRequest;
import com.quavora.artisan.sparepart.net.response.FittingListResponse;
import com.quavora.artisan.sparepart.net.vo.FittingInfo;
import com.quavora.common.net.APIError;
import com.quavora.common.net.RetrofitManager;
import com.quavora.common.net.bus.ServiceCallBack;
import com.quavora.common.net.data.BaseResponse;
import com.quavora.common.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class PersonalApplyPresenter implements ApplyFittingContract.Presenter {

    public ApplyFittingContract.View mView;
    public String mStorageId;

    public PersonalApplyPresenter(ApplyFittingContract.View view, String storageId) {
        mView = view;
        mStorageId = storageId;
    }

    @Override
    public String getTitle() {
        return "个人进货单";
    }

    @Override
    public String getCommitText() {
        return "申领";
    }

    /**
     * Left empty, so nothing loads until the view itself calls getFittings.
     */
    @Override
    public void start() {

    }

    /**
     * The flag is never read here, because this flow has no recommendation step.
     */
    @Override
    public void getFittings(boolean isRecommend) {
        SearchFittingRequest reqeust = new SearchFittingRequest();
        reqeust.toStorageId = mStorageId;
        // Only page 1 is requested, with room for 1000 entries, and no later pages are ever
        // fetched.
        reqeust.pageSize = 1000;
        reqeust.pageNumber = 1;
        mView.showLoading(true);
        RetrofitManager.getInstance().create(FittingService.class).searchFitting(reqeust).enqueue(new ServiceCallBack<FittingListResponse>() {
            @Override
            public void success(FittingListResponse response) {
                mView.showLoading(false);
                mView.showFittings(response.fittings);
            }

            @Override
            public void error(APIError error) {
                mView.showLoading(false);
                ToastUtils.toast(error.message);
            }
        });
    }

    @Override
    public void onCommit(List<FittingInfo> fittings) {
        ApplyFittingRequest request = new ApplyFittingRequest();
        request.toStorageId = mStorageId;
        request.sparePartsList = new ArrayList<>();
        for (FittingInfo info : fittings) {
            ApplyFittingRequest subRequest = new ApplyFittingRequest();
            subRequest.inventoryId = info.inventoryId;
            subRequest.sparePartsNum = info.selectNum;
            subRequest.borrowedSpareParts = info.borrowedSpareParts;
            request.sparePartsList.add(subRequest);
        }
        mView.showLoading(true);
        RetrofitManager.getInstance().create(FittingService.class).applyFitting(request).enqueue(new ServiceCallBack<BaseResponse>() {
            @Override
            public void success(BaseResponse response) {
                mView.showLoading(false);
                ToastUtils.toastMiddle("申请成功");
                // The page closes only after the server accepts the request; on error it stays
                // open, so the commit can be tried again.
                mView.closePage();
            }

            @Override
            public void error(APIError error) {
                mView.showLoading(false);
                ToastUtils.toast(error.message);
            }
        });

    }
}
