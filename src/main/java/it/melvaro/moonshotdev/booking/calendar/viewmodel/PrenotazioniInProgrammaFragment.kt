/*
 * Shows the user's scheduled bookings in one of two modes and keeps a month/year header, a booking
 * count and the swipe-to-refresh spinner in step with a BookingCalendarViewModel. In LIST mode the
 * content area holds a PrenotazioniListFragment fed with booking items. In CALENDAR mode it holds
 * a CalendarFragment for one month, which calls back here for day events, date selections and
 * month changes. Most updates are driven by the view model's prenotazioniView LiveData: each
 * filter change (month/year picker, view-all, FAB toggle) reloads or refetches, and the observer
 * then updates the count and the child fragment for the current mode. Edit, show and delete
 * requests arrive by booking id, and delete goes through a confirmation popup whose result comes
 * back through onAction.
 */
package it.melvaro.moonshotdev.booking.calendar.viewmodel

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import date.time.api.util.WDate
import it.melvaro.LoadingHost
import it.melvaro.ToolbarHost
import it.melvaro.moonshotdev.prenotazioni.visite.VisitViewHolder
import it.melvaro.moonshotdev.prenotazioni.visite.VisitsView
import it.melvaro.moonshotdev.archiviate.BookingCalendarViewModel as PrenotazioniArchiviateVm
import it.melvaro.moonshotdev.calendar.fragment.CalendarFragment
import it.melvaro.moonshotdev.prenotazioni.calendar.data.CalendarDataSource
import it.melvaro.moonshotdev.prenotazioni.calendar.data.CalendarListener
import it.melvaro.moonshotdev.prenotazioni.calendar.legend.LegendViewHolder
import it.melvaro.moonshotdev.prenotazioni.callback.PrenotazioniActionListener
import it.melvaro.moonshotdev.prenotazioni.callback.PrenotazioniHost
import it.melvaro.moonshotdev.prenotazioni.list.PrenotazioniListFragment
import it.melvaro.moonshotdev.components.ui.base.BaseActivity
import it.melvaro.moonshotdev.components.ui.base.BaseFragment
import it.melvaro.moonshotdev.components.ui.dialog.PopupConfig
import it.melvaro.moonshotdev.components.ui.monthyearpicker.MonthItem
import it.melvaro.moonshotdev.components.ui.monthyearpicker.MonthYearPickerDataSource
import it.melvaro.moonshotdev.components.ui.monthyearpicker.MonthYearPickerDelegate
import it.melvaro.moonshotdev.components.ui.monthyearpicker.MonthYearPickerDialog
import it.melvaro.moonshotdev.databinding.PrenotazioniInProgrammaBinding
import it.melvaro.moonshotdev.model.appentity.Prenotazione
import it.melvaro.moonshotdev.ui.drawer.DrawerActivity
import it.melvaro.moonshotdev.ui.drawer.DrawerView
import it.melvaro.moonshotdev.ui.prenotazioni.dettaglioprenotazioni.DettaglioPrenotazioniActivity
import it.melvaro.moonshotdev.ui.prenotazioni.dettaglioprenotazioni.esito.cancellazione.DettaglioPrenotazioniCancellazioneActivity
import it.melvaro.moonshotdev.ui.prenotazioni.dettaglioprenotazioni.esito.modificadisponibilita.EsitoModificaDisponibilitaActivity
import it.melvaro.moonshotdev.ui.prenotazioni.modifica.ModificaDisponibilitaActivity
import it.melvaro.moonshotprod.R
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.UUID

/**
 * Implements the picker delegate and data source, the calendar data source and listener, the list
 * provider, and the popup and booking action listeners, so the child fragments and dialogs all
 * call back into this one fragment.
 */
