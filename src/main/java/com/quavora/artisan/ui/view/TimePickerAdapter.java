/*
 * Lists time slots as single-select cells in a RecyclerView. addItems supplies the list, and each
 * bind shows a slot's label and resets the cell's style. A click reports the slot to the listener,
 * stores its position and redraws every cell, so only the selected cell is highlighted.
 */
package com.quavora.artisan.ui.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavora.artisan.R;
import com.quavora.artisan.response.vo.TimeSoltVO;

import java.util.List;

public class TimePickerAdapter extends RecyclerView.Adapter<TimePickerAdapter.TimePickerViewHolder> {
    private Context context;
    private List<TimeSoltVO> timeList;
    /**
     * Index of the highlighted cell, or null for none. It can be set by the constructor and
     * afterwards only by clicks.
     */
    private Integer selectedPosition = null;

    private OnTimeItemClickListener onTimeItemClickListener;

    public TimePickerAdapter(Context context, Integer selectedPosition) {
        this.context = context;
        this.selectedPosition = selectedPosition;
    }

    /**
     * Keeps the given list itself rather than a copy; a null list yields zero rows.
     */
    public void addItems(List<TimeSoltVO> list) {
        this.timeList = list;
    }

    @Override
    public TimePickerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_time_picker, null);
        return new TimePickerViewHolder(item, onTimeItemClickListener);
    }

    @Override
    public void onBindViewHolder(final TimePickerViewHolder holder, final int position) {
        holder.textView.setText(timeList.get(position).label);
        // Reset first, since recycled holders may still show the selected style.
        holder.styleViewSection(false);
        // The listener must be set before binding, because cells bound earlier get no click
        // handler until they are rebound.
        if (onTimeItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position captured at bind time, while the selection uses the
                    // holder's current adapter position.
                    onTimeItemClickListener.onTimeItemClick(holder.itemView, position);
                    selectedPosition = holder.getAdapterPosition();
                    notifyDataSetChanged();
                }
            });
        }
        if (selectedPosition != null && selectedPosition == holder.getAdapterPosition()) {
            holder.styleViewSection(true);
        }
    }

    @Override
    public int getItemCount() {
        return timeList == null ? 0 : timeList.size();
    }

    public void setOnTimeItemClickListener(OnTimeItemClickListener onTimeItemClickListener) {
        this.onTimeItemClickListener = onTimeItemClickListener;
    }

    public interface OnTimeItemClickListener {
        void onTimeItemClick(View itemView, int position);
    }

    /**
     * Non-static so it can reach the adapter's context for colors: a selected cell is blue with
     * white text, otherwise white with gray text.
     */
    class TimePickerViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;
        public View itemView;

        public TimePickerViewHolder(View itemView, OnTimeItemClickListener onTimeItemClickListener) {
            super(itemView);
            this.textView = (TextView) itemView.findViewById(R.id.item_time_picker_text);
            this.itemView = itemView;
        }

        public void styleViewSection(boolean isSelected) {
            itemView.setBackgroundColor(
                    isSelected ? context.getResources().getColor(R.color.base_blue)
                            : context.getResources().getColor(R.color.white));
            textView.setTextColor(isSelected ? context.getResources().getColor(R.color.white)
                    : context.getResources().getColor(R.color.gray));
        }
    }
}
