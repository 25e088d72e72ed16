/*
 * Builds or reuses the booking-related view models for a scope. As in the other factories, a value
 * already stored under the scope is returned unchanged. The notification-history branch needs a
 * prenotazione id from the bundle and returns directly from inside the when, skipping the shared
 * store at the end. The enum exposes only that one request.
 */
package it.melvaro.moonshotdev.viewmodel2

import android.os.Bundle
import it.melvaro.moonshotdev.booking.BookingCallback
import it.melvaro.moonshotdev.booking.BookingViewModel
import it.melvaro.moonshotdev.booking.calendar.viewmodel.BookingCalendarViewModel
import it.melvaro.moonshotdev.booking.calendar.viewmodel.SearchScreenBinder
import it.melvaro.moonshotdev.archiviate.BookingCalendarViewModel as ArchiviateViewModel
import it.melvaro.moonshotdev.archiviate.CalendarHost
import it.melvaro.moonshotdev.ui.prenotazioni.modifica.DisponibilitaViewModel
import it.melvaro.moonshotdev.ui.prenotazioni.modifica.ModificaView
import it.melvaro.moonshotdev.ui.prenotazioni.storiconotifiche.StoricoContract
import it.melvaro.moonshotdev.ui.prenotazioni.storiconotifiche.StoricoNotificheActivity
import it.melvaro.moonshotdev.ui.prenotazioni.storiconotifiche.StoricoPresenterImpl
import it.melvaro.moonshotdev.viewmodel.ViewModelIdentifiable
import it.melvaro.moonshotdev.viewmodel.ViewModelLifecycle

fun <T: ViewModelLifecycle> ViewModelFactory.getPrenotazioniViewModel(scope: ViewModelIdentifiable, bundle: Bundle?, viewModel: PrenotazioniViewModelRequest) : T {
	val existingViewModel = provider[scope]
	if (existingViewModel != null)
		return existingViewModel as T

	val newViewModel = when(viewModel.viewModelClass) {
		BookingCallback::class.java -> {
			BookingViewModel()
		}
		SearchScreenBinder::class.java -> {
			BookingCalendarViewModel()
		}
		CalendarHost::class.java -> {
			ArchiviateViewModel()
		}
		ModificaView::class.java -> {
			DisponibilitaViewModel()
		}
		StoricoContract::class.java -> {
			// The id is read under the key constant defined on StoricoNotificheActivity, so the
			// caller must write it with that same constant. A null bundle or a missing key throws.
			val prenotazioneId = bundle?.getString(StoricoNotificheActivity.PrenotazioneIdKey) ?: throw RuntimeException("StoricoNotificheActivity requires a prenotazioneId as argument")
			// Created without being cached in the store
			return StoricoPresenterImpl(prenotazioneId) as T
		}else -> {
			throw RuntimeException("Unsupported tipoAllegato")
		}
	}

	// The branches have different types, and the cast gives put a ViewModelLifecycle. A branch
	// value that does not implement it would fail here with ClassCastException before being
	// stored.
	return newViewModel.apply { provider.put(scope, this as ViewModelLifecycle) } as T
}

/** The bookings screens reached through this factory. */
enum class PrenotazioniViewModelRequest(val viewModelClass: Class<*>) {
	STORICO_NOTIFICHE(StoricoContract::class.java)
}
