/*
 * Runs a form for creating or editing one aderente: name, surname, birth date, tax code and an
 * email that is only required for adults. After initLayout obtains and injects the
 * AderentiFormViewModel, initData sets the title, starts any load for an existing id and
 * subscribes observers. The observers copy loaded data into the binding, forward errors and the
 * saving flag to the host activity, and navigate back when the view model asks. The save button
 * checks fields one at a time and stops at the first failure, which shows a popup and highlights
 * the field. Only when every check passes does saveAderente receive the values. The birth date
 * lives as "dd.MM.yyyy" text in labelText and is parsed back whenever it is needed.
 */
package it.melvaro.moonshotdev.ui.sottoscrizione.personalizzazione.aderenti.form

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import it.melvaro.LoadingHost
import it.melvaro.ToolbarHost
import it.melvaro.moonshotdev.components.ui.base.BaseActivity
import it.melvaro.moonshotdev.components.ui.base.BaseFragment
import it.melvaro.moonshotdev.components.ui.datepicker.DatePickerDialogFragment
import it.melvaro.moonshotdev.components.ui.datepicker.DatePickerDialogFragment.DateConfirmListener
import it.melvaro.moonshotdev.components.ui.dialog.PopupConfig
import it.melvaro.moonshotdev.databinding.SottoscrizioneAderentiFormBinding
import it.melvaro.moonshotdev.interfaces.Navigator
import it.melvaro.moonshotdev.ui.sottoscrizione.SottoscrizioneActivity
import it.melvaro.moonshotdev.utils.validation.FieldValidator
import it.melvaro.moonshotprod.R
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** PopupConfig's Java companion, typed: Kotlin resolves the bare name to the nested class. */
private val popups: PopupConfig.Companion = PopupConfig.Companion

