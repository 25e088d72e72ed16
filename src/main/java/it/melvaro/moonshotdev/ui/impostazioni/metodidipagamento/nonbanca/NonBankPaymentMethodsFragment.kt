/*
 * Shows the user's saved payment cards in a list above a billing form, with
 * PaymentMethodsViewModel doing the loading and saving and calling back into the fragment's show*,
 * highlight and update methods. initLayout creates, attaches and injects the view model and starts
 * the card load. initData then builds the adapter, binds the billing data source and wires the
 * radio buttons and the save button. Every popup goes through the host BaseActivity tagged with
 * this fragment and an identifier string, and onAction switches on those same identifiers when the
 * user answers, but only while the listener is registered between onResume and onPause. Card
 * registration runs in a separate activity started for a result, and that result is passed on to
 * the view model.
 */
package it.melvaro.moonshotdev.ui.impostazioni.metodidipagamento.nonbanca

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import it.melvaro.LoadingHost
import it.melvaro.moonshotdev.components.ui.base.BaseActivity
import it.melvaro.moonshotdev.components.ui.base.BaseFragment
import it.melvaro.moonshotdev.components.ui.dialog.PopupConfig
import it.melvaro.moonshotdev.databinding.MetodiPagamentoNonBancaBinding2
import it.melvaro.moonshotdev.ui.drawer.DrawerActivity
import it.melvaro.moonshotdev.ui.drawer.DrawerView
import it.melvaro.moonshotdev.components.ui.registrazioneactivity.RegistrazioneCartaActivity
import it.melvaro.moonshotprod.R

/** PopupConfig's Java companion, typed: Kotlin resolves the bare name to the nested class. */
private val popups: PopupConfig.Companion = PopupConfig.Companion

