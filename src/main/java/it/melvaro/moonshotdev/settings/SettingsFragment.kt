/*
 * Settings screen that shows the presenter's items as a list and opens a settings activity for
 * each ConsentScreenView callback the presenter invokes, each with the same slide-in transition.
 * initLayout obtains the presenter, attaches this fragment as its view and injects it;
 * onDestroyView detaches it. Between onStart and onStop the fragment is registered with the host
 * BaseActivity, so popup button presses come back through onAction. Three sections are gated by
 * viewModel.isEnabled. They store currentSection first, so a confirmed popup can reopen the
 * blocked section.
 */
package it.melvaro.moonshotdev.settings

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import it.melvaro.LoadingHost
import it.melvaro.StatusBarHost
import it.melvaro.ToolbarHost
import it.melvaro.moonshotdev.binding.BindingHost
import it.melvaro.moonshotdev.components.ui.base.BaseActivity
import it.melvaro.moonshotdev.components.ui.base.ViewModelFragment
import it.melvaro.moonshotdev.components.ui.dialog.PopupConfig
import it.melvaro.moonshotdev.components.ui.adapter.TitleIconAdapter
import it.melvaro.moonshotdev.viewmodel.StateRestorable
import it.melvaro.moonshotdev.viewmodel2.ImpostazioniViewModelRequest
import it.melvaro.moonshotdev.viewmodel2.ViewModelFactory
import it.melvaro.moonshotdev.viewmodel2.getImpostazioniViewModel
import it.melvaro.moonshotdev.databinding.RecyclerTextBinding
import it.melvaro.moonshotdev.ui.drawer.DrawerActivity
import it.melvaro.moonshotdev.ui.drawer.DrawerView
import it.melvaro.moonshotdev.ui.impostazioni.cookies.CookiesSettingsActivity
import it.melvaro.moonshotdev.ui.impostazioni.disattivazione.ImpostazioniDisattivazioneActivity
import it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.ImpostazioniInformazioniPersonaliActivity
import it.melvaro.moonshotdev.ui.impostazioni.metodidipagamento.banca.MetodiDiPagamentoActivity
import it.melvaro.moonshotdev.ui.impostazioni.metodidipagamento.nonbanca.ImpostazioniMetodiDiPagamentoNonBancaActivity
import it.melvaro.moonshotdev.ui.impostazioni.metodidipagamento.nonbanca.aderente.ImpostazioniMetodiDiPagamentoNonBancaAderenteActivity
import it.melvaro.moonshotdev.ui.impostazioni.notifica.ImpostazioniNotificaActivity
import it.melvaro.moonshotdev.ui.impostazioni.privacy.ImpostazioniPrivacyActivity
import it.melvaro.moonshotdev.ui.impostazioni.riepilogo.ImpostazioniRiepilogoActivity
import it.melvaro.moonshotprod.R

class SettingsFragment : ViewModelFragment(), ConsentScreenView, BindingHost<RecyclerTextBinding>, StateRestorable, BaseActivity.ActionListener {

    /**
     * Assigned in initLayout; any callback that reads it before then throws, as lateinit requires.
     */
    lateinit var viewModel: ConsentPresenter
    override lateinit var binding: RecyclerTextBinding

    /**
     * Empty until a gated section is requested; its values must match the branches in onAction, or
     * the retry does nothing.
     */
    private var currentSection = ""

    private fun getParentListener(): LoadingHost? {
        return activity as? LoadingHost
    }

    /**
     * The simple class name is the one key used for listener registration, removal and popups, so
     * these three stay paired.
     */
    private fun getScreenName(): String {
        return this::class.java.simpleName
    }

    override fun initLayout(savedInstanceState: Bundle?) {
        viewModel = ViewModelFactory(viewModelProvider).getImpostazioniViewModel<ConsentPresenter>(
            this,
            arguments,
            ImpostazioniViewModelRequest.IMPOSTAZIONI
        )
        viewModel.setView(this)
        // The instance is injected as SettingsPresenter, so the factory must return that concrete
        // type for the cast to succeed.
        appComponent.inject(viewModel as SettingsPresenter)
    }

    override fun onStart() {
        super.onStart()
        (activity as? BaseActivity)?.addListener(getScreenName(), this)
    }

    override fun onStop() {
        super.onStop()
        (activity as? BaseActivity)?.removeListener(getScreenName())
    }

    override val layoutId: Int
        get() = R.layout.impostazioni_fragment

