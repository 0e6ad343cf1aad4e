/*
 * Renders withdrawal records, one row per Balance: the amount with a yuan sign, the time, the
 * transaction number, the bank with the card tail, the status, and a retry label. Every field is
 * set on each bind, including empty bank text, so reused holders never show a previous record's
 * values. The retry view appears only for the failed statuses.
 */
package com.quavora.artisan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavora.artisan.R;
import com.quavora.artisan.response.vo.Balance;
import com.quavora.artisan.utils.StringUtils;

import java.util.List;

public class BalanceWithdrawAdapter extends BaseAdapter<Balance, BalanceWithdrawAdapter.BalanceWithdrawViewHolder> {
    private Context context;

    public BalanceWithdrawAdapter(List<Balance> data, Context context) {
        super(data, context);
        this.context = context;
    }

    @Override
    public BalanceWithdrawViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_balance_withdraw, parent, false);
        return new BalanceWithdrawViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(BalanceWithdrawViewHolder holder, int position) {
        Balance balance = getItem(position);
        // Formats with two decimals and a ￥ prefix, so 50 becomes "￥50.00".
        holder.amountTextView.setText(String.format("￥%.2f", balance.amount));
        holder.timeTextView.setText(balance.createTime);
        holder.transactionNumberTextView.setText(balance.transactionNumber);
        String bank;
        // When isNotEmpty reports a card number, the bank name is followed by its tail; otherwise
        // the bank text is cleared rather than left over from a reused row.
        if (StringUtils.isNotEmpty(balance.withdrawBankCardNumber)) {
            // Numbers shorter than four characters are shown whole, which also keeps the substring
            // below from starting before index 0.
            if (balance.withdrawBankCardNumber.length() < 4) {
                bank = balance.withdrawBank + "(尾号" + balance.withdrawBankCardNumber + ")";
                holder.bankTextView.setText(bank);
            } else {
                // Keeps the last four characters, so a card number ending "12345678" gives
                // "(尾号5678)".
                String bankCardNumber = balance.withdrawBankCardNumber;
                bank = balance.withdrawBank + "(尾号" + bankCardNumber.substring(balance.withdrawBankCardNumber.length() - 4, balance.withdrawBankCardNumber.length()) + ")";
                holder.bankTextView.setText(bank);
            }
        } else {
            holder.bankTextView.setText("");
        }
        holder.statusTextView.setText(balance.statusName);
        // Putting the constant first in each equals call keeps a null statusCode from throwing and
        // simply hides the retry view; TRANSFER_FAILED and FAILED are the only codes that show it.
        holder.reWithdraw.setVisibility("TRANSFER_FAILED".equals(balance.statusCode)||"FAILED".equals(balance.statusCode) ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class BalanceWithdrawViewHolder extends RecyclerView.ViewHolder {
        TextView amountTextView;
        TextView transactionNumberTextView;
        TextView bankTextView;
        TextView timeTextView;
        TextView statusTextView;
        TextView reWithdraw;

        public BalanceWithdrawViewHolder(View itemView) {
            super(itemView);
            amountTextView = (TextView) itemView.findViewById(R.id.item_balance_withdraw_amount);
            transactionNumberTextView = (TextView) itemView.findViewById(R.id.item_balance_withdraw_transaction_number);
            bankTextView = (TextView) itemView.findViewById(R.id.item_balance_withdraw_bank);
            timeTextView = (TextView) itemView.findViewById(R.id.item_balance_withdraw_time);
            statusTextView = (TextView) itemView.findViewById(R.id.item_balance_withdraw_status);
            reWithdraw = (TextView) itemView.findViewById(R.id.re_withdraw);
        }
    }
}
