package it.melvaro.moonshotdev.search.contract;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import it.melvaro.moonshotdev.api.Coordinates;
import it.melvaro.moonshotdev.components.ui.dialog.PopupConfig;
import it.melvaro.moonshotdev.common.DiagnosticType;
import it.melvaro.moonshotdev.core.LocationManager;
import it.melvaro.moonshotdev.common.SearchType;
import it.melvaro.moonshotdev.common.ServiceType;

import java.util.List;

/**
 * Vista della ricerca di strutture.
 */
public interface SearchView {
    /**
     * Mostra il progresso di caricamento.
     */
    void setLoading(boolean isLoading);

    /**
     * Mostra la lista risultati con contenuti.
     */
    void showContent();

    /**
     * Mostra uno stato vuoto.
     */
    void showEmptyState();

    /**
     * Mostra nessun risultato trovato.
     */
    void showNoResults();

    /**
     * Mostra un messaggio di errore.
     *
     * @param message Messaggio da mostrare
     */
    void showError(String message);

    /**
     * Mostra i dettagli di un servizio.
     *
     * @param details dettagli del servizio
     */
    void showServiceDetail(PopupConfig details, String serviceName);

    /**
     * Mostra bottom sheet con filtri.
     */
    void showFilters(String title, List<Pair<String, String>> items);

    /**
     * Mostra l'input di prescrizione.
     */
    void showPrescription(LocationManager filter);

    /**
     * One-shot view commands with no arguments. The presenter calls them and gets nothing back.
     */
    void hideKeyboard();

    void resetFilters();

    void closeSearch();

    void hideProgress();

    void openSearch();

    void hideNoResults();

    void clearResults();

    /**
     * Turns the progress indicator of the search field on or off.
     */
    void setRefreshing(boolean enabled);

    /**
     * onRetry takes no arguments and returns Unit, so a Kotlin lambda fits.
     */
    void confirmAction(boolean isVisible, Function0<Unit> onRetry);

    // ──────────────────────────────────────────────────────────────
    // Actions — operazioni specifiche con parametri espliciti
    // ──────────────────────────────────────────────────────────────

    /**
     * Apre i risultati della ricerca.
     */
    void openResults(
        String query,
        String page,
        boolean isNearby,
        Coordinates filter,
        SearchType sortOrder,
        ServiceType viewMode,
        DiagnosticType category
    );

    /**
     * Ottiene la query di ricerca corrente.
     *
     * @return Query attuale
     */
    String getQuery();

    /**
     * Ottiene il filtro attivo.
     *
     * @return Nome del filtro corrente
     */
    String getSelectedFilter();

    /**
     * Attiva/disattiva il pulsante ricerca.
     *
     * @param enabled Se il pulsante deve essere abilitato
     */
    void setSearchEnabled(boolean enabled);

}
