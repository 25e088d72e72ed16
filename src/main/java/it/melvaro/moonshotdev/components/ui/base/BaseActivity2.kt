/*
 * Shared base for the app's activities. onCreate injects dependencies, restores or creates the
 * view model id and inflates the drawer layout. Depending on which host interfaces the subclass
 * implements, it then adds content, navigation, retry, refresh and loading handling. onResume and
 * onPause attach and detach the notification listeners, the shake menu and the security navigator
 * as a pair. Dialog button presses reach registered listeners through a tag-keyed map, and
 * showDialogOnce tracks the tags of shown dialogs until their dismissal callback removes them.
 */
package it.melvaro.moonshotdev.components.ui.base

import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentManager
import com.scottyab.rootbeer.RootBeer
import io.reactivex.disposables.CompositeDisposable
import it.melvaro.LoadingHost
import it.melvaro.NavigationHost
import it.melvaro.RefreshHost
import it.melvaro.RetryHost
import it.melvaro.StatusBarHost
import it.melvaro.ToolbarHost
import it.melvaro.ViewBindingHost
import it.melvaro.databinding.DrawerBinding
import it.melvaro.moonshotdev.AppApplication
import it.melvaro.moonshotdev.components.ui.dialog.PopupConfig
import it.melvaro.moonshotdev.components.ui.dialog.PopupMessageFragment
import it.melvaro.moonshotdev.components.ui.menu.MenuLauncher
import it.melvaro.moonshotdev.components.ui.menu.ShakeDetector
import it.melvaro.moonshotdev.components.ui.notification.DialogListener
import it.melvaro.moonshotdev.components.ui.notification.NotificationBanner
import it.melvaro.moonshotdev.di.AppComponent
import it.melvaro.moonshotdev.viewmodel.ViewModelIdentifiable
import it.melvaro.moonshotdev.errors.serialization.RequiredMessageException
import it.melvaro.moonshotdev.analytics.AppNavigator
import it.melvaro.moonshotdev.manager.SecurityManager
import it.melvaro.moonshotdev.navigation.BackStackFactory
import it.melvaro.moonshotdev.services.BindingHost
import it.melvaro.moonshotdev.services.NotificationManager2
import it.melvaro.moonshotdev.services.SecurityManagerProtocol
import it.melvaro.moonshotdev.ui.drawer.DrawerActivity
import it.melvaro.moonshotdev.ui.drawer.DrawerMenuItem
import it.melvaro.moonshotdev.ui.prenotazione.disponibilita.TouchInterceptor
import it.melvaro.moonshotdev.ui.prenotazione.disponibilita.TouchInterceptorRegistry
import it.melvaro.moonshotdev.ui.splash.SplashActivity
import it.melvaro.moonshotprod.BuildConfig
import it.melvaro.moonshotprod.R
import java.util.UUID

/**
 * Subclasses opt into behaviour by implementing host interfaces (BindingHost, NavigationHost,
 * LoadingHost and others); every such feature is switched on by an is-check on this, not by
 * overriding.
 */
