/*
 * Shows the diagnostic-type step of the booking flow: a spinner of types, a header and two
 * buttons, inside a parent HomeFlussoPrenotazioneFragment that hosts the steps. Choices and button
 * presses are forwarded to a FlowPresenter. That presenter calls back through FlowScreenView to
 * push or pop steps, show popups, toggle loading and enable the secondary button. initLayout
 * assigns viewModel and initViews reads it, so initLayout must run first or the lateinit access
 * throws.
 */
package it.melvaro.moonshotdev.flow.contract

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import androidx.fragment.app.Fragment
import it.melvaro.LoadingHost
import it.melvaro.moonshotdev.components.ui.SettingsNavigator
import it.melvaro.moonshotdev.components.ui.base.BaseActivity
import it.melvaro.moonshotdev.components.ui.base.ViewModelFragment
import it.melvaro.moonshotdev.components.ui.dialog.PopupConfig
import it.melvaro.moonshotdev.databinding.SpinnerButtonsBinding
import it.melvaro.moonshotdev.extensions.FragmentExtensions
import it.melvaro.moonshotdev.binding.BindingHost
import it.melvaro.moonshotdev.ui.home.prenotazione.HomeFlussoPrenotazioneFragment
import it.melvaro.moonshotdev.ui.home.prenotazione.LoadingListener
import it.melvaro.moonshotdev.viewmodel.StateRestorable
import it.melvaro.moonshotdev.viewmodel2.FlowType
import it.melvaro.moonshotdev.viewmodel2.ViewModelFactory
import it.melvaro.moonshotdev.viewmodel2.getHomePrenotazioneViewModel
import it.melvaro.moonshotprod.R
import melvaro.it.uilibrary.spinners.SpinnerWithIcon
import melvaro.it.uilibrary.text.TextHighlighter
import javax.inject.Inject

internal class HomePrenotazioneTipoDiagnosticaFragment : ViewModelFragment(), FlowScreenView, StateRestorable,
    BindingHost<SpinnerButtonsBinding>,
    SpinnerWithIcon.OnValueChangeListener, BaseActivity.ActionListener {

    /**
     * Used both as the popup listener key and as the dialog tag, so popup results come back to
     * onAction; canonicalName is nullable, hence the !! at each use.
     */
    private val logTag = HomePrenotazioneTipoDiagnosticaFragment::class.java.canonicalName

    override lateinit var binding: SpinnerButtonsBinding

    lateinit var viewModel: FlowPresenter

    lateinit var settingsNavigator: SettingsNavigator
        @Inject set

    private lateinit var uiComponentLoading: LoadingHost

    /**
     * Null when the parent does not implement LoadingListener; loading changes then only disable
     * the activity content.
     */
    private val flowHomeFragment
        get() = parentFragment as? LoadingListener

    override val layoutId: Int = R.layout.home_prenotazione_tipo_diagnostica_fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appComponent.inject(this)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.clear()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Fails fast if the host activity cannot disable its content during loading.
        uiComponentLoading = activity as? LoadingHost ?: throw RuntimeException(
            "The activity of HomePrenotazioneTipoDiagnosticaFragment must implement UiComponentLoading"
        )

        // Hard cast, so a different parent type throws ClassCastException here.
        val parentFragment = parentFragment as HomeFlussoPrenotazioneFragment
        // The options menu is enabled only for adherent users, but onCreateOptionsMenu clears
        // whatever menu it receives.
        if (parentFragment.variableManager.isAdherent) {
            setHasOptionsMenu(true)
            activity?.invalidateOptionsMenu()
        }

        TextHighlighter.highlight(binding.messageText,
            getString(R.string.home_prenotazione_tipo_diagnostica_header),
            "diagnostica", null, android.R.color.black, null, false)

        // The second argument is the placeholder string resolved from the resource id the
        // presenter returns.
        binding.spinner.setOptions(
            viewModel.types,
            getString(viewModel.count))
        binding.spinner.onChangeListener = this

        // Restores the spinner when a type was already stored in the flow manager, e.g. after
        // returning to this step.
        viewModel.selectedIndex?.let { binding.spinner.selectPosition(it) }

        // Both the primary button and the back press clear the chosen type and pop this step.
        binding.primaryButton.setOnClickListener { viewModel.openFlow() }
        FragmentExtensions.interceptBackPressWithAction(this) { viewModel.openFlow() }

        // Starts the structure search for the chosen type.
        binding.secondaryButton.setOnClickListener { viewModel.resetFlow() }
        // isLoading returns true once a type is chosen, so the search button starts disabled until
        // a selection exists.
        setEnabled(viewModel.isLoading())
    }

    override fun onResume() {
        super.onResume()
        // register for popup callbacks
        (context as BaseActivity).addListener(logTag!!, this)
    }

    override fun onPause() {
        super.onPause()
        (context as BaseActivity).removeListener(logTag!!)
    }

    /**
     * If the parent is not the booking flow fragment, viewModel stays unassigned and later uses
     * throw.
     */
    override fun initLayout(savedInstanceState: Bundle?) {
        (parentFragment as? HomeFlussoPrenotazioneFragment)
            ?.let { flowFragment ->
                viewModel = ViewModelFactory(viewModelProvider).getHomePrenotazioneViewModel(this, arguments,
                    FlowType.TIPO_DIAGNOSTICA, flowFragment.variableManager)
                viewModel.setView(this)
                // Cast to the concrete class so its @Inject setters are filled; another
                // FlowPresenter type would throw here.
                appComponent.inject(viewModel as HomePrenotazioneTipoDiagnosticaVm)
            }
    }

    override fun showFragment(fragment: Fragment) {
        (parentFragment as? HomeFlussoPrenotazioneFragment)?.pushStep(fragment)
    }

    override fun genericDescriptionPopup() {
        (parentFragment as? HomeFlussoPrenotazioneFragment)?.popStep()
    }

    override fun setLoading(load: Boolean) {
        flowHomeFragment?.onLoadingChanged(load)
        // Content is disabled exactly while loading is true.
        uiComponentLoading.setContentEnabled(!load)
    }

    /**
     * Reached from the internet-disabled popup's primary action through the presenter's goBack.
     */
    override fun onBack() {
        startActivity(settingsNavigator.createWirelessSettingsIntent())
    }

    override fun showMessage(
        layout: PopupConfig,
        identifier: String
    ) {
        (this@HomePrenotazioneTipoDiagnosticaFragment.activity as? BaseActivity)?.let {
            // The tag ties the dialog's result to this fragment's registered listener.
            it.showDialogDefault(layout, logTag!!, identifier)
        }
    }

    override fun onAction(type: BaseActivity.ActionType, identifier: String?, data: Bundle?) {
        when (identifier) {
            // primary action of the internet popup opens the settings
            "EnableInternetPopupIdentifier" -> if (type == BaseActivity.ActionType.PRIMARY_ACTION) viewModel.goBack()
        }
    }

    /**
     * Callback invoked when a diagnosis type is set
     *
     * @param spinner SpinnerWithIcon triggering the event
     * @param value selected diagnosis type label
     * @param position selected diagnosis type position
     */
    override fun onItemChosen(spinner: SpinnerWithIcon, value: String, position: Int) {
        // Out-of-range positions are ignored by the presenter.
        viewModel.setPosition(position)
    }

    override fun setEnabled(enable: Boolean) {
        // A disabled button is drawn at half opacity.
        binding.secondaryButton.alpha = if (enable) 1f else 0.5f
        binding.secondaryButton.isEnabled = enable
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the view so a search finishing later updates nothing, since the presenter calls
        // the view only through null-safe calls.
        viewModel.setView(null)
    }

}
