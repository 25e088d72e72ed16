/*
 * Declares the presenter side of a booking flow screen: an adherent check, a listener to receive
 * the next fragment, a package refresh and a request to advance one step.
 */
package it.melvaro.moonshotdev.flow.base;

import it.melvaro.moonshotdev.viewmodel.ViewModelLifecycle;

public interface FlowContract extends ViewModelLifecycle {
    boolean isAdherent();

    void setListener(FragmentListener listener);

    void loadPackages();

    void goToNextStep();

    public static final class DefaultImpls {
        /**
         * Cleanup hook that only forwards to the ViewModelLifecycle default.
         */
        public static void defaultOnCleared(FlowContract flowContract) {
            ViewModelLifecycle.DefaultImpls.defaultOnCleared(flowContract);
        }
    }
}
