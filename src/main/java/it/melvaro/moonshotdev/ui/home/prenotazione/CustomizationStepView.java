/*
 * Contract for one step of the booking customization flow: it exposes its index, its adherent
 * status and the shared CustomizationFlowManager, and it attaches a CustomizationView to drive
 * refresh, loading and moving on.
 */
package it.melvaro.moonshotdev.ui.home.prenotazione;

import it.melvaro.moonshotdev.viewmodel.ViewModelLifecycle;

public interface CustomizationStepView extends ViewModelLifecycle {
    int getStepIndex();

    boolean isAdherent();

    void refresh();

    void setLoading(boolean loading);

    void attachView(CustomizationView customizationView);

    void showNextStep();

    CustomizationFlowManager getFlowManager();

    public static final class DefaultImpls {
        /**
         * Cleanup only forwards to the ViewModelLifecycle default.
         */
        public static void defaultOnCleared(CustomizationStepView customizationStepView) {
            ViewModelLifecycle.DefaultImpls.defaultOnCleared(customizationStepView);
        }
    }
}
