/*
 * Highlights calendar days found in a set of dates with a background drawable and white text.
 * shouldDecorate normalises each shown day through WDate before looking it up in the set. decorate
 * then styles the matching days. Unlike AvailableDaysDecorator, it adds no dot. setDates replaces
 * the set.
 */
package it.melvaro.moonshotdev.ui.prenotazione.disponibilita.decorator;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import date.time.api.util.WDate;

import it.melvaro.moonshotprod.R;

import java.util.Date;
import java.util.Set;

/**
 * Decorator for selected days on agenda
 */
public final class SelectedDayDecorator implements DayViewDecorator {

    private final Context context;

    private Set<? extends Date> dates;

    /**
     * Initialise object
     * @param context context used to load colors and drawables
     * @param dates available days
     */
    public SelectedDayDecorator(Context context, Set<? extends Date> dates) {
        this.context = context;
        this.dates = dates;
    }

    /**
     * Throws a RuntimeException when the drawable cannot be resolved, so a missing resource fails
     * on first decoration.
     */
    private final Drawable loadSelectedBackground(Context context) {
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.calendar_giorno_disponibile_bg);
        if (drawable == null) {
            throw new RuntimeException("Unable to create drawable for select day");
        }
        return drawable;
    }

    @Override
    public void decorate(DayViewFacade view) {
        // A new drawable is loaded for each decorate call; the text color is resolved each time as
        // well.
        view.setBackgroundDrawable(loadSelectedBackground(this.context));
        view.addSpan(new ForegroundColorSpan(ContextCompat.getColor(this.context, android.R.color.white)));
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // The set lookup depends on equal instants, so stored dates must match what atMidNight and
        // toDate produce for the same day.
        WDate wDate = new WDate(day.getDate());
        wDate.atMidNight();
        Date date = wDate.toDate();
        return this.dates.contains(date);
    }

    /**
     * Replaces the days to decorate
     * @param dates collection of available days
     */
    public final void setDates(Set<? extends Date> dates) {
        // Replaces the reference only; days already shown keep their styling until the calendar
        // asks shouldDecorate again.
        this.dates = dates;
    }
}
