/*
 * Presenter for the apply screen. It loads vane products with loading shown around the request and
 * passes them to the view. On commit it copies each cart item's chosen quantity into number and
 * opens ConfirmVaneApplyActivity with those items and the order id. It also supplies the fixed
 * title and commit button text.
 */
package com.quavora.artisan.ui.activity.vane;

import com.quavora.artisan.net.VaneService;
import com.quavora.artisan.response.vane.GetCounterCaneProductResponse;
import com.quavora.artisan.response.vane.vo.VaneInfo;
import com.quavora.common.net.APIError;
import com.quavora.common.net.RetrofitManager;
import com.quavora.common.net.bus.ServiceCallBack;
import com.quavora.common.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class VaneApplyPresenter implements ApplyVaneContract.Presenter {

    public ApplyVaneContract.View mView;

    public VaneApplyPresenter(ApplyVaneContract.View view) {
        this.mView = view;
    }

    @Override
    public void start() {
    }

    @Override
    public void getVaneList() {
        // Loading is turned off on both success and error.
        mView.showLoading(true);
        RetrofitManager.getInstance().create(VaneService.class)
                .getCounterVaneProducts()
                .enqueue(new ServiceCallBack<GetCounterCaneProductResponse>() {
                    @Override
                    public void success(GetCounterCaneProductResponse response) {
                        mView.showLoading(false);
                        mView.showVaneList(response.products);
                    }

                    @Override
                    public void error(APIError error) {
                        mView.showLoading(false);
                        // On error the view only gets a toast, and its list stays as it was.
                        ToastUtils.toastMiddle(error.message);
                    }
                });
    }

    @Override
    public void onCommit(List<VaneInfo> vanelist, String orderId) {
        // Takes every item in the given list without filtering and changes those same objects. For
        // example, selectNum 2 becomes number 2.
        ArrayList<VaneInfo> selectedList = new ArrayList<>();
        for (VaneInfo info : vanelist) {
            info.number = info.selectNum;// 申请导向片数量
            selectedList.add(info);
        }
        // orderId is passed on as given, so it may be null.
        ConfirmVaneApplyActivity.start(mView.getActivity(), selectedList, orderId);
    }

    @Override
    public String getCommitText() {
        return "结算";
    }

    @Override
    public String getTitle() {
        return "申请配件";
    }
}
