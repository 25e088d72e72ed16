/*
 * Builds or reuses the drawer's view models under a scope. An instance already stored for the
 * scope is returned as is. Otherwise the descriptor's viewModelClass picks DrawerPresenterImpl or
 * DrawerMenuPresenter, which is stored under the scope and returned. Neither constructor receives
 * the Bundle, so argument has no effect here.
 */
package it.melvaro.moonshotdev.viewmodel2

import android.os.Bundle
import it.melvaro.moonshotdev.viewmodel.ViewModelIdentifiable
import it.melvaro.moonshotdev.viewmodel.ViewModelLifecycle
import it.melvaro.moonshotdev.ui.drawer.DrawerPresenter
import it.melvaro.moonshotdev.ui.drawer.DrawerPresenterImpl
import it.melvaro.moonshotdev.ui.drawer.menu.DrawerMenuPresenter
import it.melvaro.moonshotdev.ui.drawer.menu.DrawerMenuView

fun <T : ViewModelLifecycle> ViewModelFactory.getDrawerViewModel(
        scope: ViewModelIdentifiable,
        argument: Bundle?,
        viewModel: DrawerViewModelDescriptor
): T {
    val vm = provider.get(scope)

    @Suppress("UNCHECKED_CAST")
    return when {
        vm != null -> vm as T
        else -> {
            val newVmInstance =
                    when {
                        viewModel.viewModelClass == DrawerPresenter::class.java -> {
                            DrawerPresenterImpl()
                        }
                        // MAIN_MENU is matched on DrawerMenuView's class, but the instance built
                        // and stored is a DrawerMenuPresenter.
                        viewModel.viewModelClass == DrawerMenuView::class.java -> {
                            DrawerMenuPresenter()
                        }
                        else -> {
                            throw RuntimeException("Unsupported tipoAllegato")
                        }
                    }

            provider.put(scope, newVmInstance)
            newVmInstance as T
        }
    }
}

/** The drawer and its menu: the menu is keyed by its view, the drawer by its presenter. */
enum class DrawerViewModelDescriptor(val viewModelClass: Class<*>) {
    DRAWER(DrawerPresenter::class.java),
    MAIN_MENU(DrawerMenuView::class.java)
}
