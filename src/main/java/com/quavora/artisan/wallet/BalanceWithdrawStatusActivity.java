package com.quavora.artisan.wallet;

import android.content.Context;
import android.content.Intent;

import com.quavora.artisan.R;
import com.quavora.artisan.response.vo.Balance;
import com.quavora.common.base.BaseListActivity;

/**
 * 提现状态: the balance records limited to "WITHDRAW", paged like BalanceRecord2Activity. A
 * succeeded row links to WithdrawTransactionDetailActivity (item_balance_withdraw calls
 * Balance.jumpToDetail).
 */
public class BalanceWithdrawStatusActivity extends BaseListActivity<Balance> {

    public static void Start(Context context) {
        context.startActivity(new Intent(context, BalanceWithdrawStatusActivity.class));
    }

    @Override
    public String getPageTitle() {
        return "提现状态";
    }

    @Override
    public int getRvItemLayoutId(int viewType) {
        return R.layout.item_balance_withdraw;
    }

    @Override
    public void onRefresh() {
        BalanceRecord2Activity.search(1, Balance.WITHDRAW, mAdapter, mRefreshLayout);
    }

    @Override
    public void onLoadMore() {
        BalanceRecord2Activity.search(mAdapter.getDataSize() / 10 + 1, Balance.WITHDRAW, mAdapter, mRefreshLayout);
    }
}
