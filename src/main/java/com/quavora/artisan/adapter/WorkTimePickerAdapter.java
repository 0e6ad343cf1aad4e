/*
 * A RecyclerView adapter that lists BaseResource labels as tappable rows and highlights at most
 * one row as selected. addItems swaps in the list reference, and getItemCount reports zero while
 * it is null. A tap calls the registered listener, stores the row's adapter position as the
 * selection and refreshes every row, so bind restyles each row from that one shared field. The
 * constructor and setSelectedPosition can also set the selection, but neither triggers a refresh.
 */
package com.quavora.artisan.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quavora.artisan.R;
import com.quavora.common.net.data.BaseResource;

import java.util.List;

public class WorkTimePickerAdapter extends RecyclerView.Adapter<WorkTimePickerAdapter.TimePickerViewHolder> {
    public List<BaseResource> timeList;

    public OnTimeItemClickListener onTimeItemClickListener;
    /**
     * Null means no row is highlighted; otherwise it is compared against each holder's adapter
     * position during bind.
     */
    public Integer selectedPosition = null;
    public Context context;

    public interface OnTimeItemClickListener {
        void onTimeItemClick(View view, int position);
    }

    public void addItems(List<BaseResource> listResources){
        // Only the reference is stored and no change is signalled, so the caller must refresh the
        // adapter for new rows to appear.
        timeList = listResources;
    }

    public WorkTimePickerAdapter(Context context, Integer position){
        this.context = context;
        this.selectedPosition = position;
    }

    @NonNull
    @Override
    public TimePickerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_date_picker,null);
        return new TimePickerViewHolder(itemView, onTimeItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull WorkTimePickerAdapter.TimePickerViewHolder holder, int position) {
        BaseResource resource = timeList.get(position);
        holder.textView.setText(resource.label);
        // The row is reset to the unselected style first because a recycled holder may still carry
        // the highlight from the row it showed before.
        holder.styleViewSection(false);
        // The listener is read when the row is bound, so a listener set after binding takes effect
        // only once the rows are bound again.
        if(onTimeItemClickListener != null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTimeItemClickListener.onTimeItemClick(holder.itemView, position);
                    // Rebinding all rows clears the old highlight and applies the new one in a
                    // single pass.
                    selectedPosition = holder.getAdapterPosition();
                    notifyDataSetChanged();
                }
            });
        }

        // The null check has to come first because comparing the Integer with an int unboxes it.
        if(selectedPosition != null && selectedPosition == holder.getAdapterPosition()){
            holder.styleViewSection(true);
        }
    }

    @Override
    public int getItemCount() {
        return timeList == null ? 0 : timeList.size();
    }

    public class TimePickerViewHolder extends RecyclerView.ViewHolder{
        public View itemView;
        public TextView textView;

        /**
         * The listener argument is not kept; click handling is attached in onBindViewHolder
         * instead.
         */
        public TimePickerViewHolder(@NonNull View itemView, OnTimeItemClickListener timeItemClickListener) {
            super(itemView);
            textView = itemView.findViewById(R.id.textview_date);
            this.itemView = itemView;
        }

        public void styleViewSection(boolean selected){
            Resources resources = context.getResources();
            // Selected rows get a blue background with white text, and other rows get a white
            // background with gray text; colours come from the adapter's context.
            itemView.setBackgroundColor(selected ? resources.getColor(R.color.base_blue) : resources.getColor(R.color.white));
            textView.setTextColor(selected ? resources.getColor(R.color.white) : resources.getColor(R.color.gray));
        }
    }

    public void setOnTimeItemClickListener(OnTimeItemClickListener clickListener){
        this.onTimeItemClickListener = clickListener;
    }

    public void setSelectedPosition(Integer selectedPosition) {
        // No refresh is requested, so call this before the rows are bound or refresh afterwards.
        this.selectedPosition = selectedPosition;
    }
}
