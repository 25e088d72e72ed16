/*
 * Runs a form where a member sets a new password and confirms it, then continues to member
 * registration. Submitting trims both fields and passes them to ChangePasswordViewModel, and
 * results come back through its result LiveData to statusObserver. Loading hides the keyboard and
 * changes the content's enabled state, a true success opens registration with the same Aderente
 * and closes this screen, and an error is matched by its message to a popup and a highlighted
 * field. The Aderente and username come from the launching intent, and the username is kept in the
 * companion object, shared by all instances.
 */
package it.melvaro.moonshotdev.ui.login.nonIsp.changePassword

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import it.melvaro.LoadingHost
import it.melvaro.ToolbarHost
import it.melvaro.moonshotdev.binding.BindingHost
import it.melvaro.moonshotdev.components.ui.base.BaseActivity
import it.melvaro.moonshotdev.components.ui.dialog.PopupConfig
import it.melvaro.moonshotdev.data.resource.Resource
import it.melvaro.moonshotdev.databinding.PasswordFormBinding
import it.melvaro.moonshotdev.model.appentity.Aderente
import it.melvaro.moonshotdev.ui.registrazione.aderente.RegistrazioneAderenteActivity
import it.melvaro.moonshotdev.viewmodel.StateRestorable
import it.melvaro.moonshotprod.R

class LoginNonIspAderenteChangePasswordActivity : BaseActivity(),
    ToolbarHost,
    LoadingHost,
    StateRestorable,
    BindingHost<PasswordFormBinding> {

    private lateinit var viewModel: ChangePasswordViewModel

    override lateinit var binding: PasswordFormBinding

    private lateinit var aderente: Aderente

    override fun isSecurityCheckRequired(): Boolean = true

    private val tagName: String
        get() = this::class.java.simpleName

    override val layoutId: Int
        get() = R.layout.login_non_isp_aderente_change_password_activity

    override fun initLayout(savedInstanceState: Bundle?) {
        appComponent.inject(this)
        viewModel = ViewModelProviders
            .of(this)
            .get(ChangePasswordViewModel::class.java)
        appComponent.inject(viewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // The cast throws if the intent has no ADERENTE_ARGS extra, so the screen must be opened
        // through createIntent or an intent that sets it.
        aderente = intent.getSerializableExtra("ADERENTE_ARGS") as Aderente

        this.supportActionBar?.let {
            it.setHomeButtonEnabled(true)
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeActionContentDescription(R.string.indietro)
        }

        loadingHost
        setSwipeEnabled(true)
        showErrorResource(R.color.appbar_default_green)
        setToolbarTitle(getString(R.string.login_non_isp_login))

        // statusObserver is a property initialised when the activity is constructed, so it already
        // exists here even though it is declared further down.
        viewModel.result.observe(this@LoginNonIspAderenteChangePasswordActivity, statusObserver)

        // The non-null assertion throws if the intent has no extras at all, while a missing
        // "username" becomes an empty string.
        val data = intent.extras!!
        username = data.getString("username") ?: ""
        binding.emailInput.setText(username)
        binding.newPasswordField.hint = getString(R.string.impostazioni_cambia_password_title)
        binding.oldPasswordField.hint = getString(R.string.impostazioni_cambia_password_conferma_password)

        binding.submitButton.setOnClickListener {
            val newPassword = binding.newPasswordField.value.trim()
            // oldPasswordField holds the confirmation of the new password, as its hint above
            // shows, not the current password.
            val confirmPassword = binding.oldPasswordField.value.trim()

            viewModel.changePassword(newPassword, confirmPassword)
        }
    }

    private val statusObserver: Observer<Resource<Boolean>> =
        Observer {
            when (it) {
                is Resource.Success -> {
                    setProgressVisible2(false)
                    // A success carrying false only updates the content state and leaves the user
                    // on the form.
                    if (it.data) {
                        goToRegistration()
                    }
                }
                is Resource.Error -> {
                    onPasswordError(it.throwable)
                }
                is Resource.Loading -> {
                    showNotice()
                    setProgressVisible2(true)
                }
            }
        }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The event still goes on to super, so the return value is whatever the base class
                // returns.
                finish()
            }
        }

        return super.onOptionsItemSelected(item)
    }

    private val loadingHost: ToolbarHost
        get() = this

    override fun finish() {
        super.finish()

        // The transition is set after every finish, including after a successful change and after
        // the home button.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
    }

    private fun setProgressVisible2(progressVisible: Boolean) {
        setContentEnabled(progressVisible)
    }

    private fun showNotice() {
        hideKeyboard()
    }

    private fun showPopup(config: PopupConfig, file: String?) {
        // A null message is passed on as an empty string.
        showPopUpMessageDialog(config, tagName, file ?: "")
    }

    private fun goToRegistration() {
        startActivity(RegistrazioneAderenteActivity.createIntent(this, aderente))
        finish()
    }

    private fun onPasswordError(result: Throwable) {

        // Any message not listed here, including a null one, shows no popup and highlights
        // nothing.
        when (result.message) {
            "ERRORE_MEMORIZZAZIONE_PASSWORD" -> {
                showPopup(PopupConfig.errorPopup(R.string.error, R.string.impostazioni_cambia_password_save_error), result.message)
            }
            "NUOVA_AND_CONFERMA_PASSWORD_NOT_SAME_ERROR_POPUP_IDENTIFIER" -> {
                showPopup(PopupConfig.errorPopup(R.string.error, R.string.impostazioni_cambia_password_conferma_password_not_same_error), result.message)
                highlightErrorField("conferma")
            }
            "CONFERMA_PASSWORD_EMPTY_ERROR_POPUP_IDENTIFIER" -> {
                showPopup(PopupConfig.errorPopup(R.string.error, R.string.impostazioni_cambia_password_conferma_password_empty_error), result.message)
                highlightErrorField("conferma")
            }
            "PASSWORD_NOT_VALID_ERROR_POPUP_IDENTIFIER" -> {
                showPopup(PopupConfig.errorPopup(R.string.error, R.string.impostazioni_password_non_valida_errore), result.message)
                highlightErrorField("nuova")
            }
            "NUOVA_PASSWORD_EMPTY_ERROR_POPUP_IDENTIFIER" -> {
                showPopup(PopupConfig.errorPopup(R.string.error, R.string.impostazioni_cambia_password_nuova_password_empty_error), result.message)
                highlightErrorField("nuova")
            }
        }
    }

    private fun highlightErrorField(fieldName: String) {
        // Both fields are reset first, so only the field named last stays marked, and an unknown
        // name leaves neither marked.
        binding.newPasswordField.setErrorBackground(false)
        binding.oldPasswordField.setErrorBackground(false)

        when (fieldName) {
            "nuova" -> {
                binding.newPasswordField.setErrorBackground(true)
                binding.newPasswordField.requestFocus()
            }
            "conferma" -> {
                binding.oldPasswordField.setErrorBackground(true)
                binding.oldPasswordField.requestFocus()
            }
        }
    }

    companion object {

        fun createIntent(context: Context, aderente: Aderente): Intent {
            val intent = Intent(context, LoginNonIspAderenteChangePasswordActivity::class.java)
            intent.putExtra("ADERENTE_ARGS", aderente)
            return intent
        }

        /**
         * Because it lives in the companion, the value outlives this activity and is shared by
         * every instance; reading it before any onCreate has set it throws
         * UninitializedPropertyAccessException.
         */
        lateinit var username: String
    }
}
