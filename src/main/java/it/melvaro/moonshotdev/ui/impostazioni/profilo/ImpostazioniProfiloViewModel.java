/*
 * Contract for the profile settings view model: it supplies the menu rows, holds a navigator and
 * handles a clicked row position; the nested helper routes onCleared to the shared lifecycle
 * default.
 */
package it.melvaro.moonshotdev.ui.impostazioni.profilo;

import java.util.List;

import it.melvaro.moonshotdev.components.ui.drawer.LayoutViewHolder.LayoutItem;
import it.melvaro.moonshotdev.viewmodel.ViewModelLifecycle;

public interface ImpostazioniProfiloViewModel extends ViewModelLifecycle {

    List<LayoutItem> getMenuItems();

    void setNavigator(ImpostazioniProfiloNavigator navigator);

    void onItemClicked(int position);

    final class ImpostazioniProfiloViewModelDefaults {
        public static void applyDefaults(ImpostazioniProfiloViewModel viewModel) {
            ViewModelLifecycle.DefaultImpls.defaultOnCleared(viewModel);
        }
    }

}
