/*
 * Shows a paged list of past orders, with an optional filter panel for a date range and, for team
 * leaders, a team member. afterCreate wires the views and adapter and then calls onRefresh, which
 * requests page 1. The adapter calls onLoadMore for each following page of ten. Both requests read
 * the same shared filter state (artisanId, mStartCalendar, mEndCalendar), which the filter and
 * clear buttons change before starting a new refresh. Adapter callbacks open order, product, image
 * and score screens.
 */
package com.quavora.artisan.ui.activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quavora.artisan.R;
import com.quavora.artisan.adapter.OrderAdapter;
import com.quavora.artisan.net.OrderService;
import com.quavora.artisan.request.SearchOrderHistoryRequest;
import com.quavora.artisan.response.OrderListResponse;
import com.quavora.artisan.response.vo.MemberVO;
import com.quavora.artisan.response.vo.Order;
import com.quavora.artisan.response.vo.Product;
import com.quavora.artisan.ui.activity.score.ArtisanScoreDetailActivity;
import com.quavora.artisan.ui.view.SelectTeamMemberView;
import com.quavora.artisan.utils.DataUtils;
import com.quavora.artisan.utils.PddCustomerDialHelper;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.base.LoadMoreAdapter;
import com.quavora.common.manager.ArtisanAccount;
import com.quavora.common.net.APIError;
import com.quavora.common.net.RetrofitManager;
import com.quavora.common.net.bus.ServiceCallBack;
import com.quavora.common.utils.ImageTools;
import com.quavora.common.utils.ToastUtils;
import com.quavora.common.view.TitleBar;
import com.quavora.common.view.XRecyclerView;

import java.util.Calendar;

/**
 * 历史
 */

public class OrderHistoryActivity extends BaseActivity implements View.OnClickListener, LoadMoreAdapter.LoadListener, SwipeRefreshLayout.OnRefreshListener, OrderAdapter.OrderAdapterListener {

    /**
     * Filter panel; the title bar middle view toggles it, and tapping it or pressing the filter or
     * clear button hides it.
     */
    public View mFilterView;
    public TextView mStartTimeTv, mEndTimeTv, mFilterTv, mClearTv, mDay7Tv, mDay30Tv, mDayMonthTv;
    //筛选
    public SelectTeamMemberView mSelectTeamMemberView;
    /**
     * Member filter sent with each request; it is null after clear, and an empty string when
     * filtering with no member chosen.
     */
    public String artisanId;//师傅id

    public SwipeRefreshLayout mRefreshLayout;
    public XRecyclerView mRecyclerView;

    /**
     * Total record count from the last response; onLoadMore compares the loaded item count with it
     * to decide whether another page exists.
     */
    public int totalNumbers;

    /**
     * mCurrentCalendar is fixed when the activity is created and serves as the default picker date
     * and the base for the last-month shortcut; a null start or end calendar means that bound is
     * not set.
     */
    public Calendar mCurrentCalendar = Calendar.getInstance(), mStartCalendar, mEndCalendar;

