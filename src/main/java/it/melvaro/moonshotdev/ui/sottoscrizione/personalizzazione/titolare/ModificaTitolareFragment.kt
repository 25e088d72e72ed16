/*
 * Edits the holder's phone and address for a subscription, and saves them through a
 * fragment-scoped view model. initLayout obtains and injects the view model. initData then binds
 * the form data, fills the two spinners, wires the click listeners and starts observing the view
 * model's navigation, error and loading streams. On save, onClick checks the trimmed fields in a
 * fixed order and stops at the first failure, which it reports with a popup while focusField
 * highlights the field. The view model's streams then drive the success callback, the server-error
 * popup and the host's content state.
 */
package it.melvaro.moonshotdev.ui.sottoscrizione.personalizzazione.titolare

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import it.melvaro.moonshotdev.components.ui.base.BaseActivity
import it.melvaro.moonshotdev.components.ui.base.BaseFragment
import it.melvaro.moonshotdev.databinding.DatiTitolareFragmentBinding
import it.melvaro.moonshotdev.errors.serialization.DescriptionFailure
import it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.datititolare.modifica.adapter.PrefissoTelefonicoAdapter
import it.melvaro.moonshotdev.components.ui.dialog.PopupConfig
import it.melvaro.moonshotdev.utils.validation.AddressValidator
import it.melvaro.moonshotdev.listeners.CloseListener
import it.melvaro.LoadingHost
import it.melvaro.moonshotprod.R
import melvaro.it.uilibrary.spinners.ProvinceVh

/** PopupConfig's Java companion, typed: Kotlin resolves the bare name to the nested class. */
private val popups: PopupConfig.Companion = PopupConfig.Companion

class ModificaTitolareFragment : BaseFragment(), View.OnClickListener {

    /**
     * Assigned in initLayout and read by initData and onClick, so initLayout must have run before
     * either of them.
     */
    private lateinit var viewModel: HolderDataViewModel
    private var _binding: DatiTitolareFragmentBinding? = null
    /**
     * Holds the province spinner's own background, captured in initData before any error styling.
     * focusField and the item-selected listener put it back, so it must be set before either runs.
     */
    private lateinit var backgroundSpinner: Drawable

    /**
     * Throws NullPointerException when read before onCreateView or after onDestroyView, the only
     * window in which _binding is non-null.
     */
    private val binding
        get() = _binding!!

    private fun getClassName() = this::class.java.name
    /**
     * Each host lookup is a safe cast, so an activity lacking that type yields null and the call
     * chained on it is skipped.
     */
    private fun getDialogHost() = activity as? BaseActivity
    private fun getCloseListener() = activity as? CloseListener
    private fun getLoadingHost() = activity as? LoadingHost
    private fun getEsitoListener() = activity as? HolderDataViewModel.Callback

    /**
     * Only the exact value "GO_TO_ESITO" leads to the success callback; any other navigation value
     * is ignored.
     */
    private val goToEsitoObserver = Observer<String> { if (it == "GO_TO_ESITO") showSuccess() }
    private val errorObserver = Observer<Throwable?> { if (it != null) showError(it) }
    /**
     * Hands the loading flag to the host's setContentEnabled unchanged.
     */
    private val loadingObserver = Observer<Boolean> { if (it != null) setLoadingVisible(it) }

    private fun setLoadingVisible(loading: Boolean) = getLoadingHost()?.setContentEnabled(loading)
    /**
     * Nothing happens if the activity does not implement Callback.
     */
    private fun showSuccess() = getEsitoListener()?.onResult(getString(R.string.impostazioni_dati_aderente_esito_success))

    /**
     * A DescriptionFailure shows its description; any other Throwable shows its message, and a
     * null message falls back to the generic server text.
     */
    private fun showError(error: Throwable) = when (error) {
        is DescriptionFailure -> showServerError(error.description)
        else -> showServerError(error.message)
    }

