/*
 * Shows the chosen additional fees as a cart list: each row has a name, a line price and a
 * quantity stepper. The list is kept in step with the fee-type list through the shared
 * AdditionFeeNumChangeEvent. The constructor registers the adapter on that event. A stepper change
 * writes the new count into the row's object and sends that object on the event. Incoming changes
 * arrive through onChange, which adds, updates or removes cart rows by id. getTotalNum and
 * getTotalPrice sum over whatever rows are present at the time they are called.
 */
package com.quavora.artisan.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quavora.artisan.R;
import com.quavora.artisan.adapter.event.AdditionFeeNumChangeEvent;
import com.quavora.artisan.response.vo.AdditionalFeeTypeVO;
import com.quavora.common.utils.StringUtils;
import com.quavora.common.widget.SelectNumView;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * 附加费数量步进器adapter
 */
public class AdditionFeeCartAdapter extends RecyclerView.Adapter implements AdditionFeeNumChangeEvent.NumChangedListener, SelectNumView.OnNumValueChangedListener {
    /**
     * Starts as an empty list, so getItemCount and the totals work before setData is called.
     * setData stores the caller's list itself rather than a copy, so the caller and the adapter
     * share the same list and row objects.
     */
    public ArrayList<AdditionalFeeTypeVO> mData = new ArrayList<>();
    public AdditionFeeNumChangeEvent mEventSender;

    /**
     * 一定要传入一个event用于事件
     *
     * @param event event
     */
    public AdditionFeeCartAdapter(AdditionFeeNumChangeEvent event) {
        this.mEventSender = event;
        // Registering here means the adapter receives events from the moment it is built. Nothing
        // in this class unregisters it.
        event.register(this);
    }


    /**
     * 设置数据
     * @param mData 购物车的数据
     */
    public void setData(ArrayList<AdditionalFeeTypeVO> mData) {
        // A null list is ignored, so the old rows stay in place and no refresh happens.
        if (mData == null) {
            return;
        }
        this.mData = mData;
        notifyDataSetChanged();
    }

    /**
     * 返回当前的所有数据
     * @return 购物车数据
     */
    public ArrayList<AdditionalFeeTypeVO> getData() {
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

        AdditionalFeeTypeVO additionalFeeTypeVO = mData.get(position);
        vh.text.setText(additionalFeeTypeVO.name);
        // The line price is the unit price times the count, e.g. 12.50 × 3 = 37.50. selectedNum
        // must be non-null here; a null basePrice counts as zero.
        BigDecimal basePrice = additionalFeeTypeVO.basePrice == null ? BigDecimal.ZERO : additionalFeeTypeVO.basePrice;
        vh.price.setText(StringUtils.price(basePrice.multiply(new BigDecimal(additionalFeeTypeVO.selectedNum.intValue())), true));

        vh.num.setNumber(additionalFeeTypeVO.selectedNum.intValue());
        vh.num.setListener(this);
        // The tag carries the bound row's object, and onValueChanged reads it back to learn which
        // fee the stepper belongs to. Recycled views get a fresh tag on every bind.
        vh.num.setTag(additionalFeeTypeVO);
    }

    /**
     * Adds up selectedNum over every row, so counts 2 and 3 give 5. Because selectedNum is
     * unboxed, each row must have a non-null count.
     */
    public int getTotalNum() {
        int totalNum = 0;
        for (AdditionalFeeTypeVO vo : mData) {
            totalNum += vo.selectedNum;
        }
        return totalNum;
    }

    /**
     * Sums basePrice × selectedNum per row, with a null price counted as zero. For example,
     * 12.50×2 plus 3.00×1 gives 28.00.
     */
    public BigDecimal getTotalPrice() {
        BigDecimal totalPrice = BigDecimal.ZERO;
        for (AdditionalFeeTypeVO vo : mData) {
            BigDecimal basePrice = vo.basePrice == null ? BigDecimal.ZERO : vo.basePrice;
            totalPrice = totalPrice.add(basePrice.multiply(new BigDecimal(vo.selectedNum)));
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
    public void onChange(AdditionalFeeTypeVO newNum) {
        //先检查下，是否存在
        AdditionalFeeTypeVO old = getVaneInfoById(newNum.id);
        // An unknown id adds the incoming object itself, whatever its count, so the sender and the
        // cart then share that instance. The remove branch only applies to rows that are already
        // present.
        if (old == null) {
            //如果不存在，则新增
            mData.add(newNum);
        } else {
            //如果数量大于0，则更新数量
            if (newNum.selectedNum > 0) {
                old.selectedNum = newNum.selectedNum;
            } else {
                //否则删除
                mData.remove(old);
            }
        }
        // A full refresh is used because the change may insert or delete a row, not just alter
        // one.
        notifyDataSetChanged();
    }

    /**
     * 根据id找到购物车内的对象
     *
     * @param buyNo id
     * @return AdditionalFeeTypeVO
     */
    public final AdditionalFeeTypeVO getVaneInfoById(Long buyNo) {
        // Linear scan that returns the first row whose id equals buyNo, or null. buyNo must be
        // non-null because equals is called on it.
        for (AdditionalFeeTypeVO info : mData) {
            if (buyNo.equals(info.id)) {
                return info;
            }
        }
        return null;
    }


    @Override
    public void onValueChanged(View view, int num) {
        AdditionalFeeTypeVO info = (AdditionalFeeTypeVO) view.getTag();
        if (info != null) {
            // The count is written into the shared object in place, so any other list holding the
            // same instance sees it at once.
            info.selectedNum = num;
        }
        //发出数量变化事件，用于同步购物车的数量
        mEventSender.sendEvent(info);
    }

    /**
     * Caches the name, price and stepper views of one inflated item_cart row, so they are looked
     * up only once per view.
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