    public OrderAdapter mOrderAdapter;
    public TitleBar mTitleBar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_sign;
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        mFilterView = findViewById(R.id.consumed_filter_view);
        mStartTimeTv = findViewById(R.id.start_time_tv);
        mEndTimeTv = findViewById(R.id.end_time_tv);
        mFilterTv = findViewById(R.id.filter_btn_tv);
        mClearTv = findViewById(R.id.clear_btn_tv);
        mSelectTeamMemberView = findViewById(R.id.select_member_view);
        mDay7Tv = findViewById(R.id.day_7_tv);
        mDay7Tv.setOnClickListener(this);
        mDay30Tv = findViewById(R.id.day_30_tv);
        mDay30Tv.setOnClickListener(this);
        mDayMonthTv = findViewById(R.id.day_month_tv);
        mDayMonthTv.setOnClickListener(this);
        mFilterView.setOnClickListener(this);
        mTitleBar = findViewById(R.id.title_bar);
        // The middle filter button is shown only when the account type string is contained in the
        // leader type string.
        if("SERVICE_PROVIDER_LEADER".contains(ArtisanAccount.getInstance().getAccountType())) {// 团队长
            mTitleBar.setShowMiddleView(true); // 设置显示middle view
        }
        mTitleBar.setMiddleViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 显示筛选按钮
                mFilterView.setVisibility(mFilterView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });

        // Stores the member id as soon as one is picked; the filter button reads the selection
        // again before refreshing.
        mSelectTeamMemberView.setOnMemberSelectedListener(new SelectTeamMemberView.OnMemberSelectedListener() {
            @Override
            public void onMemberSelected(MemberVO member) {
                artisanId = member.artisanId;
            }
        });

        mStartTimeTv.setOnClickListener(this);
        mEndTimeTv.setOnClickListener(this);
        mFilterTv.setOnClickListener(this);
        mClearTv.setOnClickListener(this);

        mRefreshLayout = findViewById(R.id.refresh_layout);
        mRecyclerView = findViewById(R.id.recycler_view);
        mRefreshLayout.setOnRefreshListener(this);
        mOrderAdapter = new OrderAdapter(this);
        mOrderAdapter.setLoadListener(this);
        mOrderAdapter.setOrderAdapterListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mOrderAdapter);
        mRecyclerView.setEmptyView(findViewById(R.id.empty_view));
        // Loads the first page right away, with no filter set.
        onRefresh();
    }

    /**
     * Writes both bounds as year-month-day, adding one to the zero-based Calendar month (month 0,
     * day 5 of 2023 gives "2023-1-5"), or blank when unset. It also resets all three shortcut
     * backgrounds to gray, so shortcut handlers must set their highlight after calling it.
     */
    public final void updateTimeText() {
        if(mStartCalendar != null)
            mStartTimeTv.setText(mStartCalendar.get(Calendar.YEAR) + "-" + (mStartCalendar.get(Calendar.MONTH) + 1) + "-" + mStartCalendar.get(Calendar.DAY_OF_MONTH));
        else
            mStartTimeTv.setText("");

        if(mEndCalendar != null)
            mEndTimeTv.setText(mEndCalendar.get(Calendar.YEAR) + "-" + (mEndCalendar.get(Calendar.MONTH) + 1) + "-" + mEndCalendar.get(Calendar.DAY_OF_MONTH));
        else
            mEndTimeTv.setText("");

        mDay7Tv.setBackgroundResource(R.drawable.bg_stroke_gray);
        mDay30Tv.setBackgroundResource(R.drawable.bg_stroke_gray);
        mDayMonthTv.setBackgroundResource(R.drawable.bg_stroke_gray);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Tapping the panel area itself closes it without applying anything.
            case R.id.consumed_filter_view: 
                mFilterView.setVisibility(View.GONE);
                return;
            case R.id.start_time_tv:
                // Opens the picker on the chosen start date, or on the activity's creation date if
                // none is set.
                Calendar startCalendar = mStartCalendar == null ? mCurrentCalendar : mStartCalendar;
                new DatePickerDialog(OrderHistoryActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        mStartCalendar = Calendar.getInstance();
                        // Start is set to midnight; an end date earlier than the new start is
                        // dropped.
                        mStartCalendar.set(year, month, dayOfMonth,0,0);
                        if(mEndCalendar != null) {
                            if(mStartCalendar.after(mEndCalendar))
                                mEndCalendar = null;
                        }
                        updateTimeText();
                    }
                }, startCalendar.get(Calendar.YEAR), startCalendar.get(Calendar.MONTH), startCalendar.get(Calendar.DAY_OF_MONTH)).show();
                return;
        
            case R.id.day_7_tv:
                mEndCalendar = Calendar.getInstance();
                mStartCalendar = Calendar.getInstance();
                // Lenient Calendar rolls a non-positive day back into the previous month: March 3
                // minus 7 gives day -4, which becomes February 24 in a non-leap year.
                mStartCalendar.set(Calendar.DAY_OF_MONTH, mStartCalendar.get(Calendar.DAY_OF_MONTH) - 7);
                updateTimeText();
                // The highlight is set after updateTimeText, which would otherwise reset it to
                // gray.
                mDay7Tv.setBackgroundResource(R.drawable.avd_hide_password_3);
                return;
            case R.id.day_30_tv:
                mEndCalendar = Calendar.getInstance();
                mStartCalendar = Calendar.getInstance();
                mStartCalendar.set(Calendar.DAY_OF_MONTH, mStartCalendar.get(Calendar.DAY_OF_MONTH) - 30);
                updateTimeText();
                mDay30Tv.setBackgroundResource(R.drawable.avd_hide_password_3);
                return;
            case R.id.day_month_tv:
                mStartCalendar = Calendar.getInstance();
                mEndCalendar = Calendar.getInstance();
                // Covers the previous calendar month: start on its first day, end on its last day
                // as found from the start calendar. In January, month -1 rolls into December of
                // the previous year. Created in March 2023, this gives 2023-2-1 to 2023-2-28.
                mStartCalendar.set(mCurrentCalendar.get(Calendar.YEAR), mCurrentCalendar.get(Calendar.MONTH) - 1, 1);
                mEndCalendar.set(mCurrentCalendar.get(Calendar.YEAR), mCurrentCalendar.get(Calendar.MONTH) - 1, mStartCalendar.getActualMaximum(Calendar.DAY_OF_MONTH));
                updateTimeText();
                mDayMonthTv.setBackgroundResource(R.drawable.avd_hide_password_3);
                return;
            case R.id.end_time_tv:
                Calendar endCalendar = mEndCalendar == null ? mCurrentCalendar : mEndCalendar;
                new DatePickerDialog(OrderHistoryActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        mEndCalendar = Calendar.getInstance();
                        // End is set to 23:59 so the chosen day is included. If it falls before
                        // the start, only a toast is shown and both dates are kept.
                        mEndCalendar.set(year, month, dayOfMonth,23,59);
                        if(mStartCalendar != null) {
                            if(mStartCalendar.after(mEndCalendar)) {
                                ToastUtils.toast("结束时间不能早于开始时间");
                            }
                        }
                        updateTimeText();
                    }
                }, endCalendar.get(Calendar.YEAR), endCalendar.get(Calendar.MONTH), endCalendar.get(Calendar.DAY_OF_MONTH)).show();
                return;
             // Clears every filter, including the member picker's selection, and reloads page one.
             case R.id.clear_btn_tv:
                 mFilterView.setVisibility(View.GONE);
                 artisanId = null;
                 mSelectTeamMemberView.setChooseMember(null);
                 mStartCalendar = mEndCalendar = null;
                 updateTimeText();
                 onRefresh();
                 return;
            // Applies the panel: the current member selection replaces artisanId, and the list
            // reloads from page one with the dates already chosen.
            case R.id.filter_btn_tv:
                 mFilterView.setVisibility(View.GONE);
                 MemberVO vo = mSelectTeamMemberView.getSelectedMember();
                 if(vo == null) {
                     artisanId = "";
                 }else {
                     artisanId = vo.artisanId;
                 }
                 onRefresh();
                 return;
        }
    }

    /**
     * Both order actions do nothing in this history list.
     */
    @Override
    public void showAssignOrderDialog(Order order) {
    }

    @Override
    public void onOrderActionBtnClicked(Order order) {
    }

    /**
     * Always restarts from page 1 with page size 10 and replaces the adapter data; the spinner
     * stops on both success and error.
     */
    @Override
    public void onRefresh() {
        mRefreshLayout.setRefreshing(true);
        SearchOrderHistoryRequest request = new SearchOrderHistoryRequest();
        request.pageNumber = 1;
        request.pageSize = 10;
        request.artisanId = artisanId;
        request.timeFrom = DataUtils.formatToServer(mStartCalendar);
        request.timeTo = DataUtils.formatToServer(mEndCalendar);
        RetrofitManager.getInstance().create(OrderService.class).searchHistoryOrders(request).enqueue(new ServiceCallBack<OrderListResponse>() {
            @Override
            public void success(OrderListResponse res) {
                mRefreshLayout.setRefreshing(false);
                // A null body leaves the current list unchanged.
                if(res == null) return;
                totalNumbers = res.recordNumber;
                mOrderAdapter.setData(res.orders);
                // Load-more state 1 means no further pages and 0 means more may follow; 10 orders
                // against a recordNumber of 35 gives 0.
                mOrderAdapter.setLoaderMoreState(res.orders.size() >= res.recordNumber ? 1 : 0);
            }

            @Override
            public void error(APIError e) {
                mRefreshLayout.setRefreshing(false);
                ToastUtils.toast(e.getMessage());
            }
        });
    }

    @Override
    public void onLoadMore() {
        // Skips the request once everything counted by the server is already loaded.
        if(mOrderAdapter.getDataSize() >= totalNumbers) {
            mOrderAdapter.setLoaderMoreState(1);
            return;
        }
        SearchOrderHistoryRequest request = new SearchOrderHistoryRequest();
        // The next page number comes from the items already loaded at ten per page; 20 items gives
        // page 3.
        request.pageNumber = mOrderAdapter.getData().size() / 10 + 1;
        request.pageSize = 10;
        request.artisanId = artisanId;
        request.timeFrom = DataUtils.formatToServer(mStartCalendar);
        request.timeTo = DataUtils.formatToServer(mEndCalendar);
        RetrofitManager.getInstance().create(OrderService.class).searchHistoryOrders(request).enqueue(new ServiceCallBack<OrderListResponse>() {

            @Override
            public void success(OrderListResponse res) {
                if(res == null) return;
                totalNumbers = res.recordNumber;
                mOrderAdapter.addData(res.orders);
                // Compares the total now held by the adapter, not just this page, with
                // recordNumber.
                mOrderAdapter.setLoaderMoreState(mOrderAdapter.getData().size() >= res.recordNumber ? 1 : 0);
            }

            @Override
            public void error(APIError e) {
                ToastUtils.toast(e.getMessage());
            }
        });
    }

    @Override
    public void onItemClicked(Order order) {
        // Opens the order detail screen for the tapped order's id.
        OrderDetailActivity.start(this, order.orderId, true);
    }

    @Override
    public void onCallPhone(Order order) {
        PddCustomerDialHelper.dialCustomer(this, order);
    }

    @Override
    public void onProductItemClicked(Product product) {
        // Null products are ignored.
        if(product == null) return;
        ProductDetailActivity.Start(this, product.productId, null, false);
    }

    @Override
    public void onImageClicked(String image) {
        if(TextUtils.isEmpty(image)) return;
        ImageTools.preview(this, image);
    }

    @Override
    public void onArtisanScoreClicked(String artisanId) {
        // Ignores taps when no artisan id is present.
        if(TextUtils.isEmpty(artisanId)) return;
        //进入评价详情
        ArtisanScoreDetailActivity.start(this, artisanId, true);
    }
}
