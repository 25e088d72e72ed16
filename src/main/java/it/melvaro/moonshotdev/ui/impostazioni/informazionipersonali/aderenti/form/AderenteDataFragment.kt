/*
 * Shows an editable form for one member's name, surname, birth date, fiscal code and email, fills
 * it from the view model's aderente LiveData and sends checked values to saveAderente. initLayout
 * creates the view model and onCreateView inflates the binding; initData needs both, then selects
 * the member from the optional argument id and wires the listeners and observers. Errors from the
 * view model go through showError to popups shown by the host BaseActivity, and button presses on
 * those popups come back to onAction. The birth date lives as dd.MM.yyyy text and is parsed again
 * whenever needed; confirming a date sets the age-based email field state and isAdult.
 */
package it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.aderenti.form

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import it.melvaro.LoadingHost
import it.melvaro.moonshotdev.components.ui.base.BaseActivity
import it.melvaro.moonshotdev.components.ui.base.BaseFragment
import it.melvaro.moonshotdev.components.ui.datepicker.DatePickerDialogFragment
import it.melvaro.moonshotdev.components.ui.dialog.PopupConfig
import it.melvaro.moonshotdev.utils.validation.PasswordValidator
import it.melvaro.moonshotdev.databinding.ImpostazioniAderentiFormBinding2
import it.melvaro.moonshotdev.errors.hierarchy.NamedThrowable
import it.melvaro.moonshotdev.errors.serialization.DescriptionFailure
import it.melvaro.moonshotdev.errors.serialization.ErrorCodeException
import it.melvaro.moonshotdev.ui.drawer.DrawerActivity
import it.melvaro.moonshotdev.ui.drawer.DrawerView.DrawerMenuItem
import it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.ImpostazioniInformazioniPersonaliEsitoActivity
import it.melvaro.moonshotprod.R
import java.io.Serializable
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * One instance serves as date-picker listener, popup action listener and click listener, so every
 * callback lands in the methods below.
 */
