/*
 * Connects a search form (a name field with suggestions, a locality field with suggestions and two
 * option spinners) to a SearchPresenter, and carries out the view callbacks the presenter makes in
 * return. initLayout gets the presenter from the factory, attaches this view and injects it.
 * initViews then reads options and saved indexes from it, so initLayout must run first or reading
 * the lateinit viewModel throws. Between onResume and onPause the fragment is registered with
 * BaseActivity under tag, so popup button taps reach onAction. openResults logs an analytics event
 * chosen from position, locality, term and service, then starts the results activity.
 */
package it.melvaro.moonshotdev.search.contract

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import it.melvaro.LoadingHost
import it.melvaro.moonshotdev.analytics.AnalyticsLogger
import it.melvaro.moonshotdev.binding.BindingHost
import it.melvaro.moonshotdev.common.DiagnosticType
import it.melvaro.moonshotdev.core.LocationManager
import it.melvaro.moonshotdev.core.PermissionManager
import it.melvaro.moonshotdev.common.SearchType
import it.melvaro.moonshotdev.common.ServiceType
import it.melvaro.moonshotdev.components.ui.SettingsNavigator
import it.melvaro.moonshotdev.components.ui.base.BaseActivity
import it.melvaro.moonshotdev.components.ui.base.ViewModelFragment
import it.melvaro.moonshotdev.components.ui.dialog.PopupConfig
import it.melvaro.moonshotdev.api.Coordinates
import it.melvaro.moonshotdev.viewmodel.StateRestorable
import it.melvaro.moonshotdev.viewmodel2.StrutturaSearchViewModelRequest
import it.melvaro.moonshotdev.viewmodel2.ViewModelFactory
import it.melvaro.moonshotdev.viewmodel2.getStrutturaSearchViewModel
import it.melvaro.moonshotdev.databinding.RicercaLocalitaBinding
import it.melvaro.moonshotdev.ui.struttura.ricerca.risultati.DisplayStruttureActivity
import it.melvaro.moonshotdev.navigation.UiUtils
import it.melvaro.moonshotdev.ui.widgets.LocalitaEditTextAutoComplete
import it.melvaro.moonshotprod.R
import javax.inject.Inject
import melvaro.it.uilibrary.editTexts.EditTextAutoComplete
import melvaro.it.uilibrary.spinners.SpinnerWithIcon

/**
 * @property analyticsManager classe per associare i dati relativi all'analtyics
 * @property viewModel logica per la gestione e della vista e per l'estrazione di dati da altre fonti.
 * @property tag contiene il runtime class name di per tracciare i riferimenti della view e dei popup
 */
