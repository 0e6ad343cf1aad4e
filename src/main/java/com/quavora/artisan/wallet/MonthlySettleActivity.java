/*
 * Shows the user's monthly settlement bills as a paged list, with each bill's amounts, per-artisan
 * completed-order counts and, for some statuses, a withdraw button. A swipe refresh or the initial
 * load requests page 1 and replaces the adapter's rows. Load-more works out the next page from the
 * number of rows already held and appends to them. The withdraw button opens WithdrawActivity for
 * a result, and any RESULT_OK return shows a loading indicator and reloads from page 1. Server
 * status codes are turned into display names by getStatusName.
 */
package com.quavora.artisan.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.VolleyError;
import com.quavora.artisan.R;
import com.quavora.artisan.manager.NetworkManager;
import com.quavora.artisan.response.wallet.MonthlyBillOrderStaticVO;
import com.quavora.artisan.response.wallet.MonthlyBillResponse;
import com.quavora.artisan.response.wallet.MonthlyBillVO;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.base.LoadMoreAdapter;
import com.quavora.common.utils.CollectionUtils;
import com.quavora.common.view.TitleBar;
import com.quavora.common.view.XRecyclerView;
import com.quavora.network.library.RequestListener;

import java.util.List;
import java.util.Locale;

public class MonthlySettleActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, LoadMoreAdapter.LoadListener {

    public TitleBar mTitleBar;

    public SwipeRefreshLayout mRefreshLayout;
    public XRecyclerView mRecyclerView;

    public Adapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_montyly_settle;
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
        mRecyclerView = (XRecyclerView) findViewById(R.id.recycler_view);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setEmptyView(findViewById(R.id.empty_view));

        mAdapter = new Adapter();
        mRecyclerView.setAdapter(mAdapter);

        mRefreshLayout.setOnRefreshListener(this);
        mAdapter.setLoadListener(this);

        // The first load runs only after mRefreshLayout and mAdapter are assigned, because
        // getMonthlyBill uses both of them, including inside its callbacks.
        onRefresh();

