/*
 * Lets the user edit an e-mail address, with an EmailPresenter making the decisions and this
 * activity, as its EmailView, only showing them. initLayout gets, attaches and injects the
 * presenter. onCreate sets up the toolbar and the listeners, then calls loadEmail, whose answer
 * arrives through showEmail. Typing feeds onEmailChanged, which the presenter answers through
 * setEmailValid. The save button passes the text to saveEmail. Unlike the phone screen, the input
 * has no length limit.
 */
package it.melvaro.moonshotdev.ui.impostazioni.modifica.email

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.ViewGroup
import it.melvaro.LoadingHost
import it.melvaro.ToolbarHost
import it.melvaro.moonshotdev.binding.BindingHost
import it.melvaro.moonshotdev.components.ui.base.BaseActivity
import it.melvaro.moonshotdev.components.ui.dialog.PopupConfig
import it.melvaro.moonshotdev.viewmodel.StateRestorable
import it.melvaro.moonshotdev.viewmodel2.ImpostazioniViewModelRequest
import it.melvaro.moonshotdev.viewmodel2.ViewModelFactory
import it.melvaro.moonshotdev.viewmodel2.getImpostazioniViewModel
import it.melvaro.moonshotdev.databinding.SettingsEmailEditBinding
import it.melvaro.moonshotprod.R

class ImpostazioniModificaEmailActivity : BaseActivity(), EmailView, StateRestorable,
    BindingHost<SettingsEmailEditBinding>, LoadingHost, BaseActivity.ActionListener {

    override val layoutId: Int get() = R.layout.impostazioni_modifica_email_activity
    override lateinit var binding: SettingsEmailEditBinding

    /**
     * Set in initLayout and read by every callback; because it is lateinit, reading it earlier
     * throws.
     */
    lateinit var viewModel: EmailPresenter

    override fun initLayout(savedInstanceState: Bundle?) {
        val viewModelFactory = ViewModelFactory(viewModelProvider)
        viewModel = viewModelFactory.getImpostazioniViewModel(this, intent.extras, ImpostazioniViewModelRequest.MODIFICA_EMAIL)
        viewModel.attachView(this)
        // Injection works only when the factory returns an EmailPresenterImpl; any other
        // implementation fails here with a ClassCastException.
        appComponent.inject(viewModel as EmailPresenterImpl)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.apply {
            setHomeButtonEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setHomeActionContentDescription(R.string.indietro)
        }
        asBaseView().apply {
            setSwipeEnabled(true)
            showErrorResource(R.color.appbar_default_green)
            setToolbarTitle(getString(R.string.impostazioni_modifica_email_title), true, true)
        }
        binding.saveButton.setOnClickListener {
            val email = binding.emailInput.text.toString()
            viewModel.saveEmail(email)
        }

        // Also fires for the setText in showEmail, so the loaded address is reported to the
        // presenter like typed text.
        binding.emailInput.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.let {
                    viewModel.onEmailChanged(it.toString())
                }
            }

            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        })

        viewModel.loadEmail()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // Up navigation tells the presenter it was cancelled, and super still runs for the base
        // class's own handling.
        if (item.itemId == android.R.id.home) {
            viewModel.onCancel()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onAction(type: BaseActivity.ActionType, tag: String?, bundle: Bundle?) {

    }

    override fun onResume() {
        super.onResume()
        // Paired with the removal in onPause, so the listener is registered under CALLERTAG only
        // while the activity is in the foreground.
        addListener(CALLERTAG, this)
    }

    override fun onPause() {
        super.onPause()
        removeListener(CALLERTAG)
    }

    override fun showEmail(email: String?) {
        // A null address clears the field, and the watcher then passes the empty text to
        // onEmailChanged.
        binding.emailInput.setText(email)
    }

    override fun isSecurityCheckRequired(): Boolean {
            // Returns the presenter's isSaveEnabled flag, so the security check is tied to whether
            // saving is currently allowed.
            return viewModel.isSaveEnabled
        }

    override fun showError(layout: PopupConfig, identifier: String) {
        showPopUpMessageDialog(layout, CALLERTAG, identifier)
    }

    override fun setEmailValid(valid: Boolean) {
        // An invalid address dims the button to half opacity and makes it reject clicks.
        val alpha = if (valid) 1.0f else 0.5f
        binding.saveButton.alpha = alpha
        binding.saveButton.isEnabled = valid
    }

    override fun showInvalidEmail() {
        val dataModel = PopupConfig(R.string.error, R.string.impostazioni_modifica_email_validation_error, R.drawable.icn_attention_modal, R.string.ok, null, false, null, null, null, null, null, null, null)
        // An empty identifier marks this as the validation popup, separate from those raised
        // through showError.
        showPopUpMessageDialog(dataModel, CALLERTAG, "")
    }

    override fun setLoading(loading: Boolean) {
        // Content is disabled while loading is true and enabled again when it is false.
        asLoadingView().setContentEnabled(!loading)
    }

    override fun close() {
        finish()
    }

    override fun finish() {
        // close and any other call to finish pass through here, so the slide-out animation runs
        // after the activity is asked to finish.
        super.finish()
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup): SettingsEmailEditBinding {
        // super<BindingHost> picks the interface's default creation of SettingsEmailEditBinding.
        return super<BindingHost>.createBinding(inflater, container)
    }

    /**
     * This activity seen through its [LoadingHost] interface.
     */
    private fun asLoadingView() = this as LoadingHost

    /**
     * This activity seen through its [ToolbarHost] interface.
     */
    private fun asBaseView() = this as ToolbarHost
}

/**
 * A private top-level constant is visible only in its own file, so it does not clash with the
 * phone screen's constant of the same name.
 */
private const val CALLERTAG = "ImpostazioniModificaEmailActivityCallerTag"
