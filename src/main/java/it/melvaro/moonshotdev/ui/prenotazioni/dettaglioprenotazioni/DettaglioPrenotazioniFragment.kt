/*
 * Shows one booking loaded by id and turns the user's taps into view model calls or screen
 * changes. initLayout must run before initData: the first creates and injects
 * BookingDetailViewModel and wires the buttons, the second reads the id, observes the view model's
 * LiveData and starts the load. Each booking that arrives is rebuilt into a details object and two
 * fresh adapters. Navigation strings from the view model pick an outcome screen, and results from
 * the date editor and the picture picker come back through onActivityResult. From onStart to
 * onStop the fragment is registered under listenerTag as its BaseActivity's action listener, which
 * is how the cancel dialog's answer reaches onAction.
 */
package it.melvaro.moonshotdev.ui.prenotazioni.dettaglioprenotazioni

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import it.melvaro.LoadingHost
import it.melvaro.moonshotdev.components.ui.attachPictures.AttachPicturesActivity
import it.melvaro.moonshotdev.components.ui.base.BaseActivity
import it.melvaro.moonshotdev.components.ui.base.BaseFragment
import it.melvaro.moonshotdev.components.ui.base.Enableable
import it.melvaro.moonshotdev.components.ui.dialog.PopupConfig
import it.melvaro.moonshotdev.databinding.DettaglioPrenotazioniBinding
import it.melvaro.moonshotdev.model.appentity.Attachment
import it.melvaro.moonshotdev.model.appentity.Prenotazione
import it.melvaro.moonshotdev.service.AllegaDocumentazioneService
import it.melvaro.moonshotdev.ui.prenotazioni.dettaglioprenotazioni.adapter.NotificaAdapter
import it.melvaro.moonshotdev.ui.prenotazioni.dettaglioprenotazioni.adapter.PrestazioniAdapter
import it.melvaro.moonshotdev.ui.prenotazioni.dettaglioprenotazioni.esito.azionenotifica.DettaglioPrenotazioniAzioneNotificaActivity
import it.melvaro.moonshotdev.ui.prenotazioni.dettaglioprenotazioni.esito.azionenotifica.PrenotazioneEsitoViewModel.TipoMessaggio
import it.melvaro.moonshotdev.ui.prenotazioni.dettaglioprenotazioni.esito.azionenotifica.nuovadisponibilita.EsitoNuovaDisponibilitaActivity
import it.melvaro.moonshotdev.ui.prenotazioni.dettaglioprenotazioni.esito.cancellazione.DettaglioPrenotazioniCancellazioneActivity
import it.melvaro.moonshotdev.ui.prenotazioni.dettaglioprenotazioni.esito.modificadisponibilita.EsitoModificaDisponibilitaActivity
import it.melvaro.moonshotdev.ui.prenotazioni.modifica.ModificaDisponibilitaActivity
import it.melvaro.moonshotdev.ui.prenotazioni.storiconotifiche.StoricoNotificheActivity
import it.melvaro.moonshotprod.R

/**
 * Detail of one booking: services, requests from the facility, payment; it cancels the booking,
 * answers the requests (confirm, pay, attach documents, other dates) and opens the notification
 * history.
 */
class DettaglioPrenotazioniFragment : BaseFragment(), Enableable, BaseActivity.ActionListener {
    /**
     * Set in initLayout; initData and every button use it, so they all need initLayout to have run
     * first.
     */
    private lateinit var viewModel: BookingDetailViewModel
    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter below throws
     * outside that window.
     */
    private var _binding: DettaglioPrenotazioniBinding? = null
    private val binding get() = _binding!!
    /**
     * Read from the arguments in initData; newInstance is the shown way to supply it, otherwise
     * the !! there throws.
     */
    private lateinit var prenotazioneId: String
    /**
     * Last booking shown; null until the first load arrives, and openOtherDates does nothing while
     * it is null.
     */
    private var prenotazione: Prenotazione? = null
    /**
     * Key under which this fragment registers as the activity's action listener and labels its
     * popups.
     */
    private val listenerTag = javaClass.name

    override fun isEnabled(): Boolean = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DettaglioPrenotazioniBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initLayout(savedInstanceState: Bundle?) {
        // ViewModelProviders keeps one view model per fragment across configuration changes; its
        // dependencies are injected right after.
        viewModel = ViewModelProviders.of(this).get(BookingDetailViewModel::class.java)
        appComponent.inject(viewModel)
        binding.firstRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.secondRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.cancelButton.setOnClickListener { showCancelDialog() }
        // The primary button edits the booking's own dates (isNewMode false); the notification
        // list opens the other-dates mode instead.
        binding.primaryButton.setOnClickListener { openOtherDates(false) }
        binding.confirmButton.setOnClickListener { viewModel.confirmBooking() }
        binding.secondaryButton.setOnClickListener {
            startActivity(StoricoNotificheActivity.createIntent(requireContext(), prenotazioneId))
        }
    }

