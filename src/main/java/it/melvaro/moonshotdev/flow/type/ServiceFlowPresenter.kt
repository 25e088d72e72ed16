/*
 * Runs the service-type step of a booking flow, with the shared CustomizationFlowManager holding
 * the chosen type, the location criteria and the next step. Selecting a type stores it in the flow
 * manager and refreshes the attached view. resetFlow either moves straight to the next step or
 * first searches structures for the type. The search calls SearchRepository asynchronously and
 * comes back on the main thread to clear loading and show an error popup, a no-results popup or
 * the next fragment. Every view call is null-safe, so updates made before setView or after
 * detaching are dropped.
 */
package it.melvaro.moonshotdev.flow.type

import androidx.fragment.app.Fragment
import it.melvaro.moonshotdev.analytics.AnalyticsLogger
import it.melvaro.moonshotdev.core.SensorManager2
import it.melvaro.moonshotdev.common.ServiceType
import it.melvaro.moonshotdev.components.ui.dialog.PopupConfig
import it.melvaro.moonshotdev.api.Coordinates
import it.melvaro.moonshotdev.data.BackgroundExecutor
import it.melvaro.moonshotdev.repository.MemberRepository
import it.melvaro.moonshotdev.repository.SearchRepository
import it.melvaro.moonshotdev.ui.home.prenotazione.CustomizationFlowManager
import it.melvaro.moonshotdev.navigation.common.booking.BookingSummary
import it.melvaro.moonshotprod.R
import java.util.Locale
import javax.inject.Inject

class ServiceFlowPresenter(
    private var flowManager: CustomizationFlowManager
) : TypePresenter {

    @Transient
    @Inject
    lateinit var sensorManager: SensorManager2

    @Transient
    @Inject
    lateinit var strutturaModel: SearchRepository

    @Transient
    @Inject
    lateinit var aderenteModel: MemberRepository

    @Transient
    @Inject
    lateinit var analyticsManager: AnalyticsLogger

    /**
     * Only setView assigns this, so the presenter never creates or owns its view.
     */
    @Transient
    var view: TypeScreenView? = null
        private set

    override fun onCleared() = TypePresenter.TypePresenterDefaults.initDefaults(this)

    override fun onPrepare() {}

    override fun goBack() {
        view?.onBack()
    }

    override fun onNextStep() {
        view?.hideProgress()
    }

    private fun dispatchSelection(prestazione: String) {
        val position: Coordinates?
        val comuneId: String?
        val luogoCode: String?

        // Search around the current position, otherwise by comune or by place code
        if (flowManager.isPending) {
            position = flowManager.selection
            comuneId = null
            luogoCode = null
        } else {
            val localita = flowManager.filterPair

            // The search key depends on a match: when the suggestion's description, the second
            // value of localita, equals the typed text (ignoring case), the search uses the place
            // id from its first value. Otherwise it uses the typed text. In every branch exactly
            // one of position, comuneId and luogoCode is non-null.
            if (localita != null && localita.second.equals(flowManager.selectedCode, ignoreCase = true)) {
                comuneId = localita.first
                luogoCode = null
            } else {
                luogoCode = flowManager.selectedCode
                comuneId = null
            }
            position = null
        }

        // The callback is wrapped in runOnMainThread so view updates happen on the main thread,
        // whatever thread the repository answers on.
        strutturaModel.requestStructuresByService(
            prestazione,
            comuneId,
            luogoCode,
            position
        ) { strutture, posizioneCorrente, error ->
            BackgroundExecutor.runOnMainThread {
                // Loading is cleared on both outcomes, matching the setLoading(true) in resetFlow.
                view?.setLoading(false)
                if (error != null) {
                    showError(error)
                } else {
                    handleStructures(
                        strutture.map {
                            // Each structure becomes a BookingSummary with an empty list, so an
                            // empty result stays empty and reaches the no-results branch.
                            BookingSummary(it, emptyList())
                        },
                        posizioneCorrente
                    )
                }
            }
        }
    }

    private fun showError(e: Throwable) {
        view?.showMessage(PopupConfig.serverErrorPopup(), "")
    }

    private fun handleStructures(list: List<BookingSummary>, location: Coordinates?) {
        if (list.isEmpty()) {
            view?.showMessage(PopupConfig.noResultsPopup(), "")
        } else {
            // Only a non-empty result changes flow state: answers are cleared and selection is
            // replaced by the location the search returned, which may be null, before navigating.
            flowManager.answers = null
            flowManager.selection = location
            navigateToService()
        }
    }

    private fun navigateToService() {
        // The next step is computed from the view as a Fragment; a view that is not a Fragment
        // ends here with no analytics and no navigation.
        val fragment = view as? Fragment ?: return
        val nextStep = flowManager.nextStep(fragment)
        if (nextStep != null) {
            // A missing type is logged with an empty label instead of being skipped.
            val eventParams = hashMapOf("Servizio" to (flowManager.tipoServizio?.label ?: ""))
            analyticsManager.logEvent("AND_Ric_Stru_Ser_100", eventParams)

            view?.showFragment(nextStep)
        }
    }

    override fun getSelectedType(): ServiceType? = flowManager.tipoServizio

    override fun setSelectedType(tipoServizio: ServiceType) {
        flowManager.tipoServizio = tipoServizio
        view?.setType(tipoServizio)
        // Every type except the selected one is passed to showType.
        for (type in ServiceType.values().filter { it != tipoServizio }) {
            view?.showType(type)
        }
        // isLoading checks whether flowManager holds a type, so the view is enabled once the
        // assignment above has been stored.
        view?.setEnabled(isLoading())
    }

    override fun isLoading(): Boolean = getSelectedType() != null

    override fun resetFlow() {
        // Without a selected type, resetFlow does nothing.
        val selectedType = getSelectedType() ?: return
        when (selectedType) {
            // DIAGNOSTICA goes to the next step directly, with no connectivity check and no
            // search.
            ServiceType.DIAGNOSTICA -> {
                navigateToService()
            }
            else -> {
                // Connectivity is checked before loading starts, so the spinner never shows
                // offline; the tag identifies the popup.
                if (!sensorManager.isInternetEnabled()) {
                    view?.showMessage(PopupConfig.internetDisabledPopup(), "EnableInternetPopupIdentifier")
                    return
                }
                view?.setLoading(true)
                // The type's code is sent as the prestazione key of the search.
                dispatchSelection(selectedType.code)
            }
        }
    }

    override fun isVisitaSpecialistica(): Boolean = flowManager.isPending


    /**
     * The title is the flow manager's selectedCode, or else the lowercased text of a string
     * resource fetched through the view. With no selectedCode and no view attached, both are null
     * and the method throws.
     */
    override fun getTitle(): String {
        var locationType = flowManager.selectedCode
        if (locationType == null) {
            locationType =
                view?.getTypeName(R.string.home_prenotazione_tipo_servizio_vicino_a_te)?.lowercase(
                    Locale.getDefault()
                )
        }
        return locationType
            ?: throw RuntimeException("Both localita and posizioneCorrente are null in FlowManager")
    }

    override fun getSubtitle(): String {
        return aderenteModel.getBackendId()
    }

    override fun setView(view: TypeScreenView?) {
        this.view = view
    }

    override fun isEnabled(): Boolean = aderenteModel.isBusy()
}
