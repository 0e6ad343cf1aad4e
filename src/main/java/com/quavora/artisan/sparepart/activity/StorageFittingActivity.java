/*
 * Warehouse list screen that takes its shown title from the KEY_TITLE intent extra and draws its
 * rows with the storage item layout; its refresh and load-more handlers are empty.
 */
package com.quavora.artisan.sparepart.activity;

import android.os.Bundle;

import com.quavora.artisan.sparepart.R$layout;
import com.quavora.common.base.BaseListActivity;

public class StorageFittingActivity extends BaseListActivity {

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);
        String storageId = getIntent().getStringExtra("storageId");
        String title = getIntent().getStringExtra("KEY_TITLE");
        setTitle(title);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public String getPageTitle() {
        return "仓库";
    }

    @Override
    public int getRvItemLayoutId(int viewType) {
        return R$layout.item_fitting_storage;
    }
}
