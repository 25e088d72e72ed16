package it.melvaro.moonshotdev.prenotazioni.calendar.data;

import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import it.melvaro.moonshotdev.prenotazioni.calendar.legend.LegendViewHolder;

/**
 * What the booking calendar shows: the members booked on each day, the day it opens on and the
 * locale of its labels.
 */
public interface CalendarDataSource {
    Map<Date, List<LegendViewHolder.LegendItem>> getEventsByDate();

    Date getToday();

    Locale getLocale();
}
