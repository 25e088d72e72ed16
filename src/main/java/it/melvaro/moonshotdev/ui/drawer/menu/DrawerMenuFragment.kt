/*
 * Builds the navigation drawer's menu. onAttach takes the host activity as the DrawerView.
 * initLayout then gets a DrawerMenuPresenter from the factory, gives it this fragment as badge
 * view and the drawer, and injects it. initViews wires the notices and archive entries, fills the
 * list from the presenter's menu items and finally signals onViewPrepared. The presenter sends
 * badge updates back through setBadgeCount and setBadgeVisible, and onDestroyView stops
 * observation and clears that link.
 */
package it.melvaro.moonshotdev.ui.drawer.menu

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import it.melvaro.moonshotdev.components.ui.base.ViewModelFragment
import it.melvaro.moonshotdev.databinding.ContentListBinding
import it.melvaro.moonshotdev.binding.BindingHost
import it.melvaro.moonshotdev.navigation.UiUtils
import it.melvaro.moonshotdev.ui.drawer.DrawerView
import it.melvaro.moonshotdev.viewmodel2.DrawerViewModelDescriptor
import it.melvaro.moonshotdev.viewmodel2.ViewModelFactory
import it.melvaro.moonshotdev.viewmodel2.getDrawerViewModel
import it.melvaro.moonshotdev.viewmodel.StateRestorable
import it.melvaro.moonshotprod.R

class DrawerMenuFragment : ViewModelFragment(),
    DrawerMenuView, StateRestorable,
    BindingHost<ContentListBinding> {

    override val layoutId: Int
        get() = R.layout.drawer_menu_fragment

    override lateinit var binding: ContentListBinding

    /**
     * Set in onAttach and read in initLayout, so it must be attached first or the lateinit access
     * throws.
     */
    private lateinit var drawerView: DrawerView

    lateinit var viewModel: DrawerMenuPresenter


    override fun initLayout(savedInstanceState: Bundle?) {
        // The fragment's arguments and the MAIN_MENU descriptor are handed to the factory, which
        // returns the presenter for this menu.
        viewModel = ViewModelFactory(viewModelProvider).getDrawerViewModel<DrawerMenuPresenter>(
            this,
            arguments,
            DrawerViewModelDescriptor.MAIN_MENU)
        viewModel.setBadgeView(this)
        viewModel.setDrawer(drawerView)
        appComponent.inject(viewModel)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter stops observing and drops this fragment as badge view, so later badge
        // updates no longer reach the binding of a destroyed view.
        viewModel.stopObserving()
        viewModel.setBadgeView(null)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        //se la view o l'activity non esistono non si configura nulla
        if (view != null) {
            val activityContext = activity
            if (activityContext != null) {

                // Descrizioni per l'accessibilità delle voci avvisi e archivio
                binding.avvisiMenuItem.contentDescription = getString(R.string.avvisi_app_bar_title)
                binding.archivioMenuItem.contentDescription = getString(R.string.archivio)

                //avvisi e archivio sono attivi solo se consentStatus è false e l'utente non è ospite, altrimenti icone e testi vengono nascosti
                if (viewModel.consentStatus == false && !viewModel.isGuest) {
                    binding.avvisiMenuItem.setOnClickListener { viewModel.openNotices() }
                    binding.archivioMenuItem.setOnClickListener { viewModel.openArchive() }
                } else {
                    binding.archivioMenuItemImage.visibility = View.GONE
                    binding.archivioMenuItemText.visibility = View.GONE
                    binding.drawerMenuFragmentAvvisiIv.visibility = View.GONE
                    binding.drawerMenuFragmentAvvisiTv.visibility = View.GONE
                }

                with(binding.recyclerList) {
                    layoutManager = LinearLayoutManager(activityContext, LinearLayoutManager.VERTICAL, false)
                    // The presenter supplies the menu items and is also passed to the adapter
                    // alongside them.
                    adapter = DrawerMenuAdapter(activityContext, viewModel.getMenuItems(), viewModel)
                }

                //Da Lollipop in su il contenuto viene spostato sotto la status bar
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    // The cast requires the container's parent to be a FrameLayout, otherwise it
                    // throws. Its top margin becomes the status bar height so the menu starts
                    // below the bar.
                    val lp = binding.drawerMenuFragmentContainerLl.layoutParams as FrameLayout.LayoutParams
                    lp.topMargin = UiUtils.instance.getStatusBarHeight(activityContext)
                }
            }
        }

        // Runs even when the view or activity is missing, so the presenter is told the view is
        // prepared in every case.
        viewModel.onViewPrepared()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any host that is not a DrawerView fails at attach time rather than later in initLayout.
        if (context !is DrawerView)
            throw RuntimeException("The Activity of a menu fragment must implement the DrawerView interface")

        drawerView = context
    }

    /**
     * The number is always shown as text, but the accessibility description gains a plural phrase
     * only when the count is non-zero. With count 3 it becomes the title, ", " and the plural
     * string for 3. With no context the text updates but the description stays as it was.
     */
    override fun setBadgeCount(count: Int) {
        binding.drawerMenuFragmentNumeroAvvisiTv.text = count.toString()
        if (count != 0) {
            context?.let { ctx ->
                val resources = ctx.resources
                val textTotalAppBar = getString(R.string.avvisi_app_bar_title) + ", " +
                        resources.getQuantityString(R.plurals.avvisi_nuovi, count, count)
                binding.avvisiMenuItem.contentDescription = textTotalAppBar
            }
        } else {
            binding.avvisiMenuItem.contentDescription = getString(R.string.avvisi_app_bar_title)
        }
    }

    override fun setBadgeVisible(visible: Boolean) {
        // GONE removes the badge from layout, not just from sight.
        binding.drawerMenuFragmentNumeroAvvisiTv.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