    override fun onDestroyView() {
        super.onDestroyView()

        // Detaching lets the presenter's null-safe view calls stop reaching a destroyed view.
        viewModel.setView(null)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        setHasOptionsMenu(true)

        (activity as DrawerActivity).setHomeEnabled(true)
        (activity as? ToolbarHost)?.apply {
            this.resetToolbar()
            this.setSwipeEnabled(true)
            this.showErrorResource(R.color.appbar_default_green)
            // viewModel.count is used as a string resource id for the toolbar title.
            this.setToolbarTitle(getString(viewModel.count), true, true)
        }
        activity?.let {
            (it as? StatusBarHost)?.applyStatusBarColor(it, R.color.colorPrimaryDark)

            // Tapping a row only writes its index into viewModel.position.
            val adapter = TitleIconAdapter(viewModel.items) { position ->
                viewModel.position = position
            }
            this.binding.recycler.adapter = adapter
            this.binding.recycler.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            // viewModel.position is read here as a string resource id, formatted with the literal
            // argument.
            this.binding.emptyText.text = getString(viewModel.position, "2.8.4 (1173)")
        }
    }

    /**
     * A null tag is passed on as an empty string.
     */
    override fun showMessage(layout: PopupConfig, tag: String?) {
        (activity as? BaseActivity)?.showPopUpMessageDialog(layout, getScreenName(), tag.orEmpty())
    }

    override fun showError() {
        activity?.let {
            startActivity(ImpostazioniPrivacyActivity.createIntent(it))
            it.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
        }
    }

    override fun hideLoading() {
        activity?.let {
            // FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing instance of the activity forward
            // instead of stacking a new one.
            startActivity(Intent(it, ImpostazioniMetodiDiPagamentoNonBancaActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT))
            it.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
        }
    }

    override fun showLoading() {
        activity?.let {
            startActivity(ImpostazioniNotificaActivity.createIntent(it))
            it.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
        }
    }

    override fun goBack() {
        activity?.let {
            startActivity(ImpostazioniMetodiDiPagamentoNonBancaAderenteActivity.createIntent(it).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT))
            it.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
        }
    }

    override fun hideDialog() {
        // The section is recorded even when the gate blocks, so a later PRIMARY_ACTION on the
        // pending popup can reopen it.
        currentSection = "DISATTIVAZIONE"
        if (viewModel.isEnabled) {
            activity?.let {
                startActivity(ImpostazioniDisattivazioneActivity.createIntent(it))
                it.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
            }
        }
    }

    override fun showProgress() {
        currentSection = "INFORMAZIONI_PERSONALI"
        if (viewModel.isEnabled) {
            activity?.let {
                startActivity(ImpostazioniInformazioniPersonaliActivity.createIntent(it))
                it.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
            }
        }
    }

    override fun showList() {
        currentSection = "RIEPILOGO"
        if (viewModel.isEnabled) {
            activity?.let {
                // This is the only launch here that passes an extra value to the activity's
                // createIntent.
                startActivity(ImpostazioniRiepilogoActivity.createIntent(it, "HOME"))
                it.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
            }
        }
    }

    override fun showDialog() {
        activity?.let {
            startActivity(Intent(it, MetodiDiPagamentoActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT))
            it.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
        }
    }

    override fun showEmpty() {
        activity?.let {
            startActivity(CookiesSettingsActivity.Companion.createIntent(it))
            it.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
        }
    }

    override fun setEnabled(enabled: Boolean) {
        // With no LoadingHost as the activity, the enabled state is ignored.
        getParentListener()?.setContentEnabled(enabled)
    }

    override fun onAction(type: BaseActivity.ActionType, tag: String?, bundle: Bundle?) {
        // Unknown tags are ignored.
        when (tag) {
            "CONTRACT_PENDING_AND_CLOSE_IDENTIFIER" -> viewModel.setSelectedPosition(0)
            "CONTRACT_ERROR_AND_CLOSE_IDENTIFIER" -> if (type == BaseActivity.ActionType.PRIMARY_ACTION) {
                viewModel.setSelectedPosition(0)
                openPrivacyDrawer()
            }
            "CONTRACT_PENDING_IDENTIFIER" -> if (type == BaseActivity.ActionType.PRIMARY_ACTION) {
                viewModel.setSelectedPosition(0)
                // Resume the section the user tried to open
                when (currentSection) {
                    "DISATTIVAZIONE" -> hideDialog()
                    "INFORMAZIONI_PERSONALI" -> showProgress()
                    "RIEPILOGO" -> showList()
                }
            }
        }
    }

    /**
     * Goes through the host's DrawerView presenter; if the activity is not a DrawerView, nothing
     * happens.
     */
    fun openPrivacyDrawer() {
        val drawerPresenter = (activity as? DrawerView)?.presenter
        drawerPresenter?.onMenuItemSelected(DrawerView.DrawerMenuItem.IMPOSTAZIONIEPRIVACY, null)
    }
}