    // Clears the error state of every field, then highlights the given one.
    private fun focusField(field: String) {
        // Resets all six fields so that at most one is highlighted at a time. The spinner has no
        // clearError, so its captured background is restored instead.
        binding.sottoscrizioneModificaDatiTitolareTelefonoEt.clearError()
        binding.sottoscrizioneModificaDatiTitolareViaEt.clearError()
        binding.sottoscrizioneModificaDatiTitolareComuneEt.clearError()
        binding.sottoscrizioneModificaDatiTitolareProvinciaSp.background = backgroundSpinner
        binding.sottoscrizioneModificaDatiTitolareCapEt.clearError()
        binding.sottoscrizioneModificaDatiTitolareCivicoEt.clearError()

        // These labels must match exactly the strings passed from onClick. An unknown label leaves
        // every field cleared and none highlighted.
        when (field) {
            "Telefono" -> {
                binding.sottoscrizioneModificaDatiTitolareTelefonoEt.showError()
                binding.sottoscrizioneModificaDatiTitolareTelefonoEt.requestFocus()
            }
            "Indirizzo" -> {
                binding.sottoscrizioneModificaDatiTitolareViaEt.showError()
                binding.sottoscrizioneModificaDatiTitolareViaEt.requestFocus()
            }
            "Numero civico" -> {
                binding.sottoscrizioneModificaDatiTitolareCivicoEt.showError()
                binding.sottoscrizioneModificaDatiTitolareCivicoEt.requestFocus()
            }
            "Città" -> {
                binding.sottoscrizioneModificaDatiTitolareComuneEt.showError()
                binding.sottoscrizioneModificaDatiTitolareComuneEt.requestFocus()
            }
            "Provincia" -> {
                binding.sottoscrizioneModificaDatiTitolareProvinciaSp.setBackgroundResource(R.drawable.background_white_with_red_border)
                binding.sottoscrizioneModificaDatiTitolareProvinciaSp.requestFocus(R.drawable.background_white_with_red_border)
            }
            "CAP" -> {
                binding.sottoscrizioneModificaDatiTitolareCapEt.showError()
                binding.sottoscrizioneModificaDatiTitolareCapEt.requestFocus()
            }
        }
    }

    private fun showMissingFieldError(field: String) {
        // The field label is substituted into the missing-field message, e.g. "CAP" for an empty
        // postal code.
        val dialogText = getString(R.string.impostazioni_modifica_dati_titolare_missing_field_error, field)

        // Highlights the field before the popup opens, so the marked field is visible once the
        // dialog is dismissed.
        focusField(field)

        // The host receives this class name plus a per-kind tag, which keeps missing-field,
        // invalid-field and server popups apart.
        getDialogHost()?.showPopUpMessageDialog(popups.errorPopup(R.string.all_caution, null, dialogText, R.string.ok, null),
            this@ModificaTitolareFragment.getClassName(), "MISSING_FIELD_ERROR_POPUP_IDENTIFIER")
    }

    private fun showServerError(serverErrorMessage: String?) {
        // A null message, e.g. from an exception without one, shows the generic server-error
        // description.
        val dialogText = serverErrorMessage
            ?: getString(R.string.error_server_error_description)

        getDialogHost()?.showPopUpMessageDialog(popups.errorPopup(R.string.error, null, dialogText, R.string.ok, null),
            this@ModificaTitolareFragment.getClassName(), "SERVER_ERROR_POPUP_IDENTIFIER")
    }

