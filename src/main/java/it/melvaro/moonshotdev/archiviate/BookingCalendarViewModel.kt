/*
 * Backs a booking calendar screen by caching the bookings delivered to onChanged from a
 * ChangeObservable obtained from PrenotazioneManager and republishing them through
 * prenotazioniLiveData. The query methods read that cached list to group bookings by midnight
 * date, to build legend entries of beneficiaries for each day, to filter by month and year, and to
 * map bookings to visit items. fetchPrenotazioni must run first, because loadPrenotazioniForMonth,
 * reloadPrenotazioni and releaseFetchResult call cancel on the lateinit fetchResultController and
 * would throw if it were never assigned. The repositories and the configuration are injected
 * fields.
 */
package it.melvaro.moonshotdev.archiviate

import android.graphics.Color
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import date.time.api.util.WDate
import it.melvaro.moonshotdev.components.ui.card.ReservationCardSource
import it.melvaro.moonshotdev.components.ui.monthyearpicker.MonthItem
import it.melvaro.moonshotdev.components.ui.monthyearpicker.MonthViewHolder
import it.melvaro.moonshotdev.core.AppConfiguration
import it.melvaro.moonshotdev.data.entity.ChangeListener
import it.melvaro.moonshotdev.data.entity.ChangeObservable
import it.melvaro.moonshotdev.data.entity.ChangeType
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
import it.melvaro.moonshotdev.navigation.UiUtils
import it.melvaro.moonshotdev.prenotazioni.visite.VisitViewHolder
import it.melvaro.moonshotdev.prenotazioni.calendar.legend.LegendViewHolder
import org.joda.time.DateTime
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Comparator
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/**
 * Fills the ReservationCardSource lookups by resolving each booking's service, clinic, doctor and
 * beneficiary through the injected repositories; each lookup returns null when nothing matches.
 */
class BookingCalendarViewModel : ViewModel(), ReservationCardSource, ChangeListener<Prenotazione> {
    override val locale: Locale
        get() = configuration.sessionStore.locale

    @Inject
    @Transient
    lateinit var configuration: AppConfiguration

    @Inject
    @Transient
    lateinit var aderenteModel: MemberRepository

    @Inject
    @Transient
    lateinit var medicoModel: StrutturaRepository

    @Inject
    @Transient
    lateinit var catalogModel: AvvisoRepository

    @Inject
    @Transient
    lateinit var prestazioneModel: PrestazioneRepository

    @Inject
    @Transient
    lateinit var strutturaModel: SearchRepository

    @Inject
    @Transient
    lateinit var prenotazioneModel: PrenotazioneManager

    /**
     * Only fetchPrenotazioni writes this flag, setting it to false, and it is read through
     * isReloadPending.
     */
    private var reloadPending: Boolean = false

    @Transient
    private lateinit var fetchResultController: ChangeObservable<Prenotazione>

    /**
     * Written with postValue, so onChanged may run off the main thread; observers receive the
     * value on the main thread.
     */
    private val mutablePrenotazioni = MutableLiveData<List<Prenotazione>>()

    @Transient
    private var prenotazioni: List<Prenotazione> = ArrayList()

    val prenotazioniLiveData: LiveData<List<Prenotazione>> = mutablePrenotazioni

    override val dateFormat: SimpleDateFormat
        get() = super.dateFormat

    override val timeFormat: SimpleDateFormat
        get() = super.timeFormat

    fun isReloadPending() = reloadPending

    override fun getService(prenotazione: Prenotazione): Prestazione? {
        // Of the services linked to the booking id, only the first is used.
        return prestazioneModel.getPrestazioniByPrenotazione(prenotazione.prenotazioneId).firstOrNull()
    }

    override fun getClinic(prenotazione: Prenotazione): Struttura? {
        // A null strutturaId short-circuits to null without querying the repository.
        return prenotazione.strutturaId?.let { strutturaModel.findByIdsArray(it) }?.firstOrNull()
    }

    override fun getDoctor(prenotazione: Prenotazione): Doctor? {
        return prenotazione.medicoId?.let { medicoModel.queryByIds(it) }?.firstOrNull()
    }

    override fun getCategory(prenotazione: Prenotazione): Aderente? {
        return prenotazione.beneficiarioId?.let(aderenteModel::findById)
    }

    override fun onChanged(updatedData: List<Prenotazione>, changeType: ChangeType, index: Int?) {
        // Observers are not notified while both the cached and the new list are empty
        if (prenotazioni.isEmpty() && updatedData.isEmpty()) {
            prenotazioni = updatedData.toList()
        } else {
            // The cache keeps a snapshot made with toList, while observers receive updatedData
            // itself; changeType and index are ignored.
            prenotazioni = updatedData.toList()
            mutablePrenotazioni.postValue(updatedData)
        }
    }

    /**
     * take(3) runs after filterNotNull and ids are not de-duplicated, so a day whose beneficiary
     * ids are [null, a, b, c, d] queries a, b and c.
     */
    fun groupAderentiByDay(): Map<Date, List<LegendViewHolder.LegendItem>> {
        val sorted = groupByDay()
        val transform = sorted.mapValues {
            it.value.asSequence()
                    .map { it.beneficiarioId }
                    .filterNotNull()
                    .take(3)
                    .toList()
                    .toTypedArray()
                    .let { ids -> aderenteModel.findAllByIds(*ids) }
                    .map(::toAderenteItem)
        }
        return transform
    }

