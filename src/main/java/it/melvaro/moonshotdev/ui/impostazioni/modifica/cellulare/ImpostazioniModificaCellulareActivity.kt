/*
 * Lets the user edit a phone number, with a PhoneEditPresenter making the decisions and this
 * activity, as its PhoneEditView, only showing them. initLayout gets, attaches and injects the
 * presenter. onCreate then sets up the toolbar, the length limit and the listeners, and finally
 * calls loadPhone. Each keystroke goes to onPhoneChanged and the button sends the text to
 * confirmPhone. The presenter answers through setOriginalPhone, setSaveEnabled, setLoading, the
 * popup methods and close.
 */
package it.melvaro.moonshotdev.ui.impostazioni.modifica.cellulare

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import it.melvaro.LoadingHost
import it.melvaro.ToolbarHost
import it.melvaro.moonshotdev.binding.BindingHost
import it.melvaro.moonshotdev.components.ui.base.BaseActivity
import it.melvaro.moonshotdev.components.ui.dialog.PopupConfig
import it.melvaro.moonshotdev.viewmodel.StateRestorable
import it.melvaro.moonshotdev.viewmodel2.ImpostazioniViewModelRequest
import it.melvaro.moonshotdev.viewmodel2.ViewModelFactory
import it.melvaro.moonshotdev.viewmodel2.getImpostazioniViewModel
import it.melvaro.moonshotdev.databinding.EditTextButtonBinding
import it.melvaro.moonshotprod.R

class ImpostazioniModificaCellulareActivity : BaseActivity(), PhoneEditView, StateRestorable,
    BindingHost<EditTextButtonBinding>, LoadingHost, BaseActivity.ActionListener {

    override val layoutId: Int get() = R.layout.impostazioni_modifica_cellulare_activity
    override lateinit var binding: EditTextButtonBinding

    /**
     * Set in initLayout and read by every callback below; because it is lateinit, reading it
     * before initLayout runs throws.
     */
    lateinit var viewModel: PhoneEditPresenter

    override fun initLayout(savedInstanceState: Bundle?) {
        val viewModelFactory = ViewModelFactory(viewModelProvider)
        viewModel = viewModelFactory.getImpostazioniViewModel(this, intent.extras, ImpostazioniViewModelRequest.MODIFICA_CELLULARE)
        viewModel.attachView(this)
        // The cast means injection works only when the factory returns a PhoneEditPresenterImpl;
        // any other implementation fails here with a ClassCastException.
        appComponent.inject(viewModel as PhoneEditPresenterImpl)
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
            setToolbarTitle(getString(R.string.impostazioni_modifica_cellulare_title), true, true)
        }
        // viewModel is read here, so initLayout must already have assigned it. If maxPhoneLength
        // returns 10, typing stops at 10 characters, and text set from code is cut to 10 as well.
        val phoneInput = arrayOf<InputFilter>(InputFilter.LengthFilter(viewModel.maxPhoneLength()))
        binding.editText.filters = phoneInput
        binding.button.setOnClickListener {
            val phone = binding.editText.text.toString()
            viewModel.confirmPhone(phone)
        }
        // Fires for every change, including the setText in setOriginalPhone, so the presenter also
        // sees the loaded number.
        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.let {
                    viewModel.onPhoneChanged(it.toString())
                }
            }

            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        })
        viewModel.loadPhone()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // Up navigation tells the presenter it was cancelled, and super still runs so the base
        // class keeps its own handling.
        if (item.itemId == android.R.id.home) {
            viewModel.onCancel()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onAction(type: BaseActivity.ActionType, tag: String?, bundle: Bundle?) {

    }

    override fun onResume() {
        super.onResume()
        // Paired with the removal in onPause, so this activity is registered under CALLERTAG only
        // while it is in the foreground.
        addListener(CALLERTAG, this)
    }

    override fun onPause() {
        super.onPause()
        removeListener(CALLERTAG)
    }

    override fun setPhoneText(contentDescription: String) {
        // Changes only what accessibility services read: the delegate has them announce the given
        // string instead of the field's contents, while the visible text stays as typed.
        binding.editText.accessibilityDelegate = ContentDescriptionDelegate(contentDescription)
    }

    override fun isSecurityCheckRequired(): Boolean {
            // Returns the presenter's canSave answer, so the security check is tied to whether a
            // save is possible.
            return viewModel.canSave()
        }

    override fun showError(layout: PopupConfig, identifier: String) {
        showPopUpMessageDialog(layout, CALLERTAG, identifier)
    }

    override fun setSaveEnabled(enabled: Boolean) {
        // A disabled button is also drawn at half opacity, so its state can be seen.
        val alpha = if (enabled) 1.0f else 0.5f
        binding.button.alpha = alpha
        binding.button.isEnabled = enabled
    }

    override fun showInvalidPhoneError() {
        val dataModel = PopupConfig(R.string.error, R.string.impostazioni_modifica_cellulare_not_valid_popup_description, R.drawable.icn_attention_modal, R.string.ok, null, false, null, null, null, null, null, null, null)
        // An empty identifier distinguishes this popup from those shown through showError.
        showPopUpMessageDialog(dataModel, CALLERTAG, "")
    }

    override fun setOriginalPhone(phoneNumber: String?) {
        // A null number leaves the field unchanged. Only a leading +39 is removed: +393331234567
        // becomes 3331234567, while 0039 stays in place. The watcher then passes the new text to
        // onPhoneChanged.
        phoneNumber?.apply {
            var filteredPhone = this
            if (filteredPhone.startsWith("+39")) {
                filteredPhone = filteredPhone.substring(3)
            }
            binding.editText.setText(filteredPhone)
        }
    }

    override fun setLoading(loading: Boolean) {
        // Content is disabled while loading is true and enabled again when it is false.
        asLoadingView().setContentEnabled(!loading)
    }

    override fun close() {
        finish()
    }

    override fun finish() {
        // close and any other call to finish pass through here, so the slide-out animation is
        // applied after the activity is asked to finish.
        super.finish()
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup): EditTextButtonBinding {
        // super<BindingHost> picks the interface's default inflation for EditTextButtonBinding.
        return super<BindingHost>.inflateBinding(inflater, container)
    }

    /**
     * This activity seen through its [LoadingHost] interface.
     */
    private fun asLoadingView() = this as LoadingHost

    /**
     * This activity seen through its [ToolbarHost] interface.
     */
    private fun asBaseView() = this as ToolbarHost

    class ContentDescriptionDelegate(private val contentDescription: String) : View.AccessibilityDelegate() {
        override fun onInitializeAccessibilityNodeInfo(host: View?, info: AccessibilityNodeInfo?) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            // Setting info.text replaces what accessibility services report as the field's text.
            info?.text = contentDescription
        }
    }
}

/**
 * File-private tag that keys the listener registration and both popup calls of this screen.
 */
private const val CALLERTAG = "ImpostazioniModificaCellulareActivityCallerTag"
