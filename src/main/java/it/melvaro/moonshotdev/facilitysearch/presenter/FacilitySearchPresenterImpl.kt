/*
 * Drives a facility search screen by answering view events, fetching locality and service
 * suggestions, checking the entered fields and then asking the search repository for facilities,
 * either by locality or by the device's coordinates. Two fields carry state between calls: the
 * useCurrentLocation flag and the selectedLocality pair. The click and selection handlers set
 * them, and onClickCancel reads them when the search is submitted. Repository and location results
 * come back through two nested callback classes, which switch to the main thread, hide the loading
 * indicator and pass results or errors to private display helpers.
 */
package it.melvaro.moonshotdev.facilitysearch.presenter

import android.os.Handler
import android.os.Looper
import it.melvaro.moonshotdev.analytics.AnalyticsLogger
import it.melvaro.moonshotdev.components.ui.dialog.PopupConfig
import it.melvaro.moonshotdev.api.Coordinates
import it.melvaro.moonshotdev.data.BackgroundExecutor
import it.melvaro.moonshotdev.errors.hierarchy.GpsDisabledException
import it.melvaro.moonshotdev.errors.hierarchy.GpsTimeoutException
import it.melvaro.moonshotdev.errors.hierarchy.LocationPermissionDeniedException
import it.melvaro.moonshotdev.navigation.common.booking.BookingSummary
import it.melvaro.moonshotdev.repository.MemberRepository
import it.melvaro.moonshotdev.repository.PrestazioneSearchService
import it.melvaro.moonshotdev.repository.SearchRepository
import it.melvaro.moonshotdev.core.LocationManager
import it.melvaro.moonshotdev.common.SearchType
import it.melvaro.moonshotdev.core.SensorManager2
import it.melvaro.moonshotdev.viewmodel.ViewModelLifecycle

class FacilitySearchPresenterImpl : ActionView {

    /**
     * Only setResultView assigns this. While it is null, every view call is skipped through the
     * safe calls, but repository and location requests still run.
     */
    @Transient
    var view: ResultView? = null
        private set
    /**
     * Set only after location permission is confirmed as granted. Any edit of the locality text, a
     * picked suggestion or a cleared field resets it.
     */
    private var useCurrentLocation = false
    /**
     * Pair of suggestion id and description. Its id is used in a search only when the description
     * still matches the typed locality.
     */
    private var selectedLocality: Pair<String, String>? = null

    /**
     * These lateinit dependencies must be assigned before the matching handler runs, or Kotlin
     * throws UninitializedPropertyAccessException on first access.
     */
    @Transient
    lateinit var locationManager: LocationManager

    @Transient
    lateinit var sensorManager: SensorManager2

    @Transient
    lateinit var struttureModel: SearchRepository

    @Transient
    lateinit var suggerimentoModel: PrestazioneSearchService

    @Transient
    lateinit var appSettings: MemberRepository

    @Transient
    lateinit var analyticsManager: AnalyticsLogger

    private fun clearInputText() {
        view?.showTitle("")
    }

    /**
     * The found list is checked only for emptiness. When it has entries, the view gets the
     * service, the location label, the current-location flag, the coordinates and the price map,
     * with the search type fixed to per-service.
     */
    private fun showFacilityResults(
        selectedService: String,
        strutture: List<BookingSummary>,
        prezziScontati: HashMap<String, SearchRepository.Prices>,
        location: String?,
        coordinates: Coordinates?
    ) {
        if (strutture.isEmpty()) {
            view?.showAction(PopupConfig.noResultsPopup(), "")
        } else {
            view?.showDetails(
                selectedService,
                location,
                useCurrentLocation,
                coordinates,
                prezziScontati,
                SearchType.PER_PRESTAZIONE,
                null,
                null
            )
        }
    }

    /**
     * Each of the three location exception types maps to its own popup and identifier string. Any
     * other throwable shows nothing here, and the callers have already hidden the loading
     * indicator.
     */
    private fun showLocationError(ex: Throwable) {
        when (ex) {
            is GpsTimeoutException -> view?.showAction(PopupConfig.genericDescriptionPopup(), "GpsSensorTimeoutPopupIdentifier")
            is LocationPermissionDeniedException -> view?.showAction(PopupConfig.gpsTimeoutPopup(), "LocationPermissionDeniedPopupIdentifier")
            is GpsDisabledException -> view?.showAction(PopupConfig.gpsDisabledPopup(), "EnableGpsPopupIdentifier")
        }
    }

