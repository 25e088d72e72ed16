/*
 * Contract for the ticket filter view model. It holds an optional start and end date, reacts to
 * picks, resets and confirmation, and reports back through an attached TicketFiltroView.
 */
package it.melvaro.moonshotdev.ui.parlaconnoi.ticket.filtro;

import it.melvaro.moonshotdev.viewmodel.ViewModelLifecycle;

import java.util.Date;

public interface TicketFiltroViewModel extends ViewModelLifecycle {
    boolean canClose();

    void confirm();

    int getAppBarTitleResId();

    int getBackButtonTitleResId();

    void pickEndDate();

    void pickStartDate();

    void refreshLabels();

    void reset();

    void setEndDate(Date date);

    void setStartDate(Date date);

    void setView(TicketFiltroView view);

    /**
     * Shared default bodies: closing is always allowed, and clearing defers to the
     * ViewModelLifecycle default.
     */
    final class TicketFiltroViewModelDefaults {
        public static boolean canCloseByDefault(TicketFiltroViewModel impl) {
            return true;
        }

        public static void applyDefaultBehavior(TicketFiltroViewModel impl) {
            ViewModelLifecycle.DefaultImpls.defaultOnCleared(impl);
        }
    }
}
