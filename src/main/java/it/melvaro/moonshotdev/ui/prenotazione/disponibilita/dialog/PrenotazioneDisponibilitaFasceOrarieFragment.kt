/*
 * Shows a dialog page for one day that lets the user toggle time slots on a working AvailableDay
 * and reports the result to the parent fragment. onCreate restores the day, events, original and
 * working AvailableDay from arguments or saved state, then reads the locale after injection.
 * initViews builds one row per slot type and wires clicks. Each toggle goes through selectFascia,
 * which changes the working value and redraws every row and the close button. Comparing the
 * original with the working value decides whether the close button reads confirm or close.
 */
package it.melvaro.moonshotdev.ui.prenotazione.disponibilita.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import it.melvaro.moonshotdev.components.ui.base.ViewModelFragment
import it.melvaro.moonshotdev.core.AppConfiguration
import it.melvaro.moonshotdev.binding.BindingHost
import it.melvaro.moonshotdev.databinding.PrenotazioneDisponibilitaDialogFasceOrarieFragmentBinding
import it.melvaro.moonshotdev.databinding.PrenotazioneDisponibilitaDialogItemBinding
import it.melvaro.moonshotdev.ui.prenotazione.disponibilita.adapters.DisponibilitaAccessibility
import it.melvaro.moonshotdev.ui.prenotazione.disponibilita.model.AvailabilityEvent
import it.melvaro.moonshotdev.ui.prenotazione.disponibilita.model.AvailableDay
import it.melvaro.moonshotdev.ui.prenotazione.disponibilita.model.EventType
import it.melvaro.moonshotprod.R
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

class PrenotazioneDisponibilitaFasceOrarieFragment : ViewModelFragment(), BindingHost<PrenotazioneDisponibilitaDialogFasceOrarieFragmentBinding> {

    /**
     * Injected in onCreate by appComponent.inject, so it must not be read before that call.
     */
    lateinit var configuration: AppConfiguration
    
    override lateinit var binding: PrenotazioneDisponibilitaDialogFasceOrarieFragmentBinding

    /**
     * Set only in onCreate, and only when the parent fragment implements EventsListener; otherwise
     * it stays null and the close and events buttons do nothing.
     */
    var listener: EventsListener? = null
        private set

    private lateinit var day: Date
    private lateinit var locale: Locale
    private lateinit var events: List<AvailabilityEvent>
    private lateinit var giornoDisponibile: AvailableDay
    /**
     * The value the fragment was opened with, kept unchanged so hasChanges can compare the edited
     * giornoDisponibile against it.
     */
    private lateinit var previousGiornoDisponibile: AvailableDay

    private val fasciaViews: MutableMap<EventType, DisponibilitaAccessibility> = HashMap()

    /**
     * The end shown is one past the last hour, so a slot with hours 9 to 12 reads as 9 and 13.
     * CUSTOM and any other unlisted type throw, which is why callers filter CUSTOM out first.
     */
    private fun getFasciaLabel(fascia: EventType): String {
        val first = fascia.hours.first().toString()
        val last = fascia.hours.last() + 1
        return when (fascia) {
            EventType.ALL_DAY -> getString(R.string.prenotazione_disponiblita_all_day)
            EventType.MORNING, EventType.AFTERNOON, EventType.LATE_AFTERNOON -> getString(R.string.prenotazione_disponiblita_orario_cd, first, last.toString())
            else -> throw RuntimeException("Unsupported fascia oraria type")
        }
    }

    /**
     * Relies on AvailableDay equality; any toggle that leaves the working value equal to the
     * original counts as no change.
     */
    private fun hasChanges(): Boolean = previousGiornoDisponibile != giornoDisponibile

    /**
     * Clears every row first, then sets the checked ones. A custom day checks each type it
     * contains, skipping the first declared EventType constant. A non-custom day checks only its
     * own slotType.
     */
    private fun refreshFasce() {
        uncheckAllFasce()
        if (giornoDisponibile.isCustom) {
            for (fascia in EventType.values().drop(1)) {
                setFasciaChecked(fascia, giornoDisponibile.containsSlotType(fascia))
            }
        } else {
            setFasciaChecked(giornoDisponibile.slotType, true)
        }
        updateCloseButton()
    }

    /**
     * Toggling is delegated to AvailableDay, and refreshFasce then redraws every row, because the
     * toggle may also change isCustom or slotType.
     */
    private fun selectFascia(fascia: EventType) {
        giornoDisponibile.toggleSlotType(fascia)
        refreshFasce()
    }

    /**
     * Does nothing when the type has no row or the row has no layout yet. Rebinding is needed so
     * the view shows the new selected flag.
     */
    private fun setFasciaChecked(fascia: EventType, checked: Boolean) {
        fasciaViews[fascia]?.let { fasciaViewHolder ->
            fasciaViewHolder.layout?.let { layout ->
                layout.selected = checked
                fasciaViewHolder.bindLayout(layout)
            }
        }
    }

    private fun uncheckAllFasce() {
        EventType.values()
                .filter { it != EventType.CUSTOM }
                .forEach { setFasciaChecked(it, false) }
    }

    /**
     * With no events the container is hidden. Otherwise the count picks the plural form and is
     * also passed as its format argument.
     */
    private fun updateEventsSection() {
        if (events.isEmpty()) {
            binding.numEventsContainer.visibility = View.GONE
        } else {
            val quantity = events.size
            binding.numEventsText.text = resources.getQuantityString(R.plurals.prenotazione_disponiblita_eventi_in_agenda, quantity, quantity)
            binding.numEventsContainer.visibility = View.VISIBLE
            binding.prenotazioneDisponibilitaEventsBtn.setOnClickListener {
                listener?.let { it.onEventsClicked(day, events) }
            }
        }
    }

