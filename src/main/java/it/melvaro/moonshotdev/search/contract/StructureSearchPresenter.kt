/*
 * Runs a structure search screen. The view reports the chosen tab, the query, the selected filter
 * and picked locality suggestions. The presenter keeps the category, the diagnostic type, a
 * location-mode flag and the last picked locality. hideLoadingDialog checks that state and then
 * either closes or resets the view, shows a popup, or calls searchStructures on the injected
 * SearchRepository, first fetching GPS coordinates when location mode is on. Repository callbacks
 * switch to the main thread before touching the view, and results become BookingSummary rows or a
 * popup.
 */
package it.melvaro.moonshotdev.search.contract

import android.os.Handler
import android.os.Looper
import it.melvaro.moonshotdev.api.Coordinates
import it.melvaro.moonshotdev.data.BackgroundExecutor
import it.melvaro.moonshotdev.components.ui.dialog.PopupConfig
import it.melvaro.moonshotdev.common.DiagnosticType
import it.melvaro.moonshotdev.core.LocationManager
import it.melvaro.moonshotdev.common.SearchType
import it.melvaro.moonshotdev.core.SensorManager2
import it.melvaro.moonshotdev.common.ServiceType
import it.melvaro.moonshotdev.errors.hierarchy.GpsDisabledException
import it.melvaro.moonshotdev.errors.hierarchy.GpsTimeoutException
import it.melvaro.moonshotdev.errors.hierarchy.LocationPermissionDeniedException
import it.melvaro.moonshotdev.navigation.common.booking.BookingSummary
import it.melvaro.moonshotdev.repository.MemberRepository
import it.melvaro.moonshotdev.repository.PrestazioneSearchService
import it.melvaro.moonshotdev.repository.SearchRepository
import it.melvaro.moonshotdev.model.appentity.Struttura
import javax.inject.Inject

class StructureSearchPresenter : SearchPresenter {

    @Transient
    var view: SearchView? = null
        private set
    /**
     * A null category means the search runs by structure name rather than by service.
     */
    var category: ServiceType? = null
        private set
    var diagnosticType: DiagnosticType? = null
        private set

    /**
     * When true, hideLoadingDialog searches with GPS coordinates instead of typed text.
     * hideProgress and onBackPressed set it; text edits, locality picks and clearFilters reset it.
     */
    private var waitingForLocation = false
    /**
     * Holds the id and description of the last picked locality. Cleared on every text change.
     */
    private var suggestedLocality: Pair<String, String>? = null

    /**
     * Chooses the repository call. With no category and at least one of name, filter, locality or
     * coordinates, it searches by name. Otherwise it searches by the category code, or by the
     * diagnostic type id for DIAGNOSTICA. The callback gets back the term actually searched.
     * Example: category null, name blank, filter "abc" gives requestStructures("", null, "abc",
     * null), and the term is "".
     */
    private fun searchStructures(nomeStruttura: String?, category: ServiceType?, type: DiagnosticType?,
                           localita: String?, filter: String?, gpsCoordinate: Coordinates?, callback: (String, List<Struttura>, Coordinates?, Throwable?) -> Unit) {
        if ((!nomeStruttura.isNullOrBlank() || !filter.isNullOrBlank() || !localita.isNullOrBlank() || gpsCoordinate != null) && category == null ) {
            struttureModel.requestStructures(nomeStruttura ?: "", localita, filter, gpsCoordinate, completion = { strutture, coordinates, e ->
                callback(nomeStruttura ?: "", strutture, coordinates, e)
            })
        } else when (category) {
            ServiceType.FISIOTERAPIA, ServiceType.ODONTOIATRIA, ServiceType.LABORATORIO, ServiceType.VISITA_SPECIALISTICA ->
                struttureModel.requestStructuresByService(category.code, localita, filter, gpsCoordinate, { strutture, coordinates, e ->
                    callback(category.code, strutture, coordinates, e)
                })
            // type must be non-null here. hideLoadingDialog stops earlier when DIAGNOSTICA has no
            // diagnostic type.
            ServiceType.DIAGNOSTICA -> type!!.apply {
                struttureModel.requestStructuresByService(id, localita, filter, gpsCoordinate, completion = { strutture, coordinates, e ->
                    callback(id, strutture, coordinates, e)
                })
            }
            // Reached only when category is null and name, filter, locality and coordinates are
            // all empty or null.
            null -> throw RuntimeException("Try to perform a search struttura without needed information")
        }
    }

    private fun showError(error: Throwable) {
        view?.showServiceDetail(PopupConfig.genericErrorPopup(), "")
    }

