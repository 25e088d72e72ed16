/*
 * Shows the subscription personalisation step: the holder's data, the list of members, a voucher
 * field, the terms checkbox and the price, and it routes the user to the next step. The ViewModel
 * is the source of state: the observers registered in initData react to voucher, refresh, error
 * and loading events, and refreshUi rebuilds the presenter and member list from it. User actions
 * go either to the ViewModel (voucher, member removal) or to the host activity's Navigator. Delete
 * confirmations round-trip through the host BaseActivity's popup and come back in onAction, which
 * is received only between onResume and onPause, while the listener is registered under screenTag.
 */
package it.melvaro.moonshotdev.ui.sottoscrizione.personalizzazione

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import it.melvaro.LoadingHost
import it.melvaro.ToolbarHost
import it.melvaro.moonshotdev.components.ui.base.BaseActivity
import it.melvaro.moonshotdev.components.ui.base.BaseFragment
import it.melvaro.moonshotdev.components.ui.dialog.PopupConfig
import it.melvaro.moonshotdev.databinding.SottoscrizionePersonalizzazioneBinding
import it.melvaro.moonshotdev.errors.serialization.DescriptionException
import it.melvaro.moonshotdev.errors.serialization.DescriptionFailure
import it.melvaro.moonshotdev.extensions.PriceFormatter
import it.melvaro.moonshotdev.extensions.setClickableLink
import it.melvaro.moonshotdev.extensions.setTextWithBoldPart
import it.melvaro.moonshotdev.interfaces.Navigator
import it.melvaro.moonshotdev.ui.impostazioni.privacy.terminicondizioni.ImpostazioniPrivacyTerminiCondizioniActivity
import it.melvaro.moonshotdev.ui.sottoscrizione.SottoscrizioneActivity
import it.melvaro.moonshotdev.ui.sottoscrizione.personalizzazione.aderenticard.AderenteViewHolder
import it.melvaro.moonshotdev.ui.sottoscrizione.personalizzazione.aderenticard.AderentiAdapter
import it.melvaro.moonshotprod.R

/** PopupConfig's Java companion, typed: Kotlin resolves the bare name to the nested class. */
private val popups: PopupConfig.Companion = PopupConfig.Companion

/**
 * Fragment plus BaseActivity popup-action listener plus click listener for the toggles and buttons
 * wired in initData.
 */
class SottoscrizionePersonalizzazioneFragment : BaseFragment(), BaseActivity.ActionListener, View.OnClickListener {

    /**
     * Scoped to this fragment by initLayout and then injected, so every other method depends on
     * initLayout having run first.
     */
    private lateinit var viewModel: PersonalizzazioneViewModel
    private var _binding: SottoscrizionePersonalizzazioneBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!


    /**
     * Opens the member form for an existing member, passing the same id under both bundle keys.
     */
    private fun openAderenteForm(id : String) {
        val bundle = Bundle().apply {
            putString("ARG_ADERENTE_ID", id)
            putString("ARG_ARG_EDIT", id)
        }
        navigator()?.navigateToStep(R.id.action_sottoscrizionePersonalizzazioneFragment_to_sottoscrizioneAderentiFormFragment, bundle)
    }

    private fun openTermsPage() {
        context?.let { ctx ->
            val intent = ImpostazioniPrivacyTerminiCondizioniActivity.createIntent(ctx)
            startActivity(intent)
        }
    }

    /**
     * The runtime class's simple name, used both as the listener key in addListener/removeListener
     * and as the popup owner tag.
     */
    private val screenTag get() = this::class.java.simpleName

    /**
     * Null emissions are ignored; a non-null code switches the voucher area to the accepted state.
     */
    private val voucherObserver = Observer<String?> { voucher ->
        voucher?.let { showVoucherApplied(it) }
    }

