/*
 * Keeps a cart of selected fittings and shows each one with its name, line price and a quantity
 * selector. A quantity edit in a row goes out through the shared FittingNumChangeEvent, which
 * calls onChange on every registered adapter, this one included, so the cart and any other list
 * stay in step. onChange adds, updates or drops entries by inventoryId, and getTotalNum and
 * getTotalPrice sum the current entries. Stock checks against amount apply until notLimitNum is
 * called.
 */
package com.quavora.artisan.sparepart.apply.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quavora.artisan.sparepart.R$id;
import com.quavora.artisan.sparepart.R$layout;
import com.quavora.artisan.sparepart.net.vo.FittingInfo;
import com.quavora.common.utils.StringUtils;
import com.quavora.common.utils.ToastUtils;
import com.quavora.common.widget.SelectNumView;

import java.util.ArrayList;
import java.util.List;

public class CartAdapter extends RecyclerView.Adapter
        implements FittingNumChangeEvent.FittingNumChangedListener , SelectNumView.OnNumValueChangedListener {

    public List<FittingInfo> mData = new ArrayList<FittingInfo>();
    public FittingNumChangeEvent mEventSender;
    public boolean mNotLimitNum = false;

    /**
     * Registering here means this adapter hears every event on the channel, including the ones it
     * sends itself.
     */
    public CartAdapter(FittingNumChangeEvent event) {
        mEventSender = event;
        mEventSender.register(this);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext())
                .inflate(R$layout.item_text_with_select_num, parent, false);
        return new VH(root);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        VH vh = (VH) holder;
        FittingInfo info = mData.get(position);
        vh.text.setText(info.name);
        // Line price is unit outboundPrice times selectNum, e.g. 12.5 × 2 gives 25.0 before
        // StringUtils.price formats it.
        vh.price.setText(StringUtils.price(info.outboundPrice*info.selectNum,true));
        vh.num.setNumber(info.selectNum);
        vh.num.setListener(this);
        vh.num.setTag(info);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public void onChange(FittingInfo info) {
        // An unknown inventoryId is appended as the same object; a known entry whose stored
        // selectNum is above zero takes the incoming count, and one at zero or below is removed.
        FittingInfo item = getFittingById(info.inventoryId);
        if (item == null) {
            mData.add(info);
            notifyDataSetChanged();
        } else {
            if (item.selectNum > 0) {
                item.selectNum = info.selectNum;
                notifyDataSetChanged();
            } else {
                mData.remove(item);
                notifyDataSetChanged();
            }
        }
    }

    public final FittingInfo getFittingById(String id) {
        for (FittingInfo info : mData) {

            if (TextUtils.equals(info.inventoryId, id)) {
                return info;
            }
        }
        return null;
    }

    @Override
    public void onValueChanged(View view, int value) {
        FittingInfo info = (FittingInfo) view.getTag();
        // Refused when limits apply and the info is missing or value exceeds amount: with amount
        // 5, choosing 6 shows the stock-shortage toast and keeps selectNum, while 5 is stored.
        if (!mNotLimitNum && !(info != null && value <= info.amount)) {
            ToastUtils.toastMiddle("可用库存不足");
        } else {
            info.selectNum = value;
        }
        // The event is sent in both branches, so listeners refresh from the item's selectNum even
        // when the new value was refused.
        mEventSender.sendEvent(info);

    }

    public int getTotalNum() {
        int result = 0;
        for (FittingInfo info : mData) {
            result += info.selectNum;
        }
        return result;
    }

    public double getTotalPrice() {
        double result = 0;
        // Sums outboundPrice × selectNum over every entry, e.g. 12.5×2 + 3.0×4 = 37.0; an empty
        // cart gives 0.
        for (FittingInfo info : mData) {
            result += info.outboundPrice * info.selectNum;
        }
        return result;
    }

    public class VH extends RecyclerView.ViewHolder {
        public TextView text;
        public TextView price;
        public SelectNumView num;

        public VH(View itemView) {
            super(itemView);
            text = itemView.findViewById(R$id.text);
            price = itemView.findViewById(R$id.price);
            num = itemView.findViewById(R$id.num);
        }
    }

    public List<FittingInfo> getData(){
        return mData;
    }

    public void notLimitNum(){
        mNotLimitNum = true;
    }

}