abstract class BaseActivity2:AppCompatActivity(),
        ToolbarHost, ViewModelIdentifiable, StatusBarHost,
        PopupMessageFragment.PopupMessageCallback, TouchInterceptorRegistry,
        SelectionDialogFragment.DismissListener, NotificationManager2.Listener, DialogListener {

    protected lateinit var appComponent: AppComponent
    /**
     * Assigned only when the activity implements MenuLauncher.MenuDelegate, and every access sits
     * behind the same check, so the lateinit is never read unassigned.
     */
    private lateinit var shakeRecognizer: MenuLauncher
    /**
     * Both managers are read in onCreate right after appComponent.inject(this), and they must be
     * set by then or the lateinit access throws.
     */
    lateinit var notificationManager: NotificationManager2
    lateinit var securityManager: SecurityManagerProtocol
    private lateinit var notificationWidget: NotificationBanner
    private var availabilityListener: TouchInterceptor? = null
    /**
     * Open so a subclass can supply its own interceptor; by default it returns whatever
     * setTouchInterceptor stored last.
     */
    open val touchInterceptor: TouchInterceptor? get() = availabilityListener

    /**
     * The context property returns the activity itself through this field.
     */
    private val appContext: Context = this
    override lateinit var viewModelID: UUID
    override lateinit var layoutBinding: DrawerBinding
    private var disposables = CompositeDisposable()
    override val context get() = appContext
    /**
     * Called before setContentView, so on first creation layoutBinding is not yet assigned here
     * and reading it throws.
     */
    abstract fun initLayout(savedInstanceState: Bundle?)
    /**
     * When true, onResume runs the security check on every resume, not just the first.
     */
    abstract fun isSecurityCheckRequired(): Boolean

    //region Operations
    override fun onCreate(savedInstanceState: Bundle?){
        super.onCreate(savedInstanceState)
        // Portrait is forced, so rotation does not drive configuration changes from here.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        // define shake recognizer
        if(this is MenuLauncher.MenuDelegate) {
            shakeRecognizer = ShakeDetector(this)
            shakeRecognizer.setDelegate(this)
        }

        // Allow vector drawables from resources
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        // Reuses the id written by onSaveInstanceState under the same key, so a recreated activity
        // keeps its view model; a fresh start or a missing key gets a random UUID.
        viewModelID =
            savedInstanceState?.get("viewModelIdBundleKey") as? UUID
                ?: UUID.randomUUID()

        appComponent = (application as AppApplication).component
        appComponent.inject(this)

        // A manager of any other type aborts creation with RequiredMessageException, because
        // setNavigator exists only on SecurityManager.
        val securitySession = (securityManager as? SecurityManager)
            ?: throw RequiredMessageException("securityManager must agree with SecurityManager protocol")

        securitySession.setNavigator(AppNavigator(this))
        initLayout(savedInstanceState)

        layoutBinding = DataBindingUtil.setContentView(this, R.layout.ui_components_activity)

        // BindingHost content is inflated against mainContainer and then added to it, so it lives
        // inside the drawer layout.
        if (this is BindingHost) {
            val contentBinding = LayoutInflater.from(this)
                    .let {
                        inflateContent(it, layoutBinding.mainContainer)
                    }
            layoutBinding.mainContainer.addView(contentBinding.root)
        }

        layoutBinding.toolbar.title = getString(R.string.app_name)
        setSupportActionBar(layoutBinding.toolbar)

        // Retry and refresh fire once per creation, including recreation, before navigation is set
        // up.
        if(this is RetryHost) { onRetry() }
        if(this is RefreshHost) { onRefresh() }

        if(this is NavigationHost) {
            setupNavigation(this, savedInstanceState)
        } else {
            // Activities without navigation keep the drawer locked closed, so it cannot be swiped
            // open.
            layoutBinding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        }

        if (this is ViewBindingHost) {
            setHomeEnabled(true)
        }

        setLoadingVisible(false)
        // Created here because setNotificationsEnabled, called from onResume and onPause,
        // dereferences it.
        notificationWidget = NotificationBanner(this)

        (this as? LoadingHost)?.let { loadingHost ->
            savedInstanceState?.let {
                // Runs only on restore. Bundle.getInt returns 0 when the key is missing, and
                // View.VISIBLE is 0, so a missing value also enables content; any other stored
                // value disables it.
                if (savedInstanceState.getInt("KEY_VISIBILITY") == View.VISIBLE) {
                    loadingHost.setContentEnabled(true)
                } else {
                    loadingHost.setContentEnabled(false)
                }
            }
        }

        // Only release builds of the moonshotprod flavour make this check, and the return skips
        // the root check below.
        if (BuildConfig.BUILD_TYPE == "release" && BuildConfig.FLAVOR == "moonshotprod") {
            if (securityManager.isUnsafeEnvironment()) {
                finishAndRemoveTask()
                return
            }
        }

        // Every release build ends its task when RootBeer reports a rooted device.
        if (BuildConfig.BUILD_TYPE == "release"){
            val rootBeer = RootBeer(this);
            if (rootBeer.isRooted) {
                // device is rooted
                finishAndRemoveTask()
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (this is NavigationHost) {
            onDrawerConfigurationChanged(newConfig)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // A NavigationHost handles every menu item itself, and super is never reached for it.
        return if(this is NavigationHost) { handleMenuItem(item) }
        else super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // Subscriptions are dropped on every pause, so results arriving while the activity is in
        // the background are ignored.
        clearDisposables()
        // Each step here undoes its counterpart in onResume: the menu is closed, the listeners are
        // detached and the navigator is cleared.
        if(this is MenuLauncher.MenuDelegate) { shakeRecognizer.closeMenu() }
        setNotificationsEnabled(false)
        (securityManager as SecurityManager).setNavigator(null)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        if (this is NavigationHost) {
            onBackPressed2()
        }
    }

    override fun onResume() {
        super.onResume()
        if(this is MenuLauncher.MenuDelegate) { shakeRecognizer.openMenu() }
        // Listeners and the navigator are attached again on each resume, so a paused activity
        // receives no notifications.
        setNotificationsEnabled(true)
        (securityManager as SecurityManager).setNavigator(AppNavigator(this))

        if (isSecurityCheckRequired()) {
            securityManager.performSecurityCheck()
        }
    }

    /**
     * Store the view model identifier the list of dialogs currently displayed.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // onCreate reads this key back to restore viewModelID.
        outState.putSerializable("viewModelIdBundleKey", viewModelID)
        outState.putSerializable("List", activeDialogs)

        (this as? LoadingHost)?.let {
            // Only LoadingHost subclasses save this, and onCreate reads it back with getInt.
            outState.putSerializable("KEY_VISIBILITY", it.getLoadingState())
        }
    }
    //endregion

    /**
     * Non accettiamo più risultati
     */
    private fun clearDisposables() {
        // A disposed CompositeDisposable disposes anything added later, so a new one is needed for
        // subscriptions made after the next resume.
        disposables.dispose()
        disposables = CompositeDisposable()
    }

    // Attaches this activity as listener of the notification widget and manager, or detaches it.
    fun setNotificationsEnabled(enabled: Boolean) {
        if (enabled) {
            notificationWidget.setListener(this)
            notificationManager.setListener(this)
        } else {
            notificationWidget.setListener(null)
            notificationManager.setListener(null)
        }
    }

    /*---------------------------- WRAP SINGLECHOICEDIALOGFRAGMENT ITEM ---------- */
    override fun onDismissed(tag: String) {
        // Frees the tag so showDialogOnce will show a dialog with it again.
        activeDialogs.remove(tag)
    }

    /*---------------------------- WRAP DRAWER ACTION ---------- */
    override fun navigateToSplash() {
        val intent = SplashActivity.createIntent(this)
        startActivity(intent)
    }

    override fun navigateToArchive() {
        val intent = DrawerActivity.createIntent(this, DrawerMenuItem.ARCHIVIO)
        startActivity(intent)
    }

    override fun onConfirm() {
        notificationManager.onConfirm()
    }

    override fun onCancel() {
        notificationManager.onCancel()
    }

    /*------------------------------- WRAP DIALOG ITEM -----------------*/
    override fun openPrenotazione(prenotazioneId: String) {
        // The built stack is started and then overridePendingTransition replaces the default
        // animation: the new screen slides in from the left while the current one does not
        // animate.
        BackStackFactory.buildPrenotazioneStackWithVisits(this, prenotazioneId).m()
        overridePendingTransition(R.anim.slide_in_left_no_alpha,R.anim.no_animation)
    }

    override fun showNotificationLayout(layout: NotificationBanner.BannerContent) {
        // The banner stays visible for as long as the manager says.
        val duration = notificationManager.getDisplayDuration()
        notificationWidget.showNotification(layout, duration)
    }

    override fun showDetail(avvisoId: String) {
        BackStackFactory.buildAvvisoStack(this, avvisoId).m()
        overridePendingTransition(R.anim.slide_in_left_no_alpha,R.anim.no_animation)
    }

    /*------------------------------- WRAP METHODS -----------------*/

    override fun onDismiss2() {
        notificationManager.onDismiss2()
    }

    override fun onPositiveClick(callerTag: String?, bundle: Bundle?) {
        // Positive maps to PRIMARY_ACTION and negative to SECONDARY_ACTION before reaching the
        // listeners.
        dispatchAction(ActionType.PRIMARY_ACTION, callerTag, bundle)
    }

    override fun onNegativeClick(callerTag: String?, bundle: Bundle?) {
        dispatchAction(ActionType.SECONDARY_ACTION, callerTag, bundle)
    }

    override fun setTouchInterceptor(aListener: TouchInterceptor?) {
        availabilityListener = aListener
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // The event counts as consumed only when an interceptor exists and returns true; null or
        // false falls through to normal dispatch.
        return if(touchInterceptor != null
                && touchInterceptor?.dispatchTouchEvent(event) == true)
            true
        else super.dispatchTouchEvent(event)
    }

    /**
     * Tags of SelectionDialogFragment dialogs currently shown; entries are removed only through
     * onDismissed.
     */
    private val activeDialogs = HashSet<String>()
    fun showDialogOnce(fragmentManager: FragmentManager, dialogFragment: SelectionDialogFragment, tag: String) {
        // A second call with a tag that is still active does nothing, so a dialog appears at most
        // once per tag.
        if(!activeDialogs.contains(tag)) {
            dialogFragment.setListener(this@BaseActivity2)
            // The tag is recorded before the commit, and FragmentTransaction.commit runs
            // asynchronously, so a quick repeat call is already blocked. As with any commit,
            // calling this after the state has been saved throws IllegalStateException.
            activeDialogs.add(tag)

            val transaction = fragmentManager.beginTransaction()
            dialogFragment.setResult(tag)
            transaction.add(dialogFragment, tag)
            transaction.commit()

        }
    }

    fun showPopUpMessageDialog(layoutData: PopupConfig,
                               callerTag: String,
                               identifier: String,
                               bundle: Bundle? = null,
                               checkedToDismiss: Boolean = true
    ) {
        val dialog = PopupMessageFragment.instance(layoutData, callerTag, identifier, bundle)
        // With checkedToDismiss false the dialog is not tracked and is always added under the tag
        // "DIALOG", so repeated calls stack copies.
        if(checkedToDismiss) {
            showDialogOnce(supportFragmentManager, dialog, identifier)
        } else {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(dialog, "DIALOG")
            transaction.commit()
        }
    }

    //region ACTION LISTENER

    enum class ActionType {
        /**
         * Button types passed to ActionListener.onAction.
         */
        PRIMARY_ACTION,
        SECONDARY_ACTION
    }

    /**
     * A listener added under several tags, or twice under one tag, is stored once per add.
     */
    private val listenersByTag = HashMap<String, MutableList<ActionListener>>()
    interface ActionListener {
        /**
         * Method that fires when the user clicks on a confirmation
         * dialog button with a given tag.
         * @param actionType : the type of button that was pressed.
         * @param callerTag  : the identifier of the confirmation dialog
         * that was dismissed.
         * @param bundle     : the bundle that was passed through
         * the confirmation dialog.
         */
        fun onAction(actionType: ActionType, callerTag: String?, bundle: Bundle?)
    }

    // Aggiunge un listener view model dato un callerTag.
    fun addActionListener(callerTag: String, newListener: ActionListener) {
        // The first add for a tag creates its list; the listener is not checked for duplicates, so
        // adding it twice means two calls per action.
        listenersByTag
                .getOrPut(callerTag) { mutableListOf() }
                .add(newListener)
    }

    fun removeActionListeners(callerTag: String) {
        // Removes every listener for that tag at once; an unknown tag is a no-op.
        listenersByTag.remove(callerTag)
    }

    // Notifica tutti i view model che una determinato tipo di
    // azione si è verificata su una popup dialog.
    private fun dispatchAction(type: ActionType, callerTag: String?, bundle: Bundle?) {
        // Dispatchiamo l’azione nella lista per ognuno dei caller.
        for (listeners in listenersByTag.values) {
            // Dispatchiamo la notifica per ognuno.
            for (listener in listeners) {
                // Every listener under every tag receives each action, whatever its own tag. The
                // dialog's callerTag is passed through unchanged, and it may be null.
                listener.onAction(type, callerTag, bundle)
            }
        }
    }
    //endregion
}
