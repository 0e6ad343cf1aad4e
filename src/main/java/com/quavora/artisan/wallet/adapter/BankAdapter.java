/*
 * Turns Bank items into list rows that show each bank's name. Each row keeps a ViewHolder as its
 * view tag so it can be reused. getView() inflates R.layout.item_bank no matter which resource id
 * is passed to the constructor.
 */
package com.quavora.artisan.wallet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.quavora.artisan.R;
import com.quavora.artisan.response.vo.Bank;

public class BankAdapter extends ArrayAdapter<Bank> {

    /**
     * Kept so getView() can create its LayoutInflater.
     */
    public Context context;

    public BankAdapter(Context context, int resource) {
        super(context, resource);
        this.context = context;
    }

    public class ViewHolder {
        public TextView nameTextView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and its name view is looked up only once. A recycled convertView
        // already carries its holder in the tag, which avoids calling findViewById on every bind.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.item_bank, parent, false);
            holder = new ViewHolder();
            holder.nameTextView = (TextView) convertView.findViewById(R.id.bank_name_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Items come from the ArrayAdapter's own list, so they must be added through the adapter
        // before they appear.
        Bank bank = getItem(position);

        holder.nameTextView.setText(bank.name);
        return convertView;
    }
}