    override fun initData(bundle: Bundle?) {
        prenotazioneId = requireArguments().getString(ARG_PRENOTAZIONE_ID)!!
        // Observers use the fragment as lifecycle owner, so they get values only while it is at
        // least started. The loading spinner changes only when the host implements LoadingHost.
        viewModel.loadingLiveData.observe(this, Observer { loading ->
            (activity as? LoadingHost)?.let { LoadingHost.LoadingHostHelper.setLoadingEnabled(it, loading) }
        })
        // Null values are skipped; any non-null error shows the same generic popup, whatever its
        // content.
        viewModel.errorLiveData.observe(this, Observer { it?.let { showError() } })
        viewModel.bookingLiveData.observe(this, Observer { it?.let(::showBooking) })
        viewModel.navigationLiveData.observe(this, Observer { it?.let(::navigate) })
        // The load is started last, so every observer above is already in place when results
        // arrive.
        viewModel.loadBookingById(prenotazioneId)
    }

    private fun showBooking(prenotazione: Prenotazione) {
        this.prenotazione = prenotazione
        // Member, doctor, facility, card and services are looked up through the view model's
        // models. A missing id gives null for member, doctor and facility, and a doctor id with no
        // match also gives null through firstOrNull.
        val details = viewModel.buildBookingDetails(
            prenotazione,
            prenotazione.beneficiarioId?.let(viewModel.aderenteModel::findById),
            prenotazione.medicoId?.let { viewModel.medicoModel.queryByIds(it).firstOrNull() },
            prenotazione.strutturaId?.let(viewModel.strutturaModel::findById),
            viewModel.cartaDiCreditoModel.findById(prenotazione.cartaDiCreditoId),
            viewModel.prestazioneModel.getPrestazioniByPrenotazione(prenotazione.prenotazioneId)
        )
        // Data binding fills the fixed fields from details; both lists get new adapters on every
        // load.
        binding.setViewModel(details)
        binding.firstRecyclerView.adapter = PrestazioniAdapter(details.prestazioniLayout)
        // The three callbacks: an appointment action with its index; a request for other dates,
        // which ignores the index and uses isNewMode true; a payment confirmation, sent only when
        // the item index is non-null, while paymentIndex may stay null.
        binding.secondRecyclerView.adapter = NotificaAdapter(
            viewModel.buildAppointmentItems(prenotazioneId),
            viewModel.getSupportNumber(),
            { index: Int -> viewModel.handleAppointmentAction(index, prenotazioneId) },
            { _: Int -> openOtherDates(true) },
            { index: Int?, paymentIndex: Int? -> index?.let { viewModel.confirmPayment(it, paymentIndex, prenotazioneId) } }
        )
    }

    private fun navigate(destination: String) {
        val activity = activity ?: return
        // Destinations are fixed strings from navigationLiveData; an unknown string, or a detached
        // fragment, does nothing. The cancellation and new-date outcomes leave the detail open
        // behind them, the openOutcome ones close it, and the attach destination waits for a
        // result in onActivityResult.
        when (destination) {
            "GO_TO_ESITO_CANCELLAZIONE" -> startActivity(DettaglioPrenotazioniCancellazioneActivity.createIntent(activity))
            "GO_TO_ESITO_RICHIESTA_STRUTTURA_DATA_CONFERMATA" ->
                startActivity(EsitoNuovaDisponibilitaActivity.Companion.createIntent(activity, prenotazioneId))
            "GO_TO_ESITO_RICHIESTA_STRUTTURA_PRESTAZIONI_CAMBIATE" -> openOutcome(TipoMessaggio.CONFERMA_DISDETTA_SENZA_RICETTA)
            "GO_TO_ESITO_RICHIESTA_STRUTTURA_PAGAMENTO_CONFERMATO" -> openOutcome(TipoMessaggio.CONFERMA_DISDETTA_CON_RICETTA_ALLEGATA)
            "GO_TO_ESITO_PRESA_VISIONE_NOTA_CENTRO" -> openOutcome(TipoMessaggio.NOTIFICA_CENTRO)
            "GO_TO_ALLEGA_DOCUMENTAZIONE" ->
                startActivityForResult(AttachPicturesActivity.createIntent(activity, null), REQUEST_ALLEGA_DOCUMENTAZIONE)
        }
    }

    private fun openOutcome(tipoMessaggio: TipoMessaggio) {
        val activity = activity ?: return
        startActivity(DettaglioPrenotazioniAzioneNotificaActivity.newIntent(activity, tipoMessaggio))
        // Finishing the host removes the detail from the back stack, so leaving the outcome screen
        // does not come back to this booking.
        activity.finish()
    }

