/*
 * Host-side operations that a customization step calls: clearing the selection, showing a
 * fragment, a dialog or a booking result, and switching a loading state with an optional callback.
 */
package it.melvaro.moonshotdev.ui.home.prenotazione;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import it.melvaro.moonshotdev.components.ui.dialog.PopupConfig;
import it.melvaro.moonshotdev.model.appentity.Prenotazione;
import it.melvaro.moonshotdev.model.appentity.Struttura;

public interface CustomizationView {

    void clearSelection();

    void showFragment(Fragment fragment);

    void showDialog(PopupConfig popupConfig);

    void showResult(Struttura struttura, Prenotazione prenotazione);

    void setLoading(boolean loading, Function0<Unit> onLoadingEnabled);

    public static final class DefaultImpls {
        /**
         * Lets callers omit onLoadingEnabled: bit 2 of mask marks it as omitted, and it is
         * replaced with null. Example: mask 2 calls setLoading(loading, null), while mask 0 passes
         * the given callback. A non-null handler is rejected with UnsupportedOperationException.
         */
        public static void setLoading$default(CustomizationView customizationView, boolean loading, Function0 onLoadingEnabled, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setLoading");
            } else {
                if ((mask & 2) != 0) {
                    onLoadingEnabled = null;
                }
                customizationView.setLoading(loading, onLoadingEnabled);
            }
        }
    }
}
