/*
 * Hosts the home booking flow, a container whose content area holds one step fragment at a time on
 * the child back stack. initLayout creates a FlowType.MAIN view model with a new
 * CustomizationFlowManager, exposed as variableManager, so child steps such as the guest landing
 * build their own view models over the same flow state. The view model drives the screen through
 * showFragment, showResult, showDialog and setLoading, while children add steps with pushStep.
 * Back presses go through handleBackPress, and the options menu shows a saved-booking item badged
 * with stepIndex.
 */
package it.melvaro.moonshotdev.ui.home.prenotazione

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import it.melvaro.LoadingHost
import it.melvaro.ToolbarHost
import it.melvaro.moonshotdev.binding.BindingHost
import it.melvaro.moonshotdev.components.ui.base.BaseActivity
import it.melvaro.moonshotdev.components.ui.base.ViewModelFragment
import it.melvaro.moonshotdev.components.ui.dialog.PopupConfig
import it.melvaro.moonshotdev.databinding.FrameContainerBinding4
import it.melvaro.moonshotdev.extensions.ViewUtils.setThrottledClickListener
import it.melvaro.moonshotdev.model.appentity.Prenotazione
import it.melvaro.moonshotdev.model.appentity.Struttura
import it.melvaro.moonshotdev.ui.drawer.DrawerActivity
import it.melvaro.moonshotdev.ui.drawer.DrawerView.DrawerMenuItem
import it.melvaro.moonshotdev.ui.prenotazione.PrenotazioneActivity
import it.melvaro.moonshotdev.viewmodel2.FlowType
import it.melvaro.moonshotdev.viewmodel2.ViewModelFactory
import it.melvaro.moonshotdev.viewmodel2.getHomePrenotazioneViewModel
import it.melvaro.moonshotdev.viewmodel.StateRestorable
import it.melvaro.moonshotprod.R

