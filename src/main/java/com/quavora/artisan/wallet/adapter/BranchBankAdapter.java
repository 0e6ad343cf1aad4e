/*
 * Turns BranchBank items into list rows that show each branch's name. Each row keeps a ViewHolder
 * as its view tag so it can be reused. getView() inflates R.layout.item_branch_bank and ignores
 * the resource id given to the constructor.
 */
package com.quavora.artisan.wallet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.quavora.artisan.R;
import com.quavora.artisan.response.vo.BranchBank;

public class BranchBankAdapter extends ArrayAdapter<BranchBank> {

    /**
     * Kept so getView() can create its LayoutInflater when inflating new rows.
     */
    public Context context;

    public BranchBankAdapter(Context context, int resource) {
        super(context, resource);
        this.context = context;
    }

    public class ViewHolder {
        public TextView nameTextView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a null convertView triggers inflation and the branch_bank_name_tv lookup. A
        // recycled row returns its holder from the tag, and only its text is rebound.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.item_branch_bank, parent, false);
            holder = new ViewHolder();
            holder.nameTextView = (TextView) convertView.findViewById(R.id.branch_bank_name_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The item is read from the ArrayAdapter's backing list at this position, and its name is
        // written into the recycled or new row.
        BranchBank branchBank = getItem(position);

        holder.nameTextView.setText(branchBank.name);
        return convertView;
    }
}
