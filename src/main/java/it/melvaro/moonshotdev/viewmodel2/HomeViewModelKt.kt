/*
 * Builds or reuses the view models of the home booking flow and of the home dashboard, both
 * selected by FlowType. getHomePrenotazioneViewModel passes the caller's CustomizationFlowManager
 * into every flow step it builds, so steps built with the same manager share it. getHomeViewModel
 * builds only the dashboard presenter and takes no manager. Both look up the provider under the
 * scope first and store a newly built instance there, so construction happens once per scope. Each
 * function accepts any FlowType but builds only the ones it lists, and throws for the rest.
 */
package it.melvaro.moonshotdev.viewmodel2

import android.os.Bundle
import it.melvaro.moonshotdev.api.Coordinates
import it.melvaro.moonshotdev.viewmodel.ViewModelIdentifiable
import it.melvaro.moonshotdev.viewmodel.ViewModelLifecycle
import it.melvaro.moonshotdev.dashboard.contract.DashboardPresenter
import it.melvaro.moonshotdev.dashboard.contract.HomeDashboardPresenter
import it.melvaro.moonshotdev.flow.base.FlowContract
import it.melvaro.moonshotdev.flow.base.FlowPresenter
import it.melvaro.moonshotdev.ui.home.prenotazione.BookingExpiredPresenter
import it.melvaro.moonshotdev.ui.home.prenotazione.CustomizationFlowManager
import it.melvaro.moonshotdev.ui.home.prenotazione.CustomizationStepView
import it.melvaro.moonshotdev.flow.adherent.AdherentPresenter
import it.melvaro.moonshotdev.flow.adherent.AdherentPresenterImpl
import it.melvaro.moonshotdev.booking.expired.view.BookingExpiredView
import it.melvaro.moonshotdev.booking.expired.view.BookingExpiredViewImpl
import it.melvaro.moonshotdev.booking.location.HomeLocationPresenter
import it.melvaro.moonshotdev.booking.location.SearchPresenter
import it.melvaro.moonshotdev.n.c.c.contract.SearchPresenter as PrestazioneViewModel
import it.melvaro.moonshotdev.n.c.c.contract.PrestazioneViewModelImpl
import it.melvaro.moonshotdev.home.prenotazione.risultati.ResultsPresenter
import it.melvaro.moonshotdev.home.prenotazione.risultati.ResultsPresenterImpl
import it.melvaro.moonshotdev.flow.contract.FlowPresenter as StepContract
import it.melvaro.moonshotdev.flow.contract.HomePrenotazioneTipoDiagnosticaVm as StepPresenter
import it.melvaro.moonshotdev.flow.type.ServiceFlowPresenter
import it.melvaro.moonshotdev.flow.type.TypePresenter
import it.melvaro.moonshotdev.common.DiagnosticType
import it.melvaro.moonshotdev.common.SearchType
import it.melvaro.moonshotdev.common.ServiceType
import it.melvaro.moonshotdev.ui.struttura.ricerca.risultati.ResultsContract
import it.melvaro.moonshotdev.ui.struttura.ricerca.risultati.SearchResultsPresenter

/**
 * currentLocationText defaults to an empty string and is read only by the SearchPresenter branch,
 * which passes it to HomeLocationPresenter.
 */
