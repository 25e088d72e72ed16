/*
 * Binds one available day into a row: the holder owns a nested two-column grid of time ranges, and
 * DayLabels turns the day's Date into the localized, capitalized strings that the layout binding
 * reads. The constructor sets up the grid's layout manager once, while bind must run on every
 * reuse to swap the item, the adapter and the accessibility text. Every nested grid uses the
 * RecycledViewPool passed in, so time-range views can move between day rows.
 */
package it.melvaro.moonshotdev.ui.prenotazione.disponibilita.adapters;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.text.StringsKt;

import it.melvaro.moonshotdev.databinding.PrenotazioneDisponibilitaGiorniBinding;
import it.melvaro.moonshotdev.ui.prenotazione.disponibilita.adapter.TimeRangeAdapter;
import it.melvaro.moonshotdev.ui.prenotazione.disponibilita.model.AvailableDay;
import it.melvaro.moonshotprod.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DayViewHolder extends RecyclerView.ViewHolder {
    private final PrenotazioneDisponibilitaGiorniBinding binding;
    private final RecyclerView.RecycledViewPool viewPool;

    public DayViewHolder(PrenotazioneDisponibilitaGiorniBinding binding, RecyclerView.RecycledViewPool viewPool) {
        super(binding.getRoot());
        this.binding = binding;
        this.viewPool = viewPool;
        // Two columns: ranges fill the grid left to right, so five ranges take three rows and the
        // last row is half empty.
        binding.slotsList.setLayoutManager(new GridLayoutManager(binding.getRoot().getContext(), 2));
        // The grid sits inside the scrolling outer list; with nested scrolling off, vertical drags
        // go to the outer list instead of being consumed by the grid.
        binding.slotsList.setNestedScrollingEnabled(false);
    }

    public final void bind(DayLabels layout) {

        binding.setItem(layout);
        Context context = binding.getRoot().getContext();
        // Sharing the pool lets this grid reuse time-range views released by other day rows rather
        // than inflating new ones.
        binding.slotsList.setRecycledViewPool(viewPool);
        // A fresh TimeRangeAdapter on each bind, so a recycled holder never keeps showing the
        // previous day's ranges.
        binding.slotsList.setAdapter(new TimeRangeAdapter(layout.getAvailableDay()));
        // The delete icon is announced with the full localized weekday, day, month and year, so a
        // screen reader tells which day it removes.
        binding.icon.setContentDescription(
                context.getString(R.string.prenotazione_disponiblita_delete_cd, layout.getDateDescription()));
    }

    public final PrenotazioneDisponibilitaGiorniBinding getBinding() {
        return binding;
    }

    /**
     * Each formatter is built once with the given locale. Every getter formats the same day and
     * upper-cases only the first character, so with an Italian locale a Monday's name "lunedì"
     * becomes "Lunedì", while a day number such as "05" is unchanged.
     */
    public static final class DayLabels {
        private final Date day;
        private final AvailableDay availableDay;
        private SimpleDateFormat dateCdFormat;
        private SimpleDateFormat dayNumberFormat;
        private SimpleDateFormat dayNameFormat;
        private SimpleDateFormat monthYearFormat;
        private SimpleDateFormat monthYearCdFormat;

        public DayLabels(Date day, AvailableDay availableDay, Locale locale) {
            this.day = day;
            this.availableDay = availableDay;
            dateCdFormat = new SimpleDateFormat("EEEE, dd MMMM yyyy", locale);
            dayNumberFormat = new SimpleDateFormat("dd", locale);
            dayNameFormat = new SimpleDateFormat("EEEE", locale);
            // Short month (MMM) for the visible label, full month (MMMM) for the spoken
            // description that follows.
            monthYearFormat = new SimpleDateFormat("MMM yyyy", locale);
            monthYearCdFormat = new SimpleDateFormat("MMMM yyyy", locale);
        }

        public final String getDateDescription() {
            return StringsKt.capitalize(dateCdFormat.format(day));
        }

        public final String getDayName() {
            return StringsKt.capitalize(dayNameFormat.format(day));
        }

        public final String getDayNumber() {
            return StringsKt.capitalize(dayNumberFormat.format(day));
        }

        public final AvailableDay getAvailableDay() {
            return availableDay;
        }

        public final String getMonthYear() {
            return StringsKt.capitalize(monthYearFormat.format(day));
        }

        public final String getMonthYearDescription() {
            return StringsKt.capitalize(monthYearCdFormat.format(day));
        }
    }
}
