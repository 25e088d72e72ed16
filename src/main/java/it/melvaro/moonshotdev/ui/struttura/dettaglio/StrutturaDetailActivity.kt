/*
 * Shows the detail screen for one facility (Struttura) and acts as the view for a presenter that
 * holds the data and makes the decisions. initLayout builds the presenter from the intent extras
 * and attaches this activity. onCreate then injects dependencies and calls onRetry. onRefresh
 * builds the app bars, the scrim, the description and the service tags from presenter getters. The
 * presenter calls back through the StrutturaDetailView methods to navigate, show popups or toggle
 * loading. Popup buttons come back through onAction, which is only registered while the activity
 * is resumed.
 */
package it.melvaro.moonshotdev.ui.struttura.dettaglio

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import it.melvaro.ViewBindingHost
import it.melvaro.moonshotdev.analytics.AnalyticsLogger
import it.melvaro.moonshotdev.binding.BindingHost
import it.melvaro.moonshotdev.components.ui.base.BaseActivity
import it.melvaro.moonshotdev.components.ui.dialog.PopupConfig
import it.melvaro.moonshotdev.components.ui.menu.MenuLauncher
import it.melvaro.moonshotdev.viewmodel.StateRestorable
import it.melvaro.moonshotdev.viewmodel2.GenericViewModelDescriptor
import it.melvaro.moonshotdev.viewmodel2.ViewModelFactory
import it.melvaro.moonshotdev.viewmodel2.getGenericViewModel
import it.melvaro.moonshotdev.databinding.CardTextBinding
import it.melvaro.moonshotdev.databinding.ScrollableTagsBinding
import it.melvaro.moonshotdev.databinding.StrutturaDetailAppBarBinding
import it.melvaro.moonshotdev.databinding.StrutturaDetailAppBarBinding2
import it.melvaro.moonshotdev.extensions.PriceFormatter
import it.melvaro.moonshotdev.extensions.ViewUtils
import it.melvaro.moonshotdev.model.appentity.Prenotazione
import it.melvaro.moonshotdev.model.appentity.Struttura
import it.melvaro.moonshotdev.ui.prenotazione.PrenotazioneActivity
import it.melvaro.moonshotdev.ui.sottoscrizione.SottoscrizioneActivity
import it.melvaro.moonshotdev.ui.splash.SplashActivity
import it.melvaro.moonshotdev.ui.struttura.cercamedico.CercaMedicoActivity
import it.melvaro.moonshotdev.ui.struttura.dettaglio.appbar.DistanceAddress
import it.melvaro.moonshotdev.ui.struttura.dettaglio.prestazioni.LayoutViewHolder
import it.melvaro.moonshotdev.navigation.UiUtils
import it.melvaro.moonshotprod.R
import javax.inject.Inject