    /** The days the booking can take place: other dates instead of the one proposed (isNewMode), or the booking's own changed. */
    private fun openOtherDates(isNewMode: Boolean) {
        val activity = activity ?: return
        // Nothing starts while the fragment is detached or no booking has loaded; the result
        // returns under REQUEST_ALTRE_DATE.
        prenotazione?.let { startActivityForResult(ModificaDisponibilitaActivity.createIntent(activity, it, isNewMode), REQUEST_ALTRE_DATE) }
    }

    /**
     * Other dates saved lead to their outcome screen. The pictures chosen are uploaded by
     * AllegaDocumentazioneService; the outcome screen tells the user that the documents were sent.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both checks run in turn: a date-editor result starts its outcome, then stops at the next
        // check because its code differs.
        if (requestCode == REQUEST_ALTRE_DATE && resultCode == Activity.RESULT_OK) {
            activity?.let { startActivity(EsitoModificaDisponibilitaActivity.createIntent(it)) }
        }
        if (requestCode != REQUEST_ALLEGA_DOCUMENTAZIONE || resultCode != Activity.RESULT_OK) return
        // Entries of any type other than Attachment are dropped. For example, three attachments
        // start the service with all three, then show INVIO_RICETTA_CON_PIN and close the host.
        val allegati = (data?.getSerializableExtra("attachments") as? List<*>)?.filterIsInstance<Attachment>()
        // A missing extra, a value that is not a list, or a list with no Attachment ends here,
        // with no upload and no outcome screen.
        if (allegati.isNullOrEmpty()) return
        val activity = activity ?: return
        // The upload runs in a started service, so it is not tied to this activity, which
        // openOutcome then finishes.
        activity.startService(AllegaDocumentazioneService.Companion.createIntent(activity, prenotazioneId, allegati))
        openOutcome(TipoMessaggio.INVIO_RICETTA_CON_PIN)
    }

    /**
     * The answer comes back in onAction, which cancels only for this dialog's identifier and the
     * primary action.
     */
    private fun showCancelDialog() {
        (activity as? BaseActivity)?.showPopUpMessageDialog(
            PopupConfig(
                R.string.prenotazioni_in_programma_cancella_title,
                R.string.prenotazioni_in_programma_cancella_description,
                R.drawable.icn_errore,
                R.string.conferma,
                R.string.all_cancel, false, null, null, null, null, null, null, null
            ),
            listenerTag,
            REQUEST_CANCELLA_PRENOTAZIONE
        )
    }

    /**
     * onAction ignores every action carrying this popup's identifier.
     */
    private fun showError() {
        (activity as? BaseActivity)?.showPopUpMessageDialog(
            PopupConfig(
                R.string.error,
                R.string.dettaglio_prenotazioni_update_avvisi_and_prenotazione_detail_error,
                R.drawable.icn_attention_modal,
                R.string.ok, null, false, null, null, null, null, null, null, null
            ),
            listenerTag,
            "Dialog.Action_Identifier.Update_Prenotazione"
        )
    }

    override fun onAction(actionType: BaseActivity.ActionType, callerTag: String?, bundle: Bundle?) {
        if (callerTag == REQUEST_CANCELLA_PRENOTAZIONE && actionType == BaseActivity.ActionType.PRIMARY_ACTION) {
            viewModel.cancelBooking()
        }
    }

    override fun onStart() {
        // Registers only while the fragment is started; onStop removes the same key.
        super.onStart()
        (activity as? BaseActivity)?.addListener(listenerTag, this)
    }

    override fun onStop() {
        super.onStop()
        (activity as? BaseActivity)?.removeListener(listenerTag)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops only the view references; the view model and the booking stay, and the next
        // onCreateView builds a new binding.
        _binding = null
    }

    companion object {
        private const val ARG_PRENOTAZIONE_ID = "ArgumentPrenotazioneId"
        /**
         * Distinct codes let onActivityResult tell the picture picker apart from the date editor.
         */
        private const val REQUEST_ALLEGA_DOCUMENTAZIONE = 1
        private const val REQUEST_ALTRE_DATE = 2
        /**
         * Dialog identifier that onAction checks before cancelling.
         */
        private const val REQUEST_CANCELLA_PRENOTAZIONE = "REQUEST_CANCELLA_PRENOTAZIONE"

        /**
         * Stores the booking id that initData reads.
         */
        fun newInstance(prenotazioneId: String) = DettaglioPrenotazioniFragment().apply {
            arguments = Bundle().apply { putString(ARG_PRENOTAZIONE_ID, prenotazioneId) }
        }
    }
}
