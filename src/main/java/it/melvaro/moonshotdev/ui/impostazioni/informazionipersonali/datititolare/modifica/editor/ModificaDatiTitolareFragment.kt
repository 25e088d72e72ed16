/*
 * Shows a form for editing the holder's phone number and address, checks each entry on save, and
 * hands valid data to ContactEditViewModel. The view binding is created in onCreateView and
 * cleared in onDestroyView. initLayout obtains and injects the view model, which initData needs to
 * fill the form, set up both spinners and start observing LiveData. On a save click, onClick reads
 * the trimmed fields and runs them through an ordered chain of checks. The first failure
 * highlights that field and shows a popup; if none fails, savePersonalData is called. The view
 * model reports back through navigation, error and loading states, which are routed to the hosting
 * activity.
 */
package it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.datititolare.modifica.editor

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import it.melvaro.LoadingHost
import it.melvaro.moonshotdev.components.ui.base.BaseActivity
import it.melvaro.moonshotdev.components.ui.base.BaseFragment
import it.melvaro.moonshotdev.components.ui.dialog.PopupConfig
import it.melvaro.moonshotdev.databinding.ModificaDatiTitolareFragmentBinding
import it.melvaro.moonshotdev.utils.validation.PasswordValidator
import it.melvaro.moonshotdev.errors.serialization.DescriptionFailure
import it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.ImpostazioniInformazioniPersonaliActivity
import it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.datititolare.modifica.adapter.PrefissoTelefonicoAdapter
import it.melvaro.moonshotprod.R
import melvaro.it.uilibrary.spinners.ProvinceVh

class ModificaDatiTitolareFragment : BaseFragment(), View.OnClickListener {

    /**
     * Non-null only between onCreateView and onDestroyView, so the fragment does not keep the view
     * hierarchy alive once its view is gone.
     */
    private var binding: ModificaDatiTitolareFragmentBinding? = null

    private lateinit var viewModel: ContactEditViewModel

    /**
     * The province spinner's original background, saved in initData. It is put back on item
     * selection and at the start of highlightInvalidField to undo the red border; reading it
     * before initData throws.
     */
    private lateinit var backgroundSpinner: Drawable

    /**
     * Null when the activity is not a BaseActivity, in which case every popup below is skipped
     * without notice.
     */
    private val popupMessageHost: BaseActivity?
        get() = getActivity() as? BaseActivity

    /**
     * Throws if used before onCreateView or after onDestroyView, because binding is null outside
     * that window.
     */
    private val dataBinding: ModificaDatiTitolareFragmentBinding
        get() = binding!!

    private val activityCallback: LoadingHost?
        get() = getActivity() as? LoadingHost

    /**
     * Null unless the activity implements the MessageHost interface declared at the end of this
     * class.
     */
    private val callbackActivity: MessageHost?
        get() = getActivity() as? MessageHost