class AderenteDataFragment: BaseFragment(), DatePickerDialogFragment.DateConfirmListener, BaseActivity.ActionListener,
    View.OnClickListener {

    companion object AderenteDataFactory {


        private const val ARG_ADERENTE_ID = "ARG_ADERENTE_ID"

        /**
         * A null id leaves the bundle empty, so initData selects no member and onClick passes null
         * as the id to saveAderente.
         */
        fun newInstance(aderenteId: String?): AderenteDataFragment {
            val fragment = AderenteDataFragment()
            val args = Bundle()
            if (aderenteId != null) {
                args.putString(ARG_ADERENTE_ID, aderenteId)
            }
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * bindData hands the object to the binding and formats getDataNascita with dateFormat for the
     * birth date text.
     */
    interface AderenteData: Serializable {
        fun getNome(): String
        fun getCognome(): String
        fun getCodiceFiscale(): String
        fun getEmail(): String
        fun getDataNascita(): Date
    }


    private lateinit var viewModel: AderenteFormViewModel
    private lateinit var backgroundBirthDate: Drawable
    /**
     * Stays false until a date is confirmed; onClick checks the email only while it is true.
     */
    private var isAdult = false
    /**
     * Set in onCreateView and cleared in onDestroyView; requireBinding throws whenever it is null.
     */
    private var binding: ImpostazioniAderentiFormBinding2? = null

    /**
     * Used both to write and to read the birth date text, so the two stay in step, e.g. 5 March
     * 2010 becomes "05.03.2010" and parses back to the same day.
     */
    private val dateFormat =  SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())

    /**
     * Keeps the original background so highlightField can restore it after a red border was set.
     */
    private fun cacheBackground(){
        backgroundBirthDate = requireBinding.errorText.background
    }

    /**
     * Returns null for text that does not match the pattern, such as an empty field; callers use
     * null both as "no initial date" for the picker and as "date missing" in validation.
     */
    private fun parseBirthDate(): Date? {
        return try {
            dateFormat.parse(requireBinding.errorText.text.toString().trim())
        }catch (e: ParseException){
            null
        }
    }

    /**
     * The order of the checks decides which handling wins if an error matches more than one type.
     * An ErrorCodeException with a code other than GE001 or GE002 shows a generic server error.
     */
    private fun showError(e:Throwable) {
        if (e is DescriptionFailure) {
          showServerError(e.description)
       } else if (e is NamedThrowable){
          navigateToEsito()
       } else if (e is ErrorCodeException){
            when (e.code){
                "GE001" -> {
                    showLayout(PopupConfig(null, null, R.drawable.logogreenpharma, R.string.close, null, false, null, e.description, null, null, null, null, null), "CONTRACT_ERROR_AND_CLOSE_IDENTIFIER")
                }
                "GE002" -> {
                    // Retry is offered only while canRetry allows it; the retry press in onAction
                    // clicks save again.
                    if(viewModel.canRetry()){
                        showLayout(PopupConfig(null, null, R.drawable.logogreenpharma, R.string.riprovaBtn, R.string.close, false, null, e.description, null, null, null, null, null), "CONTRACT_PENDING_IDENTIFIER")
                    }else{
                        showLayout(PopupConfig(null, null, R.drawable.logogreenpharma, R.string.close, null, false, null, e.description, null, null, null, null, null), "CONTRACT_PENDING_AND_CLOSE_IDENTIFIER")
                    }
                }
                else -> showServerError(e.description)
            }
        }
        else{
            showServerError(e.message)
        }
    }

    fun bindData(layout: AderenteData) {
        requireBinding.setItem(layout)
        requireBinding.setValue(dateFormat.format(layout.getDataNascita()))
    }

    /**
     * The !! throws if this is read before onCreateView or after onDestroyView.
     */
    private val requireBinding: ImpostazioniAderentiFormBinding2 get() = binding!!

    override fun initLayout(savedInstanceState: Bundle?) {

        // Scoped to this fragment, so the same view model instance comes back after a
        // configuration change; the injection supplies the configuration whose patterns onClick
        // reads.
        viewModel = ViewModelProviders.of(this).get(AderenteFormViewModel::class.java)
        appComponent.inject(viewModel)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ImpostazioniAderentiFormBinding2.inflate(inflater, container, false)
        return requireBinding.root

    }

    /**
     * Identifiers not matched here, such as the missing-field, name, fiscal code and server error
     * popups, get no handling.
     */
    override fun onAction(type: BaseActivity.ActionType, identifier: String?, data: Bundle?) {
        when(identifier){

            "CONTRACT_ERROR_AND_CLOSE_IDENTIFIER" ,"CONTRACT_PENDING_AND_CLOSE_IDENTIFIER" -> when (type) {
                BaseActivity.ActionType.PRIMARY_ACTION -> {
                    activity?.let {
                        // Resets the attempt count before leaving for the drawer screen on the
                        // privacy settings item and closing the host.
                        viewModel.setAttempts(0)
                        startActivity(DrawerActivity.createIntent(it, DrawerMenuItem.IMPOSTAZIONIEPRIVACY))
                        it.finish()
                    }
                }
                BaseActivity.ActionType.SECONDARY_ACTION -> {

                }
            }
            "CONTRACT_PENDING_IDENTIFIER" -> when (type) {
                BaseActivity.ActionType.PRIMARY_ACTION -> {
                    // Retrying by clicking save runs the full validation again on the current
                    // field values before saveAderente is called.
                    requireBinding.saveButton.performClick()
                }
                BaseActivity.ActionType.SECONDARY_ACTION -> {
                    activity?.let {
                        viewModel.setAttempts(0)
                        startActivity(DrawerActivity.createIntent(it, DrawerMenuItem.IMPOSTAZIONIEPRIVACY))
                        it.finish()
                    }
                }
            }


        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onPause() {
        // Removing the listener while paused means popup presses only reach onAction while the
        // fragment is resumed.
        super.onPause()
        (activity as? BaseActivity)?.removeListener(tagName)
    }

    override fun onResume() {
        super.onResume()
        (activity as? BaseActivity)?.addListener(tagName, this)
    }

    override fun initData(savedInstanceState: Bundle?) {

        // Without an id no member is selected, so the form starts empty.
        arguments?.getString(ARG_ADERENTE_ID)?.let{
            viewModel.selectAderente(it)
        }

        cacheBackground()

        // Focus opens the picker on first entry; the click listener on the same view covers taps
        // when it already has focus.
        requireBinding.errorText.setOnFocusChangeListener{_,focused ->
            if(focused) {
               showDatePicker(parseBirthDate())
            }
        }
        requireBinding.icon.setOnClickListener(this)
        requireBinding.saveButton.setOnClickListener(this)
        requireBinding.errorText.setOnClickListener(this)

        // Observing with this fragment as lifecycle owner stops delivery once it is destroyed.
        viewModel.aderente.observe(this, layout)
        viewModel.navigationEvent.observe(this, navigation)
        viewModel.error.observe(this, error)
        viewModel.loading.observe(this, loading)


    }

    /**
     * The popup is shown only if the host is a BaseActivity, and its button presses come back to
     * onAction with the given identifier.
     */
    fun showLayout(popup: PopupConfig, identifier: String){
        (activity as? BaseActivity)?.showPopUpMessageDialog(popup, tagName, identifier)
    }


    /**
     * The flag is passed on unchanged, and only if the host implements LoadingHost.
     */
    fun setLoading(loading: Boolean){
        (activity as? LoadingHost)?.setContentEnabled(loading)
    }

    fun navigateToEsito(){
        // Opens the result screen and finishes the current host so back does not return to the
        // form.
        activity?.let {
            startActivity(ImpostazioniInformazioniPersonaliEsitoActivity.createIntent(it))
            it.finish()
        }
    }

    private val layout = Observer<AderenteData> {t ->
        t?.let{
            bindData(it)
        }
    }

    /**
     * Only the "GO_TO_ESITO" event acts; any other string is ignored.
     */
    private val navigation = Observer<String>{t ->
        t?.let{
            if(t == "GO_TO_ESITO") showSuccessMessage()

        }
    }

    private val error = Observer<Throwable> { e ->
        e?.let {

           showError(e)

        }
    }

    private val loading = Observer<Boolean> {l->
        l?.let {
            setLoading(it)
        }
    }

    fun showSuccessMessage(){
        (activity as? ResultListener)?.showSuccess(getString(R.string.impostazioni_dati_aderente_esito_success))
    }

    /**
     * Writes the chosen date as text, then parses it back for the age. Example: born 20.06.2006,
     * today 10.03.2024: 2024 minus 2006 gives 18, June is after March so age drops to 17, the
     * email field and its label are hidden and emptied and isAdult becomes false.
     */
    override fun onDateConfirmed(date: Date) {
        requireBinding.errorText.text  = (dateFormat.format(date))
        val birthDateCal = Calendar.getInstance(Locale.getDefault())
        birthDateCal.time = this.parseBirthDate()
        val nowCal = Calendar.getInstance(Locale.getDefault())
        nowCal.time = Date()
        // Age in full years: one less if this year's birthday has not come yet
        var age = nowCal.get(Calendar.YEAR) - birthDateCal.get(Calendar.YEAR)
        if (birthDateCal.get(Calendar.MONTH) > nowCal.get(Calendar.MONTH) || birthDateCal.get(Calendar.MONTH) == nowCal.get(Calendar.MONTH) && birthDateCal.get(Calendar.DATE) > nowCal.get(Calendar.DATE)){
            age--;
        }
        requireBinding.thirdField.isEnabled = age >= 18
        requireBinding.labelText.visibility = (if (age >= 18) View.VISIBLE else View.GONE)
        requireBinding.thirdField.visibility = (if (age >= 18) View.VISIBLE else View.GONE)
        // Emptying the field means a member under 18 sends a blank email to saveAderente.
        if(age < 18) requireBinding.thirdField.setText("")
        isAdult = age >= 18
    }

    /**
     * Clears every field's error first so at most one field is marked. The keys are the labels
     * passed by the validators: secondField is the name, fourthField the surname, firstField the
     * fiscal code, thirdField the email and errorText the birth date; an unknown key only clears.
     */
    fun highlightField(fieldName: String){
        requireBinding.secondField.clearError()
        requireBinding.fourthField.clearError()
        requireBinding.errorText.background = backgroundBirthDate
        requireBinding.firstField.clearError()
        requireBinding.thirdField.clearError()
        when(fieldName){
            "Nome" ->{ requireBinding.secondField.showError(); requireBinding.secondField.requestFocus() }
            "Cognome" ->{ requireBinding.fourthField.showError(); requireBinding.fourthField.requestFocus() }
            "Data di nascita" -> {requireBinding.errorText.setBackgroundResource(R.drawable.background_white_with_red_border); requireBinding.errorText.requestFocus()}
            "Codice fiscale" -> {requireBinding.firstField.showError(); requireBinding.firstField.requestFocus()}
            "Email" -> {requireBinding.thirdField.showError(); requireBinding.thirdField.requestFocus()}
        }
    }

    fun showDatePicker(date: Date?){
        val datePickerDialogFragment = DatePickerDialogFragment.companion.newInstance(Locale.getDefault(), date, null, Date())

        // Sending the result to this fragment makes onDateConfirmed receive the chosen date.
        datePickerDialogFragment.setListener(this)
        datePickerDialogFragment.show(parentFragmentManager, tagName)


    }


    /**
     * The field name is both the argument of the message text and the key for highlightField.
     */
    fun showMissingFieldError(fieldName: String){
        val errorMessage = getString(R.string.impostazioni_dati_aderente_missing_field_error, fieldName)
        highlightField(fieldName)
        val config = PopupConfig(R.string.all_caution, null, R.drawable.icn_attention_modal, R.string.ok, null, false, null, errorMessage, null, null, null, null, null)

        (activity as? BaseActivity)?.showPopUpMessageDialog(config, tagName, "MISSING_FIELD_ERROR_POPUP_IDENTIFIER")
    }

    fun showFiscalCodeError(){
        val errorMessage = getString(R.string.impostazioni_dati_aderente_fiscal_code_error)
        highlightField("Codice fiscale")
        val config = PopupConfig(R.string.all_caution, null, R.drawable.icn_attention_modal, R.string.ok, null, false, null, errorMessage, null, null, null, null, null)

        (activity as? BaseActivity)?.showPopUpMessageDialog(config, tagName, "FISCAL_CODE_ERROR_POPUP_IDENTIFIER")
    }

    /**
     * Save runs the checks in a fixed order and stops at the first failure, so blank name plus a
     * bad fiscal code shows only the name popup.
     */
    override fun onClick(view: View?) {
        when(view?.id){
            R.id.impostazioni_dati_aderente_chiudi_iv -> {
                activity?.finish()
            }
            R.id.impostazioni_dati_aderente_modifica_salva_btn -> {
               val name = requireBinding.secondField.text.toString().trim()
               val surname = requireBinding.fourthField.text.toString().trim()
               val fiscalCode = requireBinding.firstField.text.toString().trim()
               val email = requireBinding.thirdField.text.toString().trim()


               if(name.isBlank()){
                    showMissingFieldError("Nome")
               }else if( !PasswordValidator.isValid(name, viewModel.configuration.sessionStore.namePattern)){
                   showNameError("Nome")
               }else if(surname.isBlank()){
                   showMissingFieldError("Cognome")
               }else if( !PasswordValidator.isValid(surname, viewModel.configuration.sessionStore.namePattern)){
                   showNameError("Cognome")
               }else if(parseBirthDate() == null){
                   showMissingFieldError("Data di nascita")

               }else if(fiscalCode.isBlank()){
                   showMissingFieldError("Codice fiscale")
               }else if( !PasswordValidator.isValid(fiscalCode, viewModel.configuration.sessionStore.taxCodePattern)){
                   showFiscalCodeError()
               }else if(email.isBlank() && isAdult){
                   showMissingFieldError("Email")
               }
               else if( !PasswordValidator.isValid(email, viewModel.configuration.sessionStore.emailPattern) && isAdult){
                   showNameError("Email")
               }else{
                 // The earlier date branch stopped on a null parse, so the same unchanged text
                 // parses here again.
                 viewModel.saveAderente(arguments?.getString(ARG_ADERENTE_ID), name, surname, parseBirthDate()!!, fiscalCode, email, )
               }

            }
            R.id.impostazioni_dati_aderente_data_di_nascita_tv -> {
                showDatePicker(parseBirthDate())
            }
            else -> {}
        }
    }

    /**
     * Shared by pattern failures on name, surname and email, each with its own field name in the
     * message.
     */
    fun showNameError(fieldName: String){
        val errorMessage = getString(R.string.impostazioni_dati_aderente_name_error, fieldName)
        highlightField(fieldName)
        val config = PopupConfig(R.string.all_caution, null, R.drawable.icn_attention_modal, R.string.ok, null, false, null, errorMessage, null, null, null, null, null)

        (activity as? BaseActivity)?.showPopUpMessageDialog(config, tagName, "NAME_FIELD_ERROR_POPUP_IDENTIFIER")
    }

    fun showServerError(errorMessage: String?) {
        // A null message falls back to the generic server error text.
        val message = errorMessage ?: getString(R.string.error_server_error_description)
        val config = PopupConfig(R.string.error, null, R.drawable.icn_attention_modal, R.string.ok, null, false, null, message, null, null, null, null, null)

        (activity as? BaseActivity)?.showPopUpMessageDialog(config, tagName, "SERVER_ERROR_POPUP_IDENTIFIER")
    }

    /**
     * The class simple name is the key for adding and removing the listener and for tagging popups
     * and the picker, so these all match.
     */
    private val tagName: String
        get() = this::class.java.simpleName

    interface ResultListener{
        fun showSuccess(message: String)
    }


}
