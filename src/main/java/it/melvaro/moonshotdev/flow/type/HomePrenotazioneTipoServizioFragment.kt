/*
 * Shows the booking step where the user picks one of five ServiceType values through toggle
 * buttons, then continues or resets the flow. Like the search-type step, it gets its presenter
 * from HomeFlussoPrenotazioneFragment's variableManager and forwards navigation to that parent.
 * The presenter drives the screen back through TypeScreenView: it toggles buttons (setType,
 * showType), sets the loading and enabled state, and shows popups. While the fragment is resumed,
 * it is registered with the hosting BaseActivity under its class-name tag. Popup button presses
 * therefore come back through onAction.
 */
package it.melvaro.moonshotdev.flow.type

import android.graphics.Typeface
import android.os.Bundle
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import it.melvaro.LoadingHost
import it.melvaro.moonshotdev.components.ui.SettingsNavigator
import it.melvaro.moonshotdev.components.ui.base.BaseActivity
import it.melvaro.moonshotdev.components.ui.base.BaseActivity.ActionListener
import it.melvaro.moonshotdev.components.ui.base.BaseActivity.ActionType
import it.melvaro.moonshotdev.components.ui.base.ViewModelFragment
import it.melvaro.moonshotdev.components.ui.dialog.PopupConfig
import it.melvaro.moonshotdev.binding.BindingHost
import it.melvaro.moonshotdev.common.ServiceType
import it.melvaro.moonshotdev.databinding.FragmentHomePrenotazioneTipoServizioBinding
import it.melvaro.moonshotdev.ui.home.prenotazione.HomeFlussoPrenotazioneFragment
import it.melvaro.moonshotdev.ui.home.prenotazione.LoadingListener
import it.melvaro.moonshotdev.viewmodel2.FlowType
import it.melvaro.moonshotdev.viewmodel2.ViewModelFactory
import it.melvaro.moonshotdev.viewmodel2.getHomePrenotazioneViewModel
import it.melvaro.moonshotdev.viewmodel.StateRestorable
import it.melvaro.moonshotprod.R
import javax.inject.Inject
import melvaro.it.uilibrary.buttons.PrimaryToggleButton
import melvaro.it.uilibrary.text.TextHighlighter

class HomePrenotazioneTipoServizioFragment : ViewModelFragment(), BindingHost<FragmentHomePrenotazioneTipoServizioBinding>, TypeScreenView, StateRestorable, ActionListener {
    @Inject
    lateinit var settingsNavigator: SettingsNavigator
    /**
     * Read fresh from parentFragment on each access, so it is null whenever the parent does not
     * implement LoadingListener.
     */
    private val loadingListener: LoadingListener?
        get() = parentFragment as? LoadingListener
    /**
     * canonicalName is nullable, hence the !! wherever the tag is used as a key.
     */
    private val tag = HomePrenotazioneTipoServizioFragment::class.java.canonicalName
    /**
     * Set in initViews; setLoading dereferences it, so it must not run before the view is
     * initialised.
     */
    private lateinit var uiComponentLoading: LoadingHost
    override lateinit var binding: FragmentHomePrenotazioneTipoServizioBinding
    lateinit var viewModel: TypePresenter

    override val layoutId: Int
        get() = R.layout.home_prenotazione_tipo_servizio_fragment

    override fun showType(tipoServizio: ServiceType) {
        // Turns the matching button off; setType is the counterpart that turns it on.
        getServiceButton(tipoServizio).setActive(false)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.clear()
    }

    /**
     * The when is an expression over an enum, so it must cover every ServiceType; adding an enum
     * value fails to compile until a button is mapped here.
     */
    private fun getServiceButton(type: ServiceType): PrimaryToggleButton =
            when (type) {
                ServiceType.ODONTOIATRIA -> binding.homePrenotazioneTipoServizioDentistaBtn
                ServiceType.VISITA_SPECIALISTICA -> binding.homePrenotazioneTipoServizioVisitaSpecialisticaBtn
                ServiceType.DIAGNOSTICA -> binding.homePrenotazioneTipoServizioDiagnosticaBtn
                ServiceType.FISIOTERAPIA -> binding.homePrenotazioneTipoServizioFisioterapistiBtn
                ServiceType.LABORATORIO -> binding.homePrenotazioneTipoServizioLaboratorioBtn
            }

