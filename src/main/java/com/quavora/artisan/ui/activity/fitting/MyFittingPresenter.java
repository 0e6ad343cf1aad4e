/*
 * Presenter for the user's own fittings, with the menu shown and a "退还" action button. Searches go
 * to searchFittingMy, and the results are forwarded to the view, which is told whether to append
 * them or replace the current list. Picking a fitting with an amount sends a refund request for
 * it, with a loading indicator shown until the call completes.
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

public class MyFittingPresenter implements FittingContract.Presenter {
   FittingContract.View mView;

   MyFittingPresenter(FittingContract.View view){
     mView = view;
   }

   @Override
   public String getTitle() {
      return "个人仓库";
   }

   @Override
   public void start() {
   }

   @Override
   public void searchFitting(SearchFittingRequest request, final boolean loadMore) {
      // The pull-to-refresh spinner is shown only for a fresh search. A load-more call leaves it
      // off.
      mView.setRefreshing(!loadMore);
      RequestListener<FittingListResponse> listener = new RequestListener<FittingListResponse>() {
         @Override
         public void onSuccess(FittingListResponse response) {
            mView.setRefreshing(false);
            // A null response or a null list ends the request without touching the view's data.
            if(response != null && response.fittings != null){
               mView.addFittingData(response.fittings,loadMore);
            }
         }

         @Override
         public void onFailed(VolleyError error) {
            mView.setRefreshing(false);
            NetworkManager.HandleNetworkException(error);
         }
      };
      NetworkManager.getInstance().searchFittingMy(request,listener);
   }

   @Override
   public boolean showMenu() {
      return true;
   }

   @Override
   public String getOperatorBtnText() {
      return "退还";
   }

   @Override
   public void onSelectedFitting(int amount, FittingInfo fittingInfo) {
      ApplyFittingRequest request = new ApplyFittingRequest();
      request.sparePartsId = fittingInfo.id;
      request.sparePartsNum = amount;
      // The refund targets the storage recorded on the fitting itself, not a storage chosen on
      // this screen.
      request.toStorageId = fittingInfo.toStorageId;

      mView.showLoading(true);
      NetworkManager.getInstance().refundFitting(request, new RequestListener<BaseResponse>() {
         @Override
         public void onSuccess(BaseResponse response) {
             mView.showLoading(false);
             // On success the view only shows a toast and stays open. The result of the refund can
             // then be checked from the top-right menu.
             mView.showToast("退还发起成功，可点击右上角按钮查看申请状态");
         }

         @Override
         public void onFailed(VolleyError error) {
            mView.showLoading(false);
            NetworkManager.HandleNetworkException(error);
         }
      });

   }
}
