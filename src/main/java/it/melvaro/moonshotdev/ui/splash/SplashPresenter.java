/*
 * Declares the splash presenter contract: the destinations it can route to, the calls that steer
 * routing, and static defaults that implementations delegate to.
 */
package it.melvaro.moonshotdev.ui.splash;

import it.melvaro.moonshotdev.viewmodel.ViewModelLifecycle;

public interface SplashPresenter extends ViewModelLifecycle {
    public enum SplashDestination {
        HOME,
        AVVISI,
        PRENOTAZIONE,
    }

    void setView(SplashView view);
    void goToPrenotazioneDetail(String prenotazioneId);
    void goToHome();
    boolean isLoading();
    void refreshDestination();
    void handleUpgradeCheck();
    void routeUser();
    boolean isOnboardingComplete();

    final class SplashPresenterDefaults {
        /**
         * Returns false regardless of the presenter, so delegating implementations never report
         * loading.
         */
        public static boolean isLoadingDefault(SplashPresenter splashPresenter) {
            return false;
        }

        public static void onClearedDefault(SplashPresenter splashPresenter) {
            ViewModelLifecycle.DefaultImpls.defaultOnCleared(splashPresenter);
        }
    }
}
