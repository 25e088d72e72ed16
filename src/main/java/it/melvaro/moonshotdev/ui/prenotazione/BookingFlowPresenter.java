/*
 * Declares the presenter of the booking wizard. It exposes a BookingState and its selection,
 * structure, slots and targets. It tracks the current step and its bounds, moves forward and back
 * through the steps, and submits at the end.
 */
package it.melvaro.moonshotdev.ui.prenotazione;

import kotlin.Pair;

import it.melvaro.moonshotdev.model.appentity.Aderente;
import it.melvaro.moonshotdev.model.appentity.Attachment;
import it.melvaro.moonshotdev.model.appentity.Doctor;
import it.melvaro.moonshotdev.model.appentity.Prestazione;
import it.melvaro.moonshotdev.model.appentity.Struttura;
import it.melvaro.moonshotdev.model.appentity.Tariffa;
import it.melvaro.moonshotdev.ui.prenotazione.disponibilita.model.AvailabilityList;
import it.melvaro.moonshotdev.viewmodel.ViewModelLifecycle;
import it.melvaro.stepper.StepState;

import java.util.List;

public interface BookingFlowPresenter extends ViewModelLifecycle {
    AvailabilityList getAvailabilityStep();
    BookingState getState();
    List<Attachment> getSlots();
    List<Prestazione> getTargets();
    Aderente getSelection();
    Struttura getStructure();
    StepState getCalendar(int month);
    boolean isComplete();
    int getMinStep();
    int getMaxStep();
    int getStepCount();
    int getStepIndex();
    int getPaymentIndex();
    int resolveStep(int step);
    BookingState.BookingStep getStep();
    /**
     * Connects the BookingWizardView that receives steps, progress and payment screens.
     */
    void attachView(BookingWizardView view);
    void refreshSlots();
    void clearSelection();
    void goToNextStep();
    void goToPreviousStep();

    /**
     * Takes the Aderente selection, notes, recipient doctor and, for each Prestazione, its list of
     * doctor and Tariffa pairs; the items shape matches BookingState.getItems.
     */
    void setupBooking(Aderente selection, List<String> notes, Doctor recipient, List<? extends Pair<Prestazione, ? extends List<Pair<Doctor, Tariffa>>>> items);


    void submit();

    final class BookingFlowPresenterKt {
        public static void attachDefaults(BookingFlowPresenter bookingFlowPresenter) {
            ViewModelLifecycle.DefaultImpls.defaultOnCleared(bookingFlowPresenter);
        }

        public static boolean isBookingFlowEnabled(BookingFlowPresenter bookingFlowPresenter) {
            // Returns true whatever the presenter's state.
            return true;
        }
    }
}
