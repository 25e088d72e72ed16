/*
 * Builds or reuses the view model for a settings screen under a given scope. The provider is
 * checked first, so whatever is already stored under the scope is returned as is, whatever request
 * is passed. Only on a miss does the request's class choose an implementation, which is then
 * stored under that scope for later calls. The email and phone branches take their starting value
 * from the bundle.
 */
package it.melvaro.moonshotdev.viewmodel2

import android.os.Bundle
import it.melvaro.moonshotdev.settings.ConsentPresenter
import it.melvaro.moonshotdev.settings.SettingsPresenter
import it.melvaro.moonshotdev.ui.impostazioni.metodidipagamento.banca.BancaPresenter
import it.melvaro.moonshotdev.ui.impostazioni.metodidipagamento.banca.BancaPresenterImpl
import it.melvaro.moonshotdev.ui.impostazioni.metodidipagamento.banca.esito.EsitoViewModel
import it.melvaro.moonshotdev.ui.impostazioni.metodidipagamento.banca.esito.EsitoViewModelImpl
import it.melvaro.moonshotdev.ui.impostazioni.modifica.cellulare.PhoneEditPresenter
import it.melvaro.moonshotdev.ui.impostazioni.modifica.cellulare.PhoneEditPresenterImpl
import it.melvaro.moonshotdev.ui.impostazioni.modifica.email.EmailPresenter
import it.melvaro.moonshotdev.ui.impostazioni.modifica.email.EmailPresenterImpl
import it.melvaro.moonshotdev.ui.impostazioni.profilo.ImpostazioniProfiloViewModel
import it.melvaro.moonshotdev.ui.impostazioni.profilo.ImpostazioniProfiloViewModelImpl
import it.melvaro.moonshotdev.viewmodel.ViewModelIdentifiable
import it.melvaro.moonshotdev.viewmodel.ViewModelLifecycle

fun <T: ViewModelLifecycle> ViewModelFactory.getImpostazioniViewModel(scope: ViewModelIdentifiable, bundle: Bundle?, viewModel: ImpostazioniViewModelRequest) : T {
	val existingViewModel = provider[scope]
	if (existingViewModel != null)
		// The cast to T is unchecked at runtime because of type erasure, so a caller asking for
		// the wrong type fails only where the result is used, not here.
		return existingViewModel as T

	// Branches match the exact Class object held by the request, not its subtypes, so a request
	// whose class is not listed reaches the throw.
	val newViewModel = when(viewModel.viewModelClass){
		ConsentPresenter::class.java -> {
			SettingsPresenter()
		}
		BancaPresenter::class.java -> {
			BancaPresenterImpl()
		}
		EsitoViewModel::class.java -> {
			EsitoViewModelImpl()
		}
		EmailPresenter::class.java -> {
			// A null bundle or a missing "email" key both pass null to the presenter instead of
			// throwing; the phone branch below reads "cellulare" the same way.
			EmailPresenterImpl(bundle?.getString("email"))
		}
		PhoneEditPresenter::class.java -> {
			PhoneEditPresenterImpl(bundle?.getString("cellulare"))
		}
		ImpostazioniProfiloViewModel::class.java -> {
			ImpostazioniProfiloViewModelImpl()
		} else -> {
			throw RuntimeException("Unsupported tipoAllegato")
		}
	}

	// Cached only after construction succeeds, so a throwing branch leaves nothing in the provider.
	return newViewModel.apply { provider.put(scope, this) } as T
}

/** The settings screens, each keyed by the contract of its view model. */
enum class ImpostazioniViewModelRequest(val viewModelClass: Class<*>) {
	IMPOSTAZIONI(ConsentPresenter::class.java),
	METODI_PAGAMENTO(BancaPresenter::class.java),
	MODIFICA_EMAIL(EmailPresenter::class.java),
	MODIFICA_CELLULARE(PhoneEditPresenter::class.java),
	PROFILO(ImpostazioniProfiloViewModel::class.java)
}
