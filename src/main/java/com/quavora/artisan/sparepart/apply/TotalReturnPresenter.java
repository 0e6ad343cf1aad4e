/*
 * Drives the storage-level return screen. getFittings lists the storage's inventory through
 * searchManagmentFitting and passes response.inventorys to the view. onCommit posts the picks to
 * returnFittings with mStorageId as the source storage. On success the page closes and routes on,
 * using the id the server returns. Both calls toggle the view's loading indicator around the
 * request.
 */
package com.quavora.artisan.sparepart.apply;

import com.quavora.artisan.sparepart.net.FittingService;
import com.quavora.artisan.sparepart.net.request.LeaderApplyOrRefundSparePartsRequest;
import com.quavora.artisan.sparepart.net.request.SearchFittingRequest;
import com.quavora.artisan.sparepart.net.response.ApplyOrRefundSparePartsResponse;
import com.quavora.artisan.sparepart.net.response.SearchSparePartsInventoryResponse;
import com.quavora.artisan.sparepart.net.vo.ApplyFittingVO;
import com.quavora.artisan.sparepart.net.vo.FittingInfo;
import com.quavora.common.net.APIError;
import com.quavora.common.net.RetrofitManager;
import com.quavora.common.net.bus.ServiceCallBack;
import com.quavora.common.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class TotalReturnPresenter implements ApplyFittingContract.Presenter {

    public ApplyFittingContract.View mView;
    public String mStorageId;

    public TotalReturnPresenter(ApplyFittingContract.View view, String storageId) {
        mView = view;
        mStorageId = storageId;
    }

    @Override
    public String getTitle() {
        return "匠云退货单";
    }

    @Override
    public String getCommitText() {
        return "退还";
    }

    @Override
    public void start() {

    }

    @Override
    public void getFittings(boolean isRecommend) {
        SearchFittingRequest reqeust = new SearchFittingRequest();
        reqeust.pageSize = 1000;
        reqeust.pageNumber = 1;
        reqeust.toStorageId = mStorageId;
        mView.showLoading(true);
        // This endpoint replies with SearchSparePartsInventoryResponse, so the list is read from
        // its inventorys field rather than from a fittings field.
        RetrofitManager.getInstance().create(FittingService.class).searchManagmentFitting(reqeust).enqueue(new ServiceCallBack<SearchSparePartsInventoryResponse>() {
            @Override
            public void success(SearchSparePartsInventoryResponse response) {
                mView.showLoading(false);
                mView.showFittings(response.inventorys);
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
        // Unlike the other flows, this request sets fromStorageId, which marks the storage as the
        // side the parts leave. Its entries are ApplyFittingVO, not nested requests. Each selected
        // item contributes inventoryId, selectNum as sparePartsNum, and borrowedSpareParts, and an
        // empty selection still sends an empty list.
        LeaderApplyOrRefundSparePartsRequest request = new LeaderApplyOrRefundSparePartsRequest();
        request.fromStorageId = mStorageId;
        request.sparePartsList = new ArrayList<>();
        for (FittingInfo info : fittings) {
            ApplyFittingVO subRequest = new ApplyFittingVO();
            subRequest.inventoryId = info.inventoryId;
            subRequest.sparePartsNum = info.selectNum;
            subRequest.borrowedSpareParts = info.borrowedSpareParts;
            request.sparePartsList.add(subRequest);
        }
        mView.showLoading(true);
        RetrofitManager.getInstance().create(FittingService.class).returnFittings(request).enqueue(new ServiceCallBack<ApplyOrRefundSparePartsResponse>() {
            @Override
            public void success(ApplyOrRefundSparePartsResponse response) {
                mView.showLoading(false);
                ToastUtils.toastMiddle("退还成功");
                // Passes true and the id from the response to the view, which closes the page and
                // routes to that record.
                mView.closeAndRouteTo(true, response.id);
            }

            @Override
            public void error(APIError error) {
                mView.showLoading(false);
                // A failed commit leaves the page open and shows the error as a centered toast,
                // whereas load failures use the plain toast.
                ToastUtils.toastMiddle(error.message);
            }
        });
    }

}
