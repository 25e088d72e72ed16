/*
 * Binds one calendar event into a list row; EventTimeRange turns the event's start and end into a
 * visible time label and a spoken description. Both getters test the same cases in the same order,
 * so the shown text and the spoken text always describe the same case: all-day, single instant,
 * same-day range, or a range with dates. The current date matters only to the all-day test, which
 * ties an event to the day being viewed.
 */
package it.melvaro.moonshotdev.ui.prenotazione.disponibilita.adapters;

import date.time.api.util.WDate;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import it.melvaro.moonshotdev.databinding.PrenotazioneDisponibilitaEventiItemBinding;
import it.melvaro.moonshotdev.extensions.DateHelper;
import it.melvaro.moonshotprod.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class TimeSlotViewHolder extends RecyclerView.ViewHolder {
    private final PrenotazioneDisponibilitaEventiItemBinding binding;

    public TimeSlotViewHolder(PrenotazioneDisponibilitaEventiItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final void bind(EventTimeRange layout) {
        binding.setItem(layout);
    }

    public static final class EventTimeRange {
        private final Context context;
        private final String title;
        private final Date currentDate;
        private final Date startDate;
        private final Date endDate;
        private final Locale locale;
        private final boolean allDay;

        public EventTimeRange(Context context, String title, Date currentDate, Date startDate, Date endDate,
                Locale locale, boolean allDay) {
            this.context = context;
            this.title = title;
            this.currentDate = currentDate;
            this.startDate = startDate;
            this.endDate = endDate;
            this.locale = locale;
            this.allDay = allDay;
        }

        /**
         * True when start and end fall on the same calendar day, which selects the time-only range
         * format.
         */
        private boolean isSpansDays() {
            return new WDate(startDate).isSameDay(endDate);
        }

        // A day-spanning all-day event must start at midnight on the selected day and
        // finish at midnight on the following day.
        private boolean isAllDayEvent() {
            // The selected day is the same of the start date
            return new WDate(currentDate).isSameDay(startDate)
                    // starts at midnight
                    && DateHelper.isAtMidnight(startDate)
                    && new WDate(startDate).getNumDaysBetween(endDate) == 1
                    // is midnight
                    && DateHelper.isAtMidnight(endDate);
        }

        /**
         * compareTo returns 0 only when both dates hold the same millisecond.
         */
        private boolean isSingleInstant() {
            return startDate.compareTo(endDate) == 0;
        }

        // Text shown for the time range of the event.
        public final String getDisplayTime() {
            String string;
            // All-day is checked first because a midnight-to-midnight event ends on the next day
            // and would otherwise reach the dated branch.
            if (isAllDayEvent()) {
                string = context.getString(R.string.prenotazione_disponiblita_all_day);
            } else if (isSingleInstant()) {
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", locale);

                string = sdf.format(startDate);
            } else if (isSpansDays()) {
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", locale);
                string = sdf.format(startDate) + " - " + sdf.format(endDate);
            } else {
                SimpleDateFormat sdf = new SimpleDateFormat("dd MMM HH:mm", locale);
                string = sdf.format(startDate) + " - " + sdf.format(endDate);
            }
            return string;
        }

        /**
         * Mirrors getDisplayTime case by case, but fills string resources with the formatted times
         * for screen readers; the all-day case reuses the same text as the visible label.
         */
        public final String getDescription() {
            String string;
            if (isAllDayEvent()) {
                string = context.getString(R.string.prenotazione_disponiblita_all_day);
            } else if (isSingleInstant()) {
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", locale);
                string = context.getString(R.string.prenotazione_disponiblita_evento_start_time_cd, sdf.format(startDate));
            } else if (isSpansDays()) {
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", locale);
                string = context.getString(
                        R.string.prenotazione_disponiblita_evento_start_time_end_time_cd,
                        sdf.format(startDate),
                        sdf.format(endDate));
            } else {
                SimpleDateFormat sdf = new SimpleDateFormat("dd MMM HH:mm", locale);
                string = context.getString(
                        R.string.prenotazione_disponiblita_evento_start_day_end_day_cd,
                        sdf.format(startDate),
                        sdf.format(endDate));
            }
            return string;
        }

        public final boolean getAllDay() {
            return allDay;
        }

        public final String getTitle() {
            return title;
        }
    }
}