    fun buildMonthItems(): List<MonthItem> {
        // Calendar.DECEMBER is 11, so twelve items with indices 0 to 11 are built, matching the
        // positions in the DateFormatSymbols month arrays.
        return (0..Calendar.DECEMBER).map {
            MonthItem(it, MonthViewHolder.Layout(getShortMonthName(it).uppercase(), getMonthName(it), false))
        }
    }

    fun getPrenotazioneItems(): List<VisitViewHolder.Visit> {
        return prenotazioni.map(::toBookingItem)
    }

    override fun toBookingItem(prenotazione: Prenotazione): VisitViewHolder.Visit {
        return super.toBookingItem(prenotazione)
    }

    private fun groupByDay(): Map<Date, List<Prenotazione>> {
        // The non-null assertion holds because getPrenotazioniWithDate drops undated bookings;
        // keys are midnight dates, so bookings from the same day share a key.
        return getPrenotazioniWithDate().groupBy { WDate(it.data!!).atMidNight().date }
    }

    fun findPrenotazioneById(id: String): Prenotazione? {
        return prenotazioni.firstOrNull { it.prenotazioneId == id }
    }

    fun getPrenotazioniForDate(date: Date): List<Prenotazione>? {
        // The input is normalised to midnight in the same way as the keys. The result is null
        // rather than an empty list for a day without bookings, and the grouping is rebuilt on
        // every call.
        return groupByDay()[WDate(date).atMidNight().date]
    }

    fun getPrenotazioniWithDate(): List<Prenotazione> {
        return prenotazioni.filter { it.data != null }
    }

    fun loadPrenotazioniForMonth(month: Int, year: Int) {
        fetchResultController.cancel()
        // Any previous observable is cancelled first, and the new one covers only the requested
        // month range.
        fetchResultController = prenotazioneModel.findPrenotazioniBetween(
                UiUtils.getMonthStart(year, month),
                UiUtils.getMonthEnd(year, month)
        )
        fetchResultController.addChangeListener(this)
        fetchResultController.removeAllListeners()
    }

    fun filterByMonthAndYear(listToFilter: List<Prenotazione>, month: Int?, year: Int?): List<Prenotazione> {
        val newList = listToFilter.filter {
            it.data != null
        }
        val filteredList = newList.let { bookings ->
            if (month != null) {
                // Joda's monthOfYear runs from 1 to 12 while month is zero-based, so a March
                // booking gives 3 - 1 = 2, which equals Calendar.MARCH.
                bookings.filter { DateTime(it.data).monthOfYear - 1 == month}
            } else {
                bookings
            }
        }.let { bookings ->
            if (year != null) {
                bookings.filter { DateTime(it.data).year == year }
            } else {
                bookings
            }
        }
        // Newest first; passing null for both month and year returns every dated booking in that
        // order.
        return filteredList.sortedWith(DateDescendingComparator())
    }

    /**
     * The current member is labelled "Io"; Color.parseColor throws IllegalArgumentException when
     * colorTag is not a recognised colour string.
     */
    private fun toAderenteItem(aderente: Aderente) = LegendViewHolder.LegendItem(aderente.idBackend, if (aderenteModel.isCurrentMember(aderente)) "Io" else aderente.fullName, Color.parseColor(aderente.colorTag))

    private fun getMonthName(monthInt: Int): String {
        return DateFormatSymbols.getInstance(locale).months[monthInt]
    }

    private fun getShortMonthName(monthInt: Int): String {
        return DateFormatSymbols.getInstance(locale).shortMonths[monthInt]
    }

    fun loadIfNeeded() {
        // Skips the refresh while archived bookings are still loading, so refreshes do not
        // overlap.
        if (!prenotazioneModel.loadingArchiviate) {
            prenotazioneModel.refreshAll { }
        }
    }

    class DateDescendingComparator<T: Prenotazione>: Comparator<T> {
        override fun compare(o1: T, o2: T): Int {
            // The arguments are swapped to sort in descending order; because compareValues treats
            // null as the smallest value, a null date sorts last.
            return compareValues(o2.data, o1.data)
        }
    }

    fun fetchPrenotazioni() {
        // Clears the pending flag before a new observable replaces the current one.
        reloadPending = false
        fetchResultController = prenotazioneModel.findAllPrenotazioni()
        fetchResultController.addChangeListener(this)
        // When archived bookings are already stored locally, they are refreshed only if the API
        // data has expired; otherwise a full download runs. The callbacks discard their results,
        // and new data reaches the cache only through onChanged.
        if (prenotazioneModel.loadingArchiviate.not()) {
            if (prenotazioneModel.countArchiviate() > 0) {
                prenotazioneModel.updatePrenotazioniArchiviateIfApiExpired { _, _ -> }
            } else {
                prenotazioneModel.updatePrenotazioniArchiviate { _, _ -> }
            }
        }
        fetchResultController.removeAllListeners()
    }

    fun reloadPrenotazioni() {
        // Unlike fetchPrenotazioni, this cancels the previous observable and starts no network
        // update.
        fetchResultController.cancel()
        fetchResultController = prenotazioneModel.findAllPrenotazioni()
        fetchResultController.addChangeListener(this)
        fetchResultController.removeAllListeners()
    }

    fun releaseFetchResult() {
        fetchResultController.cancel()
    }

    companion object {
        /**
         * Evaluated once when the companion object is initialised, so month (zero-based) and year
         * keep that value for the life of the process, even after the calendar month changes.
         */
        private val currentMonth = Calendar.getInstance(Locale.ITALY).get(Calendar.MONTH)
        private val currentYear = Calendar.getInstance(Locale.ITALY).get(Calendar.YEAR)

        val month: Int
            get() = currentMonth

        val year: Int
            get() = currentYear
    }

}
