/*
 * Plain RecyclerView adapter where each adapter position is the same index in mData, with no
 * header or footer. Subclasses pick the layout per view type in getLayoutId and fill each row in
 * convert, using VH.getView to find and cache child views. setData swaps in a new list and rebinds
 * every row; a null list shows no rows.
 */
package com.quavora.common.base;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class QuickAdapter<T> extends RecyclerView.Adapter<QuickAdapter.VH> {

    public List<T> mData;

    public QuickAdapter(List<T> data) {
        mData = data;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return VH.get(parent, getLayoutId(viewType));
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // The position indexes mData directly, since there are no extra rows before or after the
        // data.
        convert(holder, mData.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public void setData(List<T> data) {
        mData = data;
        notifyDataSetChanged();
    }

    /**
     * 获取数据
     */
    public T getData(int position) {
        return mData.get(position);
    }

    /**
     * 获取数据集合
     */
    public List<T> getDataSet() {
        return mData;
    }

    public abstract int getLayoutId(int viewType);

    public abstract void convert(VH holder, T data, int position);

    public static class VH extends RecyclerView.ViewHolder {

        public View mConvertView;
        public SparseArray<View> mViews;

        public VH(View convertView) {
            super(convertView);
            mConvertView = convertView;
            mViews = new SparseArray<>();
        }

        public static VH get(ViewGroup parent, int layoutId) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(layoutId, parent, false);
            return new VH(itemView);
        }

        @SuppressWarnings("unchecked")
        public <T extends View> T getView(int viewId) {
            // Each id is searched with findViewById once, then served from the cache for as long
            // as this holder is reused.
            View view = mViews.get(viewId);
            if (view == null) {
                view = mConvertView.findViewById(viewId);
                mViews.put(viewId, view);
            }
            return (T) view;
        }

    }

}
