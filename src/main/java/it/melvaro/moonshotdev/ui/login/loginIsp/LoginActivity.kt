/*
 * Runs a login screen whose logic lives in an IspLoginPresenter from ViewModelFactory. The
 * presenter is attached in initLayout, detached in onDestroy, and drives the screen through the
 * IspLoginView callbacks, while lifecycle hooks and clicks call back into it. Launch intents from
 * the companion factories carry a code, a relogin flag or a subscription flag. handleIntent sends
 * a data URI or code to the presenter on first creation and in onNewIntent. The non-ISP login
 * screen is started for result under request code 1942, and its RESULT_OK finishes this screen
 * with RESULT_OK too.
 */
package it.melvaro.moonshotdev.ui.login.loginIsp

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View

import it.melvaro.moonshotdev.AppApplication
import it.melvaro.moonshotdev.components.ui.WebViewFullScreenActivity
import it.melvaro.moonshotdev.components.ui.base.BaseActivity
import it.melvaro.moonshotdev.components.ui.dialog.PopupConfig
import it.melvaro.moonshotdev.databinding.LoginActivityBinding
import it.melvaro.moonshotdev.binding.BindingHost
import it.melvaro.moonshotdev.core.PermissionManager
import it.melvaro.moonshotdev.core.PermissionType
import it.melvaro.moonshotdev.ui.drawer.DrawerActivity
import it.melvaro.moonshotdev.ui.login.nonIsp.LoginNonIspActivity
import it.melvaro.moonshotdev.viewmodel.StateRestorable
import it.melvaro.moonshotdev.viewmodel2.LoginViewModelRequest
import it.melvaro.moonshotdev.viewmodel2.ViewModelFactory
import it.melvaro.moonshotdev.viewmodel2.getLoginViewModel
import it.melvaro.moonshotprod.R
import melvaro.it.uilibrary.clicks.TripleClickListener
import javax.inject.Inject

class LoginActivity : BaseActivity(), IspLoginView, BaseActivity.ActionListener, BindingHost<LoginActivityBinding>, StateRestorable, LoginErrorPopupFragment.ErrorPopupListener {
    /**
     * onCreate reads this right after super.onCreate, so it must hold the inflated layout by then,
     * or an UninitializedPropertyAccessException is thrown.
     */
    override lateinit var binding: LoginActivityBinding

    /**
     * Assigned in initLayout; onCreate uses it after super.onCreate, so initLayout has to have run
     * by that point.
     */
    lateinit var viewModel: IspLoginPresenter

    /**
     * Filled by the injection in onCreate; hasSession and onLoginSuccess read it, so they must not
     * run before that.
     */
    @Inject
    lateinit var permissionManager: PermissionManager

    /**
     * canonicalName is non-null for this named class, which the !! at each use relies on; it keys
     * the action listener and the popup tag.
     */
    private val TAG: String? = LoginActivity::class.java.canonicalName

    override fun initLayout(savedInstanceState: Bundle?) {
        viewModel = ViewModelFactory(viewModelProvider).getLoginViewModel(this, intent.extras, LoginViewModelRequest.LOGIN)
        viewModel.attachView(this)
        // The presenter is injected after attachView, so anything it does on attach cannot rely on
        // injected fields; the cast assumes the factory returns a LoginIspPresenter.
        appComponent.inject(viewModel as LoginIspPresenter)
    }

    override fun setButtonEnabled(enabled: Boolean) {
        // true shows the splash overlay and hides the login scroll content from accessibility
        // services; false does the reverse.
        binding.loginActivitySplashFl.visibility = if (enabled) View.VISIBLE else View.GONE
        binding.loginActivityLoginSc.importantForAccessibility = if (enabled) View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS else View.IMPORTANT_FOR_ACCESSIBILITY_YES
    }

    override fun setLoading(enabled: Boolean) {
    }

    override fun showMessage(url: String) {
        startActivity(WebViewFullScreenActivity.companion.createIntent(this, url, null))
    }

