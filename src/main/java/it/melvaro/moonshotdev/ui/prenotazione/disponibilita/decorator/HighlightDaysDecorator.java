package it.melvaro.moonshotdev.ui.prenotazione.disponibilita.decorator;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;

import date.time.api.util.WDate;

import it.melvaro.moonshotprod.R;

import java.util.Date;
import java.util.Set;

/**
 * Decorator that marks the given days on agenda with a dot
 */
public final class HighlightDaysDecorator implements DayViewDecorator {

    private final int dotColor;

    /**
     * Entries must be dates at midnight; other times of day never match in shouldDecorate.
     */
    private Set<? extends Date> dates;

    /**
     * Initialise object
     * @param context context used to load the dot color
     * @param dates days to decorate
     */
    public HighlightDaysDecorator(Context context, Set<? extends Date> dates) {
        this.dates = dates;
        // Color resolved once here, so the context is not kept after construction.
        this.dotColor = ContextCompat.getColor(context, R.color.colorPrimary);
    }

    @Override
    public void decorate(DayViewFacade view) {
        // Adds only the dot, so it can be combined with decorators that set the background.
        view.addSpan(new DotSpan(5.0f, this.dotColor));
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        WDate wDate = new WDate(day.getDate());
        wDate.atMidNight();
        Date date = wDate.toDate();
        return this.dates.contains(date);
    }

    /**
     * Replaces the days to decorate
     * @param dates days to decorate
     */
    public final void setDates(Set<? extends Date> dates) {
        // Used from the next decoration pass onward.
        this.dates = dates;
    }
}
