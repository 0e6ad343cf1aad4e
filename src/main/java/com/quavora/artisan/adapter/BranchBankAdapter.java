/*
 * Supplies branch bank names to a list-style widget through ArrayAdapter, which holds the
 * BranchBank items itself. getView reuses the recycled row view and the ViewHolder stored in its
 * tag, so findViewById runs only when a new row is inflated.
 */
package com.quavora.artisan.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.quavora.artisan.R;
import com.quavora.artisan.response.vo.BranchBank;

public class BranchBankAdapter extends ArrayAdapter<BranchBank> {
    private Context context;

    public BranchBankAdapter(@NonNull Context context, @LayoutRes int resource) {
        super(context, resource);
        this.context = context;
    }

    @Override
    @NonNull
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means there is no row to reuse, so a new one is inflated and its
        // holder is attached as the tag for later reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_branch_bank, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.nameTextView = (TextView) convertView.findViewById(R.id.item_branch_bank_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        BranchBank bank = getItem(position);
        // Each item must be a non-null BranchBank, and only its name is shown.
        viewHolder.nameTextView.setText(bank.name);
        return convertView;
    }

    class ViewHolder {
        protected TextView nameTextView;
    }

}
