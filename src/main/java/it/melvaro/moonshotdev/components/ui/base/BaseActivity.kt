/*
 * Base activity that sets up every screen around one shared layout with a toolbar, a drawer, a
 * progress cover and a main container. onCreate injects dependencies, restores or creates the
 * view-model UUID, inflates that layout and then turns on optional features according to the host
 * interfaces the subclass implements (NavigationHost, RetryHost, RefreshHost, LoadingHost,
 * BindingHost, MenuLauncher.MenuDelegate). Dialogs are tracked by tag so the same one is not
 * stacked twice, and their button results are passed to ActionListener groups keyed by caller tag.
 * onResume and onPause attach and detach the notification listeners, the shake menu and the
 * security manager's navigator as a pair.
 */
package it.melvaro.moonshotdev.components.ui.base

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatDelegate
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentManager

import com.scottyab.rootbeer.RootBeer
import io.reactivex.disposables.CompositeDisposable

import it.melvaro.LoadingHost
import it.melvaro.NavigationHost
import it.melvaro.RetryHost
import it.melvaro.RefreshHost
import it.melvaro.StatusBarHost
import it.melvaro.ToolbarHost
import it.melvaro.databinding.DrawerBinding
import it.melvaro.moonshotdev.AppApplication
import it.melvaro.moonshotdev.viewmodel.BaseViewModelHolderFragment
import it.melvaro.moonshotdev.viewmodel.ViewModelIdentifiable
import it.melvaro.moonshotdev.di.AppComponent
import it.melvaro.moonshotdev.errors.serialization.RequiredMessageException
import it.melvaro.moonshotdev.binding.BindingHost
import it.melvaro.moonshotdev.core.NotificationManager2
import it.melvaro.moonshotdev.core.SecurityManager
import it.melvaro.moonshotdev.analytics.AppNavigator
import it.melvaro.moonshotdev.analytics.AuthSession
import it.melvaro.moonshotdev.components.ui.dialog.PopupConfig
import it.melvaro.moonshotdev.components.ui.dialog.PopupMessageFragment
import it.melvaro.moonshotdev.components.ui.notification.DialogListener
import it.melvaro.moonshotdev.components.ui.notification.NotificationBanner
import it.melvaro.moonshotdev.components.ui.menu.MenuLauncher
import it.melvaro.moonshotdev.components.ui.menu.ShakeDetector
import it.melvaro.moonshotdev.navigation.BackStackFactory
import it.melvaro.moonshotdev.ui.drawer.DrawerActivity
import it.melvaro.moonshotdev.ui.drawer.DrawerView
import it.melvaro.moonshotdev.ui.prenotazione.disponibilita.TouchInterceptor
import it.melvaro.moonshotdev.ui.prenotazione.disponibilita.TouchInterceptorRegistry
import it.melvaro.moonshotdev.ui.splash.SplashActivity
import it.melvaro.moonshotprod.BuildConfig
import it.melvaro.moonshotprod.R

import java.util.UUID
import javax.inject.Inject

/**
 * Subclasses must implement isSecurityCheckRequired; every other behaviour is chosen at run time
 * by `this is X` checks against the host interfaces.
 */
