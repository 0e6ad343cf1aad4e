/*
 * Shows the deposit summary and stock figures for one storage, and opens the related screens for
 * that storage when a row is tapped. The storage id and title arrive as intent extras set by
 * start. afterCreate binds the layout and reads them, and every onResume calls onRefresh.
 * onRefresh fires two independent requests: the deposit amounts fill the two deposit rows and are
 * kept in mDepositResponse, while the stock response is set on the binding. onViewClicked reads
 * both of these back when opening the apply screen, so until they arrive it passes zero amounts
 * and no deposit requirement.
 */
package com.quavora.artisan.sparepart.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.quavora.artisan.sparepart.R;
import com.quavora.artisan.sparepart.apply.ApplyOrderFittingsActivity;
import com.quavora.artisan.sparepart.databinding.ActivityFittingDepositBinding;
import com.quavora.artisan.sparepart.net.FittingService;
import com.quavora.artisan.sparepart.net.response.FittingDepositResponse;
import com.quavora.artisan.sparepart.net.response.StorageDepositResponse;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.net.APIError;
import com.quavora.common.net.RetrofitManager;
import com.quavora.common.net.bus.ServiceCallBack;
import com.quavora.common.utils.StringUtils;
import com.quavora.common.utils.ToastUtils;

public class FittingDepositActivity extends BaseActivity {

    public ActivityFittingDepositBinding mBinding;
    /**
     * Holds the last successful deposit response. It stays null until getFittingDeposit first
     * succeeds, and onViewClicked uses zero amounts while it is null.
     */
    public FittingDepositResponse mDepositResponse;
    public String mStorageId;
    public String mTitle;

    /**
     * The extra keys "storageId" and "title" must match the keys read in afterCreate.
     */
    public static void start(Context context, String storageId, String title) {
        Intent intent = new Intent(context, FittingDepositActivity.class);
        intent.putExtra("storageId", storageId);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        // Returns -1 rather than a layout id, because afterCreate sets the content view itself
        // through DataBindingUtil.
        return -1;
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_fitting_deposit);
        mStorageId = getIntent().getStringExtra("storageId");
        mTitle = getIntent().getStringExtra("title");
        mBinding.titleBar.setTitle(mTitle);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume reloads the amounts when the user comes back from the
        // recharge, apply or refund screens.
        onRefresh();
    }

    public final void onRefresh() {
        // Both rows are cleared first, so old amounts are not shown while the requests run or
        // after the deposit request fails.
        mBinding.depositTotal.setDesc("");
        mBinding.depositAvailable.setDesc("");
        RetrofitManager.getInstance().create(FittingService.class).getFittingDeposit(mStorageId)
                .enqueue(new ServiceCallBack<FittingDepositResponse>() {
                    @Override
                    public void success(FittingDepositResponse response) {
                        mDepositResponse = response;
                        // StringUtils.price formats each amount, and 元 is appended to it.
                        mBinding.depositTotal.setDesc(StringUtils.price(response.depositTotalAmount) + "元");
                        mBinding.depositAvailable.setDesc(StringUtils.price(response.depositAmount) + "元");
                    }

                    @Override
                    public void error(APIError error) {
                        ToastUtils.toast(error.message);
                    }
                });
        // This request runs in parallel with the deposit request. The two callbacks can finish in
        // either order, and each updates separate views.
        RetrofitManager.getInstance().create(FittingService.class).getFittingNumLave(mStorageId)
                .enqueue(new ServiceCallBack<StorageDepositResponse>() {
                    @Override
                    public void success(StorageDepositResponse response) {
                        mBinding.setStorage(response);
                    }

                    @Override
                    public void error(APIError error) {
                        ToastUtils.toast(error.message);
                        // Unlike a deposit failure, a failure here closes the screen instead of
                        // leaving it open without stock data.
                        finish();
                    }
                });
    }

    /**
     * Dispatches on the view id, and every target screen receives the same storage id.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.fitting) { // 配件
            FittingActivity.startStorage(FittingDepositActivity.this, mStorageId);
        } else if (id == R.id.apply_history) {
            ApplyReturnRecordActivity.start(FittingDepositActivity.this, mStorageId);
        } else if (id == R.id.fitting_history) { // 库存记录
            FittingInventoryActivity.start(FittingDepositActivity.this, mStorageId);
        } else if (id == R.id.deposit_total) { // 累计
            // The total row and the available row differ only in this flag: true for the total,
            // false for the available amount.
            DepositListActivity.start(FittingDepositActivity.this, mStorageId, true);
        } else if (id == R.id.deposit_available) { // 现有
            DepositListActivity.start(FittingDepositActivity.this, mStorageId, false);
        } else if (id == R.id.refund) {
            ApplyOrderFittingsActivity.startLeaderReturn(FittingDepositActivity.this, mStorageId);
        } else if (id == R.id.need_apply || id == R.id.apply) {
            // Both apply buttons share this branch. If the deposit response has not arrived or has
            // failed, startLeaderApply receives deposit 0 and freePost 0.
            double deposit = 0;
            double freePost = 0;
            if (mDepositResponse != null) {
                deposit = mDepositResponse.depositAmount;
                freePost = mDepositResponse.freePostAmount;
            }
            // needDeposit is true only when the bound storage response exists and its warned flag
            // is set.
            final boolean needDeposit = mBinding.getStorage() != null && mBinding.getStorage().warned;
            ApplyOrderFittingsActivity.startLeaderApply(FittingDepositActivity.this, mStorageId, deposit, freePost, needDeposit);
        } else if (id == R.id.commit) { // 充值
            RechargeActivity.start(FittingDepositActivity.this, mStorageId);
        }
    }
}
