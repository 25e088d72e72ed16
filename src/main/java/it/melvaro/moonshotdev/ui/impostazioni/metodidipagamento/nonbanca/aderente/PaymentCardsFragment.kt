/*
 * Manages a member's saved payment cards through CreditCardViewModel. initData wires the list
 * adapter and the add row, observes cards, loading, the hosted page URL, navigation and errors,
 * then triggers the first load. Adding opens RegistrazioneCartaActivity for a result, which
 * onActivityResult handles. Deleting goes through a confirmation popup: its primary button comes
 * back through onAction, with the card id carried in the popup bundle. Popup actions reach this
 * fragment only between onResume and onPause, while it is registered as the activity's listener.
 */
package it.melvaro.moonshotdev.ui.impostazioni.metodidipagamento.nonbanca.aderente

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import it.melvaro.LoadingHost
import it.melvaro.moonshotdev.components.ui.base.BaseActivity
import it.melvaro.moonshotdev.components.ui.base.BaseFragment
import it.melvaro.moonshotdev.components.ui.dialog.PopupConfig
import it.melvaro.moonshotdev.components.ui.registrazioneactivity.RegistrazioneCartaActivity
import it.melvaro.moonshotdev.databinding.ImpostazioniMetodiPagamentoBinding2
import it.melvaro.moonshotprod.R

/** PopupConfig's Java companion, typed: Kotlin resolves the bare name to the nested class. */
private val popups: PopupConfig.Companion = PopupConfig.Companion

/**
 * A member's saved cards: list, add through the card registration page, delete after a
 * confirmation popup.
 */
class PaymentCardsFragment : BaseFragment(), BaseActivity.ActionListener {

