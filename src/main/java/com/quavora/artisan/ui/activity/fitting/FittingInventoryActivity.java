/*
 * Lists the inventory history of one storage, whose id comes from the launching intent. Paging is
 * done on top of BaseListActivity, 10 records per page, through NetworkManager's Volley requests.
 * Refresh replaces the list with page 1, and load-more appends the page after the rows already
 * held. Failures stop the spinner and are passed to NetworkManager's shared error handler.
 */
package com.quavora.artisan.ui.activity.fitting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.android.volley.VolleyError;
import com.quavora.artisan.R;
import com.quavora.artisan.base.BaseListActivity;
import com.quavora.artisan.manager.NetworkManager;
import com.quavora.artisan.response.FittingInventoryInfo;
import com.quavora.artisan.response.FittingInventoryRequest;
import com.quavora.artisan.response.FittingInventoryResponse;
import com.quavora.network.library.RequestListener;

public class FittingInventoryActivity extends BaseListActivity<FittingInventoryInfo> {

   private String mStorageId;

   public static void start(Context context,String storageId){
      Intent intent = new Intent(context, FittingInventoryActivity.class);
      intent.putExtra("KEY_STORAGE_ID",storageId);
      context.startActivity(intent);
   }


   @Override
   protected void afterCreate(Bundle savedInstanceState) {
      // The id is read before calling super, so the field is already set for anything the base
      // afterCreate triggers. The same key is written by start.
      mStorageId = getIntent().getStringExtra("KEY_STORAGE_ID");
      super.afterCreate(savedInstanceState);
   }

   @Override
   public String getPageTitle() {
      return "库存记录";
   }

   @Override
   protected int getRvItemLayoutId(int viewType) {
      return R.layout.item_inventory;
   }

   @Override
   public void onRefresh() {
      FittingInventoryRequest request = new FittingInventoryRequest();
      request.pageNumber = 1;
      request.pageSize = 10;
      request.toStorageId = mStorageId;
      NetworkManager.getInstance().searchFittingInventoryHistory(request, new RequestListener<FittingInventoryResponse>() {
         @Override
         public void onSuccess(FittingInventoryResponse response) {
            mRefreshLayout.setRefreshing(false);
            // A null list leaves the current rows and the load-more state unchanged.
            if(response.histoies != null){
               mAdapter.setData(response.histoies);
               mAdapter.setLoaderMoreState(response.histoies.size() < 10 ? 1 : 0);
            }
         }

         @Override
         public void onFailed(VolleyError error) {
            mRefreshLayout.setRefreshing(false);
            NetworkManager.HandleNetworkException(error);
         }
      });
   }

   @Override
   public void onLoadMore() {
      FittingInventoryRequest request = new FittingInventoryRequest();
      // With 30 rows loaded this asks for page 30 / 10 + 1 = 4.
      request.pageNumber = (mAdapter.getData().size() / 10 + 1);
      request.pageSize = 10;
      request.toStorageId = mStorageId;

      NetworkManager.getInstance().searchFittingInventoryHistory(request, new RequestListener<FittingInventoryResponse>() {
         @Override
         public void onSuccess(FittingInventoryResponse response) {
            mRefreshLayout.setRefreshing(false);
            if(response.histoies != null){
               mAdapter.addData(response.histoies);
            }
            // Unlike onRefresh, a null list here is also treated as the last page, so state 1 is
            // set and no further loads are offered.
            mAdapter.setLoaderMoreState(response.histoies == null || response.histoies.size() < 10 ? 1 : 0);
         }

         @Override
         public void onFailed(VolleyError error) {
            mRefreshLayout.setRefreshing(false);
            NetworkManager.HandleNetworkException(error);
         }
      });
   }
}
