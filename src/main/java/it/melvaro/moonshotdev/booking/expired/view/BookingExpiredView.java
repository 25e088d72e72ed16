/*
 * Declares the contract for the expired-booking screen logic: member checks, a settable navigator
 * and moving the flow to its next step, plus a static clear helper.
 */
package it.melvaro.moonshotdev.booking.expired.view;

import it.melvaro.moonshotdev.viewmodel.ViewModelLifecycle;

public interface BookingExpiredView extends ViewModelLifecycle {
    boolean isAdherent();

    String getMemberName();

    void setNavigator(FlowNavigator navigator);

    void navigateToNext();

    final class DefaultImpls {
        public static void onRetryDefault(BookingExpiredView view) {
            ViewModelLifecycle.DefaultImpls.defaultOnCleared(view);
        }
    }
}
