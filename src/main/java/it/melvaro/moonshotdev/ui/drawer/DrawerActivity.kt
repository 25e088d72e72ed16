/*
 * Hosts the app's drawer navigation: initLayout builds the DrawerPresenter and attaches this
 * activity as its view, and most navigation, menu, loading and back behaviour is forwarded to
 * DrawerView.DrawerViewDefaults, LoadingHost.LoadingHostHelper and the Navigator and MenuLauncher
 * helpers. Intents from the companion carry a menu item, optional arguments and an optional
 * startup popup. On a fresh onCreate, and on each onNewIntent, the back stack is cleared, the
 * presenter is told to select that item, and the popup is shown on the main thread. viewModel is
 * lateinit, so every path that reads it needs initLayout to have run first. onDestroy detaches the
 * view from the presenter.
 */
package it.melvaro.moonshotdev.ui.drawer

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import it.melvaro.LoadingHost
import it.melvaro.NavigationHost
import it.melvaro.moonshotdev.components.ui.base.BaseActivity
import it.melvaro.moonshotdev.components.ui.dialog.PopupConfig
import it.melvaro.moonshotdev.components.ui.menu.MenuLauncher
import it.melvaro.moonshotdev.data.BackgroundExecutor
import it.melvaro.moonshotdev.model.appentity.Aderente
import it.melvaro.moonshotdev.viewmodel2.DrawerViewModelDescriptor
import it.melvaro.moonshotdev.viewmodel2.ViewModelFactory
import it.melvaro.moonshotdev.viewmodel2.getDrawerViewModel
import it.melvaro.moonshotdev.viewmodel.StateRestorable
import it.melvaro.moonshotdev.ui.home.prenotazione.HomeFlussoPrenotazioneFragment
import it.melvaro.moonshotdev.navigation.session.Navigator
import it.melvaro.moonshotdev.navigation.UiUtils
import it.melvaro.moonshotdev.ui.login.nonIsp.LoginNonIspInformativaAggiuntivaActivity
import it.melvaro.moonshotdev.ui.sottoscrizione.SottoscrizioneActivity
import it.melvaro.moonshotprod.R

class DrawerActivity : BaseActivity(), DrawerView, StateRestorable, LoadingHost, Navigator, MenuLauncher.MenuDelegate {
    override fun isSecurityCheckRequired(): Boolean {
        // Only a user who is not logged in or has no aderente code, and whose aderente is not
        // active, gets the security check, and then only when the menu is enabled; a guest has no
        // session to check.
        return if (!intent.getBooleanExtra(EXTRA_GUEST, false) && (!viewModel.isUserLogged() || !viewModel.hasAderenteCode()) && !viewModel.isAderenteActive()) {
            viewModel.isMenuEnabled()
        } else {
            false
        }
    }

    /**
     * Unlike getDefaultFragmentClass, this asks the presenter without the guest flag.
     */
    override fun getHomeFragmentClass(): Class<out Fragment> = viewModel.getDefaultFragmentClass()

    /**
     * Starts as this activity; setActivity changes what getActivity returns to the shared drawer
     * helpers.
     */
    private var hostActivity: AppCompatActivity = this

    override fun getActivity() = hostActivity

    override fun setActivity(act: AppCompatActivity) {
        hostActivity = act
    }

    /**
     * Assigned only in initLayout; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: DrawerPresenter
    /**
     * Set only through setDrawerToggle, so getDrawerToggle throws until that has been called.
     */
    private lateinit var toggle: ActionBarDrawerToggle

    override fun getPresenter() = viewModel

    override fun getDrawerToggle() = toggle

    override fun setDrawerToggle(toggler: ActionBarDrawerToggle) {
        toggle = toggler
    }

    /**
     * Updated only by setDrawerOpened. onBackPressed reads this flag, while onOptionsItemSelected
     * asks DrawerViewDefaults.isDrawerOpen instead, so the two checks can disagree.
     */
    private var drawerOpen = false

    /**
     * A missing guest extra counts as false, so only intents from createGuestIntent with isGuest
     * true pick the guest fragment class.
     */
    override fun getDefaultFragmentClass(): Class<out Fragment> =
        viewModel.getFragmentClass(intent.getBooleanExtra(EXTRA_GUEST, false))

    // The host members below are the shared drawer behaviour of DrawerView.DrawerViewDefaults.
    override fun setupNavigation(activity: AppCompatActivity, savedInstance: Bundle?) =
        DrawerView.DrawerViewDefaults.onActivityCreated(this, activity, savedInstance)

    override fun navigateTo(menuViewClass: Class<out Fragment>, animation: NavigationHost.Transition) =
        DrawerView.DrawerViewDefaults.openMenu(this, menuViewClass, animation)

    override fun showContentFragment(contentViewClass: Class<out Fragment>, bundle: Bundle?) =
        DrawerView.DrawerViewDefaults.openFragment(this, contentViewClass, bundle)

