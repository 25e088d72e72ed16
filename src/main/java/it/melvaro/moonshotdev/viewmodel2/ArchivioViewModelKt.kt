/*
 * Builds or reuses the view models of the documents archive screens. getArchivioViewModel first
 * asks the factory's provider for an instance under the given scope and returns it if one is
 * found. Otherwise it picks a concrete class by comparing the descriptor's viewModelClass with
 * each contract class, builds it from the optional Bundle, stores it under the scope and returns
 * it. The descriptor and argument decide what is built only on the first call for a scope; later
 * calls get the stored instance whatever they pass.
 */
package it.melvaro.moonshotdev.viewmodel2

import android.os.Bundle
import it.melvaro.moonshotdev.viewmodel.ViewModelIdentifiable
import it.melvaro.moonshotdev.viewmodel.ViewModelLifecycle
import it.melvaro.moonshotdev.document.ui.DocumentLifecycle
import it.melvaro.moonshotdev.document.ui.DocumentScreenImpl
import it.melvaro.moonshotdev.document.detail.DocumentPresenter
import it.melvaro.moonshotdev.document.detail.DocumentPresenterImpl
import it.melvaro.moonshotdev.archivio.layout.LayoutContract
import it.melvaro.moonshotdev.archivio.layout.LayoutContractImpl
import it.melvaro.moonshotdev.document.ui.panel.PanelImpl
import it.melvaro.moonshotdev.document.ui.panel.PanelLifecycle
import it.melvaro.moonshotdev.archivio.presenter.DocumentiPresenter
import it.melvaro.moonshotdev.archivio.presenter.DocumentiPresenterImpl
import it.melvaro.moonshotdev.ui.archivio.filtrodocumenti.DocumentDateFilterPresenter
import it.melvaro.moonshotdev.ui.archivio.filtrodocumenti.FiltroDocumentiViewModel
import java.util.Date

fun <T : ViewModelLifecycle> ViewModelFactory.getArchivioViewModel(
        scope: ViewModelIdentifiable,
        argument: Bundle?,
        viewModel: ArchivioViewModelDescriptor): T {

    val vm = provider.get(scope)

    @Suppress("UNCHECKED_CAST")
    return when {
        // The cast to T is unchecked, so an instance of another type stored under the scope fails
        // only where the caller uses it as T.
        vm != null -> vm as T
        else -> {
            val newVmInstance =
                    when {
                        viewModel.viewModelClass == LayoutContract::class.java -> {
                            LayoutContractImpl()
                        }
                        viewModel.viewModelClass == PanelLifecycle::class.java -> {
                            PanelImpl()
                        }
                        viewModel.viewModelClass == DocumentLifecycle::class.java -> {
                            DocumentScreenImpl()
                        }
                        viewModel.viewModelClass == DocumentiPresenter::class.java -> {
                            DocumentiPresenterImpl()
                        }
                        viewModel.viewModelClass == FiltroDocumentiViewModel::class.java -> {
                            // Both dates stay null unless their key is present, because
                            // containsKey guards each getLong, whose missing-key default would
                            // otherwise turn into a real Date.
                            var startDate: Date? = null
                            var endDate: Date? = null
                            argument?.let {
                                if(it.containsKey("argStartDate")) {
                                    startDate = Date(it.getLong("argStartDate"))
                                }
                                if(it.containsKey("argEndDate")) {
                                    endDate = Date(it.getLong("argEndDate"))
                                }
                            }
                            DocumentDateFilterPresenter(startDate, endDate)
                        }
                        viewModel.viewModelClass == DocumentPresenter::class.java -> {
                            // With a null argument, documento is never assigned, so the
                            // constructor call that reads it throws; a Bundle without
                            // KEY_DOCUMENTO throws earlier, at the !!.
                            lateinit var documento: String
                            argument?.let {
                                documento = it.getString("KEY_DOCUMENTO")!!
                            }
                            DocumentPresenterImpl(documento)
                        }
                        else -> {
                            // An unmatched class throws before provider.put, so nothing is stored
                            // under the scope.
                            throw RuntimeException("Unsupported tipoAllegato")
                        }
                    }

            provider.put(scope, newVmInstance)
            newVmInstance as T
        }
    }
}

/** The documents archive screens, each keyed by the contract of its view model. */
enum class ArchivioViewModelDescriptor(val viewModelClass: Class<*>) {
    TUTTI_I_DOCUMENTI(DocumentiPresenter::class.java),
    FILTRO_DOCUMENTI(FiltroDocumentiViewModel::class.java),
    DETTAGLIO_DOCUMENTO(DocumentPresenter::class.java)
}
