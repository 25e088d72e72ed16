/*
 * Collects the holder's registration fields, checks them and hands them to
 * OwnerRegistrationViewModel before the host moves to its next step. initLayout must run before
 * initData, which fills the province spinner, wires the birth date picker and sets the submit
 * handler. The birth date lives in birthDate: onDateConfirmed writes it and the submit handler
 * reads it. Every other value is read from the views at tap time. All validation errors go through
 * showError.
 */
package it.melvaro.moonshotdev.ui.registrazione.titolare

import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.lifecycle.ViewModelProviders
import it.melvaro.moonshotdev.components.ui.base.BaseActivity
import it.melvaro.moonshotdev.components.ui.base.BaseFragment
import it.melvaro.moonshotdev.components.ui.datepicker.DatePickerDialogFragment
import it.melvaro.moonshotdev.components.ui.dialog.PopupConfig
import it.melvaro.moonshotdev.databinding.RegistrazioneTitolareBinding
import it.melvaro.moonshotdev.model.appentity.AdherentData
import it.melvaro.moonshotprod.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** PopupConfig's Java companion, typed: Kotlin resolves the bare name to the nested class. */
private val popups: PopupConfig.Companion = PopupConfig.Companion

/**
 * First step of the holder registration: personal data, residence and login; every field is
 * required, the e-mail must be well formed and the two passwords must match.
 */
class TitolareCompilaFragment : BaseFragment(), DatePickerDialogFragment.DateConfirmListener {

    private var binding: RegistrazioneTitolareBinding? = null
    private lateinit var viewModel: OwnerRegistrationViewModel
    /**
     * Null until the picker confirms a date; while it is null, the required-field check reports
     * the birth date as missing.
     */
    private var birthDate: Date? = null
    /**
     * Used both for display and for the required-field value: 5 March 1990 becomes "05.03.1990".
     */
    private val dateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())

    /**
     * Throws outside the view's lifetime, between onDestroyView and the next onCreateView.
     */
    private fun getBinding(): RegistrazioneTitolareBinding = binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RegistrazioneTitolareBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun initLayout(savedInstanceState: Bundle?) {
        viewModel = ViewModelProviders.of(this)[OwnerRegistrationViewModel::class.java]
        appComponent.inject(viewModel)
    }

    /**
     * The binding's field names do not follow the layout: addressField is the first name,
     * fiscalCodeField the e-mail, emailField the mobile number, nameField the fiscal code,
     * ibanField the street, postalCodeField the civic number, countryField the town, cityField the
     * postal code, genderSpinner the province, titleText the birth date, phoneField the username,
     * confirmPasswordInput the password and passwordInput its confirmation.
     */
    override fun initData(bundle: Bundle?) {
        val provinces = viewModel.provinces()
        // The blank first entry means no province. A position p above 0 maps to provinces[p - 1],
        // so position 3 gives provinces[2].code.
        getBinding().genderSpinner.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item,
            listOf("") + provinces.map { it.name })
        getBinding().confirmPasswordInput.hint = getString(R.string.login_non_isp_password_hint)
        getBinding().passwordInput.hint = getString(R.string.registrazione_conferma_password)
        getBinding().titleText.setOnClickListener {
            // The picker receives the current birth date and today's date; the chosen date returns
            // through onDateConfirmed on this fragment.
            DatePickerDialogFragment.companion.newInstance(Locale.getDefault(), birthDate, null, Date()).apply {
                setListener(this@TitolareCompilaFragment)
            }.show(parentFragmentManager, javaClass.simpleName)
        }
        getBinding().registerButton.setOnClickListener {
            val b = getBinding()
            val province = b.genderSpinner.selectedItemPosition.let { if (it > 0) provinces[it - 1].code else "" }
            // Order matters: the labels name the first empty field, and the indices read below
            // depend on this list. The password is taken untrimmed.
            val fields = listOf(
                "Nome" to b.addressField.text.toString().trim(),
                "Cognome" to b.surnameField.text.toString().trim(),
                "Email" to b.fiscalCodeField.text.toString().trim(),
                "Cellulare" to b.emailField.text.toString().trim(),
                "Codice fiscale" to b.nameField.text.toString().trim(),
                "Data di nascita" to (birthDate?.let { dateFormat.format(it) } ?: ""),
                "Indirizzo" to b.ibanField.text.toString().trim(),
                "Numero civico" to b.postalCodeField.text.toString().trim(),
                "Città" to b.countryField.text.toString().trim(),
                "Provincia" to province,
                "CAP" to b.cityField.text.toString().trim(),
                "Username" to b.phoneField.text.toString().trim(),
                "Password" to b.confirmPasswordInput.value)
            // Checks run in order and only the first failure is shown: an empty field, then the
            // e-mail format, then the password match. With name and surname both empty, only
            // "Nome" is reported.
            val missing = fields.firstOrNull { it.second.isEmpty() }
            when {
                missing != null -> showError(getString(R.string.impostazioni_dati_aderente_missing_field_error, missing.first))
                !Patterns.EMAIL_ADDRESS.matcher(fields[2].second).matches() -> showError(getString(R.string.impostazioni_modifica_email_validation_error))
                b.confirmPasswordInput.value != b.passwordInput.value -> showError(getString(R.string.impostazioni_cambia_password_conferma_password_not_same_error))
                else -> {
                    // Data is saved first. The next step opens only when the host is a
                    // RegistrazioneTitolareActivity.
                    viewModel.saveData(AdherentData().apply {
                        nome = fields[0].second
                        cognome = fields[1].second
                        email = fields[2].second
                        telefono = fields[3].second
                        // Locale.ROOT keeps the uppercase result independent of the device
                        // language.
                        codiceFiscale = fields[4].second.uppercase(Locale.ROOT)
                        // fields[5] and fields[9] are not read by index: birthDate and province
                        // are assigned directly.
                        dataNascita = birthDate
                        // True only when that radio button is checked; no choice gives false.
                        maggiorenne = b.privacyRadioGroup.checkedRadioButtonId == b.privacyRadioButton.id
                        indirizzo = fields[6].second
                        currentCompany = fields[7].second
                        luogoNascita = fields[8].second
                        provinciaNascita = province
                        cap = fields[10].second
                        name = fields[11].second
                        password = fields[12].second
                    })
                    (activity as? RegistrazioneTitolareActivity)?.goToDataStep()
                }
            }
        }
    }

    override fun onDateConfirmed(date: Date) {
        birthDate = date
        // Shown in the same format that the submit check uses.
        getBinding().titleText.text = dateFormat.format(date)
    }

    /**
     * All three errors share one popup identifier; nothing is shown when the host is not a
     * BaseActivity.
     */
    private fun showError(message: String) {
        (activity as? BaseActivity)?.showPopUpMessageDialog(popups.errorPopup(R.string.all_caution, null, message, R.string.ok, null),
            javaClass.simpleName, "MISSING_FIELD_ERROR_POPUP_IDENTIFIER")
    }
}