    override fun showErrorCode(errorCode: Int) {
        // errorCode is a string resource id whose text is parsed as the URI to view.
        Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(getString(errorCode))
            // Failing to resolve and ActivityNotFoundException during launch both end in the same
            // onStop call.
            if (resolveActivity(packageManager) != null) {
                try {
                    startActivity(this)
                } catch (e: ActivityNotFoundException) {
                    viewModel.onStop()
                }
            } else {
                viewModel.onStop()
            }
        }
    }

    // True unless the app has been updated since it was first installed
    override fun isLoginAllowed() = try {
        // If the package lookup fails, the catch below returns true, so login stays allowed.
        val packInfo = packageManager.getPackageInfo(packageName, 0)
        packInfo.firstInstallTime == packInfo.lastUpdateTime
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
        true
    }

    override fun showUrl(message: String) {
        val dialog = LoginErrorPopupFragment.factory.newInstance(message)
        val transaction = supportFragmentManager.beginTransaction()
        // commit throws IllegalStateException if it runs after the activity has saved its state.
        transaction.add(dialog, "DIALOG")
        transaction.commit()
    }


    override fun showLoginForm() {
        // Also reached from onActivityResult when the non-ISP screen returns RESULT_OK.
        setResult(Activity.RESULT_OK)
        finish()
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    override fun isSecurityCheckRequired(): Boolean {
        return viewModel.isLoading()
    }

    override fun hasSession(): Boolean {
        // Returns true while WRITE_CALENDAR is not granted.
        return !permissionManager.hasPermissions(PermissionType.WRITE_CALENDAR)
    }

    override fun showPopup(layout: PopupConfig, identifier: IspLoginView.LoginErrorType) {
        // The error type's name becomes the popup id that onAction matches to choose the
        // primary-button branch.
        showPopUpMessageDialog(layout, TAG!!, identifier.name)
    }

    override fun onLoginSuccess() {
        permissionManager.requestPermissionsFromActivity(this, 991, PermissionType.READ_CALENDAR, PermissionType.WRITE_CALENDAR)
    }

    override fun showErrorPopup(layout: PopupConfig) {
        // An empty id matches no branch in onAction, so this popup's primary action does nothing
        // here.
        showPopUpMessageDialog(layout, TAG!!, "")
    }

    override fun hideProgress() {
        // Same launch as startNonIspLoginWithSlide except the flag is false; both share request
        // code 1942.
        startActivityForResult(LoginNonIspActivity.Companion.newIntent(this, false), 1942)
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
    }

    override fun onAction(type: BaseActivity.ActionType, id: String?, data: Bundle?) {
        // Only primary actions are handled: UNAUTHORIZED does nothing, MISSING_BANK_LOGIN_APP
        // calls onStart, GENERIC_ERROR_APP calls onCloseClick, and other ids are ignored.
        if (type == BaseActivity.ActionType.PRIMARY_ACTION) {
            if (id == IspLoginView.LoginErrorType.UNAUTHORIZED.name) {
                return
            } else if (id == IspLoginView.LoginErrorType.MISSING_BANK_LOGIN_APP.name) {
                viewModel.onStart()
                return
            } else if (id == IspLoginView.LoginErrorType.GENERIC_ERROR_APP.name) {
                viewModel.onCloseClick()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or other result leaves this screen open.
        if (requestCode == 1942 && resultCode == Activity.RESULT_OK) {
            showLoginForm()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as AppApplication).component.inject(this)
        setSwipeEnabled(false)
        applyStatusBarColor(this, android.R.color.transparent)
        binding.loginPrimaryButton.setOnClickListener { viewModel.onCloseClick() }
        // The empty listener makes the overlay clickable, so it consumes taps before they reach
        // the views beneath it.
        binding.loginActivitySplashFl.setOnClickListener { }
        binding.loginSecondaryButton.setOnClickListener {
            viewModel.onResume()
        }
        // When the presenter is not ready, the guest button and its divider are hidden.
        if (!viewModel.isReady()) {
            binding.loginGuest.visibility = View.GONE
            binding.loginDivider.visibility = View.GONE
        }
        // The guest drawer opens on top without finishing this screen.
        binding.loginGuest.setOnClickListener {
            viewModel.reload()
            startActivity(DrawerActivity.createGuestIntent(this, true))
        }
        binding.loginTripleClickTarget.setOnClickListener(object : TripleClickListener() {
            override fun onTripleClick(v: View) {
                viewModel.onBackRequested()
            }
        })
        if (savedInstanceState != null) {
            // Runs only on recreation.
            viewModel.onErrorDismissed()
        }
        // On a fresh start the subscription flag opens the non-ISP screen and onLoginClick runs
        // only without it; a recreated screen does neither, as it has done so already.
        if (savedInstanceState == null && intent.getBooleanExtra("KEY_FROM_SUBSCRIPTION", false)) {
            startNonIspLoginWithSlide()
        } else if (savedInstanceState == null) {
            viewModel.onLoginClick()
        }
        // onCreate handles the launch intent on a fresh start only, as a recreated screen has
        // handled it already; later intents arrive through onNewIntent because every factory
        // intent uses FLAG_ACTIVITY_SINGLE_TOP.
        if (savedInstanceState == null) {
            handleIntent(getIntent())
        }
    }

    private fun handleIntent(intent: Intent?) {
        when {
            // A data URI takes precedence: an intent with both data and KEY_CODE only opens the
            // URI. A null intent, or one with neither, does nothing.
            intent?.data != null -> {
                viewModel.onDetach()
                viewModel.openUri(intent.data)
            }
            // hasExtra is true even if the stored code is null, so showDialog can receive null.
            intent != null && intent.hasExtra("KEY_CODE") -> {
                val code = intent.getStringExtra("KEY_CODE")
                viewModel.onDetach()
                viewModel.showDialog(code)
            }
        }
    }

    private fun startNonIspLoginWithSlide() {
        startActivityForResult(LoginNonIspActivity.Companion.newIntent(this, true), 1942)
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the view that initLayout attached.
        viewModel.attachView(null)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    override fun onPause() {
        super.onPause()
        // Paired with addListener in onResume, so popup actions reach onAction only while the
        // screen is resumed.
        removeListener(TAG!!)
        viewModel.onViewReady()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 991 matches the request in onLoginSuccess; onRetryClick runs whether or not the
        // permissions were granted.
        if (requestCode == 991) {
            viewModel.onRetryClick()
        }
    }

    override fun onResume() {
        super.onResume()
        addListener(TAG!!, this)
        setNotificationsEnabled(false)
        viewModel.onDetach()
    }

    /**
     * super is not called, so back does nothing on this screen.
     */
    override fun onBackPressed() {
    }

    override val layoutId: Int
        get() = R.layout.login_activity

    override fun onRetry() {
        viewModel.onPause()
    }

    companion object factory {
        fun createWithCode(context: Context, code: String?): Intent = Intent(context, LoginActivity::class.java).apply {
            // The web login above is cleared, so the code reaches the waiting login screen.
            flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
            // The extras reach the presenter factory through intent.extras in initLayout on
            // creation, or through handleIntent when delivered to a running instance.
            putExtras(Bundle().apply { putString("KEY_CODE", code) })
        }

        fun createRelogin(context: Context, relogin: Boolean): Intent = Intent(context, LoginActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            // KEY_IS_RELOGIN is not read here; it reaches the presenter factory only through
            // intent.extras in initLayout.
            putExtras(Bundle().apply { putBoolean("KEY_IS_RELOGIN", relogin) })
        }

        fun createSubscriptionIntent(context: Context): Intent = Intent(context, LoginActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            // Read only in onCreate on a fresh start; if SINGLE_TOP delivers this to a running
            // instance, onNewIntent ignores the flag.
            putExtras(Bundle().apply { putBoolean("KEY_FROM_SUBSCRIPTION", true) })
        }
    }
}
