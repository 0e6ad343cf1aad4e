/*
 * Presenter for picking a spare part from the user's own stock. It fetches candidates through
 * FittingService.searchFittingMy, feeds them to the FittingContract view, and hands back the
 * chosen part with its quantity. The view calls searchFitting for each page and onSelectedFitting
 * once the user confirms a count.
 */
package com.quavora.artisan.sparepart.activity;

import com.quavora.artisan.sparepart.net.FittingService;
import com.quavora.artisan.sparepart.net.request.SearchFittingRequest;
import com.quavora.artisan.sparepart.net.response.FittingListResponse;
import com.quavora.artisan.sparepart.net.vo.FittingInfo;
import com.quavora.common.net.APIError;
import com.quavora.common.net.RetrofitManager;
import com.quavora.common.net.bus.ServiceCallBack;
import com.quavora.common.utils.ToastUtils;

public class SelectFittingPresent implements FittingContract.Presenter {

    public FittingContract.View mView;

    public SelectFittingPresent(FittingContract.View view) {
        mView = view;
    }

    @Override
    public void start() {

    }

    @Override
    public boolean showMenu() {
        return true;
    }

    @Override
    public String getTitle() {
        return "选择备件";
    }

    @Override
    public String getTopText() {
        // Fixed guidance text shown above the list, pointing the user to the apply button when the
        // personal stock lacks the part they used.
        return "请选择实际使用的备件，如“个人备件库”没有实际使用的备件，请点击下方【申领】按钮，从星河仓库申领后再上传";
    }

    @Override
    public String getOperatorBtnText() {
        return "选择";
    }

    @Override
    public void searchFitting(SearchFittingRequest request, final boolean loadMore) {
        // The swipe spinner shows only for a fresh search; load-more passes false.
        mView.setRefreshing(!loadMore);
        RetrofitManager.getInstance().create(FittingService.class)
                .searchFittingMy(request)
                .enqueue(new ServiceCallBack<FittingListResponse>() {
                    @Override
                    public void success(FittingListResponse fittingListResponse) {
                        mView.setRefreshing(false);
                        if (fittingListResponse != null && fittingListResponse.fittings != null) {
                            // A null response or a null list leaves the view unchanged; loadMore
                            // is passed on so the view can tell a next page from a fresh search.
                            mView.addFittingData(fittingListResponse.fittings, loadMore);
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
    public void onSelectedFitting(int amount, FittingInfo fittingInfo) {
        // The quantity is written into the passed FittingInfo itself, and that same object is
        // returned as the result.
        fittingInfo.amount = amount;
        mView.finishWithResult(fittingInfo);
    }

    @Override
    public void onOperatorBtnClicked(FittingInfo fittingInfo) {

    }
}
