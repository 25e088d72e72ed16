/*
 * Runs a search form with two autocomplete fields, one for the service and one for the locality,
 * and hands user input to a view model built in initLayout. The view model answers through the
 * ResultView methods below. These methods fill in suggestions, toggle progress bars and loading,
 * show error popups, open system settings or the location permission request, and start the
 * results screen. Popup actions come back through onAction, but only while the fragment is
 * resumed, because onResume registers it as the activity's listener under tag and onPause removes
 * it. The view model is detached in onDestroyView so it stops calling back into a dead binding.
 */
package it.melvaro.moonshotdev.facilitysearch.presenter

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import it.melvaro.moonshotdev.components.ui.base.BaseActivity.ActionListener
import it.melvaro.moonshotdev.components.ui.base.BaseActivity.ActionType
import it.melvaro.moonshotdev.components.ui.base.ViewModelFragment
import it.melvaro.moonshotdev.components.ui.dialog.PopupConfig
import it.melvaro.moonshotdev.databinding.SearchFormBinding
import it.melvaro.moonshotdev.api.Coordinates
import it.melvaro.moonshotdev.viewmodel.StateRestorable
import it.melvaro.moonshotdev.viewmodel2.StrutturaSearchViewModelRequest
import it.melvaro.moonshotdev.viewmodel2.ViewModelFactory
import it.melvaro.moonshotdev.viewmodel2.getStrutturaSearchViewModel
import it.melvaro.moonshotdev.repository.SearchRepository
import it.melvaro.moonshotdev.ui.struttura.ricerca.form.pacchetti.PacchettiActivity
import it.melvaro.moonshotdev.ui.struttura.ricerca.risultati.DisplayStruttureActivity
import it.melvaro.moonshotdev.navigation.UiUtils
import it.melvaro.moonshotdev.ui.widgets.LocalitaEditTextAutoComplete
import it.melvaro.moonshotdev.ui.widgets.PrestazioniEditTextAutoComplete
import it.melvaro.moonshotprod.R
import melvaro.it.uilibrary.editTexts.EditTextAutoComplete
import java.util.HashMap
import javax.inject.Inject

class RicercaPerPrestazioneFragment : ViewModelFragment(), ResultView,
    BindingHost<SearchFormBinding>, StateRestorable, ActionListener {

    /**
     * This key is used both to register this fragment as the activity's action listener and to tag
     * its dialogs, so popup actions come back to onAction here.
     */
    private val tag: String? = RicercaPerPrestazioneFragment::class.java.canonicalName

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup) =
        super<BindingHost>.createBinding(inflater, container)

    override val layoutId: Int
        get() = R.layout.struttura_search_by_prestazione_fragment

    @Inject
    lateinit var settingsNavigator: SettingsNavigator

    /**
     * Assigned in initLayout. The listeners set up in initViews capture this reference, so it must
     * be set before initViews runs.
     */
    lateinit var viewModel: ActionView

    @Inject
    lateinit var permissionManager: PermissionManager

    @Inject
    lateinit var appSettings: AnalyticsLogger

    override lateinit var binding: SearchFormBinding