    private fun showGenericError(ex: Throwable) {
        view?.showLoading(false)
        view?.showAction(PopupConfig.genericErrorPopup(), "")
    }

    override fun onCleared() = ViewModelLifecycle.DefaultImpls.defaultOnCleared(this)

    override fun onPrepare() {}

    override fun setResultView(view: ResultView?) {
        this.view = view
    }

    override fun showHeader(pattern: String) {
        view?.setProgressState(true)
        // The progress indicator is turned off whether or not the lookup failed. A failed lookup
        // leaves the shown options as they were.
        suggerimentoModel.searchLocalita(pattern) { suggestions, ex ->
            // Results are delivered off the main thread
            Handler(Looper.getMainLooper()).post {
                if (ex == null) {
                    val localite = suggestions.map { Pair(it.id, it.descrizione) }
                    view?.showOptions(pattern, localite)
                }
                view?.setProgressState(false)
            }
        }
    }

    override fun showMessage(pattern: String) {
        view?.setPrestazioneProgressState(true)
        // This follows the same pattern as the locality lookup, but for service suggestions, using
        // the service-specific progress state.
        suggerimentoModel.searchPrestazioni(pattern) { suggestions, ex ->
            Handler(Looper.getMainLooper()).post {
                if (ex == null) {
                    val prestazioni = suggestions.map { Pair(it.id, it.descrizione) }
                    view?.showFilteredOptions(pattern, prestazioni)
                }
                view?.setPrestazioneProgressState(false)
            }
        }
    }

    override fun onClickSubmit() {
        view?.clearResults()
    }

    override fun onClickClose() {
        view?.refresh()
    }

    override fun onClickBack() {
        view?.showRetry()
    }

    override fun onClickNext() {
        clearInputText()
        useCurrentLocation = false
    }

    override fun onClickClear() {
        clearInputText()
        useCurrentLocation = false
    }

    /**
     * Without permission, the view decides whether it can act on the location manager. If it
     * cannot, the denied popup is shown and the locality text is cleared, so the flag stays false.
     */
    override fun onClickConfirm() {
        if (!locationManager.isPermissionGranted()) {
            if (view?.isAvailable(locationManager) == true) {
                view?.showItem(locationManager)
            } else {
                view?.showAction(PopupConfig.gpsTimeoutPopup(), "LocationPermissionDeniedPopupIdentifier")
                clearInputText()
            }
        } else {
            useCurrentLocation = true
        }
    }

    override fun onSelectOption(localitaSuggestion: Pair<String, String>) {
        useCurrentLocation = false
        selectedLocality = localitaSuggestion
    }

    override fun onDeselectOption(prestazioneSuggestion: Pair<String, String>) {
        prestazioneSuggestion.first
    }

    /**
     * Any text change drops the picked suggestion and leaves current-location mode. If that mode
     * was active, the title is first replaced with the difference string.
     */
    override fun showThreeFields(text: String, textBefore: String, difference: String) {
        if (useCurrentLocation) {
            view?.showTitle(difference)
        }
        selectedLocality = null
        useCurrentLocation = false
    }

    /**
     * This works like onClickConfirm but shows no popup. It only clears the text when permission
     * is missing.
     */
    override fun onClickFinish() {
        if (!locationManager.isPermissionGranted()) {
            clearInputText()
            useCurrentLocation = false
        } else {
            useCurrentLocation = true
        }
    }

