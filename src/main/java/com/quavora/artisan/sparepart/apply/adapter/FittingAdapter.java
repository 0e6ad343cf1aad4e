/*
 * Lists fittings under sticky category headers, each row showing picture, name, specification,
 * price, remaining stock, a borrowed marker and a quantity selector. setData sorts the incoming
 * list and redraws it. A quantity edit is checked against stock, stored on the item and broadcast
 * through FittingNumChangeEvent, and the onChange callback then refreshes the matching row by
 * inventoryId. Partial refreshes carry the UPDATE_ITEM_WITHOUT_PIC payload, so only text and
 * counts rebind and the picture is not loaded again.
 */
package com.quavora.artisan.sparepart.apply.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quavora.artisan.sparepart.R$id;
import com.quavora.artisan.sparepart.R$layout;
import com.quavora.artisan.sparepart.net.vo.FittingInfo;
import com.quavora.artisan.sparepart.ui.StickyDecoration;
import com.quavora.artisan.sparepart.ui.listener.GroupListener;
import com.quavora.artisan.sparepart.utils.FittingCateSortComparetor;
import com.quavora.common.utils.StyleUtils;
import com.quavora.common.utils.ToastUtils;
import com.quavora.common.widget.SelectNumView;

import java.util.Collections;
import java.util.List;

public class FittingAdapter extends RecyclerView.Adapter
        implements GroupListener, FittingNumChangeEvent.FittingNumChangedListener,SelectNumView.OnNumValueChangedListener {

    public List<FittingInfo> mData;
    public StickyDecoration mDecoration = null;
    public FittingNumChangeEvent mEventSender;
    public boolean mPriceT;//为true时显示sellPrice，否则显示outboundPrice
    public boolean mNotLimitNum = false;

    /**
     * Registers with the event channel, then builds the header decoration with this adapter as its
     * GroupListener; header height is 24 dp and text size 15 dp, both converted to pixels.
     */
    public FittingAdapter(FittingNumChangeEvent event, boolean t) {
        mEventSender = event;
        mPriceT = t;
        mEventSender.register(this);
        StickyDecoration.Builder builder = StickyDecoration.Builder.init(this);
        builder.setGroupTextColor(Color.parseColor("#a2a2a2"));
        builder.setGroupBackground(Color.parseColor("#dfdfdf"));
        builder.setGroupHeight(StyleUtils.dp2px(24));
        builder.setGroupTextSize(StyleUtils.dp2px(15));
        builder.setDivideHeight(1);
        mDecoration = builder.build();
    }

    public RecyclerView.ItemDecoration getStickyHeader() {
        return mDecoration;
    }

    @Override
    public String getGroupName(int position) {
        // Header text for a position is that item's secondCategoryName.
        return mData.get(position).secondCategoryName;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R$layout.item_fitting_select_num, parent, false);
        return new VH(root);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A full bind passes null payloads, which lets the picture load as well.
        onBindViewHolder(holder,position, null);
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, List payloads) {

        VH vh = (VH) holder;
        FittingInfo info = mData.get(position);

        // Any non-empty payload, as sent by onChange and onValueChanged, skips the Glide load so
        // the image already shown stays.
        if (payloads == null || payloads.isEmpty()) {
            Glide.with(vh.img).load(info.picUrl).into(vh.img);
        }
        vh.title.setText(info.name);

        if (mPriceT){
            vh.price.setText(String.valueOf(info.sellPrice));
        }else {
            vh.price.setText(String.valueOf(info.outboundPrice));
        }

        // With limits off the stock line is INVISIBLE rather than GONE, so it still takes its
        // space in the row.
        if(mNotLimitNum){
            vh.totalNum.setVisibility(View.INVISIBLE);
        }else {
            vh.totalNum.setVisibility(View.VISIBLE);
            vh.totalNum.setText("剩余数量：" + info.amount);
        }
        vh.desc.setText(info.specification);
        vh.num.setNumber(info.selectNum);
        vh.num.setTag(info);
        vh.num.setListener(this);
        vh.borrowView.setVisibility(info.borrowedSpareParts?View.VISIBLE:View.GONE);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public void setData(List<FittingInfo> data) {
        if (data == null) {
            return;
        }
        mData = data;
        // mData is the caller's own list, so the sort reorders it in place; a null argument
        // returns early and keeps the previous data.
        Collections.sort(mData, new FittingCateSortComparetor());
        notifyDataSetChanged();

    }

    @Override
    public void onChange(FittingInfo info) {
        // Only items already listed are updated; an id not found in mData is ignored, whereas the
        // cart would append it.
        int index = getIndexById(info.inventoryId);
        if (index != -1) {
            mData.get(index).selectNum = info.selectNum;
            notifyItemChanged(index,"UPDATE_ITEM_WITHOUT_PIC");
        }

    }

    public final int getIndexById(String id) {
        if(mData != null){
            for (int i = 0; i < mData.size(); i++) {
                if (TextUtils.equals(id, mData.get(i).inventoryId)) {
                    return i;
                }
            }
        }
        return -1;
    }

    @Override
    public void onValueChanged(View view, int value) {
        FittingInfo info = (FittingInfo) view.getTag();
        // Same stock rule as the cart: with amount 5, choosing 6 is refused, the row is rebound so
        // the selector shows the stored selectNum again, and no event is sent.
        if (!mNotLimitNum && !(info != null && value <= info.amount)) {
            ToastUtils.toastMiddle("可用库存不足");
            if(info != null) {
                notifyItemChanged(getIndexById(info.inventoryId),"UPDATE_ITEM_WITHOUT_PIC");
            }
        } else {
            info.selectNum = value;
            // Because this adapter is registered too, the event also comes back through onChange
            // here and refreshes this row without reloading its picture.
            mEventSender.sendEvent(info);
        }


    }

    public class VH extends RecyclerView.ViewHolder {
        public ImageView img;
        public TextView title;
        public TextView desc;
        public TextView totalNum;
        public TextView price;
        public SelectNumView num;
        public TextView borrowView;
        public VH(View itemView) {
            super(itemView);
            img = itemView.findViewById(R$id.img);
            title = itemView.findViewById(R$id.title);
            desc = itemView.findViewById(R$id.desc);
            totalNum = itemView.findViewById(R$id.total_num);
            price = itemView.findViewById(R$id.price);
            num = itemView.findViewById(R$id.num);
            borrowView = itemView.findViewById(R$id.borrow_tv);
        }
    }

    public void notLimitNum(){
        mNotLimitNum = true;
    }

}
