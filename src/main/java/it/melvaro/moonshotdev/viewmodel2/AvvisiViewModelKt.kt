/*
 * Builds or reuses the view models of the notices list and the notice detail, chosen by
 * AvvisiScreenType. When the provider holds an instance for the scope, that instance wins.
 * Otherwise the list presenter is built, stored and returned. The detail view model is built from
 * the Bundle's notice id on each call that finds nothing stored.
 */
package it.melvaro.moonshotdev.viewmodel2

import android.os.Bundle
import it.melvaro.moonshotdev.viewmodel.ViewModelIdentifiable
import it.melvaro.moonshotdev.viewmodel.ViewModelLifecycle
import it.melvaro.moonshotdev.avvisi.presenter.AvvisiPresenter
import it.melvaro.moonshotdev.avvisi.presenter.AvvisiPresenterImpl
import it.melvaro.moonshotdev.ui.avvisi.dettaglio.AvvisoDetailPresenter
import it.melvaro.moonshotdev.ui.avvisi.dettaglio.DettaglioAvvisoViewModelImpl

/**
 * Same lookup-then-build rule as the other factories, except for the detail branch, which never
 * reaches the provider.
 */
fun <T : ViewModelLifecycle> ViewModelFactory.getAvvisiViewModel(
        scope: ViewModelIdentifiable,
        argument: Bundle?,
        viewModel: AvvisiScreenType): T {
    val vm = provider.get(scope)

    @Suppress("UNCHECKED_CAST")
    return when {
        vm != null -> vm as T
        else -> {
            val newVmInstance =
                    when {
                        viewModel.viewModelClass == AvvisiPresenter::class.java -> {
                            AvvisiPresenterImpl()
                        }
                        viewModel.viewModelClass == AvvisoDetailPresenter::class.java -> {
                            // The detail view model is returned without being stored in the scope
                            argument?.getString("ArgumentAvvisoId")?.let {
                                return DettaglioAvvisoViewModelImpl(it) as T
                            }
                            // Reached when the argument is null or holds no string under
                            // ArgumentAvvisoId, because the early return above is then skipped.
                            throw RuntimeException("DettaglioAvvisoViewModel requires a prenotazioneId as argument")
                        }
                        else -> {
                            // Classes not matched above throw before provider.put, leaving the
                            // scope empty.
                            throw RuntimeException("Unsupported tipoAllegato")
                        }
                    }

            provider.put(scope, newVmInstance)
            newVmInstance as T
        }
    }
}

/** The notices list and the notice detail. */
enum class AvvisiScreenType(val viewModelClass: Class<*>) {
    AVVISI(AvvisiPresenter::class.java),
    DETTAGLIO_AVVISO(AvvisoDetailPresenter::class.java)
}
