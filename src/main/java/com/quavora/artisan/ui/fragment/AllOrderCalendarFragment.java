/*
 * Shows a three-column grid of time slots from SelectOrderTimeView.initData, with one blank cell
 * inserted, and badges each slot with how many waiting-to-serve orders start inside it.
 * afterCreate builds the grid and sends one request, whose reply feeds setData; setData bumps the
 * dot counts on the shared items and refreshes the adapter. Tapping a titled cell hands that
 * slot's start and end to the listener given to setListener, then removes the fragment. If no
 * listener is set, taps do nothing.
 */
package com.quavora.artisan.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavora.artisan.R;
import com.quavora.common.base.BaseFragment;
import com.quavora.artisan.net.OrderService;
import com.quavora.artisan.response.SearchWaitingServeOrderResponse;
import com.quavora.artisan.response.vo.WaitingServeOrderVO;
import com.quavora.artisan.ui.view.DividerGridItemDecoration;
import com.quavora.artisan.ui.view.SelectOrderTimeView;
import com.quavora.common.base.QuickAdapter;
import com.quavora.common.net.APIError;
import com.quavora.common.net.RetrofitManager;
import com.quavora.common.net.bus.ServiceCallBack;
import com.quavora.common.utils.ToastUtils;

import java.util.List;

public class AllOrderCalendarFragment extends BaseFragment {

    public RecyclerView mRecyclerView;
    /**
     * Shared by the adapter and setData: setData changes these items in place, so the adapter
     * shows new counts after notifyDataSetChanged.
     */
    public List<SelectOrderTimeView.TimeItem> mTimeItems;
    public Adapter mAdapter;
    public OnDateClickedListener mListener;

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        mTimeItems = SelectOrderTimeView.initData();
        SelectOrderTimeView.TimeItem item = new SelectOrderTimeView.TimeItem();
        // The inserted item has no title, so setData never counts into it, convert shows no text
        // for it, and onClick ignores it. With three columns, index 2 is the last cell of the
        // first row. initData must return at least two items, or add throws
        // IndexOutOfBoundsException.
        mTimeItems.add(2, item);
        mRecyclerView = mRootView.findViewById(R.id.recycler_view);
        mRootView.findViewById(R.id.title_close_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        DividerGridItemDecoration dividerItemDecoration = new DividerGridItemDecoration(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(dividerItemDecoration);
        mAdapter = new Adapter(mTimeItems);
        mRecyclerView.setAdapter(mAdapter);
        //计算时间轴内订单数量
        RetrofitManager.getInstance().create(OrderService.class)
                .getWaitingServeOrder(null).enqueue(new ServiceCallBack<SearchWaitingServeOrderResponse>() {
            @Override
            public void success(SearchWaitingServeOrderResponse result) {
                // setData iterates result.orders directly, so the reply must carry a non-null
                // list.
                setData(result.orders);
            }

            @Override
            public void error(APIError error) {
                ToastUtils.toastMiddle(error.message);
            }
        });
    }

    /**
     * Each order adds one to the dot of every titled slot whose range [start, end], end inclusive,
     * contains its appointmentTimeBegin. Counts add onto the current values, so a second call
     * counts the same orders again.
     */
    public final void setData(List<WaitingServeOrderVO> orders) {
        for (WaitingServeOrderVO order : orders) {
            for (SelectOrderTimeView.TimeItem item : mTimeItems) {
                if (TextUtils.isEmpty(item.title)) continue;
                if (item.start <= order.appointmentTimeBegin
                        && order.appointmentTimeBegin <= item.end) {
                    item.dot++;
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }


    public class Adapter extends QuickAdapter<SelectOrderTimeView.TimeItem> implements View.OnClickListener {

        public Adapter(List<SelectOrderTimeView.TimeItem> data) {
            super(data);
        }

        @Override
        public int getLayoutId(int viewType) {
            return R.layout.item_time_select;
        }

        @Override
        public void convert(VH holder, SelectOrderTimeView.TimeItem item, int position) {
            TextView textView = holder.getView(R.id.text);
            TextView dotView = holder.getView(R.id.unread_num);
            if (!TextUtils.isEmpty(item.title)) {
                textView.setText(item.title);
            } else {
                // Text is cleared for the blank slot so a recycled view does not keep an earlier
                // title.
                textView.setText(null);
            }
            if (!TextUtils.isEmpty(item.weekDay)) {
                textView.append("(周" + item.weekDay + ")");
            }
            // The tag carries the item to onClick, and the adapter itself is the click listener
            // for every cell.
            holder.itemView.setTag(item);
            holder.itemView.setOnClickListener(this);
            //显示该时间段的工单数量
            if (item.dot <= 0) {
                // A zero count hides the badge, so a recycled view never shows a stale number.
                dotView.setVisibility(View.GONE);
            } else {
                dotView.setText(String.valueOf(item.dot));
                dotView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onClick(View v) {
            if (mListener == null) return;
            if (v.getTag() == null) return;
            SelectOrderTimeView.TimeItem item = (SelectOrderTimeView.TimeItem) v.getTag();
            // Blank cells have no range worth reporting, so they neither notify nor close.
            if (TextUtils.isEmpty(item.title)) return;
            mListener.onDateClicked(item.start, item.end);
            // The fragment closes only after the listener has received the range.
            close();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_all_orders_calendar;
    }


    /**
     * 关闭页面
     */
    public void close() {
        // getActivity() is used without a check, so the fragment must still be attached.
        // commitAllowingStateLoss lets the removal go through even after the activity has saved
        // its state.
        FragmentTransaction transaction = getActivity().getSupportFragmentManager()
                .beginTransaction();
        transaction.remove(this);
        transaction.commitAllowingStateLoss();
    }

    public void setListener(OnDateClickedListener listener) {
        mListener = listener;
    }

    public interface OnDateClickedListener {
        /**
         * start and end are the bounds of the tapped slot, the same ones setData treats as
         * inclusive at both ends.
         */
        void onDateClicked(long start, long end);
    }
}