fun <T : ViewModelLifecycle> ViewModelFactory.getHomePrenotazioneViewModel(
        scope: ViewModelIdentifiable,
        argument: Bundle?,
        viewModel: FlowType,
        flowManager: CustomizationFlowManager,
        currentLocationText: String = ""
): T {
    // Lookup precedes construction, so flowManager, argument and currentLocationText are ignored
    // for a scope already in the provider.
    val vm = provider.get(scope)

    @Suppress("UNCHECKED_CAST")
    return when {
        vm != null -> vm as T
        else -> {
            val newVmInstance =
                    when {
                        // Each FlowType's class selects one implementation below. For example,
                        // LANDING carries BookingExpiredView's class and builds
                        // BookingExpiredViewImpl, while MAIN carries CustomizationStepView's class
                        // and builds BookingExpiredPresenter.
                        viewModel.viewModelClass == BookingExpiredView::class.java -> {
                            BookingExpiredViewImpl(flowManager)
                        }
                        viewModel.viewModelClass == FlowContract::class.java -> {
                            FlowPresenter(flowManager)
                        }
                        viewModel.viewModelClass == AdherentPresenter::class.java -> {
                            AdherentPresenterImpl(flowManager)
                        }
                        // PrestazioneViewModel and StepContract are import aliases, so these
                        // branches compare against the aliased contract classes, and StepPresenter
                        // builds the aliased HomePrenotazioneTipoDiagnosticaVm.
                        viewModel.viewModelClass == PrestazioneViewModel::class.java -> {
                            PrestazioneViewModelImpl(flowManager)
                        }
                        viewModel.viewModelClass == SearchPresenter::class.java -> {
                            HomeLocationPresenter(flowManager, currentLocationText)
                        }
                        viewModel.viewModelClass == TypePresenter::class.java -> {
                            ServiceFlowPresenter(flowManager)
                        }
                        viewModel.viewModelClass == StepContract::class.java -> {
                            StepPresenter(flowManager)
                        }
                        viewModel.viewModelClass == ResultsPresenter::class.java -> {
                            ResultsPresenterImpl(flowManager)
                        }
                        viewModel.viewModelClass == CustomizationStepView::class.java -> {
                            BookingExpiredPresenter(flowManager)
                        }
                        // Unlike the generic factory's version, this branch requires localita,
                        // reads no prices and passes null for the price map. It also takes no
                        // flowManager.
                        viewModel.viewModelClass == ResultsContract::class.java -> {
                            val termineCercato =
                                    argument?.get("TERMINE_CERCATO_ARGUMENT") as? String
                                            ?: throw RuntimeException("DisplayStruttureVm needs TERMINE_CERCATO as argument")

                            val localita =
                                    argument["LOCALITA_ARGUMENT"] as? String
                                            ?: throw RuntimeException("DisplayStruttureVm needs LOCALITA as argument")

                            val isCurrentLocationSelected =
                                    argument["IS_CURRENT_LOCATION_ARGUMENT"] as? Boolean
                                            ?: throw RuntimeException("DisplayStruttureVm needs IS_CURRENT_LOCATION_SELECTED as argument")

                            val tipologiaRicerca =
                                    argument["TIPOLOGIA_RICERCA_ARGUMENT"] as? SearchType
                                            ?: throw RuntimeException("DisplayStruttureVm needs TIPOLOGIA_RICERCA as argument")

                            // Missing or mistyped optional values become null here rather than
                            // throwing; the search type above is the last required value.
                            val currentLocation =
                                    argument["POSIZIONE_CORRENTE_ARGUMENT"] as? Coordinates

                            val tipologiaServizio =
                                    argument["TIPOLOGIA_SERVIZIO_ARGUMENT"] as? ServiceType

                            val tipologiaDiagnostica =
                                    argument["TIPOLOGIA_DIAGNOSTICA_ARGUMENT"] as? DiagnosticType

                            SearchResultsPresenter(
                                    termineCercato,
                                    localita,
                                    isCurrentLocationSelected,
                                    currentLocation,
                                    tipologiaRicerca,
                                    tipologiaServizio,
                                    tipologiaDiagnostica,
                                    null
                            )
                        }
                        else -> {
                            // DASHBOARD ends here, because its class is handled only by
                            // getHomeViewModel; nothing is stored for the scope.
                            throw RuntimeException("Unsupported Home Prenotazione View Model")
                        }
                    }

            provider.put(scope, newVmInstance)
            newVmInstance as T
        }
    }
}

fun <T : ViewModelLifecycle> ViewModelFactory.getHomeViewModel(
        scope: ViewModelIdentifiable,
        argument: Bundle?,
        viewModel: FlowType
): T {
    val vm = provider.get(scope)

    @Suppress("UNCHECKED_CAST")
    return when {
        vm != null -> vm as T
        else -> {
            val newVmInstance =
                    when {
                        // Only DASHBOARD matches; any other FlowType, such as LOCALITA, throws
                        // below without storing anything, and argument is never read.
                        viewModel.viewModelClass == DashboardPresenter::class.java -> {
                            HomeDashboardPresenter()
                        }
                        else -> {
                            throw RuntimeException("Unsupported Home View Model")
                        }
                    }

            provider.put(scope, newVmInstance)
            newVmInstance as T
        }
    }
}

/** The steps of the home booking flow and the dashboard, each keyed by the contract of its view model. */
enum class FlowType(val viewModelClass: Class<*>) {
    LANDING(BookingExpiredView::class.java),
    LANDING_GUEST(FlowContract::class.java),
    TIPO_RICERCA(AdherentPresenter::class.java),
    PRESTAZIONE(PrestazioneViewModel::class.java),
    LOCALITA(SearchPresenter::class.java),
    STRUTTURA(TypePresenter::class.java),
    TIPO_DIAGNOSTICA(StepContract::class.java),
    RISULTATI(ResultsPresenter::class.java),
    MAIN(CustomizationStepView::class.java),
    DASHBOARD(DashboardPresenter::class.java)
}
