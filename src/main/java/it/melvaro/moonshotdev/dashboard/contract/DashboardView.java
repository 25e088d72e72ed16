/*
 * Declares what the dashboard screen can be told to do. It can show notices, bookings, a badge
 * count, a title, an empty state and errors; switch loading and pull-to-refresh on and off; and
 * open booking details or a confirmation prompt carrying its own action. HomeViewDefaultImpls
 * holds the static helper that fills in the default argument of setLoadingEnabled.
 */
package it.melvaro.moonshotdev.dashboard.contract;

import androidx.annotation.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import it.melvaro.moonshotdev.components.ui.dialog.PopupConfig;
import it.melvaro.moonshotdev.model.appentity.Prenotazione;
import it.melvaro.moonshotdev.model.appentity.Struttura;
import it.melvaro.moonshotdev.home.avvisi.AvvisoLayout;
import it.melvaro.moonshotdev.dashboard.prenotazioni.PrenotazioneViewHolder.PrenotazioneItem;

import java.util.List;

public interface DashboardView {
    void showAvvisi(List<AvvisoLayout> avvisi);

    void showPrenotazioni(List<PrenotazioneItem> prenotazioneItems);

    void openAppointment(Prenotazione appointment);

    void showConfirmation(boolean isEmergency, Function0<Unit> confirmAction);

    void showAppointment(Struttura structure, Prenotazione prenotazione);

    /**
     * Null is accepted as the badge count.
     */
    void showBadgeCount(@Nullable Integer unreadNotifications);

    void showPrenotaVisita();

    /**
     * cont may be null; the default-argument helper below passes null when the caller omits it.
     */
    void setLoadingEnabled(boolean enabled, @Nullable Function0<Unit> cont);

    void setRefreshing(boolean refreshing);

    void showTitle(@Nullable String titolo);

    void showErrorDialog(PopupConfig config);

    void dismissDialog(PopupConfig config);

    void showAppointmentDetails(Prenotazione prenotazione);

    void showErrorMessage(int errorResId, String errorMessage);

    void showEmptyState();
    final class HomeViewDefaultImpls {
        // Applies the default value of the optional callback when its mask bit is set
        public final static void setLoadingEnabled(DashboardView dashboardView, boolean enabled, Function0<Unit> cont, int maskCount, Object t) {
            // A non-null last argument makes the call fail with UnsupportedOperationException
            // before anything is forwarded.
            if (t != null) {
                throw new UnsupportedOperationException(
                        "Super calls with default arguments not supported in this target, function: setLoadingEnabled"
                );
            }
            // Example: maskCount 2 (bit 1 set) forwards null whatever cont holds, while maskCount
            // 0 forwards cont. Bit 0, for enabled, is ignored because enabled is always passed
            // through.
            dashboardView.setLoadingEnabled(enabled, (maskCount & 2) != 0 ? null : cont);
        }
    }
}
