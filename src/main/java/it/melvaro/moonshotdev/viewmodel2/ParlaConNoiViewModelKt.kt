/*
 * Builds or reuses the view models for the contact and ticket screens, keyed by scope in the
 * provider. A stored object wins over the request. On a miss the request's class picks an
 * implementation. Two branches read their inputs from the bundle: the filter's optional date
 * range, and the detail page's required id and category. Each created object is stored before it
 * is returned.
 */
package it.melvaro.moonshotdev.viewmodel2

import android.os.Bundle
import it.melvaro.moonshotdev.model.appentity.Complaint
import it.melvaro.moonshotdev.ui.parlaconnoi.paginaprincipale.ParlaConNoiPresenter
import it.melvaro.moonshotdev.ui.parlaconnoi.paginaprincipale.ParlaConNoiPresenterImpl
import it.melvaro.moonshotdev.ui.parlaconnoi.menurapido.MenuRapidoContract
import it.melvaro.moonshotdev.ui.parlaconnoi.menurapido.MenuRapidoPresenterImpl
import it.melvaro.moonshotdev.ui.parlaconnoi.numeroverde.NumeroVerdeViewModel
import it.melvaro.moonshotdev.ui.parlaconnoi.numeroverde.NumeroVerdeViewModelImpl
import it.melvaro.moonshotdev.ui.parlaconnoi.ticket.dettaglio.TicketDetailPresenter
import it.melvaro.moonshotdev.ui.parlaconnoi.ticket.dettaglio.TicketDetailPresenterImpl
import it.melvaro.moonshotdev.ui.parlaconnoi.ticket.filtro.TicketFiltroViewModel
import it.melvaro.moonshotdev.ui.parlaconnoi.ticket.filtro.TicketFiltroViewModelImpl
import it.melvaro.moonshotdev.ui.parlaconnoi.ticket.lista.TicketListPresenter
import it.melvaro.moonshotdev.ui.parlaconnoi.ticket.lista.TicketListPresenter2
import it.melvaro.moonshotdev.ui.parlaconnoi.ticket.nuovo.NewTicketPresenter
import it.melvaro.moonshotdev.ui.parlaconnoi.ticket.nuovo.TicketNuovoVm
import it.melvaro.moonshotdev.viewmodel.ViewModelIdentifiable
import it.melvaro.moonshotdev.viewmodel.ViewModelLifecycle
import java.util.Date

fun <T: ViewModelLifecycle> ViewModelFactory.getParlaConNoiViewModel(scope: ViewModelIdentifiable, bundle: Bundle?, viewModel: ParlaConNoiViewModelRequest) : T {
	val existingViewModel = provider[scope]
	if (existingViewModel != null)
		return existingViewModel as T

	val newViewModel = when(viewModel.viewModelClass) {
		TicketListPresenter::class.java -> {
			TicketListPresenter2()
		}
		TicketFiltroViewModel::class.java -> {
			// bundle.get returns the raw value, and the safe cast gives null when the key is
			// missing or holds a non-Long such as a boxed Int. A Long is read as epoch
			// milliseconds for Date, so either end of the range can be null.
			val startDate = (bundle?.get("EXTRA_START_DATE") as? Long)?.let { Date(it) }
			val endDate = (bundle?.get("EXTRA_END_DATE") as? Long)?.let { Date(it) }

			TicketFiltroViewModelImpl(startDate, endDate)
		}
		ParlaConNoiPresenter::class.java -> {
			ParlaConNoiPresenterImpl()
		}
		NumeroVerdeViewModel::class.java -> {
			NumeroVerdeViewModelImpl()
		}
		MenuRapidoContract::class.java -> {
			MenuRapidoPresenterImpl()
		}
		NewTicketPresenter::class.java -> {
			TicketNuovoVm()
		}
		TicketDetailPresenter::class.java -> {
			// A safe cast rather than getString, so a value of another type becomes null and is
			// then rejected by the check below.
			val ticketId = bundle?.get("ARG_TICKET_ID") as? String
			val tipoAllegato = bundle?.get("ARG_TICKET_TIPO") as? Complaint.ComplaintCategory
			// Both values are required. A null or blank id such as "  ", or a category that is
			// absent or of another type, sends control to the throw.
			if(ticketId.isNullOrBlank().not() && tipoAllegato != null)
				TicketDetailPresenterImpl(ticketId ?: "", tipoAllegato)
			else throw RuntimeException("A ticketId must be passed as argument to show ticket dettaglio page")
		}
		else -> throw RuntimeException("Unsupported view model class for getParlaConNoiViewModel")
	}

	// Reached only by branches that returned a value, so a failed detail page never leaves an
	// entry in the provider.
	return newViewModel.apply { provider.put(scope, this) } as T
}

/** The contact-us screens, each keyed by the contract of its view model. */
enum class ParlaConNoiViewModelRequest(val viewModelClass: Class<*>) {
	PARLA_CON_NOI(ParlaConNoiPresenter::class.java),
	MENU_RAPIDO(MenuRapidoContract::class.java),
	NUMERO_VERDE(NumeroVerdeViewModel::class.java),
	CONVERSAZIONI(TicketListPresenter::class.java),
	TICKET_LIST(TicketFiltroViewModel::class.java),
	TICKET_NUOVO(NewTicketPresenter::class.java),
	TICKET_DETTAGLIO(TicketDetailPresenter::class.java)
}
