/*
 * Shows the outcome message for one TipoMessaggio and offers two exits, to the visits list or to
 * home, through DrawerActivity. newInstance stores the type in the arguments. initLayout creates
 * and injects PrenotazioneEsitoViewModel and starts loadPrenotazioneDetails, and initData reads
 * the type, styles the host toolbar, fills the texts and observes the view model. Errors become a
 * popup, and the Boolean from successLiveData toggles the host's content through setLoading. While
 * started, the fragment is registered as an action listener on the host BaseActivity under
 * listenerTag.
 */
package it.melvaro.moonshotdev.ui.prenotazioni.dettaglioprenotazioni.esito.azionenotifica

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import it.melvaro.LoadingHost
import it.melvaro.NavigationToolbarContract
import it.melvaro.moonshotdev.components.ui.base.BaseActivity
import it.melvaro.moonshotdev.components.ui.base.BaseFragment
import it.melvaro.moonshotdev.components.ui.base.Enableable
import it.melvaro.moonshotdev.components.ui.dialog.PopupConfig
import it.melvaro.moonshotdev.viewmodel.StateRestorable
import it.melvaro.moonshotdev.databinding.DettaglioPrenotazioniAzioneNotificaFragBinding
import it.melvaro.moonshotdev.ui.drawer.DrawerActivity
import it.melvaro.moonshotdev.ui.drawer.DrawerView
import it.melvaro.moonshotdev.ui.prenotazioni.dettaglioprenotazioni.esito.azionenotifica.PrenotazioneEsitoViewModel.TipoMessaggio
import it.melvaro.moonshotprod.R