    /**
     * searchId is the term returned by searchStructures. The results screen gets the location flag
     * as it stands at callback time and is always opened with SearchType.PER_NOME.
     */
    private fun showStructureResults(structures: List<BookingSummary>, filter: String?, searchId: String, coordinates: Coordinates?) {
        if (structures.isEmpty()) view?.showServiceDetail(PopupConfig.noResultsPopup(), "")
        else view?.openResults(searchId, filter, waitingForLocation, coordinates, SearchType.PER_NOME, category, diagnosticType)
    }

    /**
     * Maps three location failures to popups, each with its own identifier; any other throwable
     * shows nothing.
     */
    private fun showLocationError(e: Throwable) {
        when (e) {
            is GpsTimeoutException -> view?.showServiceDetail(PopupConfig.gpsTimeoutPopup(), "GpsSensorTimeoutPopupIdentifier")
            is LocationPermissionDeniedException -> view?.showServiceDetail(PopupConfig.locationPermissionPopup(), "LocationPermissionDeniedPopupIdentifier")
            is GpsDisabledException -> view?.showServiceDetail(PopupConfig.gpsDisabledPopup(), "EnableGpsPopupIdentifier")
        }
    }

    @Transient
    @Inject
    lateinit var repository: MemberRepository

    @Transient
    @Inject
    lateinit var suggerimentoModel: PrestazioneSearchService

    @Transient
    @Inject
    lateinit var struttureModel: SearchRepository

    @Transient
    @Inject
    lateinit var locationManager: LocationManager

    @Transient
    @Inject
    lateinit var sensorManager: SensorManager2

    override fun attachView(view: SearchView?) {
        this.view = view
    }

    override fun onCleared() = SearchPresenter.SearchPresenterDefaults.bindPresenter(this)

    override fun onPrepare() {}

    /**
     * Starts the search. The conditions are checked in order and the first match wins. Example:
     * with no filter, a blank query and no category the filters are reset. With a blank query, a
     * filter and a category the search closes. With no filter and a blank query but a category set
     * it also closes.
     */
    override fun hideLoadingDialog() {
        view?.hideKeyboard()

        val selected = view?.getSelectedFilter() ?: ""
        val searchText = view?.getQuery()?.trim()?.toString()

        when {
            selected.isBlank() && searchText.isNullOrBlank() && category == null -> {
                view?.resetFilters()
            }
            searchText.isNullOrBlank() && selected.isNotBlank() && category != null -> {
                view?.closeSearch()
            }
            selected.isBlank() && searchText.isNullOrBlank() -> {
                view?.closeSearch()
            }
            category == ServiceType.DIAGNOSTICA && diagnosticType == null -> {
                view?.hideProgress()
            }
            // Connectivity is checked only after the input checks pass, so an empty search never
            // shows the internet popup.
            !sensorManager.isInternetEnabled() -> {
                view?.showServiceDetail(PopupConfig.internetDisabledPopup(), "EnableInternetPopupIdentifier")
            }
            else -> {
                // The picked locality counts only while its description still equals the query,
                // ignoring case. Example: suggestion ("id7", "Roma") with query "roma" searches
                // locality "id7" with no text filter.
                val localitySearched = suggestedLocality?.let { if (it.second.equals(searchText, true)) it.first else null }
                view?.confirmAction(true, null)

                // A blank query turns location mode off, so the search uses only the selected
                // filter, category and type.
                if (searchText.isNullOrBlank()) waitingForLocation = false

                if (waitingForLocation) {
                    // Asks for a position with a 5000 ms limit. On error, loading stops and
                    // showLocationError picks the popup.
                    locationManager.requestLocation(5000L, callback = { coordinates, error ->
                        if (error == null) coordinates?.also {
                            // Passes the selected filter as the name, with no locality or text
                            // filter. With no category this goes to the name search.
                            searchStructures(selected, category, diagnosticType, null, null, it,
                                    callback = { termineCercato, strutture, _, e ->
                                        BackgroundExecutor.runOnMainThread {
                                            view?.setLoading(false)
                                            e?.also {
                                                showError(it)
                                            } ?: showStructureResults(
                                                    strutture.map { BookingSummary(it, emptyList()) },
                                                    null, termineCercato, coordinates)
                                        }
                                    })
                        }
                        else BackgroundExecutor.runOnMainThread {
                            view?.setLoading(false)
                            showLocationError(error)
                        }
                    })
                } else {
                    // The typed text is sent as the filter only when no locality suggestion
                    // matched the query.
                    searchStructures(selected, category, diagnosticType, localitySearched, if (localitySearched != null) null else searchText, null,
                            callback = { termineCercato, strutture, coordinate, e ->
                                BackgroundExecutor.runOnMainThread {
                                    view?.setLoading(false)
                                    e?.apply {
                                        showError(this)
                                    } ?: showStructureResults(strutture.map { BookingSummary(it, emptyList()) },
                                            searchText, termineCercato, coordinate)
                                }
                            })
                }
            }
        }
    }

