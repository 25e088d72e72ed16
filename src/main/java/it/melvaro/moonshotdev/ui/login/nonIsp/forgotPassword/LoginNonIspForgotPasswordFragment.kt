/*
 * Runs the non-ISP forgot-password screen. The submit button reads the trimmed email field and
 * hands it to ForgotPasswordViewModel, whose status LiveData drives resultObserver. Loading states
 * are forwarded to the host through LoadingHost. A true success opens the outcome activity and
 * then pops this screen, and errors become popups chosen by exception type or message key. The
 * fragment reaches its host only through casts to ToolbarHost, Navigator2, LoadingHost and
 * BaseActivity, so any role the activity lacks is skipped silently.
 */
package it.melvaro.moonshotdev.ui.login.nonIsp.forgotPassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import it.melvaro.LoadingHost
import it.melvaro.ToolbarHost
import it.melvaro.moonshotdev.components.ui.base.BaseActivity
import it.melvaro.moonshotdev.components.ui.base.BaseFragment
import it.melvaro.moonshotdev.components.ui.dialog.PopupConfig
import it.melvaro.moonshotdev.data.BackgroundExecutor
import it.melvaro.moonshotdev.data.resource.Resource
import it.melvaro.moonshotdev.databinding.LoginForgotPasswordBinding
import it.melvaro.moonshotdev.errors.serialization.DescriptionFailure
import it.melvaro.moonshotdev.navigation.Navigator2
import it.melvaro.moonshotdev.ui.login.nonIsp.forgotPassword.esito.LoginNonIspEsitoForgotPasswordActivity
import it.melvaro.moonshotprod.R

class LoginNonIspForgotPasswordFragment : BaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; it is cleared there so the fragment
     * keeps no reference to destroyed views.
     */
    private var binding: LoginForgotPasswordBinding? = null
    /**
     * Lateinit, so it must be assigned in initLayout before initData observes it or a submit click
     * runs; any earlier access throws.
     */
    private lateinit var viewModel: ForgotPasswordViewModel

    private val toolbarHost: ToolbarHost?
            get() {
                return activity as? ToolbarHost
            }

    private fun getTagName(): String = LoginNonIspForgotPasswordFragment::class.java.simpleName

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LoginForgotPasswordBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun initLayout(savedInstanceState: Bundle?) {
        // Scoped to this fragment, so the same instance survives configuration changes; the next
        // line fills its injected dependencies.
        viewModel = ViewModelProviders.of(this).get(ForgotPasswordViewModel::class.java)
        appComponent.inject(viewModel)
    }

    /**
     * Throws if read outside the view lifecycle, for example from a callback that arrives after
     * onDestroyView.
     */
    private val requireBinding: LoginForgotPasswordBinding get() = binding!!

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * When the button on toolbar is pressed tries to navigate to the previous fragment
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home button only triggers back navigation; the result still comes from super, so the
        // event is not marked consumed here.
        if (item.itemId == android.R.id.home) {
            findNavigator()?.onBackRequested()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun initData(savedInstanceState: Bundle?) {
        toolbarHost?.setToolbarTitle(getString(R.string.login_non_isp_reset_password_title))
        setHasOptionsMenu(true)
        // Observed with the fragment as lifecycle owner; resultObserver handles the Loading,
        // Success and Error states.
        viewModel.status.observe(this, resultObserver)
        requireBinding.submitButton.setOnClickListener {
            toolbarHost?.hideKeyboard()
            // Only surrounding whitespace is removed; checking for empty or malformed addresses is
            // left to the view model.
            val email = requireBinding.resetPasswordEt.text.toString().trim()
            viewModel.submitEmail(email)
        }
    }

    private fun showPopup(popup: PopupConfig, message: String?) {
        // If the host is not a BaseActivity, nothing is shown; a null message is sent as an empty
        // string.
        if (activity is BaseActivity) {
            (activity as BaseActivity).showPopUpMessageDialog(
                popup, getTagName(), message ?: ""
            )
        }
    }

    private val resultObserver: Observer<Resource<Boolean>> =
        Observer { listResource: Resource<Boolean>? ->
            when (listResource) {
                is Resource.Success -> {
                    setLoading(false)
                    // A Success with false or null data only ends loading and leaves the user on
                    // this screen.
                    if (listResource.data == true) {
                        openEsito()
                    }
                }
                is Resource.Error -> {
                    setLoading(false)
                    showError(listResource.throwable)
                }
                is Resource.Loading -> {
                    toolbarHost?.hideKeyboard()
                    setLoading(true)
                }
            }
        }

    private fun openEsito() {
        activity?.let {
            val esitoIntent =
                LoginNonIspEsitoForgotPasswordActivity.createIntent(it)
            it.startActivity(esitoIntent)
            it.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
            // After a delay of 200, back navigation removes this fragment, which then sits behind
            // the newly started outcome activity.
            BackgroundExecutor.runOnMainThread(200) {
                findNavigator()?.onBackRequested()
            }
        }
    }

    private fun findNavigator(): Navigator2? {
        return activity as? Navigator2
    }

    private fun showError(e: Throwable) {
        // The server's description is shown in an error popup.
        if (e is DescriptionFailure) {
            // The message argument is null here, so showPopup passes an empty string and the popup
            // text comes from the description.
            showPopup(PopupConfig.errorPopup(R.string.error, null, e.description), null)
        } else {
            // Other failures are matched on their message key, and a null message falls through to
            // the server-error text. For example, "FORGOT_PASSWORD_EMPTY_ERROR_POPUP" selects the
            // empty-field text, and the key itself is passed as the popup message.
            when (e.message) {
                "FORGOT_PASSWORD_NOT_VALID_EMAIL_ERROR_POPUP" -> {
                    showPopup(
                        PopupConfig.errorPopup(
                            R.string.error,
                            R.string.login_non_isp_forgot_password_not_valid_email_error
                        ), e.message
                    )
                }
                "FORGOT_PASSWORD_EMPTY_ERROR_POPUP" -> {
                    showPopup(
                        PopupConfig.errorPopup(
                            R.string.error,
                            R.string.login_non_isp_forgot_password_empty_error
                        ), e.message
                    )
                }
                else -> {
                    showPopup(
                        PopupConfig.errorPopup(
                            R.string.error,
                            R.string.login_non_isp_reset_password_server_error
                        ), e.message
                    )
                }
            }

        }
    }

    private fun setLoading(loading: Boolean) {
        // The flag is forwarded unchanged; if the host has no LoadingHost, the call is skipped.
        findLoadingListener()?.setContentEnabled(loading)
    }

    /**
     * Resolves the [LoadingHost] provided by an Activity(presumably) that will be instructed
     * to visually provide a loading state (if interested) while data for this Fragment is loading.
     */
    private fun findLoadingListener(): LoadingHost? {
        return activity as? LoadingHost
    }
}
