/*
 * Shows the user's saved payment cards in a list with add, pull-to-refresh and delete actions,
 * acting as the view that a shared settings view model drives. initLayout gets the view model,
 * attaches this fragment and subscribes to card updates; initViews then wires the list, button and
 * refresh gesture and asks for cards. The view model calls back through the BancaView methods to
 * show cards, dialogs, progress and outcome screens. Dialog, popup, permission and hosted-page
 * results come back through onConfirm, onAction, onRequestPermissionsResult and onActivityResult,
 * each turned into a view model call. onDestroyView unsubscribes and detaches, so callbacks stop
 * once the view is gone.
 */
package it.melvaro.moonshotdev.ui.impostazioni.metodidipagamento.banca

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import it.melvaro.LoadingHost
import it.melvaro.moonshotdev.components.ui.SettingsNavigator
import it.melvaro.moonshotdev.components.ui.base.BaseActivity
import it.melvaro.moonshotdev.components.ui.base.Enableable
import it.melvaro.moonshotdev.components.ui.base.ViewModelFragment
import it.melvaro.moonshotdev.components.ui.dialog.PopupConfig
import it.melvaro.moonshotdev.components.ui.registrazioneactivity.RegistrazioneCartaActivity
import it.melvaro.moonshotdev.core.AppConfiguration
import it.melvaro.moonshotdev.binding.BindingHost
import it.melvaro.moonshotdev.core.PermissionManager
import it.melvaro.moonshotdev.viewmodel.StateRestorable
import it.melvaro.moonshotdev.viewmodel2.ImpostazioniViewModelRequest
import it.melvaro.moonshotdev.viewmodel2.ViewModelFactory
import it.melvaro.moonshotdev.viewmodel2.getImpostazioniViewModel
import it.melvaro.moonshotdev.databinding.MetodiPagamentoBinding
import it.melvaro.moonshotdev.extensions.AdapterDiffHelper
import it.melvaro.moonshotdev.ui.impostazioni.metodidipagamento.banca.cartalist.CartaCreditoAdapter
import it.melvaro.moonshotdev.ui.impostazioni.metodidipagamento.banca.dialogs.EliminaCartaDialogFragment
import it.melvaro.moonshotdev.ui.impostazioni.metodidipagamento.banca.dialogs.RegistrazioneCartaFallitaDialogFragment
import it.melvaro.moonshotdev.ui.impostazioni.metodidipagamento.banca.esito.EsitoModificaCartaActivity
import it.melvaro.moonshotdev.ui.impostazioni.metodidipagamento.banca.cartaitem.CartaCreditoViewHolder.CartaCreditoLayout as CartaDiCreditoLayout
import it.melvaro.moonshotprod.R
import javax.inject.Inject

/**
 * Implements both dialog ActionListener interfaces so that the dialogs it opens, with this
 * fragment as their target, can call back into it.
 */
