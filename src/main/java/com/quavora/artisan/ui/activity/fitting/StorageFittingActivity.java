/*
 * List screen for one storage. The rows use the storage fitting item layout, and the page title
 * comes from the launching intent, falling back to "仓库" as the page title.
 */
package com.quavora.artisan.ui.activity.fitting;

import android.os.Bundle;

import com.quavora.artisan.R;
import com.quavora.artisan.base.BaseListActivity;

public class StorageFittingActivity extends BaseListActivity {

   private String mStorageId;

   @Override
   protected void afterCreate(Bundle savedInstanceState) {
      super.afterCreate(savedInstanceState);
      // KEY_STORAGE_ID is the same extra key that FittingInventoryActivity.start writes.
      mStorageId = getIntent().getStringExtra("KEY_STORAGE_ID");
      setTitle(getIntent().getStringExtra("KEY_TITLE"));
   }

   @Override
   public String getPageTitle() {
      return "仓库";
   }

   @Override
   protected int getRvItemLayoutId(int viewType) {
      return R.layout.item_fitting_storage;
   }


   @Override
   public void onRefresh() {

   }

   @Override
   public void onLoadMore() {

   }
}