class SottoscrizioneAderentiFormFragment : BaseFragment(), DateConfirmListener,
    View.OnClickListener {
    /**
     * Set in onCreateView and cleared in onDestroyView, and read only through getBinding, so view
     * access outside that window throws.
     */
    private var binding: SottoscrizioneAderentiFormBinding? = null
    private lateinit var viewModel: AderentiFormViewModel
    /**
     * Null or empty means create mode in initData; any other value selects edit mode.
     */
    private var aderenteId: String? = null
    /**
     * Written only by updateEmailVisibility, so it stays false until the label holds a parseable
     * date; it decides whether the email checks run on save.
     */
    private var isAdult: Boolean=false
    /**
     * One pattern both writes the label and parses it back, so changing it here keeps those two
     * steps consistent.
     */
    private val dateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())




    override fun onCreateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = SottoscrizioneAderentiFormBinding.inflate(inflater, viewGroup, false)
        return getBinding().root
    }

    override fun initLayout(savedInstanceState: Bundle?) {
        aderenteId = arguments?.getString("ARG_ADERENTE_ID")

        // The view model is scoped to this fragment and survives configuration changes; viewModel
        // is lateinit, so any read before this line throws.
        viewModel = ViewModelProviders.of(this).get(AderentiFormViewModel::class.java)
        // Injection must run before onClick reads viewModel.configuration for the validation
        // patterns.
        appComponent.inject(viewModel)


    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops view references once the view is gone; any later getBinding call fails.
        binding = null
    }


    private fun updateEmailVisibility() {
        // If there is no parseable date, the field states and isAdult stay as they were.
        val selectedDate = getBirthDateValue() ?: return

        val birth = Calendar.getInstance(Locale.getDefault()).apply {
            time = selectedDate
        }
        val today = Calendar.getInstance(Locale.getDefault()).apply {
            time = Date()
        }

        // Subtracts the years, then removes one if this year's birthday is still ahead; a year
        // difference of 18 with the birth month later than the current month gives 17.
        var age = today.get(Calendar.YEAR) - birth.get(Calendar.YEAR)

        if (birth.get(Calendar.MONTH) > today.get(Calendar.MONTH) ||
            (birth.get(Calendar.MONTH) == today.get(Calendar.MONTH) &&
                    birth.get(Calendar.DAY_OF_MONTH) > today.get(Calendar.DAY_OF_MONTH))
        ) {
            age--
        }

        // At 18 or older, phoneField and titleText are shown and phoneField is enabled; otherwise
        // both are hidden.
        getBinding().phoneField.isEnabled = age >= 18
        getBinding().titleText.visibility=if(age>=18) View.VISIBLE else View.GONE
        getBinding().phoneField.visibility=if(age>=18) View.VISIBLE else View.GONE
        if (age < 18) {
            // A minor's hidden field is emptied, so the email passed to saveAderente is blank.
            getBinding().phoneField.setText("")
        }
        isAdult=if (age < 18) false else true
    }
    override fun initData(savedInstanceState: Bundle?) {
        setHasOptionsMenu(true)


        // Create mode, with the card number computed from the view model's count.
        if (aderenteId.isNullOrEmpty()) {
            getToolbarHost()?.apply {
                showErrorResource(R.color.appbar_default_green)
                setToolbarTitle(getString(R.string.sottoscrizione_titolo_aderenti), true)
            }
            // For example, a maxAderenti of 4 formats 6 - 4 + 1 = 3 into the card title.
            getBinding().errorText.text = getString(
                R.string.impostazioni_dati_aderente_card_title,
                (6 - viewModel.maxAderenti + 1)
            )
        } else {
            getToolbarHost()?.apply {
                showErrorResource(R.color.appbar_default_green)
                setToolbarTitle(getString(R.string.sottoscrizione_titolo_aderenti_modifica), true)
            }
            // Edit mode shows the id itself; toInt throws NumberFormatException unless the id is a
            // plain integer string.
            getBinding().errorText.text = getString(
                R.string.impostazioni_dati_aderente_card_title,
                aderenteId!!.toInt()
            )
        }
        // Reads the argument again instead of using aderenteId, so an empty string still reaches
        // loadAderente; only null skips it.
        arguments?.getString("ARG_ADERENTE_ID")?.let {
            viewModel.loadAderente(it)
        }

        // Gaining focus and a click both open the picker, so the label never needs typed input.
        getBinding().labelText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                val current = getBirthDateValue()
                openDatePicker(current)
            }
        }
        getBinding().labelText.setOnClickListener(this)
        getBinding().iconImage.setOnClickListener(this)
        getBinding().submitButton.setOnClickListener(this)
        // Usually returns early because the label is still empty; bindAderente runs it again once
        // loaded data arrives.
        updateEmailVisibility()
        // With the fragment as lifecycle owner, callbacks arrive only while it is started and stop
        // when it is destroyed.
        viewModel.aderenti.observe(this, aderenteObserver)
        viewModel.navigation.observe(this, navigationObserver)
        viewModel.error.observe(this, errorObserver)
        viewModel.saving.observe(this, loadingObserver)


    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.sottoscrizione_dati_aderente_data_di_nascita_tv -> {
                val current = getBirthDateValue()
                openDatePicker(current)
            }


            R.id.sottoscrizione_dati_aderente_chiudi_iv -> {
                activity?.let {
                    startActivity(SottoscrizioneActivity.createIntent(it))
                    it.finish()
                }
            }

            // The checks run in order: name, surname, birth date, tax code, then email for adults.
            // Each failing check shows a popup and highlights its field.
            R.id.sottoscrizione_dati_aderente_modifica_salva_btn -> {
                val nome = getBinding().codeField.text.toString().trim()
                val cognome = getBinding().passwordField.text.toString().trim()
                val codiceFiscale = getBinding().emailField.text.toString().trim()
                val email= getBinding().phoneField.text.toString().trim()

                if (nome.isBlank()) {
                    showMissingFieldError("Nome")
                    return
                }
                else if (!FieldValidator.isValid(nome,viewModel.configuration.sessionStore.namePattern)){
                    showNameError("Nome")


                }

                else if (cognome.isBlank()) {
                    showMissingFieldError("Cognome")
                    return
                }
                else if (!FieldValidator.isValid(cognome,viewModel.configuration.sessionStore.namePattern)){
                    showNameError("Cognome")
                    return


                }

                else if (getBirthDateValue() == null) {
                    showMissingFieldError("Data di nascita")
                    return
                }
                else if(codiceFiscale.isBlank()) {
                    showMissingFieldError("Codice fiscale")
                    return
                }

                else if (!FieldValidator.isValid(
                        codiceFiscale,
                        viewModel.configuration.sessionStore.taxCodePattern
                    )
                ) {
                    showFiscalCodeError("Codice fiscale")
                    return


                }
                else if ((email.isBlank()&&isAdult)) {
                    showMissingFieldError("Email")
                    return
                }
                else if (!FieldValidator.isValid(email,viewModel.configuration.sessionStore.emailPattern)&&isAdult){
                    showNameError("Email")
                    return


                }
                else{
                //Salvataggio
                viewModel.saveAderente(
                    idAderente = arguments?.getString("ARG_ADERENTE_ID"),
                    nome = nome,
                    cognome = cognome,
                    birthDate = getBirthDateValue()!!,
                    codiceFiscale = codiceFiscale,
                    email=email
                )}




            }
        }
    }


    private fun highlightField(tag: String) {
        // All four fields are cleared before one is marked. "Data di nascita" matches no branch,
        // so for it this only clears errors.
        getBinding().codeField.clearError()
        getBinding().passwordField.clearError()
        getBinding().emailField.clearError()
        getBinding().phoneField.clearError()



        when (tag) {
            "Nome" -> {
                getBinding().codeField.showError()
                getBinding().codeField.requestFocus()
            }

            "Cognome" -> {
                getBinding().passwordField.showError()
                getBinding().passwordField.requestFocus()
            }

            "Codice fiscale" -> {
                getBinding().emailField.showError()
                getBinding().emailField.requestFocus()
            }

            "Email" -> {
                getBinding().phoneField.showError()
                getBinding().phoneField.requestFocus()
            }
        }
    }

    override fun onDateConfirmed(date: Date) {

        // Writes the picked date in the shared pattern; updateEmailVisibility then parses it back
        // to recompute the age.
        getBinding().labelText.text = dateFormat.format(date)
        updateEmailVisibility()
    }

    private fun getBinding(): SottoscrizioneAderentiFormBinding {
        // Throws NullPointerException if called before onCreateView or after onDestroyView.
        return binding!!
    }

    private fun getLoadingListener(): LoadingHost? {
        return activity as? LoadingHost
    }

    private fun getPopupHost(): BaseActivity? {
        return activity as? BaseActivity
    }

    private fun getPersonalizzaHost(): Navigator? {
        return activity as? Navigator
    }

    private fun getToolbarHost(): ToolbarHost? {
        return activity as? ToolbarHost
    }

    private fun getTagName(): String {
        // Used as the tag for the date picker dialog and every popup shown from here.
        return SottoscrizioneAderentiFormFragment::class.java.simpleName
    }


    /**
     * Struttura della label come: "dd.MM.yyyy"
     */
    private fun getBirthDateValue(): Date? {
        // Returns null when the text does not parse, for example when the label is still empty.
        return try {
            getBinding().labelText.text.toString().trim().let {
                dateFormat.parse(it)
            }
        } catch (_: ParseException) {
            null
        }

    }

    private fun bindAderente(aderente: AderentiFormViewModel.AderenteDetails) {
        // Fills the layout's data-binding variables; the label text is then set directly so
        // getBirthDateValue can read it.
        getBinding().setViewModel(aderente)
        getBinding().setHeaderTitle(dateFormat.format(aderente.dataDiNascita))
        getBinding().labelText.text = dateFormat.format(aderente.dataDiNascita)
        updateEmailVisibility()

    }

    private fun openDatePicker(current: Date?) {
        val locale = Locale.getDefault()


        // current may be null when no date has been chosen yet; the current instant goes in as the
        // last argument.
        val dialog = DatePickerDialogFragment.companion.newInstance(locale, current, null, Date())

        dialog.setListener(this@SottoscrizioneAderentiFormFragment)
        // Shown through parentFragmentManager; onDateConfirmed receives the result through the
        // listener set above.
        dialog.show(parentFragmentManager, getTagName())
    }

    private fun onPersonalizzaRequested() {
        getPersonalizzaHost()?.goBack()
    }

    private fun showThrowableError(error: Throwable) {
        showServerError(error.message)
    }

    private fun setLoading(loading: Boolean) {
        // Passes the saving flag to the host only if it implements LoadingHost; otherwise nothing
        // happens.
        getLoadingListener()?.setContentEnabled(loading)
    }

    private fun showMissingFieldError(remoteField: String) {
        val message = getString(
            R.string.impostazioni_dati_aderente_missing_field_error,
            remoteField
        )

        //richiama la funzione che mi evidenzia il campo
        highlightField(remoteField)

        // Builds a caution popup with the formatted message and an OK button; the identifier below
        // sets it apart from the other popups.
        val popupConfig: PopupConfig = popups.errorPopup(R.string.all_caution, null, message, R.string.ok, null)
        // Nothing is shown if the host activity is not a BaseActivity.
        getPopupHost()?.showPopUpMessageDialog(
            popupConfig,
            getTagName(),
            MISSING_FIELD_ERROR_POPUP_IDENTIFIER
        )
    }

    private fun showFiscalCodeError(remoteField: String) {
        val message = getString(
            R.string.impostazioni_dati_aderente_name_error,
            remoteField
        )

        //richiama la funzione che mi evidenzia il campo
        highlightField("Codice fiscale")

        // Reuses the name-error string but a separate popup identifier, and always highlights the
        // tax code field.
        val popupConfig: PopupConfig = popups.errorPopup(R.string.all_caution, null, message, R.string.ok, null)
        getPopupHost()?.showPopUpMessageDialog(
            popupConfig,
            getTagName(),
            FISCAL_CODE_ERROR_POPUP_IDENTIFIER
        )
    }

    private fun showNameError(remoteField: String) {
        val message = getString(
            R.string.impostazioni_dati_aderente_name_error,
            remoteField
        )

        //richiama la funzione che mi evidenzia il campo
        highlightField(remoteField)

        val popupConfig: PopupConfig = popups.errorPopup(R.string.all_caution, null, message, R.string.ok, null)
        getPopupHost()?.showPopUpMessageDialog(
            popupConfig,
            getTagName(),
            NAME_FIELD_ERROR_POPUP_IDENTIFIER
        )
    }

    private fun showServerError(serverError: String?) {
        // Falls back to a generic server error text when the throwable carries no message.
        val errorMessage = serverError
            ?: getString(R.string.error_server_error_description)

        val popupConfig: PopupConfig = popups.errorPopup(R.string.error, null, errorMessage, R.string.ok, null)
        getPopupHost()?.showPopUpMessageDialog(
            popupConfig,
            getTagName(),
            SERVER_ERROR_POPUP_IDENTIFIER
        )
    }

    /**
     * Null values are ignored, so only a loaded aderente rebinds the form.
     */
    private val aderenteObserver = Observer<AderentiFormViewModel.AderenteDetails> { aderente ->
        if (aderente != null) {
            bindAderente(aderente)
        }
    }

    /**
     * Only "GO_TO_PERSONALIZZA" is acted on; any other value is ignored.
     */
    private val navigationObserver = Observer<String> { navigation ->
        when (navigation) {
            "GO_TO_PERSONALIZZA" -> onPersonalizzaRequested()
        }
    }

    /**
     * Each non-null throwable becomes a server-error popup with its message.
     */
    private val errorObserver = Observer<Throwable?> { error ->
        if (error != null) {

            showThrowableError(error)
        }
    }

    /**
     * Null values are skipped; true or false goes to setLoading unchanged.
     */
    private val loadingObserver = Observer<Boolean> { isSaving ->
        if (isSaving != null) {
            setLoading(isSaving!!)
        }
    }

    companion object {
        /**
         * Separate identifiers let the host activity tell the four popup kinds apart.
         */
        private const val MISSING_FIELD_ERROR_POPUP_IDENTIFIER =
            "MISSING_FIELD_ERROR_POPUP_IDENTIFIER"
        private const val FISCAL_CODE_ERROR_POPUP_IDENTIFIER =
            "FISCAL_CODE_ERROR_POPUP_IDENTIFIER"
        private const val NAME_FIELD_ERROR_POPUP_IDENTIFIER =
            "NAME_FIELD_ERROR_POPUP_IDENTIFIER"
        private const val SERVER_ERROR_POPUP_IDENTIFIER = "SERVER_ERROR_POPUP_IDENTIFIER"

    }


}
