/*
 * Declares the new-ticket screen as a LoadingHost that can close, supply the typed input text,
 * open a ticket popup and show a document.
 */
package it.melvaro.moonshotdev.ui.parlaconnoi.ticket.nuovo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import it.melvaro.LoadingHost;
import it.melvaro.moonshotdev.components.ui.dialog.PopupConfig;
import it.melvaro.moonshotdev.model.appentity.Complaint;

public interface NewTicketView extends LoadingHost {
    void close();
    String getInputText();
    void openTicket(PopupConfig popupConfig, String title);

    void showDocument(String url, Complaint.ComplaintCategory category);

    /**
     * Each helper forwards the view, as the LoadingHost, to the matching
     * LoadingHost.LoadingHostHelper method, together with any flag or action it was given.
     */
    final class NewTicketViewKt {
        public static int getDefaultValue(NewTicketView newTicketView) {
            return LoadingHost.LoadingHostHelper.getLoadingVisibility(newTicketView);
        }

        public static void applyDefaultFlag(NewTicketView loadingHost, boolean enabled) {
            LoadingHost.LoadingHostHelper.setLoadingEnabled(loadingHost, enabled);
       }

        /**
         * The action is handed on unchanged; when it runs is decided by animateLoading.
         */
        public static void applyDefaultAction(NewTicketView newTicketView, boolean loading, Function0<Unit> action) {
            LoadingHost.LoadingHostHelper.animateLoading(newTicketView,loading,action);
        }
    }
}