class PrenotazioniInProgrammaFragment : BaseFragment(), MonthYearPickerDelegate, MonthYearPickerDataSource,
    PrenotazioniHost, CalendarDataSource, CalendarListener, PrenotazioniListFragment.PrenotazioniProvider,
    BaseActivity.ActionListener, PrenotazioniActionListener {

    /**
     * The mode decides what the prenotazioni observer refreshes, what a month/year confirmation
     * triggers and which icon the FAB shows.
     */
    enum class ViewMode { LIST, CALENDAR }

    /**
     * Assigned in initLayout; lateinit throws if any method reads it before that.
     */
    private lateinit var viewModel: BookingCalendarViewModel
    /**
     * Non-null only between onCreateView and onDestroyView; the binding!! calls throw if they run
     * outside that window.
     */
    private var binding: PrenotazioniInProgrammaBinding? = null
    private var viewMode: ViewMode = ViewMode.LIST
    /**
     * Month/year filter; both null means no filter, which hasNoFilter tests and clearFilter
     * restores. Calendar code falls back to PrenotazioniArchiviateVm.month and year while these
     * are null.
     */
    private var selectedMonth: Int? = null
    private var selectedYear: Int? = null
    /**
     * Holds the PrenotazioniListFragment shown in LIST mode; showCalendarFragment creates it once
     * and reuses it.
     */
    private var calendarFragment: PrenotazioniListFragment? = null
    /**
     * Holds the CalendarFragment shown in CALENDAR mode; showListFragment replaces it with a new
     * instance each time, and it stays set after switching back to LIST.
     */
    private var listFragment: CalendarFragment? = null
    private val className = PrenotazioniInProgrammaFragment::class.java.canonicalName

    /**
     * Only GO_TO_ESITO_ANNULLA opens a screen; any other message string is ignored.
     */
    private val messagesObserver = Observer<String> { event ->
        when (event) {
            GO_TO_ESITO_ANNULLA -> openCancelScreen()
        }
    }

    private val prenotazioniObserver = Observer<List<Prenotazione>> {
        if (it != null) {
            // setContentVisible(false) shows the list container and hides the no-bookings panel,
            // undoing the state initData sets before the first emission.
            setContentVisible(false)
            setHeaderVisible(true)
            setRefreshing(false)
            when (viewMode) {
                ViewMode.LIST -> {
                    // In LIST mode the count covers the whole emitted list, not one month.
                    setBookingCountText(R.plurals.prenotazioni_in_programma_plurals, it.size)
                    updateBookingsFragment(
                        viewModel.getBookingItems()
                    )
                }
                ViewMode.CALENDAR -> {
                    // Only the count uses this filtered list. The CalendarFragment was given this
                    // fragment as model, and getEventsByDate answers it with
                    // viewModel.getCalendarItems().
                    val archived = viewModel.filterByMonthAndYear(
                        it,
                        selectedMonth ?: PrenotazioniArchiviateVm.month,
                        selectedYear ?: PrenotazioniArchiviateVm.year
                    )
                    setBookingCountText(R.plurals.prenotazioni_in_programma_plurals, archived.size)
                    refreshListFragment()
                }
            }
        }
    }

    companion object {
        private const val GO_TO_ESITO_ANNULLA = "GO_TO_ESITO_ANNULLA"
        /**
         * Target request code given to the month/year picker dialog.
         */
        private const val REQUEST_PICK_MONTH_YEAR = 11011
        private const val REQUEST_MODIFY_PRENOTAZIONE = 9993
        private const val REQUEST_ELIMINA_PRENOTAZIONE = "DialogIdentifierEliminaPrenotazione"
        /**
         * Bundle key for the booking sent along with the delete popup.
         */
        private const val ARG_PRENOTAZIONE = "ArgumentPrenotazione"

        private val instanceId: UUID = UUID.randomUUID()

        fun newInstance() = PrenotazioniInProgrammaFragment()
    }

    override fun initLayout(bundle: Bundle?) {
        // Scoped to this fragment; its dependencies are injected here, before initData calls
        // loadPrenotazioni on it.
        viewModel = ViewModelProviders.of(this).get(BookingCalendarViewModel::class.java)
        appComponent.inject(viewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PrenotazioniInProgrammaBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Fetching is stopped before the binding goes away. Nulling the binding last means
        // runnables already posted by setRefreshing find null and do nothing.
        viewModel.stopFetching()
        binding = null
    }

    override fun initData(bundle: Bundle?) {
        setHasOptionsMenu(true)

        binding!!.prenotazioniInProgrammaMeseAnnoTv.setOnClickListener {
            showMonthYearPicker()
        }

        // Toggles the mode. Going to CALENDAR keeps any month/year filter and shows that month,
        // falling back to PrenotazioniArchiviateVm's month and year; going back to LIST clears the
        // filter through showList.
        binding!!.prenotazioniInProgrammaCalendarioFab.setOnClickListener {
            when (viewMode) {
                ViewMode.LIST -> {
                    viewMode = ViewMode.CALENDAR
                    // viewMode is switched first, so getFabIconRes and getFabDescriptionRes below
                    // return the CALENDAR variants and the reload result is handled as calendar
                    // data.
                    viewModel.reloadPrenotazioni()
                    updateHeader(
                        R.string.prenotazioni_archiviate_mese_anno,
                        getFabIconRes(),
                        getFabDescriptionRes(),
                        selectedMonth ?: PrenotazioniArchiviateVm.month,
                        selectedYear ?: PrenotazioniArchiviateVm.year
                    )

                    showListFragment(
                        selectedMonth ?: PrenotazioniArchiviateVm.month,
                        selectedYear ?: PrenotazioniArchiviateVm.year
                    )
                }

                ViewMode.CALENDAR -> {
                    showList()
                }
            }
        }

        binding!!.backButton.setOnClickListener {
            openNewBooking()
        }

        // A pull asks the view model to load only if needed; the spinner is turned off when
        // prenotazioniView emits.
        binding!!.swiperefresh.setOnRefreshListener {
            viewModel.loadIfNeeded()
        }

        // Until the first emission: refresh enabled, header hidden, and setContentVisible(true)
        // shows the no-bookings panel with the list hidden.
        viewModel.loadPrenotazioni()
        setRefreshEnabled(true)
        setHeaderVisible(false)
        setContentVisible(true)

        setFabState(getFabIconRes(), getFabDescriptionRes())

        // Both observers use the fragment itself as lifecycle owner.
        viewModel.messagesView.observe(this, messagesObserver)

        viewModel.prenotazioniView.observe(this, prenotazioniObserver)
    }

    /**
     * The pick is stored first so the header, getInitialSelectedIndex and the observer's month
     * filter all see it. LIST mode fetches just that month; CALENDAR mode reloads everything and
     * the observer filters by the new month.
     */
    override fun onMonthYearConfirmed(dialog: MonthYearPickerDialog, monthOfYear: Int, year: Int) {
        setRefreshing(true)
        selectedMonth = monthOfYear
        selectedYear = year
        if (viewMode == ViewMode.LIST) {
            viewModel.fetchBetween(monthOfYear, year)
        } else {
            viewModel.reloadPrenotazioni()
        }

        setMonthYearText(R.string.prenotazioni_in_programma_mese_anno, formatMonthName(monthOfYear), year)
    }

    /**
     * The picker's secondary action. From CALENDAR it always returns to LIST with no filter; from
     * LIST it reloads only when a filter is set, so an unfiltered list is not reloaded and the
     * spinner is not started.
     */
    override fun onViewAllRequested(dialog: MonthYearPickerDialog) {
        if (viewMode == ViewMode.CALENDAR) {
            setRefreshing(true)
            setHeaderVisible(false)
            showList()

        } else {
            if (!hasNoFilter()) {
                setRefreshing(true)
                clearFilter()
                viewModel.reloadPrenotazioni()
                updateHeader(R.string.prenotazioni_archiviate_vedi_tutte,
                    R.drawable.icn_calendar_grey, R.string.prenotazioni_vai_al_calendario)
            }
        }
    }

    /**
     * Only a RESULT_OK from the edit screen started by openModifica opens the outcome screen;
     * every result still reaches super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_MODIFY_PRENOTAZIONE && resultCode == Activity.RESULT_OK) {
            openEsitoModifica()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Returns to LIST: clears month and year, reloads all bookings, resets the header to the
     * view-all text with the calendar FAB icon, and puts the list child back.
     */
    private fun showList() {
        viewMode = ViewMode.LIST

        clearFilter()
        viewModel.reloadPrenotazioni()

        updateHeader(R.string.prenotazioni_archiviate_vedi_tutte,
            R.drawable.icn_calendar_grey, R.string.prenotazioni_vai_al_calendario)

        showCalendarFragment()
    }

    /**
     * Copied into an ArrayList because the picker interface returns that type.
     */
    override fun getMonths(dialog: MonthYearPickerDialog): ArrayList<MonthItem> {
        return ArrayList(viewModel.buildMonthItems())
    }

    /**
     * Delegates to the interface's default primary label.
     */
    override fun getPrimaryActionLabel(dialog: MonthYearPickerDialog): Int {
        return MonthYearPickerDataSource.DefaultImpls.getDefaultPrimaryActionLabel(this, dialog)
    }

    override fun getSecondaryActionLabel(dialog: MonthYearPickerDialog): Int {
        return R.string.prenotazioni_in_programma_vedi_tutti
    }

    /**
     * -1 when no month has been picked yet; otherwise the stored month is handed back as the
     * index.
     */
    override fun getInitialSelectedIndex(dialog: MonthYearPickerDialog): Int {
        return selectedMonth ?: -1
    }

    /**
     * With no picked year, the picker opens on BookingCalendarViewModel.currentYear.
     */
    override fun getInitialYear(dialog: MonthYearPickerDialog): Int {
        return selectedYear ?: BookingCalendarViewModel.currentYear
    }

    /**
     * Selection is reported as allowed exactly while viewModel.fetching is true.
     */
    override fun isSelectable(): Boolean {
        return viewModel.fetching
    }

    override fun getEventsByDate(): Map<Date, List<LegendViewHolder.LegendItem>> {
        return viewModel.getCalendarItems()
    }

    /**
     * Called when the calendar shows another month. It stores that month as the filter, counts
     * bookings dated inside it and updates the header; it does not reload the view model.
     */
    override fun onRangeChanged(month: Int, year: Int) {
        selectedMonth = month
        selectedYear = year

        // Lower bound: day 1 of the month at midnight.
        val archivedMonth = WDate()
        archivedMonth.setDay(1)
        archivedMonth.setMonth(month)
        archivedMonth.setYear(year)

        archivedMonth.atMidNight()
        val fromDate = archivedMonth.getDate()

        // Last millisecond of the selected month
        val toDate = WDate()
        toDate.setDay(1)
        toDate.setMonth(month)
        toDate.setYear(year)

        toDate.atMidNight()
        // For February 2024 the steps give 1 March 00:00:00.000, then 29 February 23:59:59.999, so
        // the bound fits any month length without computing it.
        toDate.addMonths(1)
        toDate.addMilliSeconds(-1)
        val endDate = toDate.getDate()

        val prenotazioni = ArrayList<Prenotazione>()
        viewModel.getDatedPrenotazioni().forEach {
            if (WDate(it.data).isBetween(fromDate, endDate)) {
                prenotazioni.add(it)
            }
        }

        // This count comes from getDatedPrenotazioni and the bounds above, while the observer's
        // CALENDAR branch uses filterByMonthAndYear.
        setBookingCountText(R.plurals.prenotazioni_in_programma_plurals, prenotazioni.size)
        setMonthYearText(R.string.prenotazioni_archiviate_mese_anno, formatMonthName(month), year)

    }

    /**
     * Shows the tapped day's bookings in the CalendarFragment; when the view model returns null
     * for that date, the previous day list stays.
     */
    override fun onDateSelected(widget: MaterialCalendarView, date: CalendarDay, selected: Boolean) {
        viewModel.getPrenotazioniForDate(date.date)
            ?.let { prenotazioni ->
                setDayLayouts(prenotazioni.map { viewModel.toBookingItem(it) })
            }
    }

    /**
     * month and year default to null, so callers that omit them, such as showList, pass null
     * format arguments to the text resource.
     */
    private fun updateHeader(@StringRes descriptionRes: Int,
                             @DrawableRes buttonRes: Int,
                             @StringRes buttonDescriptionRes: Int,
                             month: Int? = null,
                             year: Int? = null) {
        val monthName = if (month != null) {
            formatMonthName(month)
        }
        else null

        setFabState(buttonRes, buttonDescriptionRes)
        setMonthYearText(descriptionRes, monthName, year)
    }

    /**
     * Starts from the current date in the view model's locale. Calendar.MONTH is zero-based, so
     * month 0 yields January's long name, for example "gennaio" in an Italian locale.
     */
    private fun formatMonthName(month: Int): String {
        val calendar = Calendar.getInstance(viewModel.locale)
        // The day is set to the 1st before the month changes, so a shorter month cannot roll over
        // into the next one on a lenient calendar.
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.set(Calendar.MONTH, month)
        return calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, viewModel.locale)
    }

    /**
     * The FAB shows the mode to switch to: the calendar icon in LIST, the list icon in CALENDAR.
     */
    @DrawableRes
    private fun getFabIconRes(): Int {
        return if (viewMode == ViewMode.LIST) R.drawable.icn_calendar_grey else R.drawable.icn_list_grey
    }

    @StringRes
    private fun getFabDescriptionRes(): Int {
        return if (viewMode == ViewMode.LIST) R.string.prenotazioni_vai_al_calendario
        else R.string.prenotazioni_vai_elenco
    }

    /**
     * Reuses one PrenotazioniListFragment but reassigns provider and listener on every call, so a
     * kept instance points at this fragment again before it replaces whatever child is in
     * prenotazioniContent.
     */
    fun showCalendarFragment() {
        if (calendarFragment == null) {
            calendarFragment = PrenotazioniListFragment.newInstance()
        }
        calendarFragment?.provider = this
        calendarFragment?.listener = this
        calendarFragment?.let {
            childFragmentManager.beginTransaction().replace(R.id.prenotazioniContent, it).commit()
        }
    }

    /**
     * Builds a fresh CalendarFragment for the given month on every call, with this fragment as its
     * presenter and model.
     */
    fun showListFragment(month: Int, year: Int) {
        listFragment = CalendarFragment.factory.newInstance(month, year)
        listFragment?.presenter = this
        listFragment?.model = this
        listFragment?.let {
            childFragmentManager.beginTransaction().replace(R.id.prenotazioniContent, it).commit()
        }
    }

    /**
     * Does nothing while no CalendarFragment has been created.
     */
    fun refreshListFragment() {
        listFragment?.refreshDayDescriptions()
    }

    fun setRefreshEnabled(enabled: Boolean) {
        binding!!.swiperefresh.isEnabled = enabled
    }

    /**
     * true shows the no-bookings panel and hides the list; false shows the list and hides the
     * panel.
     */
    private fun setContentVisible(visible: Boolean) {
        if (visible) {
            setListVisible(false)
            setNoBookingsVisible(true)
        } else {
            setListVisible(true)
            setNoBookingsVisible(false)
        }
    }

    fun setListVisible(visible: Boolean) {
        binding!!.prenotazioniInProgrammaElencoPrenotazioniLl.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setNoBookingsVisible(visible: Boolean) {
        binding!!.prenotazioniInProgrammaNoPrenotazioniLl.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setHeaderVisible(visible: Boolean) {
        binding!!.prenotazioniInProgrammaHeaderLl.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * The dialog targets this fragment with REQUEST_PICK_MONTH_YEAR; fragmentManager!! throws if
     * the fragment is not attached.
     */
    fun showMonthYearPicker() {
        val datePickerFragment = MonthYearPickerDialog()

        datePickerFragment.setTargetFragment(this, REQUEST_PICK_MONTH_YEAR)
        datePickerFragment.show(fragmentManager!!, MonthYearPickerDialog::class.java.canonicalName)
    }

    /**
     * The calendar's today is the first of the selected month, so it opens on the filtered month.
     */
    override fun getToday(): Date {
        return createStartDate()
    }

    private fun createStartDate(): Date {
        val wDate = WDate()
        wDate.setDay(1)
        // The month falls back to BookingCalendarViewModel.currentMonth while the year falls back
        // to PrenotazioniArchiviateVm.year.
        wDate.setMonth(selectedMonth ?: BookingCalendarViewModel.currentMonth)
        wDate.setYear(selectedYear ?: PrenotazioniArchiviateVm.year)

        return wDate.getDate()
    }

    /**
     * Skipped while detached, because getString needs a context.
     */
    fun setMonthYearText(@StringRes descriptionRes: Int, month: String?, year: Int?) {
        if (activity != null) {
            binding!!.prenotazioniInProgrammaMeseAnnoTv.text = getString(descriptionRes, month, year)
        }
    }

    fun setFabState(@DrawableRes drawableRes: Int, @StringRes contentDescription: Int) {
        if (activity != null) {
            binding!!.prenotazioniInProgrammaCalendarioFab.setImageDrawable(ContextCompat.getDrawable(activity!!, drawableRes))
            binding!!.prenotazioniInProgrammaCalendarioFab.contentDescription = getString(contentDescription)
        }
    }

    private fun hasNoFilter(): Boolean {
        return selectedMonth == null && selectedYear == null
    }

    private fun clearFilter() {
        selectedMonth = null
        selectedYear = null
    }

    private fun getCalendarHost(): LoadingHost? {
        return activity as? LoadingHost
    }

    /**
     * Passes a day's visits to the CalendarFragment; nothing happens if none has been shown yet.
     */
    fun setDayLayouts(prenotazioniLayouts: List<VisitViewHolder.Visit>) {
        listFragment?.updateReservations(prenotazioniLayouts)
    }

    fun refreshParentList() {
        getPrenotazioniContainer()?.refreshVisits()
    }

    /**
     * True only when a parent VisitsView exists and reports isEmpty; false when the parent is
     * anything else.
     */
    fun hasActiveBookings(): Boolean {
        return getPrenotazioniContainer()?.isEmpty == true
    }

    /**
     * The count both picks the plural form and fills the format argument: 1 takes the one form,
     * while 0 and 5 take the other form in English or Italian.
     */
    fun setBookingCountText(@PluralsRes pluralsRes: Int, numberOfBookings: Int) {
        if (activity != null) {
            binding!!.prenotazioniInProgrammaNumeroPrenotazioniTv.text = resources.getQuantityString(pluralsRes, numberOfBookings, numberOfBookings)
        }
    }

    override fun getLocale(): Locale = viewModel.locale

    /**
     * The back button opens DrawerActivity on the new-booking menu item.
     */
    fun openNewBooking() {
        if (activity != null) {
            activity!!.startActivity(DrawerActivity.createIntent(activity!!, DrawerView.DrawerMenuItem.PRENOTA_UNA_VISITA))
        }
    }

    /**
     * Returns quietly when the fragment is detached.
     */
    private fun openCancelScreen() {
        val activity = activity ?: return
        startActivity(DettaglioPrenotazioniCancellazioneActivity.createIntent(activity))
    }

    fun openEsitoModifica() {
        val activity = activity ?: return
        startActivity(EsitoModificaDisponibilitaActivity.createIntent(activity))
    }

    fun openBookingDetail(prenotazione: Prenotazione) {
        val activity = activity ?: return
        startActivity(DettaglioPrenotazioniActivity.newIntent(activity, prenotazione.prenotazioneId))
        // The transition override is applied to the host activity right after the detail screen is
        // started.
        activity.overridePendingTransition(R.anim.slide_in_left_no_alpha, R.anim.no_animation)
    }

    /**
     * Started for a result, so onActivityResult can open the outcome screen on RESULT_OK.
     */
    fun openModifica(prenotazione: Prenotazione) {
        val activity = activity ?: return
        startActivityForResult(ModificaDisponibilitaActivity.createIntent(activity, prenotazione),
            REQUEST_MODIFY_PRENOTAZIONE)
    }

    /**
     * The change is posted to the main thread, so callers on any thread can use it; the binding is
     * checked when the post runs, because onDestroyView may have nulled it in between.
     */
    fun setRefreshing(refreshing: Boolean) {
        val handler = Handler(Looper.getMainLooper())
        handler.post {
            binding?.let {
                binding!!.swiperefresh.isRefreshing = refreshing
            }
        }
    }

    /**
     * Needs an activity implementing LoadingHost, otherwise nothing happens. animate picks the
     * animated loader; otherwise the flag goes to setContentEnabled.
     */
    fun setProgressVisible(visible: Boolean, animate: Boolean) {
        val progressHost = getCalendarHost() ?: return
        if (animate) {
            progressHost.setLoadingEnabledWithAnimation(visible, null)
        } else {
            progressHost.setContentEnabled(visible)
        }
    }

    /**
     * Null unless the parent fragment is a VisitsView, in which case refreshParentList does
     * nothing and hasActiveBookings returns false.
     */
    override fun getPrenotazioniContainer() = parentFragment as? VisitsView

    /**
     * Answers the list child with the same items the observer pushes in LIST mode.
     */
    override fun getPrenotazioni(): List<VisitViewHolder.Visit> {
        return viewModel.getBookingItems()
    }

    /**
     * If the content area already holds the list child, its data is replaced in place; otherwise,
     * for example after CALENDAR mode, the list child is shown with this fragment as provider,
     * whose getPrenotazioni returns the same items.
     */
    fun updateBookingsFragment(prenotazioniLayouts: List<VisitViewHolder.Visit>) {
        val currentCalendarFragment = childFragmentManager.findFragmentById(R.id.prenotazioniContent)
        if (currentCalendarFragment is PrenotazioniListFragment) {
            currentCalendarFragment.updateList(prenotazioniLayouts)
        } else {
            showCalendarFragment()
        }
    }

    /**
     * Each time the fragment becomes visible it hides the keyboard, enables swipe and sets the
     * toolbar colour and title on a ToolbarHost activity; onStart also calls it.
     */
    override fun setMenuVisibility(visible: Boolean) {
        super.setMenuVisibility(visible)

        if (visible) {
            val toolbarHost = activity as? ToolbarHost
            if (toolbarHost != null) {
                toolbarHost.hideKeyboard()
                toolbarHost.setSwipeEnabled(true)
                toolbarHost.showErrorResource(R.color.green_intesa_sanpaolo)
                toolbarHost.setToolbarTitle(getString(R.string.prenotazioni_in_programma_le_tue_prenotazioni), true, true)
            }
        }
    }

    /**
     * Removes the popup listener under the same tag that onStart registers.
     */
    override fun onDetach() {
        super.onDetach()

        (context as? BaseActivity)?.removeListener("PrenotazioniInProgrammaDialogTag")
    }

    /**
     * Registers under a fixed tag so popup results reach onAction; the tag must match the one
     * onDetach removes.
     */
    override fun onStart() {
        super.onStart()
        setMenuVisibility(true)
        (context as? BaseActivity)?.addListener("PrenotazioniInProgrammaDialogTag", this)
    }
    /**
     * An id that findPrenotazioneById does not resolve is ignored.
     */
    override fun onEdit(id: String) {
        viewModel.findPrenotazioneById(id)?.let {
            openModifica(it)
        }
    }

    override fun onShow(id: String) {
        viewModel.findPrenotazioneById(id)?.let {
            openBookingDetail(it)
        }
    }

    /**
     * Deleting only opens the confirmation popup; the cancellation itself happens in onAction.
     */
    override fun onDelete(id: String) {
       viewModel.findPrenotazioneById(id)?.let {
           showCancelDialog(it)
       }
    }

    /**
     * Only the primary action of the delete popup is handled; the cancel button and other request
     * ids do nothing. The booking comes back from the bundle built in showCancelDialog.
     */
    override fun onAction(type: BaseActivity.ActionType, requestId: String?, bundle: Bundle?) {
        when (requestId) {
            REQUEST_ELIMINA_PRENOTAZIONE -> {
                when (type) {
                    BaseActivity.ActionType.PRIMARY_ACTION -> {
                        val prenotazione = bundle?.getSerializable(ARG_PRENOTAZIONE) as? Prenotazione
                        if (prenotazione != null) {
                            // The loader is shown before the cancel call, and the parent list is
                            // refreshed first when hasActiveBookings returns true.
                            setProgressVisible(true, true)
                            if (hasActiveBookings()) {
                                refreshParentList()
                            }
                            viewModel.cancelPrenotazione(prenotazione)
                        }
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * The same constant is passed as both the dialog tag and the request id, and onAction
     * matches on that id.
     */
    fun showCancelDialog(prenotazione: Prenotazione) {
        // The booking travels with the popup as a Serializable so onAction can recover it.
        val bundle = Bundle().apply {
            putSerializable(ARG_PRENOTAZIONE, prenotazione)
        }

        // Title, description, error icon, confirm and cancel labels; the remaining arguments are
        // false or null.
        val config = PopupConfig(R.string.prenotazioni_in_programma_cancella_title,
            R.string.prenotazioni_in_programma_cancella_description, R.drawable.icn_errore, R.string.conferma,
            R.string.all_cancel, false, null, null, null, null, null, null, null)

        (activity as BaseActivity)
            .showPopUpMessageDialog(
                config,
                REQUEST_ELIMINA_PRENOTAZIONE, REQUEST_ELIMINA_PRENOTAZIONE,
                bundle
            )
    }

}
