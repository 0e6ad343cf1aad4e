/*
 * Feeds a RecyclerView one cell per day, counting from a start date (today unless set) up to an
 * optional end date, or with no practical end. Binding a cell reports its date to the
 * MonthChangedListener and resets the cell's style. Clicking a cell notifies the date listener,
 * stores its position as the selection and redraws every cell, so only that cell is highlighted.
 */
package com.quavora.artisan.ui.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavora.artisan.R;

import org.joda.time.Days;
import org.joda.time.LocalDate;

public class HorizontalDatePickerAdapter extends RecyclerView.Adapter<HorizontalDatePickerViewHolder> {

    private Context context;
    private LocalDate beginDate;
    private LocalDate endDate;
    private Integer selectedPosition = null;

    private HorizontalDatePickerViewHolder.OnDateItemClickListener listener;

    private MonthChangedListener callback;

    /**
     * The callback must be non-null, because it is called at once with today's date.
     */
    public HorizontalDatePickerAdapter(Context context, Integer selectedPosition, MonthChangedListener callback) {
        this.callback = callback;
        beginDate = new LocalDate();
        this.context = context;
        callback.onMonthChanged(beginDate);
        this.selectedPosition = selectedPosition;
    }

    public void setListener(HorizontalDatePickerViewHolder.OnDateItemClickListener listener) {
        this.listener = listener;
    }

    public void setStartDate(int day, int month, int year) {
        // Built directly from year, month and day, so the day need only exist in the given month.
        beginDate = new LocalDate(year, month, day);
        callback.onMonthChanged(beginDate);
    }

    public void setEndDate(int day, int month, int year) {
        // Built directly from year, month and day, as for the start date.
        endDate = new LocalDate(year, month, day);
    }

    @Override
    public HorizontalDatePickerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View cellToDatePicker = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_date_picker, null);
        return new HorizontalDatePickerViewHolder(context, cellToDatePicker);
    }

    @Override
    public void onBindViewHolder(final HorizontalDatePickerViewHolder holder, int position) {
        // Position n is the start date plus n days; for example, position 2 counted from March 1
        // is March 3.
        final LocalDate dateTime = beginDate.plusDays(position);
        callback.onMonthChanged(dateTime);
        // Reset first, since holders are recycled and may still carry the selected style.
        holder.styleViewSection(false);
        holder.weekTextView.setText(dateTime.toString("EEE"));
        // Shows a two-digit month and day, e.g. 03月05日.
        holder.dateTextView.setText(dateTime.toString("MM") + "月" + dateTime.toString("dd") + "日");
        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onDateSelected(dateTime);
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
        // The count is inclusive: March 1 to March 3 gives 2 + 1 = 3 cells. With no end date the
        // list is Integer.MAX_VALUE long.
        return endDate != null ? Days.daysBetween(beginDate, endDate).getDays() + 1 : Integer.MAX_VALUE;
    }


    public LocalDate getBeginDate() {
        return beginDate;
    }

}