class StrutturaSearchByNomeFragment : ViewModelFragment(), SearchView, BindingHost<RicercaLocalitaBinding>, StateRestorable,
        BaseActivity.ActionListener, SpinnerWithIcon.OnValueChangeListener {

    //Dependency Injection
    @Inject
    lateinit var settingsNavigator: SettingsNavigator
    @Inject
    lateinit var appRouter: PermissionManager
    @Inject
    lateinit var analyticsManager: AnalyticsLogger

    //MVP
    lateinit var viewModel: SearchPresenter
    /**
     * Every SearchView callback below reaches its widgets through this binding.
     */
    override lateinit var binding: RicercaLocalitaBinding

    /////////////////////////////////////////
    //View
    /////////////////////////////////////////

    private val tag = StrutturaSearchByNomeFragment::class.java.canonicalName

    override val layoutId = R.layout.struttura_search_by_nome_fragment
    /**
     * Each widget event is forwarded to a presenter method, and the starting values come from the
     * presenter too.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        with(binding) {
            strutturaSearchFragmentScrollview.isVerticalScrollBarEnabled = false
            // The presenter's showLoadingDialog runs before any widget is set up.
            viewModel.showLoadingDialog()
            searchField.run {
                setClearEnabled(true)
                setClearIconContentDescription(getString(R.string.search_struttura_accessibilita_cancella_struttura))
                setHint(getString(R.string.search_struttura_inserisci_nome_hint))
                // The label makes these calls go to the fragment's presenter and not to a member
                // of the field, which is the receiver inside run.
                setMinNumCharactersToShowSuggestions(this@StrutturaSearchByNomeFragment.viewModel.getTabCount())
                // Tapping a suggestion in the name field sends it to removeFilter.
                setSuggestionClickListener { suggestion ->
                    this@StrutturaSearchByNomeFragment.viewModel.removeFilter(suggestion)
                }
                // Every change to the name field's text is sent to showTitle, including a change
                // to empty text.
                onTextChangedListener = object : EditTextAutoComplete.OnTextChangedListener {
                    override fun onTextChanged(editTextAutoComplete: EditTextAutoComplete, text: String,
                                               textBefore: String, difference: String
                    ) {
                        this@StrutturaSearchByNomeFragment.viewModel.showTitle(text)
                    }
                }

            }
            // Points the label at the inner AutoCompleteTextView's id, so accessibility services
            // announce the label for that input.
            strutturaSearchByNomeNomeStrutturaTv.labelFor = searchField.autoCompleteTextView.id
            // In the locality field, raw edits go to saveSearch along with the previous text and
            // the difference, and debounced text goes to showMessage. Choosing the current
            // position calls onBackPressed, and a chosen suggestion pair goes to addFilter.
            ricercaPerNomeLocalitaAutocomplete.setListener(object : LocalitaEditTextAutoComplete.Listener {
                override fun onTextChanged(
                    editTextAutoComplete: EditTextAutoComplete,
                    text: String,
                    textBefore: String,
                    difference: String
                ) {
                    viewModel.saveSearch(text, textBefore, difference)
                }

                override fun onTextDebounced(editTextAutoComplete: EditTextAutoComplete, text: String) {
                    viewModel.showMessage(text)
                }

                override fun onCurrentPositionSelected() {
                    viewModel.onBackPressed()
                }

                override fun onSuggestionSelected(suggestion: Pair<String, String>) {
                    viewModel.addFilter(suggestion)
                }
            })
            comuneSpinner.run {
                // The options come from getSelectedServices, and the placeholder shows while
                // nothing is selected.
                setOptions(viewModel.getSelectedServices(), getString(R.string.search_struttura_per_nome_tipo_servizio_placeholder))
                // The stored index is restored only if one exists; this runs before the listener
                // is set, so restoring it does not trigger onItemChosen.
                this@StrutturaSearchByNomeFragment.viewModel.getEndIndex()?.let { selectPosition(it.toInt()) }
                onChangeListener = this@StrutturaSearchByNomeFragment
            }
            provinceSpinner.run {
                setOptions(viewModel.getServiceNames(), getString(R.string.search_struttura_per_nome_tipo_diagnostica_placeholder))
                // As with the other spinner, the saved index is restored before the listener is
                // set, so restoring it does not call onItemChosen.
                viewModel.getStartIndex()?.let { selectPosition(it.toInt()) }
                // The spinner can be used only when isLoggedIn returns true.
                isEnabled = viewModel.isLoggedIn()
                onChangeListener = this@StrutturaSearchByNomeFragment
            }
            // The submit button only calls hideLoadingDialog on the presenter.
            submitButton.setOnClickListener {
                viewModel.hideLoadingDialog()
            }

        }
    }

    /////////////////////////////////////////
    // SearchView implementation
    /////////////////////////////////////////

    //set Loading on component
    override fun setLoading(loading: Boolean) {
        (activity as? LoadingHost)?.setContentEnabled(loading)
    }

    /**
     * The progress indicator is shown inside the locality field instead of a full-screen loader.
     */
    override fun setRefreshing(refreshing: Boolean) {
        binding.ricercaPerNomeLocalitaAutocomplete.setProgressBarEnabled(refreshing)
    }

    /**
     * When the fragment has no activity, the null check means no intent is started.
     */
    override fun openSearch() {
        activity?.let { startActivity(settingsNavigator.createAppSettingsIntent(it)) }
    }

    override fun showContent() {
        startActivity(settingsNavigator.createWirelessSettingsIntent())
    }

    /**
     * Clears only the first spinner and leaves its enabled state as it is.
     */
    override fun showEmptyState() {
        binding.comuneSpinner.clearSelection()
    }

    /**
     * Disabling also clears the selection, so a disabled spinner never shows a value. Enabling
     * keeps whatever is selected.
     */
    override fun setSearchEnabled(enabled: Boolean) {
        with(binding) {
            provinceSpinner.isEnabled = enabled
            if (!enabled)
                provinceSpinner.clearSelection()
        }
    }

    override fun showNoResults() {
        startActivity(settingsNavigator.createLocationSettingsIntent())
    }

    /**
     * Does the same as setSearchEnabled(false).
     */
    override fun hideNoResults() {
        binding.run {
            provinceSpinner.run {
                isEnabled = false
                clearSelection()
            }
        }
    }

    override fun getSelectedFilter(): String {
        return binding.searchField.getText()
    }

    override fun getQuery(): String {
        return binding.ricercaPerNomeLocalitaAutocomplete.getText()
    }

    /**
     * Sets the text without firing the locality listener, so saveSearch is not called for text
     * that arrives from the presenter.
     */
    override fun showError(text: String) {
        binding.ricercaPerNomeLocalitaAutocomplete.setTextWithoutTriggerChangeListener(text)
    }

    /**
     * Both missing-field messages are joined by a newline and shown in one popup.
     */
    override fun resetFilters() {
        showErrorPopup(getString(R.string.search_struttura_error_missing_nome_struttura_o_tipologia) + "\n" + getString(R.string.search_struttura_error_missing_localita))
    }

    /**
     * The text is emptied without firing the listener, so showTitle is not called, and the focus
     * is then dropped.
     */
    override fun clearResults() {
        with(binding.searchField) {
            setTextWithoutTriggerChangeListener("")
            clearFocus()
        }
    }

    /**
     * Nothing is shown unless the host is a BaseActivity. The identifier is passed back to
     * onAction when a popup button is tapped.
     */
    override fun showServiceDetail(layout: PopupConfig, identifier: String) {
        (activity as? BaseActivity)?.showPopUpMessageDialog(layout, tag!!, identifier)
    }

    /**
     * The request code 93 is the one matched in onRequestPermissionsResult.
     */
    override fun showPrescription(locationManager: LocationManager) {
        locationManager.requestLocationPermission(this, 93)
    }

    override fun hideProgress() {
        showErrorPopup(getString(R.string.search_struttura_error_missing_diagnostica))
    }

    /**
     * When the host is not a LoadingHost, nothing happens and function is not called here.
     */
    override fun confirmAction(condition: Boolean, function: (() -> Unit)?) {
        (activity as? LoadingHost)?.setLoadingEnabledWithAnimation(condition, function)
    }

    override fun closeSearch() {
        showErrorPopup(getString(R.string.search_struttura_error_missing_localita))
    }

    override fun hideKeyboard() = UiUtils.hideKeyboard(activity)

    /**
     * When the field is not updatable, the new suggestions are dropped.
     */
    override fun showFilters(pattern: String, suggestions: List<Pair<String, String>>) {
        binding.ricercaPerNomeLocalitaAutocomplete.apply {
            if(updatable)
                updateSuggestions(pattern, suggestions)
        }
    }

    /**
     * The analytics payload uses the raw termineCercato, while the results screen gets
     * searchedTerm, which is a label when the term names a service or diagnostic type.
     */
    override fun openResults(
        termineCercato: String,
        localita: String?,
        useCurrentPosition: Boolean,
        coordinates: Coordinates?,
        tipologiaRicerca: SearchType,
        serviceType: ServiceType?,
        diagnosticType: DiagnosticType?
    ) {
        // a term naming a service or a diagnostic type is passed on as its label
        val searchedTerm = ServiceType.fromName(termineCercato)?.label
                ?: DiagnosticType.fromName(termineCercato)?.label
                ?: termineCercato

        // This default name stays for a current-position search with a non-blank term and no
        // service. For example, a term "X" with serviceType null gives Posizione "La tua
        // posizione" and Struttura "X".
        var eventName = "AND_Ric_Stru_Pos_Stru"
        val eventParams: Map<String, String>
        if (useCurrentPosition) {
            if (termineCercato.isNotBlank()) {
                // Inside the outer non-blank check, only serviceType decides which branch runs.
                if (termineCercato.isNotBlank() && serviceType == null) {
                    eventParams = mutableMapOf("Posizione" to "La tua posizione", "Struttura" to termineCercato)
                } else if (serviceType != null) {
                    // For DIAGNOSTICA the two labels are joined with an underscore. A null
                    // diagnosticType puts the text "null" into the template.
                    eventParams = if (serviceType != ServiceType.DIAGNOSTICA)
                        mutableMapOf("Posizione" to "La tua posizione", "Servizio" to serviceType.label)
                    else
                        mutableMapOf("Posizione" to "La tua posizione",
                                "Servizio" to "${serviceType.label}_${diagnosticType?.label}")
                    eventName = "AND_Ric_Stru_Pos_Ser"
                } else {
                    // Here an empty name and empty params are still passed to logEvent.
                    eventParams = mutableMapOf()
                    eventName = ""
                }
            } else {
                eventParams = mutableMapOf("Posizione" to "La tua posizione")
                eventName = "AND_Ric_Stru_Pos"
            }
        } else if (localita.isNullOrBlank() || termineCercato.isNotBlank()) {
            if (!localita.isNullOrBlank() && termineCercato.isNotBlank() && serviceType == null) {
                eventParams = mutableMapOf("Posizione" to localita, "Struttura" to termineCercato)
            } else if (localita.isNullOrBlank() && termineCercato.isNotBlank()) {
                eventParams = mutableMapOf("Struttura" to termineCercato)
                eventName = "AND_Ric_Stru_Stru"
            } else if (!localita.isNullOrBlank() && serviceType != null) {
                eventParams = if (serviceType != ServiceType.DIAGNOSTICA)
                    mutableMapOf("Posizione" to localita, "Servizio" to serviceType.label)
                else
                    mutableMapOf("Posizione" to localita,
                            "Servizio" to "${serviceType.label}_${diagnosticType?.label}")
                eventName = "AND_Ric_Stru_Pos_Ser"
            } else {
                eventParams = mutableMapOf()
                eventName = ""
            }
        } else {
            // For example, localita "Roma" with a blank term logs Posizione "Roma" under
            // AND_Ric_Stru_Pos.
            eventParams = mutableMapOf("Posizione" to localita)
            eventName = "AND_Ric_Stru_Pos"
        }
        // The event is logged before the activity check, so it is recorded even when no results
        // screen opens.
        analyticsManager.logEvent(eventName, eventParams)
        activity?.let {
            startActivity(DisplayStruttureActivity.createIntent(it, searchedTerm, localita, useCurrentPosition,
                    coordinates, tipologiaRicerca, serviceType, diagnosticType, null))
            // The slide-in transition is applied right after startActivity, so it is used for this
            // launch.
            it.overridePendingTransition(R.anim.slide_in_left_no_alpha, R.anim.no_animation)
        }
    }


    /////////////////////////////////////////
    // Activity Callbacks
    // // ////////////////////////////////////

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Injection runs before super, so the injected fields are filled before the base class's
        // onActivityCreated runs.
        this.appComponent.inject(this)
        super.onActivityCreated(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        (context as BaseActivity).addListener(tag!!, this)
        // Posting runs the block after the tasks already queued on the main thread, so focus is
        // cleared and the dropdown closed after the work of resuming.
        Handler(Looper.getMainLooper()).post(Runnable {
            with(binding.searchField.autoCompleteTextView){
                clearFocus()
                dismissDropDown()
            }
        })
    }

    /**
     * Removing the listener added in onResume means popup actions reach onAction only while the
     * fragment is resumed.
     */
    override fun onPause() {
        super.onPause()
        (context as BaseActivity).removeListener(tag!!)
    }


    /////////////////////////////////////////
    // Callbacks from its child components
    // //////////////////////////////////////


    override fun onItemChosen(spinner: SpinnerWithIcon, value: String, currentIndex: Int) {
        // The spinner is compared against the two bound instances. The first maps to setCurrentTab
        // and the second to selectTab.
        when (spinner) {
            binding.comuneSpinner -> viewModel.setCurrentTab(currentIndex)
            binding.provinceSpinner ->  viewModel.selectTab(currentIndex)
        }
    }

    override fun onAction(type: BaseActivity.ActionType, identifier: String?, bundle: Bundle?) {
        // Error popups use an empty identifier, and a null identifier is possible, so both fall
        // through without matching any branch.
        when (identifier) {
            "EnableGpsPopupIdentifier" -> when (type) {
                BaseActivity.ActionType.PRIMARY_ACTION -> viewModel.showDetails()
                BaseActivity.ActionType.SECONDARY_ACTION -> viewModel.refreshList()
                else -> {}
            }
            "LocationPermissionDeniedPopupIdentifier" -> when (type) {
                BaseActivity.ActionType.PRIMARY_ACTION -> viewModel.openFilters()
                BaseActivity.ActionType.SECONDARY_ACTION -> viewModel.clearFilters()
                else -> {}
            }
            "EnableInternetPopupIdentifier" -> if (type == BaseActivity.ActionType.PRIMARY_ACTION) viewModel.showSpinner()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The grant results are not checked here: code 93 calls hideProgress whether or not
        // permission was granted.
        when (requestCode) {
            // request code used in showPrescription
            93 -> viewModel.hideProgress()
        }
    }


    /**
     * Error popups reuse the dialog path with an empty identifier, so their button needs no
     * handling in onAction.
     */
    private fun showErrorPopup(message: String) {
        // The popup's arguments are positional. The message passed in fills the body slot, with a
        // caution title, an attention icon and an OK button.
        showServiceDetail(
                PopupConfig(
                        R.string.all_caution, null, R.drawable.icn_attention_modal, R.string.ok,
                        null, false, null, message, null, null, null, null, null
                ), "")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching stops the presenter from calling back into a view whose binding is gone.
        viewModel.attachView(null)
    }

    override fun initLayout(savedInstanceState: Bundle?) {

        // The factory gets the fragment arguments and a request id that selects the name-search
        // configuration.
        viewModel = ViewModelFactory(viewModelProvider).getStrutturaSearchViewModel(this, arguments, StrutturaSearchViewModelRequest.RICERCA_STRUTTURA_PER_NOME)

        // The view is attached before the presenter is injected, so it is already linked when the
        // injection happens.
        viewModel.attachView(this)
        // The instance returned by the provider is cast to StructureSearchPresenter for
        // injection, so the factory must always build that type for this screen id or this line
        // throws ClassCastException.
        appComponent.inject(viewModel as StructureSearchPresenter)


    }

}
