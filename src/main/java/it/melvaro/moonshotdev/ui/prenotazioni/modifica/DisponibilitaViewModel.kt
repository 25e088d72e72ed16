/*
 * Holds the availability days a user edits while changing a reservation, and serves them to a
 * calendar widget and a reservation card. Add, replace and remove keep disponibilitaList sorted
 * and pass the changed row's position to the attached activity, then ask it to reload. Most
 * calendar date sets come from CalendarDataSource.CalendarDayRulesDefaults, which receives this
 * object as its source. The repositories, configuration and permission manager are lateinit and
 * must be assigned before use. savePrenotazione writes the list and notes onto the booking,
 * cancels or updates it, and reports the outcome to the activity on the main thread.
 */
package it.melvaro.moonshotdev.ui.prenotazioni.modifica

import androidx.lifecycle.ViewModel
import it.melvaro.extensions.showLoading
import it.melvaro.moonshotdev.components.ui.calendar.CalendarDataSource
import it.melvaro.moonshotdev.components.ui.dialog.PopupConfig
import it.melvaro.moonshotdev.components.ui.card.ReservationCardSource
import it.melvaro.moonshotdev.core.AppConfiguration
import it.melvaro.moonshotdev.core.CalendarEventManager
import it.melvaro.moonshotdev.core.PermissionManager
import it.melvaro.moonshotdev.errors.network.NetworkErrorException
import it.melvaro.moonshotdev.errors.permission.MissingPermissionsException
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
import it.melvaro.moonshotdev.prenotazioni.visite.VisitViewHolder.Visit
import it.melvaro.moonshotdev.ui.prenotazione.disponibilita.decorator.SelectableDayDecorator
import it.melvaro.moonshotdev.ui.prenotazione.disponibilita.model.AvailabilityEvent
import it.melvaro.moonshotdev.ui.prenotazione.disponibilita.model.AvailabilityList
import it.melvaro.moonshotdev.ui.prenotazione.disponibilita.model.AvailableDay
import it.melvaro.moonshotdev.data.BackgroundExecutor
import date.time.api.util.WDate
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Besides feeding the calendar and the card, this class answers the selectable-day decorator; most
 * interface overrides just return its own fields or delegate to the shared calendar rules.
 */
