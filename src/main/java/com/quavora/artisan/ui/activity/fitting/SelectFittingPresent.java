/*
 * Presenter for picking a fitting for use elsewhere. It searches the same searchFittingMy endpoint
 * as the personal-storage presenter, hides the menu and labels the action "选择". Choosing a fitting
 * sends no request: the chosen amount is written into the FittingInfo, which is handed back
 * through the view's finishWithResult.
 */
package com.quavora.artisan.ui.activity.fitting;

import com.android.volley.VolleyError;
import com.quavora.artisan.manager.NetworkManager;
import com.quavora.artisan.response.FittingInfo;
import com.quavora.artisan.response.FittingListResponse;
import com.quavora.artisan.response.SearchFittingRequest;
import com.quavora.network.library.RequestListener;

public class SelectFittingPresent implements FittingContract.Presenter {

   FittingContract.View mView;

   SelectFittingPresent(FittingContract.View view){
      mView = view;
   }

   @Override
   public void start() {

   }

   @Override
   public String getTitle() {
      return "选择备件";
   }

   @Override
   public void searchFitting(SearchFittingRequest request, final boolean loadMore) {
      // The spinner is shown only for a fresh search. Load-more pages are appended when the view
      // receives loadMore = true.
      mView.setRefreshing(!loadMore);
      RequestListener<FittingListResponse> listener = new RequestListener<FittingListResponse>() {
         @Override
         public void onSuccess(FittingListResponse response) {
            mView.setRefreshing(false);
            // A null response or a null list is ignored, apart from stopping the spinner.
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
      return false;
   }

   @Override
   public String getOperatorBtnText() {
      return "选择";
   }

   @Override
   public void onSelectedFitting(int amount, FittingInfo fittingInfo) {
      // This changes the caller's FittingInfo object in place, so that object now holds the chosen
      // amount when it is returned.
      fittingInfo.amount = amount;
      mView.finishWithResult(fittingInfo);
   }
}
