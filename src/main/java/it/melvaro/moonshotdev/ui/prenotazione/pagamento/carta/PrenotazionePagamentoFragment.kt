/*
 * Runs the payment step of a booking flow, where the user chooses between paying from an account
 * (CONTO) or with a registered credit card picked from a spinner, and can also register a new card
 * in a separate activity. UI events go to PrenotazionePagamentoPresenter, which keeps the payment
 * state and calls back into the public methods here to update radios, the spinner, the toolbar and
 * navigation. To send a booking, the fragment starts SendPrenotazioneService, and the outcome
 * comes back as an "ACTION_SEND_PRENOTAZIONE" broadcast, whose receiver is registered only between
 * onResume and onPause. initData reads the presenter, so it relies on initLayout having created it
 * first.
 */
package it.melvaro.moonshotdev.ui.prenotazione.pagamento.carta

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.Toast
import androidx.lifecycle.ViewModelProviders
import it.melvaro.LoadingHost
import it.melvaro.ToolbarHost
import it.melvaro.UiComponentNavigationAppBar
import it.melvaro.moonshotdev.analytics.AnalyticsLogger
import it.melvaro.moonshotdev.components.ui.SettingsNavigator
import it.melvaro.moonshotdev.components.ui.base.BaseActivity
import it.melvaro.moonshotdev.components.ui.base.BaseFragment
import it.melvaro.moonshotdev.components.ui.dialog.PopupConfig
import it.melvaro.moonshotdev.components.ui.registrazioneactivity.RegistrazioneCartaActivity
import it.melvaro.moonshotdev.databinding.PrenotazionePagamentoFragmentBinding
import it.melvaro.moonshotdev.core.PermissionManager
import it.melvaro.moonshotdev.model.appentity.Aderente
import it.melvaro.moonshotdev.model.appentity.Attachment
import it.melvaro.moonshotdev.model.appentity.CreditCard
import it.melvaro.moonshotdev.model.appentity.Doctor
import it.melvaro.moonshotdev.model.appentity.Prenotazione
import it.melvaro.moonshotdev.model.appentity.Prestazione
import it.melvaro.moonshotdev.model.appentity.Struttura
import it.melvaro.moonshotdev.service.SendPrenotazioneService
import it.melvaro.moonshotdev.ui.esitoerrore.EsitoErroreActivity
import it.melvaro.moonshotdev.ui.impostazioni.metodidipagamento.banca.dialogs.RegistrazioneCartaFallitaDialogFragment
import it.melvaro.moonshotdev.ui.parlaconnoi.ManualActivity
import it.melvaro.moonshotdev.ui.prenotazione.BookingView as CarrelloManager
import it.melvaro.moonshotdev.ui.prenotazione.PrenotazioneActivity
import it.melvaro.moonshotdev.ui.prenotazione.pagamento.spinner.CartaDiCreditoSpinnerWithIcon
import it.melvaro.moonshotdev.ui.prenotazione.pagamento.spinner.CreditCardData
import it.melvaro.moonshotdev.ui.prenotazione.pagamento.spinner.CreditCardSpinnerAdapter
import it.melvaro.moonshotdev.ui.prenotazione.thankYou.PrenotazioneThankYouActivity
import it.melvaro.moonshotprod.R
import melvaro.it.uilibrary.utils.DimensionUtils
import java.util.Locale
import javax.inject.Inject

/**
 * Receives dialog button callbacks through onAction, routed by tag, and card spinner selections
 * through onSpinnerSelected.
 */