    override fun initLayout(savedInstanceState: Bundle?) {
        val flowFragment = parentFragment as? HomeFlussoPrenotazioneFragment
        if (flowFragment != null) {
            // Uses FlowType.STRUTTURA with the parent's shared variableManager; if the parent is
            // not the flow fragment, viewModel stays unassigned and initViews will throw when
            // reading it.
            viewModel = ViewModelFactory(viewModelProvider).getHomePrenotazioneViewModel(this, arguments, FlowType.STRUTTURA, flowFragment.variableManager)
            viewModel.setView(this)
            // The cast requires the factory to return a ServiceFlowPresenter for this flow type.
            appComponent.inject(viewModel as ServiceFlowPresenter)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.setView(null)
    }

    override fun setLoading(loading: Boolean) {
        val loadingListener = loadingListener
        // The parent listener gets the flag as is while the activity's loading component gets
        // the inverse, so content is disabled for as long as loading lasts.
        loadingListener?.onLoadingChanged(loading)
        uiComponentLoading.setContentEnabled(!loading)
    }

    override fun onPause() {
        super.onPause()
        (context as BaseActivity).removeListener(tag!!)
    }

    override fun setType(selectedType: ServiceType) {
        getServiceButton(selectedType).setActive(true)
    }

    override fun initViews(savedInstanceState: Bundle?) { //init loading

        // This throws if the host activity is not a LoadingHost, because setLoading depends on it.
        uiComponentLoading = activity as? LoadingHost
                ?: throw RuntimeException("The activity of HomePrenotazioneTipoServizioFragment must implement UiComponentLoading")
        // A hard cast, so a different parent fails here.
        val flowFragment = parentFragment as HomeFlussoPrenotazioneFragment
        if (flowFragment.variableManager.isAdherent) {
            setHasOptionsMenu(true)
            if (activity != null) {
                requireActivity().invalidateOptionsMenu()
            }
        }
        // The header text has two layouts. For a specialist visit it mentions the user's position.
        // Otherwise it names the location given by viewModel.title. In both branches, isEnabled
        // false chooses the variant formatted with viewModel.subtitle.
        if (viewModel.isVisitaSpecialistica) {
            val badgeLocalitaStruttura = getString(R.string.home_prenotazione_risultati_tua_posizione)
            val msg: String = if (!viewModel.isEnabled) {
                getString(R.string.choose_booking_service_no_location_message_named, viewModel.subtitle)
            } else {
                getString(R.string.choose_booking_service_no_location_message_unnamed)
            }
            // Each Triple names a substring to style; here subtitle and the position badge are
            // bolded within msg.
            TextHighlighter.highlight(binding.homePrenotazioneTipoServizioHeaderTv, msg,
                    listOf(
                            Triple(viewModel.subtitle, null, StyleSpan(Typeface.BOLD)),
                            Triple(badgeLocalitaStruttura, null, StyleSpan(Typeface.BOLD))
                    ), android.R.color.black, false)
        } else {
            val msg: String = if (!viewModel.isEnabled) {
                getString(R.string.choose_booking_service_in_location_message_named, viewModel.subtitle, viewModel.title)
            } else {
                getString(R.string.choose_booking_service_in_location_message_unnamed, viewModel.title)
            }
            // Bolds subtitle, the literal word "servizio" and title wherever they appear in msg.
            TextHighlighter.highlight(binding.homePrenotazioneTipoServizioHeaderTv, msg,
                    listOf(
                            Triple(viewModel.subtitle, null, StyleSpan(Typeface.BOLD)),
                            Triple("servizio", null, StyleSpan(Typeface.BOLD)),
                            Triple(viewModel.title, null, StyleSpan(Typeface.BOLD))
                    ), android.R.color.black, false)
        }
        // Each button only writes selectedType on the presenter; the visual toggle is left to the
        // presenter's calls to setType and showType.
        binding.homePrenotazioneTipoServizioDentistaBtn.setOnClickListener(OnClickListener { v: View? ->
            viewModel.selectedType = ServiceType.ODONTOIATRIA
        })
        binding.homePrenotazioneTipoServizioDiagnosticaBtn.setOnClickListener(OnClickListener { v: View? ->
            viewModel.selectedType = ServiceType.DIAGNOSTICA
        })
        binding.homePrenotazioneTipoServizioFisioterapistiBtn.setOnClickListener(OnClickListener { v: View? ->
            viewModel.selectedType = ServiceType.FISIOTERAPIA
        })
        binding.homePrenotazioneTipoServizioVisitaSpecialisticaBtn.setOnClickListener(OnClickListener { v: View? ->
            viewModel.selectedType = ServiceType.VISITA_SPECIALISTICA
        })
        binding.homePrenotazioneTipoServizioLaboratorioBtn.setOnClickListener(OnClickListener { v: View? ->
            viewModel.selectedType = ServiceType.LABORATORIO
        })
        // On re-creation, the type already held by the presenter is shown as active again.
        val selectedType = viewModel.selectedType
        if (selectedType != null) {
            getServiceButton(selectedType).setActive(true)
        }
        binding.nextStepBtn.setOnClickListener(OnClickListener { v: View? -> viewModel.onNextStep() })
        binding.homePrenotazioneTipoServizioContinuaBtn.setOnClickListener(OnClickListener { v: View? -> viewModel.resetFlow() })
        // The continue button's enabled state is initialised from viewModel.isLoading.
        setEnabled(viewModel.isLoading)

    }

    override fun showMessage(config: PopupConfig, identifier: String) {
        val baseActivity = activity as? BaseActivity
        // Passes the same tag this fragment registers under in onResume, plus the identifier that
        // onAction later matches on.
        baseActivity?.showDialogDefault(config, tag!!, identifier)
    }

    override fun showFragment(fragment: Fragment) {
        val flowFragment = parentFragment as? HomeFlussoPrenotazioneFragment
        flowFragment?.showFragment(fragment)
    }

    override fun hideProgress() {
        val flowFragment = parentFragment as? HomeFlussoPrenotazioneFragment
        flowFragment?.popStep()
    }

    /**
     * The argument is treated as a string resource id and resolved with getString.
     */
    override fun getTypeName(position: Int): String = getString(position)

    override fun onBack() {
        // Opens the system wireless settings screen through the injected navigator.
        startActivity(settingsNavigator.createWirelessSettingsIntent())
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup): FragmentHomePrenotazioneTipoServizioBinding {
        return super<BindingHost>.inflateBinding(inflater, container)
    }

    override fun onAction(type: ActionType, identifier: String?, bundle: Bundle?) {
        // Only the primary button of the popup with this identifier is handled; every other
        // identifier or action type does nothing.
        when (identifier) {
            "EnableInternetPopupIdentifier" -> when (type) {
                ActionType.PRIMARY_ACTION -> viewModel.goBack()
                else -> {}
            }
        }
    }

    override fun setEnabled(enabled: Boolean) {
        // Disabled is shown at half opacity and enabled at full opacity, alongside the actual
        // isEnabled flag.
        binding.homePrenotazioneTipoServizioContinuaBtn.alpha = if (enabled) 1f else 0.5f
        binding.homePrenotazioneTipoServizioContinuaBtn.isEnabled = enabled
    }

    override fun onResume() {
        super.onResume()
        (context as BaseActivity).addListener(tag!!, this)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // settingsNavigator becomes usable only after this injection.
        appComponent.inject(this)
    }
}
