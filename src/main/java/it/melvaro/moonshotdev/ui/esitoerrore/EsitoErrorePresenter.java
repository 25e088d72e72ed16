/*
 * Contract between the error-outcome screen and its presenter: the view is attached first, then
 * user actions such as call requests and dismissal are forwarded. Defaults supplies shared bodies;
 * the cleared hook goes to the lifecycle default and isEnabledDefault returns true.
 */
package it.melvaro.moonshotdev.ui.esitoerrore;

import it.melvaro.moonshotdev.viewmodel.ViewModelLifecycle;

public interface EsitoErrorePresenter extends ViewModelLifecycle {
    void loadPrenotazione();

    void attachView(EsitoErroreView view);

    void onCallRequested();

    void onCallNumber();

    void onDismiss();

    void showPermissionDenied();

    String getPhoneNumber();

    boolean isEnabled();

    boolean isAdherent();

    public static final class Defaults {
        public static void initDefault(EsitoErrorePresenter presenter) {
            ViewModelLifecycle.DefaultImpls.defaultOnCleared(presenter);
        }

        public static boolean isEnabledDefault(EsitoErrorePresenter presenter) {
            return true;
        }
    }
}
