/*
 * Shows the bookings that are still awaiting confirmation, driven by a BookingViewModel whose
 * LiveData streams (appointments, loading, submitting, error and navigation) are turned into list
 * contents, pull-to-refresh state, a disabled host screen, error screens and navigation.
 * initLayout must run before initData, because initData reads the lateinit viewModel that
 * initLayout assigns. Tapping an item opens its detail screen. Its cancel action opens a
 * confirmation popup whose bundle carries the Prenotazione back to onAction, and onAction then
 * asks the view model to cancel it. The fragment receives those dialog actions only while it is
 * registered with the host activity, between onResume and onPause.
 */
package it.melvaro.moonshotdev.booking

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import it.melvaro.LoadingHost
import it.melvaro.moonshotdev.components.ui.base.BaseActivity
import it.melvaro.moonshotdev.components.ui.base.BaseFragment
import it.melvaro.moonshotdev.components.ui.dialog.PopupConfig
import it.melvaro.moonshotdev.databinding.PrenotazioniDaConfermareBinding
import it.melvaro.moonshotdev.errors.network.NetworkErrorException
import it.melvaro.moonshotdev.extensions.AdapterDiffHelper
import it.melvaro.moonshotdev.model.appentity.Prenotazione
import it.melvaro.moonshotdev.prenotazioni.visite.VisitViewHolder.Visit
import it.melvaro.moonshotdev.prenotazioni.list.PrenotazioniListAdapter
import it.melvaro.moonshotdev.ui.drawer.DrawerActivity
import it.melvaro.moonshotdev.ui.drawer.DrawerView
import it.melvaro.moonshotdev.ui.esitoerrore.EsitoErroreActivity
import it.melvaro.moonshotdev.ui.prenotazioni.dettaglioprenotazioni.DettaglioPrenotazioniActivity
import it.melvaro.moonshotdev.ui.prenotazioni.dettaglioprenotazioni.esito.cancellazione.DettaglioPrenotazioniCancellazioneActivity
import it.melvaro.moonshotprod.R

class PrenotazioniDaConfermareFragment : BaseFragment(), BaseActivity.ActionListener {

    private val TAG = PrenotazioniDaConfermareFragment::class.java.canonicalName

    private var _binding: PrenotazioniDaConfermareBinding? = null
    /**
     * Throws a NullPointerException if used before onCreateView or after onDestroyView, because
     * _binding is null outside that window.
     */
    private val binding get() = _binding!!

    private lateinit var viewModel: BookingViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = PrenotazioniDaConfermareBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initLayout(bundle: Bundle?) {
        // Scoped to this fragment, so the provider returns the same instance while the fragment
        // lives; injection has to happen before load() so the view model's dependencies are set.
        viewModel = ViewModelProviders.of(this).get(BookingViewModel::class.java)
        appComponent.inject(viewModel)

        viewModel.load()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Fetching is stopped before the binding is cleared, so any pending results no longer
        // drive a view that is going away.
        viewModel.stopFetching()
        _binding = null
    }

    /**
     * Paired with the registration in onResume, so onAction only receives popup results while the
     * fragment is in the foreground.
     */
    override fun onPause() {
        super.onPause()
        (context as? BaseActivity)?.removeListener("PrenotazioniDaConfermareDialogTag")
    }

    override fun onResume() {
        super.onResume()
        (context as? BaseActivity)?.addListener("PrenotazioniDaConfermareDialogTag", this)
    }

    override fun initData(bundle: Bundle?) {

        binding.confirmAllButton.setOnClickListener {
            openPrenotaUnaVisita()
        }

        with(binding.list) {
            layoutManager = LinearLayoutManager(activity)
            // The adapter is seeded with the view model's current items; both callbacks turn the
            // tapped id back into a Prenotazione, and an id the view model cannot find is silently
            // ignored.
            adapter = PrenotazioniListAdapter(
                viewModel.buildAppointmentItems().toMutableList(),
                { appointmentId ->
                    viewModel.findPrenotazione(appointmentId)?.let {
                        openPrenotazioneDetail(it)
                    }
                }) { appointmentId ->
                viewModel.findPrenotazione(appointmentId)?.let {
                    showCancelDialog(it)
                }
            }
        }

        binding.refreshLayout.setOnRefreshListener {
            viewModel.refresh()
        }

        // All five streams are observed with the fragment itself as lifecycle owner.
        viewModel.navigation.observe(this, navigationObserver)
        viewModel.error.observe(this, errorObserver)
        viewModel.submitting.observe(this, submittingObserver)
        viewModel.loading.observe(this, refreshObserver)
        viewModel.appointments.observe(this, prenotazioniObserver)

    }

    private val loadingHost get() = activity as? LoadingHost

    /**
     * Content is disabled while submitting and re-enabled afterwards; nothing happens if the host
     * activity is not a LoadingHost.
     */
    fun setLoading(isLoading: Boolean) {
        loadingHost?.setContentEnabled(!isLoading)
    }

    /**
     * Only "GO_TO_ESITO_ANNULLA" leads anywhere; any other value, including null, is ignored.
     */
    private val navigationObserver =
        Observer<String> { value: String? ->
            when (value) {
                "GO_TO_ESITO_ANNULLA" -> openCancellazione()
            }
        }

    private val errorObserver = Observer<Throwable> { throwable ->
        throwable?.let { handleError(it) }
    }

