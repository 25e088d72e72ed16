/*
 * Runs the location step of a booking flow. When it is nested in HomeFlussoPrenotazioneFragment,
 * it gets a SearchPresenter from the view-model factory and attaches itself as that presenter's
 * view. It sends input-widget events, button clicks, permission results and popup actions to the
 * presenter. The presenter calls back through the SearchView overrides, which set the input text,
 * the enabled state and the progress bar, open system settings screens, or push and pop flow
 * steps. The activity listener is added on resume and removed on pause under the class's canonical
 * name, and the view is detached in onDestroyView.
 */
package it.melvaro.moonshotdev.booking.location

import android.content.pm.PackageManager
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.style.StyleSpan
import android.view.Menu
import android.view.MenuInflater
import androidx.fragment.app.Fragment
import it.melvaro.LoadingHost
import it.melvaro.ToolbarHost
import it.melvaro.moonshotdev.binding.BindingHost
import it.melvaro.moonshotdev.core.PermissionManager
import it.melvaro.moonshotdev.core.LocationManager
import it.melvaro.moonshotdev.common.SearchType
import it.melvaro.moonshotdev.components.ui.SettingsNavigator
import it.melvaro.moonshotdev.components.ui.base.BaseActivity
import it.melvaro.moonshotdev.components.ui.base.ViewModelFragment
import it.melvaro.moonshotdev.components.ui.dialog.PopupConfig
import it.melvaro.moonshotdev.databinding.LocalitaSearchBinding
import it.melvaro.moonshotdev.ui.home.prenotazione.HomeFlussoPrenotazioneFragment
import it.melvaro.moonshotdev.ui.home.prenotazione.LoadingListener
import it.melvaro.moonshotdev.ui.widgets.LocalitaEditTextAutoComplete
import it.melvaro.moonshotdev.viewmodel.StateRestorable
import it.melvaro.moonshotdev.viewmodel2.FlowType
import it.melvaro.moonshotdev.viewmodel2.ViewModelFactory
import it.melvaro.moonshotdev.viewmodel2.getHomePrenotazioneViewModel
import it.melvaro.moonshotprod.R
import melvaro.it.uilibrary.editTexts.EditTextAutoComplete
import melvaro.it.uilibrary.text.TextHighlighter

class HomePrenotazioneLocalitaFragment : ViewModelFragment(), SearchView, BindingHost<LocalitaSearchBinding>, StateRestorable, BaseActivity.ActionListener {

	override val layoutId: Int = R.layout.home_prenotazione_localita_fragment

	override lateinit var binding: LocalitaSearchBinding
	/**
	 * Assigned only in initLayout, and only when the parent is HomeFlussoPrenotazioneFragment;
	 * otherwise initViews and every presenter callback throw UninitializedPropertyAccessException.
	 */
	lateinit var viewModel: SearchPresenter
	/**
	 * One key both registers the activity listener and tags popups, so popup actions reach
	 * onAction; canonicalName is nullable, hence the !! at each use.
	 */
	private val fragmentTag = HomePrenotazioneLocalitaFragment::class.java.canonicalName
	lateinit var locationSettings: PermissionManager
	/**
	 * Assigned from the host activity in initViews, so setRefreshing must not run before
	 * initViews.
	 */
	private lateinit var uiComponentLoading: LoadingHost
	/**
	 * Never assigned in this class; it must be set before showEmptyState, showProgress or
	 * showNoResults run.
	 */
	lateinit var settingsNavigator: SettingsNavigator

	/**
	 * The safe cast yields null for any other parent, so setRefreshing then skips the flow
	 * notification.
	 */
	private fun getFlowFragment() = parentFragment as? LoadingListener

	private fun getCurrentPositionLabel() = getString(R.string.home_prenotazione_prestazione_posizione_corrente)

	private fun showErrorDialog(message: String) {
		showActionPanel(PopupConfig(R.string.error, null, R.drawable.icn_attention_modal, R.string.ok, null, false, null, message, null, null, null, null, null, 8050, null), "")
	}

