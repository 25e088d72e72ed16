/*
 * View contract that the presenter drives to render search results, options, errors, progress and
 * popups. Details of a result arrive already split into plain values: names, address, coordinates
 * and a price map keyed by string. Option lists are pairs of strings, and the same pair type is
 * handed back to ActionView's onSelectOption and onDeselectOption.
 */
package it.melvaro.moonshotdev.facilitysearch.presenter;

import it.melvaro.moonshotdev.common.DiagnosticType;
import it.melvaro.moonshotdev.core.LocationManager;
import it.melvaro.moonshotdev.common.SearchType;
import it.melvaro.moonshotdev.common.ServiceType;
import it.melvaro.moonshotdev.components.ui.dialog.PopupConfig;
import it.melvaro.moonshotdev.api.Coordinates;
import it.melvaro.moonshotdev.repository.SearchRepository;

import java.util.HashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface ResultView  {

    String getTitle();

    void showTitle(String title);

    void showEmpty();

    void clearResults();

    void showMissingPrestazioneError();

    void showMissingFieldsError();

    /**
     * Receives the hint text together with the full list of options, each one a pair of strings.
     */
    void showOptions(String googlePlaceHint, List<Pair<String, String>> mappedNames);

    void showRetry();

    void setPrestazioneProgressState(boolean visibleState);

    /**
     * Receives a PopupConfig and a separate error string for the popup to show.
     */
    void showAction(PopupConfig config, String errore);

    /**
     * Shows or hides the loading state of the screen.
     */
    void showLoading(boolean allReadyData);

    void setProgressState(boolean progress);

    /**
     * Receives everything needed for one result's detail view, including a map from string keys to
     * prices and the three type values that describe the search that produced it.
     */
    void showDetails(String medico,
                     String indirizzo,
                     boolean bookable,
                     Coordinates position,
                     HashMap<String, SearchRepository.Prices> items,
                     SearchType searchType,
                     ServiceType servizio,
                     DiagnosticType diagnostic);

    /**
     * Answers a yes or no question about the given LocationManager.
     */
    boolean isAvailable(LocationManager clickedGpsLocation);

    void dismiss();

    void refresh();

    /**
     * Unlike showOptions, this takes a title and a list that is already filtered.
     */
    void showFilteredOptions(String title, List<Pair<String, String>> filtered);

    /**
     * Receives the same loading flag as showLoading together with a callback for the view to
     * run.
     */
    void runWithCallback(boolean allReadyData, Function0<Unit> function0);

    void showItem(LocationManager location);

    String getSubtitle();
}