    private val submittingObserver = Observer<Boolean> { value: Boolean? ->
        value?.let {
            setLoading(it)
        }
    }

    private val refreshObserver = Observer<Boolean> { value: Boolean? ->
        value?.let {
            setRefreshing(it)
        }
    }

    /**
     * For a null or empty list, the empty-state view is shown and pull-to-refresh is disabled, and
     * the adapter keeps whatever items it already had. Otherwise refresh is re-enabled and the new
     * items are diffed in.
     */
    private val prenotazioniObserver = Observer<List<Visit>?> { appointments ->
        if (appointments == null || appointments.isEmpty()) {
            setNoPrenotazioniVisible(visible = true)
            setRefreshEnabled(enabled = false)
        } else {
            setNoPrenotazioniVisible(visible = false)
            setRefreshEnabled(enabled = true)
            updateList(appointments)
        }
    }

    /**
     * A NetworkErrorException gets an in-place popup that keeps the user on this screen; every
     * other throwable opens the full error activity.
     */
    private fun handleError(throwable: Throwable) {
        if (throwable is NetworkErrorException) {
            showDialog(PopupConfig.internetDisabledPopup())
        } else {
            openErrorScreen()
        }
    }

    /**
     * Only the id is passed on, so the detail screen works from prenotazioneId alone.
     */
    fun openPrenotazioneDetail(prenotazione: Prenotazione) {
        activity?.let {
            startActivity(
                DettaglioPrenotazioniActivity.newIntent(
                    it,
                    prenotazioneId = prenotazione.prenotazioneId
                )
            )
        }
    }

    fun openCancellazione() {
        activity?.let {
            startActivity(DettaglioPrenotazioniCancellazioneActivity.createIntent(it))
        }
    }

    fun openErrorScreen() {
        activity?.let {
            startActivity(Intent(it, EsitoErroreActivity::class.java))
        }
    }

    fun openPrenotaUnaVisita() {
        activity?.let {
            it.startActivity(
                DrawerActivity.createIntent(
                    it,
                    DrawerView.DrawerMenuItem.PRENOTA_UNA_VISITA
                )
            )
        }
    }

    /**
     * Cancellation runs only for the primary button of the delete popup. Other action types or
     * tags, a missing bundle, or a bundle value that is not a Prenotazione all fall through with
     * no effect.
     */
    override fun onAction(type: BaseActivity.ActionType, tag: String?, b: Bundle?) {
        when (tag) {
            "DialogIdentifierEliminaPrenotazione" -> {
                when (type) {
                    BaseActivity.ActionType.PRIMARY_ACTION -> {
                        (b?.getSerializable("argumentPrenotazione") as? Prenotazione)?.let {
                            viewModel.cancelAppointment(it)
                        }
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * The adapter's current items and the new list are both passed to swapItems; nothing happens
     * if the adapter is not a PrenotazioniListAdapter.
     */
    fun updateList(appointments: List<Visit>) {
        (binding.list.adapter as? PrenotazioniListAdapter)
            ?.apply {
                AdapterDiffHelper.swapItems(this, items, appointments.toMutableList())
            }
    }

    fun setNoPrenotazioniVisible(visible: Boolean) {
        // GONE rather than INVISIBLE, so the empty-state view takes no space while the list is
        // shown.
        binding.prenotazioniDaConfermareNoPrenotazioniLl.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setRefreshing(isVisible: Boolean) {
        // The view may already be destroyed when the posted update runs
        Handler(Looper.getMainLooper()).post {
            if (_binding != null) {
                binding.refreshLayout.isRefreshing = isVisible
            }
        }
    }

    fun setRefreshEnabled(enabled: Boolean) {
        // Disabling the layout also blocks the pull gesture, which is why an empty list cannot be
        // refreshed by swiping.
        binding.refreshLayout.isEnabled = enabled
    }

    /**
     * The Prenotazione travels in the dialog bundle so onAction can recover it, and the tag
     * passed here must match the one checked there.
     */
    fun showCancelDialog(prenotazione: Prenotazione) {
        val argument = Bundle()
        argument.putSerializable("argumentPrenotazione", prenotazione)

        // The positional arguments are the title, description, icon, confirm and cancel resources,
        // followed by false and nulls for the remaining options.
        val popupConfig = PopupConfig(
            R.string.prenotazioni_in_programma_cancella_title,
            R.string.prenotazioni_in_programma_cancella_description,
            R.drawable.icn_errore,
            R.string.conferma,
            R.string.all_cancel, false, null, null, null, null, null, null, null
        )

        (activity as BaseActivity).showPopUpMessageDialog(
            popupConfig,
            "DialogIdentifierEliminaPrenotazione",
            "DialogIdentifierEliminaPrenotazione",
            argument
        )
    }

    /**
     * Neither string passed here is "DialogIdentifierEliminaPrenotazione", so onAction in this
     * fragment never acts on buttons pressed in these popups.
     */
    fun showDialog(popup: PopupConfig) {
        (activity as? BaseActivity)?.let {
            it.showPopUpMessageDialog(
                popup,
                TAG!!,
                ""
            )
        }
    }

    companion object {
        /**
         * Takes no arguments; everything the fragment shows comes from the view model.
         */
        fun newInstance() = PrenotazioniDaConfermareFragment()
    }
}
