/*
 * Lets the user set a new password from a reset link: the token is read from the token query
 * parameter of the launching intent's data URI and handed to ResetPasswordRitornoViewModel through
 * its factory. On create the token is submitted for checking, and the button sends the two trimmed
 * password fields to the view model. The view model is given this activity via setActivity, and
 * the public show and close methods below display error popups, a loading state or an outcome
 * screen; none of them is called within this class. Popup actions are received only between
 * onResume and onPause, when the listener is registered.
 */
package it.melvaro.moonshotdev.ui.impostazioni.resetpasswordritorno

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import androidx.lifecycle.ViewModelProviders
import it.melvaro.LoadingHost
import it.melvaro.ToolbarHost
import it.melvaro.moonshotdev.components.ui.base.BaseActivity
import it.melvaro.moonshotdev.components.ui.dialog.PopupConfig
import it.melvaro.moonshotdev.components.ui.esito.EsitoActivity
import it.melvaro.moonshotdev.components.ui.esito.EsitoType
import it.melvaro.moonshotdev.binding.BindingHost
import it.melvaro.moonshotdev.databinding.ButtonTwoEditTextBinding
import it.melvaro.moonshotdev.viewmodel.factory.CreatorViewModelFactory
import it.melvaro.moonshotdev.viewmodel.StateRestorable
import it.melvaro.moonshotprod.R

