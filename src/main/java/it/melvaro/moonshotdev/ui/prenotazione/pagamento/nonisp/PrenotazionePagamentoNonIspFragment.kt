/*
 * Payment step of a booking. It fills the card spinner, opens the card registration page, and lets
 * PagamentoNonIspViewModel start the payment on Continue. The view model gets the flow state and
 * this fragment in initLayout, then drives the screen through the public methods below: cards,
 * loading, back key, permissions, service start and navigation. onDestroyView ends that link.
 * Results come back through three paths: the broadcast receiver while resumed, onActivityResult
 * from the registration page, and onRequestPermissionsResult for storage.
 */
package it.melvaro.moonshotdev.ui.prenotazione.pagamento.nonisp

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import it.melvaro.LoadingHost
import it.melvaro.UiComponentNavigationAppBar
import it.melvaro.moonshotdev.components.ui.base.BaseActivity
import it.melvaro.moonshotdev.components.ui.base.BaseFragment
import it.melvaro.moonshotdev.components.ui.dialog.PopupConfig
import it.melvaro.moonshotdev.components.ui.registrazioneactivity.RegistrazioneCartaActivity
import it.melvaro.moonshotdev.core.PermissionType
import it.melvaro.moonshotdev.databinding.PrenotazionePagamentoNonIspBinding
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
import it.melvaro.moonshotdev.ui.prenotazione.PrenotazioneActivity
import it.melvaro.moonshotdev.ui.prenotazione.pagamento.spinner.CartaDiCreditoSpinnerWithIcon
import it.melvaro.moonshotdev.ui.prenotazione.pagamento.spinner.CreditCardData
import it.melvaro.moonshotdev.ui.prenotazione.pagamento.spinner.CreditCardSpinnerAdapter
import it.melvaro.moonshotdev.ui.prenotazione.thankYou.PrenotazioneThankYouActivity
import it.melvaro.moonshotprod.R

/**
 * Payment step for members without the bank account: pay with a saved card or register a new one on
 * the payment page, then send the booking through SendPrenotazioneService.
 */
