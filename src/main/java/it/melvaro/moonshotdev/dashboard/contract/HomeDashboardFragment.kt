/*
 * Drives the home dashboard screen as the view half of a presenter pair: initLayout builds and
 * attaches the presenter, initViews wires the toolbar, bookings list, notice pager and retry
 * button, and the presenter then pushes data back through the DashboardView callbacks. One
 * overlay, binding.container, is shared by showConfirmation and setRefreshing, which switch its
 * visibility, alpha, touch consumption, accessibility and the rotating spinner together. The
 * options menu shows a counter read from viewModel.currentPage. Taps on menu items, list rows and
 * pager pages are forwarded to the presenter, or start other activities and a service.
 */
package it.melvaro.moonshotdev.dashboard.contract

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import javax.inject.Inject

import it.melvaro.LoadingHost
import it.melvaro.StatusBarHost
import it.melvaro.ToolbarHost
import it.melvaro.moonshotdev.components.ui.base.BaseActivity
import it.melvaro.moonshotdev.components.ui.base.ViewModelFragment
import it.melvaro.moonshotdev.components.ui.dialog.PopupConfig
import it.melvaro.moonshotdev.dashboard.prenotazioni.PrenotazioneViewHolder
import it.melvaro.moonshotdev.dashboard.prenotazioni.PrenotazioniAdapter
import it.melvaro.moonshotdev.analytics.AnalyticsLogger
import it.melvaro.moonshotdev.databinding.CarouselBinding
import it.melvaro.moonshotdev.extensions.AdapterDiffHelper
import it.melvaro.moonshotdev.extensions.setLinkText
import it.melvaro.moonshotdev.extensions.ViewUtils
import it.melvaro.moonshotdev.home.avvisi.AvvisiPagerAdapter
import it.melvaro.moonshotdev.home.avvisi.AvvisoLayout
import it.melvaro.moonshotdev.binding.BindingHost
import it.melvaro.moonshotdev.viewmodel.StateRestorable
import it.melvaro.moonshotdev.model.appentity.Prenotazione
import it.melvaro.moonshotdev.model.appentity.Struttura
import it.melvaro.moonshotdev.navigation.BackStackFactory
import it.melvaro.moonshotdev.navigation.UiUtils
import it.melvaro.moonshotdev.service.UpdateAvvisoService
import it.melvaro.moonshotdev.ui.drawer.DrawerActivity
import it.melvaro.moonshotdev.ui.drawer.DrawerView
import it.melvaro.moonshotdev.ui.prenotazione.PrenotazioneActivity
import it.melvaro.moonshotdev.viewmodel2.FlowType
import it.melvaro.moonshotdev.viewmodel2.ViewModelFactory
import it.melvaro.moonshotdev.viewmodel2.getHomeViewModel
import it.melvaro.moonshotprod.R

