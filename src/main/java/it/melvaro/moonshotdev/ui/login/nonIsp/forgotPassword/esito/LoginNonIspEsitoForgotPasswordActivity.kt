/*
 * Outcome screen with swipe disabled and a fixed toolbar title. Its only button closes it, and
 * every close plays the slide-right exit animation.
 */
package it.melvaro.moonshotdev.ui.login.nonIsp.forgotPassword.esito

import android.content.Context
import android.content.Intent
import android.os.Bundle
import it.melvaro.moonshotdev.binding.BindingHost
import it.melvaro.moonshotdev.components.ui.base.BaseActivity
import it.melvaro.moonshotdev.databinding.RegistrationOutcomeBinding
import it.melvaro.moonshotprod.R

/**
 * Tells the user that the reset link has been sent; the button goes back to the login form.
 */
class LoginNonIspEsitoForgotPasswordActivity : BaseActivity(), BindingHost<RegistrationOutcomeBinding> {

    companion object {
        fun createIntent(context: Context): Intent = Intent(context, LoginNonIspEsitoForgotPasswordActivity::class.java)
    }

    override lateinit var binding: RegistrationOutcomeBinding

    override val layoutId: Int
        get() = R.layout.login_non_isp_esito_forgot_password_activity

    /**
     * No security check is requested for this screen.
     */
    override fun isSecurityCheckRequired(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSwipeEnabled(false)
        setToolbarTitle(getString(R.string.login_non_isp_reset_password_title))
        binding.backToLoginBtn.setOnClickListener { finish() }
    }

    override fun finish() {
        super.finish()
        // Called right after super.finish so that it replaces the default exit transition on every
        // close, including the one from the button.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
    }
}
