/*
 * Shows a fixed count of rows inflated from item_text_block, with no data bound to any of them.
 */
package com.quavora.artisan.sparepart.apply.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quavora.artisan.sparepart.R$layout;

public class MenuAdapter extends RecyclerView.Adapter {

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext())
                .inflate(R$layout.item_text_block, parent, false);
        return new VH(root);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast requires the layout's root view to be a TextView, otherwise binding throws
        // ClassCastException; the view is left unchanged.
        TextView textView = (TextView) holder.itemView;
    }

    @Override
    public int getItemCount() {
        // Row count is the constant 100, independent of any data.
        return 100;
    }

    public class VH extends RecyclerView.ViewHolder {

        public VH(View itemView) {
            super(itemView);
        }
    }
}
