/*
 * Shows one storage's paged history of spare-part apply and return records, and opens a detail
 * screen when a row is tapped. The storage id and a return flag come in through the arguments
 * bundle built by getInstance and are read back in onCreate. The flag then picks which
 * FittingService search endpoint onRefresh and onLoadMore call, and which list from the response
 * is shown. Both load paths ask for pages of 10 rows: refresh replaces the adapter's rows and
 * load-more appends to them.
 */
package com.quavora.artisan.sparepart.activity;

import android.os.Bundle;
import android.view.View;

import com.quavora.artisan.sparepart.R$layout;
import com.quavora.artisan.sparepart.net.FittingService;
import com.quavora.artisan.sparepart.net.request.StorageRequest;
import com.quavora.artisan.sparepart.net.response.SearchPurchaseListResponse;
import com.quavora.artisan.sparepart.net.vo.PurchaseListVO;
import com.quavora.common.base.BaseListFragment;
import com.quavora.common.net.APIError;
import com.quavora.common.net.RetrofitManager;
import com.quavora.common.net.bus.ServiceCallBack;
import com.quavora.common.utils.ToastUtils;

public class ReturnRecordFragment extends BaseListFragment<PurchaseListVO> implements View.OnClickListener {

    /**
     * Storage id sent with every page request; it stays null if the fragment was built without
     * arguments.
     */
    public String mStorageId;

    /**
     * When true, requests go to returnRecordSearch and returnedList is shown; when false, requests
     * go to applyReturnRecordSearch and purchaseList is shown.
     */
    public boolean mIsReturn;

    /**
     * Stores both values under the same keys that onCreate reads back, so they survive fragment
     * recreation through the arguments bundle.
     */
    public static ReturnRecordFragment getInstance(String storageId, boolean isReturn) {
        ReturnRecordFragment fragment = new ReturnRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putString("storageId", storageId);
        bundle.putBoolean("KEY_IS_RETURN", isReturn);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getRvItemLayoutId(int viewType) {
        return R$layout.item_fitting_apply_return_record;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mStorageId = getArguments().getString("storageId");
            mIsReturn = getArguments().getBoolean("KEY_IS_RETURN");
        }
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);
        // Registers this fragment as the row click handler, so onClick below receives the tapped
        // row's view.
        mAdapter.setOnItemClickListener(this);
        mTitleBar.setVisibility(View.GONE);
    }

    @Override
    public void onRefresh() {
        StorageRequest request = new StorageRequest();
        // Refresh always restarts at page 1 with 10 rows, the same page size load-more uses.
        request.pageNumber = 1;
        request.pageSize = 10;
        request.storageId = mStorageId;
        ServiceCallBack<SearchPurchaseListResponse> callBack = new ServiceCallBack<SearchPurchaseListResponse>() {
            @Override
            public void success(SearchPurchaseListResponse searchPurchaseListResponse) {
                mRefreshLayout.setRefreshing(false);
                if (mIsReturn) {
                    // Copying returnedList into purchaseList lets the rest of this handler read
                    // one field in both modes.
                    searchPurchaseListResponse.purchaseList = searchPurchaseListResponse.returnedList;
                }
                if (searchPurchaseListResponse.purchaseList != null) {
                    mAdapter.setData(searchPurchaseListResponse.purchaseList);
                    // Loader state is 1 when the page holds fewer than 10 rows and 0 when it is
                    // full, so 7 rows give 1 and 10 rows give 0. If the chosen list is null, the
                    // adapter is left as it was.
                    mAdapter.setLoaderMoreState(searchPurchaseListResponse.purchaseList.size() < 10 ? 1 : 0);
                }
            }

            @Override
            public void error(APIError error) {
                mRefreshLayout.setRefreshing(false);
                ToastUtils.toast(error.message);
            }
        };
        if (mIsReturn) {
            RetrofitManager.getInstance().create(FittingService.class).returnRecordSearch(request).enqueue(callBack);
        } else {
            RetrofitManager.getInstance().create(FittingService.class).applyReturnRecordSearch(request).enqueue(callBack);
        }
    }

    @Override
    public void onLoadMore() {
        StorageRequest request = new StorageRequest();
        // The next page number comes from the rows already shown: with 20 rows, 20 / 10 + 1 = 3.
        request.pageNumber = mAdapter.getDataSize() / 10 + 1;
        request.pageSize = 10;
        request.storageId = mStorageId;
        ServiceCallBack<SearchPurchaseListResponse> callBack = new ServiceCallBack<SearchPurchaseListResponse>() {
            @Override
            public void success(SearchPurchaseListResponse searchPurchaseListResponse) {
                mRefreshLayout.setRefreshing(false);
                if (mIsReturn) {
                    searchPurchaseListResponse.purchaseList = searchPurchaseListResponse.returnedList;
                }
                if (searchPurchaseListResponse.purchaseList != null) {
                    // Appends rather than replaces, so earlier pages stay above the new rows.
                    mAdapter.addData(searchPurchaseListResponse.purchaseList);
                    mAdapter.setLoaderMoreState(searchPurchaseListResponse.purchaseList.size() < 10 ? 1 : 0);
                }
            }

            @Override
            public void error(APIError error) {
                mRefreshLayout.setRefreshing(false);
                ToastUtils.toast(error.message);
            }
        };
        if (mIsReturn) {
            RetrofitManager.getInstance().create(FittingService.class).returnRecordSearch(request).enqueue(callBack);
        } else {
            RetrofitManager.getInstance().create(FittingService.class).applyReturnRecordSearch(request).enqueue(callBack);
        }
    }

    @Override
    public void onClick(View v) {
        // The tag is expected to hold the row's PurchaseListVO; a view without one is ignored.
        PurchaseListVO purchaseListVO = (PurchaseListVO) v.getTag();
        if (purchaseListVO == null) {
            return;
        }
        // Passes the record id and the record's own isReturn value, which comes from the record
        // rather than from mIsReturn.
        ApplyReturnRecordDetailActivity.start(getContext(), purchaseListVO.id, purchaseListVO.isReturn());
    }

    @Override
    public String getPageTitle() {
        return "申领退还记录";
    }
}
