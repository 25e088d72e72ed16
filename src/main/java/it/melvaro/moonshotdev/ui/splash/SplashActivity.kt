/*
 * Shows the splash image and decides where the user goes next, with the routing decisions made by
 * a SplashPresenter and carried out through the SplashView callbacks this activity implements.
 * Each launch first reads push-notification extras, then starts login or asks the presenter to
 * route the user. When the presenter requests post-login initialization, a service is started and
 * a broadcast receiver listens for its completion or timeout, but only while the activity is
 * resumed. Login results come back through a shared request code, and popup button presses return
 * through onAction keyed by identifier strings.
 */
package it.melvaro.moonshotdev.ui.splash

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import it.melvaro.LoadingHost
import it.melvaro.moonshotdev.binding.BindingHost
import it.melvaro.moonshotdev.components.ui.base.BaseActivity
import it.melvaro.moonshotdev.databinding.ImageBinding
import it.melvaro.moonshotdev.model.appentity.Aderente
import it.melvaro.moonshotdev.navigation.BackStackFactory
import it.melvaro.moonshotdev.service.PostLoginInitializationService
import it.melvaro.moonshotdev.ui.drawer.DrawerActivity
import it.melvaro.moonshotdev.ui.drawer.DrawerView
import it.melvaro.moonshotdev.ui.login.loginIsp.LoginActivity
import it.melvaro.moonshotdev.ui.registrazione.aderente.RegistrazioneAderenteActivity
import it.melvaro.moonshotdev.components.ui.dialog.PopupConfig
import it.melvaro.moonshotdev.viewmodel.StateRestorable
import it.melvaro.moonshotdev.viewmodel2.GenericViewModelDescriptor
import it.melvaro.moonshotdev.viewmodel2.ViewModelFactory
import it.melvaro.moonshotdev.viewmodel2.getGenericViewModel
import it.melvaro.LoadingHost.LoadingHostHelper
import it.melvaro.moonshotprod.R

