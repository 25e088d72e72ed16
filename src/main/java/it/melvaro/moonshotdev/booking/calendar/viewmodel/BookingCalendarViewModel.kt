/*
 * Keeps the current list of bookings for a calendar screen and derives the calendar's views from
 * it. A query on prenotazioneModel returns a ChangeObservable; each list it reports reaches
 * onChanged, which stores a copy in prenotazioni and, unless both the old and new lists are empty,
 * publishes it on prenotazioniView. Day legends, month filters, lookups by id and reservation-card
 * details are all computed on demand from that stored list. The lateinit repositories and
 * configuration must be assigned first. fetchResultController must be set through loadPrenotazioni
 * before stopFetching, fetchBetween or reloadPrenotazioni, because they call cancel on it first.
 */
package it.melvaro.moonshotdev.booking.calendar.viewmodel

import android.graphics.Color
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import date.time.api.util.WDate
import it.melvaro.moonshotdev.prenotazioni.calendar.legend.LegendViewHolder.LegendItem
import it.melvaro.moonshotdev.prenotazioni.visite.VisitViewHolder.Visit
import it.melvaro.moonshotdev.navigation.UiUtils
import it.melvaro.moonshotdev.components.ui.card.ReservationCardSource
import it.melvaro.moonshotdev.components.ui.monthyearpicker.MonthItem
import it.melvaro.moonshotdev.components.ui.monthyearpicker.MonthViewHolder
import it.melvaro.moonshotdev.core.AppConfiguration
import it.melvaro.moonshotdev.core.CalendarEventManager
import it.melvaro.moonshotdev.data.entity.ChangeListener
import it.melvaro.moonshotdev.data.entity.ChangeObservable
import it.melvaro.moonshotdev.data.entity.ChangeType
import it.melvaro.moonshotdev.errors.permission.MissingPermissionsException
import it.melvaro.moonshotdev.repository.AvvisoRepository
import it.melvaro.moonshotdev.repository.MemberRepository
import it.melvaro.moonshotdev.repository.PrenotazioneManager
import it.melvaro.moonshotdev.repository.PrestazioneRepository
import it.melvaro.moonshotdev.repository.SearchRepository
import it.melvaro.moonshotdev.repository.StrutturaRepository
import it.melvaro.moonshotdev.model.appentity.Aderente
import it.melvaro.moonshotdev.model.appentity.Doctor
import it.melvaro.moonshotdev.model.appentity.Prenotazione
import it.melvaro.moonshotdev.model.appentity.Prestazione
import it.melvaro.moonshotdev.model.appentity.Struttura
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.joda.time.DateTime

class BookingCalendarViewModel : ViewModel(), ReservationCardSource, ChangeListener<Prenotazione> {

    @Transient
    lateinit var configuration: AppConfiguration
    /**
     * Only reset to false at the start of loadPrenotazioni; callers outside can read it but not
     * write it.
     */
    var fetching: Boolean = false
        private set

    /**
     * Read through configuration, so it fails until configuration is assigned; it supplies the
     * locale for month names.
     */
    override val locale: Locale
        get() = configuration.sessionStore.locale

    @Transient
    lateinit var aderenteModel: MemberRepository
    @Transient
    lateinit var medicoModel: StrutturaRepository
    @Transient
    lateinit var catalogModel: AvvisoRepository
    @Transient
    lateinit var prestazioneModel: PrestazioneRepository
    @Transient
    lateinit var strutturaModel: SearchRepository
    @Transient
    lateinit var prenotazioneModel: PrenotazioneManager
    @Transient
    lateinit var calendarEventManager: CalendarEventManager

    private val messages = MutableLiveData<String>()
    val messagesView: LiveData<String> = messages

    /**
     * Receives the Throwable from a failed cancelPrenotazione.
     */
    private val errors = MutableLiveData<Throwable>()

    /**
     * Throws UninitializedPropertyAccessException if no query has been subscribed yet.
     */
    fun stopFetching() {
        fetchResultController.cancel()
    }

    /**
     * Starts a full refresh only when no upcoming load is running; any error is discarded.
     */
    fun loadIfNeeded() {
        if (!prenotazioneModel.loadingInProgramma) {
            prenotazioneModel.refreshAll(IgnoreErrorCallback)
        }
    }

    fun loadPrenotazioni() {
        fetching = false

        fetchInitial()

        // When upcoming bookings are stored they are refreshed once their cache expires; otherwise
        // they are fetched. Nothing is fetched while an upcoming load is already running.
        if (!prenotazioneModel.loadingInProgramma) {
            val upcomingCount = prenotazioneModel.countInProgramma()
            if (upcomingCount > 0) {
                // Both completion callbacks discard their result and error.
                prenotazioneModel.updatePrenotazioniInProgrammaIfApiExpired(completion = IgnoreResultCallback)
            } else {
                prenotazioneModel.updatePrenotazioniInProgramma(completion = IgnoreFetchCallback)
            }
        }

        fetchResultController.removeAllListeners()
    }

