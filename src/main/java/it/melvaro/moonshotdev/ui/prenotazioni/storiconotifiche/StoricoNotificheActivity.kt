/*
 * Shows the notification history for one booking as a swipe-to-refresh list. The presenter
 * obtained in initLayout does the loading, and the activity only draws what it is told. initLayout
 * creates the StoricoContract, attaches this activity as its StoricoView and injects it. onCreate
 * then installs an empty StoricoAdapter, hides both the list and the empty state, and asks for the
 * first load. The presenter answers through showItems, setLoading, showDetail, markAsRead and
 * showPopup, and row taps and pulls are forwarded back to it.
 */
package it.melvaro.moonshotdev.ui.prenotazioni.storiconotifiche

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import it.melvaro.ToolbarHost
import it.melvaro.moonshotdev.binding.BindingHost
import it.melvaro.moonshotdev.components.ui.base.BaseActivity
import it.melvaro.moonshotdev.components.ui.dialog.PopupConfig
import it.melvaro.moonshotdev.databinding.SwipeRefreshListBinding
import it.melvaro.moonshotdev.service.UpdateAvvisoService
import it.melvaro.moonshotdev.ui.avvisi.dettaglio.DettaglioAvvisoActivity
import it.melvaro.moonshotdev.viewmodel2.PrenotazioniViewModelRequest
import it.melvaro.moonshotdev.viewmodel2.ViewModelFactory
import it.melvaro.moonshotdev.viewmodel2.getPrenotazioniViewModel
import it.melvaro.moonshotdev.viewmodel.StateRestorable
import it.melvaro.moonshotprod.R

