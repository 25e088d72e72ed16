/*
 * Runs the email and password login screen: it checks the typed fields, hands them to
 * LoginViewModel.login, and reacts to the Resource values the view model publishes through
 * resultObserver. A Success value carries a NavigationTarget and an optional Aderente, which pick
 * the next screen. An Error value goes to showError, which maps it to a popup, an error dialog or
 * the activation screen. A Loading value hides the keyboard and calls the host's setContentEnabled
 * with true, while Success and Error call it with false. Popup buttons come back through onAction,
 * matched on the tag passed to showPopup, and this fragment is registered as a listener only
 * between onResume and onPause.
 */
package it.melvaro.moonshotdev.ui.login.nonIsp.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import it.melvaro.LoadingHost
import it.melvaro.ToolbarHost
import it.melvaro.moonshotdev.components.ui.WebViewFullScreenActivity
import it.melvaro.moonshotdev.components.ui.base.BaseActivity
import it.melvaro.moonshotdev.components.ui.base.BaseActivity.ActionListener
import it.melvaro.moonshotdev.components.ui.base.BaseActivity.ActionType
import it.melvaro.moonshotdev.components.ui.base.BaseFragment
import it.melvaro.moonshotdev.components.ui.dialog.PopupConfig
import it.melvaro.moonshotdev.data.resource.Resource
import it.melvaro.moonshotdev.databinding.LoginNonIspBinding2
import it.melvaro.moonshotdev.errors.entity.EntityException
import it.melvaro.moonshotdev.errors.messages.MessagesException
import it.melvaro.moonshotdev.errors.messages.OpaqueFailureB
import it.melvaro.moonshotdev.errors.messages.OpaqueFailureC
import it.melvaro.moonshotdev.errors.naming.SubTypeNameException
import it.melvaro.moonshotdev.errors.network.HttpStatusException
import it.melvaro.moonshotdev.errors.network.NetworkErrorException
import it.melvaro.moonshotdev.errors.serialization.DescriptionFailure
import it.melvaro.moonshotdev.errors.serialization.ErrorCodeException
import it.melvaro.moonshotdev.errors.wrapped.WrappedException
import it.melvaro.moonshotdev.extensions.EmailValidator
import it.melvaro.moonshotdev.model.appentity.Aderente
import it.melvaro.moonshotdev.navigation.Navigator2
import it.melvaro.moonshotdev.ui.drawer.DrawerActivity
import it.melvaro.moonshotdev.ui.login.loginIsp.LoginErrorPopupFragment.ErrorPopupListener
import it.melvaro.moonshotdev.ui.login.loginIsp.IspLoginView.LoginErrorType
import it.melvaro.moonshotdev.ui.login.nonIsp.LoginNonIspActivity
import it.melvaro.moonshotdev.ui.login.nonIsp.changePassword.LoginNonIspAderenteChangePasswordActivity
import it.melvaro.moonshotdev.ui.login.nonIsp.login.LoginViewModel.NavigationTarget
import it.melvaro.moonshotdev.ui.registrazione.aderente.RegistrazioneAderenteActivity
import it.melvaro.moonshotdev.ui.registrazione.titolare.RegistrazioneTitolareActivity
import it.melvaro.moonshotprod.R

/**
 * Serves as the click listener for its own three controls and as the BaseActivity action listener
 * for popup buttons.
 */
class LoginNonIspFragment : BaseFragment(), ErrorPopupListener, ActionListener, View.OnClickListener {

    /**
     * Set in initLayout, and initData observes it, so initLayout must run first; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: LoginViewModel

    /**
     * Holds the binding only between onCreateView and onDestroyView, so the fragment keeps no view
     * references once its view is gone.
     */
    private var binding: LoginNonIspBinding2? = null

    /**
     * Throws NullPointerException whenever binding is null, that is before onCreateView or after
     * onDestroyView.
     */
    private val requireBinding get() = binding!!

    /**
     * These host lookups are safe casts, so each yields null when the activity lacks the interface
     * or the fragment is detached, and calls through them then do nothing.
     */
    private val toolbarHost get() = activity as? ToolbarHost

    private val navigator get() = activity as? Navigator2

    private val loadingHost get() = activity as? LoadingHost

    /**
     * Serves as both the popup tag in showPopup and the listener key in addListener and
     * removeListener, so popup actions reach this fragment's onAction.
     */
    private val screenTag: String get() = this::class.java.simpleName

    /**
     * A null message becomes an empty string. Popups are attached to the host only when it is a
     * BaseActivity; otherwise nothing is shown.
     */
    private fun showPopup(config: PopupConfig, message: String?) {
        (activity as? BaseActivity)?.showPopUpMessageDialog(config, screenTag, message ?: "")
    }

