/*
 * Receives the dates that HorizontalDatePickerAdapter reports for its start and for bound cells.
 */
package com.quavora.artisan.ui.view;

import org.joda.time.LocalDate;

public interface MonthChangedListener {
    void onMonthChanged(LocalDate date);
}