    private lateinit var viewModel: CreditCardViewModel
    /**
     * Set in onCreateView and cleared in onDestroyView. The binding getter throws outside that
     * span.
     */
    private var _binding: ImpostazioniMetodiPagamentoBinding2? = null
    private val binding
        get() = _binding!!
    private val hostActivity
        get() = activity as? BaseActivity
    /**
     * Used both as the listener key and as the tag of every popup shown here.
     */
    private val tag = this::class.java.simpleName

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ImpostazioniMetodiPagamentoBinding2.inflate(inflater, container, false)
        return binding.root
    }

    override fun initLayout(savedInstanceState: Bundle?) {
        // The view model is scoped to this fragment and then injected before initData uses it.
        viewModel = ViewModelProviders.of(this)[CreditCardViewModel::class.java]
        appComponent.inject(viewModel)
    }

    override fun initData(bundle: Bundle?) {
        binding.methodsRecyclerView.layoutManager = LinearLayoutManager(activity)
        // Starts empty, and the cards observer fills it. The row callback receives the card layout
        // and asks for delete confirmation.
        binding.methodsRecyclerView.adapter = CardListAdapter(mutableListOf()) { showDeleteCardConfirmation(it) }
        // The binding calls the add-card row emptyContainer and the no-card notice contentContainer.
        binding.emptyContainer.setOnClickListener { viewModel.addCard() }

        // Observers are bound to viewLifecycleOwner, so they stop with the view and are not
        // duplicated when the view is recreated.
        viewModel.cards.observe(viewLifecycleOwner, Observer { cards ->
            (binding.methodsRecyclerView.adapter as? CardListAdapter)?.apply {
                // The whole list is replaced and redrawn on each emission. contentContainer is
                // shown only when the new list is empty.
                setCards(cards)
                notifyDataSetChanged()
            }
            binding.contentContainer.visibility = if (cards.isEmpty()) View.VISIBLE else View.GONE
        })
        viewModel.loading.observe(viewLifecycleOwner, Observer { (activity as? LoadingHost)?.setContentEnabled(it) })
        viewModel.hostedPageUrl.observe(viewLifecycleOwner, Observer { url ->
            activity?.let {
                // Launched for a result so onActivityResult can react under
                // REQUEST_CODE_REGISTRAZIONE_CARTA. Nothing is launched while the fragment has no
                // activity.
                startActivityForResult(RegistrazioneCartaActivity.launcher.createIntent(it, url, "esito-aggiunta-carta", "impostazioni"),
                        REQUEST_CODE_REGISTRAZIONE_CARTA)
            }
        })
        viewModel.navigation.observe(viewLifecycleOwner, Observer {
            // Only the deletion outcome value shows a popup; other navigation values are ignored.
            if (it == "GO_TO_ESITO_ELIMINAZIONE") showPopup(R.string.impostazioni_esito_modifica_carta_carta_eliminata_title,
                    R.string.impostazioni_esito_modifica_carta_carta_eliminata)
        })
        viewModel.error.observe(viewLifecycleOwner, Observer {
            // Every error, whatever its content, shows the same server error popup.
            hostActivity?.showPopUpMessageDialog(popups.serverErrorPopup(), tag, "")
        })
        // The first load starts only after all observers are registered, so its results are
        // observed.
        viewModel.loadCards()
    }

    override fun onResume() {
        super.onResume()
        // Registered on resume and removed on pause, so popup buttons reach onAction only while
        // this fragment is in the foreground.
        hostActivity?.addListener(tag, this)
    }

    override fun onPause() {
        super.onPause()
        hostActivity?.removeListener(tag)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive by the fragment.
        _binding = null
    }

    override fun onAction(type: BaseActivity.ActionType, s: String?, bundle: Bundle?) {
        // Acts only on the primary button of the delete confirmation. A missing bundle, or a
        // bundle without a String id, does nothing.
        if (s == SHOW_ELIMINA_CARTA_CONFIRMATION_POPUP_IDENTIFIER && type == BaseActivity.ActionType.PRIMARY_ACTION) {
            (bundle?.get(ARG_CARTA_ID) as? String)?.let { viewModel.deleteCard(it) }
        }
    }

    private fun showDeleteCardConfirmation(card: CardViewHolder.Layout) {
        // The description embeds the card number. The card id goes into the bundle so that
        // onAction knows which card to delete.
        val popup = popups.errorPopup(R.string.impostazioni_metodi_di_pagamento_elimina_carta_popup_title, null, getString(R.string.impostazioni_metodi_di_pagamento_elimina_carta_popup_description, card.numeroCarta), R.string.ok, R.string.annulla)
        val bundle = Bundle().apply { putString(ARG_CARTA_ID, card.id) }
        hostActivity?.showPopUpMessageDialog(popup, tag, SHOW_ELIMINA_CARTA_CONFIRMATION_POPUP_IDENTIFIER, bundle)
    }

    private fun showPopup(titleRes: Int, messageRes: Int) {
        // Informational popup with an OK button only. Its empty identifier matches nothing in
        // onAction, so its buttons trigger no action.
        val popup = PopupConfig(titleRes, messageRes, R.drawable.icn_info_grey, R.string.ok, null, false, null, null, null, null, null, null, null)
        hostActivity?.showPopUpMessageDialog(popup, tag, "")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for other request codes are left to the superclass call above.
        if (requestCode == REQUEST_CODE_REGISTRAZIONE_CARTA) {
            when (resultCode) {
                // On success the list is reloaded first, then the confirmation popup is shown.
                Activity.RESULT_OK -> {
                    viewModel.loadCards()
                    showPopup(R.string.impostazioni_esito_modifica_carta_carta_aggiunta_title,
                            R.string.impostazioni_esito_modifica_carta_carta_aggiunta)
                }
                Activity.RESULT_CANCELED -> showPopup(R.string.impostazioni_metodi_di_pagamento_registra_carta_interrotto_title,
                        R.string.impostazioni_metodi_di_pagamento_registra_carta_interrotto_description)
                // Result code 1213 shows the registration failure popup, with the desc extra as
                // its text, or empty text when that extra is missing. Any other result code is
                // ignored.
                1213 -> hostActivity?.showPopUpMessageDialog(PopupConfig(R.string.impostazioni_metodi_di_pagamento_impossibile_registrare_carta_title, null, R.drawable.icn_info_grey, R.string.close, null, false, null, data?.getStringExtra("desc") ?: "", null, null, null, null, null), tag, "")
            }
        }
    }

    companion object {
        /**
         * Matched in onActivityResult to recognise the card registration result.
         */
        private const val REQUEST_CODE_REGISTRAZIONE_CARTA = 1395
        private const val SHOW_ELIMINA_CARTA_CONFIRMATION_POPUP_IDENTIFIER = "SHOW_ELIMINA_CARTA_CONFIRMATION_POPUP_IDENTIFIER"
        private const val ARG_CARTA_ID = "ARG_CARTA_ID"

        fun newInstance() = PaymentCardsFragment()
    }
}
