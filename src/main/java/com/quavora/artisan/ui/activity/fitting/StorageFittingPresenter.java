/*
 * Presenter for a managed storage's fitting inventory. It searches through searchManagmentFitting
 * and shows the menu. Each successful page, whether a refresh or a load-more, also sets the view's
 * title to the storage name from the response before the inventory rows are handed to the view.
 */
package com.quavora.artisan.ui.activity.fitting;

import com.android.volley.VolleyError;
import com.quavora.artisan.manager.NetworkManager;
import com.quavora.artisan.response.FittingInfo;
import com.quavora.artisan.response.SearchFittingRequest;
import com.quavora.artisan.response.SearchSparePartsInventoryResponse;
import com.quavora.network.library.RequestListener;

public class StorageFittingPresenter implements FittingContract.Presenter {

   FittingContract.View mView;

   StorageFittingPresenter(FittingContract.View view){
      mView = view;
   }

   @Override
   public void start() {

   }

   @Override
   public String getTitle() {
      return "仓库";
   }

   @Override
   public void searchFitting(SearchFittingRequest request, final boolean loadMore) {
      // The spinner is shown for a fresh search and left off when paging.
      mView.setRefreshing(!loadMore);
      RequestListener<SearchSparePartsInventoryResponse> listener = new RequestListener<SearchSparePartsInventoryResponse>() {
         @Override
         public void onSuccess(SearchSparePartsInventoryResponse response) {
            mView.setRefreshing(false);
            // The title is updated only when the inventory list is present, so a response without
            // a list keeps the old title.
            if(response != null && response.inventorys != null){
               mView.setTitle(response.storageName);
               mView.addFittingData(response.inventorys,loadMore);
            }
         }

         @Override
         public void onFailed(VolleyError error) {
            mView.setRefreshing(false);
            NetworkManager.HandleNetworkException(error);
         }
      };
      NetworkManager.getInstance().searchManagmentFitting(request,listener);
   }

   @Override
   public boolean showMenu() {
      return true;
   }

   @Override
   public String getOperatorBtnText() {
      return null;
   }

   @Override
   public void onSelectedFitting(int amount, FittingInfo fittingInfo) {

   }
}
