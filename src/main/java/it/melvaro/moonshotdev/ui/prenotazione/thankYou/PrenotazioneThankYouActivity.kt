/*
 * Screen shown once a booking is sent. In initLayout, ThankYouViewModel is built from the intent
 * extras and loads its data. onCreate then binds that data into the summary and the action rows.
 * Taps go to the view model, which answers through the ThankYouView methods here: popups, calls,
 * navigation and closing. A call is a popup round trip. onAction handles the confirmation by
 * calling, showing the denied popup, or requesting CALL_PHONE. A granted request then calls the
 * pending number. onDestroy drops the view link.
 */
package it.melvaro.moonshotdev.ui.prenotazione.thankYou

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import androidx.core.view.isVisible
import it.melvaro.LoadingHost
import it.melvaro.moonshotdev.analytics.AnalyticsLogger
import it.melvaro.moonshotdev.binding.BindingHost
import it.melvaro.moonshotdev.components.ui.SettingsNavigator
import it.melvaro.moonshotdev.components.ui.base.BaseActivity
import it.melvaro.moonshotdev.components.ui.base.BaseActivity.ActionListener
import it.melvaro.moonshotdev.components.ui.base.BaseActivity.ActionType
import it.melvaro.moonshotdev.components.ui.dialog.PopupConfig
import it.melvaro.moonshotdev.core.PermissionManager
import it.melvaro.moonshotdev.core.PermissionType
import it.melvaro.moonshotdev.databinding.PrenotazioneThankYouBinding
import it.melvaro.moonshotdev.extensions.PriceFormatter
import it.melvaro.moonshotdev.model.appentity.Prenotazione
import it.melvaro.moonshotdev.ui.drawer.DrawerActivity
import it.melvaro.moonshotdev.ui.drawer.DrawerView
import it.melvaro.moonshotdev.ui.prenotazione.disponibilita.model.AvailabilityList
import it.melvaro.moonshotdev.ui.prenotazione.disponibilita.model.AvailableDay
import it.melvaro.moonshotdev.ui.prenotazione.protezione.XmeProtectionActivity
import it.melvaro.moonshotdev.viewmodel.StateRestorable
import it.melvaro.moonshotdev.viewmodel2.ViewModelFactory
import it.melvaro.moonshotdev.viewmodel2.getPrenotazioneThankYouViewModel
import it.melvaro.moonshotprod.R

/**
 * Booking sent: code, summary, savings and the way on (my visits, home, privacy settings); calls to
 * the assistance numbers ask for the call permission first.
 */
