/*
 * Runs the non-ISP first-access security-code screen. The submit button sends the trimmed code to
 * SecurityCodeViewModel.validateSecurityCode, and tapping the message text calls
 * resendSecurityCode. The view model's result LiveData drives resultObserver, which forwards
 * loading state to the host, navigates to the non-ISP login fragment on a true success and shows
 * popups for two known error keys. Host features come from casting the activity to ToolbarHost,
 * Navigator2, LoadingHost and BaseActivity, and only initData casts to BaseActivity without a
 * check.
 */
package it.melvaro.moonshotdev.ui.login.nonIsp.securityCode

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
import it.melvaro.moonshotdev.data.resource.Resource
import it.melvaro.moonshotdev.databinding.LoginSecurityCodeFragmentBinding
import it.melvaro.moonshotdev.navigation.Navigator2
import it.melvaro.moonshotprod.R

class LoginNonIspSecurityCodeFragment : BaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; it is cleared there so destroyed views
     * are not retained.
     */
    private var binding: LoginSecurityCodeFragmentBinding? = null
    private lateinit var viewModel: SecurityCodeViewModel

    private val toolbarHost: ToolbarHost?
            get() {
                return activity as? ToolbarHost
            }

    private fun getTagName(): String = LoginNonIspSecurityCodeFragment::class.java.simpleName


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LoginSecurityCodeFragmentBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun initLayout(savedInstanceState: Bundle?) {
        // Scoped to this fragment, so it survives configuration changes; it must be set before
        // initData reads result.
        viewModel = ViewModelProviders.of(this).get(SecurityCodeViewModel::class.java)

    }

    /**
     * Throws if read before onCreateView or after onDestroyView has cleared binding.
     */
    private val requireBinding: LoginSecurityCodeFragmentBinding get() = binding!!

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * When the button on toolbar is pressed tries to navigate to the previous fragment
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Back navigation for the home button; the return value is left to super.
        if (item.itemId == android.R.id.home) {
            findNavigator()?.onBackRequested()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The title is a fixed literal rather than a string resource.
        toolbarHost?.setToolbarTitle("Verifica primo accesso")
        setHasOptionsMenu(true)
        (activity as BaseActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        viewModel.result.observe(this, resultObserver)
        requireBinding.submitButton.setOnClickListener {
            // Only whitespace is trimmed; validation of the code is left to the view model.
            val code = requireBinding.securityCodeEt.text.toString().trim()
            viewModel.validateSecurityCode(code)
        }
        requireBinding.messageTv.setOnClickListener {
            // The message text doubles as the resend control.
            viewModel.resendSecurityCode()
        }
    }

    private fun showPopup(popup: PopupConfig, message: String?) {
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
                    // A Success with false or null data ends loading without navigating.
                    if (listResource.data == true) {
                        navigateToLogin()
                    }
                }
                is Resource.Error -> {
                    setLoading(false)
                    showError(listResource.throwable)
                }
                is Resource.Loading -> {
                    // The keyboard is hidden on Loading because the submit click itself does not
                    // hide it.
                    hideKeyboard()
                    setLoading(true)
                }
            }
        }

    private fun hideKeyboard() {
        toolbarHost?.hideKeyboard()
    }

    private fun navigateToLogin() {
        // Navigates by action id to the login fragment, with both extra parameters null.
        findNavigator()?.navigateTo(R.id.action_loginNonIspSecurityCodeFragment_to_loginNonIspFragment, null, null)
    }

    private fun findNavigator(): Navigator2? {
        return activity as? Navigator2
    }

    private fun showError(e: Throwable) {
        // Only two message keys produce a popup. Any other error, including one with a null
        // message, just ends loading and shows nothing. For example,
        // RESEND_SECURITY_CODE_POPUP_ERROR shows the code-sent title and description.
        when (e.message) {
            "RESEND_SECURITY_CODE_POPUP_ERROR" -> {
                showPopup(
                    PopupConfig.errorPopup(
                        R.string.login_non_isp_security_code_sent_title,
                        R.string.login_non_isp_security_code_sent_description
                    ),
                    e.message
                )
            }
            "MISSING_SECURITY_CODE_POPUP_ERROR" -> {
                showPopup(
                    PopupConfig.errorPopup(
                        R.string.login_non_isp_missing_field_error,
                        R.string.login_non_isp_security_code_missing_value_error
                    ),
                    e.message
                )
            }
        }
    }


    private fun setLoading(loading: Boolean) {
        // Forwarded unchanged to LoadingHost; the call is skipped when the host does not implement
        // it.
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