class StrutturaDetailActivity :
    BaseActivity(),
    BindingHost<ScrollableTagsBinding>,
    ViewBindingHost,
    StrutturaDetailView,
    StateRestorable,
    MenuLauncher.MenuDelegate,
    BaseActivity.ActionListener {

    override val layoutResId: Int
        get() = R.layout.struttura_detail_activity

    /**
     * Both app bar bindings stay null until onRefresh inflates them, so showSection does nothing
     * on the app bar before then.
     */
    private var appBarBinding: StrutturaDetailAppBarBinding? = null
    private var collapsibleAppBarBinding: StrutturaDetailAppBarBinding2? = null

    override lateinit var binding: ScrollableTagsBinding

    /**
     * Holds the runtime class name. It is the key for addListener and removeListener, and it is
     * passed to every dialog shown here.
     */
    private val activityName: String = this::class.java.name

    lateinit var viewModel: StrutturaDetailPresenter
    @Inject
    lateinit var analyticsManager: AnalyticsLogger

    /**
     * Opens the booking screen. The booking and the searched service name may be null and are
     * forwarded unchanged.
     */
    override fun showStruttura(
        struttura: Struttura,
        prenotazione: Prenotazione?,
        nomePrestazione: String?
    ) {
        startActivity(PrenotazioneActivity.createStrutturaIntent(context, struttura, prenotazione, nomePrestazione))
    }

    /**
     * Builds the presenter from all intent extras, so the keys written by createIntent reach it as
     * its argument bundle.
     */
    override fun initLayout(bundle: Bundle?) {
        val args = intent.extras
        if (args == null) {
            timber.log.Timber.e("Activity ${StrutturaDetailActivity::class.java.canonicalName} cannot find extras")
        } else {
            viewModel = ViewModelFactory(viewModelProvider).getGenericViewModel(
                this,
                argument = args,
                viewModel = GenericViewModelDescriptor.DETTAGLIO_STRUTTURA
            )
            // The cast requires the generic factory to return a StrutturaDetailPresenter2 for
            // DETTAGLIO_STRUTTURA; any other type fails here with ClassCastException.
            appComponent.inject(viewModel as StrutturaDetailPresenter2)
        }
        // Registers this activity as the presenter's view. onDestroy undoes it by passing null.
        viewModel.attachView(this)
    }

    override fun showError() {
        showDialog(PopupConfig.subscribePopup(), SUBSCRIBE_POPUP_IDENTIFIER)
    }

    override fun showDialog(layout: PopupConfig, identifier: String) {
        showDialogDefault(layout, activityName, identifier)
    }

    /**
     * Swipe, progress and the scroll view are switched together. When enabled is false, the
     * content is hidden with GONE as well as the spinner.
     */
    override fun setRefreshing(enabled: Boolean) {
        if (enabled) {
            setSwipeEnabled(true)
            setProgressVisible(true)
            binding.strutturaDetailNsv.visibility = View.VISIBLE
        } else {
            setSwipeEnabled(false)
            setProgressVisible(false)
            binding.strutturaDetailNsv.visibility = View.GONE
        }
    }

    /**
     * Builds the accessibility text from the address and the distance. A null distance is read as
     * "Sconosciuta", giving for example "<indirizzo label>:Via Roma 1, <distanza label>:
     * Sconosciuta".
     */
    override fun showSection(appBarLayout: DistanceAddress) {
        appBarBinding?.setItem(appBarLayout)
        val distance = appBarLayout.distance?.let {
            PriceFormatter.formatKm(it.toDouble())
        } ?: "Sconosciuta"
        appBarBinding?.contentContainer?.contentDescription =
                "${getString(R.string.struttura_detail_indirizzo)}:${appBarLayout.address}, ${getString(R.string.struttura_detail_distanza)}: ${distance}"
    }

    /**
     * Builds the whole screen from presenter getters. The Up arrow is enabled only when isFavorite
     * is false.
     */
    override fun onRefresh() {
        setSwipeEnabled(true)
        if (!viewModel.isFavorite) {
            actionBarCompat?.setDisplayHomeAsUpEnabled(true)
        }
        setToolbarTitle(getString(viewModel.titleRes))
        showErrorResource(R.color.defaultAppBar)
        setProgressVisible(true)
        setBottomButtonTitle(getString(viewModel.getPageSize()))
        setBottomButtonAction { viewModel.onCancel() }
        ViewUtils.setButtonColors(bottomButton, R.color.colorPrimary, R.color.struttura_detail_prenota)
        bottomButton.setTextColor(ContextCompat.getColor(this, R.color.white))
        (ContextCompat.getDrawable(context, R.drawable.scrim_white))?.let {
            // The bottom padding equals the 120dp scrim height, so the last content can scroll
            // clear of the scrim. The padding is applied only if the drawable loads.
            val scrimHeight = UiUtils.dpToPx(this, 120)
            setScrim(scrim = it, height = scrimHeight)
            val margin = UiUtils.dpToPx(this, 16)
            binding.strutturaDetailNsv.setPadding(margin, 0, margin, scrimHeight)
        }
        val inflater = LayoutInflater.from(context)
        // Both app bars are inflated with no parent and handed to animateViews, which places them.
        val collapsibleAppBar = inflater.inflate(R.layout.struttura_detail_collapsible_app_bar, null, false)
        collapsibleAppBarBinding = StrutturaDetailAppBarBinding2.bind(collapsibleAppBar)
        collapsibleAppBarBinding?.setModel(viewModel.getSection())

        val appBar = inflater.inflate(R.layout.struttura_detail_app_bar, null, false)
        // appBarBinding must be assigned before showSection runs, because showSection writes
        // through this binding.
        appBarBinding = StrutturaDetailAppBarBinding.bind(appBar)
        appBarBinding?.let {
            showSection(viewModel.defaultSection)
            it.titleView.setOnClickListener { viewModel.reload() }
        }
        animateViews(collapsibleAppBar, appBar)

        binding.strutturaDetailDescrizioneTv.text = viewModel.getTitle()

        binding.tipologiaPrestazioniHeader.visibility = if (viewModel.isEditable) View.VISIBLE else View.GONE

        // Adds one card per tag, in the order getTags returns them. The inner binding shadows the
        // activity's binding field.
        with(binding.strutturaDetailPrestazioniContainer) {
            viewModel.getTags().forEach {
                val binding = CardTextBinding.inflate(layoutInflater, this, false)
                val layout = LayoutViewHolder(binding)
                layout.bind(LayoutViewHolder.PrestazioneLayout(it))
                addView(layout.itemView)
            }
            // Gives the container one spoken summary of the tags. For example, tags "Visita" and
            // "Esame" give "<tipologia label>: Visita, Esame".
            val prestazioni = viewModel.getTags().joinToString(", ")
            contentDescription =
                    "${getString(R.string.tipologia_prestazioni)}: ${prestazioni}"
        }
    }

    /**
     * super is not called, so pressing back only reaches the presenter. The screen closes only if
     * the presenter later calls close().
     */
    override fun onBackPressed() {
        viewModel.onPause()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // super is still called after the presenter is told, whatever item was selected.
            android.R.id.home -> viewModel.onStop()
        }

        return super.onOptionsItemSelected(item)
    }

    override fun close() {
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.attachView(null)
    }

    /**
     * Every close, including close() from the presenter, plays the slide-out-right animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
    }

    override fun showDetails(struttura: Struttura) {
        startActivity(CercaMedicoActivity.createIntent(this, struttura))
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
    }

    override fun hideFilter() {
        showDialog(layout = PopupConfig.loginPopup(), identifier = LOGIN_POPUP_IDENTIFIER)
    }

    /**
     * Shows the update error popup. onAction has no branch for this identifier, so its buttons
     * trigger nothing here.
     */
    override fun showProgress() {
        showDialog(
            layout = PopupConfig(
                R.string.error,
                R.string.struttura_detail_update_aderenti_error,
                R.drawable.icn_attention_modal,
                R.string.ok,
                null, false, null, null, null, null, null, null, null
            ),
            identifier = StrutturaDetailActivity.UPDATE_ADERENTI_ERROR_POPUP_IDENTIFIER
        )
    }

    /**
     * The security check is required exactly while the presenter reports it is loading.
     */
    override fun isSecurityCheckRequired() = viewModel.isLoading

    /**
     * The order matters. inject must come before logEvent, which uses the injected logger.
     * viewModel must already be assigned by initLayout, or the lateinit access in onRetry throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appComponent.inject(this)
        analyticsManager.logEvent("AND_Ric_300", null)
        viewModel.onRetry()
    }

    /**
     * Popup actions are delivered only between onResume and onPause, through the listener
     * registered under activityName.
     */
    override fun onPause() {
        super.onPause()
        removeListener(activityName)
    }

    override fun onResume() {
        super.onResume()
        addListener(activityName, this)
    }

    companion object {
        internal const val UPDATE_ADERENTI_ERROR_POPUP_IDENTIFIER =
            "UpdateAderentiErrorPopupIdentifier"
        private const val SUBSCRIBE_POPUP_IDENTIFIER = "SUBSCRIBE_POPUP_IDENTIFIER"
        private const val LOGIN_POPUP_IDENTIFIER = "LOGIN_POPUP_IDENTIFIER"
        private const val UNABLE_TO_FETCH_STRUTTURA_ERROR_POPUP_IDENTIFIER =
            "UNABLE_TO_FETCH_STRUTTURA_ERROR_POPUP_IDENTIFIER"
        private const val INTENT_STRUTTURA = "INTENT_STRUTTURA"
        private const val INTENT_FROM_CARRELLO = "INTENT_FROM_CARRELLO"
        private const val NOME_PRESTAZIONE_CERCATA_ARG = "NOME_PRESTAZIONE_CERCATA_ARG"

        /**
         * The extra keys are private to this class, so callers must go through this builder.
         */
        fun createIntent(
            context: Context,
            fromCarrello: Boolean = false,
            struttura: Struttura,
            nomePrestazione: String? = null
        ): Intent {
            return Intent(context, StrutturaDetailActivity::class.java).apply {
                // The cast throws ClassCastException if the Struttura instance is not
                // Serializable.
                putExtra(INTENT_STRUTTURA, struttura as java.io.Serializable)
                putExtra(INTENT_FROM_CARRELLO, fromCarrello)
                // When the service name is null, the key is left out entirely rather than stored
                // as null.
                if (nomePrestazione != null)
                    putExtra(NOME_PRESTAZIONE_CERCATA_ARG, nomePrestazione)
            }
        }
    }

    /**
     * Actions are matched by popup identifier. For subscribe and login only the primary button
     * does anything; the fetch error closes the screen whatever button is pressed.
     */
    override fun onAction(type: ActionType, action: String?, bundle: Bundle?) {
        // The action string is the identifier the dialog was shown with. Identifiers with no
        // branch are ignored.
        when (action) {
            UNABLE_TO_FETCH_STRUTTURA_ERROR_POPUP_IDENTIFIER -> {
                viewModel.onResume()
            }
            SUBSCRIBE_POPUP_IDENTIFIER -> {
                if (type == ActionType.PRIMARY_ACTION) {
                    openSubscription()
                }
            }
            LOGIN_POPUP_IDENTIFIER -> {
                if (type == ActionType.PRIMARY_ACTION) {
                    openSplashScreen()
                }
            }
        }
    }

    /**
     * Opens the subscription screen with the same left slide used for showDetails. This activity
     * stays on the back stack.
     */
    private fun openSubscription() {
        val intent = SottoscrizioneActivity.createIntent(this)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
    }

    private fun openSplashScreen() {
        val intent = SplashActivity.createIntent(this)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
    }
}
