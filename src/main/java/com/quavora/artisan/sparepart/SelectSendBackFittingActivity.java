/*
 * Lets the user pick one spare part to send back, either from a merchant's parts (paged and
 * filtered by a category tab) or from a spare-parts list (fetched whole). The start method decides
 * the mode by putting either "merchantId" or "listId" in the intent, and onRefresh and onLoadMore
 * check merchantId first. A SelectNum event carrying the chosen part ends the screen with that
 * part as its result. Callers then turn the result into a FittingInfo with getResult. Selecting a
 * category tab stores its value and refreshes.
 */
package com.quavora.artisan.sparepart;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;

import androidx.fragment.app.Fragment;

import com.quavora.artisan.sparepart.net.FittingService;
import com.quavora.artisan.sparepart.net.request.SearchFittingRequest;
import com.quavora.artisan.sparepart.net.response.SendBackFittingListResponse;
import com.quavora.artisan.sparepart.net.response.SendBackSparePartsResponse;
import com.quavora.artisan.sparepart.net.vo.FittingInfo;
import com.quavora.artisan.sparepart.net.vo.MasterStoragePartsListVO;
import com.quavora.artisan.sparepart.ui.FittingCateView;
import com.quavora.common.base.BaseListActivity;
import com.quavora.common.manager.EventConsts;
import com.quavora.common.net.APIError;
import com.quavora.common.net.RetrofitManager;
import com.quavora.common.net.bus.ServiceCallBack;
import com.quavora.common.utils.ToastUtils;

/**
 * 选择寄回备件页面
 */
public class SelectSendBackFittingActivity extends BaseListActivity<MasterStoragePartsListVO> implements FittingCateView.TabSelectListener {

    /**
     * Merchant mode; both start methods use request code 1001 and differ only in which of the two
     * extras they set.
     */
    public static void start(Fragment fragment, String merchantId) {
        Intent intent = new Intent(fragment.getContext(), SelectSendBackFittingActivity.class);
        intent.putExtra("merchantId", merchantId);
        fragment.startActivityForResult(intent, 1001);
    }

    public static void start2(Fragment fragment, String listId) {
        Intent intent = new Intent(fragment.getContext(), SelectSendBackFittingActivity.class);
        intent.putExtra("listId", listId);
        fragment.startActivityForResult(intent, 1001);
    }

    /**
     * Ignores requestCode and resultCode and returns null when the intent is null or lacks
     * "KEY_FITTING_SEND"; otherwise it copies the part's fields one by one into a new FittingInfo.
     */
    public static FittingInfo getResult(int requestCode, int resultCode, Intent data) {
        if (data != null && data.hasExtra("KEY_FITTING_SEND")) {
            MasterStoragePartsListVO vo = (MasterStoragePartsListVO) data.getSerializableExtra("KEY_FITTING_SEND");

            FittingInfo fittingInfo = new FittingInfo();
            fittingInfo.selectNum = vo.selectNum;
            fittingInfo.id = vo.sparePartsId;
            fittingInfo.name = vo.sparePartsName;
            fittingInfo.secondCategoryCode = vo.secondCategroyCode;
            fittingInfo.secondCategoryName = vo.secondCategoryName;
            fittingInfo.specification = vo.sparePartsSpecification;
            fittingInfo.outboundPrice = vo.sparePartsOutboundPrice;
            fittingInfo.needSN = vo.needSn;
            fittingInfo.snRule = vo.sparePartsSnRule;
            return fittingInfo;
        }
        return null;
    }

    /**
     * Category value from the last selected tab, sent as secondCategoryId; null until a tab is
     * selected.
     */
    public String mCateValue;

    /**
     * Parts loaded so far in merchant mode; list mode does not use it and gives the adapter a
     * freshly converted list instead.
     */
    private final ArrayList<MasterStoragePartsListVO> mMerchantParts = new ArrayList<>();

