/*
 * Runs the payment step of a subscription flow: it lists the user's saved cards, collects the
 * invoice and billing-address choices, validates the address and hands the result to
 * CreditCardViewModel. initLayout must run before initData, because initData reads the lateinit
 * viewModel. initData wires the views, calls prepareSave and then observes the view model's
 * LiveData. Those observers refresh the card list, launch the card-registration activity, move to
 * the summary step, show error popups and forward the loading flag. Popup button presses come back
 * through onAction, and the fragment receives them only while it is registered with the host
 * activity under its tag between onResume and onPause.
 */
package it.melvaro.moonshotdev.ui.sottoscrizione.pagamento

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import it.melvaro.LoadingHost
import it.melvaro.moonshotdev.components.ui.base.BaseActivity
import it.melvaro.moonshotdev.components.ui.base.BaseActivity.ActionType
import it.melvaro.moonshotdev.components.ui.base.BaseFragment
import it.melvaro.moonshotdev.components.ui.dialog.PopupConfig
import it.melvaro.moonshotdev.components.ui.registrazioneactivity.RegistrazioneCartaActivity
import it.melvaro.moonshotdev.utils.validation.AddressValidator
import it.melvaro.moonshotdev.databinding.PaymentSubscriptionBinding
import it.melvaro.moonshotdev.errors.serialization.GenericFailure
import it.melvaro.moonshotdev.errors.serialization.ReasonlessFailure
import it.melvaro.moonshotdev.extensions.PriceFormatter
import it.melvaro.moonshotdev.interfaces.Navigator
import it.melvaro.moonshotdev.ui.drawer.DrawerActivity
import it.melvaro.moonshotdev.ui.drawer.DrawerView.DrawerMenuItem
import it.melvaro.moonshotdev.ui.impostazioni.metodidipagamento.nonbanca.CardAdapter
import it.melvaro.moonshotdev.ui.impostazioni.metodidipagamento.nonbanca.CardViewHolder.CardLayout
import it.melvaro.moonshotprod.R
import melvaro.it.uilibrary.spinners.ProvinceVh

/** PopupConfig's Java companion, typed: Kotlin resolves the bare name to the nested class. */
private val popups: PopupConfig.Companion = PopupConfig.Companion

/**
 * Acts as the popup action listener for the host BaseActivity and as the single click handler for
 * the add-card row, the address radio buttons and the save button.
 */
