/*
 * Collects the old password, the new password and its confirmation, checks them locally, and only
 * after every check passes asks CambiaPasswordViewModel to change the password. The view model
 * answers through three LiveData streams observed in initData. A "GO_TO_ESITO" navigation value
 * calls onNewPassword on the host activity, errors become popups, and loading values toggle the
 * host's content. The binding exists only between onCreateView and onDestroyView, and the f
 * accessor asserts it is non-null. The host is reached through safe casts, so a host lacking an
 * interface just skips those calls.
 */
package it.melvaro.moonshotdev.ui.impostazioni.cambiapassword.form

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.Observer

import it.melvaro.LoadingHost
import it.melvaro.moonshotdev.components.ui.base.BaseActivity
import it.melvaro.moonshotdev.components.ui.base.BaseFragment
import it.melvaro.moonshotdev.components.ui.dialog.PopupConfig
import it.melvaro.moonshotdev.databinding.ImpostazioniCambiaPasswordFormBinding
import it.melvaro.moonshotdev.errors.serialization.BareFailure
import it.melvaro.moonshotdev.errors.serialization.SilentFailure
import it.melvaro.moonshotdev.ui.impostazioni.cambiapassword.CambiaPasswordViewModel
import it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.ImpostazioniInformazioniPersonaliActivity
import it.melvaro.moonshotdev.utils.validation.PasswordValidator
import it.melvaro.moonshotprod.R

class CambiaPasswordFragment : BaseFragment(), View.OnClickListener {

    private lateinit var viewModel: CambiaPasswordViewModel
    /**
     * Set to null in onDestroyView so the view hierarchy is not held once the view is gone.
     */
    private var binding: ImpostazioniCambiaPasswordFormBinding? = null

    /**
     * These getters re-cast the current activity on every access. They are null when the fragment
     * is detached or the host does not implement the type.
     */
    private val loadingHost: LoadingHost? get() = getActivity() as? LoadingHost
    private val navigationListener: CambiaPasswordViewModel.PasswordChangeListener? get() = getActivity() as? CambiaPasswordViewModel.PasswordChangeListener
    /**
     * Non-null assertion: it throws if used before onCreateView or after onDestroyView.
     */
    private val CambiaPasswordFragment.f: ImpostazioniCambiaPasswordFormBinding get() = binding!!
    private val hostActivity: BaseActivity? get() = getActivity() as? BaseActivity
    /**
     * Passed as the tag when showing popup dialogs.
     */
    private val classTag get() = this::class.java.simpleName

    /**
     * Only "GO_TO_ESITO" is handled; any other value is ignored.
     */
    private val navigationObserver = Observer<String> {
        when(it) {
            "GO_TO_ESITO" -> goToResult()
        }
    }

    private val errorObserver = Observer<Throwable> { throwable ->
        throwable?.let { showSaveError(it) }
    }

    private val loadingObserver = Observer<Boolean> { isLoading ->
        isLoading?.let { setLoading(it) }
    }

    /**
     * A BareFailure shows the save_error_old message and highlights newPasswordField, which holds
     * the old password. A SilentFailure shows the generic save error. Any other throwable shows
     * nothing.
     */
    private fun showSaveError(throwable: Throwable) = when (throwable) {
        is BareFailure -> {
            showPopup(
                    PopupConfig(R.string.error, R.string.impostazioni_cambia_password_save_error_old, R.drawable.icn_attention_modal, R.string.ok, null, false, null, null, null, null, null, null, null),
                    "ERRORE_MEMORIZZAZIONE_PASSWORD"
            )
            highlightError("vecchia")
        }
        is SilentFailure -> {
            showPopup(
                    PopupConfig(R.string.error, R.string.impostazioni_cambia_password_save_error, R.drawable.icn_attention_modal, R.string.ok, null, false, null, null, null, null, null, null, null),
                    "ERRORE_MEMORIZZAZIONE_PASSWORD"
            )
        }
        else -> Unit
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ImpostazioniCambiaPasswordFormBinding.inflate(inflater, container, false)

        return f.root
    }

