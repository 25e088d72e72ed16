/*
 * Extends BookingView with wizard controls: an int message, the payment screen, a progress value
 * and the current BookingStep.
 */
package it.melvaro.moonshotdev.ui.prenotazione;

import it.melvaro.moonshotdev.model.appentity.Struttura;

public interface BookingWizardView  extends BookingView {
    void showMessage(int message);
    void showPayment(boolean animate, Struttura structure);
    void showProgress(int progress);
    void showStep(BookingState.BookingStep state);
}
