/*
 * Runs the booking step where the user types the name of a service and picks it from autocomplete
 * suggestions. Field events go to the presenter: a debounced text requests suggestions, each
 * change stores the trimmed text, and a pick stores the chosen item. The presenter answers through
 * the SearchListener methods to show loading, list suggestions and enable the continue button.
 * initLayout must run before initViews, because initViews reads the presenter that initLayout
 * creates and attaches. onDestroyView detaches it again, and forward and back steps are passed to
 * the parent flow fragment.
 */
package it.melvaro.moonshotdev.n.c.c.contract

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import androidx.fragment.app.Fragment
import it.melvaro.moonshotdev.components.ui.base.ViewModelFragment
import it.melvaro.moonshotdev.databinding.PrestazioniSearchBinding
import it.melvaro.moonshotdev.binding.BindingHost
import it.melvaro.ToolbarHost
import it.melvaro.moonshotdev.ui.home.prenotazione.HomeFlussoPrenotazioneFragment
import it.melvaro.moonshotdev.ui.widgets.PrestazioniEditTextAutoComplete
import it.melvaro.moonshotdev.viewmodel.StateRestorable
import it.melvaro.moonshotdev.viewmodel2.FlowType
import it.melvaro.moonshotdev.viewmodel2.ViewModelFactory
import it.melvaro.moonshotdev.viewmodel2.getHomePrenotazioneViewModel
import melvaro.it.uilibrary.editTexts.EditTextAutoComplete
import melvaro.it.uilibrary.text.TextHighlighter
import it.melvaro.moonshotprod.R

class PrestazioneFragment : ViewModelFragment(), BindingHost<PrestazioniSearchBinding>, SearchListener, StateRestorable {

    /**
     * Assigned only in initLayout, and only when the parent is a HomeFlussoPrenotazioneFragment.
     */
    lateinit var viewModel: SearchPresenter
    override lateinit var binding: PrestazioniSearchBinding

    override val layoutId: Int = R.layout.home_prenotazione_prestazione_fragment

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Every item is removed, so this step shows no menu entries even after
        // setHasOptionsMenu(true).
        menu.clear()
    }

    override fun initLayout(savedInstanceState: Bundle?) {
        (parentFragment as? HomeFlussoPrenotazioneFragment)?.let { homeFragment ->
            viewModel = ViewModelFactory(viewModelProvider).getHomePrenotazioneViewModel(this, arguments,
                FlowType.PRESTAZIONE, homeFragment.variableManager)
            viewModel.attachView(this)
            // The cast is needed because the injected fields are declared on the concrete class;
            // it throws if the factory returns another SearchPresenter.
            appComponent.inject(viewModel as PrestazioneViewModelImpl)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, suggestion results that arrive late meet a null view and are not applied to
        // the released binding.
        viewModel.attachView(null)
    }

    override fun setLoading(loading: Boolean) {
        binding.homePrenotazionePrestazioneNomeEtac.setProgressBarEnabled(loading)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // The options menu is enabled only when the flow manager's adherent flag is set;
        // onCreateOptionsMenu still clears every item.
        if ((parentFragment as HomeFlussoPrenotazioneFragment).variableManager.isAdherent) {
            setHasOptionsMenu(true)
            activity?.invalidateOptionsMenu()
        }
        // Highlights the word "prestazione" inside the header string in black.
        TextHighlighter.highlight(binding.homePrenotazionePrestazioneHeaderTv,
            getString(R.string.home_prenotazione_prestazione_header),
            "prestazione", null, android.R.color.black, null, false)
        binding.homePrenotazionePrestazioneNomeEtac.setListener(object : PrestazioniEditTextAutoComplete.Listener {

            override fun onTextDebounced(editTextAutoComplete: EditTextAutoComplete, text: String) {
                viewModel.requestSuggestions(text)
            }

            override fun onTextChanged(editTextAutoComplete: EditTextAutoComplete, text: String, textBefore: String, difference: String) {
                // Trimmed before it is stored, so "  ab " is saved as "ab" and counts as two
                // characters.
                viewModel.onTextChanged(text.trim())
            }

            override fun onSuggestionSelected(suggestion: Pair<String, String>) {
                viewModel.onSuggestionSelected(suggestion)
            }
        })
        // The stored search text is put back without firing the listener, so restoring it neither
        // saves it again nor requests suggestions.
        binding.homePrenotazionePrestazioneNomeEtac.setTextWithoutTriggerChangeListener(viewModel.prestazioneName)
        binding.confirmButton.setOnClickListener { viewModel.onClose() }
        // The starting state follows the stored text: a restored "Ec" enables the button at once,
        // while an empty one leaves it dimmed.
        setContinueEnabled(viewModel.isSearchValid())
        binding.homePrenotazionePrestazioneContinueBtn.setOnClickListener { viewModel.goNext() }
        // This runs after the restore above, so a "package_title" argument replaces the restored
        // text in the field.
        arguments?.let {
            it.getString("package_title")?.let { title -> binding.homePrenotazionePrestazioneNomeEtac.setText(title) }
        }
    }

    override fun onChildFragmentAdded(fragment: Fragment) {
        (parentFragment as? HomeFlussoPrenotazioneFragment)?.pushStep(fragment)
    }

    override fun goBack() {
        (parentFragment as? HomeFlussoPrenotazioneFragment)?.popStep()
    }

    override fun showInfo() {
        (activity as? ToolbarHost)?.hideKeyboard()
    }

    override fun setContinueEnabled(enabled: Boolean) {
        // A disabled button is shown at half opacity as well as ignoring clicks.
        binding.homePrenotazionePrestazioneContinueBtn.alpha = if (enabled) 1f else 0.5f
        binding.homePrenotazionePrestazioneContinueBtn.isEnabled = enabled
    }

    override fun showSuggestions(pattern: String, suggestions: List<Pair<String, String>>) {
        // Results are dropped while the field reports that it cannot be updated.
        if (binding.homePrenotazionePrestazioneNomeEtac.updatable) {
            binding.homePrenotazionePrestazioneNomeEtac.updateSuggestions(pattern, suggestions)
        }
    }
}
