/*
 * Marks calendar days found in a set of dates with a background drawable, white text and a white
 * dot. For each day the calendar shows, shouldDecorate normalises the day with WDate and looks it
 * up in the set. decorate then applies the same styling to every matching day. setDates swaps the
 * set.
 */
package it.melvaro.moonshotdev.ui.prenotazione.disponibilita.decorator;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.style.ForegroundColorSpan;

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
 * Decorator for available days on agenda
 */
public final class AvailableDaysDecorator implements DayViewDecorator {

    private final Context context;

    /**
     * Loaded once as white and used for the dot.
     */
    private final int textColor;

    private Set<? extends Date> dates;

    /**
     * Initialise object
     * @param context context used to load colors and drawables
     * @param dates available days
     */
    public AvailableDaysDecorator(Context context, Set<? extends Date> dates) {
        this.context = context;
        this.dates = dates;
        this.textColor = ContextCompat.getColor(this.context, android.R.color.white);
    }

    /**
     * A missing drawable throws instead of leaving the day undecorated.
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
        // A fresh drawable is loaded on every call, so matching days do not share one drawable
        // instance.
        view.setBackgroundDrawable(loadSelectedBackground(this.context));
        view.addSpan(new ForegroundColorSpan(ContextCompat.getColor(this.context, android.R.color.white)));
        view.addSpan(new DotSpan(5.0f, this.textColor));
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // Date.equals compares exact milliseconds, so a day matches only if the set holds the same
        // instant that atMidNight and toDate produce here.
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
        // The new set takes effect only when the calendar next calls shouldDecorate.
        this.dates = dates;
    }
}