class SottoscrizionePagamentoFragment : BaseFragment(),
        BaseActivity.ActionListener,
        View.OnClickListener {

    /**
     * Key used both to register this fragment as the action listener and to tag every popup it
     * shows, so button presses on those popups are routed back to onAction.
     */
    private val tag: String = SottoscrizionePagamentoFragment::class.java.simpleName
    private var _binding: PaymentSubscriptionBinding? = null
    /**
     * Non-null view only between onCreateView and onDestroyView; reading it outside that window
     * throws, because _binding is null there.
     */
    private val binding get() = _binding!!
    private lateinit var viewModel: CreditCardViewModel
    private lateinit var backgroundSpinner: Drawable

    /**
     * Looked up on every access; it is null when the list has no adapter or one of another type,
     * and refreshCards then skips the list update.
     */
    private val cardsAdapter: CardAdapter? get() = binding.impostazioniMetodiDiPagamentoCarteRv.adapter as? CardAdapter
    /**
     * Each host is resolved from the current activity on every call, so when the activity is
     * missing or does not implement the interface, the call is silently skipped by the safe call.
     */
    private val dialogHost: BaseActivity? get() = activity as? BaseActivity
    private val navigationHost: Navigator? get() = activity as? Navigator
    private val loadingHost: LoadingHost? get() = activity as? LoadingHost

    /**
     * Each observer ignores null emissions, and each is kept as a field so the same instance is
     * passed to observe.
     */
    private val cardsObserver = Observer<List<CardLayout>?> { it?.let { refreshCards(it) } }
    /**
     * A non-null hosted page URL starts card registration with a fixed callback endpoint and menu
     * origin.
     */
    private val cardSavedObserver = Observer<String?> { it?.let { startCardRegistration(it, "esito-aggiunta-carta", "impostazioni") } }
    /**
     * Only the exact value "GO_TO_SOTTOSCRIZIONE" navigates; any other emitted value is ignored.
     */
    private val navigationObserver = Observer<String?> { if (it == "GO_TO_SOTTOSCRIZIONE") navigateToRiepilogo() }
    private val errorObserver = Observer<Throwable?> { it?.let { showError(it) } }
    private val loadingObserver = Observer<Boolean?> { it?.let { setLoading(it) } }

    /**
     * Replaces the adapter's rows and redraws the whole list, then recomputes the empty state from
     * viewModel.buildWalletItems rather than from the items passed in.
     */
    private fun refreshCards(items: List<CardLayout>) {
        cardsAdapter?.apply {
            setLayouts(items)
            notifyDataSetChanged()
        }
        updateEmptyStateVisibility()
    }

    /**
     * Passes the flag to the host's setContentEnabled exactly as received, with no inversion.
     */
    private fun setLoading(loading: Boolean) {
        loadingHost?.setContentEnabled(loading)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = PaymentSubscriptionBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Dispatches on the identifier given when the popup was shown; identifiers not listed here,
     * such as "MISSING_FIELD_ERROR_POPUP_IDENTIFIER", get no reaction.
     */
    override fun onAction(type: ActionType, identifier: String?, bundle: Bundle?) {
        when (identifier) {
            "CONTRACT_PENDING_IDENTIFIER" -> {
                // The primary button replays a tap on save, so the whole onClick validation and
                // save path runs again; the secondary button leaves for the home screen and
                // finishes this activity.
                if (type == ActionType.PRIMARY_ACTION) binding.impostazioniMetodiDiPagamentoSalvaBtn.performClick()
                else if (type == ActionType.SECONDARY_ACTION) {
                    activity?.let {
                        startActivity(DrawerActivity.createIntent(it, DrawerMenuItem.HOME))
                        it.finish()
                    }
                }
            }

            "SHOW_ELIMINA_CARTA_CONFIRMATION_POPUP_IDENTIFIER" -> {
                if (type == ActionType.PRIMARY_ACTION) {
                    // The card id comes from the bundle built in showDeleteCardPopup; if it is
                    // absent or not a String, no card is removed.
                    val cardId = bundle?.get("ARG_CARTA_ID") as? String
                    cardId?.let { viewModel.removeCard(it) }
                }
            }

            "CONTRACT_PENDING_AND_CLOSE_IDENTIFIER",
            "CONTRACT_ERROR_AND_CLOSE_IDENTIFIER" -> {
                // For both closing identifiers only the primary button acts, opening the home
                // screen and finishing the current activity.
                if (type == ActionType.PRIMARY_ACTION) {
                    activity?.let {
                        startActivity(DrawerActivity.createIntent(it, DrawerMenuItem.HOME))
                        it.finish()
                    }
                }
            }
        }
    }

    override fun initLayout(savedInstanceState: Bundle?) {
        appComponent.inject(this)
        // The view model is scoped to this fragment, so a recreated fragment gets the same
        // instance, and the inject call below runs on it again.
        viewModel = ViewModelProviders.of(this).get(CreditCardViewModel::class.java)
        appComponent.inject(viewModel)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps no view references after the view is destroyed; any later
        // binding access throws.
        _binding = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // Unregistering here means popup actions reach this fragment only while it is resumed.
        dialogHost?.removeListener(tag)
    }

    override fun onResume() {
        super.onResume()
        dialogHost?.addListener(tag, this)
        // Refreshes both price labels on each resume from viewModel.getAmount.
        showTotalCost("")
    }

    /**
     * With at least one wallet item the add-card row is hidden, so a card can be added from here
     * only when the wallet is empty; for example, 0 items gives VISIBLE and 2 items gives GONE.
     */
    private fun updateEmptyStateVisibility() {
        // Check if we have cards or not
        if (viewModel.buildWalletItems().count() > 0) {
            // Hide the add-card row
            binding.impostazioniMetodiDiPagamentoAggiungiCartaLl.visibility = View.GONE
        } else {
            // Show the add-card row
            binding.impostazioniMetodiDiPagamentoAggiungiCartaLl.visibility = View.VISIBLE
        }
    }

    private fun showTotalCost(cost: String) {
        // The header and the summary show the same formatted amount.
        binding.sottoscrizioneRiepilogoAbbonamentoCosto.text = PriceFormatter.formatPrice(viewModel.getAmount())
        binding.sottoscrizioneRiepilogoAbbonamentoCostoHeader.text = PriceFormatter.formatPrice(viewModel.getAmount())
    }

    /**
     * First resets every address field, the holder field and the spinner background to their
     * default state, so at most one field is marked at a time. It then marks and focuses the field
     * whose name matches exactly one of the strings passed by onClick; any other name only clears.
     */
    private fun highlightInvalidField(fieldName: String) {
        binding.impostazioniModificaDatiFatturazioneViaEt.clearError()
        binding.impostazioniModificaDatiFatturazioneComuneEt.clearError()
        binding.impostazioniModificaDatiFatturazioneProvinciaSp.background = backgroundSpinner
        binding.impostazioniModificaDatiFatturazioneCapEt.clearError()
        binding.impostazioniModificaDatiFatturazioneCivicoEt.clearError()
        binding.holderField.clearError()

        when (fieldName) {
            "Indirizzo" -> {
                binding.impostazioniModificaDatiFatturazioneViaEt.showError()
                binding.impostazioniModificaDatiFatturazioneViaEt.requestFocus()
            }
            "Numero civico" -> {
                binding.impostazioniModificaDatiFatturazioneCivicoEt.showError()
                binding.impostazioniModificaDatiFatturazioneCivicoEt.requestFocus()
            }
            "Città" -> {
                binding.impostazioniModificaDatiFatturazioneComuneEt.showError()
                binding.impostazioniModificaDatiFatturazioneComuneEt.requestFocus()
            }
            "Provincia" -> {
                // The spinner has no error state of its own, so it gets a red-border drawable; the
                // default comes back on the next reset or when a province is picked.
                val invalidSpinnerBackground = R.drawable.background_white_with_red_border
                binding.impostazioniModificaDatiFatturazioneProvinciaSp.setBackgroundResource(invalidSpinnerBackground)
                binding.impostazioniModificaDatiFatturazioneProvinciaSp.requestFocus(invalidSpinnerBackground)
            }
            "CAP" -> {
                binding.impostazioniModificaDatiFatturazioneCapEt.showError()
                binding.impostazioniModificaDatiFatturazioneCapEt.requestFocus()
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Setup cards recycler views
        binding.impostazioniMetodiDiPagamentoCarteRv.layoutManager = LinearLayoutManager(this.activity)
        // The adapter receives a mutable copy of the current wallet items; its first callback asks
        // to confirm deleting the card, and its second selects it in the view model.
        val items = viewModel.buildWalletItems().toMutableList()
        val adapter = CardAdapter(items,
                { showDeleteCardPopup(it.layoutId, it.cardNumber) },
                { viewModel.selectCard(it.layoutId) })
        binding.impostazioniMetodiDiPagamentoCarteRv.adapter = adapter

        // Init layout
        val details = viewModel.createBillingDetails()
        // Hands the billing details to the layout's data-binding variable, which fills the bound
        // fields.
        binding.item = details

        // Provinces
        binding.impostazioniModificaDatiFatturazioneProvinciaSp.adapter = viewModel.buildProvinceSpinner()
        binding.impostazioniModificaDatiFatturazioneProvinciaSp.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Picking any province restores the default background and clears a red border set
                // by highlightInvalidField.
                adapterView?.background = backgroundSpinner
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) { }
        }
        // The default spinner background is captured here, before any highlighting, because
        // highlightInvalidField and the selection listener both need this lateinit value.
        backgroundSpinner = binding.impostazioniModificaDatiFatturazioneProvinciaSp.background

        // Disable nested scrolling on the cards list
        binding.impostazioniMetodiDiPagamentoCarteRv.isNestedScrollingEnabled = false

        binding.impostazioniMetodiDiPagamentoAggiungiCartaLl.setOnClickListener(this)
        // The radio pairs start from the stored details, and the address block is hidden when the
        // corresponding-address "yes" button is checked, matching what onClick does later.
        binding.impostazioniFatturazioneRicevoLaFatturaSiRb.isChecked = details.isAccepted()
        binding.impostazioniFatturazioneRicevoLaFatturaNoRb.isChecked = !details.isAccepted()
        binding.impostazioniFatturazioneIndirizzoFatturaCorrispondenteSiRb.isChecked = details.isSubscribed()
        binding.impostazioniFatturazioneIndirizzoFatturaCorrispondenteNoRb.isChecked = !details.isSubscribed()
        binding.indirizzoFatturazioneCl.visibility = if (binding.impostazioniFatturazioneIndirizzoFatturaCorrispondenteSiRb.isChecked) View.GONE else View.VISIBLE
        binding.impostazioniFatturazioneIndirizzoFatturaCorrispondenteSiRb.setOnClickListener(this)
        binding.impostazioniFatturazioneIndirizzoFatturaCorrispondenteNoRb.setOnClickListener(this)
        binding.impostazioniMetodiDiPagamentoSalvaBtn.setOnClickListener(this)

        updateEmptyStateVisibility()

        // Observe view model data
        viewModel.prepareSave()
        viewModel.wallets.observe(this, cardsObserver)
        viewModel.hostedPageUrl.observe(this, cardSavedObserver)
        viewModel.navigation.observe(this, navigationObserver)
        viewModel.error.observe(this, errorObserver)
        viewModel.loading.observe(this, loadingObserver)
    }

    override fun onClick(view: View?) {
        // A null view is ignored; otherwise the handler dispatches on the view id.
        if (view == null) return

        when (view.id) {

            R.id.impostazioni_metodi_di_pagamento_aggiungi_carta_ll -> {
                viewModel.addCreditCard()
            }

            // The two address radio buttons only show or hide the address block; the values are
            // read when save is pressed.
            R.id.impostazioni_fatturazione_indirizzo_fattura_corrispondente_si_rb -> binding.indirizzoFatturazioneCl.visibility = View.GONE

            R.id.impostazioni_fatturazione_indirizzo_fattura_corrispondente_no_rb -> binding.indirizzoFatturazioneCl.visibility = View.VISIBLE

            R.id.impostazioni_metodi_di_pagamento_salva_btn -> {
                // Invoice choice and corresponding-address choice
                val billingRadioId = binding.impostazioniFatturazioneRicevoLaFatturaRg.checkedRadioButtonId
                // The invoice flag is true only when the invoice "yes" button is the checked one;
                // with nothing checked, the id is -1 and the flag is false.
                val paymentRadioId = binding.impostazioniFatturazioneIndirizzoFatturaCorrispondenteRg.checkedRadioButtonId

                // Corresponding billing address?
                if (paymentRadioId == binding.impostazioniFatturazioneIndirizzoFatturaCorrispondenteSiRb.id) {
                    // No address fields to read
                    viewModel.proceedToSubscription(billingRadioId == binding.impostazioniFatturazioneRicevoLaFatturaSiRb.id)

                    // Nothing else to do
                    return
                }

                // Grab billing address details
                val street = binding.impostazioniModificaDatiFatturazioneViaEt.text.toString().trim()
                // Every field is trimmed, so input made only of spaces counts as missing.
                val streetNumber = binding.impostazioniModificaDatiFatturazioneCivicoEt.text.toString().trim()
                val postalCode = binding.impostazioniModificaDatiFatturazioneCapEt.text.toString().trim()
                val city = binding.impostazioniModificaDatiFatturazioneComuneEt.text.toString().trim()
                // The cast requires the spinner's selected item to be a ProvinceVh.Layout.
                val province = (binding.impostazioniModificaDatiFatturazioneProvinciaSp.selectedItem as ProvinceVh.Layout).value

                // Validate the fields
                val validator = AddressValidator

                // Fields are checked in a fixed order (street, number, city, province, postal
                // code), each first for blank and then against its pattern from the session store,
                // and the first failure stops the check. For example, street "Via Roma" with an
                // empty number shows the missing "Numero civico" popup and focuses that field.
                if (street.isNullOrBlank()) {
                    showMissingFieldError("Indirizzo")
                } else if (!validator.isValid(street, viewModel.configuration.sessionStore.addressPattern)) {
                    showInvalidFieldError("Indirizzo")
                } else if (streetNumber.isNullOrBlank()) {
                    showMissingFieldError("Numero civico")
                } else if (!validator.isValid(streetNumber, viewModel.configuration.sessionStore.houseNumberPattern)) {
                    showInvalidFieldError("Numero civico")
                } else if (city.isNullOrBlank()) {
                    showMissingFieldError("Città")
                } else if (!validator.isValid(city, viewModel.configuration.sessionStore.addressPattern)) {
                    showInvalidFieldError("Città")
                } else if (province.isNullOrBlank()) {
                    showMissingFieldError("Provincia")
                } else if (!validator.isValid(province, viewModel.configuration.sessionStore.addressPattern)) {
                    showInvalidFieldError("Provincia")
                } else if (postalCode.isNullOrBlank()) {
                    showMissingFieldError("CAP")
                } else if (!validator.isValid(postalCode, viewModel.configuration.sessionStore.postalCodePattern)) {
                    showInvalidFieldError("CAP")
                } else {
                    // Proceed
                    viewModel.saveAddress(
                        billingRadioId == binding.impostazioniFatturazioneRicevoLaFatturaSiRb.id,
                        street,
                        streetNumber,
                        postalCode,
                        city,
                        province
                    )
                }
            }
        }
    }

    /**
     * Only request code 1394, the one used by startCardRegistration, is handled here; other result
     * codes fall through without a popup.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Card registration request code
        if (requestCode != 1394) return

        when (resultCode) {
            Activity.RESULT_OK -> {
                // A missing extra becomes an empty string, so saveCard always receives four
                // non-null values.
                val numero = data?.getStringExtra("numero") ?: ""
                val circuito = data?.getStringExtra("circuito") ?: ""
                val scadenza = data?.getStringExtra("scadenza") ?: ""
                val walletId = data?.getStringExtra("walletId") ?: ""

                viewModel.saveCard(numero, circuito, scadenza, walletId)
                showCardAddedPopup()
            }
            Activity.RESULT_CANCELED -> showCardCancelledPopup()
            // Card registration failed
            1213 -> {
                val desc = data?.getStringExtra("desc") ?: ""
                showCardRegistrationFailedPopup(desc)
            }
        }
    }

    /**
     * The card id travels in the popup bundle and is read back in onAction when the user confirms.
     */
    private fun showDeleteCardPopup(cardId: String, cardNumber: String) {
        val popup = popups.errorPopup(R.string.impostazioni_metodi_di_pagamento_elimina_carta_popup_title, null, getString(R.string.impostazioni_metodi_di_pagamento_elimina_carta_popup_description, cardNumber), R.string.ok, R.string.annulla)
        val bundle = Bundle()
        bundle.putString("ARG_CARTA_ID", cardId)
        dialogHost?.showPopUpMessageDialog(popup, tag, "SHOW_ELIMINA_CARTA_CONFIRMATION_POPUP_IDENTIFIER", bundle)
    }

    /**
     * Shares its flow with showInvalidFieldError but uses the missing-field message and its own
     * identifier, which onAction does not handle.
     */
    private fun showMissingFieldError(fieldName: String) {
        val message = getString(R.string.impostazioni_modifica_dati_titolare_missing_field_error, fieldName)
        highlightInvalidField(fieldName)
        val popup = popups.errorPopup(R.string.all_caution, null, message, R.string.ok, null)
        dialogHost?.showPopUpMessageDialog(popup, tag, "MISSING_FIELD_ERROR_POPUP_IDENTIFIER")
    }

    private fun showContractErrorPopup() {
        dialogHost?.showPopUpMessageDialog(
                popups.serverErrorPopup(),
                tag,
                ""
        )
    }

    private fun showCardAddedPopup() {
        val popup = PopupConfig(R.string.impostazioni_esito_modifica_carta_carta_aggiunta_title, R.string.impostazioni_esito_modifica_carta_carta_aggiunta, R.drawable.icn_info_grey, R.string.ok, null, false, null, null, null, null, null, null, null)
        dialogHost?.showPopUpMessageDialog(popup, tag, "")
    }

    private fun showCardCancelledPopup() {
        val popup = PopupConfig(R.string.impostazioni_metodi_di_pagamento_registra_carta_interrotto_title, R.string.impostazioni_metodi_di_pagamento_registra_carta_interrotto_description, R.drawable.icn_info_grey, R.string.ok, null, false, null, null, null, null, null, null, null)
        dialogHost?.showPopUpMessageDialog(popup, tag, "")
    }

    private fun showCardRegistrationFailedPopup(error: String?) {
        val popup = PopupConfig(R.string.impostazioni_metodi_di_pagamento_impossibile_registrare_carta_title, null, R.drawable.icn_info_grey, R.string.close, null, false, null, error, null, null, null, null, null)
        dialogHost?.showPopUpMessageDialog(popup, tag, "")
    }

    private fun showServerErrorPopup(errorDescription: String?) {
        // Falls back to the generic server-error text when the failure carries no message.
        val message = errorDescription ?: getString(R.string.error_server_error_description)
        val popup = popups.errorPopup(R.string.error, null, message, R.string.ok, null)
        dialogHost?.showPopUpMessageDialog(popup, tag, "SERVER_ERROR_POPUP_IDENTIFIER")
    }


    private fun showInvalidFieldError(fieldName: String) {
        val message = getString(R.string.impostazioni_dati_aderente_name_error, fieldName)
        highlightInvalidField(fieldName)
        val popup = popups.errorPopup(R.string.all_caution, null, message, R.string.ok, null)
        dialogHost?.showPopUpMessageDialog(popup, tag, "STRING_FIELD_ERROR_POPUP_IDENTIFIER")
    }

    /**
     * Uses request code 1394, which onActivityResult matches; when the fragment has no activity,
     * nothing is launched.
     */
    private fun startCardRegistration(hostedPageUrl: String, callbackEndpoint: String, menuOrigin: String) {
        activity?.let { fragActivity ->
            val intent = RegistrazioneCartaActivity.launcher.createIntent(fragActivity, hostedPageUrl, callbackEndpoint, menuOrigin)
            startActivityForResult(intent, 1394)
        }
    }

    /**
     * The failure types are checked in order and the first match wins; any other throwable shows
     * its own message.
     */
    private fun showError(error: Throwable) {
        when (error) {
            is ReasonlessFailure -> showContractErrorPopup()
            is GenericFailure -> showCardMissingPopup()
            else -> showServerErrorPopup(error.message)
        }
    }

    private fun showCardMissingPopup() {
        val popup = PopupConfig(R.string.impostazioni_metodi_di_pagamento_registra_carta_interrotto_title, R.string.sottoscrizione_pagamento_carta_mancante, R.drawable.icn_info_grey, R.string.ok, null, false, null, null, null, null, null, null, null)
        dialogHost?.showPopUpMessageDialog(popup, tag, "")
    }

    private fun navigateToRiepilogo() {
        // Moves to the summary step through the host Navigator, with no arguments.
        navigationHost?.navigateToStep(R.id.action_sottoscrizionePagamentoFragment_to_sottoscrizioneRiepilogoFragment, null, true)
    }
}
