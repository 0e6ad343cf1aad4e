/*
 * Shows waiting-to-serve orders for four consecutive days, three time bands per day, optionally
 * for the artisan in the member argument. onViewCreated builds twelve time intervals from the
 * server date, then requests the orders; setData puts each order into the cell whose interval
 * holds its appointment midpoint and writes a per-day total into each day header. Tapping an order
 * opens its detail page; a request error or the close button removes the fragment.
 */
package com.quavora.artisan.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.quavora.artisan.R;
import com.quavora.artisan.net.OrderService;
import com.quavora.artisan.response.SearchWaitingServeOrderResponse;
import com.quavora.artisan.response.vo.MemberVO;
import com.quavora.artisan.response.vo.WaitingServeOrderVO;
import com.quavora.artisan.ui.activity.OrderDetailActivity;
import com.quavora.common.net.APIError;
import com.quavora.common.net.RetrofitManager;
import com.quavora.common.net.bus.ServiceCallBack;
import com.quavora.common.utils.CollectionUtils;
import com.quavora.common.utils.ToastUtils;
import com.quavora.common.view.CalendarUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class OrderCalendarFragment extends Fragment implements View.OnClickListener {
    public TextView mTitleView;
    /**
     * Twelve intervals in day order; index i matches the cell container tagged String.valueOf(i).
     */
    public List<TimeInvl> mTimeInvls;
    public View mRootView;
    /**
     * Running total for the current day inside setData, reset after every third interval.
     */
    public int mOrderDayNum = 0;
    public boolean mNormalView;
    /**
     * Static, so it is shared across instances: a member set by an earlier instance is still used
     * for artisanId when a later one has no KEY_MEMBER argument.
     */
    public static MemberVO mMemberVO;


    public static OrderCalendarFragment newInstance(MemberVO memberVO) {
        OrderCalendarFragment fragment = new OrderCalendarFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY_MEMBER", memberVO);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onClick(View v) {
        // The tag is the orderId that dealCell set; views without a tag are ignored.
        String tag = (String) v.getTag();
        if (tag != null) {
            OrderDetailActivity.start(getContext(), tag, false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mRootView = inflater.inflate(R.layout.choose_order_layout, null);
        mTitleView = mRootView.findViewById(R.id.title);
        return mRootView;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTimeInvls = new ArrayList<>();
        Calendar calendar = CalendarUtils.getCurServerDate();
        if (getArguments() != null) {
            if (getArguments().containsKey("KEY_MEMBER")) {
                // The title line is set only when a member was passed.
                mMemberVO = (MemberVO) getArguments().getSerializable("KEY_MEMBER");
                mTitleView.setText(mMemberVO.artisanName + "的待上门工单\n");
            }
        }

        // Each day is split into [0h, 12h), [12h, 18h) and [18h, next day) from the calendar's
        // current value, with ends stored inclusive as next start minus 1 ms.
        for (int i = 0; i < 4; i++) {
            TimeInvl invl = new TimeInvl();
            invl.begin = calendar.getTimeInMillis();
            // For example, begin T gives end T + 43,199,999 ms, one millisecond before the second
            // band starts at T + 43,200,000.
            invl.end = calendar.getTimeInMillis() + 12 * 60 * 60 * 1000 - 1;
            mTimeInvls.add(invl);

            invl = new TimeInvl();
            invl.begin = calendar.getTimeInMillis() + 12 * 60 * 60 * 1000;
            invl.end = calendar.getTimeInMillis() + 18 * 60 * 60 * 1000 - 1;
            mTimeInvls.add(invl);

            invl = new TimeInvl();
            invl.begin = calendar.getTimeInMillis() + 18 * 60 * 60 * 1000;
            // The calendar moves forward one day before the third band's end is taken, which also
            // makes that day the start of the next loop pass.
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            invl.end = calendar.getTimeInMillis() - 1;
            mTimeInvls.add(invl);
        }
        mRootView.findViewById(R.id.title_close_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closePage();
            }
        });
        String artisanId = mMemberVO != null ? mMemberVO.artisanId : null;
        RetrofitManager.getInstance().create(OrderService.class)
                .getWaitingServeOrder(artisanId).enqueue(new ServiceCallBack<SearchWaitingServeOrderResponse>() {
            @Override
            public void success(SearchWaitingServeOrderResponse result) {
                // A reply that arrives after detachment is dropped so that it does not touch
                // views.
                if (isDetached()) {
                    return;
                }
                setData(result.orders);
            }

            @Override
            public void error(APIError error) {
                ToastUtils.toastMiddle(error.message);
                // A failed load shows the message and then closes the page.
                closePage();
            }
        });
        // mNormalView is read only here, so setNormalView must be called before the view is
        // created.
        if (mNormalView) {
            mRootView.setBackgroundColor(Color.WHITE);
            mRootView.findViewById(R.id.title_container).setVisibility(View.GONE);
        }
    }

    public void closePage() {
        // If the fragment is no longer attached, there is no fragment manager to remove it from,
        // so it returns early.
        if (getActivity() == null) {
            return;
        }
        FragmentTransaction transaction = getActivity().getSupportFragmentManager()
                .beginTransaction();
        transaction.remove(this);
        transaction.commitAllowingStateLoss();
    }

    public void setData(List<WaitingServeOrderVO> orders) {
        String[] dayTitle = {"今天(%d)", "明天(%d)", "后天(%d)", "第四天(%d)"};
        List<WaitingServeOrderVO> launchs = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            // If a cell tag is missing, the loop continues and neither that cell nor its day
            // header is updated at that index.
            LinearLayout cellContainer = mRootView.findViewWithTag(String.valueOf(i));
            if (cellContainer == null) {
                continue;
            }
            List<WaitingServeOrderVO> order = getOrder(mTimeInvls.get(i), orders);
            dealCell(cellContainer, order);
            //统计当天的工单数量
            mOrderDayNum += order.size();
            // Every third interval closes a day: i = 2, 5, 8 and 11 update headers tagged 100 to
            // 103 with that day's total.
            if ((i + 1) % 3 == 0) {
                int dayIndex = i / 3;
                TextView pivot = mRootView.findViewWithTag(String.valueOf(dayIndex + 100));
                pivot.setText(String.format(dayTitle[dayIndex], mOrderDayNum));
                mOrderDayNum = 0;
            }
        }
    }

    public List<WaitingServeOrderVO> getOrder(TimeInvl invl, List<WaitingServeOrderVO> orders) {
        List<WaitingServeOrderVO> returnOrders = new ArrayList<>();
        //中间时间段
        for (WaitingServeOrderVO order : orders) {
            // An order is placed by the midpoint of its appointment. For example, an appointment
            // from 10h to 14h past the day's start has its midpoint at 12h, so it falls in the
            // second band, not the first.
            long date = (order.appointmentTimeBegin + order.appointmentTimeEnd) / 2;
            if (invl.begin <= date && date <= invl.end) {
                returnOrders.add(order);
            }
        }
        return returnOrders;
    }

    public void dealCell(LinearLayout cellContainer, List<WaitingServeOrderVO> orders) {
        if (getContext() == null) {
            return;
        }
        // Old order views are removed first, so calling setData again does not duplicate entries.
        cellContainer.removeAllViews();
        if (CollectionUtils.isEmpty(orders)) {
            return;
        }
        for (WaitingServeOrderVO order : orders) {
            TextView orderView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.order_text_item, cellContainer, false);
            // %tR prints the appointment start as 24-hour HH:MM; the orderId tag is what onClick
            // opens.
            orderView.setText(String.format("%tR", new Date(order.appointmentTimeBegin)));
            orderView.setTag(order.orderId);
            orderView.setOnClickListener(this);
            cellContainer.addView(orderView);
        }
    }

    public class TimeInvl {
        public long begin;
        public long end;
    }

    public void setNormalView(boolean isNormal) {
        mNormalView = isNormal;
    }
}
