package it.melvaro.moonshotdev.search.contract;

import kotlin.Pair;

import it.melvaro.moonshotdev.viewmodel.ViewModelLifecycle;

import java.util.List;

/**
 * Presenter per la gestione della ricerca di strutture.
 */
public interface SearchPresenter extends ViewModelLifecycle {
    /**
     * Collega la View al presenter.
     *
     * @param view La vista da collegare
     */
    void attachView(SearchView view);

    /**
     * Lista dei nomi di servizi disponibili.
     *
     * @return Lista di nomi di servizi
     */
    List<String> getServiceNames();

    /**
     * Servizi attualmente selezionati dall'utente.
     *
     * @return Lista di nomi di servizi selezionati
     */
    List<String> getSelectedServices();

    /**
     * Mostra il titolo con il numero di elementi selezionati.
     *
     * @param selectedCount Numero di elementi selezionati
     */
    void showTitle(String selectedCount);

    /**
     * Mostra lo spinner di stato.
     */
    void showSpinner();

    /**
     * Carica i dettagli di un servizio.
     */
    void showDetails();

    /**
     * Aggiorna la lista dei servizi.
     */
    void refreshList();

    /**
     * Mostra un messaggio informativo.
     *
     * @param message Il messaggio da mostrare
     */
    void showMessage(String message);

    void hideLoadingDialog();

    /**
     * Checks whether the user is currently logged in.
     *
     * @return true if user is logged in
     */
    boolean isLoggedIn();

    void showLoadingDialog();

    /**
     * Gestisce il back di sistema.
     */
    void onBackPressed();

    /**
     * Imposta il tab corrente.
     *
     * @param tabPosition Indirizzo della scheda corrente
     */
    void setCurrentTab(int tabPosition);

    /**
     * Ottiene il numero totale di schede disponibili.
     *
     * @return Numero di schede
     */
    int getTabCount();

    /**
     * Saves the current search query with its filters.
     */
    void saveSearch(String query, String filters, String extraFilters);

    /**
     * Gestisce le azioni di filtro.
     */
    void openFilters();

    /**
     * Rimuove tutti i filtri applicati.
     */
    void clearFilters();

    /**
     * Add filter.
     *
     * @param filters the filters to add
     */
    void addFilter(Pair<String, String> filters);

    /**
     * Remove filter.
     *
     * @param filters the filters to remove
     */
    void removeFilter(Pair<String, String> filters);

    /**
     * Gets the start index of the current setting selection.
     *
     * @return the start index, or null if not set
     */
    Integer getStartIndex();

    void selectTab(int position);

    void hideProgress();

    /**
     * Gets the end index of the current setting selection.
     *
     * @return the end index, or null if not set
     */
    Integer getEndIndex();

    /**
     * Holds the default behaviour for implementations, since the interface itself has no bodies
     * here.
     */
    final class SearchPresenterDefaults {
        public static void bindPresenter(SearchPresenter $this) {
            // Only forwards to the ViewModelLifecycle default for clearing. No presenter state is
            // touched.
            ViewModelLifecycle.DefaultImpls.defaultOnCleared($this);
        }
    }

}
