/*
 * Builds a date table in a RecyclerView with 11 columns. The first cell of each row is a label
 * column, the top row holds date titles for today and the next nine days, and the rest are body
 * cells. Each view type is a layout resource id, so getItemViewType chooses the layout and
 * onCreateViewHolder inflates it directly through VH.get. Only header cells are bound with data.
 */
package com.quavora.artisan.fragment;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavora.artisan.R;
import com.quavora.artisan.ui.view.recyclerView.TableItemDecoration;
import com.quavora.artisan.ui.view.recyclerView.TableLayoutManager;

import java.util.Calendar;

public class CalendarFragment extends BaseFragment {

    public View mRootView;
    public RecyclerView mRecView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_calendar, container, false);
        mRecView = mRootView.findViewById(R.id.rec_view);

        TableLayoutManager.Build build = new TableLayoutManager.Build(getContext());
        // Must match the 11 used in getItemViewType, or the labels and headers land in the wrong
        // cells.
        build.setColumnCount(11);
        build.setFixColumnCount(1);
        build.setFixHeader(true);
        build.setWidgetCount(5);
        TableLayoutManager layoutManager = build.build();
        mRecView.setLayoutManager(layoutManager);
        mRecView.addItemDecoration(new TableItemDecoration(getContext()));
        mRecView.setAdapter(new Adapter());
        return mRootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    public static class VH extends RecyclerView.ViewHolder {
        public View mConvertView;
        public SparseArray<View> mViews;

        public VH(View itemView) {
            super(itemView);
            mConvertView = itemView;
            mViews = new SparseArray<>();
        }

        public static VH get(ViewGroup parent, int layoutId) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
            VH viewHolder = new VH(itemView);
            return viewHolder;
        }

        /**
         * Finds a child once and caches it in mViews by id, so rebinding a recycled holder skips
         * findViewById. The cast is unchecked, so callers must request the matching view class.
         */
        public <T extends View> T getView(int viewId) {
            View view = mViews.get(viewId);
            if (view == null) {
                view = mConvertView.findViewById(viewId);
                mViews.put(viewId, view);
            }
            return (T) view;
        }
    }


    public class Adapter extends RecyclerView.Adapter<VH> {

        public String[] mDayTitle = new String[10];

        public Adapter() {
            // MONTH is zero-based, hence the +1, and add(DATE, 1) rolls over month and year ends.
            // Titles are month.day without zero padding.
            Calendar nearTime = Calendar.getInstance();
            for (int i = 0; i < mDayTitle.length; i++) {
                int month  = nearTime.get(Calendar.MONTH) + 1;
                int day = nearTime.get(Calendar.DAY_OF_MONTH);
                mDayTitle[i] = String.format("%s.%s", month, day);
                nearTime.add(Calendar.DATE,1);
            }

        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {

            return VH.get(parent, viewType);
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            // 只有表头行需要设置日期标题
            if (getItemViewType(position) != R.layout.item_order_calendar_column && getItemViewType(position) == R.layout.item_order_calendar_header) {
                TextView title = holder.getView(R.id.title);
                // 表头从第1列开始，对应日期从下标0开始
                if (position > 0 && mDayTitle.length >= position){
                    String time = mDayTitle[position - 1];
                    title.setText(time);
                }

            }
        }

        @Override
        public int getItemViewType(int position) {
            // 首列、表头行、普通格子分别使用不同布局
            int type;
            // Position 0 is both a row start and part of the first row; testing % 11 first gives
            // it the column layout. For example, 25 % 11 = 3 and 25 >= 11, so position 25 is a
            // body cell.
            if (position % 11 == 0) {
                type = R.layout.item_order_calendar_column;
            } else if (position < 11) {
                type = R.layout.item_order_calendar_header;
            } else {
                type = R.layout.item_order_calendar_cell;
            }
            return type;
        }

        @Override
        public int getItemCount() {
            return 170;
        }
    }


}
