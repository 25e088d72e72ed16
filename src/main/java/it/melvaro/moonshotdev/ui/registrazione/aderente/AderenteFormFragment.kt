package it.melvaro.moonshotdev.ui.registrazione.aderente

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.lifecycle.ViewModelProviders
import it.melvaro.moonshotdev.components.ui.base.BaseActivity
import it.melvaro.moonshotdev.components.ui.base.BaseFragment
import it.melvaro.moonshotdev.components.ui.dialog.PopupConfig
import it.melvaro.moonshotdev.databinding.RegistrazioneAderenteFragmentBinding
import it.melvaro.moonshotdev.model.appentity.Aderente
import it.melvaro.moonshotprod.R
import java.text.SimpleDateFormat
import java.util.Locale

/** PopupConfig's Java companion, typed: Kotlin resolves the bare name to the nested class. */
private val popups: PopupConfig.Companion = PopupConfig.Companion

/**
 * First step of a member's activation: the data the holder gave are shown, the member adds
 * mobile, sex, residence and the holder delegation; every one of these is required.
 */
class AderenteFormFragment : BaseFragment() {

    private var binding: RegistrazioneAderenteFragmentBinding? = null
    private lateinit var viewModel: RegistrazioneAderenteViewModel

    private fun getBinding(): RegistrazioneAderenteFragmentBinding = binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RegistrazioneAderenteFragmentBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun initLayout(savedInstanceState: Bundle?) {
        viewModel = ViewModelProviders.of(this)[RegistrazioneAderenteViewModel::class.java]
        appComponent.inject(viewModel)
    }

    /**
     * The binding's field names do not follow the layout: addressEdit is the first name,
     * surnameEdit the surname, emailEdit the birth date, phoneEdit the e-mail, nameEdit the fiscal
     * code, spinner the phone prefix, birthdateEdit the mobile number, radioNo/radioYes male/female,
     * noteEdit the street, zipEdit the civic number, provinceEdit the town, countrySpinner the
     * province, cityEdit the postal code and checkBox the holder delegation.
     */
    override fun initData(bundle: Bundle?) {
        val aderente = arguments?.getSerializable(KEY_ADERENTE) as Aderente
        val b = getBinding()
        b.addressEdit.setText(aderente.nome)
        b.surnameEdit.setText(aderente.cognome)
        b.emailEdit.setText(SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(aderente.dataDiNascita))
        b.phoneEdit.setText(aderente.email)
        b.nameEdit.setText(aderente.reference)
        listOf(b.addressEdit, b.surnameEdit, b.emailEdit, b.phoneEdit, b.nameEdit).forEach { it.isEnabled = false }
        b.spinner.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item,
            viewModel.aderentiItems.map { it.nazioneCodice })
        b.countrySpinner.adapter = viewModel.buildProvinceSpinnerItems()
        b.countrySpinner.setSelection(viewModel.findProvinceIndex(aderente.province ?: ""))
        b.checkBox.isChecked = aderente.holderDelegation
        b.submitButton.setOnClickListener {
            val provinces = viewModel.provinceModel.allPrestazioni
            val province = b.countrySpinner.selectedItemPosition.let { if (it > 0) provinces[it - 1].code else "" }
            val fields = listOf(
                "Cellulare" to b.birthdateEdit.text.toString().trim(),
                "Sesso" to when (b.radioGroup.checkedRadioButtonId) { b.radioNo.id -> "M"; b.radioYes.id -> "F"; else -> "" },
                "Indirizzo" to b.noteEdit.text.toString().trim(),
                "Numero civico" to b.zipEdit.text.toString().trim(),
                "Città" to b.provinceEdit.text.toString().trim(),
                "Provincia" to province,
                "CAP" to b.cityEdit.text.toString().trim())
            val missing = fields.firstOrNull { it.second.isEmpty() }
            if (missing != null) {
                (activity as? BaseActivity)?.showPopUpMessageDialog(popups.errorPopup(R.string.all_caution, null, getString(R.string.impostazioni_dati_aderente_missing_field_error, missing.first), R.string.ok, null),
                    javaClass.simpleName, "MISSING_FIELD_ERROR_POPUP_IDENTIFIER")
            } else {
                aderente.telephone = viewModel.aderentiItems[b.spinner.selectedItemPosition].codice + fields[0].second
                aderente.sex = fields[1].second
                aderente.address = fields[2].second
                aderente.streetNumber = fields[3].second
                aderente.city = fields[4].second
                aderente.province = province
                aderente.postalCode = fields[6].second
                aderente.holderDelegation = b.checkBox.isChecked
                (activity as? AderenteCallback)?.onAderenteAdded(aderente)
            }
        }
    }

    companion object {
        private const val KEY_ADERENTE = "KEY_ADERENTE"

        fun newInstance(aderente: Aderente) = AderenteFormFragment().apply {
            arguments = Bundle().apply { putSerializable(KEY_ADERENTE, aderente) }
        }
    }
}
