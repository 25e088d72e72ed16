/*
 * Creates or reuses the booking flow and thank-you view models for a scope. Unlike the generic
 * factories, each function returns a fixed type and requires a bundle: missing or wrongly typed
 * required arguments throw before anything is stored. New objects are put in the provider under
 * the scope.
 */
package it.melvaro.moonshotdev.viewmodel2

import android.os.Bundle
import it.melvaro.moonshotdev.model.appentity.Prenotazione
import it.melvaro.moonshotdev.model.appentity.Struttura
import it.melvaro.moonshotdev.ui.prenotazione.BookingFlowPresenter
import it.melvaro.moonshotdev.ui.prenotazione.BookingStepPresenter
import it.melvaro.moonshotdev.ui.prenotazione.thankYou.ThankYouViewModel
import it.melvaro.moonshotdev.ui.prenotazione.thankYou.ThankYouViewModelImpl
import it.melvaro.moonshotdev.viewmodel.ViewModelIdentifiable

fun ViewModelFactory.getPrenotazioneThankYouViewModel(scope: ViewModelIdentifiable, bundle: Bundle?) : ThankYouViewModel {
	val existingViewModel = provider[scope]
	if (existingViewModel != null)
		return existingViewModel as ThankYouViewModel

	if(bundle == null)
		throw RuntimeException("PrenotazioneThankYouActvitity requires a Prenotazione as argument")

	// as? binds tighter than ?:, so a missing key and a value that is not a Prenotazione both
	// reach the throw.
	val prenotazione = bundle.get("ArgumentPrenotazione") as? Prenotazione ?: throw RuntimeException("PrenotazioneThankYouActvitity requires a Prenotazione as argument")

	return ThankYouViewModelImpl(prenotazione).apply { provider.put(scope, this) } as ThankYouViewModel
}

fun ViewModelFactory.getPrenotazioneViewModel(scope: ViewModelIdentifiable, bundle: Bundle?) : BookingFlowPresenter {
	val existingViewModel = provider[scope]
	if (existingViewModel != null)
		return existingViewModel as BookingFlowPresenter

	if(bundle == null)
		throw RuntimeException("PrenotazioneActvitity requires at least a Struttura as argument")

	val struttura = bundle.get("STRUTTURA_ARGS") as? Struttura ?: throw RuntimeException("PrenotazioneActvitity requires at least a Struttura as argument")
	// The booking and the searched name are optional: if either is missing or of another type,
	// null is passed on. Only the Struttura is mandatory.
	val prenotazioneIn = bundle.get("PRENOTAZIONE_ARGS") as? Prenotazione
	val nomePrestazioneCercata = bundle.get("NOME_PRESTAZIONE_CERCATA_ARGS") as? String

	return BookingStepPresenter(struttura, prenotazioneIn, nomePrestazioneCercata).apply { provider.put(scope, this) }

}