class SplashActivity :
    BaseActivity(),
    BindingHost<ImageBinding>,
    SplashView,
    LoadingHost,
    StateRestorable,
    BaseActivity.ActionListener {

    /**
     * Static interface to navigate to this activity
     */
    companion object {

        /**
         * Create a splash screen intent marked as coming from a push notification
         * @param context context
         */
        fun createIntent(context: Context): Intent =
            Intent(context, SplashActivity::class.java)
                .apply {
                    // The extra's presence, not its value, is what hasGoogleMessageId checks, so
                    // this intent is treated as a notification launch.
                    putExtra("google.message_id", "google.message_id")
                }

        fun createPrenotazioneIntent(context: Context, prenotazioneId: String) =
            Intent(context, SplashActivity::class.java)
                .apply {
                    // With both extras present, handleNotificationExtras sends the presenter to
                    // the detail of this prenotazioneId.
                    putExtra("prenotazioneId", prenotazioneId)
                    putExtra("google.message_id", "google.message_id")
                }

        fun createRestartIntent(context: Context, fromSubscription: Boolean = false) =
            Intent(context, SplashActivity::class.java)
                .apply {
                    // Clearing the task makes this splash the only activity in a new task, so
                    // routing restarts from scratch.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    putExtra("fromSubscription", fromSubscription)
                }
    }

    /**
     * Receiver for the initialization service broadcasts
     */
    private val receiver = object : BroadcastReceiver() {
        // Only the two actions added to intentFilter reach here, and the else branch ignores
        // anything else.
        override fun onReceive(context: Context, intent: Intent) = when (intent.action) {
            "ACTION_POST_INITIALIZATION" -> viewModel.refreshDestination()
            "TIMEOUT" -> showUnsupportedUser()
            else -> Unit
        }
    }

    /**
     * Filter for initialization action
     */
    private val intentFilter = IntentFilter().apply {
        addAction("ACTION_POST_INITIALIZATION")
        addAction("TIMEOUT")
    }

    /**
     * Shared by launchLogin and showEmptyState, so onActivityResult handles results from both
     * login launches the same way.
     */
    private val requestCode = 6661

    /**
     * True once a caller asked to listen for the initialization result
     */
    private var listeningForInitialization = false

    /**
     * True while the receiver is registered
     */
    private var receiverRegistered = false

    /**
     * Used as the caller tag for presenter-requested popups.
     */
    private val className: String
        get() = this::class.java.name

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back is also ignored in onBackPressed, so the user cannot leave the splash by gesture or
        // button.
        setSwipeEnabled(false)
        applyStatusBarColor(this, R.color.green_intesa_sanpaolo_dark)
        setNotificationsEnabled(false)

        // push notification
        handleNotificationExtras(intent.extras)

        // viewModel is lateinit and is only assigned in initLayout, so that must have run before
        // the presenter calls below.
        addListener("SplashActivityDialogTag", this)

        // A restart intent with fromSubscription true goes straight to login. Otherwise routing
        // starts only on a fresh launch, and is not repeated when the activity is recreated with
        // saved state.
        when {
            intent.getBooleanExtra("fromSubscription", false) -> launchLogin()
            savedInstanceState == null -> viewModel.routeUser()
            else -> Unit
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the view so the presenter does not call back into a destroyed activity.
        viewModel.setView(null)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        // if new intent launched for push notification
        if (intent != null) {
            // Extras are read before routing restarts, so a new push with a prenotazioneId is
            // handled before routeUser runs.
            handleNotificationExtras(intent.extras)
            // restart routing
            viewModel.routeUser()
        }
        setNotificationsEnabled(false)
    }

    override fun onPause() {
        super.onPause()
        try {
            // unregisterReceiver throws IllegalArgumentException when the receiver is not
            // registered, for example if initialization was never requested. That exception is
            // swallowed.
            unregisterReceiver(receiver)
        } catch (e: IllegalArgumentException) {
            // already unregistered
        }
        // Cleared so onResume can register again. Broadcasts sent while paused are not received.
        receiverRegistered = false
    }

    override fun onResume() {
        super.onResume()
        if (!viewModel.isOnboardingComplete()) {
            showProgress()
        }
        if (listeningForInitialization) {
            // Re-registers after a pause only if startPostLoginInitialization asked for the
            // result.
            registerInitializationReceiver()
        }
    }

    /**
     * Handle the login screen result
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when {
            // Only a successful login with this code continues to the upgrade check. A cancelled
            // login leaves the user on the splash.
            requestCode == this.requestCode && resultCode == Activity.RESULT_OK -> viewModel.handleUpgradeCheck()
            else -> Unit
        }
    }

    /**
     * Capture user back
     */
    override fun onBackPressed() {
        // nothing to do
    }

    /**
     * Launch login view
     */
    private fun launchLogin() {
        startActivityForResult(LoginActivity.factory.createSubscriptionIntent(this), requestCode)
    }

    /**
     * Check that the current notification is one of ours
     * @param extras intent extras
     * @return true if notification available id
     */
    private fun hasGoogleMessageId(extras: Bundle?): Boolean {
        // A null bundle counts as no message id.
        return extras?.containsKey("google.message_id") ?: false
    }

    /**
     * Handle extras data. Navigate to prenotazione detail if prenotazioneId extra found
     * If data not available, proceed normally
     *
     * @param extras intent extras
     */
    private fun handleNotificationExtras(extras: Bundle?) {
        // A null bundle does nothing. Extras without the message id, such as a restart intent's,
        // still go home. Only a message id plus prenotazioneId opens the detail.
        when {
            extras != null -> when {
                hasGoogleMessageId(extras) -> when {
                    extras.containsKey("prenotazioneId") -> viewModel.goToPrenotazioneDetail(extras.getString("prenotazioneId")!!)
                    else -> viewModel.goToHome()
                }
                else -> viewModel.goToHome()
            }
        }
    }

    override val layoutId: Int
        get() = R.layout.splash_activity

    lateinit var viewModel: SplashPresenter

    override lateinit var binding: ImageBinding

    /**
     * The security check is required only while the presenter reports it is loading.
     */
    override fun isSecurityCheckRequired(): Boolean = viewModel.isLoading()

    override fun initLayout(savedInstanceState: Bundle?) {
        viewModel =
            ViewModelFactory(viewModelProvider).getGenericViewModel(
                this,
                intent.extras,
                GenericViewModelDescriptor.SPLASH
            )
        // Attached here, detached in onDestroy.
        viewModel.setView(this)

        // The presenter must be a SplashPresenterImpl here, or the cast throws ClassCastException.
        appComponent.inject(viewModel as SplashPresenterImpl)
    }

    override fun startPostLoginInitialization(listenForResult: Boolean) {
        // With listenForResult false the service still starts, but no receiver is registered and
        // its broadcasts are not handled here.
        if (listenForResult) {
            listeningForInitialization = true
            registerInitializationReceiver()
        }
        startService(Intent(this, PostLoginInitializationService::class.java))
    }

    private fun registerInitializationReceiver() {
        // Guards against double registration when both startPostLoginInitialization and onResume
        // reach here.
        if (receiverRegistered) {
            return
        }
        // Listen for the service responsible to continue initialization; from API 33 the
        // receiver is marked as not exported, which targets from 34 on require.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(receiver, intentFilter)
        }
        receiverRegistered = true
    }

    override fun showPrenotazione(prenotazioneId: String) {
        // Starts the whole back stack built for the prenotazione, then removes the splash from it.
        BackStackFactory.factory.buildPrenotazioneStackWithVisits(this, prenotazioneId, null).startActivities()
        finish()
    }

    override fun showEmptyState() {
        // Same request code as launchLogin, so a successful relogin also leads to
        // handleUpgradeCheck.
        startActivityForResult(LoginActivity.factory.createRelogin(this, false), requestCode)
    }

    override fun showDialog(layout: PopupConfig, identifier: String) {
        showPopUpMessageDialog(layout, className, identifier)
    }

    override fun showAvvisi() {
        startActivity(DrawerActivity.createIntent(this, DrawerView.DrawerMenuItem.AVVISI))
        finish()
    }

    override fun showContractError(aderente: Aderente) {
        val startIntents = arrayOf(
            LoginActivity.factory.createRelogin(this, false),
            RegistrazioneAderenteActivity.createIntent(this, aderente)
        )
        // The last intent ends up on top: registration is shown with login beneath it, and the
        // splash finishes.
        startActivities(startIntents)
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
        finish()
    }

    /**
     * Delegates to the shared helper so the loading indicator behaves as in other LoadingHost
     * screens.
     */
    override fun setLoadingVisible(isLoadingVisible: Boolean) = LoadingHostHelper.setLoadingEnabled(this, isLoadingVisible)

    override fun showProgress() {
        binding.imageView.setImageResource(R.drawable.logowhitepharma)
    }

    override fun showHome() {
        startActivity(DrawerActivity.createGuestIntent(this))
        finish()
    }

    fun closeScreen() {
        finish()
    }

    /**
     * Button results
     */
    override fun onAction(type: BaseActivity.ActionType, identifier: String?, result: Bundle?) {

        // Dialogs without an identifier are ignored.
        if (identifier == null) {
            return
        }
        when (identifier) {
            "SERVER_ERROR_POPUP_IDENTIFIER" -> when (type) {
                // Tapping OK on the server-error popup from showUnsupportedUser sends the user to
                // relogin.
                BaseActivity.ActionType.PRIMARY_ACTION -> showEmptyState()
                else -> Unit
            }
            "CONTRACT_PENDING_IDENTIFIER" -> when (type) {
                // Primary retries routing from the start, while secondary closes the splash.
                BaseActivity.ActionType.PRIMARY_ACTION -> viewModel.routeUser()
                BaseActivity.ActionType.SECONDARY_ACTION -> closeScreen()
                else -> Unit
            }
            "CONTRACT_PENDING_AND_CLOSE_IDENTIFIER" -> if (type == BaseActivity.ActionType.PRIMARY_ACTION) closeScreen()
            "CONTRACT_ERROR_AND_CLOSE_IDENTIFIER" -> if (type == BaseActivity.ActionType.PRIMARY_ACTION) showHome()
        }
    }

    /**
     * Show the server error popup
     */
    override fun showUnsupportedUser() {
        // The same string is passed as both caller tag and identifier. onAction matches on the
        // identifier.
        showPopUpMessageDialog(
            PopupConfig(R.string.error, R.string.error_server_error_description, R.drawable.icn_attention_modal, R.string.ok, null, false, null, null, null, null, null, null, null),
            "SERVER_ERROR_POPUP_IDENTIFIER",
            "SERVER_ERROR_POPUP_IDENTIFIER"
        )
    }
}
