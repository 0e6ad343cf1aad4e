/*
 * Lets the user pick spare parts to send back for one merchant from a paged list, and asks for a
 * serial number before selecting parts flagged needSn. onRefresh loads page 1 and resets
 * mLoadedParts; onLoadMore appends the next page to it and hands the adapter a fresh copy of the
 * whole list. selectItem sends needSn parts to AddSnBottomDialog and remembers the tapped part in
 * mCurSelectedVO. When the dialog reports a confirmed entry, onSnConfirmed finishes the selection
 * through the parent's selectItem.
 */
package com.quavora.artisan.sparepart;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.quavora.artisan.sparepart.activity.SelectorActivity;
import com.quavora.artisan.sparepart.net.FittingService;
import com.quavora.artisan.sparepart.net.request.SearchFittingRequest;
import com.quavora.artisan.sparepart.net.response.SendBackFittingListResponse;
import com.quavora.artisan.sparepart.net.vo.FittingInfo;
import com.quavora.artisan.sparepart.net.vo.MasterStoragePartsListVO;
import com.quavora.artisan.sparepart.ui.AddSnBottomDialog;
import com.quavora.common.net.APIError;
import com.quavora.common.net.RetrofitManager;
import com.quavora.common.net.bus.ServiceCallBack;
import com.quavora.common.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class SendBackFittingSelectorActivity extends SelectorActivity<MasterStoragePartsListVO> implements AddSnBottomDialog.OnFittingSnConfirmCallback {

    public AddSnBottomDialog mBottomDialog;
    /**
     * Written by selectItem before the dialog is shown and read later by onSnConfirmed, so it
     * always refers to the most recently tapped part.
     */
    public MasterStoragePartsListVO mCurSelectedVO;
    /**
     * Holds every page loaded since the last refresh, so each load-more can rebuild the full
     * adapter list from it.
     */
    private final List<MasterStoragePartsListVO> mLoadedParts = new ArrayList<>();

    @Override
    public void afterCreate(Bundle bundle) {
        super.afterCreate(bundle);
        // The dialog is created once per activity and this activity is registered as its callback;
        // without setCallback, onSnConfirmed would never be reached.
        mBottomDialog = new AddSnBottomDialog(this);
        mBottomDialog.setCallback(this);
    }

    @Override
    public int getRvItemLayoutId(int viewType) {
        return R.layout.item_send_back_fitting;
    }

    @Override
    public void onRefresh() {
        mRefreshLayout.setRefreshing(true);
        SearchFittingRequest request = new SearchFittingRequest();
        request.pageNumber = 1;
        request.pageSize = 10;
        // The merchant id comes from the launching intent's "merchantId" extra and is sent again
        // on every page request.
        request.merchantId = getIntent().getStringExtra("merchantId");
        RetrofitManager.getInstance().create(FittingService.class)
            .getSendBackFitting(request)
            .enqueue(new ServiceCallBack<SendBackFittingListResponse>() {
                    
                @Override
                public void success(SendBackFittingListResponse data) {
                    mRefreshLayout.setRefreshing(false);
                    // Cleared before adding so that a refresh replaces the accumulated pages
                    // instead of appending page 1 to them again.
                    mLoadedParts.clear();
                    mLoadedParts.addAll(data.partsVOs);
                    mAdapter.setData(data.partsVOs);
                    data.partsVOs.size();
                    mAdapter.setLoaderMoreState(1);
                }
                
                @Override
                public void error(APIError error) {
                    mRefreshLayout.setRefreshing(false);
                    ToastUtils.toast(error.message);
                }
                
            });
    }

    @Override
    public void onLoadMore() {
        SearchFittingRequest request = new SearchFittingRequest();
        // The page number is derived from the rows already shown, assuming 10 per page: 20 rows
        // gives 20 / 10 + 1 = 3, and 25 rows also gives 3 because of integer division.
        request.pageNumber = mAdapter.getDataSize() / 10 + 1;
        request.pageSize = 10;
        request.merchantId = getIntent().getStringExtra("merchantId");
        RetrofitManager.getInstance().create(FittingService.class)
            .getSendBackFitting(request)
            .enqueue(new ServiceCallBack<SendBackFittingListResponse>() {
                    
                @Override
                public void success(SendBackFittingListResponse data) {
                    mRefreshLayout.setRefreshing(false);
                    mLoadedParts.addAll(data.partsVOs);
                    // A new ArrayList is passed, so the list given to the adapter is a separate
                    // object from mLoadedParts, which later pages keep growing.
                    mAdapter.setData(new ArrayList<>(mLoadedParts));
                    data.partsVOs.size();
                    mAdapter.setLoaderMoreState(1);
                }
                
                @Override
                public void error(APIError error) {
                    mRefreshLayout.setRefreshing(false);
                    ToastUtils.toast(error.message);
                }
                
            });
    }

    @Override
    public boolean dataEquals(MasterStoragePartsListVO data1, MasterStoragePartsListVO data2) {
        // Two parts count as the same entry when their sparePartsId strings match;
        // TextUtils.equals also treats two null ids as equal.
        return TextUtils.equals(data1.sparePartsId, data2.sparePartsId);
    }

    @Override
    public boolean containsKey(MasterStoragePartsListVO data, String key) {
        // Search matches on the part name only; a part with a null or empty name never matches any
        // key.
        return !TextUtils.isEmpty(data.sparePartsName) && data.sparePartsName.contains(key);
    }

    @Override
    public void selectItem(MasterStoragePartsListVO data, int position) {
        mCurSelectedVO = data;
        // A needSn part opens the serial dialog only while its selectNum is below 1; otherwise a
        // toast is shown. The rows are redrawn in both cases.
        if (data.needSn) {
            if (data.selectNum < 1) {
                mBottomDialog.show();
            } else {
                ToastUtils.toastMiddle("当前备件需要SN,只能添加一个");
            }
            mAdapter.notifyDataSetChanged();
        } else {
            super.selectItem(data, position);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
        default:
            break;
        }
    }

    @Override
    public void onSnConfirmed(FittingInfo data) {
        // Completes the pending selection for the part stored by selectItem through the parent's
        // selection logic, then redraws the rows.
        super.selectItem(mCurSelectedVO, 1);
        mAdapter.notifyDataSetChanged();
    }
    
}
