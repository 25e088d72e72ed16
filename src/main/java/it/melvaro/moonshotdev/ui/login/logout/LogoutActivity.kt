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
        viewModel = getLoginViewModel(ViewModelFactory(viewModelProvider), this, savedInstanceState, LoginViewModelRequest.LOGOUT)
        viewModel.logoutCallback = this
        appComponent.inject(viewModel as LogoutVm)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        swipeEnabled = false
        applyStatusBarColor(R.color.white)
        if (intent.getSerializableExtra("SORGENTE_ARGS") == Aderente.Service2.XME_FARMACIA) {
            binding.icon.setImageResource(R.drawable.logogreenpharma)
        }
        binding.actionButton.setOnClickListener {
            viewModel.logout()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.logoutCallback = null
    }

    override fun onLogout() {
        startActivity(Intent(this, SplashActivity::class.java))
        finish()
    }

    override val isSecurityCheckRequired: Boolean
        get() = viewModel.shouldConfirmLogout()

    override fun onResume() {
        super.onResume()
        notificationsEnabled = false
    }

    companion object {

        fun createIntent(context: Context, service: Aderente.Service2?): Intent {
            val intent = Intent(context, LogoutActivity::class.java)
            intent.putExtra("SORGENTE_ARGS", service)
            return intent
        }
    }
}
