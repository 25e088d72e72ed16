/*
 * Declares the screen operations a ticket list presenter drives: clearing and filling the list
 * with TicketLayout rows, progress and loading indicators, the date range and count, the empty
 * state, dialogs, documents and opening a ticket.
 */
package it.melvaro.moonshotdev.ui.parlaconnoi.ticket.lista;

import it.melvaro.moonshotdev.components.ui.dialog.PopupConfig;
import it.melvaro.moonshotdev.model.appentity.Complaint;

import java.util.Date;
import java.util.List;

public interface TicketListView {
    void clearList();
    void setProgressVisible(boolean visible);
    void setDateRange(Date startDate, Date endDate);
    void showTickets(List<TicketListViewHolder.TicketLayout> layouts);
    void showTicketCount(int count);
    void showDialog(String title, String message);
    void showDocument(String url, Complaint.ComplaintCategory category);
    void openTicket(PopupConfig popupConfig, String title);

    void setEmptyState(boolean visibleItemCount);

    void setLoading(boolean b);
}