class DisponibilitaViewModel : ViewModel(), CalendarDataSource, ReservationCardSource,
    SelectableDayDecorator.SelectableChecker {
    /**
     * Read only by the locale property; reading locale before this is assigned throws
     * UninitializedPropertyAccessException.
     */
    @Transient
    lateinit var configuration: AppConfiguration

    @Transient
    lateinit var aderenteModel: MemberRepository
    /**
     * medicoModel is a StrutturaRepository used by getDoctor; strutturaModel, below, is a
     * SearchRepository used by getClinic and getSearchRepository.
     */
    @Transient
    lateinit var medicoModel: StrutturaRepository
    @Transient
    lateinit var strutturaModel: SearchRepository
    @Transient
    lateinit var prenotazioneModel: PrenotazioneManager
    @Transient
    lateinit var prestazioneModel: PrestazioneRepository
    /**
     * Nullable, but getCalendarEventManager dereferences it with !!, so a caller of that getter
     * needs this set first.
     */
    @JvmField @Transient
    var calendarEventManager: CalendarEventManager? = null
    @Transient
    lateinit var permissionManager: PermissionManager
    /**
     * Every UI call goes through ?., so with no activity attached the list still changes but no
     * view is updated.
     */
    @Transient
    var activity: ModificaDisponibilitaActivity? = null

    /**
     * Returned by getEventDays and replaced only by refreshDates in this class; isSelectedDay
     * looks up midnight dates, so entries only match if stored at midnight.
     */
    var dates: Set<Date> = HashSet()

    val disponibilitaList: AvailabilityList = AvailabilityList()

    /**
     * Linear scan that matches by calendar day, ignoring time: an entry stored at 00:00 matches a
     * day passed at 15:30 on the same date. Returns the first match, or null.
     */
    fun findDisponibilitaForDay(day: Date): AvailableDay? {
        disponibilitaList.forEach {
            val wDate = WDate(it.date)
            if (wDate.isSameDay(day)) {
                return it;
            }
        }
        return null;
    }

    fun isSelectedDay(day: Date): Boolean =
        dates.contains(WDate(day).atMidNight().toDate())

    /**
     * Normalizes to midnight first, so callers get a day key comparable with the dates set.
     */
    fun getSelectableDate(day: Date): Date? {

        val date = WDate(day).atMidNight().toDate()
        return if (isAvailable(day)) date else null
    }

    override fun getEventsForDay(day: Date): List<AvailabilityEvent> {
        return CalendarDataSource.CalendarDayRulesDefaults.eventsOn(this, day)
    }

    fun getCurrentDate(): Date {
        return CalendarDataSource.CalendarDayRulesDefaults.getFirstDayOfMinMonth(this)
    }

    /**
     * A day with no hours is never added, but reloadState still runs. Because the list is sorted
     * before indexOf, the activity inserts at the sorted position: adding the 10th to [5th, 12th]
     * gives index 1.
     */
    fun addDisponibilita(day: AvailableDay) {
        val emptyDay = day.hours.isEmpty()
        if (!emptyDay) {
            disponibilitaList.add(day)
            disponibilitaList.sort()
            val index = disponibilitaList.indexOf(day)
            activity?.insertItemAt(index)

            activity?.setAlwaysAvailableChecked(false)
        }

        activity?.reloadState()
    }

    /**
     * The inverse of isAvailable, so the decorator treats a day as selectable only when the
     * calendar rules do not mark it available.
     */
    override fun isSelectable(date: Date): Boolean {
        return !isAvailable(date)
    }

    fun getAvailableDates(): Set<Date> {
        return CalendarDataSource.CalendarDayRulesDefaults.eventStartDays(this)
    }

    /**
     * Reports three or more entries as full; addDisponibilita itself does not enforce this limit.
     */
    fun isFull(): Boolean {
        return disponibilitaList.size >= 3
    }

    fun getExcludedDates(): Set<Date> {
        return CalendarDataSource.CalendarDayRulesDefaults.selectedEventDays(this)
    }

    /**
     * Gets the box's state before the touch (the switch itself takes no touch). Unchecking a
     * checked box empties the list, and the box is then shown unchecked. Checking fills
     * every day only if the list is empty; otherwise the dialog asks before existing entries are
     * dropped.
     */
    fun resetDisponibilita(isChecked: Boolean) {
        if (isChecked) {
            disponibilitaList.clear()
            activity?.reloadAndRefresh()
            activity?.setAlwaysAvailableChecked(false)
        } else {
            if (disponibilitaList.isEmpty()) {
                disponibilitaList.fillAllDays()
                activity?.reloadAndRefresh()
                activity?.setAlwaysAvailableChecked(true)
            } else {
                activity?.showAlwaysAvailableDialog()
            }
        }
    }

    fun isAvailable(day: Date): Boolean {
        return CalendarDataSource.CalendarDayRulesDefaults.isSelectableDay(this, day)
    }

    override fun toBookingItem(prenotazione: Prenotazione): Visit {
        return super<ReservationCardSource>.toBookingItem(prenotazione)
    }

    /**
     * Replaces only when an entry already exists on the same day; otherwise nothing is added and
     * only reloadState runs. The index is read before removal, so the activity is told the old
     * entry's position.
     */
    fun replaceDisponibilita(day: AvailableDay) {
        val old = findDisponibilitaForDay(day.date)
        if (old != null) {
            val index = disponibilitaList.indexOf(old)
            disponibilitaList.remove(old)
            disponibilitaList.add(day)
            disponibilitaList.sort()
            activity?.updateItemAt(index)
            activity?.setAlwaysAvailableChecked(false)
        }
        activity?.reloadState()
    }

    fun getSpecialDates(): Set<Date> {
        return CalendarDataSource.CalendarDayRulesDefaults.getAvailabilityDays(this)
    }

    fun getBookedDates(): Set<Date> {
        return CalendarDataSource.CalendarDayRulesDefaults.selectableUnbookedDays(this)
    }

    /**
     * Throws RuntimeException both when the booking has no strutturaId and when the lookup finds
     * nothing.
     */
    override fun getClinic(prenotazione: Prenotazione): Struttura {
        val strutturaId = prenotazione.strutturaId
        if (strutturaId != null) {
            val struttura = strutturaModel.findById(strutturaId)
            if (struttura != null) {
                return struttura
            }
        }
        throw RuntimeException("Unable to find Struttura with id " + prenotazione.strutturaId)
    }

    /**
     * Only the first id in prestazioniIds is used; a null or empty list throws before any lookup.
     */
    override fun getService(prenotazione: Prenotazione): Prestazione {
        val serviceIds = prenotazione.prestazioniIds
        if (serviceIds == null) {
            throw RuntimeException("Prenotazione without prestazioniIds")
        } else if (serviceIds.isEmpty()) {
            throw RuntimeException("Prenotazione with empty prestazioniIds")
        } else {
            val serviceId = serviceIds.get(0)
            val service = prestazioneModel.getPrestazione(serviceId);
            if (service != null) {
                return service;
            } else {
                throw RuntimeException("Unable to find Prestazione with id " + serviceId)
            }
        }
    }

    fun getDisabledDates(): Set<Date> {
        return CalendarDataSource.CalendarDayRulesDefaults.unselectedEventDays(this)
    }

    override fun getDoctor(prenotazione: Prenotazione): Doctor? {
        // The doctor is optional: a null medicoId returns null without querying the repository.
        return prenotazione.medicoId?.let { medicoModel.findById(it) };
    }

    fun getSelectableDates(): Set<Date> {
        return CalendarDataSource.CalendarDayRulesDefaults.buildEventDays(this)
    }

    fun loadEvents(selectedDate: Date): List<AvailabilityEvent>? {
        // Only MissingPermissionsException falls back to getEventsForDay; any other exception from
        // fetchEvents propagates to the caller.
        return try {
            fetchEvents(selectedDate)
        } catch (e: MissingPermissionsException) {
            getEventsForDay(selectedDate)
        }
    }

    /**
     * The booking receives disponibilitaList itself as its disponibilita. Notes are trimmed, and
     * are null when there is no activity or no text. The loading indicator is shown before the
     * request and hidden in every callback branch.
     */
    fun savePrenotazione(prenotazione: Prenotazione, deleteReservation: Boolean) {
        prenotazione.disponibilita = disponibilitaList;
        prenotazione.note = activity?.getNotesText()?.trim()
        activity?.showLoading(true)
        // The flag chooses cancelPrenotazione or updatePrenotazione; both callbacks handle the
        // outcome identically.
        if (deleteReservation) {
            prenotazioneModel.cancelPrenotazione(prenotazione) { exception ->
                BackgroundExecutor.runOnMainThread {
                    if (exception == null) {
                        BackgroundExecutor.runOnMainThread {
                            activity?.showLoading(false)
                            activity?.close()
                        }
                    } else if (exception is NetworkErrorException) {
                        activity?.showLoading(false)
                        activity?.showInfoDialog(PopupConfig.connectionError())
                    } else {
                        activity?.showLoading(false)
                        activity?.openErrorScreen()
                    }
                }
            }
        } else {
            prenotazioneModel.updatePrenotazione(prenotazione) { exception ->
                BackgroundExecutor.runOnMainThread {
                    if (exception == null) {
                        BackgroundExecutor.runOnMainThread {
                            activity?.showLoading(false)
                            activity?.close()
                        }
                    } else if (exception is NetworkErrorException) {
                        activity?.showLoading(false)
                        activity?.showInfoDialog(PopupConfig.connectionError())
                    } else {
                        activity?.showLoading(false)
                        activity?.openErrorScreen()
                    }
                }
            }
        }
    }

    /**
     * Resolves the beneficiary through beneficiarioId, throwing when the id is null or no Aderente
     * is found.
     */
    override fun getCategory(prenotazione: Prenotazione): Aderente {
        val beneficiary = prenotazione.beneficiarioId;
        if (beneficiary != null) {
            val aderente = aderenteModel.findById(beneficiary);
            if (aderente != null) {
                return aderente;
            } else {
                throw RuntimeException("Unable to find Aderente with id " + beneficiary);
            }
        } else {
            throw RuntimeException("Prenotazione without beneficiarioId");
        }
    }

    fun getEventDates(events: List<AvailabilityEvent>): HashSet<Date> {
        return CalendarDataSource.CalendarDayRulesDefaults.collectEventDays(this, events)
    }

    @Throws(MissingPermissionsException::class)
    fun fetchEvents(date: Date): List<AvailabilityEvent>? {
        return CalendarDataSource.CalendarDayRulesDefaults.eventsOnOrNull(this, date)
    }

    fun getDefaultDate(): Date {
        return CalendarDataSource.CalendarDayRulesDefaults.getFirstAvailableDay(this)
    }

    /**
     * Date and time formats come from the ReservationCardSource defaults; only locale is
     * overridden, from the session store.
     */
    override val dateFormat: SimpleDateFormat
        get() = super<ReservationCardSource>.dateFormat

    override val timeFormat: SimpleDateFormat
        get() = super<ReservationCardSource>.timeFormat

    override val locale: Locale
        get() = configuration.sessionStore.locale

    /**
     * The earliest selectable day is whatever getFirstAvailableDay computes, via getDefaultDate.
     */
    override fun getMinSelectableDay(): Date = getDefaultDate()

    override fun getAvailabilityList(): AvailabilityList = disponibilitaList

    override fun getEventDays(): Set<Date> = dates

    /**
     * Returns the availability-day set from the calendar rules, not the dates field, which
     * getEventDays returns instead.
     */
    override fun getSelectedDays(): Set<Date> = getSpecialDates()

    override fun getPrenotazioneManager(): PrenotazioneManager = prenotazioneModel

    override fun getSearchRepository(): SearchRepository = strutturaModel

    override fun getPrestazioneRepository(): PrestazioneRepository = prestazioneModel

    override fun getCalendarEventManager(): CalendarEventManager = calendarEventManager!!

    /**
     * Builds the day set for earlier events by delegating to getEventDates.
     */
    override fun buildDaySet(previousEvents: List<AvailabilityEvent>): HashSet<Date> = getEventDates(previousEvents)

    /**
     * Builds the card model from the booking and hides the status on the resulting Visit.
     */
    fun createPrenotazioneModel(prenotazione: Prenotazione): Visit {
        return toBookingItem(prenotazione).apply {
            isShowStatus = false
        }
    }

    /**
     * A checked box fills dates from buildEventDays, an unchecked one from eventStartDays;
     * isSelectedDay reflects list changes only after this runs.
     */
    fun refreshDates(isChecked: Boolean) {
        if (isChecked) {
            dates = getSelectableDates()
        } else {
            dates = getAvailableDates()
        }
    }

    /**
     * Calls fillAllDays on the list and, unlike resetDisponibilita, does not notify the activity.
     */
    fun clearDisponibilita() {
        disponibilitaList.fillAllDays()
    }

    /**
     * The index is read before removal so the activity can drop that row; removing an entry leaves
     * the rest of the list in sorted order, so no re-sort is needed.
     */
    fun removeDisponibilita(day: AvailableDay) {
        val old = findDisponibilitaForDay(day.date)
        if (old != null) {
            val index = disponibilitaList.indexOf(old)
            disponibilitaList.remove(old)
            activity?.removeItemAt(index)
            activity?.setAlwaysAvailableChecked(false)
        }
        activity?.reloadState()
    }

}