    /**
     * A DescriptionFailure carries its own description; any other throwable falls back to its
     * message, and showServerError swaps a null message for a generic string.
     */
    private fun showError(throwable: Throwable) {
        if (throwable is DescriptionFailure) {
            showServerError(throwable.description)
        } else {
            showServerError(throwable.message)
        }
    }
    /**
     * Only the exact value "GO_TO_ESITO" shows the success message; any other navigation value is
     * ignored.
     */
    private val esitoObserver = object : Observer<String> {
        override fun onChanged(value: String) {
            if (value == "GO_TO_ESITO")
                showSuccessMessage()
        }
    }
    private val errorObserver = object : Observer<Throwable> {
        override fun onChanged(value: Throwable) {
            value?.let { valError ->
                showError(valError)
            }
        }
    }
    private val loadingObserver = object : Observer<Boolean> {
        override fun onChanged(value: Boolean) {
            value?.let { isLoading ->
                setLoading(isLoading)
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {

        binding = ModificaDatiTitolareFragmentBinding.inflate(inflater, container, false)
        return dataBinding.root
    }

    override fun initLayout(savedInstanceState: Bundle?) {
        // The provider is scoped to this fragment, so it hands back the existing view model rather
        // than a new one while that instance lives.
        val viewModelProvider = ViewModelProviders.of(this)
        this.viewModel = viewModelProvider.get(ContactEditViewModel::class.java)

        // Must run before initData, which calls the view model right away.
        appComponent.inject(viewModel)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun initData(savedInstanceState: Bundle?) {
        dataBinding.setModel(viewModel.createFormData())

        // Saved before any highlighting can happen, so this is the spinner's own background rather
        // than the red-bordered one.
        backgroundSpinner = dataBinding.impostazioniModificaDatiTitolareProvinciaSp.background

        val prefissoAdapter = PrefissoTelefonicoAdapter(viewModel.getPhonePrefixOptions())

        // The phone prefix is shown but cannot be changed
        with(dataBinding.impostazioniModificaDatiTitolareCellularePrefissoSp) {
            adapter = prefissoAdapter
            // The spinner is disabled, so this default position is the prefixIndex that onClick
            // later sends on save.
            setSelection(viewModel.getDefaultPrefixIndex())
            isEnabled = false
        }

        dataBinding.impostazioniModificaDatiTitolareProvinciaSp.adapter = viewModel.getProvinceSpinnerAdapter()
        dataBinding.impostazioniModificaDatiTitolareProvinciaSp.setSelection(viewModel.getSelectedProvinceIndex())
        // Picking any province restores the saved background, which removes a red border left by a
        // "Provincia" error.
        dataBinding.impostazioniModificaDatiTitolareProvinciaSp.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                parent?.background = backgroundSpinner
            }
        }
        // Both views route to the shared onClick of this fragment.
        dataBinding.avatarImage.setOnClickListener(this)

        dataBinding.confirmButton.setOnClickListener(this)

        // The fragment is the lifecycle owner, so the observers stop receiving values once it is
        // destroyed.
        viewModel.navigationState.observe(this, esitoObserver)
        viewModel.errorState.observe(this, errorObserver)
        viewModel.loadingState.observe(this, loadingObserver)

    }

    fun setLoading(value: Boolean) {
        // Passes the flag straight through; does nothing if the activity is not a LoadingHost.
        activityCallback?.setContentEnabled(value)
    }

    fun showSuccessMessage() {
        callbackActivity?.let { host ->
            val esitoMessage = getString(R.string.impostazioni_modifica_dati_con_successo)
            host.showMessage(esitoMessage)
        }
    }

    /**
     * Every field's error is cleared first, so at most one field is marked at a time. type must
     * match one of the six labels exactly, accent included ("Città"). Any other string leaves all
     * fields cleared and none marked.
     */
    fun highlightInvalidField(type: String) {
        dataBinding.impostazioniModificaDatiTitolareTelefonoEt.clearError()
        dataBinding.impostazioniModificaDatiTitolareViaEt.clearError()
        dataBinding.impostazioniModificaDatiTitolareComuneEt.clearError()
        // The spinner has no clearError, so the drawable saved in initData is put back in its
        // place.
        dataBinding.impostazioniModificaDatiTitolareProvinciaSp.background = backgroundSpinner
        dataBinding.impostazioniModificaDatiTitolareCapEt.clearError()
        dataBinding.impostazioniModificaDatiTitolareCivicoEt.clearError()

        when (type) {
            "Telefono" -> {
                dataBinding.impostazioniModificaDatiTitolareTelefonoEt.showError()
                dataBinding.impostazioniModificaDatiTitolareTelefonoEt.requestFocus()
            }
            "Indirizzo" -> {
                dataBinding.impostazioniModificaDatiTitolareViaEt.showError()
                dataBinding.impostazioniModificaDatiTitolareViaEt.requestFocus()
            }
            "Numero civico" -> {
                dataBinding.impostazioniModificaDatiTitolareCivicoEt.showError()
                dataBinding.impostazioniModificaDatiTitolareCivicoEt.requestFocus()
            }
            "CAP" -> {
                dataBinding.impostazioniModificaDatiTitolareCapEt.showError()
                dataBinding.impostazioniModificaDatiTitolareCapEt.requestFocus()
            }
            "Città" -> {
                dataBinding.impostazioniModificaDatiTitolareComuneEt.showError()
                dataBinding.impostazioniModificaDatiTitolareComuneEt.requestFocus()
            }
            "Provincia" -> {
                dataBinding.impostazioniModificaDatiTitolareProvinciaSp.setBackgroundResource(R.drawable.background_white_with_red_border)
                dataBinding.impostazioniModificaDatiTitolareProvinciaSp.requestFocus(R.drawable.background_white_with_red_border)
            }
        }
    }

    /**
     * The same label goes into the message and into highlightInvalidField. For example, a blank
     * phone gives a message formatted with "Telefono", then marks and focuses the phone field.
     */
    fun showMissingFieldError(fieldName: String) {
        val stringError = getString(R.string.impostazioni_modifica_dati_titolare_missing_field_error, fieldName)
        highlightInvalidField(fieldName)
        // Builds a popup with the caution title, the attention icon, an OK button and the
        // formatted message.
        val errorPopupAction = PopupConfig(R.string.all_caution, null, R.drawable.icn_attention_modal, R.string.ok, null, false, null, stringError, null, null, null, null, null)
        // The popup is tagged with this fragment's class name and a fixed identifier, so each
        // error kind has its own dialog key; nothing appears if the activity is not a
        // BaseActivity.
        popupMessageHost?.showPopUpMessageDialog(errorPopupAction, classTag, "MISSING_FIELD_ERROR_POPUP_IDENTIFIER")
    }

    fun showServerError(errorMessage: String?) {
        val errorPopupAction =
                PopupConfig(R.string.error, null, R.drawable.icn_attention_modal, R.string.ok, null, false, null, errorMessage ?: getString(R.string.error_server_error_description), null, null, null, null, null)
        // Uses its own identifier, so server errors get a dialog key separate from the field-error
        // popups.
        popupMessageHost?.showPopUpMessageDialog(errorPopupAction, classTag, "SERVER_ERROR_POPUP_IDENTIFIER")
    }

    /**
     * Works like showMissingFieldError but formats the string used for values that fail their
     * pattern.
     */
    fun showStringFieldError(fieldName: String) {
        val stringError = getString(R.string.impostazioni_dati_aderente_name_error, fieldName)
        highlightInvalidField(fieldName)
        val errorPopupAction = PopupConfig(R.string.all_caution, null, R.drawable.icn_attention_modal, R.string.ok, null, false, null, stringError, null, null, null, null, null)
        popupMessageHost?.showPopUpMessageDialog(errorPopupAction, classTag, "STRING_FIELD_ERROR_POPUP_IDENTIFIER")
    }

    override fun onClick(v: View?) {
        // A null view ends the method with no action.
        when (v?.id ?: return) {
            R.id.impostazioni_close_iv -> {
                // Throws if the hosting activity is not a BaseActivity.
                val host = popupMessageHost!!
                val destStartActivityIntent = ImpostazioniInformazioniPersonaliActivity.createIntent(host.context)
                startActivity(destStartActivityIntent)
            }
            R.id.impostazioni_dati_titolare_modifica_salva_btn -> {
                // Each value is trimmed, so input made only of spaces counts as blank.
                val telefono = dataBinding.impostazioniModificaDatiTitolareTelefonoEt.text.toString().trim()
                val indirizzo = dataBinding.impostazioniModificaDatiTitolareViaEt.text.toString().trim()
                val numeroCivico = dataBinding.impostazioniModificaDatiTitolareCivicoEt.text.toString().trim()
                val cap = dataBinding.impostazioniModificaDatiTitolareCapEt.text.toString().trim()
                val citta = dataBinding.impostazioniModificaDatiTitolareComuneEt.text.toString().trim()
                // Throws if nothing is selected or if the selected item is not a
                // ProvinceVh.Layout.
                val provincia = (dataBinding.impostazioniModificaDatiTitolareProvinciaSp.selectedItem as ProvinceVh.Layout).value

                // The phone, address, house number and postal code patterns all come from the view
                // model's session store.
                val patterns = viewModel.configuration.sessionStore

                // The branches are tested in order and the first match wins, so one tap shows at
                // most one popup. For example, a blank address together with a bad CAP reports
                // only the missing address. The order is phone, address, house number, city,
                // province, postal code.
                when {
                    telefono.isBlank() -> showMissingFieldError("Telefono")
                    !PasswordValidator.isValid(telefono, patterns.phonePattern) -> showStringFieldError("Telefono")
                    indirizzo.isBlank() -> showMissingFieldError("Indirizzo")
                    !PasswordValidator.isValid(indirizzo, patterns.addressPattern) -> showStringFieldError("Indirizzo")
                    numeroCivico.isBlank() -> showMissingFieldError("Numero civico")
                    !PasswordValidator.isValid(numeroCivico, patterns.houseNumberPattern) -> showStringFieldError("Numero civico")
                    citta.isBlank() -> showMissingFieldError("Città")
                    !PasswordValidator.isValid(citta, patterns.addressPattern) -> showStringFieldError("Città")
                    provincia.isBlank() -> showMissingFieldError("Provincia")
                    // The province value is checked against the address pattern, like the city.
                    !PasswordValidator.isValid(provincia, patterns.addressPattern) -> showStringFieldError("Provincia")
                    cap.isBlank() -> showMissingFieldError("CAP")
                    !PasswordValidator.isValid(cap, patterns.postalCodePattern) -> showStringFieldError("CAP")
                    else -> {
                        // The position in the prefix list is sent, not the prefix text.
                        val prefissoInternazionalePos = dataBinding.impostazioniModificaDatiTitolareCellularePrefissoSp.selectedItemPosition
                        viewModel.savePersonalData(
                                prefixIndex = prefissoInternazionalePos,
                                telephone = telefono,
                                address = indirizzo,
                                streetNumber = numeroCivico,
                                postalCode = cap,
                                city = citta,
                                province = provincia
                        )
                    }
                }
            }
        }
    }

    /**
     * The fully qualified class name serves as the popup tag for every dialog this fragment shows.
     */
    private val classTag: String
        get() {
            return ModificaDatiTitolareFragment::class.java.name
        }

    /**
     * Declares label text for the six form fields plus titles and messages for error and caution
     * popups.
     */
    interface ModificaDatiTitolareFields {
        val indirizzoLabel: String
        val numeroCivicoLabel: String
        val cittaLabel: String
        val provinciaLabel: String
        val capLabel: String
        val telefonoLabel: String
        val errorTitle: String
        val errorMessage: String
        val cautionTitle: String
        val cautionMessage: String
    }

    /**
     * Implemented by the hosting activity to show the success text from showSuccessMessage.
     */
    interface MessageHost {
        fun showMessage(message: String)
    }
}
