/*
 * Shows a scrollable list of VaneInfo products, each with picture, name, instruction, price,
 * free-shipping and cash-back labels and a quantity picker. A picker change is written into the
 * bound item and broadcast through the VaneNumChangeEvent given to the constructor. Every
 * registered listener, this adapter included, then receives it in onChange. onChange finds the row
 * by id, copies selectNum and rebinds only that row with a payload, so the picture is not
 * reloaded. Rows appear only after setData supplies a list.
 */
package com.quavora.artisan.ui.activity.vane.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quavora.artisan.R;
import com.quavora.artisan.response.vane.vo.VaneInfo;
import com.quavora.common.utils.CollectionUtils;
import com.quavora.common.utils.ImageTools;
import com.quavora.common.utils.StringUtils;
import com.quavora.common.widget.SelectNumView;

import java.util.List;

public class VaneAdapter extends RecyclerView.Adapter implements VaneNumChangeEvent.VaneNumChangedListener, SelectNumView.OnNumValueChangedListener {
    /**
     * Held by reference, not copied; null until setData gets a non-null list, and getItemCount
     * reports 0 until then.
     */
    public List<VaneInfo> mData;
    /**
     * Taken from the parent in onCreateViewHolder and used later by the picture click to open the
     * preview.
     */
    public Context mCtx;
    public VaneNumChangeEvent mEvent;

    public VaneAdapter(VaneNumChangeEvent event) {
        mEvent = event;
        // Registering here means this adapter also hears its own broadcasts from onValueChanged,
        // which is how its own row gets refreshed after a picker change.
        mEvent.register(this);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mCtx = parent.getContext();
        View view = LayoutInflater.from(mCtx).inflate(R.layout.item_price_select, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder(holder, position, null);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder h, int position, List payloads) {
        VH holder = (VH) h;
        VaneInfo item = mData.get(position);
        // Only a full bind loads the picture; onChange rebinds with the payload
        // UPDATE_ITEM_WITHOUT_PIC, so a quantity change leaves the image as it is.
        if (CollectionUtils.isEmpty(payloads)){
            Glide.with(holder.img).load(item.picUrl).into(holder.img);
        }
        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageTools.preview(mCtx, item.picUrl);
            }
        });

        holder.title.setVisibility(TextUtils.isEmpty(item.name) ? View.GONE : View.VISIBLE);
        holder.desc.setVisibility(TextUtils.isEmpty(item.instruction) ? View.GONE : View.VISIBLE);

        holder.title.setText(item.name);
        holder.desc.setText(item.instruction);
        holder.price.setText(StringUtils.price(item.price, true));
        holder.num.setNumber(item.selectNum);
        // Tag and listener are set on every bind because holders are recycled; the tag is how
        // onValueChanged knows which item the picker belongs to.
        holder.num.setTag(item);
        holder.num.setListener(this);
        holder.freeExpress.setVisibility(item.freeExpress ? View.VISIBLE : View.GONE);
        // The cash-back line shows only for a positive refundAmount; zero or negative hides it.
        if (item.refundAmount > 0) {
            holder.returnMoney.setVisibility(View.VISIBLE);
            holder.returnMoney.setText("返现" + StringUtils.price(item.refundAmount) + "元");
        } else {
            holder.returnMoney.setVisibility(View.GONE);
        }
    }


    public class VH extends RecyclerView.ViewHolder {
        public ImageView img;
        public TextView title;
        public TextView desc;
        public TextView freeExpress;
        public TextView price;
        public TextView returnMoney;
        public SelectNumView num;

        public VH(@NonNull View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img);
            title = itemView.findViewById(R.id.title);
            desc = itemView.findViewById(R.id.desc);
            freeExpress = itemView.findViewById(R.id.freeExpress);
            price = itemView.findViewById(R.id.price);
            returnMoney = itemView.findViewById(R.id.returnMoneyTv);
            num = itemView.findViewById(R.id.num);
        }
    }

    /**
     * A null list is ignored and the previous data stays; otherwise the whole list is redrawn.
     */
    public void setData(List<VaneInfo> data) {
        if (data == null) {
            return;
        }
        this.mData = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public void onChange(VaneInfo info) {
        // Matching is by id rather than by object, and an id not in this list is ignored.
        int i = getIndexById(info.id);
        if (i == -1) {
            return;
        }
        VaneInfo item = mData.get(i);
        item.selectNum = info.selectNum;

        notifyItemChanged(i, "UPDATE_ITEM_WITHOUT_PIC");
    }

    /**
     * Linear scan returning the first index whose id matches, or -1 when none does or no data is
     * set; TextUtils.equals lets a null id match a null id.
     */
    public final int getIndexById(String id) {
        if (mData != null) {
            for (int i = 0; i < mData.size(); i++) {
                if (TextUtils.equals(id, mData.get(i).id)) {
                    return i;
                }
            }
        }

        return -1;
    }

    @Override
    public void onValueChanged(View view, int number) {
        // The item comes from the tag set in onBindViewHolder; without it nothing is changed or
        // sent.
        VaneInfo item = (VaneInfo) view.getTag();
        if (item != null) {
            item.selectNum = number;
            //通知其他VH更新
            mEvent.sendEvent(item);
        }
    }
}
