/*
 * Shows the guest landing step of the booking flow inside HomeFlussoPrenotazioneFragment.
 * initLayout builds a view model for FlowType.LANDING_GUEST over the parent's variableManager, so
 * this step shares flow state with its host, and registers itself as the view model's listener.
 * initViews then styles the toolbar, wires the action button to goToNextStep and starts
 * loadPackages. Any fragment the view model asks for through onNextFragment is handed to the
 * parent's pushStep.
 */
package it.melvaro.moonshotdev.flow.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.fragment.app.Fragment
import it.melvaro.StatusBarHost
import it.melvaro.ToolbarHost
import it.melvaro.moonshotdev.binding.BindingHost
import it.melvaro.moonshotdev.components.ui.base.ViewModelFragment
import it.melvaro.moonshotdev.databinding.SeparatorArrowUpBinding
import it.melvaro.moonshotdev.ui.drawer.DrawerActivity
import it.melvaro.moonshotdev.ui.home.prenotazione.HomeFlussoPrenotazioneFragment
import it.melvaro.moonshotdev.viewmodel2.FlowType
import it.melvaro.moonshotdev.viewmodel2.ViewModelFactory
import it.melvaro.moonshotdev.viewmodel2.getHomePrenotazioneViewModel
import it.melvaro.moonshotdev.viewmodel.StateRestorable
import it.melvaro.moonshotprod.R

class HomeGuestFragment : ViewModelFragment(), FragmentListener, StateRestorable,
        BindingHost<SeparatorArrowUpBinding> {

    override lateinit var binding: SeparatorArrowUpBinding
    private lateinit var loadingView: View
    /**
     * Set only in initLayout, and only when the parent is HomeFlussoPrenotazioneFragment;
     * initViews reads it without a check, so this fragment must be hosted as that fragment's
     * child.
     */
    lateinit var viewModel: FlowContract

    override val layoutId: Int = R.layout.home_guest_fragment

    override fun initLayout(savedInstanceState: Bundle?) {
        (parentFragment as? HomeFlussoPrenotazioneFragment)
            ?.also { hostFragment ->
                viewModel = ViewModelFactory(viewModelProvider).getHomePrenotazioneViewModel(
                    this,
                    arguments,
                    FlowType.LANDING_GUEST,
                    hostFragment.variableManager
                )
                viewModel.setListener(this)
                // The factory must return a FlowPresenter for FlowType.LANDING_GUEST, or this cast
                // throws.
                appComponent.inject(viewModel as FlowPresenter)
            }
    }

    /**
     * Empties the whole menu passed in, so no items show while this fragment contributes to the
     * options menu.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.clear()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        setHasOptionsMenu(true)
        // Forces the menu to be rebuilt, so onCreateOptionsMenu runs now that this fragment has an
        // options menu.
        activity?.invalidateOptionsMenu()

        (activity as? DrawerActivity)?.setHomeEnabled(true)

        // The two branches differ only in the logo drawable and in the string inserted into
        // R.string.logo_app.
        if (viewModel.isAdherent) {
            (activity as? ToolbarHost)?.run {
                hideKeyboard()
                setSwipeEnabled(true)
                setToolbarColor(R.color.appbar_default_green)
                setToolbarLogo(
                    R.drawable.logowhite,
                    getString(R.string.logo_app, getString(R.string.per_me_salute)))
            }
        } else {
            (activity as? ToolbarHost)?.run {
                hideKeyboard()
                setSwipeEnabled(true)
                setToolbarColor(R.color.appbar_default_green)
                setToolbarLogo(
                    R.drawable.logowhitepharma,
                    getString(R.string.logo_app, getString(R.string.per_me_salute_pharma)))
            }
        }

        activity?.run {
            // Inflated without a parent, so it is not attached to any layout here.
            loadingView = LayoutInflater.from(this).inflate(R.layout.loading_layout, null)
            // Intentionally empty: only consumes the clicks
            loadingView.setOnClickListener { }
            (this as? StatusBarHost)?.applyStatusBarColor(this, R.color.colorPrimaryDark)
        }


        // Each tap asks the view model to advance the flow.
        binding.actionBtn.setOnClickListener { viewModel.goToNextStep() }

        viewModel.loadPackages()


    }

    /**
     * Does nothing when the parent is not HomeFlussoPrenotazioneFragment; otherwise the new step
     * replaces this one on the parent's back stack with the forward slide animation.
     */
    override fun onNextFragment(fragment: Fragment) {
        (parentFragment as? HomeFlussoPrenotazioneFragment)?.pushStep(fragment)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