class PrenotazionePagamentoFragment : BaseFragment(), BaseActivity.ActionListener,
    CartaDiCreditoSpinnerWithIcon.PositionListener,
    RegistrazioneCartaFallitaDialogFragment.ActionListener {

    // <editor-fold desc="INJECTED PROPERTIES">

    @Inject
    lateinit var analyticsManager: AnalyticsLogger

    @Inject
    lateinit var sessionManager: PermissionManager

    @Inject
    lateinit var settingsNavigator: SettingsNavigator
    // </editor-fold>

    // <editor-fold desc="PRIVATE PROPERTIES">

    private var bindingField: PrenotazionePagamentoFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, where bindingField is cleared; any access
     * outside that window throws NullPointerException.
     */
    private val binding: PrenotazionePagamentoFragmentBinding
        get() = bindingField!!


    /**
     * Assigned in initLayout; if the host is not a PrenotazioneActivity that method returns early
     * and any later access throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: PrenotazionePagamentoPresenter

    private lateinit var uiComponentAppBar: ToolbarHost
    private lateinit var carrelloManager: CarrelloManager
    private var popupWindow: PopupWindow? = null

    /**
     * Used as the key for the BaseActivity listener and as the tag of popup dialogs, so their
     * button actions come back to onAction here; canonicalName is nullable, hence the later !!.
     */
    private val fragmentTag = PrenotazionePagamentoFragment::class.java.canonicalName

    /**
     * Passes the service result to the presenter; the safe casts turn a missing or wrong-typed
     * extra into null rather than failing. intentFilter is declared later but is only read inside
     * onReceive, which can run only after registration in onResume, by which point it is
     * initialized.
     */
    private val prenotazioneReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            if (intentFilter.hasAction(intent.action)) {
                viewModel.onSendResult(
                    intent.getSerializableExtra("KEY_PRENOTAZIONE") as? Prenotazione,
                    intent.getSerializableExtra("KEY_ERROR") as? Throwable
                )
            }
        }
    }

    /**
     * The action must match the one the sender broadcasts, or the receiver never fires.
     */
    private val intentFilter = IntentFilter("ACTION_SEND_PRENOTAZIONE")

    // </editor-fold>

    // <editor-fold desc="ABSTRACT METHODS IMPLEMENTATION">

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before logEvent because analyticsManager is lateinit.
        appComponent.inject(this)

        analyticsManager.logEvent("AND_Pren_400", null)
        // In onCreate the fragment is attached, so context is the host activity; anything that is
        // not a CarrelloManager fails fast here.
        if (context !is CarrelloManager) {
            throw RuntimeException("The Activity of a PrenotazionePagamentoFragment must be a CarrelloManager")
        }
        carrelloManager = context as CarrelloManager

        // Not touchable means the popup content ignores touches, while focusable plus
        // outside-touchable let a tap outside dismiss it.
        activity?.let { ctx ->
            popupWindow = createPopupWindow(ctx)
            popupWindow?.apply {
                isTouchable = false
                isFocusable = true
                isOutsideTouchable = true
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        bindingField = PrenotazionePagamentoFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initLayout(savedInstanceState: Bundle?) {
        val activity = activity as? PrenotazioneActivity ?: return

        // Scoping to the fragment lets the presenter survive configuration changes; setFragment
        // gives it a back-reference that onDestroyView clears again.
        viewModel = ViewModelProviders.of(this).get(PrenotazionePagamentoPresenter::class.java).apply {
            setFlowManager(activity.viewModel.state)
            setFragment(this@PrenotazionePagamentoFragment)
            appComponent.inject(this)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        val base = context
        (base as? ToolbarHost)?.let { uiComponentAppBar = it }
            ?: RuntimeException("The context of a PrenotazioneRiepilogoPrestazioniFragment must be a UiComponentNavigationAppBar interface")

        uiComponentAppBar.setBackButtonText(getString(R.string.prenotazione_toolbar_indietro))
        uiComponentAppBar.setBackClickListener {
            viewModel.onBack()
        }
        uiComponentAppBar.setDoneText(getString(R.string.prenotazione_toolbar_continua))
        // Initial state only; the presenter updates it later through setContinueEnabled.
        uiComponentAppBar.setDoneEnabled(viewModel.hasValidPayment())
        uiComponentAppBar.setDoneClickListener {
            viewModel.send()
        }

        binding.orText.text = getString(R.string.prenotazione_pagamento_oppure).lowercase(Locale.getDefault())
        // Radios are synced to the stored method before their listeners are attached, so this
        // restore does not call changePaymentMethod again.
        updatePaymentMethodUi(viewModel.getPaymentMethod())
        activity?.let { ctx ->
            binding.prenotazionePagamentoContoRadio.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    // Selecting the account stores the method, then disables and dims the card
                    // side.
                    val method = Prenotazione.MetodoPagamento.CONTO
                    viewModel.changePaymentMethod(method)
                    updatePaymentMethodUi(method)
                    updateCardPaymentUi(false)
                    updateContoUi(true)
                }
            }

            val creditCardPlaceHolder = getString(viewModel.getPlaceholder())
            val creditCardItems = viewModel.getCardItems()
            val spinnerAdapter = CreditCardSpinnerAdapter(creditCardPlaceHolder, creditCardItems)

            binding.prenotazionePagamentoCartaDiCreditoSpinner.setAdapter(spinnerAdapter)
            binding.prenotazionePagamentoCartaDiCreditoSpinner.onChangeListener = this
            // On ACTION_UP with card mode already active, performClick opens the list and
            // returning false leaves default handling on. Otherwise, the first tap only switches
            // to card mode and the event is consumed. All other actions are consumed too.
            binding.prenotazionePagamentoCartaDiCreditoSpinner.setSpinnerTouchListenerAction { spinner, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    if (binding.prenotazionePagamentoCartaDiCreditoRadio.isChecked) {
                        spinner.performClick()
                        false
                    } else {
                        // Checking the radio fires its listener below, which switches the
                        // presenter to CARTA_DI_CREDITO and enables the spinner.
                        binding.prenotazionePagamentoCartaDiCreditoRadio.isChecked = true
                        true
                    }
                } else
                    true
            }

            binding.prenotazionePagamentoCartaDiCreditoRadio.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    val method = Prenotazione.MetodoPagamento.CARTA_DI_CREDITO
                    viewModel.changePaymentMethod(method)
                    updatePaymentMethodUi(method)
                    updateContoUi(false)
                    updateCardPaymentUi(true)
                }
            }


            // The presenter decides what happens next for card registration.
            binding.prenotazionePagamentoRegistraCartaLl.setOnClickListener {
                viewModel.registerCard()
            }

            (context as? UiComponentNavigationAppBar)?.run {
                setDoneClickListener { viewModel.send() }
                setBackClickListener { viewModel.onBack() }
            }

            binding.valueTv.setOnClickListener {
                activity?.let {
                    val intent = ManualActivity.createIntent(it, true)
                    startActivity(intent)
                    it.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
                }
            }
        }

        binding.cardIconIv.setOnClickListener { v ->
            popupWindow?.let { showPopupRelativeTo(it, v) }
        }

        // The leading "" forces String concatenation of the three CharSequences, so accessibility
        // reads title, subtitle and footer as one label.
        binding.prenotazionePagamentoHeaderLl.contentDescription = "" + binding.prenotazionePagamentoHeaderTitleTv.text + binding.prenotazionePagamentoHeaderSubtitleTv.text + binding.prenotazionePagamentoFooter.text
        // Runs after the spinner is set up; the loaded cards arrive through setPaymentMethods,
        // which replaces the adapter.
        viewModel.loadCards()
    }

    /**
     * Setting true fires the account radio listener, which repeats the full switch to CONTO.
     */
    private fun updateContoUi(isChecked: Boolean) {
        activity?.let { ctx ->
            binding.prenotazionePagamentoContoRadio.isChecked = isChecked
        }
    }

    /**
     * When the card side is off, the spinner is disabled and the card radio is drawn at half
     * opacity.
     */
    private fun updateCardPaymentUi(isChecked: Boolean) {
        activity?.let { ctx ->
            binding.prenotazionePagamentoCartaDiCreditoRadio.isChecked = isChecked
            binding.prenotazionePagamentoCartaDiCreditoSpinner.setComponentEnabled(isChecked)
            binding.prenotazionePagamentoCartaDiCreditoRadio.alpha = if (isChecked) 1f else .5f
        }
    }

    /**
     * Both radios are set explicitly in every branch; IN_STRUTTURA leaves both unchecked. Once
     * listeners are attached, checking a radio here triggers its listener again.
     */
    fun updatePaymentMethodUi(paymentMethod: Prenotazione.MetodoPagamento) {
        when (paymentMethod) {
            Prenotazione.MetodoPagamento.CARTA_DI_CREDITO -> {
                binding.prenotazionePagamentoContoRadio.isChecked = false
                binding.prenotazionePagamentoCartaDiCreditoRadio.isChecked = true
            }

            Prenotazione.MetodoPagamento.CONTO -> {
                binding.prenotazionePagamentoContoRadio.isChecked = true
                binding.prenotazionePagamentoCartaDiCreditoRadio.isChecked = false
            }

            Prenotazione.MetodoPagamento.IN_STRUTTURA -> {
                binding.prenotazionePagamentoContoRadio.isChecked = false
                binding.prenotazionePagamentoCartaDiCreditoRadio.isChecked = false
            }
        }
    }

    /**
     * The listener and receiver registered here are removed in onPause. RECEIVER_NOT_EXPORTED
     * keeps broadcasts from other apps out.
     */
    override fun onResume() {
        super.onResume()
        (context as? BaseActivity)?.addListener(fragmentTag!!, this)
        activity?.let {
            it.registerReceiver(prenotazioneReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
        }
    }

    /**
     * A result broadcast sent while paused is not received. Dismissing the popup keeps its window
     * from outliving the visible screen.
     */
    override fun onPause() {
        super.onPause()
        (context as? BaseActivity)?.removeListener(fragmentTag!!)
        popupWindow?.takeIf { it.isShowing }?.dismiss()
        activity?.unregisterReceiver(prenotazioneReceiver)
    }

    /**
     * The presenter outlives the view, so its reference to this fragment is dropped along with the
     * binding.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        bindingField = null
        viewModel.setFragment(null)
    }

    override fun onStop() {
        super.onStop()
    }
    // </editor-fold>

    // <editor-fold desc="PUBLIC METHODS">
    fun goBack() {
        (activity as? PrenotazioneActivity)?.navigateBackOnce()
    }

    fun selectContoRadio() {
        updateContoUi(true)
    }

    fun openSettings() {
        activity?.let {
            val intent = settingsNavigator.createIntent(it)
            it.startActivity(intent)
        }
    }

    fun openCardRegistration(destinationUrl: String, redirectOkUrl: String, redirectKoUrl: String) {
        activity?.let { activity ->
            val intent = RegistrazioneCartaActivity.launcher.createIntent(
                activity, destinationUrl, redirectOkUrl, redirectKoUrl)
            // Request code 166 is matched in onActivityResult.
            startActivityForResult(intent, 166)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // RESULT_OK with extras adds the card by its walletId (the !! throws if that key is
        // absent), and RESULT_OK without extras does nothing. Cancel reloads the card list, the
        // custom code 1213 opens the bank layout with the "desc" extra, and any other code is
        // ignored.
        if (requestCode == 166) {
            if (resultCode == Activity.RESULT_OK) {
                data?.extras?.let { extras ->
                    viewModel.addCard(extras.getString("walletId")!!)
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                viewModel.loadCards()
            } else if (resultCode == 1213) {
                val desc = data!!.getStringExtra("desc")!!
                viewModel.openBankLayout(desc)
            }
        }
    }

    fun setRegisterCardVisible(isVisible: Boolean) {
        activity?.let {
            binding.prenotazionePagamentoRegistraCartaLl.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }

    fun setSelectCardVisible(isVisible: Boolean) {
        activity?.let {
            binding.prenotazionePagamentoSelezionaCartaLl.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }

    /**
     * The key listener returns true for BACK only while isBackButtonBlocked is true, and returning
     * true consumes the event; the view has to be focusable and focused before it gets key events
     * at all.
     */
    fun setBackButtonBlocked(isBackButtonBlocked: Boolean) {
        view?.isFocusableInTouchMode = true
        view?.requestFocus()
        // Each call replaces the previous listener, so the most recent flag wins.
        view?.setOnKeyListener { _, keyCode, _ -> keyCode == KeyEvent.KEYCODE_BACK && isBackButtonBlocked }
    }

    /**
     * A null index resets the spinner to its placeholder.
     */
    fun selectCardSpinnerItem(index: Int?) {
        activity?.let {
            if (index != null) {
                binding.prenotazionePagamentoCartaDiCreditoSpinner.selectPosition(index)
            } else {
                binding.prenotazionePagamentoCartaDiCreditoSpinner.resetSelection()
            }
        }
    }

    /**
     * Builds a fresh adapter with the same placeholder, replacing whatever initData or an earlier
     * call installed.
     */
    fun setPaymentMethods(layout: List<CreditCardData>) {
        activity?.let {
            val creditCardPlaceHolder = getString(viewModel.getPlaceholder())
            val spinnerAdapter = CreditCardSpinnerAdapter(creditCardPlaceHolder, layout)
            binding.prenotazionePagamentoCartaDiCreditoSpinner.setAdapter(spinnerAdapter)
        }
    }

    /**
     * Relies on uiComponentAppBar having been set in initData.
     */
    fun setContinueEnabled(isEnabled: Boolean) {
        uiComponentAppBar.setDoneEnabled(isEnabled)
    }

    fun showSelectCardError() {
        Toast.makeText(context, "Selezionare una carta", Toast.LENGTH_SHORT).show()
    }

    fun showSelectAccountError() {
        Toast.makeText(context, "Selezionare un conto", Toast.LENGTH_SHORT).show()
    }

    /**
     * Tagging the dialog with fragmentTag routes its buttons back to onAction; a null message is
     * shown as an empty string.
     */
    fun showPopup(layout: PopupConfig, message: String? = null) {
        activity?.let { activity ->
            (activity as? BaseActivity)?.showPopUpMessageDialog(layout, fragmentTag!!, message ?: "")
        }
    }

    /**
     * Hands every booking input to the service by intent; the outcome returns through
     * prenotazioneReceiver, not through this call.
     */
    fun startSendPrenotazione(aderente: Aderente, prenotazione: Prenotazione,
                              struttura: Struttura, medico: Doctor,
                              prestazioni: List<Prestazione>,
                              selectedCreditCard: CreditCard?,
                              attachments: List<Attachment>?) {
        activity?.run {
            val sendService: SendPrenotazioneService.Companion = SendPrenotazioneService.Companion
            val intent = sendService.createIntent(
                this, aderente, prenotazione, struttura, medico, prestazioni, selectedCreditCard, attachments)
            startService(intent)
        }
    }

    /**
     * Used both for IN_STRUTTURA and for card mode with no card selected.
     */
    fun proceedWithoutPayment() {
        carrelloManager.showConfirmation()
    }

    fun proceedWithAccount() {
        carrelloManager.showSummary()
    }

    fun proceedWithCard(cartaDiCredito: CreditCard) {
        carrelloManager.showPaymentCard(cartaDiCredito)
    }

    /**
     * Does nothing if the host is not a LoadingHost; onCompleted is handed to the host animation.
     */
    fun showConfirmDialog(isVisible: Boolean, onCompleted: (() -> Unit)?) {
        (activity as? LoadingHost)?.setLoadingEnabledWithAnimation(isVisible, onCompleted)
    }

    fun setLoadingVisible(visible: Boolean) {
        (activity as? LoadingHost)?.setContentEnabled(visible)
    }

    fun notifyPrenotazioneActivity() {
        (activity as? PrenotazioneActivity)?.onConfirm2()
    }

    fun callNumber(numero: String) {
        activity?.let {
            // ACTION_CALL dials directly and needs the CALL_PHONE runtime permission.
            val intent = Intent(Intent.ACTION_CALL)
            intent.data = Uri.parse("tel:$numero")

            startActivity(intent)
        }
    }

    fun openErrorScreen() {
        activity?.run {
            this@PrenotazionePagamentoFragment.startActivity(Intent(this, EsitoErroreActivity::class.java))
        }
    }

    /**
     * Finishing the activity keeps back navigation from returning to the payment step after a
     * completed booking.
     */
    fun openThankYouScreen(prenotazione: Prenotazione) {
        activity?.run {
            val intent = PrenotazioneThankYouActivity.createIntent(this, prenotazione)
            this@PrenotazionePagamentoFragment.startActivity(intent)
            this.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
            this.finish()
        }
    }

    /**
     * For example, card mode with getCreditCard() returning null goes to showConfirmation rather
     * than showPaymentCard.
     */
    fun continuePayment() {
        when (viewModel.getPaymentMethod()) {
            Prenotazione.MetodoPagamento.CARTA_DI_CREDITO -> {
                val creditCard = viewModel.getCreditCard()
                if (creditCard != null) {
                    proceedWithCard(creditCard)
                } else {
                    proceedWithoutPayment()
                }
            }
            Prenotazione.MetodoPagamento.CONTO -> proceedWithAccount()

            Prenotazione.MetodoPagamento.IN_STRUTTURA -> proceedWithoutPayment()
        }
    }

    /**
     * Only the card spinner is handled; selections from any other spinner id are ignored.
     */
    override fun onSpinnerSelected(spinner: CartaDiCreditoSpinnerWithIcon, position: Int) {
        when (spinner.id) {
            binding.prenotazionePagamentoCartaDiCreditoSpinner.id -> viewModel.selectCard(position)
        }
    }

    /**
     * The target fragment with request 1010 lets the dialog call back into this fragment.
     */
    fun showBankLayoutFragment(layout: RegistrazioneCartaFallitaDialogFragment.LayoutData) {
        parentFragmentManager.run {
            val fragment = RegistrazioneCartaFallitaDialogFragment.newInstance(layout)
            fragment.setTargetFragment(this@PrenotazionePagamentoFragment, 1010)

            val transaction = this.beginTransaction()
            transaction.add(fragment, fragment.javaClass.canonicalName)
            transaction.commit()
        }
    }
    // </editor-fold>

    // <editor-fold desc="PRIVATE METHODS">
    private fun createPopupWindow(context: Context): PopupWindow {
        // The width is 250dp in pixels; at density 2 that is 500px.
        val width = DimensionUtils.toPixels(context, 250f).toInt()
        val customView = LayoutInflater.from(activity).inflate(R.layout.popup_window_layout, null)

        return PopupWindow(customView, width, WindowManager.LayoutParams.WRAP_CONTENT, true)
    }

    private fun showPopupRelativeTo(popupWindow: PopupWindow, anchorView: View) {
        val anchorLocation = IntArray(2)
        anchorView.getLocationOnScreen(anchorLocation)

        val anchorX = anchorLocation[0]
        val anchorY = anchorLocation[1]

        val horizontalShift = 13f
        val verticalShift = 12f

        // Aligns the popup's right edge with the anchor's right edge, pushed 13dp further right,
        // and places it 12dp below the anchor. For example, at density 2 with anchorX 800, anchor
        // width 48 and popup width 500, x is 800 - 500 + 48 + 26 = 374.
        val x = anchorX - popupWindow.width + anchorView.width + DimensionUtils.toPixels(anchorView.context, horizontalShift).toInt()
        val y = anchorY + anchorView.height + DimensionUtils.toPixels(anchorView.context, verticalShift).toInt()

        popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, x, y)
    }
    // </editor-fold>

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Request 1011 checks only the first grant; if granted, the send is retried, and if
        // denied, nothing happens here.
        if (requestCode == 1011 && grantResults.isNotEmpty()) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                viewModel.send()
            }
        }
    }

    /**
     * Only the primary button of the no-permission dialog is forwarded to the presenter; all other
     * tags and buttons are ignored.
     */
    override fun onAction(type: BaseActivity.ActionType, tag: String?, extras: Bundle?) {
        if (tag == null) return
        when (tag) {
            "SEND_PRENOTAZIONE_NO_PERMISSION_ERROR_DIALOG" -> {
                when (type) {
                    BaseActivity.ActionType.PRIMARY_ACTION -> viewModel.onPermissionDialogAction("SEND_PRENOTAZIONE_NO_PERMISSION_ERROR_DIALOG")
                    else -> {
                    }
                }
            }
        }
    }
}
