/*
 * Shows an editable form built from AderenteViewModel and submits the delegation checkbox value to
 * it, then reacts to popup buttons by retrying or leaving for the home screen. initLayout gets the
 * fragment-scoped view model, hands this fragment to it through setModificaView and injects it,
 * and onDestroyView clears that link again. The show* helpers reach the host activity through safe
 * casts, so each one does nothing when the activity lacks the matching interface. Popup button
 * callbacks reach onAction only between onResume and onPause, when the fragment is registered with
 * BaseActivity under its screen tag.
 */
package it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.aderenti.modifica.delega

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import it.melvaro.LoadingHost
import it.melvaro.moonshotdev.binding.BindingHost
import it.melvaro.moonshotdev.components.ui.base.BaseActivity
import it.melvaro.moonshotdev.components.ui.base.BaseActivity.ActionType
import it.melvaro.moonshotdev.components.ui.base.BaseFragment
import it.melvaro.moonshotdev.components.ui.dialog.PopupConfig
import it.melvaro.moonshotdev.databinding.AderentiModificaBinding
import it.melvaro.moonshotdev.ui.drawer.DrawerActivity
import it.melvaro.moonshotdev.ui.drawer.DrawerView.DrawerMenuItem
import it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.ImpostazioniInformazioniPersonaliActivity
import it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.aderenti.AderenteViewModel
import it.melvaro.moonshotprod.R

class ModificaAderenteDelegaFragment : BaseFragment(),
    BindingHost<AderentiModificaBinding>,
    BaseActivity.ActionListener {

    interface StateProvider {
        fun isChecked(): Boolean
    }

    lateinit var viewModel: AderenteViewModel
    override lateinit var binding: AderentiModificaBinding

    private fun getBaseActivity(): BaseActivity? {
        return activity as? BaseActivity
    }

    /**
     * The fully qualified class name is passed to addListener, removeListener and
     * showPopUpMessageDialog, so one string keys all three.
     */
    private fun getScreenTag(): String {
        return this::class.java.name
    }

    private fun getNavigator(): AderenteViewModel.MessageCallback? {
        return activity as? AderenteViewModel.MessageCallback
    }

    private fun getLoadingListener(): LoadingHost? {
        return activity as? LoadingHost
    }

    fun showPopup(config: PopupConfig, identifier: String) {
        getBaseActivity()?.showPopUpMessageDialog(config, getScreenTag(), identifier)
    }

    fun showLoading(isEnabled: Boolean) {
        getLoadingListener()?.setContentEnabled(isEnabled)
    }

    fun showSuccessMessage() {
        getNavigator()?.onMessage(getString(R.string.impostazioni_modifica_dati_con_successo))
    }

    /**
     * A null msg falls back to the generic server-error text; this popup's identifier has no
     * branch in onAction, so its button does nothing here.
     */
    fun showServerError(msg: String? = null) {
        val description = msg ?: getString(R.string.error_server_error_description)
        val config = PopupConfig(R.string.error, null, R.drawable.icn_attention_modal, R.string.ok, null, false, null, description, null, null, null, null, null)
        getBaseActivity()?.showPopUpMessageDialog(config, getScreenTag(), "SERVER_ERROR_POPUP_IDENTIFIER")
    }

    override fun onAction(actionType: BaseActivity.ActionType, identifier: String?, data: Bundle?) {
        when (identifier) {
            "CONTRACT_PENDING_IDENTIFIER" -> {
                when (actionType) {
                    // A simulated tap runs the same listener as a real one, so the retry resends
                    // the checkbox state as it is now.
                    ActionType.PRIMARY_ACTION -> binding.actionButton.performClick()
                    // Leave the flow and go back to the home screen
                    ActionType.SECONDARY_ACTION -> activity?.let {
                        // The attempt count is reset to 0 before leaving, so the next visit starts
                        // fresh.
                        viewModel.setAttempts(0)
                        startActivity(DrawerActivity.createIntent(it, DrawerMenuItem.HOME))
                        // Finishing the activity keeps Back from returning to this flow after the
                        // home screen opens.
                        it.finish()
                    }
                    else -> {}
                }
            }
            "CONTRACT_PENDING_AND_CLOSE_IDENTIFIER",
            "CONTRACT_ERROR_AND_CLOSE_IDENTIFIER" -> {
                when (actionType) {
                    ActionType.PRIMARY_ACTION -> activity?.let {
                        viewModel.setAttempts(0)
                        startActivity(DrawerActivity.createIntent(it, DrawerMenuItem.HOME))
                        it.finish()
                    }
                    else -> {}
                }
            }
        }
    }

    override fun initLayout(bundle: Bundle?) {
        // The view model is scoped to this fragment, and initData reads it, so it must be assigned
        // here first.
        viewModel = ViewModelProviders.of(this).get(AderenteViewModel::class.java)
        viewModel.setModificaView(this)
        appComponent.inject(viewModel)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference keeps the view model, which can outlive the view, from holding a
        // destroyed fragment.
        viewModel.setModificaView(null)
    }

    override fun onPause() {
        super.onPause()
        getBaseActivity()?.removeListener(getScreenTag())
    }

    override fun onResume() {
        super.onResume()
        getBaseActivity()?.addListener(getScreenTag(), this)
    }

    override fun initData(bundle: Bundle?) {
        binding.setItem(viewModel.createModificaState())
        binding.iconIv.setOnClickListener {
            // Forced non-null: a tap while detached from a BaseActivity throws.
            startActivity(ImpostazioniInformazioniPersonaliActivity.createIntent(getBaseActivity()!!.context))
        }
        binding.actionButton.setOnClickListener {
            // The checkbox is read at tap time, not when the listener is set.
            viewModel.submitContract(binding.delegaTitolare.isChecked)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflateBinding(inflater, container!!).root

    override val layoutId = R.layout.impostazioni_modifica_aderente_delega_fragment
}