    /**
     * Replaces the controller without cancelling the previous one, unlike fetchBetween and
     * reloadPrenotazioni.
     */
    private fun fetchInitial() {
        val months = prenotazioneModel.findPrenotazioniByState()
        fetchResultController = months
        months.addChangeListener(this)
    }

    /**
     * Cancels the current subscription, then subscribes to bookings between UiUtils' start and end
     * of the given month and year.
     */
    fun fetchBetween(month: Int, year: Int) {
        fetchResultController.cancel()
        val months = prenotazioneModel.findPrenotazioniBetween(
                startDate = UiUtils.getMonthStart(year, month),
                endDate = UiUtils.getMonthEnd(year, month))
        fetchResultController = months
        months.addChangeListener(this)
        fetchResultController.removeAllListeners()
    }

    /**
     * Uses zero-based months 0 to 11 to index the locale's month arrays; for example, month 0 in
     * an English locale gives "JAN" and "January".
     */
    fun buildMonthItems(): List<MonthItem> = (0..11).map { month ->
        MonthItem(
                month,
                MonthViewHolder.Layout(getShortMonthName(month).uppercase(), getMonthName(month), false))
    }

    /**
     * For each day, takes the first three distinct non-null beneficiarioId values in list order.
     * For example, A, B, A, C, D yields A, B, C. A day whose bookings have no beneficiarioId keeps
     * its key with an empty id list.
     */
    fun getCalendarItems(): Map<Date, List<LegendItem>> =
            groupByDate().mapValues { (_, group) ->
                // at most three distinct members are shown for each day
                val ids = group
                        .asSequence()
                        .mapNotNull { it.beneficiarioId }
                        .distinct()
                        .take(3)
                        .toList()
                aderenteModel
                        .findAllByIds(*ids.toTypedArray())
                        .map(::toCalendarItem)
            }

    /**
     * Recomputed from prenotazioni on every call. Bookings without data are dropped. Each key is
     * WDate(...).atMidNight().getDate(), the same normalisation getPrenotazioniForDate applies to
     * its argument, so lookups match.
     */
    private fun groupByDate(): Map<Date, List<Prenotazione>> = prenotazioni
            .filter { it.data != null }
            .groupBy {
                WDate(it.data!!)
                        .atMidNight()
                        .getDate()
            }

    /**
     * The current member is labelled "Io". Color.parseColor throws IllegalArgumentException when
     * colorTag cannot be parsed.
     */
    private fun toCalendarItem(aderente: Aderente): LegendItem =
            LegendItem(
                    id = aderente.idBackend,
                    fullName = if (aderenteModel.isCurrentMember(aderente)) "Io" else aderente.fullName,
                    color = Color.parseColor(aderente.colorTag))

    /**
     * Assigned by fetchInitial, fetchBetween and reloadPrenotazioni.
     */
    @Transient
    private lateinit var fetchResultController: ChangeObservable<Prenotazione>
    /**
     * Starts empty and is replaced with a copy on each onChanged; every reader in this class works
     * from this snapshot.
     */
    @Transient
    private var prenotazioni: List<Prenotazione> = mutableListOf()

    /**
     * changeType and userInfo are ignored. An empty-to-empty update only stores the list, while a
     * non-empty to empty update still notifies observers; postValue may be called from any thread.
     */
    override fun onChanged(updatedData: List<Prenotazione>, changeType: ChangeType, userInfo: Int?) {
        if (prenotazioni.isEmpty() && updatedData.isEmpty()) {
            prenotazioni = updatedData.toList()
        } else {
            prenotazioni = updatedData.toList()
            prenotazioniResult.postValue(updatedData)
        }
    }

    /**
     * Runs the same by-state query as fetchInitial, but cancels the current subscription first.
     */
    fun reloadPrenotazioni() {
        fetchResultController.cancel()
        val months = prenotazioneModel.findPrenotazioniByState()
        fetchResultController = months
        months.addChangeListener(this)
        fetchResultController.removeAllListeners()
    }

    /**
     * Linear search over the snapshot; returns null when the id is not in it.
     */
    fun findPrenotazioneById(id: String): Prenotazione? {
        return prenotazioni.find { p -> p.prenotazioneId == id }
    }