	override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
		// Clears whatever items the menu holds, so this fragment adds no entries even after
		// initViews turns the options menu on.
		menu.clear()
	}

	override fun initLayout(savedInstanceState: Bundle?) {
		(parentFragment as? HomeFlussoPrenotazioneFragment)?.let {
			// FlowType.LOCALITA picks the presenter, and the parent's variableManager shares flow
			// state across steps.
			viewModel = ViewModelFactory(viewModelProvider).getHomePrenotazioneViewModel(
        this,
        arguments,
        FlowType.LOCALITA,
        flowManager = it.variableManager, currentLocationText = getCurrentPositionLabel())
		viewModel.attachView(this)
		// The cast assumes the factory returns a HomeLocationPresenter for FlowType.LOCALITA; a
		// ClassCastException follows otherwise.
		appComponent.inject(viewModel as HomeLocationPresenter)
		}
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// Detaches so the presenter stops calling into a view whose binding is gone.
		viewModel.attachView(null)
	}

	override fun onPause() {
		super.onPause()
		(context as BaseActivity).removeListener(fragmentTag!!)
	}

	override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults)
		when (requestCode) {
			// 93 is the same request code that showResults passes, so only that request is handled
			// here.
			93 -> {
				// An empty result, as from a cancelled request, makes no presenter call.
				if (!grantResults.isEmpty()) {
					if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
						viewModel.onViewReady()
					} else {
						viewModel.retryLoad()

					}
					return
				}
			}
		}
	}

	override fun onResume() {
		super.onResume()
		(context as BaseActivity).addListener(fragmentTag!!, this)
	}

	override fun setTitle(text: String) {
		// Sets the text without firing the change listener, so neither saveSelection nor
		// setSearchText runs; the cursor then goes to the end, e.g. "Roma" gives selection 4.
		binding.localitaInput.setTextWithoutTriggerChangeListener(text)
		binding.localitaInput.autoCompleteTextView.setSelection(text.length)
	}

	override fun showEmptyState() {
		// Opens the system location settings screen.
		startActivity(settingsNavigator.createLocationSettingsIntent())
	}

	override fun initViews(savedInstanceState: Bundle?) {
		viewModel.clearFilters()

		// Fails fast if the host activity does not implement LoadingHost.
		uiComponentLoading = (activity as? LoadingHost) ?: throw RuntimeException("The activity of HomePrenotazioneLocalitaFragment must implement UiComponentLoading")

		// the booking step decides whether this page shows an options menu
		if ((parentFragment as HomeFlussoPrenotazioneFragment).variableManager.isAdherent) {
			setHasOptionsMenu(true)
			// Invalidating makes the activity rebuild the menu, so onCreateOptionsMenu runs again.
			activity?.invalidateOptionsMenu()
		}

		// Only PER_NOME and PER_PRESTAZIONE set the header; any other mode leaves errorText as
		// laid out.
		when (viewModel.sortMode) {
			SearchType.PER_NOME -> binding.errorText.apply {
					val text = getString(R.string.home_prenotazione_struttura_localita_header)
					// Bolds the two literal phrases wherever they occur in the resource text.
					TextHighlighter.highlight(this,
            text,
        listOf(Triple("struttura medica", null, StyleSpan(Typeface.BOLD)),
          Triple("città", null, StyleSpan(Typeface.BOLD))),
          android.R.color.black, false)
				}
			SearchType.PER_PRESTAZIONE -> binding.errorText.apply {
					// While loading, the unnamed message is used, yet the sort label is still
					// passed for bolding; it takes effect only where the label appears in the
					// text.
					val errorText = if (!viewModel.isLoading) getString(R.string.choose_booking_location_message_named, viewModel.getSortLabel()) else getString(R.string.choose_booking_location_message_unnamed)
					TextHighlighter.highlight(this, errorText, listOf(Triple(viewModel.getSortLabel(), null, StyleSpan(Typeface.BOLD)),
              Triple("città", null, StyleSpan(Typeface.BOLD))),
            android.R.color.black, false)
				}
		}

		binding.localitaInput.setListener(object : LocalitaEditTextAutoComplete.Listener {

			// Captures the presenter once, at the moment the listener is made.
			private val presenter: SearchPresenter = viewModel

			// Debounced text starts a search, while each raw change goes to saveSelection along
			// with the earlier text and the difference.
			override fun onTextDebounced(editTextAutoComplete: EditTextAutoComplete, text: String) {
				presenter.setSearchText(text)
			}

			override fun onTextChanged(editTextAutoComplete: EditTextAutoComplete, text: String, textBefore: String, difference: String) {
				presenter.saveSelection(text, textBefore, difference)
			}

			override fun onSuggestionSelected(suggestion: Pair<String, String>) {
				presenter.onSuggestionSelected(suggestion)
			}

			override fun onCurrentPositionSelected() {
				// Choosing the current position calls the presenter's onDestroyView.
				presenter.onDestroyView()
			}
		})

		binding.localitaInput.setTextWithoutTriggerChangeListener(viewModel.searchText)
		binding.confirmButton.setOnClickListener {
			viewModel.loadNextPage()
		}
		// Whether the cancel button is enabled follows viewModel.isEmpty.
		setSearchEnabled(viewModel.isEmpty)

		binding.cancelButton.setOnClickListener {
			// drop the focus and close the suggestions dropdown
			Handler(Looper.getMainLooper()).post {
				binding.localitaInput.autoCompleteTextView.clearFocus()
				binding.localitaInput.autoCompleteTextView.dismissDropDown()
			}

			viewModel.refreshList()
		}
	}

	override fun showActionPanel(layout: PopupConfig, identifier: String) {
		(activity as? BaseActivity)?.showPopUpMessageDialog(layout, fragmentTag!!, identifier)
	}

	override fun showFragment(fragment: Fragment) {
		(parentFragment as? HomeFlussoPrenotazioneFragment)?.pushStep(fragment)
	}

	override fun setRefreshing(refreshing: Boolean) {
		// The flow gets the flag as is while content enablement gets the inverse, so content is
		// disabled for as long as the refresh lasts.
		getFlowFragment()?.onLoadingChanged(refreshing)
		uiComponentLoading.setContentEnabled(!refreshing)
	}

	override fun clearResults() {
		(parentFragment as? HomeFlussoPrenotazioneFragment)?.popStep()
	}

	override fun showProgress() {
		// Opens the system wireless settings screen.
		startActivity(settingsNavigator.createWirelessSettingsIntent())
	}

	override fun hideProgress() {
		(activity as? ToolbarHost)?.hideKeyboard()
	}

	override fun onAction(type: BaseActivity.ActionType, identifier: String?, data: Bundle?) {
		// A null identifier, or one not listed below, is ignored.
		if (identifier == null) return
		when (identifier) {
			"EnableInternetPopupIdentifier" -> {
				if (type == BaseActivity.ActionType.PRIMARY_ACTION) {
					viewModel.resetSearch()
				}
			}
			"EnableGpsPopupIdentifier" -> {
				if (type == BaseActivity.ActionType.PRIMARY_ACTION) {
					viewModel.onBackPressed()
				}
			}
			"LocationPermissionDeniedPopupIdentifier" -> {
				when (type) {
					// Here both buttons act, while the two popups above react only to the primary
					// action.
					BaseActivity.ActionType.PRIMARY_ACTION -> viewModel.openFilters()
					BaseActivity.ActionType.SECONDARY_ACTION -> viewModel.showHelp()
					else -> {
					}
				}
			}
		}
	}

	override fun setSearchEnabled(canSearch: Boolean) {
		binding.cancelButton.apply {
			// When disabled, the button is dimmed to half opacity as well as made unclickable.
			alpha = if (canSearch) 1f else 0.5f
			isEnabled = canSearch
		}
	}

	override fun showSuggestions(pattern: String, suggestions: List<Pair<String, String>>) {
		val textInput = binding.localitaInput
		// Suggestions are dropped while the input reports it is not updatable.
		if (textInput.updatable)
			textInput.updateSuggestions(pattern, suggestions)
	}

	override fun showNoResults() {

		// Skipped when the fragment is detached, since the intent needs the activity.
		activity?.let { activity ->
			startActivity(settingsNavigator.createAppSettingsIntent(activity))
		}

	}

	override fun resetFilters() {
      // Shows the missing-location error in the shared error popup.
      val message: String = getString(R.string.search_struttura_error_missing_localita)
	  showErrorDialog(message)
	}

	override fun setVisible(visible: Boolean) {
		// Toggles the progress bar inside the input field.
		binding.localitaInput.setProgressBarEnabled(visible)
	}

	override fun showResults(locationManager: LocationManager) {
		// The result comes back to onRequestPermissionsResult under request code 93.
		locationManager.requestLocationPermission(this, 93)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		appComponent.inject(this)
	}
}
