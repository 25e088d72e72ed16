/*
 * Gives the calendar's current day its own background drawable. shouldDecorate selects a day when
 * WDate reports it as today, and decorate applies the drawable loaded from the stored context.
 */
package it.melvaro.moonshotdev.ui.prenotazione.disponibilita.decorator;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import date.time.api.util.WDate;

import it.melvaro.moonshotprod.R;

/**
 * Decorator for today on agenda
 */
public final class TodayDecorator implements DayViewDecorator {

    private final Context context;

    public TodayDecorator(Context context) {
        this.context = context;
    }

    /**
     * Throws if the drawable resource cannot be resolved, so the failure surfaces during
     * decoration.
     */
    private final Drawable loadTodayBackground(Context context) {
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.calendar_today_bg);
        if (drawable == null) {
            throw new RuntimeException("Unable to create drawable for select day");
        }
        return drawable;
    }

    @Override
    public void decorate(DayViewFacade view) {
        // A null facade is skipped, so no drawable is loaded for it.
        if (view != null) {
            view.setBackgroundDrawable(loadTodayBackground(this.context));
        }
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // A null day is never decorated; otherwise the decision rests on WDate.isToday.
        return day != null ? new WDate(day.getDate()).isToday() : false;
    }
}
