/*
 * Lists help phone numbers and places a call after confirmation. The eligibility argument picks
 * one of two layouts, and initViews tells them apart by binding type when wiring the rows. A tap
 * opens a confirm popup, whose primary action comes back through onAction. If CALL_PHONE is
 * already granted it dials viewModel.phoneNumber; otherwise it requests the permission.
 * onRequestPermissionsResult then either dials or shows the denied popup, whose secondary action
 * opens the app settings.
 */
package it.melvaro.moonshotdev.ui.parlaconnoi.numeroverde

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import it.melvaro.ToolbarHost
import it.melvaro.moonshotdev.binding.BindingHost
import it.melvaro.moonshotdev.components.ui.SettingsNavigator
import it.melvaro.moonshotdev.components.ui.base.BaseActivity
import it.melvaro.moonshotdev.components.ui.base.ViewModelFragment
import it.melvaro.moonshotdev.core.PermissionManager
import it.melvaro.moonshotdev.core.PermissionType
import it.melvaro.moonshotdev.databinding.NumeroVerdeBinding
import it.melvaro.moonshotdev.databinding.NumeroVerdeBinding2
import it.melvaro.moonshotdev.ui.parlaconnoi.ticket.nuovo.TicketNuovoActivity
import it.melvaro.moonshotdev.viewmodel.StateRestorable
import it.melvaro.moonshotdev.viewmodel2.ParlaConNoiViewModelRequest
import it.melvaro.moonshotdev.viewmodel2.ViewModelFactory
import it.melvaro.moonshotdev.viewmodel2.getParlaConNoiViewModel
import it.melvaro.moonshotprod.R
import javax.inject.Inject

/**
 * Bank account holders get every number and the "write to us" row; other members only the
 * booking number.
 */
class NumeroVerdeFragment : ViewModelFragment(), StateRestorable, BindingHost<ViewDataBinding>, BaseActivity.ActionListener {

    companion object {
        /**
         * Full class name, used both as the listener key and as the popup tag.
         */
        private val TAG = NumeroVerdeFragment::class.java.name

        fun newInstance(isEligibleAderente: Boolean) = NumeroVerdeFragment().apply {
            arguments = Bundle().apply { putBoolean("ARG_IS_ELIGIBLE_ADERENTE", isEligibleAderente) }
        }
    }

    @Inject
    lateinit var permissionManager: PermissionManager
    lateinit var viewModel: NumeroVerdeViewModel
    override lateinit var binding: ViewDataBinding

    /**
     * Missing arguments, or a missing key, default to true, so the full layout is used.
     */
    private val isEligibleAderente: Boolean
        get() = arguments?.getBoolean("ARG_IS_ELIGIBLE_ADERENTE", true) ?: true

    override val layoutId: Int
        get() = if (isEligibleAderente) R.layout.numero_verde_fragment else R.layout.numero_verde_non_isp_fragment

    override fun initLayout(savedState: Bundle?) {
        // Creates the view model, then injects both the fragment (permissionManager) and the view
        // model, which the popups and dial steps rely on.
        viewModel = ViewModelFactory(viewModelProvider).getParlaConNoiViewModel(this, null, ParlaConNoiViewModelRequest.NUMERO_VERDE)
        appComponent.inject(this)
        appComponent.inject(viewModel)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        (activity as? ToolbarHost)?.setToolbarTitle(getString(R.string.drawer_main_parla_con_noi))
        (binding as? NumeroVerdeBinding)?.run {
            // Pairs each tappable row with the text view holding its number, so the popup receives
            // the text of the row that was tapped.
            listOf(rigaUno to testoUno, rigaDue to testoDue, rigaTre to testoTre, rigaSei to testoSei).forEach { (row, text) ->
                row.setOnClickListener { confirmCall(text) }
            }
            // rigaSette opens a new ticket instead of offering a call.
            rigaSette.setOnClickListener { startActivity(TicketNuovoActivity.createIntent(requireContext())) }
        }
        (binding as? NumeroVerdeBinding2)?.run {
            contenitore.setOnClickListener { confirmCall(textView5) }
        }
    }

    private fun confirmCall(numero: TextView) {
        (activity as? BaseActivity)?.showPopUpMessageDialog(viewModel.callConfirmPopup(numero.text.toString()), TAG, "POPUP_MESSAGE_CALL_ID")
    }

    private fun dial() {
        // ACTION_CALL places the call directly and needs CALL_PHONE, so this is reached only after
        // that permission is known to be granted.
        startActivity(Intent(Intent.ACTION_CALL, Uri.parse("tel:" + viewModel.phoneNumber)))
    }

    override fun onAction(actionType: BaseActivity.ActionType, identifier: String?, bundle: Bundle?) {
        when (identifier) {
            "POPUP_MESSAGE_CALL_ID" -> if (actionType == BaseActivity.ActionType.PRIMARY_ACTION) {
                if (permissionManager.hasPermissions(PermissionType.CALL_PHONE)) dial()
                else permissionManager.requestPermissionsFromFragment(this, 166, PermissionType.CALL_PHONE)
            }
            // The secondary button of the denied-permission popup opens the app settings.
            "POPUP_MESSAGE_CALL_PERMISSION_ID" -> if (actionType == BaseActivity.ActionType.SECONDARY_ACTION)
                startActivity(SettingsNavigator().createIntent(requireActivity()))
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty grant array, as when the request is interrupted, is ignored. Only the first
        // entry is checked, because a single permission was requested.
        if (requestCode == 166 && grantResults.isNotEmpty()) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) dial()
            else (activity as? BaseActivity)?.showPopUpMessageDialog(viewModel.permissionDeniedPopup(), TAG, "POPUP_MESSAGE_CALL_PERMISSION_ID")
        }
    }

    /**
     * Registers under TAG while resumed so popup buttons come back to onAction; onPause removes
     * it.
     */
    override fun onResume() {
        super.onResume()
        (activity as? BaseActivity)?.addListener(TAG, this)
    }

    override fun onPause() {
        super.onPause()
        (activity as? BaseActivity)?.removeListener(TAG)
    }
}
