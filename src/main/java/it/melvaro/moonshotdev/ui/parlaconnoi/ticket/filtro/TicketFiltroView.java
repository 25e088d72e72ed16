/*
 * Callbacks the filter view model uses to drive the screen: set or hint each date field, open a
 * bounded date picker, and hand back the chosen range.
 */
package it.melvaro.moonshotdev.ui.parlaconnoi.ticket.filtro;

import java.util.Date;

public interface TicketFiltroView {
    void returnResult(Date startDate, Date endDate);

    void showDatePicker(Date startDate, Date minDate, Date maxDate);

    void showEndDate(String date, String contentDescription);

    void showEndDateHint(String date);

    void showStartDate(String date, String contentDescription);

    void showStartDateHint(String date);
}
