/*
 * Lists the available additional fee types. Each row shows a name, the unit price followed by a
 * price description, an optional description, a customer-pays tip and a quantity stepper. Counts
 * are shared with the cart through the AdditionFeeNumChangeEvent passed to the constructor. A
 * stepper change writes the count into the item and sends it on the event. An incoming onChange
 * finds the item by id and refreshes only that row. Unlike a cart, this list never adds or removes
 * rows. mData stays null until setData, and getItemCount and getIndexById treat that as empty.
 */
package com.quavora.artisan.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.quavora.artisan.R;
import com.quavora.artisan.adapter.event.AdditionFeeNumChangeEvent;
import com.quavora.artisan.response.vo.AdditionalFeeTypeVO;
import com.quavora.common.utils.StringUtils;
import com.quavora.common.widget.SelectNumView;

import java.math.BigDecimal;
import java.util.List;
import java.util.Locale;

/**
 * 附加费数量步进器adapter
 * <pre>使用{@link AdditionFeeNumChangeEvent}实现adapter和购物车之间的事件交互</pre>
 */
public class AdditionFeeTypeAdapter extends RecyclerView.Adapter implements AdditionFeeNumChangeEvent.NumChangedListener, SelectNumView.OnNumValueChangedListener {
    /**
     * Holds the caller's list itself, not a copy, so items changed here are the caller's objects.
     */
    public List<AdditionalFeeTypeVO> mData;
    public AdditionFeeNumChangeEvent mEvent;

    /**
     * 传入一个事件对象，用于事件交互
     *
     * @param event 事件对象
     */
    public AdditionFeeTypeAdapter(AdditionFeeNumChangeEvent event) {
        this.mEvent = event;
        event.register(this);
    }


    public void setData(List<AdditionalFeeTypeVO> mData) {
        // A null list is ignored, which keeps the current rows.
        if (mData == null) {
            return;
        }
        this.mData = mData;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_addition_fee_type, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        VH vh = (VH) holder;

        AdditionalFeeTypeVO info = mData.get(position);
        vh.title.setText(info.name);
        BigDecimal basePrice = info.basePrice;
        if (basePrice == null) {
            basePrice = BigDecimal.ZERO;
        }
        // The price text is the formatted base price immediately followed by the price
        // description. A null price is shown as zero and a null description as nothing, so a price
        // with no description shows only the number.
        vh.price.setText(String.format(Locale.CHINA, "%s%s", StringUtils.price(basePrice), info.priceDescription == null ? "" : info.priceDescription));

        //如果描述为空，则不显示描述信息
        if (TextUtils.isEmpty(info.description)) {
            vh.desc.setVisibility(View.GONE);
            // Rows are recycled, so the listener must be cleared here. Otherwise a reused view
            // would still open the dialog of the item it showed before.
            vh.desc.setOnClickListener(null);
        } else {
            vh.desc.setVisibility(View.VISIBLE);
            vh.desc.setText(info.description);
            // Tapping the description opens a dialog with its full text. The dialog text is read
            // from the info bound to this row.
            vh.desc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new AlertDialog.Builder(v.getContext())
                            .setTitle("附加费说明")
                            .setMessage(info.description)
                            .setPositiveButton("知道了", null)
                            .show();
                }
            });
        }
        // The tip is visible only when isCustomerPayChannel accepts the item.
        vh.customerPayTip.setVisibility(isCustomerPayChannel(info) ? View.VISIBLE : View.GONE);
        // A null count is shown as 0, so items that nobody has picked yet still bind without
        // error.
        vh.num.setNumber(info.selectedNum == null ? 0 : info.selectedNum);
        // The tag links the stepper back to its item for onValueChanged.
        vh.num.setTag(info);
        vh.num.setListener(this);
    }


    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }


    @Override
    public void onValueChanged(View view, int num) {
        AdditionalFeeTypeVO info = (AdditionalFeeTypeVO) view.getTag();
        if (info != null) {
            // The event is sent only when the view carries an item, so a view without a tag
            // changes nothing.
            info.selectedNum = num;
            //发出数量变化事件，用于同步购物车的数量
            mEvent.sendEvent(info);
        }
    }


    /**
     * 如果购物车内的数量发生变化，这里也要同步变化。
     *
     * @param newNum newNum
     */
    @Override
    public void onChange(AdditionalFeeTypeVO newNum) {
        //如果是修改的新的数量，则找到这个更新的对象，
        int index = getIndexById(newNum.id);
        // A result of -1 means the id is not in this list, and the event is dropped. Only the
        // count is copied; the list keeps its own object.
        if (index != -1) {
            mData.get(index).selectedNum = newNum.selectedNum;
            //只刷新了数量，使用一个不包含图片的刷新
            notifyItemChanged(index, "UPDATE_ITEM_WITHOUT_PIC");
        }
    }

    /**
     * 寻找指定id的下标
     *
     * @param buyNo id
     * @return 下标
     */
    public final int getIndexById(Long buyNo) {
        // A null list returns -1, like an id that is not found. buyNo must be non-null because
        // equals is called on it.
        if (mData == null) {
            return -1;
        }
        for (int i = 0; i < mData.size(); i++) {
            AdditionalFeeTypeVO info = mData.get(i);
            if (buyNo.equals(info.id)) {
                return i;
            }
        }
        return -1;
    }


    /**
     * 判断支付渠道是否为消费者支付
     *
     * @param additionalFeeType 附加费类型
     * @return true or false
     */
    public final boolean isCustomerPayChannel(AdditionalFeeTypeVO additionalFeeType) {
        if (additionalFeeType == null) {
            return false;
        }
        // payChannel is used when it is non-empty; otherwise paymentChannel is used. The
        // comparison ignores case. For example, payChannel "" with paymentChannel "customer"
        // returns true.
        String paymentChannel = !TextUtils.isEmpty(additionalFeeType.payChannel) ? additionalFeeType.payChannel : additionalFeeType.paymentChannel;
        return paymentChannel != null && "CUSTOMER".equalsIgnoreCase(paymentChannel);
    }

    /**
     * Caches the five views of one item_addition_fee_type row, which are looked up once when the
     * view is inflated.
     */
    public class VH extends RecyclerView.ViewHolder {

        public TextView title;
        public TextView desc;
        public TextView price;
        public TextView customerPayTip;
        public SelectNumView num;

        public VH(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            desc = itemView.findViewById(R.id.desc);
            price = itemView.findViewById(R.id.price);
            customerPayTip = itemView.findViewById(R.id.customer_pay_tip);
            num = itemView.findViewById(R.id.num);
        }
    }
}