abstract class BaseActivity : BaseViewModelHolderFragment(), ToolbarHost, ViewModelIdentifiable, StatusBarHost, PopupMessageFragment.PopupMessageCallback,
        TouchInterceptorRegistry, SelectionDialogFragment.DismissListener , NotificationManager2.NotificationListener, DialogListener {
    /**
     * Set in onCreate from the saved "viewModelIdBundleKey" entry or a new random UUID, and
     * written back in onSaveInstanceState, so a recreated activity keeps the same id; reading it
     * before onCreate throws.
     */
    lateinit var viewModelID: UUID
    protected lateinit var appComponent: AppComponent
    @Inject
    lateinit var securityManager: SecurityManager
    /**
     * Data binding visibile alle sottoclassi.
     */
    override lateinit var layoutBinding: DrawerBinding
    @Inject
    lateinit var notificationManager: NotificationManager2
    private lateinit var notificationWidget: NotificationBanner
    /**
     * Initialised only when this is a MenuLauncher.MenuDelegate; every later use sits behind the
     * same check.
     */
    private lateinit var shakeRecognizer: MenuLauncher
     /**
      * Null means touches skip straight to the default dispatch in dispatchTouchEvent.
      */
     open var availability: TouchInterceptor? = null
    /**
     * Each caller tag maps to its own list; adding the same listener twice means it is called
     * twice.
     */
    private val listeners = hashMapOf<String, MutableList<ActionListener>>()
    /**
     * Tags of dialogs currently shown through showDialogFragment; a tag leaves the set only in
     * onDismissed.
     */
    private val tags = hashSetOf<String>()
    /**
     * A var because clearDisposables swaps in a new instance.
     */
    private var disposables = CompositeDisposable()

    override val context: Context = this

    /** The layout of the screen's own binding, for screens that name it so. */
    open val layoutResId: Int get() = 0

    /**
     * Falls back to layoutResId, which is 0 unless a screen overrides it.
     */
    open val layoutId: Int get() = layoutResId

    val actionBarCompat: ActionBar? get() = supportActionBar

    override fun getViewModelId(): UUID = viewModelID

    override fun applyStatusBarColor(activity: Activity, color: Int) =
        StatusBarHost.StatusBarHostHelper.setStatusBarColor(this, activity, color)

    override fun setupStatusBar(activity: Activity) =
        StatusBarHost.StatusBarHostHelper.applyDefaultStatusBar(this, activity)

    abstract fun isSecurityCheckRequired(): Boolean

    /** The screen's own set-up from the saved state, before its layout exists. */
    open fun initLayout(savedInstanceState: Bundle?) {}

    /**
     * A disposed CompositeDisposable immediately disposes anything added to it later, so a fresh
     * one replaces it for the next resume.
     */
    private fun clearDisposables() {
        disposables.dispose()
        disposables = CompositeDisposable()
    }

    interface ActionListener {
        fun onAction(actionType: ActionType, identifier: String?, bundle: Bundle?)
    }

    enum class ActionType {
        PRIMARY_ACTION,
        SECONDARY_ACTION
    }

    /**
     * Every listener in every group is called, whatever its caller tag; the identifier passed is
     * the dialog's tag. The order between groups follows HashMap iteration and is not fixed.
     */
    private fun notifyListeners(actionType: ActionType, identifier: String?, bundle: Bundle?) {
        listeners.forEach { group ->
            group.value.forEach { listener ->
                listener.onAction(actionType, identifier, bundle)
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (this is NavigationHost)
            onConfigChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Locks every screen to portrait before any layout work.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        if (this is MenuLauncher.MenuDelegate) {
            shakeRecognizer = ShakeDetector(this)
            shakeRecognizer.setDelegate(this)
        }

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        // `as? UUID` yields null when the key is missing or holds another type, and both cases
        // fall back to a new random id.
        viewModelID = (savedInstanceState?.get("viewModelIdBundleKey") as? UUID)
                ?: UUID.randomUUID()
        val appApp: AppApplication = application as AppApplication
        appComponent = appApp.getComponent()
        // Injection must come first: securityManager and notificationManager are lateinit and are
        // used right below.
        appComponent.inject(this)
        (securityManager as? AuthSession
                ?: throw RequiredMessageException("securityManager must agree with SecurityManager protocol"))
                .navigator = AppNavigator(this)

        // initLayout runs before setContentView, so a screen sees the saved state before any
        // binding exists.
        initLayout(savedInstanceState)

        // The shared layout with drawer, toolbar, progress cover and main container; the screen's
        // own view goes inside mainContainer.
        layoutBinding = DataBindingUtil.setContentView(this, R.layout.ui_components_activity)

        // A BindingHost inflates its own binding against mainContainer as parent, and its root is
        // then added to that container.
        if (this is BindingHost<*>) {
            val inflater = LayoutInflater.from(this)
            val container = layoutBinding.mainContainer
            val view = inflateBinding(inflater, container)
            layoutBinding.mainContainer.addView(view.root)
        }

        // Makes the toolbar the support action bar, so actionBarCompat is non-null from here on.
        with(layoutBinding.toolbar) {
            title = getString(R.string.app_name)
            setSupportActionBar(this)
        }

        // Retry and refresh each run once at creation, retry first.
        if (this is RetryHost)
            onRetry()

        if (this is RefreshHost)
            onRefresh()

        // Screens without navigation get the drawer locked closed so it cannot be swiped open.
        if (this is NavigationHost)
            setupNavigation(this, savedInstanceState)
        else
            layoutBinding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)

        if (this is NavigationHost)
            setHomeEnabled(true)
        (this as? LoadingHost)?.let { LoadingHost.LoadingHostHelper.setLoadingEnabled(it, false) }
        notificationWidget = NotificationBanner(this)
        (this as? LoadingHost)?.let {
            // Runs only on re-creation. A missing key reads as 0, which equals View.VISIBLE, so
            // the content is enabled in that case too.
            savedInstanceState?.run {
                if (getInt("KEY_VISIBILITY") == View.VISIBLE) {
                    it.setContentEnabled(true)
                } else {
                    it.setContentEnabled(false)
                }
            }
        }

        // Only in release builds of the moonshotprod flavor: when isSafe() returns false the whole
        // task is closed and onCreate returns early, so the root check below is skipped.
        if (BuildConfig.BUILD_TYPE == "release" && BuildConfig.FLAVOR == "moonshotprod") {
            if (!securityManager.isSafe()) {
                finishAndRemoveTask()
                return
            }
        }

        // In any release build, a device that RootBeer reports as rooted also closes the task.
        if (BuildConfig.BUILD_TYPE == "release" && RootBeer(this).isRooted) {
            finishAndRemoveTask()
        }
    }

    /**
     * Shows the dialog fragment unless one with the same tag is already shown.
     */
    fun showDialogFragment(fragmentManager: FragmentManager,
                           dialogFragment: SelectionDialogFragment,
                           tag: String) {
        // The tag goes into the set before the transaction is committed, so a second call with the
        // same tag is ignored. setListener(this) routes the dismissal back to onDismissed, which
        // frees the tag.
        if (!tags.contains(tag)) {
            dialogFragment.setListener(this)
            tags.add(tag)
            val ft = fragmentManager.beginTransaction()
            dialogFragment.setResult(tag)
            ft.add(dialogFragment, tag)
            ft.commit()
        }
    }

    /**
     * Right now handles only PopupMessageFragment
     * @param layoutData to init properly PopupMessageFragment
     * @param callerTag is passed to PopupMessageFragment
     * @param identifier is passed to PopupMessageFragment and used as tag
     * @param bundle is passed to PopupMessageFragment
     * @param popupTag whether the dialog is shown only once per tag
     */
    fun showPopUpMessageDialog(layoutData: PopupConfig,
                               callerTag: String,
                               identifier: String,
                               bundle: Bundle? = null,
                               popupTag: Boolean = true) {

        // With popupTag false the fixed tag "DIALOG" is used and nothing is tracked, so repeated
        // calls add repeated dialogs.
        val fragment = PopupMessageFragment.newInstance(layoutData, callerTag, identifier, bundle)
        if(popupTag) {
            val fragmentManager = supportFragmentManager
            showDialogFragment(fragmentManager, fragment, identifier)
        }else {
            supportFragmentManager.beginTransaction().let { transaction ->
                transaction.add(fragment, "DIALOG")
                transaction.commit()
            }
        }
    }

    /**
     * Same as showLayoutDialog: both delegate with the default bundle and popupTag true.
     */
    fun showDialogDefault(layoutData: PopupConfig, callerTag: String, identifier: String) =
        showPopUpMessageDialog(layoutData, callerTag, identifier)

    fun showLayoutDialog(layoutData: PopupConfig, callerTag: String, identifier: String) =
        showPopUpMessageDialog(layoutData, callerTag, identifier)

    /**
     * The screens pass true once their content stands (StrutturaDetailActivity.setRefreshing after the fetch,
     * PrenotazioneActivity.onCreate) and false while it loads: the progress stands over the screen until then.
     */
    open fun setProgressVisible(isVisible: Boolean) {
        // true sets the progress cover to GONE and false makes it VISIBLE.
        layoutBinding.progressContainer.visibility = if (isVisible) View.GONE else View.VISIBLE
    }

    /** Up in the toolbar; a screen overrides it to leave its own way. */
    open fun navigateUp(): Boolean = super.onSupportNavigateUp()

    /**
     * Toolbar up goes through navigateUp, so a screen overrides only that one method.
     */
    override fun onSupportNavigateUp(): Boolean = navigateUp()

    /**
     * A NavigationHost handles every menu item itself; super is not called for it.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (this) {
            is NavigationHost -> handleMenuItem(item)
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Positive and negative dialog buttons map to PRIMARY_ACTION and SECONDARY_ACTION for all
     * registered listeners.
     */
    override fun onPositiveClick(tag: String?, result: Bundle?) {
        notifyListeners(ActionType.PRIMARY_ACTION, tag, result)
    }

    override fun onNegativeClick(tag: String?, result: Bundle?) {
        notifyListeners(ActionType.SECONDARY_ACTION, tag, result)
    }

    /**
     * Mirrors onResume: subscriptions are dropped, the shake menu closed, notification listeners
     * detached and the navigator cleared, so no navigator bound to this activity stays on the
     * security manager while it is paused.
     */
    override fun onPause() {
        super.onPause()
        clearDisposables()
        if (this is MenuLauncher.MenuDelegate)
            shakeRecognizer.closeMenu()

        setNotificationsEnabled(false)
        (securityManager as AuthSession).navigator = null
    }

    /**
     * Runs after onCreate has finished, when navigation has already been set up.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        if (this is NavigationHost)
            onBackPressed2()
    }

    override fun onResume() {
        super.onResume()
        if (this is MenuLauncher.MenuDelegate)
            shakeRecognizer.openMenu()

        // The navigator is rebuilt on each resume because onPause set it to null.
        setNotificationsEnabled(true)
        (securityManager as AuthSession).navigator = AppNavigator(this)

        // Session refresh runs on every resume when the screen requires it, after listeners and
        // navigator are back in place.
        if (isSecurityCheckRequired()) {
            securityManager.refreshSession()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable("viewModelIdBundleKey", viewModelID)
        // The shown-dialog tags are saved under "List"; onCreate does not read this key.
        outState.putSerializable("List", tags)


        (this as? LoadingHost)?.let {
            outState.putSerializable("KEY_VISIBILITY", it.getLoadingState())
        }

    }

    override fun onDismissed(tag: String) {
        tags.remove(tag)
    }

    /**
     * Gets or creates the caller's list, then appends to it.
     */
    fun addListener(callerTag: String, newListener: ActionListener) {
        var group = listeners[callerTag]
        if(group == null) {
            group = mutableListOf()
            listeners[callerTag] = group
        }
        group.add(newListener)
    }

    /**
     * Removes the caller's whole group, not a single listener.
     */
    fun removeListener(callerTag: String) {
        listeners.remove(callerTag)
    }

    /**
     * The three notification-dialog callbacks forward to the manager: confirm marks the
     * notification expired, cancel resets it and dismiss returns it to the avviso state.
     */
    override fun onConfirm() {
        notificationManager.onNotificationExpired()
    }

    override fun onCancel() {
        notificationManager.onReset()
    }

    override fun onDismiss2() {
        notificationManager.showAvvisoState()
    }

    override fun showNotificationLayout(layout: NotificationBanner.BannerContent) {
        // The banner is shown with the timeout that the manager currently reports.
        val notValidationListener = notificationManager.getTimeout()
        notificationWidget.show(layout, notValidationListener)
    }

    /**
     * Widget and manager are attached or detached together, so banner events reach this activity
     * only between onResume and onPause.
     */
    fun setNotificationsEnabled(enabled: Boolean) {
        if (enabled) {
            notificationWidget.setListener(this)
            notificationManager.setListener(this)
        } else {
            notificationWidget.setListener(null)
            notificationManager.setListener(null)
        }
    }

    /**
     * Builds the booking back stack and starts all of it at once, then slides the new screen in
     * over a static one.
     */
    override fun openPrenotazione(prenotazioneId: String) {
        BackStackFactory.factory.buildPrenotazioneStackWithVisits(this, prenotazioneId, null).startActivities()

        overridePendingTransition(R.anim.slide_in_left_no_alpha, R.anim.no_animation)
    }

    override fun navigateToArchive() {
        startActivity(DrawerActivity.createIntent(this, DrawerView.DrawerMenuItem.ARCHIVIO))
    }

    override fun showDetail(avvisoId: String) {
        BackStackFactory.factory.buildAvvisoStack(this, avvisoId).startActivities()

        overridePendingTransition(R.anim.slide_in_left_no_alpha, R.anim.no_animation)
    }

    override fun setTouchInterceptor(interceptor: TouchInterceptor?) {
        availability = interceptor
    }

    /**
     * Dispatch touch event to the current touch interceptor.
     *
     * @param event the touch event
     * @return whether the touch event was consumed
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // The interceptor sees each event first; if it returns true the event is treated as
        // consumed and the activity's views never receive it. If it returns false or is null,
        // normal dispatch runs.
        return if (availability != null && availability?.dispatchTouchEvent(event) == true) {
            true
        } else super.dispatchTouchEvent(event)
    }

    /**
     * Starts the splash screen on top; this activity is not finished here.
     */
    override fun navigateToSplash() {
        SplashActivity.createIntent(this).let {
            startActivity(it)
                }
    }

}