    private fun hideKeyboard() {
        toolbarHost?.hideKeyboard()
    }

    /**
     * Turns each Resource emitted by the view model into host state changes, navigation or an
     * error display.
     */
    private val resultObserver = object : Observer<Resource<Pair<NavigationTarget, Aderente?>>> {
        override fun onChanged(resource: Resource<Pair<NavigationTarget, Aderente?>>) {
            when {
                resource is Resource.Success -> {
                    setContentEnabled(false)

                    val data = resource.data

                    when (data.first) {
                        // The !! requires the view model to pair these two targets with a non-null
                        // Aderente; a null one throws here.
                        NavigationTarget.GO_TO_CHANGE_PASSWORD -> goToChangePassword(data.second!!)
                        NavigationTarget.GO_TO_ADHERENT_ACTIVATION -> goToAdherentActivation(data.second!!)
                        NavigationTarget.GO_TO_HOME_REGISTERED_USERS -> goToHomeRegisteredUsers()
                        NavigationTarget.GO_TO_HOME -> finishLogin()
                        NavigationTarget.GO_TO_REGISTRATION -> goToRegistration()
                        // Possiamo non gestire il target
                        else -> Unit
                    }
                }
                resource is Resource.Error -> {
                    setContentEnabled(false)
                    showError(resource.throwable)
                }
                // Emitted while the request runs; hiding the keyboard keeps it from covering the
                // host's loading state.
                resource is Resource.Loading -> {
                    hideKeyboard()
                    setContentEnabled(true)
                }
            }
        }
    }

    private fun goToChangePassword(adherent: Aderente) {
        activity?.let {
            // Adds the trimmed username field text as the "username" extra, on top of whatever
            // createIntent puts in the intent.
            val intent = LoginNonIspAderenteChangePasswordActivity.createIntent(it, adherent).also {
                val username = requireBinding.loginNonIspUsernameEt.text.toString().trim()
                it.putExtra("username", username)
            }
            startActivity(intent)
            // Called right after startActivity so the slide animation replaces the default
            // transition for that launch.
            it.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
        }
    }

    private fun goToAdherentActivation(adherent: Aderente) {
        activity?.let {
            val intent = RegistrazioneAderenteActivity.createIntent(it, adherent)
            startActivity(intent)
            it.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
        }
    }

    private fun goBack() {
        navigator?.onBackRequested()
    }

    private fun finishLogin() {
        (activity as? LoginNonIspActivity)?.finishWithResult()
    }

    private fun goToHomeRegisteredUsers() {
        // Clears the member repository's busy flag before opening the home screen as a guest.
        viewModel.aderenteModel.setBusy(false)
        val intent = DrawerActivity.createGuestIntent(requireActivity(), true)
        startActivity(intent)
    }

    private fun goToRegistration() {
        activity?.let {
            val intent = RegistrazioneTitolareActivity.createIntent(it)
            // Request code 1 is the value onActivityResult checks before hiding the registration
            // controls.
            startActivityForResult(intent, 1)
            it.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
        }
    }

