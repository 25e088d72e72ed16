/*
 * Shows the results of a structure search, with a header, a sort button and a button that switches
 * between a list child fragment and a map child fragment placed in contentView. The fragment gets
 * a ResultsContract view model in initLayout and attaches itself as its view. The view model then
 * drives the UI by calling back the ResultsView methods here, such as setViewMode, setSortOrder,
 * showStructureSummary and the dialog methods. While resumed, the fragment is registered with its
 * BaseActivity as an action listener, so buttons pressed in dialogs it opened come back to
 * onAction. onAction opens system settings screens for a result, and every result code is then
 * handed back to the view model through onActivityResult. Location permission is requested with
 * request code 444, and a grant is reported to the view model from onRequestPermissionsResult.
 */
package it.melvaro.moonshotdev.ui.struttura.ricerca.risultati

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import it.melvaro.LoadingHost
import it.melvaro.moonshotdev.analytics.AnalyticsLogger
import it.melvaro.moonshotdev.binding.BindingHost
import it.melvaro.moonshotdev.common.DiagnosticType
import it.melvaro.moonshotdev.core.PermissionManager
import it.melvaro.moonshotdev.core.PermissionType
import it.melvaro.moonshotdev.common.SearchType
import it.melvaro.moonshotdev.common.ServiceType
import it.melvaro.moonshotdev.components.ui.SettingsNavigator
import it.melvaro.moonshotdev.components.ui.base.BaseActivity
import it.melvaro.moonshotdev.components.ui.base.Enableable
import it.melvaro.moonshotdev.components.ui.base.ViewModelFragment
import it.melvaro.moonshotdev.components.ui.dialog.PopupConfig
import it.melvaro.moonshotdev.api.Coordinates
import it.melvaro.moonshotdev.viewmodel.StateRestorable
import it.melvaro.moonshotdev.viewmodel2.GenericViewModelDescriptor
import it.melvaro.moonshotdev.viewmodel2.ViewModelFactory
import it.melvaro.moonshotdev.viewmodel2.getGenericViewModel
import it.melvaro.moonshotdev.databinding.FloatingActionButtonsBinding
import it.melvaro.moonshotdev.extensions.startsWithVowel
import it.melvaro.moonshotdev.model.appentity.Struttura
import it.melvaro.moonshotdev.repository.SearchRepository.Prices
import it.melvaro.moonshotdev.navigation.UiUtils
import it.melvaro.moonshotdev.ui.struttura.dettaglio.StrutturaDetailActivity
import it.melvaro.moonshotdev.ui.struttura.ricerca.risultati.list.LayoutsView
import it.melvaro.moonshotdev.ui.struttura.ricerca.risultati.list.ResultsListFragment
import it.melvaro.moonshotdev.ui.struttura.ricerca.risultati.map.MapStruttureFragment
import it.melvaro.moonshotdev.ui.struttura.ricerca.risultati.map.ResultsView as MapResultsView
import it.melvaro.moonshotdev.ui.struttura.ricerca.risultati.dialogfragment.SearchStrutturaOrdinamentoRisultatiDialogFragment as SortOrderDialogFragment
import it.melvaro.moonshotprod.R
import java.util.UUID

/**
 * The UI is driven by the view model through the ResultsView callbacks, and the dialog buttons
 * reach onAction through BaseActivity.ActionListener.
 */
