/*
 * Lists the user's monthly settlement bills page by page and lets a bill that is waiting, failed
 * or whose transfer failed be sent to withdrawal. afterCreate wires the swipe refresh and the
 * adapter's load-more callback, and both lead into getMonthlyBill. That method asks NetworkManager
 * for page 1 or for the page after the loaded rows, then replaces or appends the adapter data. The
 * inner Adapter draws each row with its balance breakdown and per-artisan order counts. The
 * withdraw button starts WithdrawActivity for a result, and a RESULT_OK reply reloads the first
 * page.
 */
package com.quavora.artisan.ui.activity.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.quavora.artisan.R;
import com.quavora.artisan.base.LoadMoreAdapter;
import com.quavora.artisan.manager.NetworkManager;
import com.quavora.artisan.response.MonthlyBillResponse;
import com.quavora.artisan.response.vo.MonthlyBillOrderStaticVO;
import com.quavora.artisan.response.vo.MonthlyBillVO;
import com.quavora.artisan.ui.activity.BaseActivity;
import com.quavora.artisan.ui.view.TitleBar;
import com.quavora.artisan.ui.view.XRecyclerView;
import com.quavora.network.library.RequestListener;

import java.util.Locale;

public class MonthlySettleActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, LoadMoreAdapter.LoadListener {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_montyly_settle;
    }

    /**
     * View references bound in afterCreate; they are null until it runs.
     */
    TitleBar mTitleBar;
    SwipeRefreshLayout mRefreshLayout;
    XRecyclerView mRecyclerView;

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        mTitleBar = (TitleBar)findViewById(R.id.title_bar);
        mRefreshLayout = (SwipeRefreshLayout)findViewById(R.id.refresh_layout);
        mRecyclerView = (XRecyclerView)findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setEmptyView(findViewById(R.id.empty_view));
        mAdapter = new Adapter();
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshListener(this);
        mAdapter.setLoadListener(this);
        // Loads the first page at once; getMonthlyBill turns on the refresh spinner itself, so no
        // separate loading overlay is shown here.
        onRefresh();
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
     * Created in afterCreate; getMonthlyBill reads its data size to pick the next page, so it must
     * exist before any request is sent.
     */
    Adapter mAdapter;

    /**
     * Refresh always asks for page 1, while load-more derives the page from the rows held, e.g.
     * with 20 rows loaded it asks for page 20/10+1 = 3.
     */
    private void getMonthlyBill(final boolean loadMore) {
        // Only a full reload turns on the swipe spinner; both callbacks turn it off again.
        if (!loadMore) {
            mRefreshLayout.setRefreshing(true);
        }

        // pages hold 10 items; the next page follows the items already loaded
        NetworkManager.getInstance()
                .getMonthlyBill(loadMore ? (mAdapter.getData().size() / 10) + 1 : 1, new RequestListener<MonthlyBillResponse>() {
                    @Override
                    public void onSuccess(MonthlyBillResponse monthlyBillResponse) {
                        mRefreshLayout.setRefreshing(false);
                        hideLoading();
                        if (monthlyBillResponse != null && monthlyBillResponse.monthlyBillVOS != null && !monthlyBillResponse.monthlyBillVOS.isEmpty()) {
                            // A page of 10 or more rows sets load-more state 0 and a shorter one
                            // sets 1; a null or empty answer also sets 1 and leaves the rows
                            // already shown untouched, even on refresh.
                            mAdapter.setLoaderMoreState(monthlyBillResponse.monthlyBillVOS.size() >= 10 ? 0 : 1);
                            if (loadMore) {
                                // Load-more appends after the existing rows, while refresh
                                // replaces them.
                                mAdapter.addData(monthlyBillResponse.monthlyBillVOS);
                            } else {
                                mAdapter.setData(monthlyBillResponse.monthlyBillVOS);
                            }
                        } else {
                            mAdapter.setLoaderMoreState(1);
                        }
                    }

                    @Override
                    public void onFailed(VolleyError error) {
                        hideLoading();
                        mRefreshLayout.setRefreshing(false);
                        // A failure keeps the current rows and passes the error to the shared
                        // network handler.
                        NetworkManager.HandleNetworkException(error);
                    }
                });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any successful child result reloads;
        // WithdrawActivity returns RESULT_OK after a withdraw request succeeds, so the bill's new
        // status shows up.
        if (resultCode == RESULT_OK) {
            showLoading(null);
            onRefresh();
        }
    }

    /**
     * Maps a bill status code to its display label; a null or unlisted code yields null, which the
     * row title then prints as the text null.
     */
    private String getStatusName(String statusCode) {
        String name = null;
        if (statusCode != null) {
            switch (statusCode) {
                case "WAITING_WITHDRAW_CASH":
                    name = "待提现";
                    break;
                case "APPLYING":
                    name = "提现中";
                    break;
                case "SUCCEEDED":
                    name = "提现成功";
                    break;
                case "FAILED":
                    name = "提现失败";
                    break;
                case "TRANSFER_FAILED":
                    name = "转账失败";
                    break;
            }
        }
        return name;
    }

    /**
     * Binds one MonthlyBillVO per row into item_monthly_settle; paging state and the data list
     * come from LoadMoreAdapter.
     */
    class Adapter extends LoadMoreAdapter<MonthlyBillVO> {

        @Override
        public void convert(VH holder, final MonthlyBillVO data, int position) {
            TextView name = (TextView)holder.getView(R.id.name);
            TextView balanceTv = (TextView)holder.getView(R.id.balance_tv);
            Button withdraw = (Button)holder.getView(R.id.withdraw_btn);
            LinearLayout container = (LinearLayout)holder.getView(R.id.artisan_history_container);
            name.setText(data.name + "(" + getStatusName(data.statusCode) + ")");
            StringBuilder builder = new StringBuilder();
            // The pre-captain balance line appears only when it is non-zero; every amount uses
            // Locale.US with two decimals, so 12.5 becomes ¥12.50 whatever the device locale.
            if (data.beforeBalance != 0) {
                builder.append("成为队长前账户余额: ")
                        .append(String.format(Locale.US, "¥%.2f", data.beforeBalance)).append("元\n");
            }
            builder.append("应收账单总金额：").append(String.format(Locale.US, "¥%.2f", data.receivableBalance)).append("元\n");
            if(data.rewardsAndPunishes!=null){
                // Each reward or penalty adds one line: its note followed by its amount.
                for(MonthlyBillVO.RewardsAndPunish rewrd:data.rewardsAndPunishes){
                    builder.append(rewrd.note)
                            .append(String.format(Locale.US, "¥%.2f", rewrd.rewardAmount)).append("元\n");
                }
            }
            builder.append("实收账单总金额：").append(String.format(Locale.US, "¥%.2f", data.totalBalance)).append("元");
            balanceTv.setText(builder.toString());
            // Holders are recycled, so lines left from a previously bound bill must be cleared
            // before this bill's artisans are added.
            container.removeAllViews();
            for (MonthlyBillOrderStaticVO staticVo : data.monthlyBillOrderStaticVOS) {
                TextView tv = (TextView) LayoutInflater.from(holder.itemView.getContext()).inflate(R.layout.item_textview, null);
                tv.setText(staticVo.artisanName + ":完成工单" + staticVo.completeOrderAmount + "个");
                container.addView(tv);
            }
            // The withdraw button appears only for the three statuses that still allow a payout;
            // APPLYING and SUCCEEDED hide it.
            withdraw.setVisibility("WAITING_WITHDRAW_CASH".equals(data.statusCode)
                    ||"FAILED".equals(data.statusCode)
                    ||"TRANSFER_FAILED".equals(data.statusCode)
                    ?View.VISIBLE:
                    View.GONE);
            // Passes the bill id and its received total so WithdrawActivity ties the amount to
            // this bill; the result comes back through onActivityResult with request code 1001.
            withdraw.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MonthlySettleActivity.this, WithdrawActivity.class);
                    intent.putExtra("KEY_MONTHLY_SETTLE_ID", data.id);
                    intent.putExtra("KEY_WITHDRAW_AMOUNT", data.totalBalance);
                    startActivityForResult(intent,1001);
                }
            });
        }

        @Override
        public int layoutId(int viewType) {
            return R.layout.item_monthly_settle;
        }
    }
}
