/*
 * Without this annotation, Java callers would see the top-level functions on a class named
 * StrutturaSearchViewModelKtKt, because the file name already ends in Kt. It makes Java callers
 * see StrutturaSearchViewModelKt instead. The factory returns the view model already stored under
 * a scope, or creates one of three search view models from the request's class and stores it. None
 * of the branches reads the bundle.
 */
@file:JvmName("StrutturaSearchViewModelKt")

package it.melvaro.moonshotdev.viewmodel2

import android.os.Bundle
import it.melvaro.moonshotdev.booking.search.struttura.main.StrutturaSearchViewModel
import it.melvaro.moonshotdev.booking.search.struttura.main.StrutturaSearchViewModelImpl
import it.melvaro.moonshotdev.search.contract.SearchPresenter
import it.melvaro.moonshotdev.search.contract.StructureSearchPresenter
import it.melvaro.moonshotdev.facilitysearch.presenter.ActionView
import it.melvaro.moonshotdev.facilitysearch.presenter.FacilitySearchPresenterImpl
import it.melvaro.moonshotdev.viewmodel.ViewModelIdentifiable
import it.melvaro.moonshotdev.viewmodel.ViewModelLifecycle

fun <T: ViewModelLifecycle> ViewModelFactory.getStrutturaSearchViewModel(scope: ViewModelIdentifiable, bundle: Bundle?, viewModel: StrutturaSearchViewModelRequest) : T {
	val existingViewModel = provider[scope]
	if (existingViewModel != null)
		return existingViewModel as T

	// Each branch uses a no-argument constructor, so the result depends only on the request and on
	// whatever is already stored under the scope.
	val newViewModel = when(viewModel.viewModelClass) {
		StrutturaSearchViewModel::class.java -> {
			StrutturaSearchViewModelImpl()
		}
		SearchPresenter::class.java -> {
			StructureSearchPresenter()
		}
		ActionView::class.java -> {
			FacilitySearchPresenterImpl()
		}
		else -> {
			throw RuntimeException("Unsupported view model type")
		}
	}

	// Stored under scope, so each scope gets one search view model until it is removed from the
	// provider.
	return newViewModel.apply { provider.put(scope, this) } as T
}

/** The facility search screens, each keyed by the contract of its view model. */
enum class StrutturaSearchViewModelRequest(val viewModelClass: Class<*>) {
	RICERCA_STRUTTURA(StrutturaSearchViewModel::class.java),
	RICERCA_STRUTTURA_PER_NOME(SearchPresenter::class.java),
	RICERCA_STRUTTURA_PER_PRESTAZIONE(ActionView::class.java)
}
