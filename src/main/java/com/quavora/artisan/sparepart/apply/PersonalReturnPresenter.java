/*
 * Drives the screen where an individual returns spare parts they hold. It follows the same shape
 * as the personal apply flow but uses different endpoints. getFittings lists the parts through
 * searchFittingMy, and onCommit posts the chosen quantities to refundFitting. Both calls bracket
 * the request with the view's loading indicator and report failures with a toast. The storage id
 * given to the constructor is sent as toStorageId in the search and in the refund.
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

public class PersonalReturnPresenter implements ApplyFittingContract.Presenter {

    public ApplyFittingContract.View mView;
    public String mStorageId;

    public PersonalReturnPresenter(ApplyFittingContract.View view, String storageId) {
        mView = view;
        mStorageId = storageId;
    }

    @Override
    public String getTitle() {
        return "个人退货单";
    }

    @Override
    public String getCommitText() {
        return "退还";
    }

    /**
     * Empty, so the view must call getFittings to fill the list.
     */
    @Override
    public void start() {

    }

    /**
     * isRecommend is ignored, and every call simply reloads the full list.
     */
    @Override
    public void getFittings(boolean isRecommend) {
        SearchFittingRequest reqeust = new SearchFittingRequest();
        reqeust.pageNumber = 1;
        reqeust.pageSize = 1000;
        reqeust.toStorageId = mStorageId;
        mView.showLoading(true);
        // searchFittingMy is used here, unlike the general searchFitting, so the list comes from a
        // separate endpoint. The search asks for one page of up to 1000 entries.
        RetrofitManager.getInstance().create(FittingService.class).searchFittingMy(reqeust).enqueue(new ServiceCallBack<FittingListResponse>() {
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
        // Only the endpoint and the success text differ from the apply flow; the request shape is
        // identical.
        RetrofitManager.getInstance().create(FittingService.class).refundFitting(request).enqueue(new ServiceCallBack<BaseResponse>() {
            @Override
            public void success(BaseResponse response) {
                mView.showLoading(false);
                ToastUtils.toastMiddle("退还发起成功");
                // The screen is closed only on success, and an error leaves it open.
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
