/*
 * Contract for the facility detail screen: it shows the facility, a facility with its booking and
 * a message, a header section, dialogs, progress and errors; it also controls refresh and the
 * filter, and can close. DefaultImpls maps the LoadingHost methods onto
 * LoadingHost.LoadingHostHelper under other names. getDefaultValue returns the loading visibility,
 * runDefault animates loading with a callback, and setDefaultBoolean turns loading on or off.
 */
package it.melvaro.moonshotdev.ui.struttura.dettaglio;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import it.melvaro.LoadingHost;
import it.melvaro.moonshotdev.components.ui.dialog.PopupConfig;
import it.melvaro.moonshotdev.model.appentity.Prenotazione;
import it.melvaro.moonshotdev.model.appentity.Struttura;
import it.melvaro.moonshotdev.ui.struttura.dettaglio.appbar.DistanceAddress;

public interface StrutturaDetailView extends LoadingHost {
    void close();

    void hideFilter();

    void onRefresh();

    void setRefreshing(boolean refreshing);

    void showDetails(Struttura struttura);

    void showDialog(PopupConfig popupConfig, String tag);

    void showError();

    void showProgress();

    void showSection(DistanceAddress distanceAddress);

    void showStruttura(Struttura struttura, Prenotazione prenotazione, String message);

    public final class DefaultImpls {
        public static int getDefaultValue(StrutturaDetailView view) {
            return LoadingHost.LoadingHostHelper.getLoadingVisibility(view);
        }

        /**
         * Argument order matches animateLoading: view, flag, then the callback, which is passed on
         * unchanged.
         */
        public static void runDefault(StrutturaDetailView view, boolean enabled, Function0<Unit> callback) {
            LoadingHost.LoadingHostHelper.animateLoading(view, enabled, callback);
        }

        public static void setDefaultBoolean(StrutturaDetailView view, boolean enabled) {
            LoadingHost.LoadingHostHelper.setLoadingEnabled(view, enabled);
        }
    }
}
