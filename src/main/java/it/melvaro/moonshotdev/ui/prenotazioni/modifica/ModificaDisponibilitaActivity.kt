/*
 * An Android screen where the user edits the availability days of a booking (Prenotazione) on a
 * month calendar and in a list below it, then confirms or cancels. The activity only draws the
 * screen and reports taps. DisponibilitaViewModel owns the list of available days and the date
 * sets, and calls back into the activity through its activity reference to refresh the list, the
 * decorators and the done button, show dialogs, or close. Calendar taps and list taps open
 * PrenotazioneDisponibilitaDialogFragment, whose listener callbacks add, replace or delete days.
 * Delete and always-available confirmations come back through onAction. Calendar read permission
 * only decides whether refreshDates loads with calendar data (true) or without it (false).
 */
package it.melvaro.moonshotdev.ui.prenotazioni.modifica

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener
import com.prolificinteractive.materialcalendarview.setDayFormatterContentDescription
import com.prolificinteractive.materialcalendarview.format.DayFormatter
import it.melvaro.LoadingHost
import it.melvaro.NavigationToolbarContract
import it.melvaro.databinding.ToolbarBinding
import it.melvaro.moonshotdev.binding.BindingHost
import it.melvaro.moonshotdev.core.PermissionType
import it.melvaro.moonshotdev.components.ui.base.BaseActivity
import it.melvaro.moonshotdev.components.ui.base.BaseActivity.ActionType
import it.melvaro.moonshotdev.components.ui.dialog.PopupConfig
import it.melvaro.moonshotdev.databinding.CalendarAvailabilityBinding
import it.melvaro.moonshotdev.databinding.PrenotazioneCardListItemBinding
import it.melvaro.moonshotdev.extensions.setTextWithBoldPart
import it.melvaro.moonshotdev.model.appentity.Prenotazione
import it.melvaro.moonshotdev.ui.esitoerrore.EsitoErroreActivity
import it.melvaro.moonshotdev.ui.prenotazione.disponibilita.adapter.AvailabilityAdapter
import it.melvaro.moonshotdev.ui.prenotazione.disponibilita.decorator.AvailableDaysDecorator
import it.melvaro.moonshotdev.ui.prenotazione.disponibilita.decorator.HighlightDaysDecorator
import it.melvaro.moonshotdev.ui.prenotazione.disponibilita.decorator.SelectableDayDecorator
import it.melvaro.moonshotdev.ui.prenotazione.disponibilita.decorator.SelectedDayDecorator
import it.melvaro.moonshotdev.ui.prenotazione.disponibilita.decorator.TodayDecorator
import it.melvaro.moonshotdev.ui.prenotazione.disponibilita.dialog.PrenotazioneDisponibilitaDialogFragment
import it.melvaro.moonshotdev.ui.prenotazione.disponibilita.model.AvailabilityEvent
import it.melvaro.moonshotdev.ui.prenotazione.disponibilita.model.AvailableDay
import it.melvaro.moonshotdev.prenotazioni.visite.VisitViewHolder
import it.melvaro.moonshotdev.navigation.UiUtils
import it.melvaro.moonshotprod.R
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

