/*
 * Backs the service search step with a presenter that keeps the search text in the
 * CustomizationFlowManager and not in its own fields. It normalises that text, checks that it has
 * at least two characters, fetches suggestions and moves the flow on. Its @Transient dependencies
 * are injected after construction, and the fragment attaches and detaches the view. Because of
 * that, every call to the view is null-safe.
 */
package it.melvaro.moonshotdev.n.c.c.contract

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import it.melvaro.moonshotdev.analytics.AnalyticsLogger
import it.melvaro.moonshotdev.repository.PrestazioneSearchService
import it.melvaro.moonshotdev.ui.home.prenotazione.CustomizationFlowManager
import javax.inject.Inject

class PrestazioneViewModelImpl(private var flowManager: CustomizationFlowManager) : SearchPresenter {

    @Inject
    @Transient
    lateinit var suggerimentoModel: PrestazioneSearchService
    @Inject
    @Transient
    lateinit var analyticsManager: AnalyticsLogger

    @Transient
    var view: SearchListener ?= null
        private set
    override fun getPrestazioneName(): String = flowManager.getSearchText() ?: ""

    override fun onCleared() = SearchPresenter.Delegate.onCleared(this)

    override fun onPrepare() {}

    override fun attachView(listener: SearchListener?) {
        view = listener
    }

    /**
     * "Ec" passes and "E" does not; a null text from the manager becomes "" and fails.
     */
    override fun isSearchValid() = getPrestazioneName().length >= 2

    override fun goNext() {
        view?.showInfo()
        (view as? Fragment)?.let { flowManager.nextStep(it) }?.let {
            analyticsManager.logEvent("AND_Ric_Pres_Pres", mapOf("Prestazione" to getPrestazioneName()))
            view?.onChildFragmentAdded(it)
        }
    }

    override fun onTextChanged(nomePrestazione: String) {
        // "ECOGRAFIA" is saved as "Ecografia".
        flowManager.setSearchText(nomePrestazione.lowercase().replaceFirstChar { it.titlecase() })
        view?.setContinueEnabled(isSearchValid())
    }

    override fun onClose() {
        view?.goBack()
    }

    override fun onSuggestionSelected(prestazioneSuggestion: Pair<String, String>) {
        // The description, the second item of the pair, is stored as the search text: it is what the
        // field shows and what the results header names.
        flowManager.setSearchText(prestazioneSuggestion.second.lowercase().replaceFirstChar { it.titlecase() })
        view?.setContinueEnabled(isSearchValid())
    }

    override fun requestSuggestions(pattern: String) {
        view?.setLoading(true)
        suggerimentoModel.searchPrestazioni(pattern) { suggestions, error ->
            // results are delivered to the view on the main thread
            Handler(Looper.getMainLooper()).post {
                // When an error is given, no suggestions are shown, but loading is still switched
                // off on the next line.
                error?: view?.showSuggestions(pattern, suggestions.map { Pair(it.id, it.descrizione) })
                view?.setLoading(false)
            }
        }
    }
}
