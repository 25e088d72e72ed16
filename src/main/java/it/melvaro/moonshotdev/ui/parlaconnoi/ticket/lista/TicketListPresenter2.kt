/*
 * Keeps the complaints fetched through ticketModel and a derived visible list that is narrowed by
 * a text filter and an inclusive day range, then pushed to the attached view. Each change (a fetch
 * result, search or filterByDate) recomputes visibleTickets from allTickets with the current
 * filterText, startDate and endDate, then calls updateView. ticketModel must be assigned before
 * load, release or setPageIndex runs, and attachView must run first for any view output to appear.
 * The view receives mapped row layouts, a count, dialogs and loading flags.
 */
package it.melvaro.moonshotdev.ui.parlaconnoi.ticket.lista

import it.melvaro.moonshotdev.components.ui.dialog.PopupConfig
import it.melvaro.moonshotdev.data.BackgroundExecutor
import it.melvaro.moonshotdev.repository.Account
import it.melvaro.moonshotdev.model.appentity.Complaint
import it.melvaro.moonshotdev.viewmodel.ViewModelLifecycle
import it.melvaro.moonshotprod.R
import date.time.api.util.WDate
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TicketListPresenter2 : TicketListPresenter {

    @Transient
    lateinit var ticketModel: Account

    @Transient
    var view: TicketListView? = null
        private set

    // start and end date are always filter by day
    private var startDate: Date? = null
    private var endDate: Date? = null
    private var filterText: String? = null

    /**
     * Last successful fetch result; it is replaced only on success, so a failed fetch leaves the
     * previous list in place.
     */
    private var allTickets: List<Complaint> = emptyList()
    private var visibleTickets = emptyList<Complaint>()

    /**
     * Note that the dates are always computed filtering by day.
     */
    private fun ClearDate(time: Date): Date = WDate(time).atMidNight().toDate()
    /**
     * Gives the last millisecond of the day, so 5 Mar 09:00 becomes 5 Mar 23:59:59.999.
     */
    private fun SetEndOfDay(time: Date): Date = WDate(time).atMidNight().addDays(1).addMilliSeconds(-1).toDate()

    /**
     * A new formatter is built on each call, using the device's default locale.
     */
    private fun formatDate(date: Date): String = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(date)

    override fun getFilter(): String? {
        // Returns the start date, not any text filter, formatted as in 03.03.2024, or null when no
        // range is set.
        return startDate?.let(::formatDate)
    }
    override fun getSearchText(): String? {
        // Returns the formatted end date of the range, or null when no range is set.
        return endDate?.let(::formatDate)
    }
    private fun matchesText(ticket: Complaint, filter: String?): Boolean {
        filter?.let {
            // A ticket matches when any space-separated word of the lowercased filter appears in
            // its type description or note; a null note never matches, and a null filter lets
            // every ticket through.
            return filter.trim().lowercase().split(" ").any {
                return@any ticket.tipo.description.lowercase().contains(it)
                        || ticket.note?.lowercase()?.contains(it) == true
            }
        }
        return true
    }
    private fun filterTickets(
            items: List<Complaint>,
            text: String?,
            start: Date?,
            end: Date?
    ): List<Complaint> {
        // Widens the range to whole days: a start of 3 Mar 15:00 becomes 3 Mar 00:00.
        val minDate = start?.let(::ClearDate)
        val maxDate = end?.let(::SetEndOfDay)
        return items
                .filter { matchesText(it, text) }
                // drops the tickets created outside the selected range
                .filterNot {
                    val date = it.dataCreazione
                    when {
                        minDate != null && maxDate != null -> {
                            // The equality checks keep tickets created exactly on either bound, so
                            // both ends are inclusive whatever isBetween does at its edges.
                            !WDate(date).isBetween(minDate, maxDate) && date != minDate && date != maxDate
                        }
                        // With one bound only, the range is open on the other side.
                        minDate != null -> date < minDate
                        maxDate != null -> date > maxDate
                        else -> false
                    }
                }
    }

    private fun toTicketItem(ticket: Complaint): TicketListViewHolder.TicketLayout {
        // The row shows the update date, while filtering uses the creation date. A null note is
        // shown as an empty string.
        return TicketListViewHolder.TicketLayout(
                ticket.tipo.icon,
                ticket.tipo.description,
                ticket.note ?: "",
                ticket.dataAggiornamento,
                ticket.resolved
        )
    }

    private fun updateView() {
        // Fetch callbacks and filter calls may arrive off the main thread, so view calls are moved
        // onto it.
        BackgroundExecutor.runOnMainThread {
            view?.showTickets(getTickets())
            view?.showTicketCount(getTicketCount())
        }
    }
    private fun loadTickets(forceRefresh: Boolean = false) {
        ticketModel.fetchTickets(forceRefresh) { updatedTickets, error ->
            BackgroundExecutor.runOnMainThread {
                // The progress indicator is hidden on both success and error.
                view?.setProgressVisible(false)
                if (error != null) {
                    view?.openTicket(
                            PopupConfig(
                                    R.string.si_e_verificato_un_errore,
                                    R.string.parla_con_noi_ticket_list_fetch_popup_error_description,
                                    R.drawable.icn_attention_modal,
                                    R.string.ok, null, false, null, null, null, null, null, null, null
                            ),
                            null
                    )
                } else {
                    allTickets = updatedTickets
                    // The stored filters are reapplied to fresh data, so a refresh keeps the
                    // user's current search and range.
                    visibleTickets = filterTickets(
                            allTickets,
                            filterText,
                            startDate,
                            endDate
                    )
                    updateView()
                }
            }
        }
    }


    override fun attachView(view: TicketListView?) {
        this.view = view
    }

    override fun getPageIndex(): Int {
        return R.string.parla_con_noi_ticket_list_title
    }
    override fun getTickets(): List<TicketListViewHolder.TicketLayout> {
        var list = visibleTickets.map(::toTicketItem)
        return list
    }

    override fun getTicketCount(): Int {
        return visibleTickets.size
    }

    override fun search(pattern: String) {
        // Patterns of two characters or fewer clear the text filter instead of narrowing the
        // list.
        filterText = if (pattern.length > 2) {
            pattern.trim()
        } else null
        visibleTickets = filterTickets(
                    allTickets,
                    filterText,
                    startDate,
                    endDate
            )
        updateView()
    }
    override fun filterByDate(start: Date?, end: Date?) {
        // A missing bound or a start after the end clears both dates, so a date
        // filter is only ever stored as a complete, ordered pair.
        if (start == null || end == null || start > end) {
            startDate = null
            endDate = null
            view?.setEmptyState(false)
            view?.setLoading(false)
        } else {
            startDate = start
            endDate = end
            view?.let {
                // Both getters return non-null strings here because both dates were just assigned.
                it.showDialog(getFilter()!!, getSearchText()!!)
            }
            view?.setEmptyState(true)
            view?.setLoading(true)
        }
        visibleTickets = filterTickets(
                allTickets,
                filterText,
                startDate,
                endDate
        )
        updateView()
    }

    override fun refresh() {
        view?.clearList()
    }

    override fun hasMore(): Boolean {
        // True only while a complete date range is stored.
        return startDate != null && endDate != null
    }
    override fun loadMore() {
        view?.setDateRange(startDate, endDate)
    }

    override fun load() {
        // Forces a refresh from the source.
        loadTickets(true)
    }
    override fun release() {
        // Shows progress before a non-forced fetch; the progress is hidden again in the fetch
        // callback.
        view?.setProgressVisible(true)
        loadTickets()
    }

    override fun isBusy(): Boolean = TicketListPresenter.TicketListPresenterKt.isTicketListEnabled(this)

    override fun onCleared() = TicketListPresenter.TicketListPresenterKt.attachDefaults(this)

    override fun onPrepare() = ViewModelLifecycle.DefaultImpls.defaultOnPrepare(this)

    override fun setPageIndex(index: Int) {
        // The index is a row of the shown (filtered) list; an index past the end does nothing.
        visibleTickets.getOrNull(index)?.also { ticket ->
            ticketModel.selectTicket(ticket)
            // Marks the ticket as selected in the model before the view opens its detail.
            view?.showDocument(ticket.id, ticket.tipo)
        }
    }

}
