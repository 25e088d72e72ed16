/*
 * Contract for the thank-you screen's view: close itself, navigate to a drawer menu entry, list
 * availability days, show the call-confirmation and permission-denied dialogs, and take a phone
 * number to call. Loading-indicator behaviour comes from LoadingHost, and the nested helper
 * forwards each loading call to LoadingHost.LoadingHostHelper.
 */
package it.melvaro.moonshotdev.ui.prenotazione.thankYou;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import it.melvaro.LoadingHost;
import it.melvaro.moonshotdev.components.ui.dialog.PopupConfig;
import it.melvaro.moonshotdev.ui.drawer.DrawerView;
import it.melvaro.moonshotdev.ui.prenotazione.disponibilita.model.AvailableDay;

import java.util.List;

public interface ThankYouView extends LoadingHost {
    void closeScreen();

    void navigateTo(DrawerView.DrawerMenuItem drawerMenuItem);

    void showAvailability(List<AvailableDay> availability);

    void showCallConfirmDialog(PopupConfig popupConfig);

    void showCallNumber(String phoneNumber);

    void showPermissionDeniedDialog(PopupConfig popupConfig);

    final class ThankYouViewDefaults {
        public static int getLoadingViewId(ThankYouView view) {
            return LoadingHost.LoadingHostHelper.getLoadingVisibility(view);
        }

        public static void setLoading(ThankYouView view, boolean loading) {
            LoadingHost.LoadingHostHelper.setLoadingEnabled(view, loading);
        }

        /**
         * The three-argument form goes through the animated helper and passes onComplete along,
         * while the two-argument form switches loading directly.
         */
        public static void setLoading(ThankYouView view, boolean loading, Function0<Unit> onComplete) {
            LoadingHost.LoadingHostHelper.animateLoading(view, loading, onComplete);
        }
    }
}
