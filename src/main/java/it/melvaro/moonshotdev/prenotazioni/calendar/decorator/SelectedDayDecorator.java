/*
 * Sets one selection background on all days of a MaterialCalendarView, using a drawable read from
 * the given context.
 */
package it.melvaro.moonshotdev.prenotazioni.calendar.decorator;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import it.melvaro.moonshotprod.R;

/**
 * Gives every day of the booking calendar the background it shows while selected.
 */
public final class SelectedDayDecorator implements DayViewDecorator {
    private final Context context;

    public SelectedDayDecorator(Context context) {
        this.context = context;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // No day is excluded, so a day looks the same when selected wherever the user taps.
        return true;
    }

    @Override
    public void decorate(DayViewFacade view) {
        // The drawable is looked up from the context on each decorate call. The calendar draws it
        // only behind the selected day.
        view.setSelectionDrawable(ContextCompat.getDrawable(this.context, R.drawable.calendar_giorno_disponibile_bg));
    }
}
