/*
 * Drives the storage-level stock-in screen. Unlike the personal flows, its commit makes no network
 * call. getFittings loads the whole list through getTotalFittings and, when asked, chains a
 * recommendation fetch after it succeeds. onCommit copies the chosen counts onto the items and
 * opens ConfirmApplyMaterialActivity with them and the storage id. Load errors appear as centered
 * toasts.
 */
package com.quavora.artisan.sparepart.apply;

import com.quavora.artisan.sparepart.net.FittingService;
import com.quavora.artisan.sparepart.net.request.TotalSearchFittingRequest;
import com.quavora.artisan.sparepart.net.response.FittingListResponse;
import com.quavora.artisan.sparepart.net.response.TotalFittingListResponse;
import com.quavora.artisan.sparepart.net.vo.FittingInfo;
import com.quavora.common.net.APIError;
import com.quavora.common.net.RetrofitManager;
import com.quavora.common.net.bus.ServiceCallBack;
import com.quavora.common.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class TotalApplyPresenter implements ApplyFittingContract.Presenter {

    public ApplyFittingContract.View mView;
    public String mStorageId;

    public TotalApplyPresenter(ApplyFittingContract.View view, String storageId) {
        mView = view;
        mStorageId = storageId;
    }

    @Override
    public String getTitle() {
        return "匠云进货单";
    }

    @Override
    public String getCommitText() {
        return "申领";
    }

    @Override
    public void start() {

    }


    /**
     * Asks for recommended parts for mStorageId and hands them to the view's addCommendList, which
     * is separate from showFittings. It is called only from the success path of getFittings.
     */
    public void getRecommendFittings() {
        mView.showLoading(true);
        RetrofitManager.getInstance().create(FittingService.class).getRecommendResponse(mStorageId).enqueue(new ServiceCallBack<FittingListResponse>() {
            @Override
            public void success(FittingListResponse response) {
                mView.showLoading(false);
                mView.addCommendList(response.fittings);
            }

            @Override
            public void error(APIError error) {
                mView.showLoading(false);
                ToastUtils.toastMiddle(error.message);
            }
        });

    }

    @Override
    public void getFittings(final boolean needRecommend) {
        TotalSearchFittingRequest request = new TotalSearchFittingRequest();
        // This request type takes storageId rather than toStorageId, and it asks for one page of
        // up to 1000 entries.
        request.storageId = mStorageId;
        request.pageSize = 1000;
        request.pageNumber = 1;
        mView.showLoading(true);
        RetrofitManager.getInstance().create(FittingService.class).getTotalFittings(request).enqueue(new ServiceCallBack<TotalFittingListResponse>() {
            @Override
            public void success(TotalFittingListResponse response) {
                mView.showLoading(false);
                mView.showFittings(response.fittings);
                // Recommendations are requested only after the main list has arrived, so a failed
                // main load skips them. The loading indicator is shown a second time for that
                // follow-up call.
                if (needRecommend) {
                    getRecommendFittings();
                }
            }

            @Override
            public void error(APIError error) {
                mView.showLoading(false);
                ToastUtils.toastMiddle(error.message);
            }
        });

    }

    @Override
    public void onCommit(List<FittingInfo> fittings) {
        ArrayList<FittingInfo> result = new ArrayList<>();
        for (FittingInfo info : fittings) {
            info.amount = info.selectNum;
            result.add(info);
        }
        // Submission is left to the confirm screen, which receives the storage id along with the
        // list.
        ConfirmApplyMaterialActivity.start(mView.getActivity(), result, mStorageId);
    }


}