    @Override
    public String getPageTitle() {
        return "添加回寄备件";
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);
        FittingCateView fittingCateView = new FittingCateView(this);
        fittingCateView.setListener(this);
        mHeader.addView(fittingCateView);
    }

    /**
     * Ignores events without a part; otherwise returns that part as the RESULT_OK extra that
     * getResult reads, then closes.
     */
    public void onEvent(EventConsts.SelectNum event) {
        MasterStoragePartsListVO vo = (MasterStoragePartsListVO) event.getData();
        if (vo == null) return;
        Intent intent = new Intent();
        intent.putExtra("KEY_FITTING_SEND", vo);
        setResult(Activity.RESULT_OK, intent);
        this.finish();
    }

    @Override
    public int getRvItemLayoutId(int viewType) {
        return R.layout.item_send_back_fitting;
    }

    @Override
    public void onRefresh() {
        mRefreshLayout.setRefreshing(true);

        String merchantId = getIntent().getStringExtra("merchantId");
        String listId = getIntent().getStringExtra("listId");
        // merchantId wins when both extras are present; with neither extra, no request is made.
        if (!TextUtils.isEmpty(merchantId)) {
            getSendBackFittingByMerchantId(merchantId, true);
        } else if (!TextUtils.isEmpty(listId)) {
            getSendBackFittingByListId(listId);
        }
    }

    public final void getSendBackFittingByMerchantId(String merchantId, boolean isRefresh) {
        SearchFittingRequest request = new SearchFittingRequest();
        // Page number from the items already shown, at 10 per page: 30 items give page 4, while a
        // refresh always asks for page 1.
        request.pageNumber = isRefresh ? 1 : 1 + mAdapter.getDataSize() / 10;
        request.pageSize = 10;
        request.secondCategoryId = mCateValue;
        request.merchantId = merchantId;

        RetrofitManager.getInstance().create(FittingService.class).getSendBackFitting(request)
                .enqueue(new ServiceCallBack<SendBackFittingListResponse>() {
                    @Override
                    public void success(SendBackFittingListResponse result) {
                        mRefreshLayout.setRefreshing(false);
                        // Only a refresh drops earlier pages; a load-more appends to them, and a
                        // null partsVOs adds nothing.
                        if (isRefresh) {
                            mMerchantParts.clear();
                        }
                        if (result.partsVOs != null) {
                            mMerchantParts.addAll(result.partsVOs);
                        }
                        mAdapter.setData(mMerchantParts);
                        // Load-more state is set to 1 after every merchant page, whatever its
                        // size.
                        mAdapter.setLoaderMoreState(1);
                    }

                    @Override
                    public void error(APIError error) {
                        mRefreshLayout.setRefreshing(false);
                        ToastUtils.toast(error.message);
                    }
                });
    }

    public final void getSendBackFittingByListId(String listId) {
        RetrofitManager.getInstance().create(FittingService.class).getSendBackParts(listId)
                .enqueue(new ServiceCallBack<SendBackSparePartsResponse>() {
                    @Override
                    public void success(SendBackSparePartsResponse response) {
                        mRefreshLayout.setRefreshing(false);
                        // The whole list for the id is converted and replaces the adapter data on
                        // each call.
                        mAdapter.setData(SendBackSparePartsResponse.toMasterPartsVO(response.partsVOs));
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
        String merchantId = getIntent().getStringExtra("merchantId");
        String listId = getIntent().getStringExtra("listId");
        if (!TextUtils.isEmpty(merchantId)) {
            getSendBackFittingByMerchantId(merchantId, false);
        } else if (!TextUtils.isEmpty(listId)) {
            // List mode has no paging, so a load-more fetches the whole list again and replaces
            // it.
            getSendBackFittingByListId(listId);
        }
    }

    @Override
    public void onTabSelected(String cateValue) {
        // Stored before the refresh so the new request already carries the selected category.
        mCateValue = cateValue;
        onRefresh();
    }
}
