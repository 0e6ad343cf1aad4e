/*
 * Lists the cart: each VaneInfo with its name, line total and a quantity picker, plus on-demand
 * totals of count and price. It listens on a VaneNumChangeEvent. onChange adds, updates or removes
 * entries and redraws everything. A picker change here writes the count into the item and
 * broadcasts it.
 */
package com.quavora.artisan.ui.activity.vane.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quavora.artisan.R;
import com.quavora.artisan.response.vane.vo.VaneInfo;
import com.quavora.artisan.sparepart.ui.listener.GroupListener;
import com.quavora.common.utils.StringUtils;
import com.quavora.common.widget.SelectNumView;

import java.util.ArrayList;
import java.util.List;

public class VaneCartAdapter extends RecyclerView.Adapter implements GroupListener, VaneNumChangeEvent.VaneNumChangedListener, SelectNumView.OnNumValueChangedListener {

    /**
     * Starts empty and is changed in place by onChange; getData hands out this same list.
     */
    public List<VaneInfo> mData = new ArrayList<>();

    public VaneNumChangeEvent mEventSender;

    public VaneCartAdapter(VaneNumChangeEvent event) {
        mEventSender = event;
        event.register(this);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vane_shop_cart, parent, false);
        return new VH(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        VH h = (VH) holder;
        VaneInfo itemData = mData.get(position);
        h.text.setText(itemData.name);
        // Line total is unit price times quantity, e.g. 12.5 × 3 = 37.5 before formatting.
        h.price.setText(StringUtils.price(itemData.price * itemData.selectNum, true));
        h.num.setNumber(itemData.selectNum);
        h.num.setListener(this);
        h.num.setTag(itemData);
    }

    public class VH extends RecyclerView.ViewHolder {
        public TextView text;
        public TextView price;
        public SelectNumView num;

        public VH(@NonNull View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.text);
            price = itemView.findViewById(R.id.price);
            num = itemView.findViewById(R.id.num);
        }
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public String getGroupName(int position) {
        // No position has a group name.
        return null;
    }

    public List<VaneInfo> getData() {
        return mData;
    }

    @Override
    public void onValueChanged(View view, int number) {
        VaneInfo item = (VaneInfo) view.getTag();
        if (item != null) {
            item.selectNum = number;
        }
        // The broadcast reaches this adapter's own onChange as well, which redraws the cart.
        mEventSender.sendEvent(item);
    }

    /**
     * Sums selectNum over the cart; an empty cart gives 0.
     */
    public int getTotalNum() {
        int total = 0;
        for (VaneInfo info : mData) {
            total += info.selectNum;
        }
        return total;
    }

    /**
     * Sums price × selectNum, e.g. 9.5 × 2 + 3 × 1 = 22.0; an empty cart gives 0.
     */
    public double getTotalPrice() {
        double price = 0;
        for (VaneInfo info : mData) {
            price += info.price * info.selectNum;
        }
        return price;
    }

    @Override
    public void onChange(VaneInfo info) {
        // An id not yet in the cart is appended as the passed object itself, so the cart can share
        // instances with the sender.
        VaneInfo item = getVaneInfoById(info.id);
        if (item == null) {
            mData.add(info);
        } else if (item.selectNum > 0) {
            // The removal test reads the stored item's count. When that is the same object as
            // info, the sender already set the new count: dropping to 0 removes the entry, while 2
            // → 3 keeps it at 3.
            item.selectNum = info.selectNum;
        } else {
            //数量不大于0时移除item
            mData.remove(item);
        }

        // Adds and removes shift positions, so the whole list is redrawn.
        notifyDataSetChanged();
    }

    /**
     * Linear scan returning the first entry with a matching id, or null.
     */
    public final VaneInfo getVaneInfoById(String id) {
        for (VaneInfo data : mData) {
            if (TextUtils.equals(data.id, id)) {
                return data;
            }
        }
        return null;
    }
}