    /**
     * Refresh events are plain strings; any value other than the two handled ones, or null, does
     * nothing.
     */
    private val refreshObserver = Observer<String?> { what ->
        what?.let {
            when (it) {

                "REFRESH_PRICE" -> {
                    // A missing contract falls back to price 0.0 and an empty channel, so the
                    // price shows as zero and, since "" is not "offline", the voucher info row is
                    // made visible.
                    updatePrice(viewModel.extraCaptiveModel.currentContract?.price ?: 0.0,  viewModel.extraCaptiveModel.currentContract?.channel ?: "")
                }

                "REFRESH_VIEW" -> {
                    refreshUi()
                }
            }
        }
    }

    /**
     * Errors are routed by type in handleError; null is ignored.
     */
    private val errorObserver = Observer<Throwable?> { throwable ->
        throwable?.let { handleError(it) }
    }

    /**
     * The ViewModel's loading flag is forwarded directly as the content-enabled flag of the
     * loading host.
     */
    private val loadingObserver = Observer<Boolean?> { loading ->
        loading?.let { setContentEnabled(it) }
    }


    /**
     * Gestisce gli errori provenienti dal ViewModel.
     * - DescriptionException: evidenzia il campo voucher e mostra un popup.
     * - Per tutti gli altri errori mostra un popup con il messaggio di errore (o server_error).
     */
    private fun handleError(throwable: Throwable) {

        // The order matters only if one type extends the other; the first matching branch wins.
        when (throwable) {
            is DescriptionFailure -> showErrorPopup(throwable.description)
            is DescriptionException -> showServerError(throwable.description)
            else -> showErrorPopup(throwable.message)
        }
    }

    /**
     * Rebuilds the data-binding presenter and the member list from current ViewModel state, then
     * asks the ViewModel to recompute the price.
     */
    private fun refreshUi() {
        binding.personalizzazioneItem = viewModel.createPresenter()
        // A second presenter is built here, separate from the one bound just above.
        updateAderenti(viewModel.createPresenter().createItems())

        viewModel.refreshPrice()
    }

    /**
     * Clears the error look of both fields first, so only the named field stays highlighted; an
     * unrecognised name just resets both.
     */
    private fun highlightInvalidField(i: String) {
        // Reset dello stato per tutti i campi
        binding.sottoscrizioneCodiceVoucherEt.clearError()
        binding.sottoscrizioneTerminiCondizioniChk.buttonTintList = resources.getColorStateList(R.color.black)

        // Imposta il campo errato in rosso in base al nome del campo
        when (i) {
            "Termini e condizioni d'uso" -> binding.sottoscrizioneTerminiCondizioniChk.buttonTintList = resources.getColorStateList(R.color.radio_button_color_error)
            "Codice voucher" -> {
                binding.sottoscrizioneCodiceVoucherEt.setBackgroundResource(R.drawable.background_white_with_red_border)
                binding.sottoscrizioneCodiceVoucherEt.requestFocus()
            }
        }
    }


    /**
     * The as? casts yield null when the host activity lacks the interface, turning the calls that
     * use them into no-ops.
     */
    private fun navigator(): Navigator? = activity as? Navigator
    private fun loadingHost(): LoadingHost? = activity as? LoadingHost
    private fun toolbarHost(): ToolbarHost? = activity as? ToolbarHost