// -----------------------------------------------------------------------------------------------------------
// Android lifecycle
// -----------------------------------------------------------------------------------------------------------

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Injection comes before the superclass call, so the injected fields are already set for
        // whatever that call runs.
        appComponent.inject(this)
        super.onActivityCreated(savedInstanceState)
    }

    override fun initLayout(savedInstanceState: Bundle?) {
        // The view model is created per screen id with the fragment arguments. The cast assumes
        // the factory returns a FacilitySearchPresenterImpl, which the injection below also
        // relies on.
        viewModel = ViewModelFactory(viewModelProvider).getStrutturaSearchViewModel<ActionView>(
            this,
            arguments,
            StrutturaSearchViewModelRequest.RICERCA_STRUTTURA_PER_PRESTAZIONE
        )

        // Paired with setResultView(null) in onDestroyView, which bounds how long the view model
        // can reach this fragment.
        viewModel.setResultView(this)
        appComponent.inject(viewModel as FacilitySearchPresenterImpl)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.scrollView.isVerticalScrollBarEnabled = false

        binding.ricercaPerPrestazioneAutocomplete.setListener(object :
            PrestazioniEditTextAutoComplete.Listener {
            // Captured once when the listener is built, so a later reassignment of viewModel would
            // not reach this listener.
            private val actionView = viewModel

            override fun onTextDebounced(editTextAutoComplete: EditTextAutoComplete, text: String) {
                actionView.showMessage(text)
            }

            override fun onSuggestionSelected(suggestion: Pair<String, String>) {
                actionView.onDeselectOption(suggestion)
            }

            // Raw keystrokes in the service field are ignored; only debounced text and picked
            // suggestions reach the view model.
            override fun onTextChanged(
                editTextAutoComplete: EditTextAutoComplete,
                text: String,
                textBefore: String,
                difference: String
            ) {
            }

        })

        // Points the label at the inner text view's id, so accessibility services read the label
        // for that input.
        binding.ricercaPerPrestazioneLabel.setLabelFor(binding.ricercaPerPrestazioneAutocomplete.autoCompleteTextView.id)

        binding.ricercaPerPrestazioneLocalitaAutocomplete.setListener(object :
            LocalitaEditTextAutoComplete.Listener {
            private val actionView = viewModel

            override fun onTextDebounced(editTextAutoComplete: EditTextAutoComplete, text: String) {
                actionView.showHeader(text)
            }

            override fun onTextChanged(
                editTextAutoComplete: EditTextAutoComplete,
                text: String,
                textBefore: String,
                difference: String
            ) {
                // Unlike the service field, every keystroke in the locality field goes to the view
                // model, along with the previous text and the changed part.
                actionView.showThreeFields(text, textBefore, difference)
            }

            override fun onSuggestionSelected(suggestion: Pair<String, String>) {
                actionView.onSelectOption(suggestion)
            }

            // The "current position" choice is routed to onClickConfirm rather than
            // onSelectOption.
            override fun onCurrentPositionSelected() {
                actionView.onClickConfirm()
            }

        })

        binding.ricercaPerPrestazioneLocalitaLabel.setLabelFor(binding.ricercaPerPrestazioneLocalitaAutocomplete.autoCompleteTextView.id)

        binding.cancelButton.setOnClickListener { viewModel.onClickCancel() }

        binding.packagesButton.setOnClickListener {

            val intent = PacchettiActivity.Companion.createIntent(context!!, false)
            // Request code 0 is the one onActivityResult matches to read the chosen package back.
            startActivityForResult(intent, 0)

            // Called right after startActivity so the slide animation applies to this transition.
            activity?.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
        }

        // The toggle only shows or hides the package info panel; it holds no other state.
        binding.anchorImageInfoPacchetti.setOnCheckedChangeListener { buttonView, isChecked ->
            binding.layoutPacchettiInfo.visibility = if(isChecked) View.VISIBLE else View.GONE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled results, other request codes and null data all leave the form unchanged.
        if(resultCode == RESULT_OK) {
            when(requestCode) {
                0 -> {

                    data?.let {
                        // The chosen package's title becomes the service field's text.
                        binding.ricercaPerPrestazioneAutocomplete.setText(it.getStringExtra("package_title")!!)
                        // Unchecking the toggle and hiding the panel together keeps them in step
                        // after a package is picked.
                        binding.anchorImageInfoPacchetti.setChecked(false)
                        binding.layoutPacchettiInfo.visibility = View.GONE
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.setResultView(null)
    }

    override fun onResume() {
        super.onResume()

        // Requires the hosting context to be a BaseActivity; the cast throws otherwise.
        val baseActivity = context as BaseActivity
        baseActivity.addListener(tag!!, this)

        // Posting defers the focus clear until after the work already queued on the main thread.
        // The dropdown is dismissed only once the resume pass has finished.
        val mHandler = Handler(Looper.getMainLooper())
        mHandler.post {
            binding.ricercaPerPrestazioneAutocomplete.autoCompleteTextView.clearFocus()
            binding.ricercaPerPrestazioneAutocomplete.autoCompleteTextView.dismissDropDown()
        }
    }

    override fun onPause() {
        super.onPause()

        val baseActivity = context as BaseActivity
        // After removal, popup actions raised while the fragment is paused are not delivered to
        // onAction.
        baseActivity.removeListener(tag!!)
    }

// -----------------------------------------------------------------------------------------------------------
// Location permission handling
// -----------------------------------------------------------------------------------------------------------

    override fun isAvailable(locationManager: LocationManager) =
        activity?.let {
            // Returns false when the fragment is not attached to an activity.
            locationManager.requestPermissionFromActivity(it)
        } ?: false

    override fun showItem(locationManager: LocationManager) {
        // Request code 93 is the value onRequestPermissionsResult matches.
        locationManager.requestLocationPermission(this, 93)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // grantResults are not read here; any outcome for request 93 goes to onClickFinish.
            93 -> {
                viewModel.onClickFinish()
            }
        }
    }

    override fun onAction(type: ActionType, actionIdentifier: String?, arg: Bundle?) {
        // Identifiers not listed here, including the empty one used by error popups, fall through
        // and do nothing.
        when (actionIdentifier) {
            "EnableInternetPopupIdentifier" -> when (type) {
                // Only the primary button of the internet popup acts; other buttons are ignored.
                ActionType.PRIMARY_ACTION -> viewModel.onClickSubmit()
                else -> Unit
            }

            "LocationPermissionDeniedPopupIdentifier" -> when (type) {
                // The permission-denied popup maps its primary and secondary buttons to two
                // different view model calls.
                ActionType.PRIMARY_ACTION -> viewModel.onClickBack()
                ActionType.SECONDARY_ACTION -> viewModel.onClickConfirm()
                else -> Unit
            }

            "EnableGpsPopupIdentifier" -> when (type) {
                // The GPS popup maps its primary and secondary buttons to two different view model
                // calls.
                ActionType.PRIMARY_ACTION -> viewModel.onClickClose()
                ActionType.SECONDARY_ACTION -> viewModel.onClickNext()
                else -> Unit
            }
        }
    }

// -----------------------------------------------------------------------------------------------------------
// ResultView implementation
// -----------------------------------------------------------------------------------------------------------

    override fun showDetails(
        termineCercato: String,
        locality: String?,
        useCurrentLocation: Boolean,
        coordinates: Coordinates?,
        prezziScontatiPrestazioniStrutture: HashMap<String, SearchRepository.Prices>,
        tipologiaRicerca: SearchType,
        serviceType: ServiceType?,
        diagnosticType: DiagnosticType?
    ) {
        // When detached from an activity, no results screen is started.
        activity?.let {
            // The discounted price map and the search type travel to the results screen inside the
            // intent.
            startActivity(
                DisplayStruttureActivity.createIntent(
                    it,
                    termineCercato,
                    locality,
                    useCurrentLocation,
                    coordinates,
                    tipologiaRicerca,
                    serviceType,
                    diagnosticType,
                    prezziScontatiPrestazioniStrutture
                )
            )
            // Overrides the default transition for the results screen just started.
            it.overridePendingTransition(R.anim.slide_in_left_no_alpha, R.anim.no_animation)
        }
    }

    override fun showTitle(text: String) {
        // Uses the variant that skips the change listener, so text written by the view model does
        // not echo back through showThreeFields.
        binding.ricercaPerPrestazioneLocalitaAutocomplete.setTextWithoutTriggerChangeListener(text)
    }

    override fun getTitle(): String {
        // This returns the locality field's text, while getSubtitle returns the service field's
        // text.
        return binding.ricercaPerPrestazioneLocalitaAutocomplete.getText()
    }

    override fun getSubtitle(): String {
        return binding.ricercaPerPrestazioneAutocomplete.getText()
    }

    override fun showEmpty() {
        // The only effect is hiding the keyboard; no field is cleared.
        UiUtils.hideKeyboard(activity)
    }

    override fun showLoading(loading: Boolean) {
        (activity as? LoadingHost)?.setContentEnabled(!loading)
    }

    override fun setProgressState(loading: Boolean) {
        // This controls the locality field's progress bar; the service field's has its own method
        // below.
        binding.ricercaPerPrestazioneLocalitaAutocomplete.setProgressBarEnabled(loading)
    }

    override fun setPrestazioneProgressState(loading: Boolean) {
        binding.ricercaPerPrestazioneAutocomplete.setProgressBarEnabled(loading)
    }

    override fun dismiss() {
        // Shows the missing-locality message in the shared error popup.
        val message = getString(R.string.search_struttura_error_missing_localita)
        showErrorPopup(message)
    }

    override fun showMissingPrestazioneError() {
        val message = getString(R.string.search_struttura_error_missing_prestazione)
        showErrorPopup(message)
    }

    override fun showMissingFieldsError() {
        // When both fields are missing, the two messages are joined with a newline into one popup.
        showErrorPopup(
            getString(R.string.search_struttura_error_missing_prestazione) + "\n" +
                getString(R.string.search_struttura_error_missing_localita)
        )
    }

    /**
     * Every validation error uses this one popup, with an empty identifier, so dismissing it
     * triggers nothing in onAction.
     */
    private fun showErrorPopup(message: String) {
        val popupConfig = PopupConfig(
            R.string.error, null, R.drawable.icn_attention_modal, R.string.ok,
            null, false, null, message, null, null, null, null, null
        )

        showAction(popupConfig, "")
    }

    override fun clearResults() {
        // This opens the wireless settings screen, while refresh opens location settings and
        // showRetry opens this app's settings page.
        startActivity(settingsNavigator.createWirelessSettingsIntent())
    }

    override fun refresh() {
        startActivity(settingsNavigator.createLocationSettingsIntent())
    }

    override fun showRetry() {
        // App settings need an activity to build the intent, so nothing opens when detached.
        activity?.let {
            startActivity(settingsNavigator.createAppSettingsIntent(it))
        }
    }

    override fun showAction(layout: PopupConfig, identifier: String) {
        (activity as? BaseActivity)?.let {
            // Dialogs carry tag so the activity routes their buttons back to this fragment's
            // onAction. Nothing is shown if the activity is not a BaseActivity.
            it.showPopUpMessageDialog(layout, tag!!, identifier)
        }
    }

    override fun showFilteredOptions(pattern: String, suggestions: List<Pair<String, String>>) {
        // Suggestions are dropped when the field reports it is not updatable; otherwise they
        // replace its list along with the pattern they match.
        binding.ricercaPerPrestazioneAutocomplete.takeIf { it.updatable }?.updateSuggestions(pattern, suggestions)
    }

    override fun showOptions(pattern: String, suggestions: List<Pair<String, String>>) {
        // This updates the locality field's suggestions under the same updatable check as the
        // service field.
        binding.ricercaPerPrestazioneLocalitaAutocomplete.takeIf { it.updatable }?.updateSuggestions(pattern, suggestions)
    }

    /**
     * Toggles the loading animation and runs the callback once it ends.
     */
    override fun runWithCallback(loading: Boolean, callback: (() -> Unit)?) {
        (activity as? LoadingHost)?.setLoadingEnabledWithAnimation(loading, callback)
    }
}