    override fun initLayout(savedInstanceState: Bundle?) {
        // Scoped to this fragment, so the same instance comes back after a configuration change.
        // Injection runs again on every initLayout call.
        viewModel = ViewModelProviders
                .of(this)[CambiaPasswordViewModel::class.java]
                .apply { appComponent.inject(this) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Forwards to the host's setContentEnabled, and does nothing if the host is not a LoadingHost.
     */
    fun setLoading(enabled: Boolean) {
        loadingHost?.setContentEnabled(enabled)
    }

    override fun initData(savedInstanceState: Bundle?) {
        f.saveButton.setOnClickListener(this)
        f.iconImage.setOnClickListener(this)

        // Each observer receives the value already held by its LiveData once the fragment is
        // started.
        viewModel.navigation.observe(this, navigationObserver)
        viewModel.error.observe(this, errorObserver)
        viewModel.loading.observe(this, loadingObserver)
    }

    //  UI
    fun showPopup(layout: PopupConfig, identifier: String) {
        hostActivity?.showPopUpMessageDialog(layout, classTag, identifier)
    }

    //  NAVIGATION
    fun goToResult() {
        // A fixed message goes to the host activity, which passes it to the result fragment.
        navigationListener?.onNewPassword("Password modificata con successo")
    }

    /**
     * Clears every highlight first, so only one field is marked at a time. "conferma" marks
     * passwordField, "nuova" marks confirmPasswordField, "vecchia" gives newPasswordField a red
     * border, and any other key only clears.
     */
    fun highlightError(type: String) {
        f.confirmPasswordField.setErrorBackground(false)
        f.passwordField.setErrorBackground(false)
        f.newPasswordField.setBackgroundResource(R.drawable.background_white_with_white_border)

        when (type) {
            "conferma" -> {
                f.passwordField.setErrorBackground(true)
                f.passwordField.requestFocus()
            }
            "nuova" -> {
                f.confirmPasswordField.setErrorBackground(true)
                f.confirmPasswordField.requestFocus()
            }
            "vecchia" -> {
                f.newPasswordField.setBackgroundResource(R.drawable.background_white_with_red_border)
                f.newPasswordField.requestFocus()
            }
        }
    }


    /*Metodi per validare l'Input data dall'utente*/
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.impostazioni_cambia_password_modifica_btn -> {
                // The old password comes from newPasswordField's edit text, the new one from
                // confirmPasswordField and the confirmation from passwordField. All are trimmed,
                // so input made only of spaces counts as blank.
                val oldPassword = f.newPasswordField.editText.text.toString().trim()
                val newPassword = f.confirmPasswordField.value.trim()
                val confermaPassword = f.passwordField.value.trim()

                // Checks run in order and stop at the first failure: blank old, blank new, blank
                // confirmation, mismatch, then pattern. For example, new "abc" with confirmation
                // "abd" stops at the mismatch and highlights passwordField without checking the
                // pattern.
                if (oldPassword.isBlank()) {
                    showPopup(
                            PopupConfig(R.string.error, R.string.impostazioni_cambia_password_vecchia_password_empty_error, R.drawable.icn_attention_modal, R.string.ok, null, false, null, null, null, null, null, null, null),
                            "VECCHIA_PASSWORD_EMPTY_ERROR_POPUP_IDENTIFIER"
                    )
                    highlightError("vecchia")
                } else if (newPassword.isBlank()) {
                    showPopup(
                            PopupConfig(R.string.error, R.string.impostazioni_cambia_password_nuova_password_empty_error, R.drawable.icn_attention_modal, R.string.ok, null, false, null, null, null, null, null, null, null),
                            "NUOVA_PASSWORD_EMPTY_ERROR_POPUP_IDENTIFIER"
                    )
                    highlightError("nuova")
                } else if (confermaPassword.isBlank()) {
                    showPopup(
                            PopupConfig(R.string.error, R.string.impostazioni_cambia_password_conferma_password_empty_error, R.drawable.icn_attention_modal, R.string.ok, null, false, null, null, null, null, null, null, null),
                            "CONFERMA_PASSWORD_EMPTY_ERROR_POPUP_IDENTIFIER"
                    )
                    highlightError("conferma")
                } else if (newPassword != confermaPassword) {
                    showPopup(
                            PopupConfig(R.string.error, R.string.impostazioni_cambia_password_conferma_password_not_same_error, R.drawable.icn_attention_modal, R.string.ok, null, false, null, null, null, null, null, null, null),
                            "NUOVA_AND_CONFERMA_PASSWORD_NOT_SAME_ERROR_POPUP_IDENTIFIER"
                    )
                    highlightError("conferma")
                } else if (!PasswordValidator.isValid(newPassword, viewModel.configuration.sessionStore.passwordPattern)) {
                    // The pattern comes from the session store in the view model's configuration,
                    // and a failure highlights the new-password field.
                    showPopup(
                            PopupConfig(R.string.error, R.string.impostazioni_password_non_valida_errore, R.drawable.icn_attention_modal, R.string.ok, null, false, null, null, null, null, null, null, null),
                            "PASSWORD_NOT_VALID_ERROR_POPUP_IDENTIFIER"
                    )
                    highlightError("nuova")
                } else {

                    //In caso di successo si usa il view model
                    viewModel.changePassword(oldPassword, newPassword)
                }
            }
            // A tap on the icon starts the personal information activity using the host's context.
            R.id.impostazioni_cambia_password_modifica_iv -> {
                // This throws if the fragment is not hosted by a BaseActivity.
                startActivity(ImpostazioniInformazioniPersonaliActivity.createIntent(hostActivity!!.context))
            }
        }
    }
}
