package it.melvaro.moonshotdev.prenotazioni.calendar.decorator;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;

import java.util.Date;
import java.util.List;

/**
 * Marks a day with bookings with one dot per colour of the members booked on it.
 */
public final class ReservedDayDecorator implements DayViewDecorator {
    private final CalendarDay day;
    private final List<Integer> colors;

    public ReservedDayDecorator(Date day, List<Integer> colors) {
        this.day = CalendarDay.from(day);
        this.colors = colors;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return this.day.equals(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        for (Integer color : this.colors) {
            view.addSpan(new DotSpan(5f, color));
        }
    }
}
