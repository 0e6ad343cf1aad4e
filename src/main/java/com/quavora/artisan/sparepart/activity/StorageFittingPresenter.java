/*
 * Presenter that lists the spare-part inventory of a managed storage for a FittingContract view,
 * loading pages through FittingService.searchManagmentFitting. Each successful page also retitles
 * the view with the storage name sent by the server. It returns null for the top text and the
 * operator button text, and ignores selection and button clicks.
 */
package com.quavora.artisan.sparepart.activity;

import com.quavora.artisan.sparepart.net.FittingService;
import com.quavora.artisan.sparepart.net.request.SearchFittingRequest;
import com.quavora.artisan.sparepart.net.response.SearchSparePartsInventoryResponse;
import com.quavora.artisan.sparepart.net.vo.FittingInfo;
import com.quavora.common.net.APIError;
import com.quavora.common.net.RetrofitManager;
import com.quavora.common.net.bus.ServiceCallBack;
import com.quavora.common.utils.ToastUtils;

public class StorageFittingPresenter implements FittingContract.Presenter {

    public FittingContract.View mView;

    public StorageFittingPresenter(FittingContract.View view) {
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
        return "仓库";
    }

    @Override
    public String getTopText() {
        return null;
    }

    @Override
    public String getOperatorBtnText() {
        return null;
    }

    @Override
    public void searchFitting(SearchFittingRequest request, final boolean loadMore) {
        // The spinner shows only for a fresh search, not for load-more.
        mView.setRefreshing(!loadMore);
        RetrofitManager.getInstance().create(FittingService.class)
                .searchManagmentFitting(request)
                .enqueue(new ServiceCallBack<SearchSparePartsInventoryResponse>() {
                    @Override
                    public void success(SearchSparePartsInventoryResponse searchSparePartsInventoryResponse) {
                        mView.setRefreshing(false);
                        if (searchSparePartsInventoryResponse != null && searchSparePartsInventoryResponse.inventorys != null) {
                            // The title is updated only when both the response and its inventorys
                            // list are non-null.
                            mView.setTitle(searchSparePartsInventoryResponse.storageName);
                            // loadMore is passed on so the view can tell a next page from a fresh
                            // search.
                            mView.addFittingData(searchSparePartsInventoryResponse.inventorys, loadMore);
                        }
                    }

                    @Override
                    public void error(APIError error) {
                        mView.setRefreshing(false);
                        // Errors stop the spinner and show the server message as a toast, leaving
                        // the view's data untouched.
                        ToastUtils.toast(error.message);
                    }
                });
    }

    @Override
    public void onSelectedFitting(int amount, FittingInfo fittingInfo) {

    }

    @Override
    public void onOperatorBtnClicked(FittingInfo fittingInfo) {

    }
}
