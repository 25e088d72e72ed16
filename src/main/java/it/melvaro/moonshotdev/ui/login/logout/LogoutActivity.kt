/*
 * Shows a logout screen whose button asks a logout view model to log out, and when that view model
 * reports back through onLogout, the activity opens the splash screen and closes. initLayout gets
 * the view model, registers this activity as its callback and injects it, and onDestroy clears
 * that callback. The service passed to createIntent only decides which icon is shown.
 */
package it.melvaro.moonshotdev.ui.login.logout

import android.content.Context
import android.content.Intent
import android.os.Bundle
import it.melvaro.moonshotdev.binding.BindingHost
import it.melvaro.moonshotdev.components.ui.base.BaseActivity
import it.melvaro.moonshotdev.databinding.ImageButtonBinding
import it.melvaro.moonshotdev.model.appentity.Aderente
import it.melvaro.moonshotdev.ui.splash.SplashActivity
import it.melvaro.moonshotdev.viewmodel.StateRestorable
import it.melvaro.moonshotdev.viewmodel2.LoginViewModelRequest
import it.melvaro.moonshotdev.viewmodel2.ViewModelFactory
import it.melvaro.moonshotdev.viewmodel2.getLoginViewModel
import it.melvaro.moonshotprod.R

class LogoutActivity : BaseActivity(), LogoutCallback, BindingHost<ImageButtonBinding>, StateRestorable {

    lateinit var viewModel: LogoutContract
    override lateinit var binding: ImageButtonBinding

    override val layoutId: Int
        get() = R.layout.logout_activity

    override fun initLayout(savedInstanceState: Bundle?) {
        viewModel = ViewModelFactory(viewModelProvider).getLoginViewModel(this, savedInstanceState, LoginViewModelRequest.LOGOUT)
        viewModel.setLogoutCallback(this)
        // The cast throws a ClassCastException if the view model returned for LOGOUT is not a
        // LogoutPresenter.
        appComponent.inject(viewModel as LogoutPresenter)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSwipeEnabled(false)
        applyStatusBarColor(this, R.color.white)
        // A missing extra or any other service keeps the layout's default icon.
        if (intent.getSerializableExtra("SORGENTE_ARGS") == Aderente.Service.XME_FARMACIA) {
            binding.icon.setImageResource(R.drawable.logogreenpharma)
        }
        binding.actionButton.setOnClickListener {
            viewModel.logout()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the callback stops the view model from keeping or calling this destroyed
        // activity.
        viewModel.setLogoutCallback(null)
    }

    override fun onLogout() {
        startActivity(Intent(this, SplashActivity::class.java))
        // Finishing after starting the splash screen keeps Back from returning to this screen.
        finish()
    }

    /**
     * The security check follows the view model, so it is required only while it reports logout as
     * disabled.
     */
    override fun isSecurityCheckRequired(): Boolean = viewModel.isLogoutDisabled()

    override fun onResume() {
        super.onResume()
        setNotificationsEnabled(false)
    }

    companion object {

        /**
         * A null service is stored as is and gives the default icon.
         */
        fun createIntent(context: Context, service: Aderente.Service?): Intent {
            val intent = Intent(context, LogoutActivity::class.java)
            intent.putExtra("SORGENTE_ARGS", service)
            return intent
        }
    }
}
