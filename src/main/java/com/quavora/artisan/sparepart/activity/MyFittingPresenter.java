/*
 * Backs a fitting list view titled 个人仓库. It loads fittings through searchFittingMy and sends a
 * return request for a chosen quantity of one fitting. Results, spinners and loading states go
 * back only through the FittingContract.View held in mView. The title, menu flag, top text and
 * operator button label are fixed values returned to that view.
 */
package com.quavora.artisan.sparepart.activity;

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

public class MyFittingPresenter implements FittingContract.Presenter {

    public FittingContract.View mView;

    public MyFittingPresenter(FittingContract.View view) {
        this.mView = view;
    }

    @Override
    public void start() {

    }

    @Override
    public void searchFitting(SearchFittingRequest request, final boolean isLoadMore) {
        // The refresh spinner appears only for a first-page search; a load-more request starts
        // without it.
        mView.setRefreshing(!isLoadMore);
        RetrofitManager.getInstance().create(FittingService.class).searchFittingMy(request)
                .enqueue(new ServiceCallBack<FittingListResponse>() {
                    @Override
                    public void success(FittingListResponse response) {
                        mView.setRefreshing(false);
                        if (response != null && response.fittings != null) {
                            // isLoadMore is passed on so that the view decides whether to append
                            // the fittings or replace its list.
                            mView.addFittingData(response.fittings, isLoadMore);
                        }
                    }

                    @Override
                    public void error(APIError error) {
                        mView.setRefreshing(false);
                        ToastUtils.toast(error.message);
                    }
                });
    }

    @Override
    public void onSelectedFitting(int num, FittingInfo info) {
        // The inventory id, target storage and borrowed-parts fields all come from the chosen
        // fitting; only the count comes from num.
        ApplyFittingRequest request = new ApplyFittingRequest();
        request.inventoryId = info.inventoryId;
        request.sparePartsNum = num;
        request.toStorageId = info.toStorageId;
        request.borrowedSpareParts = info.borrowedSpareParts;

        mView.showLoading(true);
        RetrofitManager.getInstance().create(FittingService.class)
                .refundFitting(request).enqueue(new ServiceCallBack<BaseResponse>() {
            @Override
            public void success(BaseResponse response) {
                mView.showLoading(false);
                // Success is reported through the view's showToast, while errors go straight to
                // ToastUtils.
                mView.showToast("退还发起成功，可点击右上角按钮查看申请状态");
            }

            @Override
            public void error(APIError error) {
                mView.showLoading(false);
                ToastUtils.toast(error.message);
            }
        });
    }

    @Override
    public void onOperatorBtnClicked(FittingInfo info) {

    }

    @Override
    public String getTitle() {
        return "个人仓库";
    }

    @Override
    public boolean showMenu() {
        return true;
    }

    @Override
    public String getTopText() {
        // Returns null, so the view receives no top text.
        return null;
    }

    @Override
    public String getOperatorBtnText() {
        return "退还";
    }
}
