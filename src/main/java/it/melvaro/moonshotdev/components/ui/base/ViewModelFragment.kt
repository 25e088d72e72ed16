/*
 * Gives each fragment a view model id that survives state save and restore, inflates either a data
 * binding or a plain layout, and runs a fixed setup sequence once the activity exists. onCreate
 * gets the app component and restores or creates the id, and onSaveInstanceState writes the id
 * back. For StateRestorable fragments, onActivityCreated takes the view model provider from the
 * host activity before initLayout runs. Every fragment then gets initViews, setupListeners and
 * observeViewModel, in that order. onResume turns notifications on when the host is a
 * BaseActivity.
 */
package it.melvaro.moonshotdev.components.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import it.melvaro.moonshotdev.AppApplication
import it.melvaro.moonshotdev.binding.BindingHost
import it.melvaro.moonshotdev.viewmodel.StateRestorable
import it.melvaro.moonshotdev.viewmodel.BaseViewModelHolderFragment
import it.melvaro.moonshotdev.viewmodel.ViewModelIdentifiable
import it.melvaro.moonshotdev.viewmodel.ViewModelProvider
import it.melvaro.moonshotdev.di.AppComponent
import java.util.HashMap
import java.util.UUID

abstract class ViewModelFragment : Fragment(), ViewModelIdentifiable {

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelID: UUID
    /**
     * Only assigned for StateRestorable fragments, so other subclasses must not read it.
     */
    lateinit var viewModelProvider: ViewModelProvider
    protected lateinit var appComponent: AppComponent
    private var viewCache: HashMap<Int, View>? = null

    abstract val layoutId: Int

    override fun getViewModelId(): UUID = viewModelID

    /**
     * With a null container the binding branch is skipped and layoutId is inflated, even for a
     * BindingHost.
     */
    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Fragments backed by a data binding inflate it themselves
        return if (this is BindingHost<*> && container != null) {
            (this as BindingHost<*>).inflateBinding(inflater, container)
            (this as BindingHost<*>).binding.root
        } else inflater.inflate(layoutId, container, false)
    }

    override fun onResume() {
        super.onResume()
        (activity as? BaseActivity)?.setNotificationsEnabled(true)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The key must match the one read back in onCreate, otherwise a restored fragment gets a
        // different id.
        outState.putSerializable("viewModelIdBundleKey", viewModelID)
    }

    /**
     * Called only when there is no saved state, so an override sets the id of a freshly created
     * fragment only.
     */
    open fun createViewModelId(): UUID {
        return UUID.randomUUID()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The provider is assigned before initLayout, so it is already set when initLayout runs; a
        // host that is not a BaseViewModelHolderFragment throws instead.
        if (this is StateRestorable) {
            if (activity is BaseViewModelHolderFragment) {
                viewModelProvider = (activity as BaseViewModelHolderFragment).getViewModelProvider()
            } else {
                throw RuntimeException("The activity must be a IViewModelProvider")
            }

            (this as StateRestorable).initLayout(savedInstanceState)
        }

        initViews(savedInstanceState)
        setupListeners()
        observeViewModel()
    }

    open fun observeViewModel() {

    }

    open fun setupListeners() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the fragment has no activity yet or the application is not an AppApplication.
        appComponent = (activity?.application as AppApplication).component
        // Reuse the saved view model id, or create a new one
        viewModelID = if (savedInstanceState == null) createViewModelId() else savedInstanceState.get(
            "viewModelIdBundleKey"
        ) as UUID
    }

    /**
     * Runs on every onActivityCreated, with a null bundle on first creation.
     */
    abstract fun initViews(savedInstanceState: Bundle?)

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    /**
     * Open so subclasses can extend it; does nothing while viewCache is null.
     */
    open fun clearViewCache() {
        if (viewCache != null) viewCache!!.clear()
    }
}