class StoricoNotificheActivity : BaseActivity(), BindingHost<SwipeRefreshListBinding>, StateRestorable,
    StoricoView,
    ToolbarHost,
    BaseActivity.ActionListener {

    override lateinit var binding: SwipeRefreshListBinding

    lateinit var viewModel: StoricoContract

    override val layoutId: Int get() {
        return R.layout.storico_notifiche_activity
    }


    override fun isSecurityCheckRequired(): Boolean {
        return true
    }

    override fun initLayout(savedInstanceState: Bundle?) {
        val viewModelFactory = ViewModelFactory(getViewModelProvider())

        // The result is a StoricoContract, and later cast to StoricoPresenterImpl for injection, so
        // the factory must return that type or a ClassCastException is thrown.
        viewModel =
                viewModelFactory.getPrenotazioniViewModel<StoricoContract>(this, intent.extras, PrenotazioniViewModelRequest.STORICO_NOTIFICHE)
        // The view is attached before injection. onCreate calls viewModel after super.onCreate, so
        // this method must have run by then or the lateinit access throws.
        viewModel.attachView(this)

        appComponent.inject(viewModel as StoricoPresenterImpl)
    }

    companion object {
        private const val prenotazioneIdKey = "ARG_PRENOTAZIONE_ID"

        /**
         * Public read-only alias of the private constant. createIntent stores the booking id under
         * this key, and initLayout hands intent.extras to the view-model factory, so the id
         * reaches the presenter that way.
         */
        val PrenotazioneIdKey: String
            get() = prenotazioneIdKey

        /**
         * Key under which onResume registers this activity as an action listener and onPause
         * removes it.
         */
        private val LOG_TAG = StoricoNotificheActivity::class.java.simpleName

        /**
         * Crea un Intent correttamente inizializzato.
         * @param context Contesto.
         */
        fun createIntent(context: Context, prenotazioneId: String): Intent {
            val intent = Intent(context, StoricoNotificheActivity::class.java)
            intent.putExtra(PrenotazioneIdKey, prenotazioneId)
            return intent
        }
    }

    /**
     * Inizializza la lista e avvia il caricamento dei dati.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
        if (supportActionBar != null) {
            supportActionBar!!.setHomeActionContentDescription(getString(R.string.indietro))
        }
        hideKeyboard()
        setToolbarTitle(getString(R.string.storico_notifiche_title))

        // Inizializza la lista
        val layoutManager = LinearLayoutManager(this)
        binding.recyclerview.layoutManager = layoutManager

        // The adapter starts with no rows, which arrive later through showItems, and a row tap
        // passes its avviso id to viewModel.openAvviso. Both the list and the empty state stay
        // hidden until the first showItems call picks one.
        val noticeaListItems: List<AvvisoViewHolder.AvvisoItem> = emptyList()
        binding.recyclerview.adapter = StoricoAdapter(noticeaListItems) { avvisoId -> viewModel.openAvviso(avvisoId) }

        // Nasconde la lista
        binding.recyclerview.visibility = View.GONE
        // Nasconde lo stato vuoto
        binding.storicoNotificheEmptyViewLl.visibility = View.GONE

        // Listener per il pull to refresh
        binding.swiperefresh.setOnRefreshListener {
            viewModel.refresh()
        }
        viewModel.loadAvvisi()
    }

    override fun showItems(layouts: List<AvvisoViewHolder.AvvisoItem>) {

        // An empty result shows the empty-state layout and leaves the adapter's old rows untouched
        // behind the hidden list. A non-empty result replaces all rows and redraws the whole list.
        if (layouts.isEmpty()) {
            // Nasconde la lista
            binding.recyclerview.visibility = View.GONE
            // Mostra lo stato vuoto
            binding.storicoNotificheEmptyViewLl.visibility = View.VISIBLE
        } else {
            // Mostra la lista
            binding.recyclerview.visibility = View.VISIBLE
            // Nasconde lo stato vuoto
            binding.storicoNotificheEmptyViewLl.visibility = View.GONE

            // If the adapter is not a StoricoAdapter, notificheAdapter is null and the new rows
            // are dropped while the list is still made visible.
            val adapter = notificheAdapter
            adapter?.let {
                adapter.setItems(layouts)
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Gestisce il tap sulla [MenuItem].
     *
     * @param item Valore del menu item.
     * @return Il risultato di super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            android.R.id.home -> {
                // The home arrow closes the screen through the overridden finish, and super is
                // still called for every item.
                finish()
            }
            else -> {
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Rimuove se stesso dai listener.
     */
    override fun onPause() {

        super.onPause()

        // Paired with onResume, so this activity receives onAction callbacks only while in the
        // foreground.
        removeListener(LOG_TAG)
    }

    /**
     * Aggiunge se stesso ai listener.
     */
    override fun onResume() {

        super.onResume()

        addListener(LOG_TAG, this)
    }

    override fun showDetail(avvisoId: String) {
        startActivity(DettaglioAvvisoActivity.createIntent(this, avvisoId))
        overridePendingTransition(R.anim.slide_in_left_no_alpha, R.anim.no_animation)
    }

    override fun markAsRead(avvisoId: String) {
        // Marking as read is handed to UpdateAvvisoService with the avviso id rather than done
        // here.
        startService(UpdateAvvisoService.Companion.createIntent(this, avvisoId))
    }


    override fun setLoading(loading: Boolean) {

        // Posting to the main looper lets the presenter call this from any thread. The change
        // lands on a later main-loop pass, and posts from one thread keep their order.
        Handler(Looper.getMainLooper()).post {
            binding.swiperefresh.isRefreshing = loading
        }
    }

    override fun showPopup(layout: PopupConfig, identifier: String) {

        showDialogDefault(layout, StoricoNotificheActivity::class.java.simpleName, identifier)
    }

    override fun onAction(type: BaseActivity.ActionType, action: String?, bundle: Bundle?) {

        // Only this action string closes the screen, and every other action and type is ignored.
        if (action == "UPDATE_AVVISI_POPUP_ERROR") {
            finish()
        }
    }

    override fun finish() {

        super.finish()

        // The exit animation is set after super.finish, so every close path, including the home
        // arrow and the popup error, slides out to the right.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
    }

    /**
     * Controlla se l'adapter è corretto, in quel caso lo restituisce.
     *
     * @return Il cast dell'adapter, o null se il cast fallisce.
     */
    val notificheAdapter: StoricoAdapter?
        get() {
            // Null before onCreate installs the StoricoAdapter, or if another adapter type is set.
            val adapter = binding.recyclerview.adapter
            return if (adapter is StoricoAdapter) {
                adapter
            } else null
        }
}