    private fun goToForgotPassword() {
        // Moves to the forgot password destination through the host's Navigator2; nothing happens
        // if the host is not one.
        navigator?.navigateTo(R.id.action_loginNonIspFragment_to_loginNonIspForgotPasswordFragment, null, null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LoginNonIspBinding2.inflate(inflater, container, false)
        return requireBinding.root
    }

    private fun openUrl(url: String) {
        activity?.let {
            startActivity(WebViewFullScreenActivity.companion.createIntent(it, url, null))
        }
    }

    /**
     * Branches are tested top to bottom, so a throwable matching several of these types gets the
     * first matching branch.
     */
    private fun showError(throwable: Throwable) {
        when (throwable) {
            is HttpStatusException -> {
                showPopup(PopupConfig.serverErrorPopup(), null)
            }
            is NetworkErrorException -> {
                showPopup(PopupConfig.genericErrorPopup(), null)
            }
            is WrappedException -> showPopup(PopupConfig.genericDescriptionPopup(), null)
            is OpaqueFailureB -> {
                // The second argument is the popup tag, here the string form of
                // LoginErrorType.MISSING_BANK_LOGIN_APP.
                showPopup(
                    PopupConfig(R.string.everyday_installation_popup_title, R.string.everyday_installation_popup_description, null, R.string.everyday_installation_popup_primary_action_label, R.string.everyday_installation_popup_secondary_action_label, false, null, null, null, null, null, null, null),
                    LoginErrorType.MISSING_BANK_LOGIN_APP.toString()
                )
            }
            is MessagesException -> {
                // Only the first entry in the map's iteration order is shown; an empty map, or a
                // null value for that key, shows nothing.
                val firstKey = throwable.messages.keys.firstOrNull()
                if (firstKey != null) {
                    val value = throwable.messages[firstKey]
                    if (value != null) {
                        openErrorDialog(value)
                    }
                }
            }
            is SubTypeNameException -> {
                showPopup(
                    PopupConfig(R.string.login_isp_unauthorized_message_title, R.string.login_isp_unauthorized_message_description, null, R.string.login_isp_unauthorized_message_primary_action_label, null, false, null, null, null, null, null, null, null),
                    LoginErrorType.UNAUTHORIZED.toString()
                )
            }
            is OpaqueFailureC -> {
                showPopup(
                    PopupConfig(R.string.login_web_unavailable_popup_error_title, R.string.login_web_unavailable_popup_error_description, R.drawable.icn_info_grey, R.string.ok, null, false, null, null, null, null, null, null, null),
                    null
                )
            }
            is EntityException -> {
                // An EntityException carries the member, so this error opens the activation screen
                // instead of a popup.
                goToAdherentActivation(throwable.entity)
            }
            is DescriptionFailure -> {
                // Uses the server's description as the popup body text under a generic title.
                showPopup(
                    PopupConfig(R.string.error_generic_title, null, R.drawable.icn_info_grey, R.string.ok, null, false, null, throwable.description, null, null, null, null, null),
                    null
                )
            }
            is ErrorCodeException -> {
                // Codes other than GE001 and GE002 get the generic description popup.
                when (throwable.code) {
                    "GE001" -> {
                        showPopup(
                            PopupConfig(null, null, R.drawable.logogreenpharma, R.string.close, null, false, null, throwable.description, null, null, null, null, null),
                            "CONTRACT_ERROR_AND_CLOSE_IDENTIFIER"
                        )
                    }
                    "GE002" -> {
                        // While retries remain, the primary button is a retry that onAction turns
                        // into a new click on the enter button; once none remain, only a close
                        // button is offered.
                        if (viewModel.hasRetriesLeft()) {
                            showPopup(
                                PopupConfig(null, null, R.drawable.logogreenpharma, R.string.riprovaBtn, R.string.close, false, null, throwable.description, null, null, null, null, null),
                                "CONTRACT_PENDING_IDENTIFIER"
                            )
                        } else {
                            showPopup(
                                PopupConfig(null, null, R.drawable.logogreenpharma, R.string.close, null, false, null, throwable.description, null, null, null, null, null),
                                "CONTRACT_PENDING_AND_CLOSE_IDENTIFIER"
                            )
                        }
                    }
                    else -> showPopup(PopupConfig.genericDescriptionPopup(), null)
                }
            }
            else -> {
                // Any other throwable is matched on its message text, and only
                // DIFFERENT_USER_ERROR_POPUP_ERROR gets a dedicated popup with its own tag.
                when (throwable.message) {
                    "DIFFERENT_USER_ERROR_POPUP_ERROR"  -> {
                        showPopup(
                            PopupConfig(R.string.login_different_user_title, R.string.login_different_user_error, R.drawable.icn_attention_modal, R.string.ok, null, false, null, null, null, null, null, null, null),
                            "DIFFERENT_USER_ERROR_POPUP_IDENTIFIER"
                        )
                    }
                    else -> showPopup(PopupConfig.genericDescriptionPopup(), null)
                }
            }
        }
    }

    private fun openErrorDialog(message: String) {
        // Shows the message in a NonIspLoginErrorFragment added to the child fragment manager
        // under the tag "DIALOG", with no container view.
        val dialog = NonIspLoginErrorFragment.Companion.newInstance(message)
        val fm = childFragmentManager
        val ft = fm.beginTransaction()
        ft.add(dialog, "DIALOG")
        ft.commit()
    }

    private fun setContentEnabled(enabled: Boolean) {
        loadingHost?.setContentEnabled(enabled)
    }

    /**
     * Tags not listed here, and action types not checked, are ignored. Each close path sets the
     * view model's login attempt count to 0 before navigating back.
     */
    override fun onAction(type: ActionType, tag: String?, bundle: Bundle?) {
        when (tag) {
            "CONTRACT_ERROR_AND_CLOSE_IDENTIFIER" -> {
                if (type == ActionType.PRIMARY_ACTION) {
                    viewModel.setLoginAttempts(0)
                    goBack()
                }
            }
            "CONTRACT_PENDING_IDENTIFIER" -> {
                if (type == ActionType.PRIMARY_ACTION) {
                    // performClick runs onClick again, so the fields are checked once more before
                    // login is called.
                    requireBinding.loginNonIspEnterBtn.performClick()
                } else if (type == ActionType.SECONDARY_ACTION) {
                    viewModel.setLoginAttempts(0)
                    goBack()
                }
            }
            "CONTRACT_PENDING_AND_CLOSE_IDENTIFIER" -> {
                if (type == ActionType.PRIMARY_ACTION) {
                    viewModel.setLoginAttempts(0)
                    goBack()
                }
            }
        }
    }

    override fun initLayout(savedInstanceState: Bundle?) {
        // The view model is scoped to this fragment and gets its dependencies from appComponent
        // before anything else uses it.
        viewModel = ViewModelProviders
            .of(this)
            .get(LoginViewModel::class.java)
            .also { appComponent.inject(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding makes later requireBinding calls fail fast instead of touching a
        // destroyed view.
        binding = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The Up button is handed to the host's back handling, and super's return value is
            // passed on unchanged.
            navigator?.onBackRequested()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        // Unregistering here means popup actions that arrive while the screen is paused do not
        // reach onAction.
        super.onPause()
        (activity as? BaseActivity)?.removeListener(screenTag)
    }

    override fun onResume() {
        super.onResume()
        (activity as? BaseActivity)?.addListener(screenTag, this)
        // Empties the password on every resume, including on return from the change password or
        // activation screens.
        requireBinding.loginNonIspPasswordEt.setText("")
    }

    override fun initData(savedInstanceState: Bundle?) {
        toolbarHost?.setToolbarTitle(getString(R.string.login_non_isp_login))

        arguments?.apply {
            // Hides the registration text and button when the caller sets the from_subscription
            // flag.
            if (getBoolean("from_subscription", false)) {
                requireBinding.loginNonIspRegistratiTv.visibility = View.GONE
                requireBinding.loginNonIspRegistratiBtn.visibility = View.GONE
            }
        }

        setHasOptionsMenu(true)
        // A hard cast: hosting this fragment in anything but a BaseActivity crashes here.
        val home = (activity as BaseActivity).supportActionBar
        home?.setDisplayHomeAsUpEnabled(true)

        // The observer is tied to the fragment's lifecycle, so it receives results only while the
        // fragment is at least started.
        viewModel.getResult().observe(this, resultObserver)

        requireBinding.loginNonIspForgotPasswordTv.setOnClickListener(this)
        requireBinding.loginNonIspEnterBtn.setOnClickListener(this)
        requireBinding.loginNonIspRegistratiBtn.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.login_non_isp_enter_btn -> {
                val username = requireBinding.loginNonIspUsernameEt.text.toString().trim()
                val password = requireBinding.loginNonIspPasswordEt.text.toString().trim()

                when {
                    username.isEmpty() -> {
                        showPopup(
                            PopupConfig.errorPopup(
                                R.string.all_caution,
                                R.string.login_non_isp_login_missing_username_error
                            ),
                            null
                        )
                    }
                    !EmailValidator.isEmail(username) -> {
                        showPopup(
                            PopupConfig.errorPopup(
                                R.string.all_caution,
                                R.string.login_non_isp_invalid_email_error
                            ),
                            null
                        )
                    }
                    password.isEmpty() -> {
                        showPopup(
                            PopupConfig.errorPopup(
                                R.string.all_caution,
                                R.string.login_non_isp_login_missing_password_error
                            ),
                            null
                        )
                    }
                    else -> viewModel.login(username, password)
                }
            }
            R.id.login_non_isp_forgot_password_tv -> {
                goToForgotPassword()
            }
            R.id.login_non_isp_registrati_btn -> {
                // The view model decides the next step, and its result arrives through
                // resultObserver, for example as GO_TO_REGISTRATION.
                viewModel.checkProvincesAndNavigate()
            }
        }
    }

    /**
     * Opens the view model's help URL in a full screen web view, and does nothing when the
     * fragment is detached.
     */
    fun onHelpClicked() {
        openUrl(viewModel.helpUrl)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both conditions are needed: a cancelled registration, or a result with a different
        // request code, leaves the registration controls visible.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            // Dopo una registrazione andata a buon fine nascondo il
            // campo per registrarsi.
            requireBinding.loginNonIspRegistratiTv.visibility = View.GONE
            requireBinding.loginNonIspRegistratiBtn.visibility = View.GONE
        }
    }

}
