/*
 * Shows CategoryServing entries as toggle buttons. Each label is the category name directly
 * followed by the serving name. Selection lives in each item's selected flag: a click reports the
 * position to the listener, flips the flag and redraws all rows. getServingList returns the same
 * list, so callers read the current selection from it.
 */
package com.quavora.artisan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavora.artisan.R;
import com.quavora.artisan.response.vo.CategoryServing;

import java.util.List;

public class ServingAdapter extends RecyclerView.Adapter<ServingAdapter.ServingViewHolder> {

    public Context context;

    public OnItemClickListener onItemClickListener;

    public List<CategoryServing> servingList;

    public ServingAdapter(Context context) {
        this.context = context;
    }

    /**
     * Only swaps the list reference and does not notify, so rows show the new items only after
     * something else triggers a redraw.
     */
    public void addItems(List<CategoryServing> servingList) {
        this.servingList = servingList;
    }

    @Override
    public ServingAdapter.ServingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_serving, parent, false);
        ServingAdapter.ServingViewHolder viewHolder = new ServingViewHolder(v, onItemClickListener);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ServingViewHolder holder, final int position) {
        // The two names are joined with no separator, so "A" and "B" show as "AB".
        holder.textView.setText(servingList.get(position).categoryName + servingList.get(position).categoryServingName);
        if (servingList.get(position).selected) {
            holder.styleViewSection(true);
        } else {
            holder.styleViewSection(false);
        }

        // The click handler is attached only when a listener was set before this row was bound.
        // Rows bound earlier get no handler until they are bound again.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener runs before the flag flips, so it sees the old selection. The
                    // position captured at bind time stays valid because every click redraws all
                    // rows.
                    onItemClickListener.onTimeItemClick(holder.itemView, position);
                    servingList.get(position).selected = !servingList.get(position).selected;
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows, which covers the time before addItems is called.
        return (servingList == null) ? 0 : servingList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public List<CategoryServing> getServingList() {
        return servingList;
    }

    public class ServingViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;
        /**
         * Holds the same view as RecyclerView.ViewHolder.itemView, which this field hides.
         */
        public View itemView;

        /**
         * The listener parameter is not stored. Clicks are wired in onBindViewHolder.
         */
        public ServingViewHolder(View itemView, ServingAdapter.OnItemClickListener onItemClickListener) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.btn_serving);
            this.itemView = itemView;
        }

        /**
         * A selected item uses a blue background with white text, and an unselected one uses white
         * with gray text.
         */
        public void styleViewSection(boolean selected) {
            textView.setBackgroundColor(selected ? context.getResources().getColor(R.color.base_blue) : context.getResources().getColor(R.color.white));
            textView.setTextColor(selected ? context.getResources().getColor(R.color.white) : context.getResources().getColor(R.color.gray));
        }
    }

    public interface OnItemClickListener {
        public void onTimeItemClick(View view, int position);
    }
}
