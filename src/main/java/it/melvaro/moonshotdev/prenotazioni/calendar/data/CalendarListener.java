/*
 * Callbacks that the booking calendar drives: day selection and changes of the shown month.
 */
package it.melvaro.moonshotdev.prenotazioni.calendar.data;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

/**
 * Receives the calendar's day selection and month changes.
 */
public interface CalendarListener {
    /**
     * Whether days can be picked at all.
     */
    boolean isSelectable();

    void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected);

    /**
     * Month and year of the range the calendar now shows.
     */
    void onRangeChanged(int month, int year);
}