class DisplayStruttureFragment :
    ViewModelFragment(),
    ResultsView,
    StateRestorable,
    BaseActivity.ActionListener,
    BindingHost<FloatingActionButtonsBinding>,
    SortOrderDialogFragment.ScegliOrdinamentoDialogFragmentCallback,
    Enableable {

    /**
     * The class name is used both as the key for addListener and removeListener and as the caller
     * tag on every dialog, so the activity can route dialog buttons back to this fragment.
     */
    private val callerTag: String = javaClass.name

    private val dialogBuilder = SettingsNavigator()

    override lateinit var binding: FloatingActionButtonsBinding

    /**
     * Assigned in initLayout. initViews and every callback read it, so initLayout must run first
     * or the lateinit access throws.
     */
    lateinit var viewModel: ResultsContract

    /**
     * Set in onActivityCreated and swapped into contentView by setViewMode for LIST. It is null
     * until onActivityCreated runs.
     */
    private var listFragment: LayoutsView? = null

    /**
     * Set in onActivityCreated, and setViewMode shows it for MAP. setViewMode casts it to
     * Fragment, so the value stored here must be a Fragment.
     */
    private var mapFragment: MapResultsView? = null

    /**
     * Stays null when the activity does not implement LoadingHost, and then setViewsEnabled has no
     * effect.
     */
    private var loadingHost: LoadingHost? = null

    /**
     * Only read in handleAction, and only while the fragment is attached to an activity.
     */
    lateinit var permissionManager: PermissionManager

    /**
     * Read in onCreate directly after appComponent.inject(this), so the injection must assign it.
     */
    lateinit var analyticsManager: AnalyticsLogger

    /**
     * Constants are needed only here
     */
    private class DialogActions {

        /**
         * onAction compares these identifiers by equality, so each one must stay distinct, or a
         * press in one dialog would take the branch written for another.
         */
        companion object {
            private const val locationAction = "Dialog.Action_Identifier.Location_Permission"

            fun getLocationAction(): String = locationAction


            private const val internetAction = "Dialog.Action_Identifier.Abilita_Internet"

            fun getInternetAction(): String = internetAction


            private const val gpsAction = "Dialog.Action_Identifier.Enable_Gps"

            fun getGpsAction(): String = gpsAction
        }
    }


    /**
     * Companion object is needed to create fragments
     *
     */
    companion object Factory {

        /**
         * The same fixed value is used for every instance, so every DisplayStruttureFragment asks
         * for the view model under one id.
         */
        private val fragmentUuid: UUID = UUID.fromString("a930c2c6-25b6-495b-a2ed-28268204dcf5")

        fun getUuid(): UUID {
            return fragmentUuid
        }

        /**
         * The arguments come from buildArguments, and initLayout passes them on to
         * getGenericViewModel.
         */
        fun newInstance(args: Bundle): DisplayStruttureFragment {

            val fragment = DisplayStruttureFragment()
            fragment.arguments = args
            return fragment
        }


        /**
         * Every value is stored under a fixed string key, and the nullable values are stored as
         * null. Whatever reads the arguments handed to getGenericViewModel must use these same
         * keys.
         */
        fun buildArguments(
            termineCercato: String,
            s: String?,
            z: Boolean,
            b_: Coordinates?,
            tipologiaRicerca: SearchType,
            k: ServiceType?,
            i: DiagnosticType?,
            map: HashMap<String, Prices>?
        ): Bundle {

            val bundle = Bundle()
            bundle.putString("TERMINE_CERCATO_ARGUMENT", termineCercato)
            bundle.putString("LOCALITA_ARGUMENT", s)
            bundle.putBoolean("IS_CURRENT_LOCATION_ARGUMENT", z)
            bundle.putParcelable("POSIZIONE_CORRENTE_ARGUMENT", b_)
            bundle.putSerializable("TIPOLOGIA_RICERCA_ARGUMENT", tipologiaRicerca)
            bundle.putSerializable("TIPOLOGIA_SERVIZIO_ARGUMENT", k)
            bundle.putSerializable("TIPOLOGIA_DIAGNOSTICA_ARGUMENT", i)
            bundle.putSerializable("PREZZI_SCONTATI_PRESTAZIONE_STRUTTURA", map)

            return bundle
        }
    }

    override fun createViewModelId(): UUID = fragmentUuid

    override val layoutId: Int
        get() = R.layout.search_struttura_display_strutture_fragment

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup
    ): FloatingActionButtonsBinding =
        super<BindingHost>.createBinding(inflater, container)

    override fun initLayout(savedInstanceState: Bundle?) {

        // The generic call is cast again to ResultsContract, so a descriptor that yields some
        // other type throws a ClassCastException here.
        viewModel = ViewModelFactory(viewModelProvider).getGenericViewModel<ResultsContract>(
            this,
            arguments,
            GenericViewModelDescriptor.VISUALIZZA_STRUTTURE
        ) as ResultsContract

        // Callbacks from the view model now reach this fragment. onDestroyView attaches null
        // again.
        viewModel.attachView(this)

        val appComponent = appComponent
        // Injection needs the concrete SearchResultsPresenter; the cast fails if the descriptor yields
        // a different implementation.
        appComponent.inject(viewModel as SearchResultsPresenter)

        // Called after attachView and after injection, so any callbacks it makes reach a fragment
        // that is already attached.
        viewModel.notifyChanged()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {

        (activity as? LoadingHost)?.let {
            loadingHost = (activity as LoadingHost)
        }
        // New child fragments are created each time this runs. They are only stored here and are
        // not shown until setViewMode is called.
        setSearchState(ResultsListFragment())
        showResults(MapStruttureFragment())
        super.onActivityCreated(savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appComponent.inject(this)
        // Logs on every onCreate, so a fragment that is recreated logs the event again.
        analyticsManager.logEvent("AND_Ric_200", null)
    }

    override fun initViews(savedInstanceState: Bundle?) {

        // Content is enabled only when the view model has data, and false means the change is not
        // animated.
        setViewsEnabled(!viewModel.isEmpty(), false)

        // The toggle button refreshes the view model, then announces the string resource that
        // getSelectedPosition returns.
        binding.searchStrutturaDisplayStruttureHeaderToggleMapListFab.setOnClickListener { view ->
            viewModel.refresh()
            view.announceForAccessibility(getString(viewModel.getSelectedPosition()))
        }

        // The sort button is shown or hidden by the view model's loading state, through
        // setRefreshing.
        setRefreshing(viewModel.isLoading())
        // showResultCount uses the value from getPageCount as a drawable resource id for the
        // toggle button's icon.
        showResultCount(viewModel.getPageCount())

        setSortOrder(viewModel.getSortBy())
        binding.searchStrutturaDisplayStruttureSortFab.setOnClickListener {
            viewModel.showError()
        }

        // The value of isMapMode fills the isCurrentLocation parameter, and the size of the
        // structures list is used as the count for the plural form.
        showStructureSummary(
            viewModel.getStructures().size,
            viewModel.getTitle(),
            viewModel.getQuery(),
            viewModel.isMapMode()
        )


        (binding.searchStrutturaDisplayStruttureSortFab.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            // The margin is in raw pixels, not dp. It is set only when the params support margins,
            // and requestLayout applies the new params.
            it.rightMargin = 24
            binding.searchStrutturaDisplayStruttureSortFab.layoutParams = it
            binding.searchStrutturaDisplayStruttureSortFab.requestLayout()
        }

        // Runs after every listener and initial state above is in place, so callbacks from the
        // reload can find the views ready.
        viewModel.reload()
    }

    override fun onResume() {
        super.onResume()
        (activity as? BaseActivity)?.let {
            // Registering only while resumed means dialog actions that arrive while the fragment
            // is paused are not delivered here.
            it.addListener(callerTag, this)
        }
    }

    override fun onPause() {
        super.onPause()
        (activity as? BaseActivity)?.let {
            it.removeListener(callerTag)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching stops the view model from calling into a fragment whose binding no longer has
        // a view. initLayout attaches it again.
        viewModel.attachView(null)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the request code is passed on, and resultCode and data are ignored. The codes come
        // from the startActivityForResult calls in onAction.
        viewModel.selectItem(requestCode)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // 444 is the code clearResults uses for the LOCATION request. Only the first result is
        // checked, and a denial does nothing.
        if (requestCode == 444) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                viewModel.clearFilters()
            }
        }
    }

    /**
     * The sort dialog calls this on its target fragment, which showSortOptions sets.
     */
    override fun onOrderChosen(orderType: SortOrder) {
        viewModel.setSortBy(orderType)
    }

    /**
     * Opens the detail screen for the structure with a slide animation. Nothing happens when the
     * fragment is detached.
     */
    override fun showMessage(struttura: Struttura, s: String?) {
        (activity)?.let {
            val intent = StrutturaDetailActivity.createIntent(it, false, struttura, s)
            it.startActivity(intent)
            it.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
        }
    }

    override fun showResultCount(iconRes: Int) {
        // The icon is only changed while a context exists.
        context?.let { binding.searchStrutturaDisplayStruttureHeaderToggleMapListFab.setImageDrawable(ContextCompat.getDrawable(it, iconRes)) }
    }

    override fun isEnabled(): Boolean {
        return viewModel.hasMore()
    }

    override fun showPage(messageRes: Int) {
        Toast.makeText(this.activity, getString(messageRes), Toast.LENGTH_LONG).show()
    }

    override fun setSortOrder(orderType: SortOrder) {

        context?.let {
            binding.searchStrutturaDisplayStruttureSortFab.setImageDrawable(
                ContextCompat.getDrawable(
                    it,
                    orderType.iconRes
                )
            )
        }

        // Used as an expression, this when must cover every SortOrder value, so a new value will
        // not compile until a label is added here.
        val labelRes = when (orderType) {
            SortOrder.DISTANCE -> R.string.search_struttura_accessibility_order_distance
            SortOrder.NAME -> R.string.search_struttura_accessibility_order_alphabetic
            SortOrder.PRICE_ASC -> R.string.search_struttura_accessibility_order_price_asc
            SortOrder.PRICE_DESC -> R.string.search_struttura_accessibility_order_price_desc

        }

        // The description is the order label followed by the hint to change the order, for example
        // "<label>. <hint>".
        binding.searchStrutturaDisplayStruttureSortFab.contentDescription =
            "${context?.getString(labelRes)}. ${context?.getString(R.string.search_struttura_accessibility_change_order_type)}"
    }

    /**
     * The popup carries the internet action, and its primary button makes onAction open the
     * wireless settings.
     */
    override fun showEmptyState() {
        (this.activity as BaseActivity).showDialogDefault(
            PopupConfig.internetDisabledPopup(),
            callerTag,
            DialogActions.getInternetAction()
        )
    }

    /**
     * Its primary button makes onAction open the location settings. Nothing is shown if the
     * activity is not a BaseActivity.
     */
    override fun showEnableGpsDialog() {
        (activity as? BaseActivity)?.let {
            it.showDialogDefault(
                PopupConfig.gpsDisabledPopup(),
                callerTag, DialogActions.getGpsAction()
            )
        }
    }

    override fun setSelectedTab(labelRes: Int) {
        binding.searchStrutturaDisplayStruttureHeaderToggleMapListFab.contentDescription = getString(labelRes)
    }

    override fun setRefreshing(z: Boolean) {
        // GONE removes the sort button from the layout rather than only hiding it.
        binding.searchStrutturaDisplayStruttureSortFab.visibility = if (z) View.VISIBLE else View.GONE
    }

    /**
     * Returns false when detached. Otherwise it returns what permissionManager reports for the
     * type.
     */
    override fun handleAction(permission: PermissionType): Boolean {
        return activity?.let {
            permissionManager.hasPermissions(permission)
        } ?: false
    }

    /**
     * z is the enabled state and z1 selects the animated call.
     */
    override fun setViewsEnabled(z: Boolean, z1: Boolean) {
        if (z1) {
            loadingHost?.setContentEnabledAnimated(z)
        } else {
            loadingHost?.setContentEnabled(z)
        }
    }

    /**
     * The dialog is picked by its action string, and only PRIMARY_ACTION does anything. GPS opens
     * the location settings with the list request code, internet opens the wireless settings with
     * the map code, and location opens this app's settings with the detail code. Each of these
     * codes returns through onActivityResult to selectItem.
     */
    override fun onAction(type: BaseActivity.ActionType, action: String?, bundle: Bundle?) {

        when {
            action == DialogActions.getGpsAction() -> {
                when (type) {
                    BaseActivity.ActionType.PRIMARY_ACTION -> {
                        startActivityForResult(

                            dialogBuilder.createLocationSettingsIntent(),

                            ResultsContract.RequestCodes.holder.getListRequestCode()
                        )
                    }
                    else -> {
                    }
                }
            }
            action == DialogActions.getInternetAction() -> {
                when (type) {
                    BaseActivity.ActionType.PRIMARY_ACTION -> {
                        startActivityForResult(

                            dialogBuilder.createWirelessSettingsIntent(),

                            ResultsContract.RequestCodes.holder.getMapRequestCode()
                        )
                    }
                    else -> {
                    }
                }
            }
            action == DialogActions.getLocationAction() -> {
                when (type) {
                    BaseActivity.ActionType.PRIMARY_ACTION -> {
                        // The app settings intent is built from the activity, so nothing opens
                        // when the fragment is detached.
                        activity?.let {
                            startActivityForResult(

                                dialogBuilder.createAppSettingsIntent(it),

                                ResultsContract.RequestCodes.holder.getDetailRequestCode()
                            )
                        }
                    }
                    else -> {
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * Returns whatever showResults stored last.
     */
    override fun getResults(): MapResultsView? {
        return mapFragment
    }

    /**
     * If LOCATION is already granted, the timeout dialog is posted to the current thread's looper,
     * so it shows after the current work ends. If not, permission is requested with 444 and the
     * answer arrives in onRequestPermissionsResult. Nothing happens when the fragment is detached.
     */
    override fun clearResults() {
        activity?.let {
            if (viewModel.getSortOptions().hasPermissions(
                    PermissionType.LOCATION
                )
            ) {
                Handler().post { showLocationDialog() }
            } else {
                viewModel.getSortOptions().requestPermissionsFromFragment(
                    this,
                    444,
                    PermissionType.LOCATION
                )
            }
        }
    }

    /**
     * Both modes change the header margins, then replace contentView with the matching child
     * fragment. onActivityCreated must already have stored both child fragments, or the cast to
     * Fragment throws.
     */
    override fun setViewMode(viewType: ResultsViewMode) {
        when (viewType) {
            ResultsViewMode.LIST -> {
                updateHeaderConstraints(viewType)
                showFragment(getFilterState() as Fragment)
            }
            ResultsViewMode.MAP -> {
                updateHeaderConstraints(viewType)
                showFragment(getResults() as Fragment)
            }
        }
    }

    override fun setSearchState(state: LayoutsView) {
        listFragment = state
    }

    override fun getFilterState(): LayoutsView? {
        return listFragment
    }

    override fun showResults(mapView: MapResultsView) {
        mapFragment = mapView
    }

    override fun showSortOptions(options: List<SortOrder>) {
        activity?.let {
            // The options are copied into an ArrayList, and the current order is passed so the
            // dialog can mark it.
            val fragment = SortOrderDialogFragment.FACTORY.create(ArrayList(options), viewModel.getSortBy())
            // Target code 1234 lets the dialog reach this fragment's onOrderChosen.
            fragment.setTargetFragment(this, 1234)
            fragment.show(fragmentManager!!, "ordinamento")
        }
    }

    /**
     * The text is chosen by what is present. Example: locality "Ancona" with term "X" takes the
     * first branch with "ad", and "Roma" would take "a". With only a locality, the second branch
     * is used. With only a term and no current location, the third is used. With the current
     * location, the last branch is used, with or without a term. When both are empty and
     * isCurrentLocation is false, the text stays unchanged.
     */
    override fun showStructureSummary(
        count: Int,
        searchParameter: String,
        locality: String?,
        isCurrentLocation: Boolean
    ) {

        if (!locality.isNullOrEmpty() && searchParameter.isNotEmpty()) {

            // The vowel test trims the locality, but the untrimmed locality is what gets
            // formatted.
            val localityPrep: String =
                if (locality.trim().startsWithVowel()) {
                    "ad"
                } else {
                    "a"
                }

            // count is passed twice, once to pick the plural form and once as a format argument.
            binding.resultsFound.text = resources.getQuantityString(
                R.plurals.search_struttura_results_found,
                count,
                count,
                searchParameter,
                localityPrep,
                locality
            )
        } else if (!locality.isNullOrEmpty()) {

            val localityPrep: String =
                if (locality.trim().startsWithVowel()) {
                    "ad"
                } else {
                    "a"
                }

            binding.resultsFound.text =

                resources.getQuantityString(
                    R.plurals.search_struttura_results_found_only_location,
                    count,
                    count,
                    localityPrep,
                    locality
                )
        } else if (searchParameter.isNotEmpty() && !isCurrentLocation) {


            binding.resultsFound.text =

                resources.getQuantityString(
                    R.plurals.search_struttura_results_found_only_structure,
                    count,
                    count,
                    searchParameter
                )
        } else if (isCurrentLocation) {
            if (searchParameter.isNotEmpty()) {

                binding.resultsFound.text =

                    resources.getQuantityString(
                        R.plurals.search_struttura_results_found_on_current_location,
                        count,
                        count,
                        searchParameter
                    )
            } else {

                // Here the locality is always null or empty, because every non-empty locality was
                // handled by the first two branches.
                binding.resultsFound.text =

                    resources.getQuantityString(
                        R.plurals.search_struttura_results_found_only_on_current_location,
                        count,
                        count,
                        locality
                    )
            }
        }
    }

    /**
     * Clones the header's current constraints, changes only the top margins, and applies them
     * again. With LIST the margins are 10dp and 5dp, and with MAP they are 17dp and 10dp. Without
     * a context, the unchanged clone is applied.
     */
    private fun updateHeaderConstraints(viewMode: ResultsViewMode) {
        val constraintSet = ConstraintSet()
        val header = binding.searchStrutturaDisplayStruttureHeaderConstraint
        constraintSet.clone(header)

        when (viewMode) {
            ResultsViewMode.LIST -> {
                context?.let {
                    constraintSet.setMargin(
                        binding.resultsFound.id,
                        ConstraintSet.TOP,
                        UiUtils.instance.dpToPx(it, 10)
                    )

                    constraintSet.setMargin(
                        binding.searchStrutturaDisplayStruttureHeaderDatiAggiornati.id,
                        ConstraintSet.TOP,
                        UiUtils.instance.dpToPx(it, 5)
                    )
                }
            }

            ResultsViewMode.MAP -> {
                context?.let {
                    constraintSet.setMargin(
                        binding.resultsFound.id,
                        ConstraintSet.TOP,
                        UiUtils.instance.dpToPx(it, 17)
                    )

                    constraintSet.setMargin(
                        binding.searchStrutturaDisplayStruttureHeaderDatiAggiornati.id,
                        ConstraintSet.TOP,
                        UiUtils.instance.dpToPx(it, 10)
                    )
                }
            }
        }

        constraintSet.applyTo(header)
    }


    /**
     * replace removes whatever child is already in contentView. commit schedules the transaction
     * instead of running it at once.
     */
    private fun showFragment(fragment: Fragment) {
        childFragmentManager
            .beginTransaction()
            .replace(R.id.contentView, fragment)
            .commit()
    }

    /**
     * Its primary button makes onAction open this app's settings through the location action.
     */
    private fun showLocationDialog() {
        (activity as? BaseActivity)?.let {
            it.showDialogDefault(
                PopupConfig.gpsTimeoutPopup(),
                callerTag, DialogActions.getLocationAction()
            )
        }
    }
}