    override fun showFragment(fragment: Fragment) = DrawerView.DrawerViewDefaults.showFragment(this, fragment)

    override fun onFragmentReady() = DrawerView.DrawerViewDefaults.onStart(this)

    override fun handleMenuItem(menuItem: MenuItem) = DrawerView.DrawerViewDefaults.onMenuItemSelected(this, menuItem)

    override fun onConfigChanged(configuration: Configuration) =
        DrawerView.DrawerViewDefaults.applyConfiguration(this, configuration)

    override fun onBackPressed2() = DrawerView.DrawerViewDefaults.onStop(this)

    override fun setHomeEnabled(isEnabled: Boolean) = DrawerView.DrawerViewDefaults.setLocked(this, isEnabled)

    override fun setLoadingEnabledWithAnimation(isEnabled: Boolean, afterAnimation: (() -> Unit)?) =
        LoadingHost.LoadingHostHelper.animateLoading(this, isEnabled, afterAnimation)

    override fun getLoadingState() = LoadingHost.LoadingHostHelper.getLoadingVisibility(this)

    override fun setContentEnabled(isEnabled: Boolean) = LoadingHost.LoadingHostHelper.setTouchBlocked(this, isEnabled)

    override fun getNavigationContext(): Context = this

    override fun goToLogout(service: Aderente.Service?) = Navigator.NavigatorKt.goToLogout(this, service)

    override fun goToLogin(emailEdittable: Boolean) = Navigator.NavigatorKt.goToSplash(this, emailEdittable)

    override fun onMenuRequested() = MenuLauncher.MenuDelegate.MenuDelegateHelper.startRapidMenu(this)

    companion object {
        // The menu and argument keys are private, so those extras can only be set through
        // createIntent; the popup and guest keys are public.
        private const val EXTRA_MENU_TO_OPEN = "Drawer_Menu_To_Open"
        private const val EXTRA_MENU_TO_OPEN_ARGS = "Drawer_Menu_To_Open_Args"
        const val EXTRA_MENU_TO_POPUP_AT_STARTUP_MESSAGE_LAYOUT = "Drawer_Menu_To_Popup_At_Startup_Message_Layout"
        const val EXTRA_GUEST = "extra_guest"

        fun createIntent(context: Context, menuVoice: DrawerView.DrawerMenuItem, argument: Bundle? = null, popup: PopupConfig? = null): Intent {
            val intent = Intent(context, DrawerActivity::class.java)
            // putExtra needs DrawerMenuItem to be Serializable or Parcelable for this overload to
            // compile.
            intent.putExtra(EXTRA_MENU_TO_OPEN, menuVoice)

            argument?.let {
                intent.putExtra(EXTRA_MENU_TO_OPEN_ARGS, it)
            }
            // The popup is stored under the startup key and read back with a safe cast, so a value
            // of another type shows no popup.
            popup?.let { messageLayout ->
                intent.putExtra(EXTRA_MENU_TO_POPUP_AT_STARTUP_MESSAGE_LAYOUT, messageLayout)
            }

            // CLEAR_TOP removes activities above an existing DrawerActivity in the task; whether
            // that instance receives onNewIntent or is recreated depends on its launch mode.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

            return intent
        }

        // With the default isGuest = false, the activity opens as a normal user. NEW_TASK plus
        // CLEAR_TASK empties the current task, so this activity becomes its root.
        fun createGuestIntent(context: Context, isGuest: Boolean = false): Intent {
            val guestIntent = Intent(context, DrawerActivity::class.java)
            guestIntent.putExtra(EXTRA_GUEST, isGuest)
            guestIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

            return guestIntent
        }
    }

    private fun openMenuFromIntent(intent: Intent) {
        if(intent.hasMenuExtra()){
            // A null name with POP_BACK_STACK_INCLUSIVE pops every back-stack entry, so the
            // selected item opens on an empty stack.
            supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            // The cast throws if the extra is present but is not a DrawerView.DrawerMenuItem; hasMenuExtra
            // only checks the key.
            val menuVoice = intent.extras?.get(EXTRA_MENU_TO_OPEN) as DrawerView.DrawerMenuItem
            // hasMenuExtra returned true, so extras is non-null here. When the argument key is
            // absent, the presenter receives null.
            val argumentBundle = if (intent.extras!!.containsKey(EXTRA_MENU_TO_OPEN_ARGS)) {
                intent.extras?.getBundle(EXTRA_MENU_TO_OPEN_ARGS)
            } else {
                null
            }
            viewModel.onMenuItemSelected(menuVoice, argumentBundle)
        }
    }

    private fun getCurrentFragment(): Fragment? {
        // The last fragment in the manager's list, or null when none is attached; onBackPressed
        // uses it to let the booking fragment consume back.
        return supportFragmentManager.fragments.lastOrNull()
    }

    private fun Intent.hasMenuExtra() =
        this.extras?.containsKey(EXTRA_MENU_TO_OPEN) ?: false

