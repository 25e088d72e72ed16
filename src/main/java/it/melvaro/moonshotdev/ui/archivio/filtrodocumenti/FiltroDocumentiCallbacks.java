package it.melvaro.moonshotdev.ui.archivio.filtrodocumenti;

import java.util.Date;

/**
 * Callback method when displaying the UI controls for filter the documents.
 */
public interface FiltroDocumentiCallbacks {
    /**
     * View operations the view model calls on the filter screen.
     */
    void resetFilters();

    void showEndDate(String endDate, String endDateDescription);

    void setStartDateHint(String startDateHint);

    void showDatePicker(Date selectedDate, Date minDate, Date maxDate);

    /**
     * Either date may be null; a null date is left out of the result.
     */
    void returnDateRange(Date start, Date end);

    void setEndDateHint(String endDateHint);

    /**
     * The description is appended to the field label for accessibility.
     */
    void showStartDate(String startDate, String startDateDescription);
}
