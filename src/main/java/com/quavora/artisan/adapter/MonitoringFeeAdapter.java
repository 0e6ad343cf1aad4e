/*
 * Lists chargeable items grouped under sticky headers, with a number picker on each row. The
 * constructor builds the StickyDecoration with this adapter as its GroupListener, and registers
 * the adapter on the shared MonitoringNumChangeEvent. setData sorts the list by serviceNo, so rows
 * of one group sit next to each other, and getGroupName reports that key for each position. A
 * picker change writes the new count into the row's item and sends the item through the event.
 * onChange, the adapter's listener callback for that event, finds the row by itemNo and rebinds
 * it.
 */
package com.quavora.artisan.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quavora.artisan.R;
import com.quavora.artisan.adapter.event.MonitoringNumChangeEvent;
import com.quavora.artisan.response.vo.HaiKangChargeItemInfo;
import com.quavora.artisan.sparepart.ui.StickyDecoration;
import com.quavora.artisan.sparepart.ui.listener.GroupListener;
import com.quavora.common.utils.StyleUtils;
import com.quavora.common.widget.SelectNumView;

import org.jetbrains.annotations.NotNull;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MonitoringFeeAdapter extends RecyclerView.Adapter implements GroupListener, MonitoringNumChangeEvent.NumChangedListener, SelectNumView.OnNumValueChangedListener {


    public List<HaiKangChargeItemInfo> mData;
    public StickyDecoration mDecoration = null;
    public MonitoringNumChangeEvent mEvent;

    /**
     * The event must be non-null, since register is called on it at once; the adapter stays
     * registered for as long as the event holds it.
     */
    public MonitoringFeeAdapter(MonitoringNumChangeEvent event) {
        StickyDecoration.Builder builder = StickyDecoration.Builder.init(this);
        builder.setGroupTextColor(Color.parseColor("#a2a2a2"));
        builder.setGroupBackground(Color.parseColor("#dfdfdf"));
        builder.setGroupHeight(StyleUtils.dp2px(24));
        builder.setGroupTextSize(StyleUtils.dp2px(15));
        builder.setDivideHeight(1);
        mDecoration = builder.build();

        mEvent = event;
        mEvent.register(this);
    }

    public RecyclerView.ItemDecoration getStickyHeader() {
        return mDecoration;
    }

    /**
     * A null list is ignored, so the previous data stays shown. Collections.sort works in place on
     * the caller's list and is stable, so rows with equal serviceNo keep their incoming order.
     */
    public void setData(List<HaiKangChargeItemInfo> mData) {
        if (mData == null) {
            return;
        }
        this.mData = mData;
        //要自定义比较器，根据字符串是否比较大小来定
        Collections.sort(mData, new CateSortComparator());

        notifyDataSetChanged();
    }

    @NonNull
    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_monitoring, parent, false);
        return new VH(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder holder, int position) {
        VH vh = (VH) holder;
        // The item is stored as the picker's tag so onValueChanged can tell which row's item a
        // change belongs to. For example, a price of 30 with unit pcs shows as "30 pcs".
        HaiKangChargeItemInfo item = mData.get(position);
        vh.title.setText(item.itemName);
        vh.price.setText(item.price + " " + item.unit);
        vh.desc.setText(item.introduce);
        vh.num.setNumber(item.num);
        vh.num.setTag(item);
        vh.num.setListener(this);
    }


    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    //这边要根据item的走向决定输出的字符串一对应的位置的内容是什么，根据对应的内容决定输出的值
    @Override
    public String getGroupName(int position) {
        // Assumes setData has supplied a list and position is within it.
        String groupName = mData.get(position).serviceNo;
        return groupName;
    }


    @Override
    public void onValueChanged(View view, int value) {
        // The picker's value is written straight into the shared item before it is broadcast. A
        // view without an item tag is ignored.
        HaiKangChargeItemInfo item = (HaiKangChargeItemInfo) view.getTag();
        if (item != null) {
            item.num = value;
            mEvent.sendEvent(item);
        }
    }

    @Override
    public void onChange(HaiKangChargeItemInfo item) {
        // Linear search by itemNo; an item not in this list (index -1) is skipped.
        // notifyItemChanged with a payload still ends in the two-argument onBindViewHolder, so the
        // whole row is rebound.
        int index = getIndexById(item.itemNo);
        if (index != -1) {
            mData.get(index).num = item.num;
            notifyItemChanged(index, "UPDATE_ITEM_WITHOUT_PIC");
        }
    }

    /**
     * Returns the first matching position, or -1 when the list is unset or nothing matches;
     * TextUtils.equals counts two nulls as equal.
     */
    public final int getIndexById(String itemNo) {
        if (mData != null) {
            for (int i = 0; i < mData.size(); i++) {
                if (TextUtils.equals(itemNo, mData.get(i).itemNo)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Orders by serviceNo with String.compareTo, which is character by character: "S10" sorts
     * before "S9" because '1' comes before '9'.
     */
    public class CateSortComparator implements Comparator<HaiKangChargeItemInfo> {
        @Override
        public int compare(HaiKangChargeItemInfo o1, HaiKangChargeItemInfo o2) {
            /*
               0：A=B
               1：正值则A>B  即链表中前面比后面 大
               -1：负值则A<B
           */
            return o1.serviceNo.compareTo(o2.serviceNo);
        }

    }


    /**
     * Looks up the row's four views once per inflated item_order layout so binding does not search
     * the tree again.
     */
    public class VH extends RecyclerView.ViewHolder {
        public TextView title, desc, price;
        public SelectNumView num;

        public VH(@NotNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            desc = itemView.findViewById(R.id.desc);
            price = itemView.findViewById(R.id.price);
            num = itemView.findViewById(R.id.num);
        }
    }
}