    private fun setContentEnabled(enabled: Boolean) {
        loadingHost()?.setContentEnabled(enabled)
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = SottoscrizionePersonalizzazioneBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Called by the host activity for popup buttons; the primary button of the delete confirmation
     * carries the member id under ARG_TITOLARE from showDeleteConfirmation.
     */
    override fun onAction(type: BaseActivity.ActionType, message: String?, data: Bundle?) {
        when (type) {
            BaseActivity.ActionType.PRIMARY_ACTION -> {
                val idTitolare = data?.get("ARG_TITOLARE") as? String
                if (idTitolare != null) {
                    // Removes the member, then redraws so the list and the remaining-slot count
                    // match the new state.
                    viewModel.removeAderente(idTitolare)
                    refreshUi()
                }
            }

            else -> { }
        }
    }


    override fun initLayout(savedInstanceState: Bundle?) {
        viewModel = ViewModelProviders.of(this).get(PersonalizzazioneViewModel::class.java)
        appComponent.inject(viewModel)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Unregistering here stops popup actions from reaching a fragment that is not in the
     * foreground; the cast assumes the host is a BaseActivity.
     */
    override fun onPause() {
        super.onPause()
        (context as BaseActivity).removeListener(screenTag)
    }

    override fun onResume() {
        super.onResume()
        toolbarHost()?.apply {
            // Toolbar setup is reapplied on every resume because this step shares the host toolbar
            // with the other steps.
            showErrorResource(R.color.appbar_default_green)
            setToolbarTitle(getString(R.string.sottoscrizione_titolo), true)
        }
        (context as BaseActivity).addListener(screenTag, this)

        // Redraw on resume so edits made in the member or holder forms show up when navigating
        // back.
        refreshUi()
    }

    /**
     * Uses binding, so it relies on running after onCreateView; it wires views and adapter first,
     * then subscribes to the ViewModel and loads the model.
     */
    override fun initData(savedInstanceState: Bundle?) {

        binding.run {
            personalizzazioneItem = viewModel.createPresenter()

            // The voucher entry row starts visible and the accepted row hidden; showVoucherApplied
            // later swaps them.
            sottoscrizioneAggiungiVoucherLl.visibility = View.VISIBLE
            sottoscrizioneVoucherAggiuntoLl.visibility = View.GONE


            sottoscrizioneAderentiListaRv.layoutManager = LinearLayoutManager(activity)

            //costruisco la lista di aderenti
            val aderentiAdapter = AderentiAdapter(viewModel.createPresenter().createItems(),

                onDeleteListener = { aderente ->
                    showDeleteConfirmation(
                        aderente.id,
                        aderente.nomeCognome
                    )
                },
                onEditListener = { aderente ->
                    openAderenteForm(aderente.id)
                }
            )
            sottoscrizioneAderentiListaRv.adapter = aderentiAdapter


            sottoscrizioneAggiungiVoucherBtn.setOnClickListener(this@SottoscrizionePersonalizzazioneFragment)
            sottoscrizioneAderentiListaAggiungiAderenteLl.setOnClickListener(this@SottoscrizionePersonalizzazioneFragment)
            sottoscrizioneDatiTitolareModificaIv.setOnClickListener(this@SottoscrizionePersonalizzazioneFragment)
            sottoscrizioneTerminiCondizioniChk.setOnClickListener(this@SottoscrizionePersonalizzazioneFragment)


            // The link text is the same literal that highlightInvalidField matches, so the
            // clickable label and the highlighted checkbox refer to the same field.
            sottoscrizioneTerminiCondizioniTv.setClickableLink(
                getString(R.string.impostazioni_riepilogo_termini_condizioni),
                "Termini e condizioni d'uso",
                { openTermsPage() },
                linkColor = R.color.green_intesa_sanpaolo,
                underline = true
            )


            //attacco il click listener al bottone di pagamento
            sottoscrizionePagamentoBtnFl.setOnClickListener {
                if (sottoscrizioneTerminiCondizioniChk.isChecked) {

                    // Exact comparison: a total of exactly 0.0 skips payment and goes straight to
                    // the summary; any other value, e.g. 9.90, goes to the payment step.
                    if (viewModel.price == 0.0) {
                        navigator()?.navigateToStep(R.id.action_sottoscrizionePersonalizzazioneFragment_to_sottoscrizioneRiepilogoFragment, null, true)
                    } else {
                        navigator()?.navigateToStep(R.id.action_sottoscrizionePersonalizzazioneFragment_to_sottoscrizionePagamentoFragment, null, true)
                    }
                } else {
                    // Unchecked terms block navigation and highlight the checkbox through the
                    // terms popup.
                    showTermsRequired("Termini e condizioni d'uso")
                }
            }

        }


        viewModel.apply {
            voucherLiveData.observe(this@SottoscrizionePersonalizzazioneFragment, voucherObserver)
            refreshEvents.observe(this@SottoscrizionePersonalizzazioneFragment, refreshObserver)
            errorLiveData.observe(this@SottoscrizionePersonalizzazioneFragment, errorObserver)
            loading.observe(this@SottoscrizionePersonalizzazioneFragment, loadingObserver)

        }

        // Loads the contract model after the observers are attached, so events it posts reach this
        // fragment; refreshUi then draws the initial state.
        viewModel.initCaptiveModel()
        refreshUi()
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.sottoscrizione_aderenti_lista_aggiungi_aderente_ll -> {
                // The counter is bumped before navigating, so with 2 members the form opens as
                // member number 3.
                viewModel.aderentiCount++

                val bundle = Bundle()
                bundle.putInt("NUMERO_ADERENTE", viewModel.aderentiCount)
                navigator()?.navigateToStep(R.id.action_sottoscrizionePersonalizzazioneFragment_to_sottoscrizioneAderentiFormFragment, bundle)
            }
            R.id.sottoscrizione_aggiungi_voucher_btn -> {
                val voucherCode = binding.sottoscrizioneCodiceVoucherEt.text.toString().trim()
                // Blank or whitespace-only input never reaches the ViewModel; it only shows the
                // invalid-voucher popup.
                if (voucherCode.isNotEmpty()) {
                    viewModel.applyVoucher(voucherCode)
                } else {
                    // Voucher vuoto: mostro un popup di errore
                    val popupConfig = popups.errorPopup(R.string.error, null, getString(R.string.sottoscrizione_personalizzazione_voucher_non_valido), R.string.ok, null)
                    (activity as? BaseActivity)?.showPopUpMessageDialog(
                        popupConfig,
                        screenTag,
                        "SERVER_ERROR_POPUP_IDENTIFIER"
                    )
                }
            }
            R.id.sottoscrizione_dati_titolare_modifica_iv -> {
                navigator()?.navigateToStep(R.id.action_sottoscrizionePersonalizzazioneFragment_to_sottoscrizioneDatiTitolareActivity)
            }

            R.id.sottoscrizione_termini_condizioni_chk -> {
                viewModel.setVoucherApplied(binding.sottoscrizioneTerminiCondizioniChk.isChecked)
            }
        }
    }

    //Popup di errore server
    private fun showServerError(message: String) {
        // The voucher field is reset and then marked in error, and focused, before the popup
        // appears.
        binding.sottoscrizioneCodiceVoucherEt.run {
            clearError()
            showError()
            requestFocus()
        }

        val popupConfig = popups.errorPopup(R.string.error, null, message, R.string.ok, null)
        (activity as? BaseActivity)?.showPopUpMessageDialog(
            popupConfig,
            screenTag,
            "SERVER_ERROR_POPUP_IDENTIFIER"
        )
    }

    //Popup di termini e condizioni obbligatori
    private fun showTermsRequired(field: String) {
        // Highlights the checkbox and shows a caution popup under its own identifier, separate
        // from the error popups.
        val tcRequired = getString(R.string.sottoscrizione_accettazione_termini_obbligatorio)
        highlightInvalidField(field)

        val popupConfig = popups.errorPopup(R.string.all_caution, null, tcRequired, R.string.ok, null)

        (context as BaseActivity).showPopUpMessageDialog(
            popupConfig, screenTag, "CONFERMA_CHECK_POPUP_IDENTIFIER"
        )
    }

    //Generico popup di errore
    private fun showErrorPopup(message: String?) {
        // A throwable with no message falls back to the generic server-error text.
        val finalMessage = message ?: getString(R.string.error_server_error_description)
        val popupConfig = popups.errorPopup(R.string.error, null, finalMessage, R.string.ok, null)
        (activity as? BaseActivity)?.showPopUpMessageDialog(
            popupConfig,
            screenTag,
            "SERVER_ERROR_POPUP_IDENTIFIER"
        )
    }


    //Aggiorna la lista degli aderenti e lo stato del pulsante di aggiunta
    private fun updateAderenti(aderentiList: List<AderenteViewHolder.AderenteItem>) {
        (binding.sottoscrizioneAderentiListaRv.adapter as? AderentiAdapter)?.run {
            // The list is swapped and fully redrawn; if the adapter is not an AderentiAdapter, for
            // instance before initData sets it, only the labels below are updated.
            setAderenti(aderentiList)
            notifyDataSetChanged()
        }
        binding.sottoscrizioneAderentiListaNumAderentiRimanentiTv.apply {
            // maxAderenti is shown as the number of remaining slots.
            text = getString(R.string.impostazioni_aderenti_numero_rimanenti, viewModel.maxAderenti)
        }


        binding.sottoscrizioneAderentiListaAggiungiAderenteLl.apply {
            // The add row, its text and its icon are enabled together only while slots remain; at
            // 0 all three are disabled.
            isEnabled = viewModel.maxAderenti > 0
        }
        binding.sottoscrizioneAderentiTextViewAdd.apply {
            isEnabled = viewModel.maxAderenti > 0
        }
        binding.sottoscrizioneAderentiImageViewAdd.apply {
            isEnabled = viewModel.maxAderenti > 0
        }
    }

    /**
     * Writes the formatted amount to both price views and tells the activity whether the flow has
     * a paid step, e.g. 0.0 gives false.
     */
    fun updatePrice(amount: Double, channel: String) {
        binding.sottoscrizioneRiepilogoAbbonamentoCosto.text = PriceFormatter.formatPrice(amount)
        binding.sottoscrizioneRiepilogoAbbonamentoCostoHeader.text = PriceFormatter.formatPrice(amount)

        (activity as SottoscrizioneActivity).updateStepNames(amount != 0.0)

        // Shows the voucher info row for any channel except "offline"; it is never hidden again
        // here.
        if (channel != "offline") {
            binding.sottoscrizioneVoucherAggiuntoInfoLl.visibility = View.VISIBLE
        }
    }

    /**
     * Hides the entry row, shows the acceptance text with the code in bold, then redraws so the
     * price reflects the voucher.
     */
    private fun showVoucherApplied(voucher: String) {
        binding.sottoscrizioneAggiungiVoucherLl.visibility = View.GONE
        val voucherAccept = getString(R.string.sottoscrizione_personalizzazione_voucher_accettato, voucher)
        binding.sottoscrizioneVoucherAccettatoTv.setTextWithBoldPart(
            voucherAccept,
            voucher,
            color = R.color.black
        )
        binding.sottoscrizioneVoucherAggiuntoLl.visibility = View.VISIBLE
        refreshUi()
    }

    private fun showDeleteConfirmation(titolare: String, nome: String) {
        // Confirmation dialog with confirm/cancel buttons whose description includes the member's
        // name.
        val popupConfig = PopupConfig(R.string.sottoscrizione_aderenti_conferma_eliminazione_title, null, R.drawable.logogreenpharma, R.string.conferma, R.string.annulla, false, null, getString(R.string.sottoscrizione_aderenti_conferma_eliminazione_description, nome), null, null, null, null, null)

        // Creo il bundle con il titolare da rimuovere
        val bundle = Bundle().apply {
            // The id travels with the dialog and comes back as data in onAction when the user
            // confirms.
            putString("ARG_TITOLARE", titolare)
        }

        // Mostro il dialog di conferma
        (activity as? BaseActivity)?.showPopUpMessageDialog(
            popupConfig,
            screenTag, // Usato per identificare il dialogo
            "ELIMINA_ADERENTE_CONFERMA_POPUP_IDENTIFIER",
            bundle
        )
    }
}
