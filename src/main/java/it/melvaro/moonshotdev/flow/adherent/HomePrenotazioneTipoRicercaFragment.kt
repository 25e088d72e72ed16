/*
 * Shows the booking step where the user picks how to search: PER_PRESTAZIONE, PER_NOME or a
 * package. It works only when nested in HomeFlussoPrenotazioneFragment. initLayout builds the
 * presenter from that parent's variableManager, and initViews wires the buttons to the presenter.
 * Navigation requests from the presenter (showFragment, hideProgress) are forwarded to the parent.
 * The package button opens PacchettiActivity for a result, and a successful result starts a
 * PER_PRESTAZIONE search carrying the returned extras.
 */
package it.melvaro.moonshotdev.flow.adherent

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import it.melvaro.moonshotdev.analytics.AnalyticsLogger
import it.melvaro.moonshotdev.components.ui.base.ViewModelFragment
import it.melvaro.moonshotdev.binding.BindingHost
import it.melvaro.moonshotdev.common.SearchType
import it.melvaro.moonshotdev.databinding.HomePrenotazioneTipoRicercaBinding
import it.melvaro.moonshotdev.ui.home.prenotazione.HomeFlussoPrenotazioneFragment
import it.melvaro.moonshotdev.ui.struttura.ricerca.form.pacchetti.PacchettiActivity
import it.melvaro.moonshotdev.viewmodel2.FlowType
import it.melvaro.moonshotdev.viewmodel2.ViewModelFactory
import it.melvaro.moonshotdev.viewmodel2.getHomePrenotazioneViewModel
import it.melvaro.moonshotdev.viewmodel.StateRestorable
import it.melvaro.moonshotprod.R
import javax.inject.Inject

class HomePrenotazioneTipoRicercaFragment : ViewModelFragment(), BindingHost<HomePrenotazioneTipoRicercaBinding>, AdherentScreenView, StateRestorable {
    /**
     * Filled by appComponent.inject in onCreate, so it must not be read before that call.
     */
    @Inject
    lateinit var analyticsManager: AnalyticsLogger
    override lateinit var binding: HomePrenotazioneTipoRicercaBinding
    /**
     * Assigned only in initLayout, and only when the parent is HomeFlussoPrenotazioneFragment;
     * initViews, the click handlers and onDestroyView all read it.
     */
    lateinit var viewModel: AdherentPresenter

    override val layoutId: Int
        get() = R.layout.home_prenotazione_tipo_ricerca_fragment

    /**
     * Android calls this only after setHasOptionsMenu(true) in initViews, which happens only for
     * adherent users, and it empties any items already in the menu for this step.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.clear()
    }

    override fun initLayout(savedInstanceState: Bundle?) {
        val parent = parentFragment
        if (parent is HomeFlussoPrenotazioneFragment) {
            // The presenter is created for FlowType.TIPO_RICERCA and receives the parent's
            // variableManager, the same object the sibling step fragments pass to the factory.
            viewModel = ViewModelFactory(viewModelProvider).getHomePrenotazioneViewModel(this, arguments, FlowType.TIPO_RICERCA, parent.variableManager)
            viewModel.setView(this)
            // Injection follows setView; the cast needs the factory to return an
            // AdherentPresenterImpl, otherwise it throws ClassCastException.
            appComponent.inject(viewModel as AdherentPresenterImpl)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the view stops the presenter from calling back into a fragment whose binding
        // has been torn down.
        viewModel.setView(null)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // This is a hard cast, so hosting this fragment under any other parent throws here.
        val flowFragment = parentFragment as HomeFlussoPrenotazioneFragment
        if (flowFragment.variableManager.isAdherent) {
            setHasOptionsMenu(true)
            if (activity != null) {
                // Invalidating makes the activity rebuild its menu now, which runs
                // onCreateOptionsMenu and clears it.
                requireActivity().invalidateOptionsMenu()
            }
        }
        binding.homePrenotazioneTipoRicercaPrestazioneBtn.setOnClickListener { viewModel.openAderente(SearchType.PER_PRESTAZIONE, null) }
        binding.homePrenotazioneTipoRicercaStrutturaBtn.setOnClickListener { viewModel.openAderente(SearchType.PER_NOME, null) }
        binding.homePrenotazioneTipoRicercaBackBtn.setOnClickListener { viewModel.onNextStep() }
        binding.homePrenotazioneTipoRicercaPacchettoBtn.setOnClickListener {
            // Request code 0 is the value onActivityResult checks for.
            startActivityForResult(PacchettiActivity.Companion.createIntent(requireContext(), true), 0)
            // The same animation resource is used for both the enter and the exit transition.
            activity?.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_in_left)
        }
        // When isAderente is false, the label text and its accessibility description are both
        // swapped, so they stay consistent.
        if (!viewModel.isAderente) {
            binding.homePrenotazionePrezziRiservatiTv.setText(R.string.prezzi_riservati_xme_salute_pharma)
            binding.homePrenotazionePrezziRiservatiTv.contentDescription = getString(R.string.prezzi_riservati_content_description_xme_salute_pharma)
        }
    }

    override fun showFragment(fragment: Fragment) {
        val flowFragment = parentFragment as? HomeFlussoPrenotazioneFragment
        flowFragment?.showFragment(fragment)
    }

    override fun hideProgress() {
        val flowFragment = parentFragment as? HomeFlussoPrenotazioneFragment
        // Rather than touching a spinner, this removes the current step from the parent's flow.
        flowFragment?.popStep()
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup): HomePrenotazioneTipoRicercaBinding {
        // The qualified super call selects BindingHost's implementation.
        return super<BindingHost>.inflateBinding(inflater, container)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled result, another request code or missing data is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 0 && data != null) {
            viewModel.openAderente(SearchType.PER_PRESTAZIONE, data.extras)
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        appComponent.inject(this)
        // Runs after inject because analyticsManager is lateinit; the event is logged each time
        // the fragment is created.
        analyticsManager.logEvent("AND_Ric_100", null)
    }
}