class HomeDashboardFragment : ViewModelFragment()
    , DashboardView
    , StateRestorable
    , BindingHost<CarouselBinding> {

    override val layoutId: Int
        get() = R.layout.home_dashboard_fragment

    override lateinit var binding: CarouselBinding
    // Assigned in initLayout; any access before that, including initViews reading isLoading,
    // throws because the property is lateinit.
    lateinit var viewModel: DashboardPresenter
    private lateinit var loadingView: View
    // Passed with POPUP_MESSAGE_ID to BaseActivity.showPopUpMessageDialog, so the popup carries
    // this fragment's class name as its caller.
    private val callerTag = HomeDashboardFragment::class.java.name
    private val POPUP_MESSAGE_ID = "POPUP_MESSAGE_ID"

    @Inject
    lateinit var analyticsManager: AnalyticsLogger

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must come before logEvent, because analyticsManager is lateinit and only gets
        // set here.
        appComponent.inject(this)
        // Runs on every onCreate, so a recreated fragment logs the event again.
        analyticsManager.logEvent("AND_Dashboard_110", null)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.home_dashboard_fragment_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun showEmptyState() {
        // Makes the host call onPrepareOptionsMenu again, which re-reads currentPage and updates
        // the counter item.
        activity?.invalidateOptionsMenu()
    }

    override fun initLayout(savedInstanceState: Bundle?) {

        // The presenter is created here and its view is attached before any callback can reach the
        // fragment; it is then injected and resumed.
        viewModel =
            ViewModelFactory(viewModelProvider).getHomeViewModel(this, arguments, FlowType.DASHBOARD)
        viewModel.attachView(this)
        appComponent.inject(viewModel as HomeDashboardPresenter)
        viewModel.onResume()

    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.onPause()
        // Detaching clears the presenter's reference to this fragment, since its views no longer
        // exist.
        viewModel.attachView(null)

    }

    override fun showAppointment(struttura: Struttura, prenotazione: Prenotazione) {
       activity?.let {

           val intent = PrenotazioneActivity.createStrutturaIntent(
               it,
               struttura,
               prenotazione
           )

           startActivity( intent )
       }
    }

    override fun showAppointmentDetails(prenotazione: Prenotazione) {
        context?.let {
            // Builds a back stack for the booking id and starts all its activities at once, so
            // back navigation goes through the built stack.
            BackStackFactory.factory.buildHomePrenotazioneStack( it, prenotazione.prenotazioneId ).startActivities()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {

            R.id.home_dashboard_menu_calendar -> {
                activity?.let {
                    startActivity(
                        DrawerActivity.createIntent(
                            it,
                            DrawerView.DrawerMenuItem.LE_MIE_VISISTE
                        )
                    )
                }
            }

            R.id.home_dashboard_menu_item_carrello -> {
                // The counter item only asks the presenter to reload; the final super call still
                // returns the default result.
                viewModel.refreshData()
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun showErrorDialog(popupMessageLayoutData: PopupConfig) {
        (activity as? BaseActivity)?.showPopUpMessageDialog(
            popupMessageLayoutData,
            callerTag,
            POPUP_MESSAGE_ID
        )
    }

    override fun onPrepareOptionsMenu(menu: Menu) {

        // currentPage is used as the counter value: for example 3 shows the item with "3", and 0
        // hides the item and its text.
        val args = viewModel.currentPage
        val menuItem = menu.findItem(R.id.home_dashboard_menu_item_carrello)
        val actionView = menuItem?.actionView
        val textView =
            actionView?.findViewById<TextView>(R.id.carrello_con_notifiche_tv)

        if (args != 0) {

            menuItem?.isVisible = true
            textView?.text = "${args}"
            textView?.visibility = View.VISIBLE

        } else {
            menuItem?.isVisible = false
            textView?.visibility = View.GONE
        }

        // A custom action view does not send its clicks to onOptionsItemSelected, so they are
        // routed there by hand, with taps throttled at 1000 through ViewUtils.
        actionView?.let {
            ViewUtils.setThrottledClickListener(
                it,
                1000,
                {
                    onOptionsItemSelected(menuItem)
                }
            )
        }

        super.onPrepareOptionsMenu(menu)
    }

    override fun onStart() {

        super.onStart()
        viewModel.onDestroy()
    }

    override fun showPrenotaVisita() {
        activity?.let {
            it.startActivity(
                DrawerActivity.createIntent(
                    it,
                    DrawerView.DrawerMenuItem.PRENOTA_UNA_VISITA
                )
            )
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {

        // Without this call the fragment's onCreateOptionsMenu and onPrepareOptionsMenu are not
        // invoked.
        setHasOptionsMenu(true)

        (activity as? DrawerActivity)?.setHomeEnabled(true)

        // The two branches differ only in the logo drawable and the app name string shown in the
        // toolbar.
        if (viewModel.isLoading) {
            (activity as? ToolbarHost)?.let {
                it.hideKeyboard()
                it.setSwipeEnabled(true)
                it.showErrorResource(R.color.appbar_default_green)
                it.showMessageWithCode(
                    R.drawable.logowhite,
                    getString(R.string.logo_app, getString(R.string.per_me_salute))
                )
            }

        } else {
            (activity as? ToolbarHost)?.let {
                it.hideKeyboard()
                it.setSwipeEnabled(true)
                it.showErrorResource(R.color.appbar_default_green)
                it.showMessageWithCode(
                    R.drawable.logowhitepharma,
                    getString(R.string.logo_app, getString(R.string.per_me_salute_pharma))
                )
            }

        }



        activity?.let {
            loadingView = LayoutInflater.from(it).inflate(R.layout.loading_layout, null)
            // An empty click listener makes the view clickable, so taps on it are absorbed and do
            // not reach views behind it.
            loadingView.setOnClickListener {}

            if (it is StatusBarHost) {
                (it as StatusBarHost).applyStatusBarColor(it, R.color.colorPrimaryDark)
            }

        }


        binding.actionButton.setOnClickListener {
            viewModel.onRetry()
        }

       activity?.let {
           binding.recyclerView.layoutManager = LinearLayoutManager(it, RecyclerView.VERTICAL, false)
           // toMutableList makes a new list, so the adapter keeps its own copy, separate from the
           // presenter's collection.
           val list: MutableList<PrenotazioneViewHolder.PrenotazioneItem> =
               viewModel.prenotazioni.toMutableList()
           val adapter = PrenotazioniAdapter(list, { viewModel.selectPosition(it) } )
           binding.recyclerView.adapter = adapter
           // With no item animator, diff updates from showPrenotazioni change the rows without
           // animation.
           binding.recyclerView.itemAnimator = null
           setPrenotazioniSeparatorVisible(list.isNotEmpty())
       }

        // Called last, after the adapter and click listeners exist, so data the presenter pushes
        // right away has views to land on.
        viewModel.onStart()
    }

    private fun setLoadingSpinner( show: Boolean ) {

        if( show ) {
            // Loads the infinite rotation animation and starts it with a linear interpolator,
            // giving a constant spin speed.
            binding.imageView.setAnimation(
                AnimationUtils.loadAnimation(
                    context,
                    R.anim.rotate_infinite
                )
            )
            binding.imageView.animation.setInterpolator(LinearInterpolator())
            binding.imageView.animation.start()
        } else {
            // The safe call covers the case where no animation was ever set on the image.
            binding.imageView.animation?.cancel()
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup): CarouselBinding {
        return super<BindingHost>.createBinding(
            inflater,
            container
        )
    }

    override fun showAvvisi(avvisi: List<AvvisoLayout>) {

        activity?.let { ctx ->
            binding.viewPager.setPageMargin( UiUtils.dpToPx(ctx,16) )
            binding.viewPager.adapter = AvvisiPagerAdapter(
                ctx,
                avvisi,
                { it -> viewModel.selectTab(it) }
            )

            // With an empty list the whole frame is hidden; with one notice the frame is shown but
            // the indicator is not.
            binding.frame.visibility = if( avvisi.isEmpty() ) View.GONE else View.VISIBLE

            if( avvisi.size > 1 ) {

                binding.pageIndicator.apply {
                    setRadius(UiUtils.dpToPx(ctx,4).toFloat())
                    setViewPager(binding.viewPager)
                    visibility = View.VISIBLE
                }
            } else {
                binding.pageIndicator.visibility = View.GONE
            }

            binding.viewPager.adapter?.notifyDataSetChanged()
        }
    }

    override fun showPrenotazioni(prenotazioneLayout: List<PrenotazioneViewHolder.PrenotazioneItem>) {

        (binding.recyclerView.adapter as? PrenotazioniAdapter)?.let {
            // AdapterDiffHelper swaps the adapter's items for the new list. If the adapter was
            // never set, for example because initViews had no activity, this is skipped but the
            // divider below still updates.
            AdapterDiffHelper.swapItems(
                it,
                it.items,
                prenotazioneLayout
            )

        }

        setPrenotazioniSeparatorVisible(prenotazioneLayout.isNotEmpty())
    }

    override fun showConfirmation( show: Boolean, onEndAction: (() -> Unit)?) {

        // The spinner starts or stops at once, while the overlay below fades over 200.
        setLoadingSpinner(show)

        if( show ) {

            binding.container.run {

                // Fade-in: alpha is reset to 0 first. The start action makes the container visible
                // and, since show is true, passes blocked = false, so the container consumes
                // touches.
                alpha = 0f
                animate().alpha(1f).setDuration(200L)
                    .withEndAction {
                        onEndAction?.invoke()
                    }.withStartAction {
                        setTouchBlocked(binding.container,!show)
                        this.visibility = View.VISIBLE
                    }
                    .start()
            }
        } else {

            binding.container.run {
                alpha = 1f
                // Fade-out: the container stays visible until the end action, then it is hidden
                // and the callback runs after that.
                animate().alpha(0f).setDuration(200L)
                    .withEndAction {

                        setTouchBlocked(binding.container,!show)
                        this.visibility = View.GONE
                        onEndAction?.invoke()
                    }
                    .start()
            }
        }

        // While the overlay is shown, the container and its children are hidden from accessibility
        // services. They are exposed again when show is false.
        updateAccessibility( binding.container,!show )

    }

    override fun openAppointment(prenotazione: Prenotazione) {
        context?.let {
            BackStackFactory.factory.buildPrenotazioneStack(it, prenotazione.prenotazioneId).startActivities()
        }
    }

    private fun updateAccessibility(view: View,accessibilita: Boolean) {
        // IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS removes both the view and all of its
        // children from the accessibility tree.
        view.importantForAccessibility = if( accessibilita )
            View.IMPORTANT_FOR_ACCESSIBILITY_YES
        else
            View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
    }

    override fun setRefreshing(refreshing: Boolean) {

        // Same overlay state as showConfirmation but set at once, with no fade and no end
        // callback.
        binding.container.visibility = if( refreshing ) View.VISIBLE else View.GONE
        binding.container.alpha = if( refreshing ) 1f else 0f

        setTouchBlocked(binding.container,!refreshing)
        setLoadingSpinner(refreshing)

        updateAccessibility( binding.container,!refreshing )
    }

    override fun dismissDialog(layout: PopupConfig) {
        (activity as? BaseActivity)?.showPopUpMessageDialog(
            layout, callerTag, ""
        )
    }

    override fun showBadgeCount(count: Int?) {

        if( activity != null ) {

            binding.subtitleText.run {
                // count is used as a string resource id; a null count sets the text to null and
                // clears the subtitle.
                text = count?.let {
                    getString(count)
                }
            }

        }
    }

    override fun showErrorMessage(textResId: Int, nomeUtente: String) {

        if( activity != null ) {

            binding.titleText.run {
                // Formats the resource with nomeUtente and passes nomeUtente again so setLinkText
                // can style that part, drawn in black.
                setLinkText(
                    getString(textResId,nomeUtente),
                    nomeUtente,
                    linkColor = android.R.color.black,
                )
            }

        }
    }

    override fun setLoadingEnabled(enabled: Boolean, onEndAction: (() -> Unit)?) {
        (activity as? LoadingHost)?.setLoadingEnabledWithAnimation(enabled,onEndAction)
    }


    override fun showTitle(avvisoId: String?) {
        activity?.let {
            // Starts UpdateAvvisoService with the given id, which may be null; nothing happens if
            // the fragment has no activity.
            it.startService( UpdateAvvisoService.Companion.createIntent(it, avvisoId))
        }
    }

    private fun setPrenotazioniSeparatorVisible( visible: Boolean ) {
        // Called from initViews and showPrenotazioni, so the divider shows only while the bookings
        // list has rows.
        binding.divider.visibility = when( visible ) {
            false -> View.GONE
            true -> View.VISIBLE
        }
    }

    // The listener consumes touch events on the view while blocked is false.
    private fun setTouchBlocked( view: View, blocked: Boolean ) {

        // Callers pass the inverse of the overlay state, so the listener returns true and swallows
        // touches while the overlay is shown.
        view.setOnTouchListener { _, _ -> !blocked }
    }
}
