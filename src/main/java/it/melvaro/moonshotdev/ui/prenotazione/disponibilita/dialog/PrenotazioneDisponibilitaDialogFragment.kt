/*
 * Shows a dialog that hosts a day-availability view and can swap to an events list for a day.
 * newInstance packs the date as milliseconds, plus an optional selected day and event list, into
 * the arguments, and onCreate reads them back. The first time the dialog is created, the content
 * fragment is placed in the dialog's container. Clicking events replaces it with an events
 * fragment on the back stack. Picking a day reports to the hosting activity or parent fragment
 * through Listener and then closes the dialog.
 */
package it.melvaro.moonshotdev.ui.prenotazione.disponibilita.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import it.melvaro.moonshotdev.components.ui.base.SelectionDialogFragment
import it.melvaro.moonshotdev.extensions.FragmentExtensions
import it.melvaro.moonshotdev.ui.prenotazione.disponibilita.model.AvailabilityEvent
import it.melvaro.moonshotdev.ui.prenotazione.disponibilita.model.AvailableDay
import it.melvaro.moonshotprod.R
import java.util.ArrayList
import java.util.Date

/**
 * This class shows a dialog with the available days and the events of the selected one
 */
class PrenotazioneDisponibilitaDialogFragment : SelectionDialogFragment(), PrenotazioneDisponibilitaFasceOrarieFragment.EventsListener, EventsDialogFragment.OnEventConfirmListener {
    /**
     * Interface that must be implemented by the parent of this dialog in order to get information from it.
     */
    interface Listener {
        /**
         * When a day has been selected and no day was set before
         *
         * @param day the day selected
         */
        fun onGiornoSelected(day: AvailableDay)

        /**
         * When a day different from the current one has been selected
         *
         * @param day the new day
         */
        fun onGiornoChanged(day: AvailableDay)

        /**
         * When a day with no hours free has been selected
         *
         * @param day the day selected
         */
        fun onGiornoEmpty(day: AvailableDay)
    }


    /**
     * Set only in onCreate from the arguments, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var day: Date

    /**
     * Stays null when no day was passed in; onDaySelected compares against it to choose which
     * Listener callback to fire.
     */
    private var giornoDisponibile: AvailableDay? = null
    private var events: ArrayList<AvailabilityEvent>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val bundle = arguments

        // Only the date key is required; the day and events keys may be missing and then leave
        // their fields null.
        if (bundle != null && bundle.containsKey(DATE_KEY)) {
            // newInstance stores this with putLong, so the cast to Long matches.
            val milliseconds = bundle.get(DATE_KEY) as Long

            day = Date(milliseconds)

            val giorno = bundle.get(GIORNO_SELEZIONATO_KEY) as? AvailableDay

            if (giorno != null) {
                giornoDisponibile = giorno
            }

            // The cast checks only that this is an ArrayList; the type of its elements is not
            // verified.
            val eventi = bundle.get(EVENTS_KEY) as? ArrayList<AvailabilityEvent>

            if (eventi != null) {
                events = eventi
            }
        } else {
            throw RuntimeException("You must pass a date as argument for instantiate a PrenotazioneDisponibilitaDialogContent fragment")
        }
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // Android requires requestFeature before any content is added to the window, so this runs
        // on the fresh dialog, before onCreateView inflates the layout.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.prenotazione_disponibilita_dialog, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // On recreation the child fragment manager restores its own fragments, so replacing here
        // again would throw away a visible events list and its back stack entry.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction().apply {
                replace(R.id.prenotazione_disponibilita_dialog_content, createContentFragment())
                commit()
            }
        }
    }

    /**
     * The days content is swapped out rather than discarded, and the back stack entry lets
     * popBackStack bring it back.
     */
    override fun onEventsClicked(day: Date, events: List<AvailabilityEvent>) {
        val eventsFactory: EventsDialogFragment.Companion = EventsDialogFragment.Companion
        val eventsFragment = eventsFactory.newInstance(day, events)

        childFragmentManager.beginTransaction().apply {
            // The first two animations play when going forward and the last two when the entry is
            // popped.
            setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left, R.anim.slide_in_right, R.anim.slide_out_right)
            replace(R.id.prenotazione_disponibilita_dialog_content, eventsFragment)
            addToBackStack("eventi")
            commit()

            // Back goes from the events list to the days list
            FragmentExtensions.interceptBackPressWithAction(this@PrenotazioneDisponibilitaDialogFragment) {
                childFragmentManager.popBackStack()
                view?.setOnKeyListener(null)
            }
        }
    }

    /**
     * Confirming in the events view pops the "eventi" entry, which restores the days content.
     */
    override fun onConfirm() {
        childFragmentManager.popBackStack()
    }

    /**
     * Cases are checked in order. With no prior day, onGiornoSelected fires even if the new day
     * has no hours. With a prior day, an empty new day gives onGiornoEmpty. A different day with
     * hours gives onGiornoChanged. The same day with hours gives no callback. The dialog is
     * dismissed in every case.
     */
    override fun onDaySelected(day: Date, giornoDisponibile: AvailableDay) {
        val listener = getListener()

        if (isGiornoDisponibileNull()) {
            listener?.onGiornoSelected(giornoDisponibile)
        } else if (giornoDisponibile.hours.isEmpty()) {
            listener?.onGiornoEmpty(giornoDisponibile)
        } else if (giornoDisponibile != this.giornoDisponibile) {
            listener?.onGiornoChanged(giornoDisponibile)
        }

        dismiss()
    }

    private fun createContentFragment(): PrenotazioneDisponibilitaFasceOrarieFragment {
        // A new Date is passed so the child cannot change this fragment's day through a shared
        // mutable instance.
        return PrenotazioneDisponibilitaFasceOrarieFragment.newInstance(Date(day.time), giornoDisponibile, events)
    }

    /**
     * The activity takes priority over the parent fragment. If neither implements Listener, a
     * selection only dismisses the dialog.
     */
    private fun getListener(): Listener? {
        val activity = activity

        if (activity is Listener) {
            return activity
        }

        val fragment = parentFragment

        if (fragment is Listener) {
            return fragment
        }

        return null
    }

    private fun isGiornoDisponibileNull() = giornoDisponibile == null

    companion object {
        private const val DATE_KEY = "Day"
        private const val GIORNO_SELEZIONATO_KEY = "GiornoDisponibile"
        private const val EVENTS_KEY = "Events"

        /**
         * Null optional values are simply not stored, so onCreate later reads those keys back as
         * null.
         */
        fun newInstance(day: Date, giornoDisponibile: AvailableDay?, events: ArrayList<AvailabilityEvent>?): PrenotazioneDisponibilitaDialogFragment {
            val bundle = Bundle().apply {
                putLong(DATE_KEY, day.time)

                if (giornoDisponibile != null) {
                    putSerializable(GIORNO_SELEZIONATO_KEY, giornoDisponibile)
                }

                if (events != null) {
                    putSerializable(EVENTS_KEY, events)
                }
            }

            return PrenotazioneDisponibilitaDialogFragment().apply {
                arguments = bundle
            }
        }
    }
}
