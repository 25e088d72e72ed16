package it.melvaro.moonshotdev.ui.prenotazione.disponibilita.decorator;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.Date;

/**
 * Decorator that disables the days accepted by the delegate
 */
public final class SelectableDayDecorator implements DayViewDecorator {

    private final SelectableChecker checker;

    /**
     * Interface deciding which days get disabled on agenda
     */
    public interface SelectableChecker {
        /**
         * Checks a day
         * @param date date to check
         * @return true if the day has to be disabled. Otherwise returns false
         */
        boolean isSelectable(Date date);
    }

    /**
     * Initialise object
     * @param delegate object implementing {@link SelectableChecker} interface
     */
    public SelectableDayDecorator(SelectableChecker delegate) {
        this.checker = delegate;
    }

    @Override
    public void decorate(DayViewFacade view) {
        // Every day this decorator accepts is shown as disabled.
        view.setDaysDisabled(true);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        SelectableChecker localChecker = this.checker;
        Date date = day.getDate();
        // A true result from the checker disables the day. Unlike the set-based decorators, the
        // date is passed unchanged and not moved to midnight.
        return localChecker.isSelectable(date);
    }
}
