/*
 * Shows a pull-to-refresh, paged list of history orders for one status, with an optional filter by
 * team member and date range. onViewCreated reads statusId, then builds the member dialog and two
 * date pickers. Their callbacks only write mMemberVO, mStartCalendar and mEndCalendar, and it then
 * loads the first page. onRefresh and onLoadMore both build their request from those three fields,
 * so a filter change takes effect only on the next request. onRefresh replaces the list with page
 * 1 and onLoadMore appends later pages of 10. After every successful response the server's total
 * is reported to the host context when it implements CountListener.
 */
package com.quavora.artisan.adapter;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quavora.artisan.R;
import com.quavora.artisan.databinding.FragmentOrderHistoryBinding;
import com.quavora.artisan.net.OrderService;
import com.quavora.artisan.request.SearchOrderHistoryRequest;
import com.quavora.artisan.response.OrderListResponse;
import com.quavora.artisan.response.vo.MemberVO;
import com.quavora.artisan.response.vo.Order;
import com.quavora.artisan.response.vo.Product;
import com.quavora.artisan.ui.activity.OrderDetailActivity;
import com.quavora.artisan.ui.activity.ProductDetailActivity;
import com.quavora.artisan.ui.activity.score.ArtisanScoreDetailActivity;
import com.quavora.artisan.ui.view.SelectTeamMemberView;
import com.quavora.artisan.utils.DataUtils;
import com.quavora.artisan.utils.PddCustomerDialHelper;
import com.quavora.common.base.LoadMoreAdapter;
import com.quavora.common.manager.ArtisanAccount;
import com.quavora.common.net.APIError;
import com.quavora.common.net.RetrofitManager;
import com.quavora.common.net.bus.ServiceCallBack;
import com.quavora.common.utils.ImageTools;
import com.quavora.common.utils.ToastUtils;
import com.quavora.common.view.CalendarUtils;
import com.quavora.common.view.datepickerviews.base.BaseTimePickerDialog;
import com.quavora.common.view.datepickerviews.base.ITimePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class OrderHistoryFragment extends Fragment implements OrderAdapter.OrderAdapterListener, LoadMoreAdapter.LoadListener, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {


    /**
     * An empty MemberVO means no member filter. Its artisanId goes straight into each request.
     */
    public MemberVO mMemberVO = new MemberVO();
    public Dialog mMemberDialog;
    public SelectTeamMemberView mMemberView;
    public BaseTimePickerDialog mStartPicker;
    public BaseTimePickerDialog mEndPicker;
    /**
     * Null means no lower date bound. The start picker sets it after CalendarUtils.clearTime, and
     * clearing the picker or the filter sets it back to null.
     */
    public Calendar mStartCalendar;
    /**
     * Null means no upper date bound. The end picker sets it after CalendarUtils.fillTime.
     */
    public Calendar mEndCalendar;
    public FragmentOrderHistoryBinding mBinding;
    public OrderAdapter mOrderAdapter;
    /**
     * The recordNumber from the latest response. onLoadMore compares the number of loaded orders
     * against it.
     */
    public int mTotalNumbers;
    public CountListener listener;
    /**
     * Stays 0 when the fragment has no arguments, and becomes 1 when arguments exist without the
     * key.
     */
    public int statusId;

    /**
     * Implemented by the host context. It receives this fragment's statusId and the server total
     * after each successful page load.
     */
    public interface CountListener {
        void onCountChanged(int status, int num);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_order_history, container, false);
        return mBinding.getRoot();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Counts are reported only when the context implements the interface. Otherwise listener
        // stays null and every report is skipped.
        if (getContext() instanceof CountListener) {
            listener = (CountListener) getContext();
        }
        if (getArguments() != null) {
            statusId = getArguments().getInt("statusId", 1);
        }
        mMemberView = new SelectTeamMemberView(getContext());
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        // The confirm button keeps the previous member when nothing is selected in the view.
        mMemberDialog = builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (mMemberView.getSelectedMember() != null) {
                    mMemberVO = mMemberView.getSelectedMember();
                    mBinding.selectNumber.setDesc(mMemberVO.artisanName);
                }
            }
        }).setNegativeButton("清除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Clearing only resets the member filter and its label. The list is not reloaded
                // until confirm or clear in the filter panel.
                mMemberVO = new MemberVO();
                mBinding.selectNumber.setDesc("请选择队员");
            }
        }).setTitle("请选择队员")
                .setView(mMemberView)
                .create();
        mStartPicker = new BaseTimePickerDialog(getContext(), 1);
        mStartPicker.setPickerTitle("选择开始时间");
        mStartPicker.setOnDateSetListener(new ITimePicker.OnDateSetListener() {
            @Override
            public void onDateSet(Calendar calendar) {
                // The picked day is passed through clearTime before it is stored, while the end
                // date below goes through fillTime.
                CalendarUtils.clearTime(calendar);
                mStartCalendar = calendar;
                mBinding.selectTimeBegin.setDesc(DataUtils.toDateStr(calendar.getTimeInMillis()));
            }
        });

        mStartPicker.setShowClearButton();
        mStartPicker.setOnDateClearListener(new ITimePicker.OnDateClearListener() {
            @Override
            public void onDateClear() {
                mBinding.selectTimeBegin.setDesc("请选择开始时间");
                mStartCalendar = null;
            }
        });

        mEndPicker = new BaseTimePickerDialog(getContext(), 1);
        mEndPicker.setPickerTitle("选择结束时间");
        mEndPicker.setOnDateSetListener(new ITimePicker.OnDateSetListener() {
            @Override
            public void onDateSet(Calendar calendar) {

                CalendarUtils.fillTime(calendar);
                mEndCalendar = calendar;
                mBinding.selectTimeEnd.setDesc(DataUtils.toDateStr(calendar.getTimeInMillis()));
            }
        });

        mEndPicker.setShowClearButton();
        mEndPicker.setOnDateClearListener(new ITimePicker.OnDateClearListener() {
            @Override
            public void onDateClear() {
                mEndCalendar = null;
                mBinding.selectTimeEnd.setDesc("请选择结束时间");
            }
        });

        // The member selector and the member line of the filter summary are shown only to team
        // leaders.
        if (ArtisanAccount.getInstance().isTeamLeader()) {
            mBinding.selectNumber.setVisibility(View.VISIBLE);
            mBinding.confirmName.setVisibility(View.VISIBLE);
        } else {
            mBinding.selectNumber.setVisibility(View.GONE);
            mBinding.confirmName.setVisibility(View.GONE);
        }
        mBinding.selectTimeEnd.setOnClickListener(this);
        mBinding.selectTimeBegin.setOnClickListener(this);
        mBinding.selectNumber.setOnClickListener(this);
        mBinding.confirmBtn.setOnClickListener(this);
        mBinding.clearBtn.setOnClickListener(this);
        mBinding.refreshLayout.setOnRefreshListener(this);

        mOrderAdapter = new OrderAdapter(getContext());
        mOrderAdapter.setLoadListener(this);
        mOrderAdapter.setOrderAdapterListener(this);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.recyclerView.setAdapter(mOrderAdapter);
        mBinding.recyclerView.setEmptyView(mBinding.getRoot().findViewById(R.id.empty_view));
        // Loads the first page as soon as the view is set up.
        onRefresh();

    }


    @Override
    public void onRefresh() {
        // Always requests page 1 with 10 rows, so the result replaces whatever was loaded before.
        mBinding.refreshLayout.setRefreshing(true);
        SearchOrderHistoryRequest request = new SearchOrderHistoryRequest();
        request.pageNumber = 1;
        request.pageSize = 10;
        request.artisanId = mMemberVO.artisanId;
        request.timeFrom = DataUtils.formatToServer(mStartCalendar);
        request.timeTo = DataUtils.formatToServer(mEndCalendar);
        request.statusId = statusId;

        // The summary row appears when any filter is set. A missing date is shown with
        // formatTime's placeholder, and a missing member name as blank.
        if (TextUtils.isEmpty(mMemberVO.artisanId) && mStartCalendar == null && mEndCalendar == null) {
            mBinding.filterResult.setVisibility(View.GONE);
        } else {
            mBinding.filterResult.setVisibility(View.VISIBLE);
            mBinding.confirmName.setText("队员：" + (TextUtils.isEmpty(mMemberVO.artisanName) ? "" : mMemberVO.artisanName));
            mBinding.confirmTime.setText("时间：" + formatTime(mStartCalendar) + " - " + formatTime(mEndCalendar));
            mBinding.filterResult.setVisibility(View.VISIBLE);
        }

        RetrofitManager.getInstance().create(OrderService.class).searchHistoryOrders(request).enqueue(new ServiceCallBack<OrderListResponse>() {
            @Override
            public void success(OrderListResponse response) {
                // The spinner is stopped before the null check, so an empty response does not
                // leave it running.
                mBinding.refreshLayout.setRefreshing(false);
                if (response == null) {
                    return;
                }
                mTotalNumbers = response.recordNumber;
                mOrderAdapter.setData(response.orders);
                // State 1 is the value onLoadMore also sets once everything is loaded. For
                // example, recordNumber 7 with 7 orders gives 1, while recordNumber 25 with 10
                // orders gives 0.
                mOrderAdapter.setLoaderMoreState(response.orders.size() >= response.recordNumber ? 1 : 0);
                if (listener != null) {
                    listener.onCountChanged(statusId, mTotalNumbers);
                }
            }

            @Override
            public void error(APIError error) {
                mBinding.refreshLayout.setRefreshing(false);
                ToastUtils.toast(error.getMessage());
            }
        });
    }

    /**
     * Formats a date as year-month-day for the summary, and returns a fixed placeholder for null.
     * A new formatter is built on each call.
     */
    public final String formatTime(Calendar calendar) {
        if (calendar == null) {
            return "无";
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(calendar.getTime());
    }

    @Override
    public void onLoadMore() {
        // When the loaded count already reaches the last known total, no request is sent and the
        // state is set to 1.
        if (mOrderAdapter.getDataSize() >= mTotalNumbers) {
            mOrderAdapter.setLoaderMoreState(1);
            return;
        }
        SearchOrderHistoryRequest request = new SearchOrderHistoryRequest();
        // The next page is derived from the rows loaded so far with a page size of 10. For
        // example, 20 loaded orders give 20 / 10 + 1 = 3.
        request.pageNumber = mOrderAdapter.getData().size() / 10 + 1;
        request.pageSize = 10;
        request.artisanId = mMemberVO.artisanId;
        request.timeFrom = DataUtils.formatToServer(mStartCalendar);
        request.timeTo = DataUtils.formatToServer(mEndCalendar);
        request.statusId = statusId;

        RetrofitManager.getInstance().create(OrderService.class).searchHistoryOrders(request).enqueue(new ServiceCallBack<OrderListResponse>() {
            @Override
            public void success(OrderListResponse response) {
                if (response == null) {
                    return;
                }
                mTotalNumbers = response.recordNumber;
                mOrderAdapter.addData(response.orders);
                // Unlike onRefresh, this compares the total after appending. For example, 10 plus
                // 5 new rows against recordNumber 15 gives 1.
                mOrderAdapter.setLoaderMoreState(mOrderAdapter.getData().size() >= response.recordNumber ? 1 : 0);
                if (listener != null) {
                    listener.onCountChanged(statusId, mTotalNumbers);
                }
            }

            @Override
            public void error(APIError error) {
                // On failure the load-more state is left as it was, and only the message is shown.
                ToastUtils.toast(error.getMessage());
            }
        });
    }

    @Override
    public void onItemClicked(Order order) {
        // Opens the order detail screen with the flag set to true.
        OrderDetailActivity.start(getActivity(), order.orderId, true);
    }

    @Override
    public void onCallPhone(Order order) {
        PddCustomerDialHelper.dialCustomer(getContext(), order);
    }

    @Override
    public void showAssignOrderDialog(Order order) {

    }

    @Override
    public void onOrderActionBtnClicked(Order order) {

    }

    @Override
    public void onProductItemClicked(Product product) {
        // A null product is ignored instead of opening an empty detail screen.
        if (product == null) {
            return;
        }
        ProductDetailActivity.Start(getActivity(), product.productId, null, false);
    }

    @Override
    public void onImageClicked(String imageUrl) {
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }

        ImageTools.preview(getActivity(), imageUrl);
    }

    @Override
    public void onArtisanScoreClicked(String artisanScoreOrderId) {
        if (TextUtils.isEmpty(artisanScoreOrderId)) {
            return;
        }
        ArtisanScoreDetailActivity.start(getActivity(), artisanScoreOrderId, true);
    }

    /**
     * Toggles the filter panel between shown and gone.
     */
    public void onFilterViewClicked() {
        if (mBinding.filterView.getVisibility() == View.GONE) {
            mBinding.filterView.setVisibility(View.VISIBLE);
        } else {
            mBinding.filterView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.select_time_begin:
                mStartPicker.show();
                break;
            case R.id.select_time_end:
                mEndPicker.show();
                break;
            case R.id.select_number:
                // Marks the current member in the dialog before it opens.
                mMemberView.setChooseMember(mMemberVO.artisanId);
                mMemberDialog.show();
                break;
            case R.id.clear_btn:
                // Resets all three filters and their labels, reloads page 1 unfiltered, then hides
                // the panel.
                mMemberVO = new MemberVO();
                mStartCalendar = null;
                mEndCalendar = null;
                mBinding.selectNumber.setDesc("请选择队员");
                mBinding.selectTimeBegin.setDesc("请选择开始时间");
                mBinding.selectTimeEnd.setDesc("请选择结束时间");
                onRefresh();
                mBinding.filterView.setVisibility(View.GONE);
                break;
            case R.id.confirm_btn:
                // Applies whatever member and dates were chosen by reloading page 1, then hides
                // the panel.
                onRefresh();
                mBinding.filterView.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }
}
