/*
 * Declares what the ticket list screen asks of its presenter. This covers attaching a
 * TicketListView, loading and refreshing, search and date filtering, and paging through more
 * results. It also exposes the TicketLayout rows and counts for display.
 */
package it.melvaro.moonshotdev.ui.parlaconnoi.ticket.lista;

import it.melvaro.moonshotdev.viewmodel.ViewModelLifecycle;

import java.util.Date;
import java.util.List;

public interface TicketListPresenter extends ViewModelLifecycle {

    void attachView(TicketListView view);
    void load();
    void refresh();

    boolean isBusy();
    int getTicketCount();
    String getSearchText();
    List<TicketListViewHolder.TicketLayout> getTickets();

    String getFilter();

    void search(String term);
    void filterByDate(Date startDate, Date endDate);

    int getPageIndex();
    void setPageIndex(int page);
    boolean hasMore();
    void loadMore();
    void release();

    final class TicketListPresenterKt {
        public static void attachDefaults(TicketListPresenter ticketListPresenter) {
            // Delegates to the shared ViewModelLifecycle default for onCleared.
            ViewModelLifecycle.DefaultImpls.defaultOnCleared(ticketListPresenter);
        }

        public static boolean isTicketListEnabled(TicketListPresenter ticketListPresenter) {
            // Returns true whatever the presenter's state.
            return true;
        }
    }
}
