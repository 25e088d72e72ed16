/*
 * Callbacks that a results screen implements so the presenter can drive it: show the first results
 * as item layouts, switch the loading state, set the continue button from the total count, and
 * open either a facility detail or the full search.
 */
package it.melvaro.moonshotdev.home.prenotazione.risultati;

import it.melvaro.moonshotdev.api.Coordinates;
import it.melvaro.moonshotdev.common.DiagnosticType;
import it.melvaro.moonshotdev.common.SearchType;
import it.melvaro.moonshotdev.common.ServiceType;
import it.melvaro.moonshotdev.repository.SearchRepository;
import it.melvaro.moonshotdev.model.appentity.Struttura;
import it.melvaro.moonshotdev.ui.struttura.ricerca.risultati.ordering.StrutturaItemViewHolder.StrutturaItemLayout;

import java.util.HashMap;
import java.util.List;

public interface ResultsListener {
    void openStrutturaDetail(Struttura struttura, String searchText);

    /**
     * Receives the whole search state read from the flow manager, so the full list can be rebuilt
     * from it.
     */
    void openStruttureSearch(
            String title,
            String selectedCode,
            boolean pending,
            Coordinates selection,
            HashMap<String, SearchRepository.Prices> prices,
            SearchType searchType,
            ServiceType serviceType,
            DiagnosticType diagnosticType);

    void retry();

    void setLoading(boolean loading);

    void showResults(List<StrutturaItemLayout> items);

    void updateContinueButton(int count);
}
