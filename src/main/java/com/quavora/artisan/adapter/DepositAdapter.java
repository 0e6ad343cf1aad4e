/*
 * Renders deposit transactions in a RecyclerView, one row per Deposit from the inherited data
 * list. Each bind sets the time, the type name and the remaining deposit, then fills the
 * transaction amount and its colour by transaction type. Colours are looked up through the context
 * field kept on the superclass.
 */
package com.quavora.artisan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavora.artisan.R;
import com.quavora.artisan.response.vo.Deposit;

import java.util.List;

public class DepositAdapter extends BaseAdapter<Deposit, DepositAdapter.DepositViewHolder> {
    public DepositAdapter(List<Deposit> data, Context context) {
        super(data, context);
        // Sets the inherited context field that onBindViewHolder uses for colour lookups.
        this.context = context;
    }

    @Override
    public DepositViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_deposit, parent, false);
        return new DepositViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(DepositViewHolder holder, int position) {
        Deposit deposit = getItem(position);
        holder.timeTextView.setText(deposit.createTime);
        holder.typeTextView.setText(deposit.transactionTypeName);
        // The remaining amount is concatenated without formatting, so it shows however the Deposit
        // field converts to text.
        holder.remainAmountTextView.setText("保证金：" + deposit.depositRemainAmount);
        // transactionTypeCode must not be null. Only RECHARGE (green) and REFUND (red) set the
        // amount text and colour; any other code clears the amount text.
        if (deposit.transactionTypeCode.equals("RECHARGE")) {
            holder.transactionAmountTextView.setText(deposit.depositTransactionAmount);
            holder.transactionAmountTextView.setTextColor(context.getResources().getColor(R.color.green));
        } else if (deposit.transactionTypeCode.equals("REFUND")) {
            holder.transactionAmountTextView.setText(deposit.depositTransactionAmount);
            holder.transactionAmountTextView.setTextColor(context.getResources().getColor(R.color.red));
        } else {
            // Only the text is cleared in this case, and the text colour is left as it was.
            holder.transactionAmountTextView.setText("");
        }
    }

    @Override
    public int getItemCount() {
        // The row count is the size of the inherited data list, which must not be null.
        return data.size();
    }

    public class DepositViewHolder extends RecyclerView.ViewHolder {
        TextView remainAmountTextView;
        TextView timeTextView;
        TextView transactionAmountTextView;
        TextView typeTextView;

        public DepositViewHolder(View itemView) {
            super(itemView);

            remainAmountTextView = (TextView) itemView.findViewById(R.id.item_deposit_remain_amount);
            timeTextView = (TextView) itemView.findViewById(R.id.item_deposit_time);
            transactionAmountTextView = (TextView) itemView.findViewById(R.id.item_deposit_transaction_amount);
            typeTextView = (TextView) itemView.findViewById(R.id.item_deposit_type);
        }
    }
}