    private fun showPopup(messageLayout: PopupConfig) {
        val tag = DrawerActivity::class.java.simpleName
        // The fixed identifier means every startup popup is shown under the same id and tag.
        showPopUpMessageDialog(
            messageLayout,
            tag,
            "PopupAtStartupIdentifier"
        )
    }

    private fun scheduleStartupPopup(intent: Intent) {
        // Both reading the extra and showing the popup happen inside this block; with no popup
        // extra nothing is shown.
        BackgroundExecutor.runOnMainThread {
            val messageLayout = intent.extras?.get(EXTRA_MENU_TO_POPUP_AT_STARTUP_MESSAGE_LAYOUT) as? PopupConfig
            messageLayout?.let {
                showPopup(it)
            }
        }
    }

    /**
     * Drawer selections always pass null arguments, unlike intent-driven selections, which may
     * carry a Bundle.
     */
    override fun selectMenuItem(menuItem: DrawerView.DrawerMenuItem) = viewModel.onMenuItemSelected(menuItem, null)
    override fun setDrawerOpened(opened: Boolean) {
        drawerOpen = opened
    }

    fun isDrawerOpen(): Boolean = drawerOpen

    override fun initLayout(savedInstanceState: Bundle?) {
        // Order matters: the presenter is created, then the view is attached, then onPrepare runs
        // only when there is no saved state, so a recreated activity skips it. Injection comes
        // last.
        viewModel = ViewModelFactory(viewModelProvider).getDrawerViewModel<DrawerPresenter>(this, null, DrawerViewModelDescriptor.DRAWER)

        viewModel.setView(this)

        if(savedInstanceState == null){
            viewModel.onPrepare()
        }

        // The cast throws ClassCastException if the factory returns any other DrawerPresenter
        // implementation.
        appComponent.inject(viewModel as DrawerPresenterImpl)
    }

    fun onFragmentPopped(fragment: Fragment?) {
        supportFragmentManager.popBackStack()
    }

    override fun showSubscription() {
        val intent = SottoscrizioneActivity.createIntent(this)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
    }

    override fun onBackPressed() {
        // While the drawer flag is set, back runs DrawerViewDefaults.onStart through
        // onFragmentReady instead of navigating.
        if (isDrawerOpen()) {
            onFragmentReady()
        } else {
            val fragment = getCurrentFragment()

            // Only a HomeFlussoPrenotazioneFragment on top can consume back; any other fragment
            // falls through to the default handling.
            if ((fragment as? HomeFlussoPrenotazioneFragment)?.handleBackPress() == true) {
                // Il fragment ha gestito il back button internamente
                return
            }
            super.onBackPressed()
        }
    }


    //Activity functions
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val defTitle = getString(R.string.app_name)
        setToolbarTitle(defTitle)

        val intent = intent
        // Skipped on recreation, so a rotation neither reselects the menu item nor shows the popup
        // again; later intents arrive through onNewIntent.
        if (savedInstanceState == null && intent != null) {
            openMenuFromIntent(intent)
            scheduleStartupPopup(intent)
        }

        setHomeEnabled(true)
        // This check runs on every onCreate, including recreation, so the informativa screen is
        // launched again whenever the presenter still reports the consent.
        if (viewModel.hasThirdConsent()) {
            val intent = LoginNonIspInformativaAggiuntivaActivity.Companion.newIntent(this)
            startActivity(intent)
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
        }
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish, so the exit transition uses no_animation for both directions.
        overridePendingTransition(R.anim.no_animation, R.anim.no_animation)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        intent?.let {
            openMenuFromIntent(it)
            scheduleStartupPopup(it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the presenter's view reference once the activity is destroyed; setView is called
        // again in the next initLayout.
        viewModel.setView(null)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var handled = true

        if (item.itemId == android.R.id.home) {
            // When the drawer is open, the keyboard is hidden 50 ms later and the home press goes
            // to super. Otherwise it acts as back.
            if (DrawerView.DrawerViewDefaults.isDrawerOpen(this)) {
                Handler(Looper.getMainLooper()).postDelayed({ UiUtils.hideKeyboard(this@DrawerActivity) }, 50)
                handled = super.onOptionsItemSelected(item)
            } else {
                onBackPressed()
            }
        } else {
            handled = super.onOptionsItemSelected(item)
        }

        return handled
    }

    override fun onResume() {
        super.onResume()

        // Only animate alpha if the current value is 0
        if (layoutBinding.mainContainer.alpha == 0f) {
            // Fades from 0 to 1 over 300 ms after a 500 ms delay. onStop sets alpha to 0, so each
            // return from the background fades the content in again.
            layoutBinding.mainContainer.animate().alpha(1f).setDuration(300L).setStartDelay(500L).start()
        }
    }

    override fun onStop() {
        super.onStop()

        // Reset the alpha when the activity goes to the background
        layoutBinding.mainContainer.alpha = 0f
    }
}
