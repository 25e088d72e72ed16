/*
 * Error outcome screen that shows a support phone number and lets the user call it. initLayout
 * obtains the presenter, injects this activity and the presenter, attaches the view and calls
 * loadPrenotazione. onCreate reads the presenter right after super.onCreate, so the lateinit
 * viewModel must already be set by then. Popups raised by the presenter report their buttons back
 * through onAction by tag, while the activity is registered as listener between onResume and
 * onPause. The CALL_PHONE permission flow uses request code 166: close asks for it, and a grant
 * leads to onCallNumber.
 */
package it.melvaro.moonshotdev.ui.esitoerrore

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import it.melvaro.moonshotdev.components.ui.SettingsNavigator
import it.melvaro.moonshotdev.components.ui.base.BaseActivity
import it.melvaro.moonshotdev.components.ui.base.BaseActivity.ActionListener
import it.melvaro.moonshotdev.components.ui.base.BaseActivity.ActionType
import it.melvaro.moonshotdev.components.ui.dialog.PopupConfig
import it.melvaro.moonshotdev.databinding.InfoTextBinding
import it.melvaro.moonshotdev.binding.BindingHost
import it.melvaro.moonshotdev.core.PermissionManager
import it.melvaro.moonshotdev.core.PermissionType
import it.melvaro.moonshotdev.viewmodel2.GenericViewModelDescriptor
import it.melvaro.moonshotdev.viewmodel2.ViewModelFactory
import it.melvaro.moonshotdev.viewmodel2.getGenericViewModel
import it.melvaro.moonshotdev.viewmodel.StateRestorable
import it.melvaro.moonshotprod.R

class EsitoErroreActivity :
    BaseActivity(),
    EsitoErroreView,
    ActionListener,
    BindingHost<InfoTextBinding>,
    StateRestorable {

    override val layoutId: Int
        get() = R.layout.esito_errore_activity

    override lateinit var binding: InfoTextBinding

    /**
     * Serves both as the popup caller tag and as the listener key, so the registration in onResume
     * and the removal in onPause refer to the same entry.
     */
    private val callerTag = EsitoErroreActivity::class.java.name
    lateinit var permissionManager: PermissionManager

    lateinit var viewModel: EsitoErrorePresenter


    /**
     * Reads the presenter, so the base class must not ask before initLayout has set viewModel.
     */
    override fun isSecurityCheckRequired(): Boolean = viewModel.isEnabled

    override fun initLayout(savedInstanceState: Bundle?) {
        viewModel = ViewModelFactory(viewModelProvider).getGenericViewModel<EsitoErrorePresenter>(this, null, GenericViewModelDescriptor.ESITO_ERRORE)
        appComponent.inject(this)
        // The cast throws if the factory returns a different EsitoErrorePresenter implementation.
        appComponent.inject(viewModel as EsitoErrorePresenterImpl)
        viewModel.attachView(this)
        viewModel.loadPrenotazione()
    }

    override fun dial(numero: String) {
        val intent = Intent(Intent.ACTION_CALL)
        // ACTION_CALL places the call directly instead of opening the dialer. Without the
        // CALL_PHONE permission granted, startActivity throws a SecurityException.
        intent.data = Uri.parse("tel:" + numero)
        startActivity(intent)
    }

    override fun showInfoDialog(popupMessageLayoutData: PopupConfig) {
        // These tag strings must match the cases in onAction, otherwise the popup buttons do
        // nothing.
        showPopUpMessageDialog(popupMessageLayoutData, callerTag, "POPUP_MESSAGE_CALL_PERMISSION_ID")
    }

    override fun showCallConfirm(layoutData: PopupConfig) {
        showPopUpMessageDialog(layoutData, callerTag, "POPUP_MESSAGE_CALL_ID")
    }

    /**
     * Does not finish the activity. If a rationale should be shown, the presenter reports the
     * denial. Otherwise CALL_PHONE is requested with code 166, and the answer arrives in
     * onRequestPermissionsResult.
     */
    override fun close() {
        if (permissionManager.shouldShowRationale(this, PermissionType.CALL_PHONE))
            viewModel.showPermissionDenied()
        else
            permissionManager.requestPermissionsFromActivity(this, 166, PermissionType.CALL_PHONE)
    }

    /**
     * On the call confirmation popup only the primary button acts, calling onDismiss. On the
     * permission popup only the secondary button acts, opening the settings. Other buttons and
     * unknown tags are ignored.
     */
    override fun onAction(type: ActionType, tag: String?, arguments: Bundle?) {
        when (tag) {
            "POPUP_MESSAGE_CALL_ID" -> {
                when (type) {
                    ActionType.PRIMARY_ACTION -> {
                        viewModel.onDismiss()
                    }
                    else -> {}
                }
            }
            "POPUP_MESSAGE_CALL_PERMISSION_ID" -> {
                when (type) {
                    ActionType.SECONDARY_ACTION -> {
                        startActivity(SettingsNavigator().openSettings(this))
                    }
                    else -> {}
                }
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            // Must match the code passed in close. A denial or an empty result leaves the screen
            // unchanged.
            166 -> {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Permission is granted
                    viewModel.onCallNumber()
                }
            }
        }
    }

    /**
     * super is not called, so back does nothing here, and the footer's finish() is the way out.
     */
    override fun onBackPressed() {
        /* Il tasto indietro è disabilitato in questa schermata */
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.esitoErroreNumeroVerdeTv.text = viewModel.phoneNumber
        // Spacing the characters makes screen readers read the digits one by one: "800123" becomes
        // "8 0 0 1 2 3".
        binding.esitoErroreNumeroVerdeTv.contentDescription = viewModel.phoneNumber.toList().joinToString(" ")
        // Reads the description set just above, so it must come after that line.
        binding.esitoErroreNumeroVerdeLl.contentDescription = binding.esitoErroreNumeroVerdeDescrTv.text.toString() + ": " + binding.esitoErroreNumeroVerdeTv.contentDescription

        binding.esitoErroreNumeroVerdeTv.setOnClickListener { viewModel.onCallRequested() }

        binding.footer.setOnClickListener { finish() }

        setToolbarTitle(getString(R.string.esito))
        hideKeyboard()

        // For non-adherent users the title and hint switch to the pharma strings and the 24-hour
        // line is hidden.
        if (!viewModel.isAdherent) {
            binding.titleText.setText(R.string.esito_errore_attivo_pharma)
            binding.esitoErroreNumeroVerdeDescrTv.setText(R.string.esito_errore_assistenza_pharma_hint)
            binding.esitoErroreNumeroVerdeVentiquattroOreTv.visibility = View.GONE
        }
    }

    override fun onResume() {
        // Registration happens only if context is a BaseActivity. Otherwise popup buttons never
        // reach onAction.
        super.onResume()
        (context as? BaseActivity)?.addListener(callerTag, this)
    }

    override fun onPause() {
        super.onPause()
        (context as? BaseActivity)?.removeListener(callerTag)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching keeps the presenter from calling back into a destroyed activity.
        viewModel.attachView(null)
    }
}
