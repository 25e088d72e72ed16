package it.melvaro.moonshotdev.viewmodel2

import android.os.Bundle
import it.melvaro.moonshotdev.viewmodel.ViewModelIdentifiable
import it.melvaro.moonshotdev.viewmodel.ViewModelLifecycle
import it.melvaro.moonshotdev.ui.drawer.DrawerPresenter
import it.melvaro.moonshotdev.ui.drawer.DrawerPresenterImpl
import it.melvaro.moonshotdev.ui.drawer.menu.DrawerMenuPresenter
import it.melvaro.moonshotdev.ui.drawer.menu.DrawerMenuView

/**
 * Builds and stores a drawer view model for scope unless one is already stored there.
 */
fun <T : ViewModelLifecycle> ViewModelStoreHolder.getDrawerViewModel(
        scope: ViewModelIdentifiable,
        argument: Bundle?,
        viewModel: DrawerViewModelDescriptor
): T {
    val vm = viewModelStore.get(scope)

    @Suppress("UNCHECKED_CAST")
    return when {
        // The existing instance is returned unchecked against the requested descriptor.
        vm != null -> vm as T
        else -> {
            val newVmInstance =
                    when {
                        viewModel.viewModelClass == DrawerPresenter::class.java -> {
                            DrawerPresenterImpl()
                        }
                        // The key is the view interface, while the stored instance is the
                        // presenter.
                        viewModel.viewModelClass == DrawerMenuView::class.java -> {
                            DrawerMenuPresenter()
                        }
                        else -> {
                            throw RuntimeException("Unsupported tipoAllegato")
                        }
                    }

            viewModelStore.put(scope, newVmInstance)
            newVmInstance as T
        }
    }
}
