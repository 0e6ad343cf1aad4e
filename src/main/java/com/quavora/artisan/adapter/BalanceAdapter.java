/*
 * Renders wallet balance records in a RecyclerView, one row per Balance taken from the inherited
 * data list. Each bind rebuilds the row text from the record and resets colour, arrow and click
 * state, so recycled rows never keep values from an earlier record. Only withdrawal rows are
 * clickable: onClick reads the Balance stored in the row's tag and opens the withdrawal record
 * screen for it.
 */
package com.quavora.artisan.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavora.artisan.R;
import com.quavora.artisan.response.vo.Balance;
import com.quavora.artisan.ui.activity.wallet.WithdrawRecordActivity;

import java.util.List;
import java.util.Locale;

public class BalanceAdapter extends BaseAdapter<Balance, BalanceAdapter.BalanceViewHolder> implements View.OnClickListener {
    private Context context;

    public BalanceAdapter(List<Balance> data, Context context) {
        super(data, context);
        this.context = context;
    }

    @Override
    public BalanceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_balance, parent, false);
        return new BalanceViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(BalanceViewHolder holder, int position) {
        Balance balance = getItem(position);
        holder.typeTextView.setText(balance.descriptionName);
        // The work order number is appended only when orderId is non-empty; for orderId "A1" the
        // type text ends with "(工单编号：A1)".
        if (!TextUtils.isEmpty(balance.orderId)) {
            holder.typeTextView.append("(工单编号：");
            holder.typeTextView.append(balance.orderId);
            holder.typeTextView.append(")");
        }
        holder.typeTwoTV.setText("[" + balance.typeName + "]");
        holder.timeTextView.setText(balance.createTime);
        holder.balanceTextView.setText("余额:" + String.format("%.2f", balance.balance));
        // The arrow and the red colour are reset on every bind because holders are reused, and the
        // withdrawal and outgoing branches below override them.
        holder.arrowIcon.setVisibility(View.GONE);
        holder.amountTextView.setTextColor(Color.parseColor("#ff3819"));
        // Locale.US keeps the decimal point a dot, and a positive amount gains a plus sign, so 15
        // becomes "+15.00", while a negative amount keeps its own minus.
        String balanceStr = String.format(Locale.US, "%.2f", balance.amount);
        if (balance.amount.doubleValue() > 0.0) {
            balanceStr = "+" + balanceStr;
        }
        holder.amountTextView.setText(balanceStr);
        // typeCode must not be null here. Withdrawal rows also show their status after the type
        // text and carry the record in the tag for onClick.
        if (balance.typeCode.equals("WITHDRAW")) {
            holder.typeTextView.append("(" + balance.statusName + ")");
            holder.arrowIcon.setVisibility(View.VISIBLE);
            holder.itemView.setTag(balance);
            holder.itemView.setOnClickListener(this);
        } else {
            // Clearing the tag and listener stops a recycled withdrawal row from opening a record;
            // setClickable(false) comes last because setOnClickListener marks the view clickable
            // even when given null.
            holder.itemView.setTag(null);
            holder.itemView.setOnClickListener(null);
            holder.itemView.setClickable(false);
        }
        // Outgoing rows turn grey with a minus sign: any negative amount, or a withdrawal that is
        // applying or succeeded, where statusCode must then be non-null. A negative amount already
        // formats with its minus, so -8 gives "-8.00", while a positive withdrawal of 100 is
        // prefixed to "-100.00".
        if (balance.amount.doubleValue() < 0.0 || balance.typeCode.equals("WITHDRAW") && (balance.statusCode.equals("APPLYING") || balance.statusCode.equals("SUCCEEDED"))) {
            String balanceStrn = String.format(Locale.US, "%.2f", balance.amount);
            if (balance.amount.doubleValue() > 0.0) {
                balanceStrn = "-" + balanceStrn;
            }
            holder.amountTextView.setText(balanceStrn);
            holder.amountTextView.setTextColor(Color.parseColor("#8A000000"));
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onClick(View v) {
        Balance balance = (Balance) v.getTag();
        WithdrawRecordActivity.start(context, balance);
    }

    public class BalanceViewHolder extends RecyclerView.ViewHolder {
        View arrowIcon;
        TextView typeTwoTV;
        TextView amountTextView;
        TextView typeTextView;
        TextView timeTextView;
        TextView balanceTextView;

        public BalanceViewHolder(View itemView) {
            super(itemView);

            arrowIcon = itemView.findViewById(R.id.ic_arrow);
            typeTwoTV = (TextView) itemView.findViewById(R.id.item_balance_type_two);
            amountTextView = (TextView) itemView.findViewById(R.id.item_balance_amount);
            typeTextView = (TextView) itemView.findViewById(R.id.item_balance_type);
            timeTextView = (TextView) itemView.findViewById(R.id.item_balance_time);
            balanceTextView = (TextView) itemView.findViewById(R.id.item_balance_balance);
        }
    }
}
