/*
 * Contract for the booking results presenter. The view is attached through attachView, and the
 * lifecycle hooks come from ViewModelLifecycle.
 */
package it.melvaro.moonshotdev.home.prenotazione.risultati;

import it.melvaro.moonshotdev.viewmodel.ViewModelLifecycle;

public interface ResultsPresenter extends ViewModelLifecycle {
    void attachView(ResultsListener view);

    String getHomeTitle();

    void loadResults();

    boolean isPrenotazioneValid();

    String getSearchQuery();

    void onResultClicked(int position);

    void onStop();

    void retry();

    void showAllResults();

    /**
     * Lets implementations forward onCleared to the shared default.
     */
    public static final class Delegate {

        public static void onCleared(ResultsPresenter presenter) {
            ViewModelLifecycle.DefaultImpls.defaultOnCleared(presenter);
        }
    }
}