    override fun showLoadingDialog() {
        view?.showPrescription(locationManager)
    }

    override fun getTabCount(): Int {
        return 3
    }

    private fun clearSuggestions() {
        view?.showError("")
    }

    /**
     * Sorted by label. Tab positions, the upper-case labels and getStartIndex all use this same
     * order.
     */
    private val categories = ServiceType.values().sortedBy { c -> c.label }
    override fun getSelectedServices(): List<String> {
        return categories.map { s -> s.label.uppercase() }
    }

    override fun getServiceNames(): List<String> {
        return diagnosticTypes.map { s -> s.label.uppercase() }
    }

    /**
     * Returns null when no category is selected.
     */
    override fun getStartIndex(): Int? {
        val index = categories.indexOf(category)
        return if (index >= 0) index else null
    }

    override fun getEndIndex(): Int? {
        val index = diagnosticTypes.indexOf(diagnosticType)
        return if (index >= 0) index else null
    }

    private val diagnosticTypes = DiagnosticType.values().sortedBy { d -> d.label }

    /**
     * Location mode turns on only when location permission is granted; otherwise the suggestions
     * are cleared and the mode turns off.
     */
    override fun hideProgress() {
        if (!locationManager.isPermissionGranted()) {
            clearSuggestions()
            waitingForLocation = false
        }
        else waitingForLocation = true
    }

    /**
     * A position outside the list gives a null category. Search is enabled only for DIAGNOSTICA,
     * and any other tab drops the diagnostic type.
     */
    override fun setCurrentTab(position: Int) {
        category = categories.getOrNull(position)
        view?.setSearchEnabled(isLoggedIn())
        if (!isLoggedIn()) diagnosticType = null
        view?.clearResults()
    }

    /**
     * Locality suggestions are posted to the main looper. The refreshing indicator stops even on
     * error, but suggestions appear only on success, as id/description pairs that addFilter later
     * receives.
     */
    override fun showMessage(pattern: String) {
        view?.setRefreshing(true)
        suggerimentoModel.searchLocalita(pattern) { suggestions, error ->
            Handler(Looper.getMainLooper()).post {
                if (error == null) view?.showFilters(pattern, suggestions.map { Pair(it.id, it.descrizione) })
                view?.setRefreshing(false)
            }
        }
    }

    override fun refreshList() {
        clearSuggestions()
    }

    /**
     * Any text change leaves location mode and forgets the picked locality, so the next search
     * uses the typed text unless a new suggestion is chosen.
     */
    override fun saveSearch(text: String, textBefore: String, difference: String) {
        if (waitingForLocation) {
            view?.showError(difference)
        }
        waitingForLocation = false
        suggestedLocality = null
    }

    /**
     * Clearing category and type makes the next search go by name.
     */
    override fun showTitle(nomeStruttura: String) {
        category = null
        diagnosticType = null
        view?.showEmptyState()
        view?.hideNoResults()
    }

    override fun openFilters() {
        view?.openSearch()
    }

    override fun showSpinner() {
        view?.showContent()
    }

    override fun clearFilters() {
        clearSuggestions()
        waitingForLocation = false
    }

    override fun selectTab(position: Int) {
        diagnosticType = diagnosticTypes.getOrNull(position)
    }

    /**
     * Picking a locality turns location mode off, and hideLoadingDialog later compares the pair's
     * second value with the query.
     */
    override fun addFilter(localitaSuggestion: Pair<String, String>) {
        waitingForLocation = false
        suggestedLocality = localitaSuggestion
    }

    override fun removeFilter(nomeStrutturaSuggestion: Pair<String, String>) {
        val name = nomeStrutturaSuggestion.first
    }

    override fun showDetails() {
        view?.showNoResults()
    }

    /**
     * True only for the DIAGNOSTICA category, whatever the login state.
     */
    override fun isLoggedIn(): Boolean {
        return category == ServiceType.DIAGNOSTICA
    }

    /**
     * Same permission rule as hideProgress, but without permission it shows the location prompt
     * instead of clearing suggestions.
     */
    override fun onBackPressed() {
        if (!locationManager.isPermissionGranted()) {
            view?.showPrescription(locationManager)
        } else
            waitingForLocation = true
    }
}