class PrenotazionePagamentoNonIspFragment : BaseFragment(), CartaDiCreditoSpinnerWithIcon.PositionListener,
    RegistrazioneCartaFallitaDialogFragment.ActionListener {

    private lateinit var binding: PrenotazionePagamentoNonIspBinding
    lateinit var viewModel: PagamentoNonIspViewModel

    /**
     * Only broadcasts with this action reach prenotazioneReceiver.
     */
    private val intentFilter = IntentFilter("ACTION_SEND_PRENOTAZIONE")

    private val prenotazioneReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            // Both extras are read with as?, so a missing or differently typed extra reaches the
            // view model as null. The view model gets the booking and the error together.
            viewModel.onPaymentResult(
                intent.getSerializableExtra("KEY_PRENOTAZIONE") as? Prenotazione,
                intent.getSerializableExtra("KEY_ERROR") as? Throwable
            )
        }
    }

    /**
     * The host context must implement UiComponentNavigationAppBar, or the cast throws.
     */
    private val appBar: UiComponentNavigationAppBar
        get() = requireContext() as UiComponentNavigationAppBar

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        PrenotazionePagamentoNonIspBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun initLayout(savedInstanceState: Bundle?) {
        val activity = activity as PrenotazioneActivity
        appComponent.inject(this)
        // Same order as the availability step: flow state, then this fragment, then injection of
        // the view model.
        viewModel = ViewModelProviders.of(this).get(PagamentoNonIspViewModel::class.java).apply {
            setFlowManager(activity.viewModel.state)
            setFragment(this@PrenotazionePagamentoNonIspFragment)
            appComponent.inject(this)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        with(appBar) {
            // With as?, Back does nothing if the host is not PrenotazioneActivity.
            setBackClickListener { (activity as? PrenotazioneActivity)?.navigateBackOnce() }
            setDoneText(getString(R.string.prenotazione_toolbar_continua))
            setDoneVisible(true)
            setDoneClickListener { viewModel.startPayment() }
        }
        binding.spinnerCards.onChangeListener = this
        binding.llContainer.setOnClickListener { viewModel.requestHostedPage() }
        binding.contoInfoIv.setOnClickListener { viewModel.refreshDescription() }
        // Cards are requested on each initData, so a re-created view is filled again through
        // setLayouts.
        viewModel.loadCards()
    }

    override fun onResume() {
        super.onResume()
        // The receiver is not exported, so only broadcasts from this app reach it. Broadcasts sent
        // while the screen is paused are not received.
        requireContext().registerReceiver(prenotazioneReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
    }

    override fun onPause() {
        super.onPause()
        requireContext().unregisterReceiver(prenotazioneReceiver)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.setFragment(null)
    }

    override fun onSpinnerSelected(spinner: CartaDiCreditoSpinnerWithIcon, position: Int) = viewModel.selectCardAt(position)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Null when data is null or has no walletId extra.
        val walletId = data?.getStringExtra("walletId")
        // Wallet payment needs both RESULT_OK and a walletId; RESULT_OK without one does nothing.
        if (requestCode == CARD_REGISTRATION_REQUEST && resultCode == Activity.RESULT_OK && walletId != null)
            viewModel.confirmWalletPayment(walletId)
        else if (requestCode == CARD_REGISTRATION_REQUEST && resultCode == RegistrazioneCartaActivity.RESULT_KO)
            // On RESULT_KO the page's description goes to the view model; data and its desc extra
            // are expected here.
            viewModel.submitDescription(data!!.getStringExtra("desc")!!)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Payment goes on only if every requested permission was granted. An empty result, as when
        // the request is interrupted, counts as refused.
        if (requestCode == STORAGE_PERMISSION_REQUEST && grantResults.isNotEmpty() &&
            grantResults.all { it == PackageManager.PERMISSION_GRANTED })
            viewModel.onPaymentConfirmed()
    }

    fun setLayouts(layouts: List<CreditCardData>) {
        // Each call builds a new adapter with the placeholder text and the given cards.
        binding.spinnerCards.setAdapter(CreditCardSpinnerAdapter(getString(R.string.prenotazione_pagamento_carte_di_credito_placeholder), layouts))
    }

    fun setSelectedCard(index: Int?) {
        // null clears the selection instead of selecting a position.
        if (index != null) binding.spinnerCards.selectPosition(index) else binding.spinnerCards.resetSelection()
    }

    fun setRegisterCardVisible(isVisible: Boolean) {
        binding.llContainer.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun setContinueEnabled(isEnabled: Boolean) = appBar.setDoneEnabled(isEnabled)

    fun setLoading(isLoading: Boolean) {
        (activity as? LoadingHost)?.setLoadingEnabledWithAnimation(isLoading, null)
    }

    /** The back key is consumed while the booking is being sent. */
    fun blockBackKey(isBackKeyEnabled: Boolean) {
        // The root view must be focusable and focused to receive key events. Returning true
        // consumes the key, so blockBackKey(false) swallows BACK and blockBackKey(true) lets it
        // through.
        view?.isFocusableInTouchMode = true
        view?.requestFocus()
        view?.setOnKeyListener { _, keyCode, _ -> keyCode == KeyEvent.KEYCODE_BACK && !isBackKeyEnabled }
    }

    fun requestStoragePermissions() {
        viewModel.permissionManager.requestPermissionsFromFragment(this, STORAGE_PERMISSION_REQUEST,
            PermissionType.WRITE_EXTERNAL_STORAGE, PermissionType.READ_EXTERNAL_STORAGE)
    }

    fun openCardRegistration(destinationUrl: String, okUrl: String, koUrl: String) {
        // The page's outcome returns to onActivityResult under CARD_REGISTRATION_REQUEST.
        startActivityForResult(RegistrazioneCartaActivity.launcher.createIntent(requireContext(), destinationUrl, okUrl, koUrl), CARD_REGISTRATION_REQUEST)
    }

    fun startSendBooking(aderente: Aderente, prenotazione: Prenotazione, struttura: Struttura, medico: Doctor,
                         prestazioni: List<Prestazione>, creditCard: CreditCard?, attachments: List<Attachment>?) {
        // The fragment only starts the service; results are read from ACTION_SEND_PRENOTAZIONE
        // broadcasts by prenotazioneReceiver.
        requireContext().startService(sendService.createIntent(
            requireContext(), aderente, prenotazione, struttura, medico, prestazioni, creditCard, attachments))
    }

    fun callNumber(number: String) {
        // ACTION_CALL dials at once and requires the CALL_PHONE permission.
        startActivity(Intent(Intent.ACTION_CALL, Uri.parse("tel:$number")))
    }

    /** The card the payment page refused: its description, with the number to call, in the registration-failed dialog. */
    fun showAssistanceDialog(transactionCode: String, description: String) {
        val dialog = RegistrazioneCartaFallitaDialogFragment.newInstance(RegistrazioneCartaFallitaDialogFragment.LayoutData(transactionCode, description))
        // The target fragment and request code tie the dialog back to this fragment.
        dialog.setTargetFragment(this, CARD_REGISTRATION_REQUEST)
        dialog.show(parentFragmentManager, dialog.javaClass.canonicalName)
    }

    fun showErrorMessage() = showPopup(popups.serverErrorPopup())

    fun showWarningMessage() = showPopup(popups.networkErrorPopup())

    private fun showPopup(popupConfig: PopupConfig) {
        (activity as? BaseActivity)?.showPopUpMessageDialog(popupConfig, TAG, TAG)
    }

    fun openThankYouScreen(prenotazione: Prenotazione) {
        // If the fragment is detached, nothing happens. Otherwise the booking activity is finished
        // after the thank-you screen starts, so Back does not return to payment.
        val activity = activity ?: return
        startActivity(PrenotazioneThankYouActivity.createIntent(activity, prenotazione))
        activity.finish()
    }

    fun openErrorScreen() {
        // Unlike openThankYouScreen, this leaves the booking activity open beneath the error
        // screen.
        startActivity(Intent(requireContext(), EsitoErroreActivity::class.java))
    }

    fun closeBooking() {
        activity?.finish()
    }

    companion object {
        private const val TAG = "PrenotazionePagamentoNonIspFragment"
        /**
         * Request codes that tell this fragment's activity results and permission results apart.
         */
        private const val CARD_REGISTRATION_REQUEST = 166
        private const val STORAGE_PERMISSION_REQUEST = 167
        // Typed, so Kotlin reads the Java classes' static Companion fields rather than their nested classes.
        private val popups: PopupConfig.Companion = PopupConfig.Companion
        private val sendService: SendPrenotazioneService.Companion = SendPrenotazioneService.Companion
    }
}