class BankPaymentMethodsFragment : ViewModelFragment(),
    BindingHost<MetodiPagamentoBinding>,
    BancaView,
    StateRestorable,
    EliminaCartaDialogFragment.ActionListener,
    RegistrazioneCartaFallitaDialogFragment.ActionListener,
    BaseActivity.ActionListener,
    Enableable {

    /**
     * Filled by appComponent.inject(this) in initLayout, so it must not be read before that call.
     */
    @Inject
    lateinit var configuration: AppConfiguration

    @Inject
    lateinit var permissionManager: PermissionManager

    /**
     * Assigned in initLayout; every other method relies on it, so none may run first.
     */
    lateinit var viewModel: BancaPresenter

    override lateinit var binding: MetodiPagamentoBinding

    /**
     * Used as the listener and popup key; canonicalName is non-null for a named top-level class,
     * which the later !! depend on.
     */
    private val fragmentTag: String? = BankPaymentMethodsFragment::class.java.canonicalName

    override val layoutId: Int get() = R.layout.metodi_di_pagamento_fragment

    /**
     * Order matters: injection comes first, and the view is attached before subscribeCards so that
     * updates pushed at once already have a view to reach.
     */
    override fun initLayout(savedInstanceState: Bundle?) {
        appComponent.inject(this)
        // The shared settings view model is cast to BancaPresenter here and to BancaPresenterImpl
        // below. Whatever METODI_PAGAMENTO yields must implement both, or the casts throw.
        viewModel = ViewModelFactory(viewModelProvider).getImpostazioniViewModel(this, arguments, ImpostazioniViewModelRequest.METODI_PAGAMENTO)
        viewModel.attachView(this)

        // Injects the presenter's own dependencies before subscribeCards runs on the next line.
        appComponent.inject(viewModel as BancaPresenterImpl)
        viewModel.subscribeCards()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        activity?.run {
            binding.list.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

            // Starts empty; updateAdapter later fills it by diffing against the adapter's current
            // cards.
            val content: List<CartaDiCreditoLayout> = arrayListOf()
            val locale = configuration.sessionStore.locale
            binding.list.adapter = CartaCreditoAdapter(content, locale, { viewModel.onCardClick(it) })
            binding.actionButton.setOnClickListener {
                viewModel.requestAddCardPage()
            }

            binding.refreshLayout.setColorSchemeResources(R.color.green_intesa_sanpaolo)
            binding.refreshLayout.setOnRefreshListener {
                viewModel.refreshCards()
            }

            // Runs only inside activity?.run, so no load is requested while the fragment has no
            // activity.
            viewModel.loadCards()
        }

        // When the view model already holds data, the list is drawn now rather than waiting for a
        // callback.
        if (viewModel.isLoaded()) {
            loadCards()
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Unsubscribe before detaching, so no update arrives after the view is nulled.
        viewModel.unsubscribe()
        viewModel.attachView(null)
    }

    private fun loadCards() {
        showCards(viewModel.getCardItems())
    }

    /**
     * If the adapter is missing or of another type, the safe cast makes this a no-op; otherwise
     * swapItems receives the old and new lists.
     */
    private fun updateAdapter(newCards: List<CartaDiCreditoLayout>) {
        (binding.list.adapter as? CartaCreditoAdapter)?.let { adapter ->
            AdapterDiffHelper.swapItems(adapter, adapter.cards, newCards)
        }
    }

    /**
     * With getMaxCards() of 3: 2 cards enable adding and hide the hint; 3 cards disable adding and
     * show the hint; 0 cards show only the placeholder and leave the button and adapter as they
     * were.
     */
    private fun showCards(newCards: List<CartaDiCreditoLayout>) {
        if (newCards.isEmpty()) {
            showPlaceholder()
        } else {
            if (newCards.size < viewModel.getMaxCards()) {
                setAddCardEnabled(true)
                setDeleteHintVisible(false)
            } else {
                setAddCardEnabled(false)
                setDeleteHintVisible(true)
            }
            showCardsList()

            updateAdapter(newCards)
        }
    }

    /**
     * A disabled button is dimmed to half opacity as well as made unclickable.
     */
    override fun setAddCardEnabled(isEnabled: Boolean) {
        binding.actionButton.isEnabled = isEnabled
        binding.actionButton.alpha = if (isEnabled) 1.0f else 0.5f
    }

    private fun setCardsVisible(isVisible: Boolean) {
        binding.rootLayout.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun setPlaceholderVisible(isVisible: Boolean) {
        binding.footerLayout.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * emptyText serves here as the hint shown once the card limit is reached.
     */
    private fun setDeleteHintVisible(isVisible: Boolean) {
        binding.emptyText.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun showCardsList() {
        setPlaceholderVisible(false)
        setCardsVisible(true)
    }

    private fun showPlaceholder() {
        setPlaceholderVisible(true)
        setCardsVisible(false)
    }

    /**
     * Delegates to the view model rather than reading the button state.
     */
    override fun isEnabled(): Boolean = viewModel.isAddAllowed()

    /**
     * Redraws from the view model's current items, including the placeholder and limit checks in
     * showCards.
     */
    override fun showContent() {
        loadCards()
    }

    /**
     * Opens the outcome screen for a registered card, sliding in from the left.
     */
    override fun hideLoading() {
        activity?.run {
            startActivity(EsitoModificaCartaActivity.createIntent(this, EsitoModificaCartaActivity.Esito.CARTA_REGISTRATA))
            overridePendingTransition(R.anim.slide_in_left_no_alpha, R.anim.no_animation)
        }
    }

    /**
     * Same transition as hideLoading, but with the outcome for a deleted card.
     */
    override fun finishDeletion() {
        activity?.run {
            startActivity(EsitoModificaCartaActivity.createIntent(this, EsitoModificaCartaActivity.Esito.CARTA_ELIMINATA))
            overridePendingTransition(R.anim.slide_in_left_no_alpha, R.anim.no_animation)
        }
    }

    override fun openHostedPage(destinationUrl: String, redirectOkUrl: String, redirectKoUrl: String) {
        activity?.run {
            // The fragment's own call, so that the page's result reaches onActivityResult below.
            this@BankPaymentMethodsFragment.startActivityForResult(RegistrazioneCartaActivity.launcher.createIntent(this, destinationUrl, redirectOkUrl, redirectKoUrl), 1212)
        }
    }

    override fun onResume() {
        // The listener is registered under the class canonical name, the same key that
        // removeListener and showPopUpMessageDialog use. onPause removes it, so popup actions reach
        // this fragment only while it is resumed.
        super.onResume()
        (context as? BaseActivity)?.addListener(fragmentTag!!, this)
    }

    override fun onPause() {
        super.onPause()
        (context as? BaseActivity)?.removeListener(fragmentTag!!)
    }

    override fun setRefreshing(isRefreshing: Boolean) {
        binding.refreshLayout.isRefreshing = isRefreshing
    }

    /**
     * The dialog is added by tag through the activity's fragment manager, and request code 12012
     * sets this fragment as its target so that it can reach the ActionListener.
     */
    override fun showAddCardRequest(layout: RegistrazioneCartaFallitaDialogFragment.LayoutData) {
        activity?.supportFragmentManager?.let { fragmentManager ->
            val fragment = RegistrazioneCartaFallitaDialogFragment.newInstance(layout)
            fragment.setTargetFragment(this, 12012)

            fragmentManager.beginTransaction().run {
                add(fragment, fragment.javaClass.canonicalName)
                commit()
            }
        }
    }

    /**
     * Unlike showAddCardRequest, this uses the fragment's own fragmentManager; if that is null, no
     * dialog is shown.
     */
    override fun showCardDetail(layout: EliminaCartaDialogFragment.LayoutData) {
        EliminaCartaDialogFragment
                .newInstance(layout)
                .apply {
                    setTargetFragment(this@BankPaymentMethodsFragment, 12012)
                }.let {
                    fragmentManager?.let { fragmentManager ->
                        fragmentManager.beginTransaction().run {
                            add(it, it.javaClass.canonicalName)
                            commit()
                        }
                    }
                }
    }

    override fun showDialog(popupMessageLayoutData: PopupConfig) {
        activity?.run {
            (this as? BaseActivity)?.showPopUpMessageDialog(popupMessageLayoutData, fragmentTag!!, "")
        }
    }

    override fun setLoading(enabled: Boolean) {
        (activity as? LoadingHost)?.setContentEnabled(enabled)
    }

    override fun showProgress(isRefreshing: Boolean, onProgressFinish: (() -> Unit)?) {
        (activity as? LoadingHost)?.setLoadingEnabledWithAnimation(isRefreshing, onProgressFinish)
    }

    /**
     * ACTION_CALL dials directly, which Android allows only with the call-phone permission
     * granted.
     */
    override fun openHelp(numero: String) {
        Intent(Intent.ACTION_CALL).run {
            data = Uri.parse("tel:$numero")
            startActivity(this)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // grantResults is empty when the request is interrupted, so the emptiness check guards the
        // index; only a grant for request 1010 triggers showHelp.
        if (requestCode == 1010 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            viewModel.showHelp()
        }
    }

    /**
     * Only diffs the adapter; unlike showCards, it does not touch the placeholder, the add button
     * or the hint.
     */
    override fun showCardItems(cartaDiCreditoLayout: List<CartaDiCreditoLayout>) {
        updateAdapter(cartaDiCreditoLayout)
    }

    /**
     * Only the call-permission popup is handled: the primary action does nothing, and the
     * secondary one opens the settings screen from SettingsNavigator.
     */
    override fun onAction(type: BaseActivity.ActionType, popupId: String?, data: Bundle?) {
        when (popupId) {
            "POPUP_MESSAGE_CALL_PERMISSION_ID" -> {
                when (type) {
                    BaseActivity.ActionType.PRIMARY_ACTION -> {
                    }
                    BaseActivity.ActionType.SECONDARY_ACTION -> {
                        activity?.let { context ->
                            SettingsNavigator().run {
                                startActivity(createIntent(context))
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Request 1212 comes from openHostedPage. RESULT_OK reloads the cards, a cancel shows the
     * interrupted message, and custom code 1213 passes the "desc" extra to addCard; any other
     * result code is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 1212) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    viewModel.reloadCards()
                }
                Activity.RESULT_CANCELED -> {
                    viewModel.showInterruptedMessage()
                }
                1213 -> {
                    viewModel.addCard(data!!.getStringExtra("desc")!!)
                }
            }
        }
    }

    /**
     * Called by the delete dialog with the card's id once the user confirms.
     */
    override fun onConfirm(cartaId: String) {
        viewModel.deleteCard(cartaId)
    }

}