class DettaglioPrenotazioniAzioneNotificaFragment : BaseFragment(), StateRestorable, Enableable,
    BaseActivity.ActionListener {
    private lateinit var viewModel: PrenotazioneEsitoViewModel
    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws at the !!.
     */
    private var _binding: DettaglioPrenotazioniAzioneNotificaFragBinding? = null
    private val binding get() = _binding!!
    /**
     * Assigned only when the host activity is a LoadingHost; otherwise setLoading throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var uiComponentLoading: LoadingHost
    private lateinit var tipoComunicazione: TipoMessaggio
    private val listenerTag = "javaClass"

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (activity as? LoadingHost)?.let {
            uiComponentLoading = it
        }
    }

    /**
     * viewModel is lateinit and set in initLayout, so that method must run before this one or the
     * observe calls at the end throw.
     */
    override fun initData(savedInstanceState: Bundle?) {
        activity?.let { activity ->
            tipoComunicazione = arguments?.getSerializable(BUNDLE_KEY_TIPO_NOTIFICA) as TipoMessaggio
            //configurazione toolbar
            (activity as? NavigationToolbarContract)?.let {
                it.setToolbarBackgroundColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.green_intesa_sanpaolo
                    )
                )
                it.setToolbarTitle(getString(R.string.dettaglio_prenotazioni_esito))
                it.setDoneVisible(false)
                it.setBackButtonVisible(false)
            }
            //pulsanti di navigazione
            binding.apply {
                // A tap anywhere on the container leads to LE_MIE_VISISTE, while homeLayout leads
                // to HOME.
                container.setOnClickListener {
                    navigateToMenu(DrawerView.DrawerMenuItem.LE_MIE_VISISTE)
                }
                homeLayout.setOnClickListener {
                    navigateToMenu(DrawerView.DrawerMenuItem.HOME)
                }
                // Both disdetta types share the booking confirmation text. Used as an expression,
                // this when must cover every TipoMessaggio, so a new constant needs a branch here.
                val esitoRes = when (tipoComunicazione) {
                    TipoMessaggio.CONFERMA_DISDETTA_CON_RICETTA_ALLEGATA -> R.string.dettaglio_prenotazioni_azione_notifica_conferma_prenotazione
                    TipoMessaggio.INVIO_RICETTA_CON_PIN -> R.string.dettaglio_prenotazioni_azione_notifica_ricetta_allegata
                    TipoMessaggio.CONFERMA_PRESTAZIONE_NON_ESEGUITA -> R.string.dettaglio_prenotazioni_azione_notifica_conferma_prestazione
                    TipoMessaggio.CONFERMA_DISDETTA_SENZA_RICETTA -> R.string.dettaglio_prenotazioni_azione_notifica_conferma_prenotazione
                    TipoMessaggio.NOTIFICA_CENTRO -> R.string.dettaglio_prenotazioni_azione_notifica_presa_visione_notifica_centro
                }
                esitoText.text = getString(esitoRes)
                // Only two types carry a description. For example, NOTIFICA_CENTRO falls to else,
                // gives null, and the description text is hidden with GONE below.
                val descrizioneRes = when (tipoComunicazione) {
                    TipoMessaggio.INVIO_RICETTA_CON_PIN -> R.string.dettaglio_prenotazioni_azione_notifica_ricetta_allegata_descr
                    TipoMessaggio.CONFERMA_PRESTAZIONE_NON_ESEGUITA -> R.string.dettaglio_prenotazioni_azione_notifica_conferma_prestazione_descr
                    else -> null
                }
                descrizioneRes?.let {
                    descrizioneText.visibility = View.VISIBLE
                    descrizioneText.text = getString(descrizioneRes)
                } ?: run {
                    descrizioneText.visibility = View.GONE
                }
            }
            viewModel.errorLiveData.observe(this, errorObserver)
            viewModel.successLiveData.observe(this, loadingObserver)
        }
    }

    /**
     * Any non-null Throwable shows the same error popup under the update identifier; the
     * throwable's own message is not shown.
     */
    private val errorObserver = Observer<Throwable> {
        it?.let {
            showPopup(
                PopupConfig(
                    R.string.error,
                    R.string.dettaglio_prenotazioni_update_avvisi_and_prenotazione_detail_error,
                    R.drawable.icn_attention_modal,
                    R.string.ok, null, false, null, null, null, null, null, null, null
                ),
                "Dialog.Action_Identifier.Update_Prenotazione"
            )
        }
    }

    /**
     * True disables the host content while loading, and false enables it again.
     */
    private val loadingObserver = Observer<Boolean> {
        it?.let {
            setLoading(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DettaglioPrenotazioniAzioneNotificaFragBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun initLayout(savedInstanceState: Bundle?) {
        // Scoped to this fragment, so the view model lives as long as the fragment; it is injected
        // before loading starts so its dependencies exist.
        viewModel = ViewModelProviders.of(this).get(PrenotazioneEsitoViewModel::class.java)
        appComponent.inject(viewModel)
        viewModel.loadPrenotazioneDetails()
    }

    override fun isEnabled(): Boolean = true

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStop() {
        super.onStop()
        (context as BaseActivity).removeListener(listenerTag)
    }

    /**
     * Paired with removeListener in onStop, so the host can reach onAction under listenerTag only
     * while the fragment is started.
     */
    override fun onStart() {
        super.onStart()
        (context as BaseActivity).addListener(listenerTag, this)
    }

    override fun onAction(
        type: BaseActivity.ActionType,
        actionIdentifier: String?,
        args: Bundle?
    ) {
    }

    /**
     * Does nothing when detached. Otherwise it passes listenerTag, the same tag registered in
     * onStart, along with the popup identifier.
     */
    fun showPopup(popupMessageLayoutData: PopupConfig, identifier: String) {
        activity?.let {
            val baseActivity = it as BaseActivity
            baseActivity.showPopUpMessageDialog(
                popupMessageLayoutData,
                listenerTag,
                identifier
            )
        }
    }

    /**
     * Opens DrawerActivity on the chosen item. The return exits navigateToMenu itself, so a
     * DrawerActivity host stays open while any other host is finished.
     */
    fun navigateToMenu(menuVoice: DrawerView.DrawerMenuItem) {
        activity?.run {
            this@DettaglioPrenotazioniAzioneNotificaFragment.startActivity(
                DrawerActivity.createIntent(this, menuVoice)
            )
            if (this is DrawerActivity) return

            finish()
        }
    }

    fun setLoading(isLoading: Boolean) {
        uiComponentLoading.setContentEnabled(!isLoading)
    }

    companion object {
        /**
         * newInstance writes the type under this key, and initData reads it back from the
         * arguments.
         */
        fun getKey() = BUNDLE_KEY_TIPO_NOTIFICA
        private val BUNDLE_KEY_TIPO_NOTIFICA = "BUNDLE_KEY_TIPO_NOTIFICA"
        fun newInstance(
            tipoComunicazione: TipoMessaggio
        ) = DettaglioPrenotazioniAzioneNotificaFragment().apply {
            val args = Bundle()

            args.putSerializable(getKey(), tipoComunicazione)

            arguments = args
        }
    }
}
