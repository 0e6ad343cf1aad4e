/*
 * Holds the weekday and date text views of one date-picker cell and switches the cell's colors
 * between the selected and unselected states.
 */
package com.quavora.artisan.ui.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.quavora.artisan.R;

import org.joda.time.LocalDate;

public class HorizontalDatePickerViewHolder extends RecyclerView.ViewHolder {

    public TextView weekTextView;
    public TextView dateTextView;
    public View itemView;

    private Context context;

    public HorizontalDatePickerViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        this.weekTextView = itemView.findViewById(R.id.item_picker_day_of_week);
        this.dateTextView = itemView.findViewById(R.id.item_picker_date);
        this.itemView = itemView;
    }

    /**
     * Selected gives a blue background with white text; otherwise the cell gets a white background
     * with gray text. All colors are read from resources through the stored context.
     */
    public void styleViewSection(boolean isSelected) {
        itemView.setBackgroundColor(isSelected ? context.getResources().getColor(R.color.base_blue) : context.getResources().getColor(R.color.white));
        weekTextView.setTextColor(isSelected ? context.getResources().getColor(R.color.white) : context.getResources().getColor(R.color.gray));
        dateTextView.setTextColor(isSelected ? context.getResources().getColor(R.color.white) : context.getResources().getColor(R.color.gray));
    }

    /**
     * Reports the tapped date; the annotation allows it to be null.
     */
    public interface OnDateItemClickListener {
        void onDateSelected(@Nullable LocalDate date);
    }
}