class HomeFlussoPrenotazioneFragment : ViewModelFragment(), BindingHost<FrameContainerBinding4>,
        StateRestorable, CustomizationView, LoadingListener {

    override lateinit var binding: FrameContainerBinding4

    /**
     * Passed together with popupMessageId to showDialogDefault for every popup config.
     */
    private val callerTag = HomeFlussoPrenotazioneFragment::class.java.name
    private val popupMessageId = "POPUP_MESSAGE_ID"
    lateinit var viewModel: CustomizationStepView

    /**
     * Starts true and is set by onLoadingChanged; while it is false, handleBackPress consumes back
     * without popping a step.
     */
    private var handlesBack: Boolean = true

    /**
     * Read through viewModel on each access, so it is usable only after initLayout has run.
     */
    val variableManager: CustomizationFlowManager
        get() = viewModel.flowManager

    /**
     * The last entry of the child fragment list, or null when no step has been added yet.
     */
    private fun getCurrentStepFragment() = childFragmentManager.fragments.lastOrNull()

    override val layoutId: Int
        get() = R.layout.home_flusso_prenotazione_fragment

    override fun showDialog(popupMessageLayoutData: PopupConfig) {
        (activity as? BaseActivity)?.showDialogDefault(popupMessageLayoutData, callerTag, popupMessageId)
    }

    override fun clearSelection() {
        activity?.invalidateOptionsMenu()
    }

    override fun initLayout(savedInstanceState: Bundle?) {
        // Each call passes a new CustomizationFlowManager, and child steps reach that same
        // instance through variableManager.
        viewModel = ViewModelFactory(viewModelProvider).getHomePrenotazioneViewModel(
            this,
            this.arguments,
            FlowType.MAIN,
            CustomizationFlowManager()
        )
        viewModel.attachView(this)
        // The factory must return a BookingExpiredPresenter for FlowType.MAIN, or this cast
        // throws.
        appComponent.inject(viewModel as BookingExpiredPresenter)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches this view, so the view model no longer holds the destroyed fragment's view.
        viewModel.attachView(null)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.home_flusso_prenotazione_fragment_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        val shoppingItem = menu.findItem(R.id.home_flusso_prenotazione_prenotazione_salvata)
        val actionView = shoppingItem?.actionView
        val textView = actionView?.findViewById<TextView>(R.id.carrello_con_notifiche_tv)
        // A step index of 0 hides both the item and its badge. For example, a stepIndex of 3 shows
        // the item with badge text "3".
        val stepIndex = viewModel.stepIndex
        if (stepIndex != 0) {
            shoppingItem?.isVisible = true
            textView?.text = stepIndex.toString()
            textView?.visibility = View.VISIBLE
        } else {
            shoppingItem?.isVisible = false
            textView?.visibility = View.GONE
        }
        // A custom action view receives the taps itself, so they are forwarded to
        // onOptionsItemSelected as if the item had been selected, throttled with 1000L.
        actionView
            ?.let { view ->
                setThrottledClickListener(view, 1000L) {
                    this@HomeFlussoPrenotazioneFragment.onOptionsItemSelected(shoppingItem)
                }
            }
        super.onPrepareOptionsMenu(menu)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including a return from an activity launched by this fragment.
        viewModel.refresh()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        setHasOptionsMenu(true)
        (activity as? DrawerActivity)?.setHomeEnabled(true)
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
        // Applied only on first creation, not on recreation. For example, arguments from
        // createArguments give true, and missing arguments give false.
        if (savedInstanceState == null) {
            viewModel.setLoading(arguments?.getBoolean("extra_guest", false) ?: false)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.home_flusso_prenotazione_prenotazione_menu_calendar -> activity?.let { activity ->
                startActivity(DrawerActivity.createIntent(activity, DrawerMenuItem.LE_MIE_VISISTE))
            }
            R.id.home_flusso_prenotazione_prenotazione_salvata -> viewModel.showNextStep()
        }
        // Returned for every item, whether or not it was handled above.
        return super.onOptionsItemSelected(item)
    }

    override fun showResult(struttura: Struttura, prenotazione: Prenotazione) {
        activity?.let { fragmentActivity ->
            startActivity(PrenotazioneActivity.createStrutturaIntent(fragmentActivity, struttura, prenotazione))
        }
    }

    /**
     * No animation plays when entering or leaving; the slide animations play only when this
     * transaction is popped.
     */
    override fun showFragment(fragment: Fragment) {
        childFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.no_animation,
                R.anim.no_animation,
                R.anim.slide_in_right,
                R.anim.slide_out_right
            )
            .replace(R.id.home_flusso_prenotazione_content, fragment, "StepView")
            .addToBackStack("StepView")
            .commit()
    }

    /**
     * Uses the same replace and back-stack entry as showFragment, but also slides when moving
     * forward.
     */
    fun pushStep(fragment: Fragment) {
        childFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.slide_in_left,
                R.anim.slide_out_left,
                R.anim.slide_in_right,
                R.anim.slide_out_right
            )
            .replace(R.id.home_flusso_prenotazione_content, fragment, "StepView")
            .addToBackStack("StepView")
            .commit()
    }

    fun popStep() {
        // Pops synchronously rather than scheduling the pop.
        childFragmentManager.popBackStackImmediate()
    }

    // Returns false when there is no current step or it is the landing step
    fun handleBackPress(): Boolean {
        // While loading, back is consumed. For example, loading true makes handlesBack false, so
        // this returns true and no step is popped.
        if (handlesBack) {
            val fragment = getCurrentStepFragment()
            if (fragment == null || variableManager.isLandingFragment(fragment)) {
                return false
            }
            popStep()
        }
        return true
    }

    override fun onLoadingChanged(loading: Boolean) {
        // handlesBack is the inverse of the loading state reported by the listener.
        handlesBack = !loading
    }

    /**
     * Does nothing unless the activity is a LoadingHost; the callback is passed on unchanged.
     */
    override fun setLoading(loading: Boolean, callback: (() -> Unit)?) {
        (activity as? LoadingHost)?.setLoadingEnabledWithAnimation(loading, callback)
    }

    companion object {
        /**
         * Marks the flow as a guest entry; initViews reads extra_guest and passes it to
         * setLoading.
         */
        fun createArguments(): Bundle {
            val bundle = Bundle()
            bundle.putBoolean("extra_guest", true)
            return bundle
        }
    }
}
