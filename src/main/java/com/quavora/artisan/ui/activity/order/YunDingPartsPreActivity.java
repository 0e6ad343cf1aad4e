/*
 * Lists an order's spare parts in one of two modes chosen by the "mode" extra. Normal mode (0, via
 * `start`) first fetches the parts available for the order and caches them in
 * `YunDingPartsVerifyActivity.sAvailableParts`. It then fetches the parts already applied for,
 * copies SN flags from matching available parts, sorts and shows them, and on finish returns a
 * result. Add mode (1, via `startAdd`) fetches, sorts and shows the available parts, and closes
 * when a child returns RESULT_OK for request 40008. Every resume refetches. The network callbacks
 * write `mTotalNumbers`, `mResponse` and `mHasAvailableParts`, which `onLoadMore` and `finish`
 * read.
 */
package com.quavora.artisan.ui.activity.order;

import com.quavora.artisan.R;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.quavora.artisan.net.OrderService;
import com.quavora.artisan.response.YunDingOrderSparePartsResponse;
import com.quavora.artisan.response.vo.YunDingOrderSparePartsVO;
import com.quavora.common.base.BaseListActivity;
import com.quavora.common.net.APIError;
import com.quavora.common.net.RetrofitManager;
import com.quavora.common.net.bus.ServiceCallBack;
import com.quavora.common.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class YunDingPartsPreActivity extends BaseListActivity<YunDingOrderSparePartsVO> {

    public int mTotalNumbers;
    public YunDingOrderSparePartsResponse mResponse;
    public boolean mHasAvailableParts;

    @Override
    public String getPageTitle() {
        // The title depends only on the mode extra, so it is fixed for the life of the page.
        return isAddMode() ? "添加新备件" : "鹿客备件";
    }

    /**
     * Normal mode, started for result with request code 40007; finish sets the result extras.
     */
    public static void start(Activity fromPage, String orderId) {
        Intent intent = new Intent(fromPage, YunDingPartsPreActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("mode", 0);
        fromPage.startActivityForResult(intent, 40007);
    }

    /**
     * Add mode, started without a result; the footer set up in normal mode uses this to open a
     * second instance of this page.
     */
    public static void startAdd(Activity fromPage, String orderId) {
        Intent intent = new Intent(fromPage, YunDingPartsPreActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("mode", 1);
        fromPage.startActivity(intent);
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);
        // Only normal mode gets the footer that leads to add mode.
        if (!isAddMode()) {
            setupAddPartsFooter();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume refreshes the applied list after returning from the add-mode
        // page.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        getVerifyData();
    }

    @Override
    public void onLoadMore() {
        // All items arrive in one response, so once the adapter holds mTotalNumbers items, the
        // loader gets the same state that bindList and the error paths set.
        if (mAdapter.getDataSize() >= mTotalNumbers) {
            mAdapter.setLoaderMoreState(1);
        }
    }

    @Override
    public int getRvItemLayoutId(int viewType) {
        return R.layout.item_yunding_parts_verify;
    }

    public final boolean isAddMode() {
        // A missing intent or missing extra counts as mode 0, normal mode.
        return getIntent() != null && getIntent().getIntExtra("mode", 0) == 1;
    }

    public final String getOrderId() {
        // May be null if the extra is absent; extractParts then only fills items that have no
        // orderId with null.
        return getIntent().getStringExtra("orderId");
    }

    public final void setupAddPartsFooter() {
        View footer = LayoutInflater.from(this).inflate(R.layout.layout_yunding_add_parts_footer, mFooter, false);
        mFooter.addView(footer);
        footer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startAdd(YunDingPartsPreActivity.this, getOrderId());
            }
        });
    }

    public void getVerifyData() {
        // Every success and error path below ends in bindList or setRefreshing(false), which stops
        // this spinner.
        mRefreshLayout.setRefreshing(true);
        String orderId = getOrderId();

        if (isAddMode()) {
            loadAvailableParts(orderId);
        } else {
            loadAvailableThenApplied(orderId);
        }
    }

    /** 常规使用先查可用备件（用于判断是否有备件），再查已申请的列表并回填 sn 标记 */
    public final void loadAvailableThenApplied(final String orderId) {
        RetrofitManager.getInstance().create(OrderService.class)
                .getYunDingAvailableParts(orderId, null, null)
                .enqueue(new ServiceCallBack<YunDingOrderSparePartsResponse>() {
                    @Override
                    public void success(YunDingOrderSparePartsResponse data) {
                        ArrayList<YunDingOrderSparePartsVO> available = extractParts(data, orderId);
                        // Chaining the applied request inside this callback guarantees that
                        // fillSnFromAvailable receives the finished available list.
                        mHasAvailableParts = !available.isEmpty();
                        YunDingPartsVerifyActivity.sAvailableParts = available;
                        loadAppliedParts(orderId, available);
                    }

                    @Override
                    public void error(APIError error) {
                        // 查询可用备件失败：仅影响"是否可申领备件"判定。降级为仍调用 loadAppliedParts 走流程
                        mHasAvailableParts = false;
                        YunDingPartsVerifyActivity.sAvailableParts = new ArrayList<>();
                        loadAppliedParts(orderId, new ArrayList<>());
                    }
                });
    }

    /** 添加备件模式：查可用备件列表用于申请；失败弹错误并空缓存 */
    public final void loadAvailableParts(final String orderId) {
        RetrofitManager.getInstance().create(OrderService.class)
                .getYunDingAvailableParts(orderId, null, null)
                .enqueue(new ServiceCallBack<YunDingOrderSparePartsResponse>() {
                    @Override
                    public void success(YunDingOrderSparePartsResponse data) {
                        ArrayList<YunDingOrderSparePartsVO> availableList = extractParts(data, orderId);
                        // 可申领备件：有库存的排前面，缺货的排后面
                        sortAvailableParts(availableList);
                        mHasAvailableParts = !availableList.isEmpty();
                        // 缓存 availableList 回填到 YunDingPartsVerifyActivity.sAvailableParts
                        YunDingPartsVerifyActivity.sAvailableParts = availableList;
                        bindList(availableList);
                    }

                    @Override
                    public void error(APIError error) {
                        mRefreshLayout.setRefreshing(false);
                        // Ends the list state just as bindList would, but leaves the previously
                        // shown data in place.
                        mAdapter.setLoaderMoreState(1);
                        mHasAvailableParts = false;
                        YunDingPartsVerifyActivity.sAvailableParts = new ArrayList<>();
                        ToastUtils.toast(error.message);
                    }
                });
    }

    /**
     * 加载已申请列表，并用 availableList 中同 code 且管理 sn 的那条回填 isBarCode/isBarcode 与 needSn，
     * 再 bindList。
     */
    public final void loadAppliedParts(final String orderId, final List<YunDingOrderSparePartsVO> availableList) {
        RetrofitManager.getInstance().create(OrderService.class)
                .getYunDingPartsData(orderId)
                .enqueue(new ServiceCallBack<YunDingOrderSparePartsResponse>() {
                    @Override
                    public void success(YunDingOrderSparePartsResponse data) {
                        // Stored before extraction so finish can return sparePartsSendBack and
                        // needVerification from the latest successful response.
                        mResponse = data;
                        ArrayList<YunDingOrderSparePartsVO> list = extractParts(data, orderId);
                        // The SN backfill runs before sorting; sorting only reorders the same item
                        // objects.
                        fillSnFromAvailable(list, availableList);
                        // 已申领备件：needVerification 为 true 的在前
                        sortAppliedParts(list);
                        bindList(list);
                    }

                    @Override
                    public void error(APIError error) {
                        mRefreshLayout.setRefreshing(false);
                        mAdapter.setLoaderMoreState(1);
                        ToastUtils.toast(error.message);
                    }
                });
    }

    // 可申领备件排序：未缺货的排前，缺货的排后
    public final void sortAvailableParts(List<YunDingOrderSparePartsVO> list) {
        // Collections.sort is stable, so [out A, in B, out C, in D] becomes [in B, in D, out A,
        // out C], keeping the server order within each group.
        Collections.sort(list, new Comparator<YunDingOrderSparePartsVO>() {
            @Override
            public int compare(YunDingOrderSparePartsVO o1, YunDingOrderSparePartsVO o2) {
                boolean outStock1 = o1.isOutOfStock();
                boolean outStock2 = o2.isOutOfStock();
                if (outStock1 == outStock2) return 0;
                return outStock1 ? 1 : -1;
            }
        });
    }

    // 已申领备件排序：needVerification=true 排前，needVerification=false 排到最后
    public final void sortAppliedParts(List<YunDingOrderSparePartsVO> list) {
        // Stable as well, so parts needing verification move to the front while keeping their
        // relative server order.
        Collections.sort(list, new Comparator<YunDingOrderSparePartsVO>() {
            @Override
            public int compare(YunDingOrderSparePartsVO o1, YunDingOrderSparePartsVO o2) {
                boolean nv1 = o1.needVerification;
                boolean nv2 = o2.needVerification;
                if (nv1 == nv2) return 0;
                return nv1 ? -1 : 1;
            }
        });
    }

    public final ArrayList<YunDingOrderSparePartsVO> extractParts(YunDingOrderSparePartsResponse data, String orderId) {
        ArrayList<YunDingOrderSparePartsVO> list = new ArrayList<>();
        // Null data or a null list yields an empty list, so bindList shows nothing and
        // mTotalNumbers becomes 0.
        if (data == null || data.sparePartsVOS == null) return list;
        for (YunDingOrderSparePartsVO item : data.sparePartsVOS) {
            if (item == null) continue;
            // Items are changed in place: a part without its own orderId takes the requested one.
            if (TextUtils.isEmpty(item.orderId)) item.orderId = orderId;
            // 是否需要扫码 sn 由 isSnManaged() 决定
            item.needSn = item.isSnManaged();
            list.add(item);
        }
        return list;
    }

    // 用可用备件列表中同 code 且管理 sn 的项回填 isBarCode/isBarcode 与 needSn
    public final void fillSnFromAvailable(List<YunDingOrderSparePartsVO> appliedList, List<YunDingOrderSparePartsVO> availableList) {
        // With no available parts there is nothing to copy from, so applied items keep the needSn
        // from extractParts.
        if (appliedList == null || availableList == null || availableList.isEmpty()) return;
        for (YunDingOrderSparePartsVO applied : appliedList) {
            // Parts already SN-managed or without a code are left as they are.
            if (applied == null || applied.isSnManaged() || TextUtils.isEmpty(applied.code)) continue;
            for (YunDingOrderSparePartsVO available : availableList) {
                // Matches are by code only. An available part with the same code that is not
                // SN-managed is passed over, so for available [A unmanaged, A managed] the second
                // one supplies the flags.
                if (available == null || !TextUtils.equals(applied.code, available.code)) continue;
                if (available.isSnManaged()) {
                    applied.isBarCode = available.isBarCode;
                    applied.isBarcode = available.isBarcode;
                    applied.needSn = true;
                    break;
                }
            }
        }
    }

    public final void bindList(List<YunDingOrderSparePartsVO> list) {
        // The size of the last bound list; onLoadMore compares the adapter size against it.
        mTotalNumbers = list.size();
        mRefreshLayout.setRefreshing(false);
        mAdapter.setLoaderMoreState(1);
        mAdapter.setData(list);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 添加模式下子页面成功返回后关闭本页
        if (isAddMode() && requestCode == 40008
                && resultCode == Activity.RESULT_OK) {
            finish();
        }
    }

    @Override
    public void finish() {
        // Normal mode always sets RESULT_OK, even when the user leaves by back, so the caller
        // always receives these extras.
        if (!isAddMode()) {
            Intent intent = new Intent();
            if (mResponse != null) {
                intent.putExtra("sparePartsSendBack", mResponse.sparePartsSendBack);
                // Boolean.TRUE.equals turns a null needVerification into false.
                intent.putExtra("needVerification", Boolean.TRUE.equals(mResponse.needVerification));
            } else {
                // With no applied response yet (still loading, or the request failed),
                // sparePartsSendBack is omitted and needVerification is reported as false.
                intent.putExtra("needVerification", false);
            }
            intent.putExtra("hasAvailableParts", mHasAvailableParts);
            setResult(Activity.RESULT_OK, intent);
        }
        super.finish();
    }
}