    private fun updateCloseButton() {
        val labelId = when {
            hasChanges() -> R.string.conferma
            else -> R.string.close
        }
        binding.prenotazioneDisponibilitaCloseBtn.text = getString(labelId)
    }

    /**
     * Request code 99 re-renders the events section; any other code is passed on to the
     * superclass.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            99 -> updateEventsSection()
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // These keys must match those read in the saved-state branch of onCreate.
        outState.putLong("day", day.time)

        outState.putSerializable("Previous GiornoDisponibile", previousGiornoDisponibile)
        outState.putSerializable("giornoDisponibile", giornoDisponibile)
        // Wrapped in an ArrayList so the list can be stored as a Serializable.
        outState.putSerializable("events", ArrayList(events))
    }

    override fun initViews(bundle: Bundle?) {
        // If no activity is attached, no rows are built; the later refreshFasce then only updates
        // the close button label.
        activity?.let { activity ->
            val inflater = LayoutInflater.from(activity)
            val container = binding.prenotazioneDisponibilitaFasceOrarieContainer

            val fasce = EventType.values().filter { it != EventType.CUSTOM }

            fasce.forEachIndexed { idx, fascia ->
                val fasciaViewHolder = PrenotazioneDisponibilitaDialogItemBinding
                        .inflate(inflater, container, false)
                        .let { DisponibilitaAccessibility(it) }

                // Each row starts from a fixed layout; refreshFasce sets the actual selection at
                // the end of initViews.
                fasciaViewHolder.bindLayout(DisponibilitaAccessibility.DayLayout(
                        getFasciaLabel(fascia), null, null, true, false, R.drawable.ic_done_black_24dp, 0, fascia == EventType.CUSTOM))

                fasciaViewHolder.rootView.setOnClickListener { selectFascia(fascia) }

                container.addView(fasciaViewHolder.rootView)

                fasciaViews[fascia] = fasciaViewHolder
            }

            // Always sends the working value, whether or not it differs from the original.
            binding.prenotazioneDisponibilitaCloseBtn.setOnClickListener {
                listener?.let { listener -> listener.onDaySelected(day, giornoDisponibile) }
            }

            // The date format uses the session locale read in onCreate, so weekday and month names
            // follow it.
            binding.prenotazioneDisponibilitaDayTxt.text = SimpleDateFormat("EEEE dd MMMM yyyy", locale).format(day)

            updateEventsSection()
        }

        refreshFasce()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        // A null bundle means a first creation, so state comes from the arguments; otherwise it
        // comes from what onSaveInstanceState stored.
        if (bundle == null) {
            val arguments = arguments
            if (arguments == null || !arguments.containsKey("day")) {
                throw RuntimeException("At least a day must be passed as argument for PrenotazioneDisponibilitaFasceOrarieFragment")
            }
            day = Date(arguments.getLong("day"))

            events = (arguments.get("events") as? ArrayList<AvailabilityEvent>) ?: emptyList()
            (arguments.get("giornoDisponibile") as? AvailableDay)?.apply {
                previousGiornoDisponibile = this

                giornoDisponibile = AvailableDay(this)
            }

            // With no AvailableDay passed, both values start as a CUSTOM day for this date, so
            // hasChanges starts false.
            if (arguments.get("giornoDisponibile") != null) {
                val value = arguments.get("giornoDisponibile") as AvailableDay
                previousGiornoDisponibile = value
                // The working value is built from the original so that edits stay separate from
                // the original used for comparison.
                giornoDisponibile = AvailableDay(previousGiornoDisponibile)
            } else {
                previousGiornoDisponibile = AvailableDay(day, EventType.CUSTOM)
                giornoDisponibile = AvailableDay(day, EventType.CUSTOM)
            }
        } else {
            // Unboxing fails if the saved bundle lacks "day", because onSaveInstanceState always
            // writes it.
            day = Date(bundle.get("day") as Long)

            (bundle.get("Previous GiornoDisponibile") as? AvailableDay)?.let {
                previousGiornoDisponibile = it
            }
            (bundle.get("giornoDisponibile") as? AvailableDay)?.let {
                giornoDisponibile = it
            }
            // Events are written in onSaveInstanceState; if absent this falls back to an empty
            // list and the events section stays hidden.
            events = (bundle.get("events") as? ArrayList<AvailabilityEvent>) ?: emptyList()
        }

        // Must run before configuration is read on the next line.
        appComponent.inject(this)

        locale = configuration.sessionStore.locale

        (parentFragment as? EventsListener)?.let { listener = it }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override val layoutId: Int
        get() = R.layout.prenotazione_disponibilita_dialog_fasce_orarie_fragment

    companion object {
        /**
         * A null giornoDisponibile or events leaves its key out, so onCreate falls back to a
         * CUSTOM day or an empty event list.
         */
        fun newInstance(day: Date, giornoDisponibile: AvailableDay?, events: ArrayList<AvailabilityEvent>?) = PrenotazioneDisponibilitaFasceOrarieFragment().apply {
            arguments = Bundle().apply {
                putLong("day", day.time)
                giornoDisponibile?.let {
                    putSerializable("giornoDisponibile", giornoDisponibile)
                }
                events?.let {
                    putSerializable("events", events)
                }
            }
        }
    }

    /**
     * onDaySelected, called by the close button, is inherited from DayListener.
     */
    interface EventsListener : DayListener {

        /**
         * Called from the events button with the fragment's day and its full event list.
         */
        fun onEventsClicked(date: Date, events: List<AvailabilityEvent>)

    }

}