    private fun showStringFieldError(field: String) {
        val dialogText = getString(R.string.impostazioni_dati_aderente_name_error, field)

        focusField(field)

        getDialogHost()?.showPopUpMessageDialog(popups.errorPopup(R.string.all_caution, null, dialogText, R.string.ok, null),
            this@ModificaTitolareFragment.getClassName(), "STRING_FIELD_ERROR_POPUP_IDENTIFIER")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The layout is inflated without attaching to container, as the fragment returns the root
        // view for the framework to attach.
        _binding = DatiTitolareFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initLayout(savedInstanceState: Bundle?) {
        // The view model is scoped to this fragment, and its dependencies are injected only after
        // it has been obtained.
        viewModel = ViewModelProviders.of(this).get(HolderDataViewModel::class.java)
        appComponent.inject(viewModel)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        _binding = null
    }

    override fun initData(savedInstanceState: Bundle?) {
        binding.setModel(viewModel.createFormData())
        binding.sottoscrizioneModificaDatiTitolareProvinciaSp.apply {
            // Captured first, before any validation has replaced the background with the red
            // border.
            backgroundSpinner = background
        }
        // The prefix spinner is filled and preselected but disabled, so the user cannot change it.
        // onClick still sends its selected position as provinceIndex.
        binding.sottoscrizioneModificaDatiTitolareCellularePrefissoSp.apply {
            adapter = PrefissoTelefonicoAdapter(viewModel.getPhonePrefixes())
            setSelection(viewModel.getInitialProvinceIndex())
            isEnabled = false
        }
        binding.sottoscrizioneModificaDatiTitolareProvinciaSp.apply {
            adapter = viewModel.buildProvinceAdapter()
            setSelection(viewModel.findProvinceIndex())
            // Choosing any province restores the default background, which clears a red border
            // left by a failed province check.
            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>?) = Unit
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    parent?.background = backgroundSpinner
                }

            }
        }
        // Both views share onClick, which tells them apart by view id.
        binding.sottoscrizioneCloseIv.setOnClickListener(this)
        binding.sottoscrizioneDatiTitolareModificaSalvaBtn.setOnClickListener(this)

        // The three observers use the fragment itself as lifecycle owner.
        viewModel.navigation.observe(this, goToEsitoObserver)
        viewModel.error.observe(this, errorObserver)
        viewModel.loading.observe(this, loadingObserver)
    }

    override fun onClick(view: View?) {
        // A null view or any other id does nothing.
        when (view?.id) {
            R.id.sottoscrizione_close_iv -> {
                // The host is notified before its activity is finished; a host without
                // CloseListener is just finished.
                getCloseListener()?.onClose()
                activity?.finish()
            }
            R.id.sottoscrizione_dati_titolare_modifica_salva_btn -> {
                val phone = binding.sottoscrizioneModificaDatiTitolareTelefonoEt.text.toString().trim()
                val address = binding.sottoscrizioneModificaDatiTitolareViaEt.text.toString().trim()
                val civicNumber = binding.sottoscrizioneModificaDatiTitolareCivicoEt.text.toString().trim()
                val town = binding.sottoscrizioneModificaDatiTitolareComuneEt.text.toString().trim()
                // The selected item is cast to ProvinceVh.Layout, so a null selection or another
                // item type throws here before any check runs.
                val province = (binding.sottoscrizioneModificaDatiTitolareProvinciaSp.selectedItem as ProvinceVh.Layout).value
                val zip = binding.sottoscrizioneModificaDatiTitolareCapEt.text.toString().trim()

                // Checks run in the order phone, address, civic number, town, province, zip, each
                // testing blank before pattern, and only the first failure is reported. Example:
                // phone "  " trims to "" and gives the missing-field popup for "Telefono"; a valid
                // phone with address "" stops at "Indirizzo" without checking later fields. Town
                // and province reuse the address pattern, and saveHolderData runs only when all
                // twelve checks pass.
                when {
                    phone.isBlank() -> showMissingFieldError("Telefono")
                    !AddressValidator.isValid(phone, viewModel.configuration.sessionStore.phonePattern) -> showStringFieldError("Telefono")
                    address.isBlank() -> showMissingFieldError("Indirizzo")
                    !AddressValidator.isValid(address, viewModel.configuration.sessionStore.addressPattern) -> showStringFieldError("Indirizzo")
                    civicNumber.isBlank() -> showMissingFieldError("Numero civico")
                    !AddressValidator.isValid(civicNumber, viewModel.configuration.sessionStore.houseNumberPattern) -> showStringFieldError("Numero civico")
                    town.isBlank() -> showMissingFieldError("Città")
                    !AddressValidator.isValid(town, viewModel.configuration.sessionStore.addressPattern) -> showStringFieldError("Città")
                    province.isBlank() -> showMissingFieldError("Provincia")
                    !AddressValidator.isValid(province, viewModel.configuration.sessionStore.addressPattern) -> showStringFieldError("Provincia")
                    zip.isBlank() -> showMissingFieldError("CAP")
                    !AddressValidator.isValid(zip, viewModel.configuration.sessionStore.postalCodePattern) -> showStringFieldError("CAP")
                    else -> viewModel.saveHolderData(
                        provinceIndex = binding.sottoscrizioneModificaDatiTitolareCellularePrefissoSp.selectedItemPosition,
                        telefono = phone,
                        via = address,
                        civico = civicNumber,
                        cap = zip,
                        comune = town,
                        provincia = province
                    )
                }
            }
        }
    }
}