class PrenotazioneThankYouActivity :
    BaseActivity(),
    ThankYouView,
    ActionListener,
    BindingHost<PrenotazioneThankYouBinding>,
    StateRestorable {

    override val layoutId: Int
        get() = R.layout.prenotazione_thank_you_activity

    override lateinit var binding: PrenotazioneThankYouBinding

    private val callerTag = PrenotazioneThankYouActivity::class.java.name
    lateinit var analyticsLogger: AnalyticsLogger
    lateinit var permissionManager: PermissionManager

    lateinit var viewModel: ThankYouViewModel

    /**
     * Delegates to viewModel.isEnabled, so viewModel must be set whenever the base activity asks.
     */
    override fun isSecurityCheckRequired(): Boolean = viewModel.isEnabled

    override fun initLayout(savedInstanceState: Bundle?) {
        // The intent extras, filled by createIntent, go to the view model factory.
        viewModel = ViewModelFactory(viewModelProvider).getPrenotazioneThankYouViewModel(this, intent.extras)
        appComponent.inject(this)
        // The cast requires the factory to return ThankYouViewModelImpl.
        appComponent.inject(viewModel as ThankYouViewModelImpl)
        viewModel.setView(this)
        // onCreate reads viewModel right after super.onCreate, so this setup and load must already
        // have run.
        viewModel.loadData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        with(binding) {
            titleText.text = viewModel.prenotazioneId
            with(summary) {
                setStruttura(viewModel.struttura)
                setPrestazioni(viewModel.prestazioni)
                setBeneficiario(viewModel.beneficiario)
                setAllegati(viewModel.allegati)
                setDenaroRisparmiato(viewModel.totalSaving)
                setTotale(viewModel.totalPrice)
                setTotaleVisible(true)
                // A card payment shows the card only when one is present. Any other method, or
                // none, shows the empty payment.
                when (viewModel.metodoPagamento) {
                    Prenotazione.MetodoPagamento.CARTA_DI_CREDITO -> viewModel.cartaDiCredito?.let { setPagamentoCartaDiCredito(it) }
                    Prenotazione.MetodoPagamento.CONTO -> showBankAccountPayment()
                    else -> showEmptyPayment()
                }
            }
            // With no saving the row is hidden and firstValue is left unset.
            footerRow.isVisible = viewModel.totalSaving != null
            viewModel.totalSaving?.let { firstValue.text = getString(R.string.prenotazione_thank_you_hai_risparmiato, PriceFormatter.formatPrice(it)) }
            thirdValue.text = viewModel.greenNumber
            thirdValue.setOnClickListener { viewModel.onCallGreenNumber() }
            secondValue.text = viewModel.assistanceNumber
            secondValue.setOnClickListener { viewModel.onCallAssistance() }
            firstRow.setOnClickListener { viewModel.onShowMyVisits() }
            secondRow.setOnClickListener { viewModel.onContinue() }
            thirdRow.setOnClickListener { viewModel.openPrivacySettings() }
        }
        viewModel.showAvailability()

        // The protection offer opens over this screen on a fresh start of a payable booking.
        if (savedInstanceState == null && viewModel.shouldShowXmeProtection())
            startActivity(XmeProtectionActivity.Companion.createIntent(this))
    }

    override fun closeScreen() = finish()

    override fun navigateTo(drawerMenuItem: DrawerView.DrawerMenuItem) {
        startActivity(DrawerActivity.createIntent(this, drawerMenuItem))
        finish()
    }

    /**
     * A list that is not an AvailabilityList reaches the summary as null.
     */
    override fun showAvailability(availability: List<AvailableDay>) =
        binding.summary.setDisponibilita(availability as? AvailabilityList)

    /**
     * The two identifiers let onAction tell the call confirmation from the permission-denied
     * popup.
     */
    override fun showCallConfirmDialog(popupConfig: PopupConfig) =
        showPopUpMessageDialog(popupConfig, callerTag, "POPUP_MESSAGE_CALL_ID")

    override fun showPermissionDeniedDialog(popupConfig: PopupConfig) =
        showPopUpMessageDialog(popupConfig, callerTag, "POPUP_MESSAGE_CALL_PERMISSION_ID")

    override fun showCallNumber(phoneNumber: String) {
        startActivity(Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber)))
    }

    override fun onAction(actionType: ActionType, identifier: String?, bundle: Bundle?) {
        if (identifier == "POPUP_MESSAGE_CALL_ID" && actionType == ActionType.PRIMARY_ACTION) {
            when {
                // Permission already granted: call now. Refused before: explain with the denied
                // popup. Otherwise ask the system, with the answer coming to
                // onRequestPermissionsResult.
                permissionManager.hasPermissions(PermissionType.CALL_PHONE) -> viewModel.callPendingNumber()
                permissionManager.shouldShowRationale(this, PermissionType.CALL_PHONE) -> viewModel.showPermissionDenied()
                else -> permissionManager.requestPermissionsFromActivity(this, CALL_PERMISSION_REQUEST, PermissionType.CALL_PHONE)
            }
        }
        if (identifier == "POPUP_MESSAGE_CALL_PERMISSION_ID" && actionType == ActionType.SECONDARY_ACTION)
            // The secondary button of the denied popup opens the settings screen.
            startActivity(SettingsNavigator().openSettings(this))
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only a grant calls; a refusal or an empty result does nothing.
        if (requestCode == CALL_PERMISSION_REQUEST && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED)
            viewModel.callPendingNumber()
    }

    /**
     * Back does the same as the continue row.
     */
    override fun onBackPressed() = viewModel.onContinue()

    override fun onResume() {
        super.onResume()
        // Popup answers reach onAction only while resumed; onPause removes the listener under the
        // same tag.
        addListener(callerTag, this)
    }

    override fun onPause() {
        super.onPause()
        removeListener(callerTag)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the view link so the view model does not keep calling a destroyed activity.
        viewModel.setView(null)
    }

    override fun setLoadingEnabledWithAnimation(isEnabled: Boolean, afterAnimation: Function0<Unit>?) =
        LoadingHost.LoadingHostHelper.animateLoading(this, isEnabled, afterAnimation)

    override fun getLoadingState() = LoadingHost.LoadingHostHelper.getLoadingVisibility(this)

    override fun setContentEnabled(isEnabled: Boolean) = LoadingHost.LoadingHostHelper.setTouchBlocked(this, isEnabled)

    companion object {
        private const val CALL_PERMISSION_REQUEST = 167

        fun createIntent(context: Context, prenotazione: Prenotazione): Intent =
            Intent(context, PrenotazioneThankYouActivity::class.java).putExtra("ArgumentPrenotazione", prenotazione)
    }
}