class ModificaDisponibilitaActivity : BaseActivity(), BindingHost<CalendarAvailabilityBinding>,
    BaseActivity.ActionListener, OnDateSelectedListener, LoadingHost,
    PrenotazioneDisponibilitaDialogFragment.Listener, NavigationToolbarContract {

    /**
     * Read from the intent extras in onCreate and used with !! from then on, so the activity must
     * be started with an intent from createIntent.
     */
    private var prenotazione: Prenotazione? = null
    /**
     * Chooses the toolbar title in getTitleResId and is passed to savePrenotazione on confirm; it
     * defaults to false when the extra is absent.
     */
    private var isNewMode: Boolean = false

    private lateinit var viewModel: DisponibilitaViewModel
    private lateinit var adapter: AvailabilityAdapter

    /**
     * The three decorators below are kept as fields so refreshDecorators can give them new date
     * sets; they are fed from getExcludedDates, getBookedDates and getDisabledDates in that order.
     */
    private lateinit var daySelectedWithEventDecorator: AvailableDaysDecorator
    private lateinit var daySelectedWithoutEventDecorator: SelectedDayDecorator
    private lateinit var dayUnelectedWithEventDecorator: HighlightDaysDecorator

    override lateinit var binding: CalendarAvailabilityBinding
    override lateinit var navigationToolbarBinding: ToolbarBinding
    private var touchEnabled = true

    /**
     * Uses the device default locale, while the weekday, month and dialog labels use
     * viewModel.locale. This format is only used for the calendar's accessibility
     * descriptions.
     */
    private val dateFormat: SimpleDateFormat = SimpleDateFormat("EEEE dd MMMM yyyy", Locale.getDefault())

    override fun isSecurityCheckRequired(): Boolean {
        return true
    }

    override val layoutId: Int get() {
        return R.layout.prenotazioni_modifica_disponibilita_activity
    }

    override fun initLayout(savedInstanceState: Bundle?) {
        // The ViewModel outlives configuration changes, so the day list survives recreation; that
        // is why onCreate loads dates only when savedInstanceState is null.
        viewModel = ViewModelProviders.of(this).get(DisponibilitaViewModel::class.java)
        // Gives the ViewModel a back reference for its UI callbacks; onDestroy sets it to null so
        // the retained ViewModel does not keep a destroyed activity.
        viewModel.activity = this
        appComponent.inject(viewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The cast throws if the extra is missing, so this screen depends on createIntent having
        // put the booking.
        prenotazione = intent.getSerializableExtra(ARGS_PRENOTAZIONE) as Prenotazione
        isNewMode = intent.getBooleanExtra(ARGS_IS_NEW_MODE, false)

        setToolbarBackgroundColor(ContextCompat.getColor(this, R.color.green_intesa_sanpaolo))
        setToolbarTitle(getString(getTitleResId()))
        setBackButtonText(getString(R.string.annulla))
        NavigationToolbarContract.NavigationToolbarHelper.setDoneText(this, getString(R.string.conferma))
        // The confirm button starts enabled only when viewModel.isFull() is true; reloadState
        // re-evaluates it after every change.
        setSaveEnabled(viewModel.isFull())
        setDoneClickListener {
            viewModel.savePrenotazione(prenotazione!!, isNewMode)
        }
        // Back leaves with RESULT_CANCELED, and close() leaves with RESULT_OK, which lets the
        // caller tell a cancel from a saved change.
        setBackClickListener {
            val returnIntent = Intent()
            setResult(Activity.RESULT_CANCELED, returnIntent)
            finish()
        }

        // Shows the header hint with the given phrase in bold, in black.
        binding.modificaDisponibilitaIndicaDisponibilitaTv.setTextWithBoldPart(
            getString(R.string.prenotazione_disponiblita_header_hint), "almeno tre date",
            color = android.R.color.black
        )

        // The booking card reuses the visit list item holder. It is inflated without attaching,
        // because addView below attaches it at index 0, above the other content. The three click
        // callbacks are no-ops.
        val holder = VisitViewHolder(PrenotazioneCardListItemBinding.inflate(LayoutInflater.from(this), binding.contentWithPadding, false))
        holder.bind(viewModel.createPrenotazioneModel(prenotazione!!), {}, {}, {})
        binding.contentWithPadding.addView(holder.itemView, 0)

        with(binding.calendarView) {
            setArrowColor(ContextCompat.getColor(this@ModificaDisponibilitaActivity, R.color.green_intesa_sanpaolo))
            setLeftArrowMask(ContextCompat.getDrawable(this@ModificaDisponibilitaActivity, R.drawable.chevron_left))
            setRightArrowMask(ContextCompat.getDrawable(this@ModificaDisponibilitaActivity, R.drawable.chevron_right))
            setWeekDayFormatter { day ->
                getWeekdayLabel(day)
            }
            setTitleFormatter { day ->
                getMonthLabel(day.date)
            }
            // A transparent selection color hides the library's own selection highlight, so
            // selected days show only what the decorators draw.
            setSelectionColor(android.R.color.transparent)
            setDateTextAppearance(R.color.calendar_view_day_color)
            setHeaderTextAppearance(R.style.IntesaCalendarHeaderTextAppearance)
            // The tile height is 36 dp converted to pixels for this device.
            setTileHeight(UiUtils.dpToPx(this@ModificaDisponibilitaActivity, 36))
            // Calendar state changes apply only after commit(). The minimum date stops the
            // calendar from showing days before viewModel.getDefaultDate().
            val state = state().edit()
            state.setFirstDayOfWeek(Calendar.MONDAY)
            state.setMinimumDate(viewModel.getDefaultDate())
            state.commit()
            setShowOtherDates(5)
            currentDate = CalendarDay.from(viewModel.getCurrentDate())
            setOnDateChangedListener(this@ModificaDisponibilitaActivity)
        }

        daySelectedWithEventDecorator = AvailableDaysDecorator(this, viewModel.getExcludedDates())
        daySelectedWithoutEventDecorator = SelectedDayDecorator(this, viewModel.getBookedDates())
        dayUnelectedWithEventDecorator = HighlightDaysDecorator(this, viewModel.getDisabledDates())

        // SelectableDayDecorator gets the ViewModel itself, while the other decorators get date
        // sets or only the context.
        binding.calendarView.addDecorator(SelectableDayDecorator(viewModel))
        binding.calendarView.addDecorator(TodayDecorator(this))
        binding.calendarView.addDecorator(daySelectedWithEventDecorator)
        binding.calendarView.addDecorator(daySelectedWithoutEventDecorator)
        binding.calendarView.addDecorator(dayUnelectedWithEventDecorator)

        // A tap on the row passes the switch's current checked state to the ViewModel.
        binding.sempreDisponibileContainer.setOnClickListener {
            viewModel.resetDisponibilita(binding.modificaDisponibilitaSempreDisponibileSwitch.isChecked)
        }

        binding.calendarView.setContentDescriptionArrowFuture(getString(R.string.calendar_view_next_month))
        binding.calendarView.setContentDescriptionArrowPast(getString(R.string.calendar_view_previous_month))

        // Builds each day's accessibility text as three parts joined by ". ": the full date, a
        // has-events label and a tap-action label. A label that does not apply is empty, so its
        // separator is still read out.
        val dayFormat = DayFormatter { day ->
            val hasEvents = viewModel.isSelectedDay(day.date)
            val eventsLabel = if (hasEvents) getString(R.string.calendar_view_day_with_events) else ""
            val actionLabel = if (viewModel.isSelectable(day.date)) getString(R.string.calendar_view_day_action) else ""
            "${dateFormat.format(day.date)}. $eventsLabel. $actionLabel"
        }

        binding.calendarView.setDayFormatterContentDescription(dayFormat)

        // A tap on a list row opens the same availability dialog the calendar uses, for that row's
        // day and its loaded events. The second callback asks for confirmation before deleting the
        // row.
        adapter = AvailabilityAdapter(
            viewModel.disponibilitaList,
            viewModel.locale,
            { disponibilita ->
                val date = disponibilita.date
                val events = viewModel.loadEvents(date)
                showAvailabilityDialog(date, disponibilita, events)
            },
            { day ->
                showDeleteDialog(day)
            })

        binding.disponibilitaList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.disponibilitaList.adapter = adapter
        // Nested scrolling is turned off so the list moves with the enclosing scrolling content
        // instead of scrolling on its own.
        binding.disponibilitaList.isNestedScrollingEnabled = false

        // Loads only on a fresh start. Without permission the screen first fills without calendar
        // data, and onRequestPermissionsResult loads again once the user answers.
        if (savedInstanceState == null) {
            if (hasCalendarPermission()) {
                viewModel.refreshDates(true)
                refreshDecorators()
            } else {
                viewModel.refreshDates(false)
                refreshDecorators()
                requestCalendarPermission(PERMISSION_REQUEST)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.activity = null
    }

    override fun onResume() {
        super.onResume()
        // The activity is registered as the action listener under DIALOG_ACTION_TAG only between
        // onResume and onPause.
        this.addListener(DIALOG_ACTION_TAG, this)
    }

    override fun onPause() {
        super.onPause()
        this.removeListener(DIALOG_ACTION_TAG)
    }

    /**
     * The permission is checked again here instead of reading grantResults, and the decorators are
     * refreshed in both cases because refreshDates changes the date sets.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            PERMISSION_REQUEST -> {
                if (hasCalendarPermission()) {
                    viewModel.refreshDates(true)
                } else {
                    viewModel.refreshDates(false)
                }

                refreshDecorators()
            }
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Fires only for user taps, because refreshCalendarSelection detaches this listener while it
     * selects days itself. getSelectableDate returns null for days that cannot be chosen, and then
     * no dialog opens; the day's existing availability, if any, is passed so the dialog can edit
     * it.
     */
    override fun onDateSelected(widget: MaterialCalendarView, date: CalendarDay, selected: Boolean) {
        val selectedDate = viewModel.getSelectableDate(date.date)
        val events = viewModel.loadEvents(date.date)

        if (selectedDate != null) {
            showAvailabilityDialog(selectedDate, viewModel.findDisponibilitaForDay(date.date), events)
        }
    }

    /**
     * Dialog results are routed by identifier, and only the primary action does anything.
     * Confirming always-available clears every day, reloads the screen and checks the switch.
     * Confirming a delete reads back the day that showDeleteDialog put in the arguments.
     */
    override fun onAction(type: ActionType, identifier: String?, arguments: Bundle?) {
        when (identifier) {
            DIALOG_ACTION_IDENTIFIER_SET_ALWAYS_AVAILABLE_CONFIRMATION -> {
                when (type) {
                    ActionType.PRIMARY_ACTION -> {
                        viewModel.clearDisponibilita()
                        reloadAndRefresh()
                        setAlwaysAvailableChecked(true)
                    }
                    else -> {

                    }
                }
            }
            DIALOG_ACTION_IDENTIFIER_DELETE_GIORNO_DISPONIBILE -> {
                when (type) {
                    ActionType.PRIMARY_ACTION -> {
                        // The safe cast leaves null when the argument is missing or of another
                        // type, and then nothing is removed.
                        val disponibilita = arguments?.get(ARGS_DISPONIBILITA) as? AvailableDay

                        if (disponibilita != null) {
                            viewModel.removeDisponibilita(disponibilita)
                        }
                    }
                    else -> {

                    }
                }
            }
            DIALOG_ACTION_IDENTIFIER_DISPONIBILITA_NOT_SET_CONFIRMATION -> {
                when (type) {
                    ActionType.PRIMARY_ACTION -> {

                    }
                    else -> {

                    }
                }
            }
            else -> {

            }
        }
    }

    /**
     * Called by the availability dialog when an existing day is edited; the ViewModel replaces the
     * matching entry.
     */
    override fun onGiornoChanged(giornoDisponibile: AvailableDay) {
        viewModel.replaceDisponibilita(giornoDisponibile)
    }

    /**
     * Called by the availability dialog for a newly chosen day, which is added to the list.
     */
    override fun onGiornoSelected(giornoDisponibile: AvailableDay) {
        viewModel.addDisponibilita(giornoDisponibile)
    }

    /**
     * When the dialog reports a day with nothing left, the user is asked whether to delete it
     * instead of having it removed at once.
     */
    override fun onGiornoEmpty(giornoDisponibile: AvailableDay) {
        showDeleteDialog(giornoDisponibile)
    }

    // While touch is disabled every touch event is consumed here
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        return when (touchEnabled) {
            true -> super.dispatchTouchEvent(event)
            false -> true
        }
    }

    /**
     * Sets today's calendar to the requested weekday, formats its short name in viewModel.locale
     * and keeps only the upper-cased first letter. For example, Calendar.MONDAY in an English
     * locale formats as "Mon" and becomes "M".
     */
    private fun getWeekdayLabel(dayOfWeek: Int): String {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.DAY_OF_WEEK, dayOfWeek)

        val simpleDateFormat = SimpleDateFormat("E", viewModel.locale)

        return simpleDateFormat.format(calendar.time)[0].toString().capitalize()
    }

    /**
     * Month name and four-digit year in viewModel.locale; capitalize() raises only the first
     * character, for locales that write month names in lower case.
     */
    private fun getMonthLabel(date: Date): String {
        val simpleDateFormat = SimpleDateFormat("MMMM yyyy", viewModel.locale)

        return simpleDateFormat.format(date).capitalize()
    }

    /**
     * Rebinds every row; use the position-based methods below when a single index changed.
     */
    fun refreshAdapter() {
        adapter.notifyDataSetChanged()
    }

    /**
     * Must run after any change to the ViewModel's date sets. It hands each decorator its new set,
     * forces a redraw and then rebuilds the selected days from disponibilitaList.
     */
    fun refreshDecorators() {
        daySelectedWithEventDecorator.setDates(viewModel.getExcludedDates())
        daySelectedWithoutEventDecorator.setDates(viewModel.getBookedDates())
        dayUnelectedWithEventDecorator.setDates(viewModel.getDisabledDates())
        binding.calendarView.invalidateDecorators()
        refreshCalendarSelection()
    }

    // The listener is detached while the selection is rebuilt, so no selection callback fires
    private fun refreshCalendarSelection() {
        binding.calendarView.setOnDateChangedListener(null)
        binding.calendarView.clearSelection()

        // Each day in disponibilitaList becomes a selected calendar day, so the selection always
        // mirrors the list.
        for (disponibile in viewModel.disponibilitaList) {
            binding.calendarView.setDateSelected(disponibile.date, true)
        }

        binding.calendarView.setOnDateChangedListener(this)
    }

    fun setSaveEnabled(enabled: Boolean) {
        NavigationToolbarContract.NavigationToolbarHelper.setDoneEnabled(this, enabled)
    }

    fun setAlwaysAvailableChecked(checked: Boolean) {
        binding.modificaDisponibilitaSempreDisponibileSwitch.isChecked = checked
    }

    fun hasCalendarPermission(): Boolean {
        return viewModel.permissionManager.hasPermissions(PermissionType.READ_CALENDAR)
    }

    fun requestCalendarPermission(requestCode: Int) {
        viewModel.permissionManager.requestPermissionsFromActivity(this, requestCode, PermissionType.READ_CALENDAR)
    }

    /**
     * reloadState updates only the confirm button and the calendar; this also rebinds the whole
     * list.
     */
    fun reloadAndRefresh() {
        reloadState()
        refreshAdapter()
    }

    fun reloadState() {
        setSaveEnabled(viewModel.isFull())
        refreshDecorators()
    }

    /**
     * Its identifier routes the user's answer to the always-available branch of onAction.
     */
    fun showAlwaysAvailableDialog() {
        val layout = PopupConfig(
            R.string.prenotazione_disponiblita_always_available_title,
            R.string.prenotazione_disponiblita_always_available_descrizione,
            R.drawable.icn_attention_modal,
            android.R.string.ok,
            android.R.string.cancel, false, null, null, null, null, null, null, null
        )

        showPopUpMessageDialog(
            layout,
            DIALOG_ACTION_IDENTIFIER_SET_ALWAYS_AVAILABLE_CONFIRMATION,
            DIALOG_ACTION_IDENTIFIER_SET_ALWAYS_AVAILABLE_CONFIRMATION
        )
    }

    /**
     * The day goes into the dialog arguments so onAction can get it back when the user confirms.
     * The description shows it as weekday, day, abbreviated month and year in viewModel.locale.
     */
    fun showDeleteDialog(giornoDisponibile: AvailableDay) {
        val arguments = Bundle()
        arguments.putSerializable(ARGS_DISPONIBILITA, giornoDisponibile)

        val simpleDateFormat = SimpleDateFormat("EEEE dd MMM yyyy", viewModel.locale)

        val layout = PopupConfig(
            R.string.prenotazione_disponiblita_delete_giorno_disponibile_title,
            null, R.drawable.icn_errore, R.string.ok, android.R.string.cancel, false, null,
            getString(R.string.prenotazione_disponiblita_delete_giorno_disponibile_descrizione,
                simpleDateFormat.format(giornoDisponibile.date)), null, null, null, null, null
        )

        showPopUpMessageDialog(
            layout,
            DIALOG_ACTION_IDENTIFIER_DELETE_GIORNO_DISPONIBILE,
            DIALOG_ACTION_IDENTIFIER_DELETE_GIORNO_DISPONIBILE,
            arguments
        )
    }

    /**
     * The adapter gets the current list before the change notice, so position must be the index in
     * viewModel.disponibilitaList after the insert; the same holds for updateItemAt and
     * removeItemAt.
     */
    fun insertItemAt(position: Int) {
        adapter.setDisponibilita(viewModel.disponibilitaList)
        adapter.notifyItemInserted(position)
    }

    fun updateItemAt(position: Int) {
        adapter.setDisponibilita(viewModel.disponibilitaList)
        adapter.notifyItemChanged(position)
    }

    fun removeItemAt(position: Int) {
        adapter.setDisponibilita(viewModel.disponibilitaList)
        adapter.notifyItemRemoved(position)
    }

    /**
     * Returns null when the notes field has no text object.
     */
    fun getNotesText(): String? {
        return binding.prenotazioneModificaDisponibilitaNoteTv.text?.toString()
    }

    /**
     * The events are copied into a new ArrayList for newInstance, and null is passed when there
     * are no events.
     */
    fun showAvailabilityDialog(day: Date, disponibilita: AvailableDay?, events: List<AvailabilityEvent>?) {
        val fragment: PrenotazioneDisponibilitaDialogFragment =
            PrenotazioneDisponibilitaDialogFragment.newInstance(day, disponibilita, if (events != null) ArrayList(events) else null)

        showDialogFragment(supportFragmentManager, fragment, "AvailabilityDialogTag")
    }

    /**
     * Info popups are shown under the same DIALOG_ACTION_TAG that onResume registers.
     */
    fun showInfoDialog(layout: PopupConfig) {
        showPopUpMessageDialog(layout, DIALOG_ACTION_TAG, "")
    }

    /**
     * Starts the error screen on top, without finishing this activity.
     */
    fun openErrorScreen() {
        val intent = Intent(this, EsitoErroreActivity::class.java)
        startActivity(intent)
    }

    /**
     * RESULT_OK tells the caller the availability was saved, as opposed to the back button's
     * RESULT_CANCELED.
     */
    fun close() {
        val intent = Intent()
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * New mode and edit mode show different toolbar titles; any value other than true uses the
     * edit title.
     */
    fun getTitleResId(): Int {
        return when (isNewMode) {
            true -> R.string.prenotazioni_modifica_new_mode_title
            else -> R.string.prenotazioni_modifica_edit_mode_title
        }
    }

    companion object {
        /**
         * Intent extra and dialog argument keys; they are private, so callers have to go through
         * createIntent.
         */
        private const val ARGS_PRENOTAZIONE = "Prenotazione"
        private const val ARGS_DISPONIBILITA = "ArgsDisponibilita"
        private const val ARGS_IS_NEW_MODE = "ArgsIsNewMode"

        /**
         * Sent with the permission request in onCreate and matched in onRequestPermissionsResult.
         */
        private const val PERMISSION_REQUEST = 99

        private const val DIALOG_ACTION_TAG = "DialogTagModificaPrenotazioneActivity"
        private const val DIALOG_ACTION_IDENTIFIER_SET_ALWAYS_AVAILABLE_CONFIRMATION = "DialogActionIdentifierSetAlwaysAvailableConfirmation"
        private const val DIALOG_ACTION_IDENTIFIER_DELETE_GIORNO_DISPONIBILE = "DialogActionIdentifierDeleteGiornoDisponibile"
        private const val DIALOG_ACTION_IDENTIFIER_DISPONIBILITA_NOT_SET_CONFIRMATION = "DialogActionIdentifierDisponibilitaNotSetConfirmation"

        /**
         * Builds the intent whose extras onCreate reads. Leaving isNewMode out opens the screen in
         * edit mode.
         */
        fun createIntent(context: Context, prenotazione: Prenotazione, isNewMode: Boolean = false): Intent {
            val intent = Intent(context, ModificaDisponibilitaActivity::class.java)
            intent.putExtra(ARGS_PRENOTAZIONE, prenotazione)
            intent.putExtra(ARGS_IS_NEW_MODE, isNewMode)

            return intent
        }
    }
}