class ImpostazioniResetPasswordRitornoActivity :
    BaseActivity(), BindingHost<ButtonTwoEditTextBinding>,
    StateRestorable,
    LoadingHost,
    ToolbarHost,
    BaseActivity.ActionListener {

    override val layoutId: Int
        get() = R.layout.impostazioni_reset_password_ritorno_activity

    lateinit var viewModel: ResetPasswordRitornoViewModel

    override lateinit var binding: ButtonTwoEditTextBinding

    /**
     * Both branches build the same bundle, so the token always comes from the launching intent,
     * also after a restore; the factory lambda only runs when no view model exists yet for this
     * activity.
     */
    override fun initLayout(savedInstanceState: Bundle?) {
        val args: Bundle? = if (savedInstanceState == null) {
            Bundle().apply {
                putString("ARGS_TOKEN", getTokenFromIntent(intent))
            }
        } else {
            Bundle().apply { putString("ARGS_TOKEN", getTokenFromIntent(intent)) }
        }
        viewModel = ViewModelProviders.of(
            this,
            CreatorViewModelFactory { ResetPasswordRitornoViewModel(args?.getString("ARGS_TOKEN")) }
        ).get(ResetPasswordRitornoViewModel::class.java)
            .apply {
                // Runs on every initLayout, so a view model kept across recreation is handed the
                // new activity instance.
                setActivity(this@ImpostazioniResetPasswordRitornoActivity)
            }
        appComponent.inject(viewModel)
    }

    /**
     * Opts this screen out of the base class security check.
     */
    override fun isSecurityCheckRequired(): Boolean {
        return false
    }

    private fun getTokenFromIntent(intent: Intent?): String? {
        // token query parameter of the intent's data URI
        return intent.takeIf { it != null }
            ?.let { i ->
                val dataString = i.dataString
                val dataUri = Uri.parse(dataString)
                // getQueryParameter returns null when the parameter is absent; for data ending in
                // ?token=abc123 the result is abc123.
                val tokenParameter = dataUri.getQueryParameter("token")
                tokenParameter
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        with(supportActionBar) {
            this?.setHomeButtonEnabled(true)
            this?.setDisplayHomeAsUpEnabled(true)
            this?.setHomeActionContentDescription(R.string.indietro)
        }

        showErrorResource(R.color.appbar_default_green)

        setToolbarTitle(
            getString(R.string.impostazioni_reset_password_ritorno_title),
            true,
            true
        )

        // secondEdit is read as the new password and firstEdit as its confirmation; both are
        // trimmed, so surrounding spaces never reach the view model.
        binding.button.setOnClickListener {
            val passwordText = binding.secondEdit.text.toString().trim()
            val confermaPasswordText = binding.firstEdit.text.toString().trim()
            viewModel.resetPassword(passwordText, confermaPasswordText)
        }

        // The token is checked as soon as the screen is created, before the user submits anything.
        viewModel.submitToken()
    }

    /**
     * Closes the screen; the home button uses it.
     */
    fun close() {
        finish()
    }

    /**
     * Shows or hides the base class loading indicator.
     */
    fun showLoading(enabled: Boolean) {
        setLoadingVisible(enabled)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            close()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Registers under this class's name so popup actions reach onAction only while resumed;
        // onPause must remove the same key.
        addListener("ImpostazioniResetPasswordRitornoActivity", this)
    }

    override fun onPause() {
        super.onPause()
        removeListener("ImpostazioniResetPasswordRitornoActivity")
    }

    override fun onAction(type: ActionType, actionData: String?, bundle: Bundle?) {
        // Only the check-token error popup leads to an action, handing control to
        // viewModel.dismissActivity(); actions with any other data are ignored.
        when (actionData) {
            CHECK_TOKEN_ERROR_POPUP_IDENTIFIER -> viewModel.dismissActivity()
        }
    }

    /**
     * Each popup below is tagged with this class's name and its own identifier, the value onAction
     * compares actionData against.
     */
    fun showResetErrorPopup() {
        val popUp = PopupConfig.errorPopup(
            R.string.error,
            R.string.impostazioni_reset_password_ritorno_reset_password_error_description
        )
        showPopUpMessageDialog(popUp, "ImpostazioniResetPasswordRitornoActivity", RESET_PASSWORD_ERROR_POPUP_IDENTIFIER)
    }

    fun showPasswordMismatchPopup() {
        val popUp = PopupConfig.errorPopup(
            R.string.error,
            R.string.impostazioni_reset_password_ritorno_conferma_password_not_same_error
        )
        showPopUpMessageDialog(
            popUp,
            "ImpostazioniResetPasswordRitornoActivity",
            NUOVA_AND_CONFERMA_PASSWORD_NOT_SAME_ERROR_POPUP_IDENTIFIER
        )
    }

    fun showNewPasswordEmptyPopup() {
        val popUp = PopupConfig.errorPopup(
            R.string.error,
            R.string.impostazioni_reset_password_ritorno_nuova_password_empty_error
        )
        showPopUpMessageDialog(
            popUp,
            "ImpostazioniResetPasswordRitornoActivity",
            NUOVA_PASSWORD_EMPTY_ERROR_POPUP_IDENTIFIER
        )
    }

    fun showEmptyConfirmPopup() {
        val popUp = PopupConfig.errorPopup(
            R.string.error,
            R.string.impostazioni_reset_password_ritorno_conferma_password_empty_error
        )
        showPopUpMessageDialog(
            popUp,
            "ImpostazioniResetPasswordRitornoActivity",
            CONFERMA_PASSWORD_EMPTY_ERROR_POPUP_IDENTIFIER
        )
    }

    /**
     * Its identifier is the only one onAction reacts to.
     */
    fun showCheckTokenErrorPopup() {
        val popUp = PopupConfig.errorPopup(
            R.string.error,
            R.string.impostazioni_reset_password_ritorno_check_token_error_description
        )
        showPopUpMessageDialog(popUp, "ImpostazioniResetPasswordRitornoActivity", CHECK_TOKEN_ERROR_POPUP_IDENTIFIER)
    }

    /**
     * Opens the success outcome screen and finishes this one, so Back does not return to the reset
     * form.
     */
    fun showSuccessEsito() {
        startActivity(
            EsitoActivity.Companion.createIntent(
                this,
                getString(R.string.impostazioni_reset_password_ritorno_esito),
                getString(R.string.impostazioni_reset_password_ritorno_successo_titolo),
                getString(R.string.impostazioni_reset_password_ritorno_successo_descrizione),
                EsitoType.SUCCESS
            )
        )
        finish()
    }

    /**
     * Same as showSuccessEsito, but with the invalid link texts and the ERROR type.
     */
    fun showInvalidLinkEsito() {
        startActivity(
            EsitoActivity.Companion.createIntent(
                this,
                getString(R.string.impostazioni_reset_password_ritorno_esito),
                getString(R.string.impostazioni_reset_password_ritorno_link_non_valido_titolo),
                getString(R.string.impostazioni_reset_password_ritorno_link_non_valido_descrizione),
                EsitoType.ERROR
            )
        )
        finish()
    }

    /**
     * Popup identifiers; each string equals its constant's name, and only
     * CHECK_TOKEN_ERROR_POPUP_IDENTIFIER is matched in onAction.
     */
    companion object {
        const val RESET_PASSWORD_ERROR_POPUP_IDENTIFIER = "RESET_PASSWORD_ERROR_POPUP_IDENTIFIER"
        const val NUOVA_AND_CONFERMA_PASSWORD_NOT_SAME_ERROR_POPUP_IDENTIFIER =
            "NUOVA_AND_CONFERMA_PASSWORD_NOT_SAME_ERROR_POPUP_IDENTIFIER"
        const val NUOVA_PASSWORD_EMPTY_ERROR_POPUP_IDENTIFIER = "NUOVA_PASSWORD_EMPTY_ERROR_POPUP_IDENTIFIER"
        const val CONFERMA_PASSWORD_EMPTY_ERROR_POPUP_IDENTIFIER = "CONFERMA_PASSWORD_EMPTY_ERROR_POPUP_IDENTIFIER"
        const val CHECK_TOKEN_ERROR_POPUP_IDENTIFIER = "CHECK_TOKEN_ERROR_POPUP_IDENTIFIER"
    }
}