class NonBankPaymentMethodsFragment : BaseFragment(),
    BaseActivity.ActionListener {

    /**
     * Assigned in initLayout; any onAction or activity result that touches it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: PaymentMethodsViewModel
    /**
     * Holds the binding only between onCreateView and onDestroyView; reading binding outside that
     * window throws a NullPointerException.
     */
    private var _binding: MetodiPagamentoNonBancaBinding2? = null

    private val binding
        get() = _binding!!

    /**
     * Null until initData sets an adapter, which makes updateCardLayouts a no-op before then.
     */
    private val cardAdapter
        get() = binding.methodsRecyclerView.adapter as? CardAdapter

    /**
     * Both host accessors use safe casts, so every call through them is skipped when the fragment
     * is detached or the host lacks that type.
     */
    private val hostFragment
    get() = activity as? BaseActivity

    private val hostActivity
        get() = activity as? LoadingHost


    private val tag = this::class.java.simpleName


    /**
     * The popup identifier s picks the branch, and the button type decides what to do; identifiers
     * with no branch, including the empty string used by the plain notice popups, do nothing here.
     */
    override fun onAction(type: BaseActivity.ActionType, s: String?, bundle: Bundle?) {
        when (s) {
            "CONTRACT_PENDING_AND_CLOSE_IDENTIFIER",
            "CONTRACT_ERROR_AND_CLOSE_IDENTIFIER" -> {
                if (type == BaseActivity.ActionType.PRIMARY_ACTION) {
                    activity?.let {
                        startActivity(DrawerActivity.createIntent(it, DrawerView.DrawerMenuItem.HOME))
                        it.finish()
                    }
                }
            }

            "CONTRACT_PENDING_IDENTIFIER" -> {
                if (type == BaseActivity.ActionType.PRIMARY_ACTION) {
                    // Re-runs the save button's listener, which resubmits the billing form with
                    // whatever the fields hold now.
                    binding.saveButton.performClick()

                } else if (type == BaseActivity.ActionType.SECONDARY_ACTION) {
                    activity?.let {
                        startActivity(DrawerActivity.createIntent(it, DrawerView.DrawerMenuItem.HOME))
                        it.finish()
                    }
                }
            }

            SHOW_ELIMINA_CARTA_CONFIRMATION_POPUP_IDENTIFIER -> {
                if (type == BaseActivity.ActionType.PRIMARY_ACTION) {
                    (bundle?.get(ARG_CARTA_ID) as? String)?.let {
                        viewModel.deleteCard(it)
                    }
                }
            }
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = DataBindingUtil.inflate(inflater, R.layout.impostazioni_metodi_di_pagamento_non_banca_fragment, container, false)
        return binding.root
    }

    override fun initLayout(bundle: Bundle?) {
        // The provider scopes the view model to this fragment, so the same instance can survive a
        // configuration change and attachView points it at the current fragment.
        viewModel = ViewModelProviders.of(this)[PaymentMethodsViewModel::class.java]
        viewModel.attachView(this)
        // Injection runs before loadCards so the load works on a fully injected view model.
        appComponent.inject(viewModel)

        viewModel.loadCards()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view model is detached before the binding is cleared, so it stops calling show*
        // methods that would read a null binding.
        viewModel.attachView(null)
        _binding = null
    }


    /**
     * The listener is keyed by this fragment's class name. Removing it here and adding it back in
     * onResume keeps exactly one registration with the host, and duplicates would run each action twice.
     */
    override fun onPause() {
        super.onPause()
        hostFragment?.removeListener(tag)
    }

    override fun onResume() {
        super.onResume()
        hostFragment?.addListener(tag, this)
    }

    override fun initData(bundle: Bundle?) {
        val recyclerView = binding.methodsRecyclerView
        recyclerView.layoutManager = LinearLayoutManager(activity)
        val layouts = viewModel.paymentMethodItems
        // The adapter gets a toList copy of the items; later changes reach it only through
        // updateCardLayouts. Both callbacks pass just the tapped item's layoutId.
        recyclerView.adapter = CardAdapter(
                layouts.toList(),
                { viewModel.confirmDeleteCard(it.layoutId) },
                { viewModel.selectCard(it.layoutId) }
        )

        val billingDataSource = viewModel.createBillingDataSource()
        binding.setViewModel(billingDataSource)

        recyclerView.isNestedScrollingEnabled = false
        binding.detailsContainer.setOnClickListener { viewModel.addCard() }
        // The initial checks are mirrored pairs: isValidated true checks otherRadioButton, false
        // checks cashRadioButton; isCompany true checks bankRadioButton and, through the next
        // statement, hides formContainer.
        binding.otherRadioButton.isChecked = billingDataSource.isValidated
        binding.cashRadioButton.isChecked = !billingDataSource.isValidated

        binding.bankRadioButton.isChecked = billingDataSource.isCompany
        binding.cardRadioButton.isChecked = !billingDataSource.isCompany

        binding.formContainer.visibility =
                if (binding.bankRadioButton.isChecked) View.GONE else View.VISIBLE

        // These listeners track only user clicks, so a programmatic change to the radio state
        // would not update the form's visibility.
        binding.bankRadioButton.setOnClickListener {
            binding.formContainer.visibility =
                    View.GONE
        }
        binding.cardRadioButton.setOnClickListener {
            binding.formContainer.visibility =
                    View.VISIBLE
        }

        binding.saveButton.setOnClickListener {
            // Only the checked ids are compared, so if no button in a group is checked, both flags
            // come out false.
            val selectedPurchase = binding.methodRadioGroup.checkedRadioButtonId
            val selectedPayment = binding.cardRadioGroup.checkedRadioButtonId

            val isOtherSelected = selectedPurchase == binding.otherRadioButton.id
            val isBankSelected = selectedPayment == binding.bankRadioButton.id
            // The trim predicate drops leading and trailing spaces and control characters, so "
            // 00100\t" becomes "00100".
            val cap = binding.postalCodeField.text.toString().trim { it <= ' ' }
            val civicNumber = binding.holderField.text.toString().trim { it <= ' ' }
            val provincia = binding.cityField.text.toString().trim { it <= ' ' }
            val comune = binding.bankNameField.text.toString().trim { it <= ' ' }
            val indirizzo = binding.ibanField.text.toString().trim { it <= ' ' }
            // Arguments go in the order address, civic number, postal code, municipality,
            // province, which is not the order the fields were read in.
            viewModel.saveBillingAddress(
                isOtherSelected, isBankSelected, indirizzo, civicNumber, cap, comune, provincia
            )
        }
    }

    fun showPopup(layout: PopupConfig, identifier: String) {
        hostFragment?.showPopUpMessageDialog(layout,
            tag,identifier)
    }

    fun showLoading(show: Boolean) {
        hostActivity?.setContentEnabled(show)
    }

    /**
     * A message is shown only when the host is ImpostazioniMetodiDiPagamentoNonBancaActivity;
     * under any other host it is dropped.
     */
    fun showActivityError(message: String) {
        (activity as? ImpostazioniMetodiDiPagamentoNonBancaActivity)?.showPaymentMethods(message)
    }

    /**
     * All six fields are cleared first so that only one error shows at a time. fieldName must
     * match one of the labels below exactly; any other value leaves every field cleared and none
     * marked, and branchField is never marked.
     */
    internal fun highlightField(fieldName: String) {
        binding.ibanField.clearError()
        binding.bankNameField.clearError()
        binding.cityField.clearError()
        binding.postalCodeField.clearError()
        binding.holderField.clearError()
        binding.branchField.clearError()
        when (fieldName) {
            "Indirizzo" -> {
                binding.ibanField.showError()
                binding.ibanField.requestFocus()
            }
            "Numero civico" -> {
                binding.holderField.showError()
                binding.holderField.requestFocus()
            }
            "CAP" -> {
                binding.postalCodeField.showError()
                binding.postalCodeField.requestFocus()
            }
            "Città" -> {
                binding.bankNameField.showError()
                binding.bankNameField.requestFocus()
            }
            "Provincia" -> {
                binding.cityField.showError()
                binding.cityField.requestFocus()
            }
        }
    }

    fun showCardAddedPopup() {
        // The empty identifier matches no branch in onAction, so closing this popup has no further
        // effect.
        val popup = PopupConfig(R.string.impostazioni_esito_modifica_carta_carta_aggiunta_title, R.string.impostazioni_esito_modifica_carta_carta_aggiunta, R.drawable.icn_info_grey, R.string.ok, null, false, null, null, null, null, null, null, null)
        hostFragment?.showPopUpMessageDialog(popup
            , tag, "")
    }

    internal fun showCardDeletedPopup() {
        val popup = PopupConfig(R.string.impostazioni_esito_modifica_carta_carta_eliminata_title, R.string.impostazioni_esito_modifica_carta_carta_eliminata, R.drawable.icn_info_grey, R.string.ok, null, false, null, null, null, null, null, null, null)
        hostFragment?.showPopUpMessageDialog(popup
            , tag, "")
    }

    fun showCardInterruptedPopup() {
        val popup = PopupConfig(R.string.impostazioni_metodi_di_pagamento_registra_carta_interrotto_title, R.string.impostazioni_metodi_di_pagamento_carta_mancante, R.drawable.icn_info_grey, R.string.ok, null, false, null, null, null, null, null, null, null)
        hostFragment?.showPopUpMessageDialog(popup
            , tag, "")
    }

    fun showDeleteCardConfirmation(cartaId: String, numero: String) {
        // OK and Cancel buttons; only the primary action reaches the delete branch in onAction.
        val popup = popups.errorPopup(R.string.impostazioni_metodi_di_pagamento_elimina_carta_popup_title, null, getString(R.string.impostazioni_metodi_di_pagamento_elimina_carta_popup_description, numero), R.string.ok, R.string.annulla)

        // Carries the card id through the popup round trip, since onAction receives no other
        // context.
        val bundle = Bundle().apply {
            putString(ARG_CARTA_ID, cartaId)
        }
        hostFragment?.showPopUpMessageDialog(popup
            , tag, SHOW_ELIMINA_CARTA_CONFIRMATION_POPUP_IDENTIFIER, bundle)
    }

    fun showMissingFieldError(fieldName: String) {
        // The label is put into the message and also drives which field highlightField marks.
        val message = getString(R.string.impostazioni_modifica_dati_titolare_missing_field_error, fieldName)
        highlightField(fieldName)
        val popup = popups.errorPopup(R.string.all_caution, null, message, R.string.ok, null)
        hostFragment?.showPopUpMessageDialog(
                popup, tag, MISSING_FIELD_ERROR_POPUP_IDENTIFIER)
    }

    fun showDefaultPopup() {
        hostFragment?.showPopUpMessageDialog(popups.serverErrorPopup()
            , tag, "")
    }

    fun showLayoutPopup(popupMessageLayoutData: PopupConfig) {
        // Unlike the other popup methods, this one first checks for an attached activity.
        if (activity != null) {
            hostFragment?.showPopUpMessageDialog(popupMessageLayoutData
                , tag, "")
        }
    }

    fun showCardRegistrationInterrupted() {
        val popup = PopupConfig(R.string.impostazioni_metodi_di_pagamento_registra_carta_interrotto_title, R.string.impostazioni_metodi_di_pagamento_registra_carta_interrotto_description, R.drawable.icn_info_grey, R.string.ok, null, false, null, null, null, null, null, null, null)
        hostFragment?.showPopUpMessageDialog(popup
            , tag, "")
    }

    fun showCardRegistrationFailed(desc: String) {
        // The title comes from a resource, while desc supplies the server-provided description
        // text.
        val popup = PopupConfig(R.string.impostazioni_metodi_di_pagamento_impossibile_registrare_carta_title, null, R.drawable.icn_info_grey, R.string.close, null, false, null, desc, null, null, null, null, null)
        hostFragment?.showPopUpMessageDialog(popup
            , tag, "")
    }

    fun showDeletedCardNotice() =  showCardDeletedPopup()

    fun showServerError(s: String?) {
        // A null message falls back to the generic server error text.
        val message = s ?: getString(R.string.error_server_error_description)
        val popup = popups.errorPopup(R.string.error, null, message, R.string.ok, null)
        hostFragment?.showPopUpMessageDialog(popup, tag, SERVER_ERROR_POPUP_IDENTIFIER)
    }

    fun showNameError(fieldName: String) {
        val message = getString(R.string.impostazioni_dati_aderente_name_error, fieldName)
        highlightField(fieldName)
        val popup = popups.errorPopup(R.string.all_caution, null, message, R.string.ok, null)
        hostFragment?.showPopUpMessageDialog(popup, tag, STRING_FIELD_ERROR_POPUP_IDENTIFIER)
    }

    fun openCardRegistration(destinationUrl: String, redirectOkUrl: String, redirectKoUrl: String) {
        val fragActivity = activity
        if (fragActivity != null) {
            // The result returns to onActivityResult under REQUEST_CODE_REGISTRAZIONE_CARTA.
            startActivityForResult(RegistrazioneCartaActivity.launcher.createIntent(fragActivity, destinationUrl, redirectOkUrl, redirectKoUrl)
                    , REQUEST_CODE_REGISTRAZIONE_CARTA)
        }
    }

    /**
     * Replaces the whole list and redraws every row, with no per-item animation.
     */
    fun updateCardLayouts(updatedLayouts: List<CardViewHolder.CardLayout>) {
        cardAdapter?.apply {
            setLayouts(updatedLayouts)
            notifyDataSetChanged()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for other request codes, and result codes not listed below, are ignored.
        if (requestCode == REQUEST_CODE_REGISTRAZIONE_CARTA) {
            when (resultCode) {
                // Registration failed; the activity may return a description
                1213 -> {
                    // A missing extra becomes an empty description rather than null.
                    val desc = data?.getStringExtra("desc") ?: ""
                    viewModel.showDescription(desc)
                }
                // After a successful registration the cards are fetched again so the new one
                // appears.
                Activity.RESULT_OK -> viewModel.fetchCards()

                Activity.RESULT_CANCELED -> viewModel.showCardRegistrationInterrupted()
            }
        }
    }

    /**
     * Only the delete-confirmation identifier has a branch in onAction; the missing-field,
     * name-error and server-error popups only inform.
     */
    companion object {
        private const val MISSING_FIELD_ERROR_POPUP_IDENTIFIER = "MISSING_FIELD_ERROR_POPUP_IDENTIFIER"
        private const val STRING_FIELD_ERROR_POPUP_IDENTIFIER = "STRING_FIELD_ERROR_POPUP_IDENTIFIER"
        private const val REQUEST_CODE_REGISTRAZIONE_CARTA = 1394
        private const val SHOW_ELIMINA_CARTA_CONFIRMATION_POPUP_IDENTIFIER = "SHOW_ELIMINA_CARTA_CONFIRMATION_POPUP_IDENTIFIER"
        private const val SERVER_ERROR_POPUP_IDENTIFIER = "SERVER_ERROR_POPUP_IDENTIFIER"
        private const val ARG_CARTA_ID = "ARG_CARTA_ID"
    }
}
