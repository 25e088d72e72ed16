/*
 * Builds the profile menu from the ProfiloMenuItem constants and maps a clicked row back to a
 * navigation call. List index and enum ordinal coincide because getMenuItems adds the constants in
 * declaration order, and onItemClicked relies on that when it compares positions with ordinals.
 */
package it.melvaro.moonshotdev.ui.impostazioni.profilo;

import java.util.ArrayList;
import java.util.List;

import it.melvaro.moonshotdev.components.ui.drawer.LayoutViewHolder.LayoutItem;
import it.melvaro.moonshotdev.viewmodel.ViewModelLifecycle;
import it.melvaro.moonshotprod.R;

public final class ImpostazioniProfiloViewModelImpl implements ImpostazioniProfiloViewModel {

    @Override
    public void onCleared() {
        ImpostazioniProfiloViewModel.ImpostazioniProfiloViewModelDefaults.applyDefaults(this);
    }

    @Override
    public void onPrepare() {
        ViewModelLifecycle.DefaultImpls.defaultOnPrepare(this);
    }

    @Override
    public List<LayoutItem> getMenuItems() {
        // Each call builds a new list; DATI_TITOLARE becomes row 0 and CAMBIA_PASSWORD row 1, both
        // with the grey arrow icon and false as the last LayoutItem argument.
        ImpostazioniProfiloViewModelImpl.ProfiloMenuItem[] enumConstants = ImpostazioniProfiloViewModelImpl.ProfiloMenuItem.values();
        ArrayList<LayoutItem> arrayList = new ArrayList<>(enumConstants.length);
        for (ImpostazioniProfiloViewModelImpl.ProfiloMenuItem profiloMenuItem : enumConstants) {
            arrayList.add(new LayoutItem(profiloMenuItem.getTitle(), profiloMenuItem.getIconRes(), false));
        }
        return arrayList;
    }

    /**
     * Null until setNavigator runs; while null, clicks are ignored.
     */
    private transient ImpostazioniProfiloNavigator navigator;

    public ImpostazioniProfiloNavigator getNavigator() {
        return this.navigator;
    }

    @Override
    public void setNavigator(ImpostazioniProfiloNavigator navigator) {
        this.navigator = navigator;
    }

    @Override
    public void onItemClicked(int position) {
        // Position 0 opens personal data, position 1 opens change password, and any other position
        // does nothing.
        if (position == ImpostazioniProfiloViewModelImpl.ProfiloMenuItem.DATI_TITOLARE.ordinal()) {
            ImpostazioniProfiloNavigator navigator = getNavigator();
            if (navigator != null) {
                navigator.openPersonalData();
                return;
            }
            return;
        }
        if (position != ImpostazioniProfiloViewModelImpl.ProfiloMenuItem.CAMBIA_PASSWORD.ordinal()) {
            return;
        }
        ImpostazioniProfiloNavigator navigator2 = getNavigator();
        if (navigator2 != null) {
            navigator2.openChangePassword();
        }
    }

    /**
     * Declaration order fixes both row order and click mapping, so reordering the constants moves
     * both together.
     */
    public enum ProfiloMenuItem {
        DATI_TITOLARE("Dati titolare", R.drawable.icn_arrow_grey_right),
        CAMBIA_PASSWORD("Cambia password", R.drawable.icn_arrow_grey_right);

        private int iconRes;
        private String title;

        ProfiloMenuItem(String title, int iconRes) {
            this.title = title;
            this.iconRes = iconRes;
        }

        public final int getIconRes() {
            return this.iconRes;
        }

        public final String getTitle() {
            return this.title;
        }
    }
}
