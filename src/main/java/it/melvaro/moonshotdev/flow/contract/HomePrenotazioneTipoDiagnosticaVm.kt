/*
 * Keeps the chosen diagnostic type in a CustomizationFlowManager shared across booking steps and
 * runs the structure search for it. The search first checks connectivity, then builds a postal,
 * city or coordinate filter. It posts the result to the main thread, then shows an error or
 * empty-result popup, or saves the coordinates and advances to the next step with an analytics
 * event. The @Inject setters must be filled before a search starts, and the view is attached and
 * detached by the fragment.
 */
package it.melvaro.moonshotdev.flow.contract

import androidx.fragment.app.Fragment
import it.melvaro.moonshotdev.api.Coordinates
import it.melvaro.moonshotdev.data.BackgroundExecutor
import it.melvaro.moonshotdev.components.ui.dialog.PopupConfig
import it.melvaro.moonshotdev.common.DiagnosticType
import it.melvaro.moonshotdev.core.SensorManager2
import it.melvaro.moonshotdev.analytics.AnalyticsLogger
import it.melvaro.moonshotdev.repository.MemberRepository
import it.melvaro.moonshotdev.repository.SearchRepository
import it.melvaro.moonshotdev.navigation.common.booking.BookingSummary
import it.melvaro.moonshotdev.ui.home.prenotazione.CustomizationFlowManager
import it.melvaro.moonshotprod.R
import java.util.Locale
import javax.inject.Inject

internal class HomePrenotazioneTipoDiagnosticaVm(private var flowManager: CustomizationFlowManager):
    FlowPresenter {

    @Transient
    lateinit var analyticsManager: AnalyticsLogger
        @Inject set

    @Transient
    lateinit var dataManager: MemberRepository
        @Inject set

    @Transient
    lateinit var sensorManager: SensorManager2
        @Inject set

    /**
     * [SearchRepository] instance holding information on structures
     */
    @Transient
    lateinit var strutturaModel: SearchRepository
        @Inject set

    @Transient
    var view: FlowScreenView? = null
        private set

    /**
     * List of local diagnostic typologies sorted by label
     */
    private val diagnosticTypes = DiagnosticType.values().sortedBy { it.label }

    override fun getTypes(): List<String> =
        diagnosticTypes.map { it.label.uppercase(Locale.getDefault()) }


    /**
     * Returns a string resource id used as the spinner placeholder, not a count.
     */
    override fun getCount(): Int = R.string.home_prenotazione_tipo_diagnostica_spinner_placeholder

    override fun onCleared() = FlowPresenter.PresenterDefaults.initDefaults(this)

    override fun onPrepare() {}

    override fun resetFlow() {
        // Does nothing when no type is chosen.
        flowManager.getFilter()?.let { type ->

            if (!sensorManager.isInternetEnabled()) {
                // The fragment's onAction matches this identifier; its primary action opens
                // wireless settings.
                view?.showMessage(PopupConfig.internetDisabledPopup(), "EnableInternetPopupIdentifier")
                return
            }

            // show loading when starting searching structures
            view?.setLoading(true)

            loadStructures(type)
        }
    }

    private fun loadStructures(type: DiagnosticType) {
        var postalCodeFilter: String? = null
        var cityCodeFilter: String? = null
        var querySelection: Coordinates? = null

        // A pending flow searches by the stored coordinates, leaving both code filters null.
        if(flowManager.isPending()){
            querySelection = flowManager.getSelection()
        } else {
            flowManager.getFilterPair()?.let {
                // When the pair's description, its second value, matches the selected code
                // (case-insensitive), the pair's id, its first value, is sent as the place id.
                if(it.second.equals(flowManager.getSelectedCode(), true))
                    // For example pair ("A1", "Centro") with selected code "CENTRO" sends "A1" as
                    // postal filter; a selected code "Nord" is sent as city filter instead.
                    postalCodeFilter = it.first
                else
                    cityCodeFilter = flowManager.getSelectedCode()
            }?: run {
                // Without a pair the selected code always goes out as the city filter.
                cityCodeFilter = flowManager.getSelectedCode()
            }
        }

        strutturaModel.requestStructuresByService(
            type.id,
            postalCodeFilter,
            cityCodeFilter,
            querySelection) { strutture, coordinates, ex ->
            BackgroundExecutor.runOnMainThread {

                // hide loading after retrieving data
                view?.setLoading(false)

                if (ex != null) {
                    // On error nothing is stored in the flow manager.
                    reportError(ex)
                    return@runOnMainThread
                }

                // Each structure is wrapped with an empty list.
                deliverStructures(strutture.map { BookingSummary(it, listOf()) }, coordinates)
            }
        }
    }

    /**
     * The exception is not inspected; every failure shows the same server-error popup.
     */
    private fun reportError(e: Throwable?) {
        // show an alert dialog for handling errors
        view?.showMessage(PopupConfig.serverErrorPopup(), "")
    }

    private fun deliverStructures(strutture: List<BookingSummary>,
                                  coordinates: Coordinates?) {
        // show empty result popup if no structure was retrieved, else move to next screen
        if (strutture.isEmpty())
            view?.showMessage(PopupConfig.noResultsPopup(), "")
        else {

            // Clears earlier answers and stores the coordinates the search returned, for later
            // steps.
            flowManager.setAnswers(null)
            flowManager.setSelection(coordinates)

            trackServiceSelection()
        }
    }

    /**
     * Advances only when the view is a Fragment; if nextStep returns null, neither the event nor
     * the navigation happens.
     */
    private fun trackServiceSelection() {
        // move to the next step and track the selected service
        (view as? Fragment)
            ?.let { fragment ->
                flowManager.nextStep(fragment)
            }
            ?.let { nextFragment ->
                analyticsManager.logEvent("AND_Ric_Stru_Ser_150",
                    mapOf(
                        "Servizio" to
                                flowManager.getTipoServizio()?.label + "_" + flowManager.getFilter()?.label
                    )
                )
                // The logged value joins service label and type label with "_"; a missing one
                // becomes the text "null".
                view?.showFragment(nextFragment)
            }
    }

    override fun openFlow() {
        // clear diagnostic filter
        flowManager.setFilter(null)
        // In the fragment this pops the current step.
        view?.genericDescriptionPopup()
    }

    override fun getSelectedIndex(): Int? =
        flowManager.getFilter()?.let { diagnosticTypes.indexOf(it) }

    override fun setPosition(position: Int) {
        diagnosticTypes.getOrNull(position)?.let {
            flowManager.setFilter(it)
            // Enables the search button now that a type is set.
            view?.setEnabled(isLoading())
        }
    }

    override fun isLoading(): Boolean {
        // True whenever a type is chosen, regardless of any running search.
        return flowManager.getFilter() != null
    }

    override fun setView(view: FlowScreenView?) {
        this.view = view
    }

    override fun goBack() {
        view?.onBack()
    }
}
