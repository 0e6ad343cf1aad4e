/*
 * Presenter for the fitting list that searches parts and sends apply requests into one storage.
 * searchFitting turns on the view's refresh indicator for a fresh search and asks NetworkManager
 * for a page. It then hands any returned list to the view, either to replace the current list or
 * to append to it. onSelectedFitting sends an apply request for the chosen quantity while a
 * loading indicator is shown. setStorageId has to be called before a selection so the request
 * carries the destination storage.
 */
package com.quavora.artisan.ui.activity.fitting;

import com.android.volley.VolleyError;
import com.quavora.artisan.manager.NetworkManager;
import com.quavora.artisan.response.ApplyFittingRequest;
import com.quavora.artisan.response.FittingInfo;
import com.quavora.artisan.response.FittingListResponse;
import com.quavora.artisan.response.SearchFittingRequest;
import com.quavora.network.library.BaseResponse;
import com.quavora.network.library.RequestListener;

public class AllFittingPresenter implements FittingContract.Presenter {

    FittingContract.View mView;

    /**
     * Destination storage for apply requests; it stays null if setStorageId is never called or is
     * given null.
     */
    String mStorageId;

    AllFittingPresenter(FittingContract.View view) {
        mView = view;
    }

    public void setStorageId(String storageId) {
        this.mStorageId = storageId;
    }

    @Override
    public String getTitle() {
        return "申领";
    }

    @Override
    public void start() {

    }

    @Override
    public void searchFitting(SearchFittingRequest request, final boolean loadMore) {
        // Load-more passes true here, so the full-list spinner appears only on a fresh search;
        // both callbacks switch it off again.
        mView.setRefreshing(!loadMore);
        RequestListener<FittingListResponse> listener = new RequestListener<FittingListResponse>() {
            @Override
            public void onSuccess(FittingListResponse fittingListResponse) {
                mView.setRefreshing(false);
                // A null response or a null list leaves the displayed data untouched.
                if (fittingListResponse != null && fittingListResponse.fittings != null) {
                    mView.addFittingData(fittingListResponse.fittings, loadMore);
                }
            }

            @Override
            public void onFailed(VolleyError error) {
                mView.setRefreshing(false);
                NetworkManager.HandleNetworkException(error);
            }
        };
        NetworkManager.getInstance().searchFitting(request, listener);
    }

    @Override
    public boolean showMenu() {
        return false;
    }

    @Override
    public String getOperatorBtnText() {
        return "申领";
    }

    @Override
    public void onSelectedFitting(int num, FittingInfo info) {
        ApplyFittingRequest request = new ApplyFittingRequest();
        request.sparePartsNum = num;
        request.sparePartsId = info.id;
        // The quantity comes from the view's number picker, which keeps it between 1 and the
        // item's amount.
        request.toStorageId = mStorageId;

        mView.showLoading(true);
        NetworkManager.getInstance().applyFitting(request, new RequestListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                mView.showLoading(false);
                mView.showToast("申请发起成功，可点击右上角按钮查看申请状态");
            }

            @Override
            public void onFailed(VolleyError error) {
                mView.showLoading(false);
                NetworkManager.HandleNetworkException(error);
            }
        });
    }

}