    fun cancelPrenotazione(prenotazione: Prenotazione) {
        // The calendar event is removed whether or not the cancellation reports an error, as long as the
        // booking has a codice; a missing calendar permission is only logged and does not stop the
        // outcome below.
        prenotazioneModel.cancelPrenotazione(prenotazione) { error: Throwable? ->
            prenotazione.codice?.let { calendarEventId ->
                try {
                    calendarEventManager.removeEvent(calendarEventId)
                } catch (e: MissingPermissionsException) {
                    timber.log.Timber.e(e.toString())
                }
            }

            if (error == null) {
                // Observers of messagesView receive this key string.
                messages.postValue("GO_TO_ESITO_ANNULLA")
            } else {
                errors.postValue(error)
            }
        }
    }

    /**
     * A null beneficiarioId returns null without a lookup.
     */
    override fun getCategory(prenotazione: Prenotazione): Aderente? = prenotazione.beneficiarioId?.let { id -> aderenteModel.findById(id) }

    /**
     * Returns the first doctor found for medicoId, or null when the id is null or nothing matches.
     */
    override fun getDoctor(prenotazione: Prenotazione): Doctor? = prenotazione.medicoId?.let { id -> medicoModel.queryByIds(id) }?.firstOrNull()

    /**
     * Returns the first result for strutturaId, or null.
     */
    override fun getClinic(prenotazione: Prenotazione): Struttura? = prenotazione.strutturaId?.let { id -> strutturaModel.findByIdsArray(id) }?.firstOrNull()

    /**
     * Looks up by prenotazioneId and takes the first match, or null when the list is empty.
     */
    override fun getService(prenotazione: Prenotazione): Prestazione? = prestazioneModel.getPrestazioniByPrenotazione(prenotazione.prenotazioneId).firstOrNull()

    private val prenotazioniResult = MutableLiveData<List<Prenotazione>>()
    val prenotazioniView: LiveData<List<Prenotazione>> = prenotazioniResult

    fun getDatedPrenotazioni(): List<Prenotazione> = prenotazioni.filter { it.data != null }

    /**
     * Returns null, not an empty list, when no dated booking falls on that day.
     */
    fun getPrenotazioniForDate(date: Date): List<Prenotazione>?
            = groupByDate()[WDate(date).atMidNight().getDate()]

    /**
     * month is zero-based because Joda's monthOfYear runs 1 to 12. For example, a March booking
     * has monthOfYear 3, becomes 2, and matches month 2. A null month or year skips that filter;
     * the result is sorted ascending by data.
     */
    fun filterByMonthAndYear(listToFilter: List<Prenotazione>, month: Int?, year: Int?): List<Prenotazione> {
        var filteredList = listToFilter
                .filter { it.data != null }
        month?.let { m ->
            filteredList = filteredList.filter { DateTime(it.data).monthOfYear - 1 == m }
        }
        year?.let { y ->
            filteredList = filteredList.filter { DateTime(it.data).year == y }
        }
        return filteredList.sortedBy { it.data }
    }

    /**
     * Maps every stored booking, including those without data.
     */
    fun getBookingItems(): List<Visit> {
        return prenotazioni.map { prenotazione -> toBookingItem(prenotazione) }
    }

    /**
     * monthInt outside the array's bounds throws ArrayIndexOutOfBoundsException.
     */
    private fun getMonthName(monthInt: Int): String {
        val dateFormatSymbols = DateFormatSymbols
                .getInstance(this.locale)
        return dateFormatSymbols.months[monthInt]
    }

    private fun getShortMonthName(monthInt: Int): String {
        val dateFormatSymbols = DateFormatSymbols
                .getInstance(this.locale)
        return dateFormatSymbols.shortMonths[monthInt]
    }

    companion object {

        /**
         * Evaluated once when the companion is initialised, so both keep the year and month of
         * first access; Calendar.MONTH is zero-based, like buildMonthItems.
         */
        val currentYear = Calendar.getInstance(Locale.ITALY).get(Calendar.YEAR)
        val currentMonth = Calendar.getInstance(Locale.ITALY).get(Calendar.MONTH)

    }
}

/**
 * Discards the error passed from refreshAll.
 */
private object IgnoreErrorCallback : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
    }
}

/**
 * Discards both the list and the error from the expiry-based update.
 */
private object IgnoreResultCallback : (List<Prenotazione>?, Throwable?) -> Unit {
    override fun invoke(result: List<Prenotazione>?, cause: Throwable?) {
    }
}

/**
 * Discards both the list and the error from the unconditional upcoming update.
 */
private object IgnoreFetchCallback : (List<Prenotazione>?, Throwable?) -> Unit {
    override fun invoke(result: List<Prenotazione>?, cause: Throwable?) {}
}