        mTitleBar.setRightText("提现状态", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BalanceWithdrawStatusActivity.Start(MonthlySettleActivity.this);
            }
        });
    }

    public class Adapter extends LoadMoreAdapter<MonthlyBillVO> {

        @Override
        public void convert(VH holder, final MonthlyBillVO data, int position) {
            TextView name = (TextView) holder.getView(R.id.name);
            TextView content = (TextView) holder.getView(R.id.content);
            Button withdraw = (Button) holder.getView(R.id.withdraw);
            LinearLayout staticArea = (LinearLayout) holder.getView(R.id.llt_orderArea);

            // 订单月结状态名字
            name.setText(data.name + "(" + getStatusName(data.statusCode) + ")");

            // Builds the bill text line by line: the pre-captain balance only when it is non-zero,
            // then the receivable total, then one line per reward or penalty item (its note
            // followed by its amount), then the received total with no trailing newline. Locale.US
            // keeps a dot as the decimal separator, so 12.5 is shown as "¥12.50".
            StringBuilder sb = new StringBuilder();
            if (data.beforeBalance != 0) {
                sb.append("成为队长前账户余额: ").append(String.format(Locale.US, "¥%.2f", data.beforeBalance)).append("元\n");
            }
            sb.append("应收账单总金额：").append(String.format(Locale.US, "¥%.2f", data.receivableBalance)).append("元\n");
            List<MonthlyBillVO.RewardsAndPunish> rewardsAndPunishes = data.rewardsAndPunishes;
            if (rewardsAndPunishes != null) {
                for (MonthlyBillVO.RewardsAndPunish rewardsAndPunish : rewardsAndPunishes) {
                    sb.append(rewardsAndPunish.note).append(String.format(Locale.US, "¥%.2f", rewardsAndPunish.rewardAmount)).append("元\n");
                }
            }
            sb.append("实收账单总金额：").append(String.format(Locale.US, "¥%.2f", data.totalBalance)).append("元");
            content.setText(sb.toString());

            // 动态添加统计区域
            staticArea.removeAllViews();
            // Holders are recycled, so the area is emptied just above before one TextView is added
            // per artisan; without that, rows from a previously bound bill would pile up under
            // this one.
            for (MonthlyBillOrderStaticVO monthlyBillOrderStaticVO : data.monthlyBillOrderStaticVOS) {
                TextView tv = (TextView) LayoutInflater.from(holder.itemView.getContext()).inflate(R.layout.item_textview, null);
                tv.setText(monthlyBillOrderStaticVO.artisanName + ":完成工单" + monthlyBillOrderStaticVO.completeOrderAmount + "个");
                staticArea.addView(tv);
            }

            // Only WAITING_WITHDRAW_CASH, FAILED and TRANSFER_FAILED show the button. SUCCEEDED,
            // APPLYING and any unknown code use GONE, so the button takes no space.
            boolean withdrawVisibility = "WAITING_WITHDRAW_CASH".equals(data.statusCode)
                    || "FAILED".equals(data.statusCode)
                    || "TRANSFER_FAILED".equals(data.statusCode);

            withdraw.setVisibility(withdrawVisibility ? View.VISIBLE : View.GONE);
            // The listener is reset on every bind and captures this row's bill, so a recycled
            // button always acts on the bill now shown. It passes the bill id and the received
            // total (totalBalance) as the amount.
            withdraw.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MonthlySettleActivity.this, WithdrawActivity.class);
                    intent.putExtra("KEY_MONTHLY_SETTLE_ID", data.id);
                    intent.putExtra("KEY_WITHDRAW_AMOUNT", data.totalBalance);
                    startActivityForResult(intent, 1001);
                }
            });
        }

        @Override
        public int layoutId(int viewType) {
            return R.layout.item_monthly_settle;
        }
    }

    @Override
    public void onRefresh() {
        getMonthlyBill(false);
    }

    @Override
    public void onLoadMore() {
        getMonthlyBill(true);
    }

    /**
     * Pages hold 10 bills. For load-more, the page is 1 + rows/10 with integer division: 20 rows
     * gives page 3, and 25 rows also gives page 3. The refresh spinner is turned on only for a
     * refresh.
     */
    public final void getMonthlyBill(final boolean loadMore) {
        if (!loadMore) {
            mRefreshLayout.setRefreshing(true);
        }

        NetworkManager.getInstance().getMonthlyBill(loadMore ? (1 + mAdapter.getData().size() / 10) : 1, new RequestListener<MonthlyBillResponse>() {
            @Override
            public void onSuccess(MonthlyBillResponse data) {
                mRefreshLayout.setRefreshing(false);
                hideLoading();
                if (data != null && !CollectionUtils.isEmpty(data.monthlyBillVOS)) {
                    // A page with fewer than 10 bills sets state 1, which is also the state used
                    // for an empty or null response; a full page sets 0. An empty response does
                    // not clear rows already shown.
                    mAdapter.setLoaderMoreState(data.monthlyBillVOS.size() < 10 ? 1 : 0);
                    if (loadMore) {
                        mAdapter.addData(data.monthlyBillVOS);
                    } else {
                        mAdapter.setData(data.monthlyBillVOS);
                    }
                } else {
                    mAdapter.setLoaderMoreState(1);
                }
            }

            @Override
            public void onFailed(VolleyError error) {
                // Both callbacks clear the spinner and the loading view, since a request may have
                // started with either one showing (the spinner from a refresh, the loading view
                // from onActivityResult).
                hideLoading();
                mRefreshLayout.setRefreshing(false);
                NetworkManager.HandleNetworkException(error);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is checked, so RESULT_OK from any started activity triggers the reload.
        if (resultCode == RESULT_OK) {
            showLoading(null);
            onRefresh();
        }
    }

    /**
     * SUCCEEDED(2, "提现成功"),
     * APPLYING(1, "提现中"),
     * WAITING_WITHDRAW_CASH(0, "待提现"),
     * FAILED(3, "提现失败"),
     * TRANSFER_FAILED(4, "转账失败"),
     */
    public final String getStatusName(String statusCode) {
        // Returns null both for a null code and for any code not listed. String concatenation then
        // shows the bill name as "name(null)".
        if (statusCode == null) {
            return null;
        }
        String name = null;
        switch (statusCode) {
            case "SUCCEEDED":
                name = "提现成功";
                break;
            case "APPLYING":
                name = "提现中";
                break;
            case "WAITING_WITHDRAW_CASH":
                name = "待提现";
                break;
            case "FAILED":
                name = "提现失败";
                break;
            case "TRANSFER_FAILED":
                name = "转账失败";
                break;
        }
        return name;
    }
}
