/*
 * Shows a paged list of the entries under one second-level category of a send-back list. Pages
 * come from SendBackService.getSendBackCategoryDetail, using the listId and secondCategoryCode
 * that start puts in the intent. onRefresh replaces the adapter data with page 1, and onLoadMore
 * appends the next page, numbered from how many items are already loaded. Both set the adapter's
 * load-more state from the size of the page received.
 */
package com.quavora.artisan.sparepart;

import android.content.Context;
import android.content.Intent;

import com.quavora.artisan.sparepart.net.SendBackService;
import com.quavora.artisan.sparepart.net.request.SearchSendBackCateRequest;
import com.quavora.artisan.sparepart.net.response.SendBackCateResponse;
import com.quavora.artisan.sparepart.net.vo.SparePartsSecondCategoryDetailVO;
import com.quavora.common.base.BaseListActivity;
import com.quavora.common.net.APIError;
import com.quavora.common.net.RetrofitManager;
import com.quavora.common.net.bus.ServiceCallBack;
import com.quavora.common.utils.ToastUtils;

public class NeedSendBackDetailActivity extends BaseListActivity<SparePartsSecondCategoryDetailVO> {

    /**
     * onRefresh and onLoadMore read both extras back from the intent on every request. An extra
     * left unset reaches the request as null.
     */
    public static void start(Context context, String listId, String secondCategoryCode) {
        Intent intent = new Intent(context, NeedSendBackDetailActivity.class);
        intent.putExtra("listId", listId);
        intent.putExtra("secondCategoryCode", secondCategoryCode);
        context.startActivity(intent);
    }

    /**
     * Every row uses the same layout, whatever viewType is.
     */
    @Override
    public int getRvItemLayoutId(int viewType) {
        return R.layout.item_need_send_back_detail;
    }

    @Override
    public void onRefresh() {
        SearchSendBackCateRequest request = new SearchSendBackCateRequest();
        request.listId = getIntent().getStringExtra("listId");
        request.secondCategoryCode = getIntent().getStringExtra("secondCategoryCode");
        // A refresh always starts again from page 1.
        request.pageNumber = 1;
        RetrofitManager.getInstance().create(SendBackService.class)
                .getSendBackCategoryDetail(request)
                .enqueue(new ServiceCallBack<SendBackCateResponse>() {
                    @Override
                    public void success(SendBackCateResponse response) {
                        mRefreshLayout.setRefreshing(false);
                        // setData replaces the whole list, so a refresh drops any pages appended
                        // earlier by onLoadMore.
                        mAdapter.setData(response.vos);
                        // fewer than a full page of 10 means there is nothing more to load
                        mAdapter.setLoaderMoreState(response.vos.size() < 10 ? 1 : 0);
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
        SearchSendBackCateRequest request = new SearchSendBackCateRequest();
        request.listId = getIntent().getStringExtra("listId");
        request.secondCategoryCode = getIntent().getStringExtra("secondCategoryCode");
        // Assumes a page size of 10: with 20 items loaded this asks for page 3 (20 / 10 + 1).
        request.pageNumber = mAdapter.getDataSize() / 10 + 1;
        RetrofitManager.getInstance().create(SendBackService.class)
                .getSendBackCategoryDetail(request)
                .enqueue(new ServiceCallBack<SendBackCateResponse>() {
                    @Override
                    public void success(SendBackCateResponse response) {
                        // Appends instead of replacing. The load-more state passed is 1 when the
                        // page held fewer than 10 items and 0 otherwise, as in onRefresh.
                        mAdapter.addData(response.vos);
                        mAdapter.setLoaderMoreState(response.vos.size() < 10 ? 1 : 0);
                    }

                    @Override
                    public void error(APIError error) {
                        mRefreshLayout.setRefreshing(false);
                        ToastUtils.toast(error.message);
                    }
                });
    }

    @Override
    public String getPageTitle() {

        return "需寄回详情";
    }

}
