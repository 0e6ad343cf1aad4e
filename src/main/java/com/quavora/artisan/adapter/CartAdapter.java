/*
 * Shows the cart of charge items. Each row has the item text, a line price and a quantity stepper,
 * kept in step with the product list through the shared MonitoringNumChangeEvent. The constructor
 * registers the adapter on that event. A stepper change writes num into the row's item and sends
 * it on the event. Incoming onChange calls add, update or remove rows matched by itemNo.
 * getTotalNum and getTotalPrice summarise the current rows.
 */
package com.quavora.artisan.adapter;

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
import com.quavora.common.utils.StringUtils;
import com.quavora.common.widget.SelectNumView;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * 带有数量步进器的购物车
 * <pre>使用{@link MonitoringNumChangeEvent}来实现事件交互</pre>
 */
public class CartAdapter extends RecyclerView.Adapter implements MonitoringNumChangeEvent.NumChangedListener, SelectNumView.OnNumValueChangedListener {
    /**
     * Starts as an empty list so the totals and the count work before setData. setData stores the
     * caller's list without copying it.
     */
    public ArrayList<HaiKangChargeItemInfo> mData = new ArrayList<>();
    public MonitoringNumChangeEvent mEventSender;

    /**
     * 一定要传入一个event用于事件
     *
     * @param event event
     */
    public CartAdapter(MonitoringNumChangeEvent event) {
        this.mEventSender = event;
        // Registers in the constructor, so events reach the cart from the moment it is built.
        event.register(this);
    }


    /**
     * 设置数据
     *
     * @param mData 购物车的数据
     */
    public void setData(ArrayList<HaiKangChargeItemInfo> mData) {
        // A null list is ignored, and the current rows stay in place.
        if (mData == null) {
            return;
        }
        this.mData = mData;
        notifyDataSetChanged();
    }

    /**
     * 返回当前的所有数据
     *
     * @return 购物车数据
     */
    public ArrayList<HaiKangChargeItemInfo> getData() {
        return mData;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cart, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        VH vh = (VH) holder;

        HaiKangChargeItemInfo info = mData.get(position);
        // Plain string concatenation is used, so a null introduce shows as the text "null" after
        // the dash.
        vh.text.setText(info.itemName + "-" + info.introduce);
        // The line price is the unit price times the count, so 20 × 3 gives 60. price must be
        // non-null.
        vh.price.setText(StringUtils.price(info.price.multiply(new BigDecimal(info.num))));

        vh.num.setNumber(info.num);
        vh.num.setListener(this);
        // The tag carries the bound item back to onValueChanged.
        vh.num.setTag(info);
    }

    /**
     * Adds up num over every row, so counts of 1, 2 and 4 give 7.
     */
    public int getTotalNum() {
        int totalNum = 0;
        for (HaiKangChargeItemInfo info : mData) {
            totalNum += info.num;
        }
        return totalNum;
    }

    /**
     * Sums each item's own getAmount() rather than recomputing the price times the count here.
     */
    public BigDecimal getTotalPrice() {
        BigDecimal totalPrice = BigDecimal.ZERO;
        for (HaiKangChargeItemInfo info : mData) {
            totalPrice = totalPrice.add(info.getAmount());
        }
        return totalPrice;
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }


    /**
     * 如果产品列表选中了一个新的产品，就应该同步修改购物车的数量
     *
     * @param newNum 新的数量
     */
    @Override
    public void onChange(HaiKangChargeItemInfo newNum) {
        //先检查下，是否存在
        HaiKangChargeItemInfo info = getVaneInfoById(newNum.itemNo);
        // An unknown itemNo adds the incoming object itself, whatever its num, so the sender and
        // the cart share that instance.
        if (info == null) {
            //如果不存在，则新增
            mData.add(newNum);
        } else {
            //如果数量大于0，则更新数量
            if (newNum.num > 0) {
                info.num = newNum.num;
            } else {
                //否则删除
                mData.remove(info);
            }
        }
        // A full refresh is used because a row may have been inserted or removed.
        notifyDataSetChanged();
    }

    /**
     * 根据购买号找到购物车内的对象
     *
     * @param buyNo buyNo
     * @return HaiKangChargeItemInfo
     */
    public final HaiKangChargeItemInfo getVaneInfoById(String buyNo) {
        // TextUtils.equals treats two nulls as equal, so a null buyNo matches the first item whose
        // itemNo is also null.
        for (HaiKangChargeItemInfo info : mData) {
            if (TextUtils.equals(info.itemNo, buyNo)) {
                return info;
            }
        }
        return null;
    }


    @Override
    public void onValueChanged(View view, int num) {
        HaiKangChargeItemInfo info = (HaiKangChargeItemInfo) view.getTag();
        if (info != null) {
            // The new count is written straight into the shared item object before it is sent.
            info.num = num;
        }
        //发出数量变化事件，用于同步购物车的数量
        mEventSender.sendEvent(info);
    }

    /**
     * Caches the text, price and stepper views of one item_cart row.
     */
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
}