    /**
     * Submits the search. The analytics event is logged before validation, so incomplete
     * submissions are recorded too.
     */
    override fun onClickCancel() {
        view?.showEmpty()
        val prestazioneCorrente = view?.subtitle ?: ""
        val letturaPosizione = view?.title
        val titoloCorrente = letturaPosizione?.trim()
        // The analytics position is a fixed label in current-location mode, otherwise the trimmed
        // title. It stays "" when the view has no title.
        var startingPosition = ""
        if (useCurrentLocation) {
            startingPosition = "La tua posizione"
        } else if (titoloCorrente != null) {
            startingPosition = titoloCorrente
        }

        val analyticsExtras = mapOf(
            "Posizione" to startingPosition,
            "Prestazione" to prestazioneCorrente
        )

        analyticsManager.logEvent(
            eventName = "AND_Ric_Pres_Pos_Pres",
            parameters = analyticsExtras
        )

        // The checks run in order: both fields blank, then the service blank, then the locality
        // blank. Current-location mode still needs non-blank title text to reach the search.
        if (prestazioneCorrente.isBlank() && (titoloCorrente == null || titoloCorrente.isBlank())) {
            view?.showMissingFieldsError()
        } else if (prestazioneCorrente.isBlank()) {
            view?.showMissingPrestazioneError()
        } else if (titoloCorrente == null || titoloCorrente.isBlank()) {
            view?.dismiss()
        } else {
            if (!sensorManager.isInternetEnabled()) {
                view?.showAction(PopupConfig.internetDisabledPopup(), "EnableInternetPopupIdentifier")
                return
            }

            // The chosen suggestion's id is used only while the typed locality still matches it
            val selectedLocalityId = selectedLocality?.let { locality ->
                if (locality.second.equals(titoloCorrente, ignoreCase = true)) {
                    locality.first
                } else null
            }

            // This starts the loading state. Each callback path below passes false to showLoading,
            // except when location returns neither coordinates nor an error.
            view?.runWithCallback(true, null)
            if (useCurrentLocation) {
                locationManager.requestLocation(5000L, callback = LocationFetchCallback(this, prestazioneCorrente))
            } else {
                // An id and a free-text province are never both sent. A matched id sends localita
                // "123" with provincia null, while an unmatched entry sends localita null with
                // provincia "Milano".
                val localiteToPass = if (selectedLocalityId != null) null else titoloCorrente
                struttureModel.requestPrestazioni(
                    nomePrestazione = prestazioneCorrente,
                    localita = selectedLocalityId,
                    provincia = localiteToPass,
                    coordinates = null,
                    completion = StructureLookupCallback(this, prestazioneCorrente, titoloCorrente)
                )
            }
        }
    }

    /**
     * Holds the service name so it can chain a coordinate-based repository search once the
     * location arrives.
     */
    private class LocationFetchCallback(
        private val presenter: FacilitySearchPresenterImpl,
        private val prestazioneCorrente: String
    ) : (Coordinates?, Throwable?) -> Unit {
        override fun invoke(coords: Coordinates?, ex: Throwable?) {
            // When both coords and ex are null, neither branch makes a view call.
            if (ex == null) {
                if (coords != null) {
                    presenter.struttureModel.requestPrestazioni(
                        nomePrestazione = prestazioneCorrente,
                        localita = null,
                        provincia = null,
                        coordinates = coords
                    ) { strutturePrestazioni, prezziScontatiPrestazioniStrutture, _, error ->
                        BackgroundExecutor.runOnMainThread {
                            presenter.view?.showLoading(false)
                            if (error != null) {
                                presenter.showGenericError(error)
                            } else {
                                presenter.showFacilityResults(
                                    selectedService = prestazioneCorrente,
                                    strutture = strutturePrestazioni,
                                    prezziScontati = prezziScontatiPrestazioniStrutture,
                                    location = null,
                                    coordinates = coords
                                )
                            }
                        }
                    }
                }
            } else {
                // Location failures hide the loading indicator and go through showLocationError,
                // which handles only the three known exception types.
                BackgroundExecutor.runOnMainThread {
                    presenter.view?.showLoading(false)
                    presenter.showLocationError(ex)
                }
            }
        }
    }

    /**
     * Keeps the service and the trimmed locality text so the results screen can show the typed
     * locality as its location label.
     */
    private class StructureLookupCallback(
        private val presenter: FacilitySearchPresenterImpl,
        private val prestazioneCorrente: String,
        private val titoloCorrente: String
    ) : (List<BookingSummary>, HashMap<String, SearchRepository.Prices>, Coordinates?, Throwable?) -> Unit {

        override fun invoke(
            strutturePrestazioni: List<BookingSummary>,
            prezziScontatiPrestazioniStrutture: HashMap<String, SearchRepository.Prices>,
            coords: Coordinates?,
            error: Throwable?
        ) {
            // An error sends the flow to the generic error popup, which also hides the loading
            // indicator a second time. Otherwise the coordinates returned by the repository are
            // forwarded unchanged.
            BackgroundExecutor.runOnMainThread {
                presenter.view?.showLoading(false)
                if (error != null) {
                    presenter.showGenericError(error)
                } else {
                    presenter.showFacilityResults(
                        selectedService = prestazioneCorrente,
                        strutture = strutturePrestazioni,
                        prezziScontati = prezziScontatiPrestazioniStrutture,
                        location = titoloCorrente,
                        coordinates = coords
                    )
                }
            }
        }
    }
}
